/*
 * Shows one page of an activity's cost items, each edited through ContentCostItemAdapter. setIndex
 * must run before onCreateView, which fetches that page's items from the host
 * ActivityCostContentActivity and gives them to a new adapter. getData then reads the items back
 * through that adapter.
 */
package com.privovik.sts.function.activity.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privovik.sts.R;
import com.privovik.sts.base.BaseFragment;
import com.privovik.sts.function.activity.ActivityCostContentActivity;
import com.privovik.sts.function.activity.adapter.ContentCostItemAdapter;
import com.privovik.sts.function.activity.bean.ActivityCreateType;

import java.util.ArrayList;
import java.util.List;

/**
 * ActivityCostContentActivity 的一页（最多 4 项）费用：每项录入金额。数据取自宿主的
 * getFragmentData(index)，录入的金额直接写回这些对象。
 */
public class ActivityCostPageFragment extends BaseFragment {
    /**
     * Page number passed to getFragmentData; it stays 0 unless setIndex is called.
     */
    private int index;
    private ContentCostItemAdapter adapter;

    /**
     * Returns this, so creating the fragment and setting its page can be chained in one
     * expression.
     */
    public ActivityCostPageFragment setIndex(int index) {
        this.index = index;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_page_fragment_layout, container, false);
        RecyclerView mRv = (RecyclerView) view.findViewById(R.id.activity_page_fragment_rv);
        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The host must be an ActivityCostContentActivity, or this cast throws.
        adapter = new ContentCostItemAdapter(getActivity(), ((ActivityCostContentActivity) getActivity()).getFragmentData(index));
        mRv.setAdapter(adapter);
        return view;
    }

    /**
     * 本页的费用项；页面还没有创建时为空列表。
     */
    public List<ActivityCreateType> getData() {
        // A null adapter means the view was never created; the empty list returned then is new on
        // each call and not linked to the page.
        return adapter == null ? new ArrayList<ActivityCreateType>() : adapter.getData();
    }
}
