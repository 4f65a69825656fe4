/*
 * Shows CheckworkLocus entries in a RecyclerView, each row with an address line and a time line.
 * onCreateViewHolder inflates a row, and onBindViewHolder fills it and attaches a click handler
 * that passes the row's position to the listener set through setOnItemClickListener. setData
 * appends to the held list and returns that same list, so the caller and the adapter share it.
 */
package com.privovik.sts.function.clocking_in;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;

import java.util.ArrayList;

public class PositioningHistoryListAdapter extends RecyclerView.Adapter<PositioningHistoryListAdapter.MyViewHolder>{

    /**
     * May be null until setData runs, and getItemCount then reports zero, so no row is bound.
     */
    private ArrayList<CheckworkLocus> mData;
    private Context context;

    private OnItemClickListener mListener;

    public PositioningHistoryListAdapter(Context context, ArrayList<CheckworkLocus> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public PositioningHistoryListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params without
        // adding it to the parent, because RecyclerView attaches rows itself.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.positioning_history_list_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(PositioningHistoryListAdapter.MyViewHolder holder, final int position) {
        if(mData != null){
            CheckworkLocus model = mData.get(position);
            holder.address.setText("定位地点：" + model.getAddress());
            holder.time.setText(model.getGet_time());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured at bind time. Clicks are ignored until
                    // setOnItemClickListener has been called.
                    if (mListener != null) {
                        mListener.onItemClick(v, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Appends rather than replaces, so a caller wanting a fresh list calls setData(null) first.
     * With 3 rows, setData with 2 gives 5 rows, while null swaps in a new empty list.
     */
    public ArrayList<CheckworkLocus> setData(ArrayList<CheckworkLocus> data){
        if(mData == null){
            mData = new ArrayList<>();
        }

        if(data == null){
            mData = new ArrayList<>();
        }else{
            mData.addAll(data);
        }
        notifyDataSetChanged();
        return mData;
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.mListener = listener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        @InjectView(R.id.position_address)
        TextView address;

        @InjectView(R.id.position_time)
        TextView time;

        public MyViewHolder(View itemView){
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
