/*
 * Shows a RecyclerView list of reimbursements (ApplyReimbursement) in the shared application row
 * layout. Unlike the application list, it takes the state label from the "wf_state" dictionary and
 * chooses only the colour from the numeric state. setData replaces the list and redraws, and row
 * clicks go to the listener with their bound position.
 */
package com.privovik.sts.function.apply_reiming.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.apply_reiming.model.ApplyReimbursement;

import java.util.ArrayList;

public class ApplyRListShowAdapter extends RecyclerView.Adapter<ApplyRListShowAdapter.MyViewHolder> {
    private Context mContext;
    private ArrayList<ApplyReimbursement> mData;
    private LayoutInflater mInflater;
    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mListener = onItemClickListener;
    }

    public ApplyRListShowAdapter(Context context, ArrayList<ApplyReimbursement> applyRModels) {
        mContext = context;
        mData = applyRModels;
        mInflater = LayoutInflater.from(mContext);

    }

    public void setData(ArrayList<ApplyReimbursement> applyRModels) {
        // A null list is replaced with an empty one, so getItemCount can always call size. The
        // constructor stores its argument as given.
        mData = applyRModels == null ? new ArrayList<ApplyReimbursement>() : applyRModels;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new MyViewHolder(mInflater.inflate(R.layout.i_apply_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // An empty list binds nothing. Otherwise position indexes mData directly.
        if (mData.size() > 0) {
            ApplyReimbursement item = mData.get(position);

            holder.mName.setText("报销:" + item.getApply_title());
            holder.mTime.setText("时间:" + item.getCreate_time());

            // The dictionary lookup supplies the label text, so the label text changes only
            // through the dictionary data, not in this class.
            holder.mState.setText(App.getDictionaryItem("wf_state",item.getWf_state()).getValue());
            // State 3 is green, states 2 and 4 are red, and any other value, including codes not
            // in the dictionary, is light blue.
            if (item.getWf_state()==3)
                holder.mState.setTextColor(Color.parseColor("#00960b"));
            else if (item.getWf_state()==4||item.getWf_state()==2)
                holder.mState.setTextColor(Color.parseColor("#ff0000"));
            else
                holder.mState.setTextColor(Color.parseColor("#75ddff"));

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        // The position was fixed when the row was bound, not when it was clicked.
                        mListener.onItemClick(holder.itemView, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.i_name)
        TextView mName;
        @InjectView(R.id.i_time)
        TextView mTime;
        @InjectView(R.id.i_state)
        TextView mState;
        @InjectView(R.id.i_apply_list_item)
        LinearLayout mItem;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
