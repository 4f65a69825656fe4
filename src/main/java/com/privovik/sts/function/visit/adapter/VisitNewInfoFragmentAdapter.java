/*
 * Shows visit points grouped by date, and each row holds its own nested list driven by
 * VisitNewInfoTwoFragmentAdapter. Creating a row also starts a location request, and the first
 * usable result is kept in myLocation and myLocations for the click handler to read later.
 * Clicking a point with an empty end time opens VisitSelectManagerActivity with the point and the
 * start position, but only once a location has been stored. Clicking any other point opens
 * VisitDetileActivity with its record id. setData appends to the held list and refreshes every
 * row.
 */
package com.privovik.sts.function.visit.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.amap.api.location.AMapLocation;
import com.baidu.mapapi.model.LatLng;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.visit.VisitDetileActivity;
import com.privovik.sts.function.visit.VisitSelectManagerActivity;
import com.privovik.sts.function.visit.bean.VisitNewInfoListData;
import com.privovik.sts.net.LoadDialog;
import com.privovik.sts.utils.AuthorityUtil;
import com.privovik.sts.utils.GDLocationUtil;
import com.privovik.sts.utils.MapUtils;
import com.privovik.sts.utils.TimeUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class VisitNewInfoFragmentAdapter extends RecyclerView.Adapter<VisitNewInfoFragmentAdapter.VisitNewInfoFragmentViewHolder> {

    private Context context;
    private ArrayList<VisitNewInfoListData.TimeListBean> mData;
    private OnItemClickListener listener;
    /**
     * Null until a location callback is accepted, and while it is null, clicks that would start a
     * visit do nothing.
     */
    private AMapLocation myLocation;

    /**
     * Set together with myLocation from the same fix, converted by MapUtils.GaoDeToBaiDu; its
     * latitude and longitude go out as start_gpsx and start_gpsy.
     */
    private LatLng myLocations;

    public VisitNewInfoFragmentAdapter(Context context, ArrayList<VisitNewInfoListData.TimeListBean> mData) {

        this.context = context;
        this.mData = mData;
    }

    public void setmListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Only the first location result that has a non-empty address or a permission error is ever
     * handled. Later callbacks are ignored for the life of the adapter.
     */
    private boolean isFirst = true;
    /**
     * The callback accepts a result only if it is non-null, isFirst still holds, and it carries
     * either an address or error code 12; every other result is dropped.
     */
    private void initMap(){
        GDLocationUtil.INSTANCE.getCurrentLocation(new GDLocationUtil.MyLocationListener() {
            @Override
            public void result(AMapLocation aMapLocation) {
                if( aMapLocation != null && (!TextUtils.isEmpty(aMapLocation.getAddress()) || aMapLocation.getErrorCode() == 12)  && isFirst ) {
                    isFirst = false;
                    // error code 12: location permission missing
                    if (aMapLocation.getErrorCode() == 12){

                        // Asks for location access and hides the loading dialog. isFirst is
                        // already false here, so no location is ever stored and start-visit clicks
                        // stay inactive for this adapter.
                        AuthorityUtil.openPermission(context,AuthorityUtil.LOCATION);
                        LoadDialog.Hide();
                    }else{
                        myLocation = aMapLocation;
                        myLocations = MapUtils.GaoDeToBaiDu(myLocation.getLatitude(), myLocation.getLongitude());
                    }
                }
            }
        });
    }

    @Override
    public VisitNewInfoFragmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.visit_new_in_fo_fragment_adapter, parent, false);
        // Called for every created row, so several location requests can be running; isFirst
        // ensures only one result is used.
        initMap();

        return new VisitNewInfoFragmentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VisitNewInfoFragmentViewHolder holder, int position) {
        holder.bindViewData(position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Appends rather than replaces, so two held groups plus three new ones give five. A null
     * argument swaps in a new empty list instead. The constructor keeps the caller's list by
     * reference, so appending also grows that list. Returns the list the adapter now holds.
     */
    public ArrayList<VisitNewInfoListData.TimeListBean> setData(ArrayList<VisitNewInfoListData.TimeListBean> mData) {
        if (this.mData == null)
            this.mData = new ArrayList<>();
        if (mData == null)
            this.mData = new ArrayList<>();
        else
            this.mData.addAll(mData);
        notifyDataSetChanged();
        return this.mData;
    }

    class VisitNewInfoFragmentViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.visit_info_fragment_item_week)
        TextView week;
        @InjectView(R.id.visit_info_fragment_numb)
        TextView numb;
        @InjectView(R.id.visit_info_fragment_rv)
        RecyclerView mRv;

        private VisitNewInfoTwoFragmentAdapter adapter;

        public VisitNewInfoFragmentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bindViewData(final int position) {
            // A fresh layout manager and nested adapter are made on every bind, because a recycled
            // row can show a different date group.
            mRv.setLayoutManager(new LinearLayoutManager(context));
            adapter = new VisitNewInfoTwoFragmentAdapter(context, mData.get(position).getList());
            mRv.setAdapter(adapter);
            // position is the date row and position1 the point inside it; both index mData again
            // at click time, so the data must not shrink between bind and click.
            adapter.setmListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position1) {
                    // An empty end time means the visit is not finished, so it can be started; a
                    // set end time leads to the record's details.
                    if (TextUtils.isEmpty(mData.get(position).getList().get(position1).getEnd_time())) {

                        //开始拜访
                        if (myLocation != null) {
                            // The bundle carries the point id, name and type with the start
                            // address and the converted coordinates.
                            Intent intent = new Intent(context, VisitSelectManagerActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("point_id", mData.get(position).getList().get(position1).getPoint_id());
                            bundle.putString("start_address", myLocation.getAddress());
                            bundle.putDouble("start_gpsx", myLocations.latitude);
                            bundle.putDouble("start_gpsy", myLocations.longitude);
                            bundle.putString("name", mData.get(position).getList().get(position1).getPoint_name());
                            bundle.putInt("point_type", mData.get(position).getList().get(position1).getPoint_type());
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        }
                    } else {
                        // A finished visit is identified by its record id under "id", not by
                        // point_id.
                        Intent intent = new Intent(context, VisitDetileActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", mData.get(position).getList().get(position1).getId());
                        bundle.putString("name", mData.get(position).getList().get(position1).getPoint_name());
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                }

                @Override
                public void onItemLongClick(View view, int position1) {

                }
            });
            // The date must be in yyyy-MM-dd form. If parsing fails, the trace is printed and the
            // calendar keeps the current time, so the weekday shown is today's.
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                calendar.setTime(sdf.parse(mData.get(position).getTime()));

            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Shows the raw date string, two spaces, then whatever TimeUtil.getWeek gives for the
            // parsed calendar.
            week.setText(mData.get(position).getTime() + "  " + TimeUtil.getWeek(calendar));

        }
    }
}
