/*
 * Measures a grid that should show all of its rows at once instead of scrolling inside its own
 * height. When the height is not fixed by the parent, each row is measured in turn: the row's
 * views are taken from the recycler, measured at one column's width with free height, and
 * returned. The tallest view in each row gives that row's height. The rows are summed with padding
 * to give the grid's height.
 */
package com.privovik.sts.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * GridLayoutManager that measures every row, so a wrap_content RecyclerView inside a ScrollView
 * gets the full height of its grid.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    /**
     * Example: spanCount 3 and 7 items give rows starting at 0, 3 and 6, and the last row measures
     * only item 6. A width of 900 gives each view a 300-pixel column, less padding.
     */
    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int count = state.getItemCount();
        // A fixed height needs no row sums, and an empty grid has none, so both keep the default
        // measuring.
        if (heightMode == View.MeasureSpec.EXACTLY || count == 0) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }
        int width = View.MeasureSpec.getSize(widthSpec);
        int spanCount = getSpanCount();
        int height = 0;
        for (int i = 0; i < count; i += spanCount) {
            int rowHeight = 0;
            // Math.min stops the last, shorter row at the final item.
            for (int j = i; j < Math.min(i + spanCount, count); j++) {
                View view = recycler.getViewForPosition(j);
                RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
                int childWidthSpec = ViewGroup.getChildMeasureSpec(
                        View.MeasureSpec.makeMeasureSpec(width / spanCount, View.MeasureSpec.EXACTLY),
                        getPaddingLeft() + getPaddingRight(), p.width);
                int childHeightSpec = ViewGroup.getChildMeasureSpec(
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        getPaddingTop() + getPaddingBottom(), p.height);
                view.measure(childWidthSpec, childHeightSpec);
                // Margins count toward the row height, so spaced views are not clipped.
                rowHeight = Math.max(rowHeight, view.getMeasuredHeight() + p.topMargin + p.bottomMargin);
                // Hands the measured view back to the recycler so layout can reuse it.
                recycler.recycleView(view);
            }
            height += rowHeight;
        }
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }
}
