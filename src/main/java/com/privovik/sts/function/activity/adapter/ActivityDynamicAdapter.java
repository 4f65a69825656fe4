/*
 * Shows activity execution records as rows. Each row holds a user or status label, the outlet, the
 * activity name, an address with position offset and duration, a start time, and a strip of
 * item-group labels above a list of the selected group's entries. setmData appends records and
 * rebuilds each record's groups by item type, checking the first group. bindData reads the checked
 * group and open flag from the record and builds fresh label and data adapters on each bind. Label
 * clicks swap the data list, More clicks open the row, and both handlers find their record through
 * the position stored in the item view's tag.
 */
package com.privovik.sts.function.activity.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.amap.api.maps2d.model.LatLng;
import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.activity.bean.ActivityDynamicData;
import com.privovik.sts.function.activity.bean.ActivityDynamicItemData;
import com.privovik.sts.utils.MapUtils;
import com.privovik.sts.utils.TimeUtil;

import java.util.ArrayList;

/**
 * 活动动态Adapter
 */
public class ActivityDynamicAdapter extends RecyclerView.Adapter<ActivityDynamicAdapter.MyViewHolder> {

    private ArrayList<ActivityDynamicData> mData;
    private Context context;
    /**
     * When true, the name label shows the record's execution state instead of the user name; set
     * it through setUser before binding.
     */
    private boolean isUser = false;

    public ActivityDynamicAdapter(Context context, ArrayList<ActivityDynamicData> mData) {
        this.mData = mData;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_dynamic_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.activity_dynamic_item_user_name)
        TextView userName;
        @InjectView(R.id.activity_dynamic_point_name_tv)
        TextView pointName;
        @InjectView(R.id.activity_dynamic_item_label_rv)
        RecyclerView labelRv;
        @InjectView(R.id.activity_dynamic_item_data_rv)
        RecyclerView dataRv;
        @InjectView(R.id.activity_dynamic_item_address)
        TextView address;
        @InjectView(R.id.activity_dynamic_item_time_tv)
        TextView time;
        @InjectView(R.id.activity_dynamic_item_more_tv)
        TextView moreTv;
        @InjectView(R.id.activity_dynamic_activity_name_tv)
        TextView activityNameTv;

