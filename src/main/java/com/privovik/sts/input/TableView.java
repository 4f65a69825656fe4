/*
 * Lays out a vertical list: an optional header row built from parallel weights and titles arrays,
 * then one child view per adapter row. Columns are set through setHeader or the two setters.
 * setAdapter then passes the weights to the TableAdapter and calls buildList, which clears all
 * children and rebuilds the header and rows. After that, update and remove edit single rows in
 * place. They find a row's child index from its position, plus two when the header is shown, and
 * check it against the row's Integer tag.
 */
package com.privovik.sts.input;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privovik.commonlibrary.utils.Logs;
import com.privovik.sts.R;

public class TableView extends LinearLayout {
    private String TAG="SelfListView";
    int[] weights;
    String[] titles;
    LinearLayout header;
    boolean titleShow = true;
    private TableAdapter mAdapter;

    public TableView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public TableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public boolean isTitleShow(){
        return titleShow;
    }
    public void setTitleshow(boolean titleShow) {
        this.titleShow = titleShow;
    }

    public void setWeights(int[] weights) {
        this.weights = weights;
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
    }

    /**
     * Stores both arrays only when they are non-null and of equal length; otherwise it logs the
     * reason and keeps the arrays it already had.
     */
    public void setHeader(int[] weights, String[] titles) {
        if(weights==null)
            Logs.e(TAG,"weights is null");
        else if(titles==null)
            Logs.e(TAG,"titles is null");
        else if (weights.length != titles.length)
            Logs.e(TAG,"weights.length != titles.length");
        else {
            this.weights = weights;
            this.titles = titles;
        }
    }
    /**
     * Clears every child, rows included, so rows must be added again afterwards; when titleShow is
     * true, weights and titles must already be set, since the loop walks weights and reads titles
     * at the same index.
     */
    public void refreshHeader(){
        if(getChildCount()>0)
            removeAllViews();
        if(titleShow){
            header=new LinearLayout(getContext());
            header.setOrientation(HORIZONTAL);
            int titleSize = 16;
            for (int i = 0; i < weights.length; i++) {
                TextView label = new TextView(getContext());
                LinearLayout.LayoutParams cellLayoutParams = new LinearLayout.LayoutParams(50,
                        LayoutParams.WRAP_CONTENT);
                cellLayoutParams.weight = weights[i];
                label.setText(titles[i]);
                label.setLayoutParams(cellLayoutParams);
                label.setGravity(Gravity.CENTER);
                label.setPadding(5, 5, 5, 5);
                label.setTextColor(Color.BLACK);
                label.setTextSize(titleSize);
                header.addView(label);
                // A zero weight hides the label and adds no separator after it, and the last
                // column never gets one; e.g. weights {1,0,2} give label, separator, hidden label,
                // label.
                if (weights[i] == 0)
                    label.setVisibility(View.GONE);
                else if (i < weights.length - 1) {
                    View ver = new View(getContext());
                    LinearLayout.LayoutParams cellLP = new LinearLayout.LayoutParams(1,
                            LayoutParams.MATCH_PARENT);
                    ver.setBackgroundColor(getResources().getColor(R.color.list_divider));
                    cellLP.weight = 0;
                    ver.setLayoutParams(cellLP);
                    header.addView(ver);
                }
            }
            LinearLayout.LayoutParams rowp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);
            header.setLayoutParams(rowp);
            int dividercolor = this.getResources().getColor(R.color.list_divider);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1);
            View divider = new View(getContext());
            divider.setBackgroundColor(dividercolor);
            divider.setLayoutParams(lp);
            addView(header);
            addView(divider);
        }
    }

    /**
     * Does nothing until an adapter is set; an empty adapter hides the whole view instead of
     * showing a bare header.
     */
    public void buildList() {
        if(mAdapter!=null){
            if(getChildCount()>0)
                removeAllViews();
            if(mAdapter.getCount()==0){
                setVisibility(View.GONE);
            }else{
                setVisibility(View.VISIBLE);
                refreshHeader();
                for (int i = 0,count=mAdapter.getCount(); i < count; i++) {
                    // Each row is created with no convert view or parent and is tagged with its
                    // position, so update and remove can check they found the right child.
                    View v = mAdapter.getView(i, null, null);
                    if (v != null){
                        v.setTag(i);
                        addView(v);
                    }
                }
            }
        }
    }

    public BaseAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * The weights are handed to the adapter before buildList, so set them before calling this;
     * TableAdapter is a BaseAdapter subtype, as getAdapter returns it as one.
     */
    public void setAdapter(TableAdapter adapter) {
        adapter.setWeights(weights);
        adapter.setTableView(this);
        this.mAdapter = adapter;
        buildList();
    }

    /**
     * Replaces the row at position when the child at that index carries the position's tag;
     * otherwise it inserts a new row there, first rebuilding the header if the view is empty. E.g.
     * with the header shown, position 3 maps to child 5.
     */
    public void update(int position){
        // the header and its divider take the first two children
        int index=titleShow?position+2:position;
        if(getChildCount()>index){
            if(getChildAt(index).getTag().equals(position))
                removeViewAt(index);
        }else if(getChildCount()==0)
            refreshHeader();
        View item=mAdapter.getView(position,null,null);
        item.setTag(position);
        addView(item,index);
        setVisibility(View.VISIBLE);
    }

    /**
     * Removes the child for position only when its tag matches, then decrements the tags of all
     * later rows so they equal their positions again; e.g. removing position 1 from rows 0, 1, 2
     * retags the old row 2 as 1.
     */
    public void remove(int position){
        int index=titleShow?position+2:position;
        if(getChildCount()>index){
            if(getChildAt(index).getTag().equals(position)){
                removeViewAt(index);
                for (int i = index; i < getChildCount(); i++)
                    getChildAt(i).setTag((Integer) getChildAt(i).getTag() - 1);
            }
        }else
            Logs.e(TAG,"this tableview not have child at "+position);
        // Hiding depends on the adapter's own count, so the item should already be gone from the
        // adapter when this runs.
        if(mAdapter.getCount()==0)
            setVisibility(View.GONE);
    }
}
