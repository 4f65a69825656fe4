/*
 * Base BaseAdapter for table rows. It counts and fetches items from the displays list and uses the
 * row position as the id. It also holds weights, a TableView and a cell click listener for
 * subclasses, which must supply getView.
 */
package com.privovik.sts.input;

import android.content.Context;
import android.util.Log;
import android.widget.BaseAdapter;

import java.util.ArrayList;

//表格适配器
public abstract class TableAdapter extends BaseAdapter {
    protected ArrayList<? extends TableDisplay> displays;
    protected Context context;
    protected int[] weights;
    protected TableView tableView;
    protected OnTableClickListener onTableClickListener;
    public TableAdapter(Context context, ArrayList<? extends TableDisplay> displays) {
            this.context = context;
            this.displays = displays;
    }
    public void setWeights(int[] weights){
            this.weights=weights;
    }
    public void setOnTableClickListener(OnTableClickListener listener){
        onTableClickListener=listener;
    }
    public void setTableView(TableView tableView){
        this.tableView=tableView;
    }
    /**
     * displays must be non-null, and each call also logs the concrete subclass name.
     */
    @Override
    public int getCount() {
        Log.i("TableAdapter", "当前的页面为: " + getClass().getCanonicalName());
        return displays.size();
    }

    @Override
    public Object getItem(int position) {
        return displays.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

}
