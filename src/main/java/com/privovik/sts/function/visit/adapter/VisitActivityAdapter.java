/*
 * Lists visit activities, each with a title made of the activity type and organisation, the
 * activity name and a date range. The row whose position equals Tag gets the choose image as its
 * background. setBackOnePicture sets which row is marked, changes the list and redraws everything.
 * A tap on a row goes to listener with the position.
 */
package com.privovik.sts.function.visit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.visit.bean.VisitActivityBeen;

import java.util.ArrayList;

public class VisitActivityAdapter extends RecyclerView.Adapter<VisitActivityAdapter.VisitActivityViewHolder> {

    private Context context;

    private ArrayList<VisitActivityBeen> mVisitActivityBeen;

    private OnItemClickListener listener;

    /**
     * Position of the marked row. It starts at 0, so the first row is marked until
     * setBackOnePicture sets another position.
     */
    private int Tag;

    public void setmListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public VisitActivityAdapter(Context context, ArrayList<VisitActivityBeen> visitList) {
        this.context = context;
        this.mVisitActivityBeen = visitList;
    }

    @Override
    public VisitActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.visit_activity_adapter, parent, false);
        VisitActivityViewHolder visitSelectCustomerViewHolder = new VisitActivityViewHolder(view);
        return visitSelectCustomerViewHolder;
    }

    @Override
    public void onBindViewHolder(VisitActivityViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return mVisitActivityBeen == null ? 0 : mVisitActivityBeen.size();
    }

    /**
     * Null data replaces the list with a new empty one, clearing the rows. Otherwise the data is
     * appended to the held list, which can be the constructor's list object, so calling twice with
     * the same data adds it twice. Returns the list now held.
     */
    public ArrayList<VisitActivityBeen> setBackOnePicture(ArrayList<VisitActivityBeen> data, int position) {
        this.Tag = position;
        if (this.mVisitActivityBeen == null) {
            this.mVisitActivityBeen = new ArrayList<>();
        }
        if (data == null) {
            this.mVisitActivityBeen = new ArrayList<>();
        } else {
            this.mVisitActivityBeen.addAll(data);
        }
        notifyDataSetChanged();
        return this.mVisitActivityBeen;
    }

    class VisitActivityViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.visit_activity_adapter_linear)
        LinearLayout mLinearLayout;

        @InjectView(R.id.visit_activity_adapter_picture)
        ImageView mImageView;

        @InjectView(R.id.visit_activity_adapter_t01)
        TextView mActivityName;

        @InjectView(R.id.visit_activity_adapter_t02)
        TextView mActivity;

        @InjectView(R.id.visit_activity_adapter_t03)
        TextView mActivityTime;

        public VisitActivityViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bindData(final int position) {
            // Set on every bind in both branches, so a recycled row that was marked loses the
            // image.
            if (position == Tag){
                mImageView.setBackgroundResource(R.mipmap.choose);
            }else {
                mImageView.setBackground(null);
            }
            // The title is the activity type looked up under the key activity_visit_type via
            // App.getDictionaryItem, then "-", then the organisation name.
            mActivityName.setText(App.getDictionaryItem("activity_visit_type",mVisitActivityBeen.get(position).getActivity_type())+"-"+mVisitActivityBeen.get(position).getOrg_name());
            mActivity.setText(mVisitActivityBeen.get(position).getActivity_name());
            // Each time string keeps only its first ten characters, so a start or end time shorter
            // than ten characters throws StringIndexOutOfBoundsException here.
            mActivityTime.setText(mVisitActivityBeen.get(position).getStart_time().substring(0, 10) + " - " + mVisitActivityBeen.get(position).getEnd_time().substring(0, 10));
            mLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is used without a null check, so setmListener must be called
                    // before any row is tapped.
                    listener.onItemClick(v, position);
                }
            });
        }

    }
}
