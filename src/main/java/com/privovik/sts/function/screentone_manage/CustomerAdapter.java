/*
 * BaseAdapter that shows each PointList as a recycled row with its name and address, and shows a
 * share button only for points with a share point id. Rows are inflated once, with their
 * ViewHolder cached in the view tag, and rebound on each getView. The share button opens
 * PointShareListActivity with that row's point. setData swaps in a new list and asks the view to
 * redraw.
 */
package com.privovik.sts.function.screentone_manage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.R;
import com.privovik.sts.model.PointList;

import java.util.ArrayList;

public class CustomerAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<PointList> mData;

    public CustomerAdapter(Context mContext, ArrayList<PointList> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no recycled row, so one is inflated and its holder stored as
        // the tag; otherwise the tagged holder is reused.
        if (null == convertView) {
            convertView = View.inflate(mContext, R.layout.i_point_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PointList list = mData.get(position);
        holder.mName.setText("名称:" + list.getPoint_name());
        holder.mSite.setText("地\t\t\t址:" + list.getAddress());
        // The else branch hides the button and removes its listener, so a recycled row never keeps
        // a previous point's share action.
        if (list.getShare_point_id() > 0) {
            holder.mShare.setVisibility(View.VISIBLE);
            holder.mShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, PointShareListActivity.class);
                    // The new activity starts only from an Activity context, since the intent
                    // carries no new-task flag.
                    if (mContext instanceof Activity) {
                        intent.putExtra("data", mData.get(position));
                        mContext.startActivity(intent);
                    }
                }
            });
        } else {
            holder.mShare.setVisibility(View.GONE);
            holder.mShare.setOnClickListener(null);
        }
        return convertView;
    }

    /**
     * Stores the caller's list itself, not a copy, then notifies.
     */
    public void setData(ArrayList<PointList> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @InjectView(R.id.i_point_list_name)
        TextView mName;
        @InjectView(R.id.i_point_list_site)
        TextView mSite;
        @InjectView(R.id.i_point_list_share)
        Button mShare;
        @InjectView(R.id.i_point_list_ll)
        RelativeLayout mLl;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
