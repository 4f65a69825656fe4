/*
 * Hosts a search box, a two-option radio group and a NoScrollViewPager that holds a
 * MyExamineListFragment and a MyApplyListFragment. The search text is kept in keyWord, which
 * MyExamineListFragment pulls through getKeyWord when it builds a request; submitting a query also
 * calls isCanLoadData on that page. Choosing a radio option clears the search box, switches the
 * pager page and shows or hides the search box.
 */
package com.privovik.sts.function.main.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.InjectView;

import com.privovik.sts.R;
import com.privovik.sts.base.OnlyLoadBaseFragment;
import com.privovik.sts.function.visit.adapter.VisitViewPagerAdapter;
import com.privovik.sts.view.NoScrollViewPager;

import java.util.ArrayList;

/**
 * 待处理
 */
public class PendingFragment extends OnlyLoadBaseFragment {
    @InjectView(R.id.pending_sv)
    SearchView searchView;
    @InjectView(R.id.pending_rg)
    RadioGroup radioGroup;
    @InjectView(R.id.pending_nsvp)
    NoScrollViewPager viewPager;

    private VisitViewPagerAdapter adapter;
    private ArrayList<Fragment> fragments;
    /**
     * Starts empty and changes on every text change and submit; MyExamineListFragment reads it
     * when it needs it, and nothing pushes it to that page.
     */
    private String keyWord = "";

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The add order fixes the pages: index 0 is the MyExamineListFragment that the submit
        // listener casts to, and index 1 is the MyApplyListFragment.
        fragments = new ArrayList<>();
        fragments.add(new MyExamineListFragment());
        fragments.add(new MyApplyListFragment());
        // The pages go through the activity's support FragmentManager, not this fragment's child
        // manager.
        adapter = new VisitViewPagerAdapter(getActivity().getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // With only two pages, a limit of 1 keeps the other page alive next to the current one.
        viewPager.setOffscreenPageLimit(1);

        // search_src_text is the text field inside the support SearchView, and both its text and
        // hint are turned white.
        TextView searText = (TextView) searchView.findViewById(R.id.search_src_text);
        searText.setTextColor(Color.WHITE);
        searText.setHintTextColor(Color.WHITE);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // keyWord is set before isCanLoadData is called, so any bindData that follows
                // reads the submitted query through getKeyWord.
                keyWord = query;
                ((MyExamineListFragment) fragments.get(0)).isCanLoadData();
                searchView.clearFocus();
                // Returning false leaves the SearchView's own submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // keyWord follows every keystroke, so a later refresh uses typed text even if it
                // was never submitted.
                keyWord = newText;
                return false;
            }
        });

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // pending_my_apply_rb shows page 0, the MyExamineListFragment, with the search box
                // visible; pending_my_examine_rb shows page 1, the MyApplyListFragment, and hides
                // the box. Both first clear the query and collapse the search view.
                switch (checkedId) {
                    case R.id.pending_my_apply_rb:
                        searchView.setQuery("", false);
                        searchView.clearFocus();
                        searchView.onActionViewCollapsed();
                        searchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
                        viewPager.setCurrentItem(0);
                        searchView.setVisibility(View.VISIBLE);
                        break;
                    case R.id.pending_my_examine_rb:
                        searchView.setQuery("", false);
                        searchView.clearFocus();
                        searchView.onActionViewCollapsed();
                        searchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
                        viewPager.setCurrentItem(1);
                        searchView.setVisibility(View.GONE);
                        break;
                }

            }
        });

    }

    @Override
    protected int setContentView() {
        return R.layout.pending_fragment_layout;
    }

    public String getKeyWord() {
        return keyWord;
    }

    /**
     * Left empty: this fragment fetches nothing itself, and its pages request their own data.
     */
    @Override
    protected void lazyLoad() {
    }
}
