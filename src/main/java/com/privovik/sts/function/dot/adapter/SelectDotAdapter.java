/*
 * Feeds a RecyclerView with one row per PointList record, showing a fixed logo, the point name and
 * address, and at most one warning label chosen by a mode flag. onBindViewHolder passes the
 * position to the holder's bindData, which reads the adapter's mData and isHaveGray directly; row
 * clicks go to an optional OnItemClickListener with that position.
 */
package com.privovik.sts.function.dot.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.model.PointList;

import java.util.ArrayList;

public class SelectDotAdapter extends RecyclerView.Adapter<SelectDotAdapter.MyViewHolder> {
    private Context context;

    private OnItemClickListener onItemClickListener;

    private ArrayList<PointList> mData;

    /**
     * Mode read on every bind: 1 or 2 may show one label, and any other value shows none.
     * setHaveGray triggers no refresh, so only rows bound afterwards see a change.
     */
    private int isHaveGray = 0;

    public SelectDotAdapter(Context context, ArrayList<PointList> mData) {
        this.context = context;
        this.mData = mData;
    }

    /**
     * A non-null argument is appended to the held list, which is the list given to the constructor
     * if that was non-null, so that caller's list grows too. A null argument replaces the held
     * list with a new empty one; both paths refresh every row and return the held list.
     */
    public ArrayList<PointList> setmData(ArrayList<PointList> mData) {
        if (this.mData == null) {
            this.mData = new ArrayList<PointList>();
        }
        if (mData == null) {
            this.mData = new ArrayList<PointList>();
        } else {
            this.mData.addAll(mData);
        }

        notifyDataSetChanged();
        return this.mData;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.visit_info_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        // Zero rows while no list is held, so nothing is bound against a null list.
        return mData == null ? 0 : mData.size();
    }


    public void setHaveGray(int isHaveGray) {
        this.isHaveGray = isHaveGray;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.visit_info_item_logo_img)
        ImageView img;
        @InjectView(R.id.visit_info_item_logo_tv)
        TextView logo;
        @InjectView(R.id.visit_info_item_point_name)
        TextView name;
        @InjectView(R.id.visit_info_item_job)
        TextView job;
        @InjectView(R.id.visit_info_item_info_tv)
        TextView info;
        @InjectView(R.id.visit_info_item_start_tv)
        TextView startVisit;
        @InjectView(R.id.visit_info_item_state_tv)
        TextView state;

        @InjectView(R.id.visit_info_item_authentication_label_tv)
        TextView authenticationLabel;
        @InjectView(R.id.visit_info_item_sign_label_tv)
        TextView signLabel;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bindData(final int position) {
            final PointList data = mData.get(position);

            // Labels and background are reset on every bind because holders are recycled;
            // otherwise a label shown for one point would remain on the next point bound to the
            // same row.
            authenticationLabel.setVisibility(View.GONE);
            authenticationLabel.setText("未绑定青禾平台");
            signLabel.setVisibility(View.GONE);
            signLabel.setText("未实名认证");
            itemView.setBackgroundColor(Color.WHITE);
            // isHaveGray 为 1 时标出未绑定的点位，为 2 时标出未实名认证的点位
            if (isHaveGray == 1 && (TextUtils.isEmpty(data.getOpen_id())||data.getOpen_id().equals("0"))) {
               // Example: mode 1 with an open_id that is null, empty or "0" shows this label,
               // while mode 2 with authentication_type 0 shows signLabel; the else-if keeps at
               // most one of them visible.
               authenticationLabel.setVisibility(View.VISIBLE);
            } else if (isHaveGray == 2 && data.getAuthentication_type()==0) {
               signLabel.setVisibility(View.VISIBLE);
            }
            img.setImageResource(R.drawable.round_gray_bg);
            logo.setText("网点");
            name.setText(data.getPoint_name());
            job.setText(data.getAddress());
            state.setVisibility(View.GONE);

            // The listener field is read at click time, so one set after binding still receives
            // clicks; the position passed is the one captured when this row was bound.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, position);
                    }
                }
            });
        }
    }
}
