package com.privovik.sts.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Fragment that inflates setContentView(), injects its views, and calls lazyLoad() once, the
 * first time it is both created and visible to the user (a page of a ViewPager only when it is
 * the current page). isCanLoadData() loads again on demand, e.g. after a filter has changed.
 */
public abstract class OnlyLoadBaseFragment extends Fragment {

    /** The view exists and subclasses have finished onViewCreated. */
    private boolean isInit = false;
    /** lazyLoad has run for the current view. */
    private boolean isLoad = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(setContentView(), container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated, so the subclass has set up its adapters before the first load.
        isInit = true;
        if (getUserVisibleHint() && !isLoad) {
            isCanLoadData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isInit && !isLoad) {
            isCanLoadData();
        }
    }

    /**
     * Loads the data now if the view exists; before that the call does nothing and the first
     * visible moment loads instead.
     */
    public void isCanLoadData() {
        if (!isInit) {
            return;
        }
        isLoad = true;
        lazyLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The injected views are kept: replies that arrive after this still find them.
        isInit = false;
        isLoad = false;
    }

    /**
     * @return 布局 id
     */
    protected abstract int setContentView();

    /**
     * 加载数据
     */
    protected abstract void lazyLoad();
}