        /**
         * Recreated on every bind, so click handlers always reach the adapters of the record
         * currently shown.
         */
        private ActivityDynamicItemLabelAdapter labelAdapter;
        private ActivityDynamicDataAdapter dataAdapter;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        /**
         * 绑定数据
         */
        public void bindData(final int position) {
            final ActivityDynamicData data = mData.get(position);
            userName.setText(data.getUser_name());
            // Blue is set before the state switch, so states other than 1, 2 or 3 keep the user
            // name on blue, and a recycled holder drops an earlier red or green background.
            userName.setBackgroundResource(R.drawable.square_blue_bg);
            if (isUser) {
                switch (data.getImplement_state()) {
                    case 1:
                        userName.setText("未执行");
                        userName.setBackgroundResource(R.drawable.square_red_bg);
                        break;
                    case 2:
                        userName.setText("执行中");
                        userName.setBackgroundResource(R.drawable.square_green_bg);
                        break;
                    case 3:
                        userName.setText("已执行");
                        userName.setBackgroundResource(R.drawable.square_blue_bg);
                        break;
                }
            }

            pointName.setText(data.getPoint_name());
            // The type label comes from the app dictionary entry for this activity type, followed
            // by a dash and the activity name.
            activityNameTv.setText(App.getDictionaryItem("market_activity_type", data.getActivity_type()).getValue() + "-" + data.getActivity_name());
            String time = "";
            String adr = data.getAddress();
            // Duration is computed only when both start and end times exist; each is cut to
            // characters 0–9 and 11–18 joined by a space, so each string must be at least 19
            // characters long.
            if (!TextUtils.isEmpty(data.getImplement_time()) && !TextUtils.isEmpty(data.getEnd_time())) {
                time = TimeUtil.getTimeDiffereneceMinutes(data.getImplement_time().substring(0, 10) + " " + data.getImplement_time().substring(11, 19), data.getEnd_time().substring(0, 10) + " " + data.getEnd_time().substring(11, 19)) + "分钟";
            }
            // A position of exactly zero on both axes counts as absent; otherwise the distance in
            // metres from the outlet to the recorded position is appended. The y values are passed
            // first, in LatLng's latitude argument.
            if (data.getGpsx() != 0 || data.getGpsy() != 0) {
                LatLng latLng1 = new LatLng(data.getPoint_gpsy(), data.getPoint_gpsx());
                LatLng latLng2 = new LatLng(data.getGpsy(), data.getGpsx());
                adr = adr + "（距离偏差：" + MapUtils.getCoordinateDistanceGaoDe(latLng1, latLng2) + "m）";
            }
            if (!TextUtils.isEmpty(time)) {
                adr += "\n执行时间：" + time;
            }
            address.setText(adr);
            if (!TextUtils.isEmpty(data.getImplement_time())) {
                // The start time is shown to the minute: characters 0–9, a space, then characters
                // 11–15.
                this.time.setText(data.getImplement_time().substring(0, 10) + " " + data.getImplement_time().substring(11, 16));
            } else {
                this.time.setText("");
            }

            moreTv.setVisibility(View.VISIBLE);
            // Click handlers below look the record up through this tag rather than the position
            // parameter.
            itemView.setTag(position);
            moreTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opening is recorded on the record, so a later rebind keeps More hidden and
                    // passes the open flag to the new data adapter.
                    moreTv.setVisibility(View.GONE);
                    mData.get((Integer) itemView.getTag()).setOpen(true);
                    dataAdapter.setAdd(true);
                }
            });

            // The selected group is the first one with isChecked set, or group 0 when none is.
            int checkedPos = 0;
            if (data.getItems() != null) {
                for (int k = 0; k < data.getItems().size(); k++) {
                    if (data.getItems().get(k).isChecked()) {
                        checkedPos = k;
                        break;
                    }
                }
            }
            // More is offered only when the checked group has at least two entries and the row is
            // not already open.
            if (data.getItems() == null || data.getItems().size() == 0) {
                moreTv.setVisibility(View.GONE);
            } else {
                // For example, a selected group with one entry hides More, while one with three
                // entries shows it unless the record is already open.
                if (data.getItems().get(checkedPos).getItemData() == null || data.getItems().get(checkedPos).getItemData().size() < 2) {
                    moreTv.setVisibility(View.GONE);
                } else {
                    if (data.isOpen()) {
                        moreTv.setVisibility(View.GONE);
                    } else {
                        moreTv.setVisibility(View.VISIBLE);
                    }
                }
            }

            // Four labels per grid row.
            labelRv.setLayoutManager(new GridLayoutManager(context, 4));
            labelAdapter = new ActivityDynamicItemLabelAdapter(context, data.getItems());
            labelAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position1) {
                    // Clicking the already selected label does nothing; otherwise the selection
                    // moves to the clicked group, its entries replace the data list, and More
                    // visibility is recomputed from that group's size.
                    if (!mData.get((Integer) itemView.getTag()).getItems().get(position1).isChecked()) {
                        for (ActivityDynamicData.Item i : mData.get((Integer) itemView.getTag()).getItems()) {
                            i.setChecked(false);
                        }
                        mData.get((Integer) itemView.getTag()).getItems().get(position1).setChecked(true);
                        dataAdapter.setmData(mData.get((Integer) itemView.getTag()).getItems().get(position1).getItemData(), false);
                        if (mData.get((Integer) itemView.getTag()).getItems() == null || mData.get((Integer) itemView.getTag()).getItems().get(position1).getItemData().size() < 2) {
                            moreTv.setVisibility(View.GONE);
                        } else {
                            moreTv.setVisibility(View.VISIBLE);
                        }
                        // Refreshes the label strip after the checked flags change.
                        labelAdapter.notifyDataSetChanged();
                    }

                }

                @Override
                public void onItemLongClick(View view, int position) {

                }
            });
            labelRv.setAdapter(labelAdapter);

            // The data list starts with the checked group's entries, or with none when there are no
            // groups.
            if (data.getItems() == null || data.getItems().size() == 0) {
                dataAdapter = new ActivityDynamicDataAdapter(context, null, data.isOpen());
            } else {
                dataAdapter = new ActivityDynamicDataAdapter(context, data.getItems().get(checkedPos).getItemData(), data.isOpen());
            }

            dataRv.setLayoutManager(new LinearLayoutManager(context));
            dataRv.setAdapter(dataAdapter);
        }

    }

    public void setUser(boolean user) {
        isUser = user;
    }

    /**
     * 添加数据
     */
    public ArrayList<ActivityDynamicData> setmData(ArrayList<ActivityDynamicData> mData) {
        // Appends to the current list, creating it when absent; null replaces it with an empty
        // list. Then every record is regrouped, not just the new ones.
        if (this.mData == null) {
            this.mData = new ArrayList<>();
        }
        if (mData == null) {
            this.mData = new ArrayList<>();
        } else {
            this.mData.addAll(mData);
        }

        if (this.mData != null) {
            for (ActivityDynamicData data : this.mData) {
                // Groups are rebuilt from scratch, so any label chosen earlier on an existing
                // record resets to the first group.
                data.setItems(new ArrayList<ActivityDynamicData.Item>());
                if (data.getImplementItems() != null) {
                    for (ActivityDynamicItemData itemData : data.getImplementItems()) {
                        boolean isHave = false;
                        for (ActivityDynamicData.Item i : data.getItems()) {
                            // Entries join a group by activity_item_type; e.g. types 5, 7, 5 give
                            // group 5 with two entries and group 7 with one, in first-seen order.
                            if (itemData.getActivity_item_type() == i.getActivity_item_type()) {
                                isHave = true;
                                if (i.getItemData() == null) {
                                    i.setItemData(new ArrayList<ActivityDynamicItemData>());
                                }
                                i.getItemData().add(itemData);
                            }
                        }

                        if (!isHave) {
                            ArrayList<ActivityDynamicItemData> typeitems = new ArrayList<>();
                            typeitems.add(itemData);
                            ActivityDynamicData d = new ActivityDynamicData();
                            // Item is an inner class, so it needs an enclosing ActivityDynamicData
                            // instance; a throwaway one serves.
                            ActivityDynamicData.Item item = d.new Item();
                            item.setActivity_item_type(itemData.getActivity_item_type());
                            item.setItemData(typeitems);
                            data.getItems().add(item);
                        }
                        // True once the first entry creates the first group, so group 0 is checked
                        // and stays checked as more groups are added.
                        if (data.getItems().size() == 1) {
                            data.getItems().get(0).setChecked(true);
                        }
                    }
                }
            }
        }

        notifyDataSetChanged();
        // Returns the adapter's own list, not a copy.
        return this.mData;
    }


}
