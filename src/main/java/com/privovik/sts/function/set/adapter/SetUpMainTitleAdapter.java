/*
 * RecyclerView adapter for the main title rows of the setup screen. onCreateViewHolder inflates
 * the set_up_main_title_adapter layout into a holder whose three TextViews ButterKnife fills, and
 * onBindViewHolder hands the position to the holder's bindData. The item count is fixed at zero,
 * so RecyclerView asks for no rows.
 */
package com.privovik.sts.function.set.adapter;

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

public class SetUpMainTitleAdapter extends RecyclerView.Adapter<SetUpMainTitleAdapter.SetUpMainTitleViewHolder> {

    private Context mContext;
    private OnItemClickListener listener;

    public void setmListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public SetUpMainTitleAdapter(Context context){
        this.mContext = context;
    }

    @Override
    public SetUpMainTitleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its layout params from the
        // RecyclerView and leaves the attaching to the RecyclerView itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.set_up_main_title_adapter,parent,false);
        SetUpMainTitleViewHolder setUpMainTitleViewHolder = new SetUpMainTitleViewHolder(view);
        return setUpMainTitleViewHolder;
    }

    @Override
    public void onBindViewHolder(SetUpMainTitleViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    class SetUpMainTitleViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.set_up_main_title_adapter_1)
        TextView mTextView1;
        @InjectView(R.id.set_up_main_title_adapter_2)
        TextView mTextView2;
        @InjectView(R.id.set_up_main_title_adapter_3)
        TextView mTextView3;


        public SetUpMainTitleViewHolder(View viewItemView) {
            super(viewItemView);
            ButterKnife.inject(this,viewItemView);
        }


        public void bindData(int position) {

        }
    }
}
