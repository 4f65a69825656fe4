/*
 * Lists write-off records in a RecyclerView, one row per WriteOffInfoData, with a colored status
 * badge, the creation date, the activity name, and the activity type joined to the organization
 * name. Pages arrive through setmData, which appends them and calls notifyDataSetChanged so every
 * visible row rebinds. Each row is inflated from the materiel list item layout, filled by
 * ButterKnife in the holder constructor, and populated in bindData. Taps go to an optional
 * OnItemClickListener along with the bound position.
 */
package com.privovik.sts.function.activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.activity.bean.WriteOffInfoData;

import java.util.ArrayList;

/**
 * 核销列表适配器
 */

public class ActivityWriteOffListAdapter extends RecyclerView.Adapter<ActivityWriteOffListAdapter.MyViewHolder> {
    private Context context;
    private OnItemClickListener onItemClickListener;
    /**
     * Starts as the caller's list reference, and setmData later appends pages to this same object
     * in place.
     */
    private ArrayList<WriteOffInfoData> mData;

    public ActivityWriteOffListAdapter(Context context, ArrayList<WriteOffInfoData> mData) {
        this.mData = mData;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.materiel_coloar_list_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Appends one page of rows and returns the adapter's list. A non-null page is added after the
     * existing rows, while null replaces the list with a new empty one and clears all rows.
     * Example: with 10 rows held, a page of 5 leaves 15, and passing null then leaves 0.
     */
    public ArrayList<WriteOffInfoData> setmData(ArrayList<WriteOffInfoData> currentPageDatas) {
        // Supplies a list when the adapter was built with null, so addAll below has a target.
        if (mData == null) {
            mData = new ArrayList<WriteOffInfoData>();
        }
        if (currentPageDatas == null) {
            mData = new ArrayList<WriteOffInfoData>();
        } else {
            mData.addAll(currentPageDatas);
        }
        notifyDataSetChanged();
        return mData;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.materiel_collar_list_item_icon_tv)
        TextView icon;
        @InjectView(R.id.materiel_collar_list_item_activity_type_tv)
        TextView activityType;
        @InjectView(R.id.materiel_collar_list_item_activity_name_tv)
        TextView activityName;
        @InjectView(R.id.materiel_collar_list_item_time_tv)
        TextView time;
        @InjectView(R.id.materiel_collar_list_item_line_v)
        View line;
        @InjectView(R.id.materiel_collar_list_item_label_tv)
        TextView labelTv;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        /**
         * Visibility is reset on every bind because holders are reused: the label is always
         * hidden, and the divider is shown except on the last row. Example: with 3 rows, positions
         * 0 and 1 show the divider and position 2 hides it.
         */
        public void bindData(final int position) {
            WriteOffInfoData data = mData.get(position);
            labelTv.setVisibility(View.GONE);
            line.setVisibility(View.VISIBLE);
            if (position == mData.size() - 1) {
                line.setVisibility(View.GONE);
            }
            // Blue is applied before the switch, so a wf_state outside 0 to 4 keeps a blue badge
            // with empty text.
            icon.setBackground(context.getResources().getDrawable(R.drawable.round_blue_bg));
            // Keeps the first ten characters of create_time, so the value must be at least ten
            // characters long or substring throws StringIndexOutOfBoundsException.
            time.setText(data.getCreate_time().substring(0,10));
            activityName.setText(data.getActivity_name());
            // Resolves the activity_type code to its display text in the market_activity_type
            // dictionary, then joins it to the organization name with a hyphen.
            activityType.setText(App.getDictionaryItem("market_activity_type", data.getActivity_type()).getValue() + "-" + data.getOrg_name());
            String tv = "";
            // Each known state sets both the badge text and its color. Pending submission and
            // under review stay blue, returned for revision and rejected turn red, and written off
            // turns green.
            switch (data.getWf_state()) {
                case 0://待提交

                    tv = "待提交";
                    icon.setBackground(context.getResources().getDrawable(R.drawable.round_blue_bg));
                    break;
                case 1://审核中

                    tv = "审核中";
                    icon.setBackground(context.getResources().getDrawable(R.drawable.round_blue_bg));
                    break;
                case 2://打回修改
                    tv = "打回修改";
                    icon.setBackground(context.getResources().getDrawable(R.drawable.round_red_bg));
                    break;
                case 3://已核销

                    tv = "已核销";
                    icon.setBackground(context.getResources().getDrawable(R.drawable.round_green_bg));
                    break;
                case 4://审核拒绝
                    tv = "审核拒绝";
                    icon.setBackground(context.getResources().getDrawable(R.drawable.round_red_bg));
                    break;
            }
            icon.setText(tv);
            // The handler uses the position captured at bind time and does nothing while no
            // listener is set.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(view, position);
                    }
                }
            });
        }
    }

}
