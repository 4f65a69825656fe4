/*
 * Adapter that gives a RecyclerView one row per entry of mData, each inflated from the i_customer
 * layout. Each holder binds the row's four text views through ButterKnife as it is built.
 * getItemCount treats a null list as empty, so the list then shows no rows.
 */
package com.privovik.sts.function.screentone_manage;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.R;
import com.privovik.sts.function.compact.CompactItemModel;

import java.util.ArrayList;

public class CustomerDetailAdapter extends RecyclerView.Adapter<CustomerDetailAdapter.MyViewHolder> {


    private ArrayList<CompactItemModel.Return> mData;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to parent itself. The parent
        // is passed only for its layout parameters.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.i_customer, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        if(mData == null)return;
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

   public class MyViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.i_customer_project)
        TextView mProject;
        @InjectView(R.id.i_customer_task)
        TextView mTask;
        @InjectView(R.id.i_customer_time)
        TextView mTime;
        @InjectView(R.id.i_customer_content)
        TextView mContent;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
