package com.privovik.sts.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.ListAdapter;

import com.zhy.view.flowlayout.FlowLayout;

/**
 * Lays out the views of a ListAdapter left to right, starting a new line when the next one does
 * not fit, and rebuilds them whenever the adapter's data changes. The item views handle their own
 * clicks.
 */
public class FlowTagLayout extends FlowLayout {

    /**
     * Adapters can tell which positions start selected. This layout shows no selection of its own,
     * so the answer only matters to adapters that use it themselves.
     */
    public interface OnInitSelectedPosition {
        boolean isSelectedPosition(int position);
    }

    private ListAdapter mAdapter;
    private DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            reloadData();
        }

        @Override
        public void onInvalidated() {
            reloadData();
        }
    };

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        reloadData();
    }

    private void reloadData() {
        removeAllViews();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            addView(mAdapter.getView(i, null, this));
        }
    }
}
