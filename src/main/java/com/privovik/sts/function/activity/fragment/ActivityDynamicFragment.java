/*
 * Shows a searchable, pageable list of activity updates for the host's year and month, ten per
 * page. page, isRefresh and keyWord are shared state: the refresh, load-more and search handlers
 * set them and then call lazyLoad, which turns them into one request. On success the adapter
 * receives a fresh list or more rows. Two counts read from the first row go to the host and are
 * kept for getNumber. The host must be an ActivityManagementActivity because it is cast to that
 * type.
 */
package com.privovik.sts.function.activity.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.InjectView;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.R;
import com.privovik.sts.base.OnlyLoadBaseFragment;
import com.privovik.sts.function.activity.ActivityManagementActivity;
import com.privovik.sts.function.activity.adapter.ActivityDynamicAdapter;
import com.privovik.sts.function.activity.bean.ActivityDynamicData;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;
import com.privovik.sts.view.LeftIconSearchView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ActivityDynamicFragment extends OnlyLoadBaseFragment {

    @InjectView(R.id.activity_dynamic_fragment_rv)
    XRecyclerView mRv;
    @InjectView(R.id.activity_dynamic_fragment_searchView)
    LeftIconSearchView searchView;
    /**
     * Not filled here; it is whatever list the adapter hands back from setmData, so it reflects
     * the adapter's contents after each reply.
     */
    private ArrayList<ActivityDynamicData> mData;
    private ActivityDynamicAdapter adapter;
    private int newAddNumber;
    private int allNumber;
    private String keyWord;
    private int page = 0;
    private boolean isRefresh = true;

    @Override
    public void onResume() {
        // Resets paging before super.onResume(), so any load the base class starts from there
        // begins at the first page in replace mode; the search action also calls this method to
        // restart from page one.
        page=0;
        isRefresh=true;
        super.onResume();
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_dynamic_fragment_layout;
    }

    @Override
    protected void lazyLoad() {
        Map<String, String> timeVs = ((ActivityManagementActivity) getActivity()).getTime();
        Map<String, Object> vs = new HashMap<>();
        // page_start is an item offset: page 3 asks for items starting at 30.
        vs.put("page_start", page * 10);
        vs.put("page_size", 10);
        vs.put("year", timeVs.get("year"));
        vs.put("month", timeVs.get("month"));
        // An empty or null keyword is left out of the request, so clearing the search box lists
        // everything again.
        if (!TextUtils.isEmpty(keyWord)) {
            vs.put("keyword", keyWord);
        }
        // Copies the mode at send time, so the callback still knows whether this request was a
        // refresh even if a later refresh or load-more changes isRefresh before the reply arrives.
        final boolean refresh = isRefresh;
        RetrofitService.getActivityDynamicList(vs).subscribe(RetrofitService.newSubscriber(getActivity(), new ActionRequest<BaseModel< ActivityDynamicData>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {
                // Only a failed load-more steps page back, so the next load-more asks for the same
                // page again.
                if (!refresh && page > 0) {
                    page--;
                }
            }

            @Override
            public void finished() {
            }

            @Override
            public void call(BaseModel<ActivityDynamicData> baseModel) {
                if (baseModel.getCode() == 1) {
                    if (refresh) {
                        adapter.setmData(null);//没有实际意义，只为调用属性里的删除方法
                        mData = adapter.setmData(baseModel.getData());
                    } else {
                        mData = adapter.setmData(baseModel.getData());
                    }
                    // Counts come from the first row of the adapter's list and fall back to 0 when
                    // that list is null or empty.
                    if (mData != null && mData.size() != 0) {
                        newAddNumber = mData.get(0).getAdd_count();
                        allNumber = mData.get(0).getEnd_count();
                    } else {
                        newAddNumber = 0;
                        allNumber = 0;
                    }
                    ((ActivityManagementActivity) getActivity()).setNumber(allNumber, newAddNumber);
                } else {
                    ToastUtil.show(baseModel.getMsg());
                }
            }
        }, true));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        searchView.setHintText("请输入活动名称、人员、组织");
        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRv.setPullRefreshEnabled(true);
        mRv.setLoadingMoreEnabled(true);
        mRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 0;
                isRefresh = true;
                lazyLoad();
                // lazyLoad only starts an asynchronous request, so the indicator is closed at once
                // rather than when the data arrives.
                mRv.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                page++;
                isRefresh = false;
                lazyLoad();
                mRv.loadMoreComplete();
            }
        });
        adapter = new ActivityDynamicAdapter(getActivity(), null);
        mRv.setAdapter(adapter);
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // keyWord follows every edit, so a refresh or load-more after typing already
                // filters by the new text, even without pressing search.
                keyWord = s.toString();
            }
        });
        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyWord = searchView.getText().toString();
                    // The keyboard is hidden only when the window's soft input mode is exactly
                    // SOFT_INPUT_STATE_UNSPECIFIED; any other mode leaves it as it is.
                    if (getActivity().getWindow().getAttributes().softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED) {
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                    onResume();
                }
                // Returning false lets the default editor action handling run as well.
                return false;
            }
        });
    }

    public Map<String, String> getNumber() {
        Map<String, String> vs = new HashMap<>();
        // Single digits get a leading zero, so 7 becomes "07" and 12 stays "12". Key one holds the
        // new-add count and key two the overall count.
        vs.put("one", newAddNumber < 10 ? "0" + newAddNumber : "" + newAddNumber);
        vs.put("two", allNumber < 10 ? "0" + allNumber : "" + allNumber);
        return vs;
    }
}
