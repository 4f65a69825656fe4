/*
 * Shows one day's visit points as rows whose badge colour and text follow each point's visit_type:
 * 0 not visited, 1 in progress and unplanned, 2 visited, 3 in progress and planned, 4 visited and
 * unplanned. Row taps and long presses go to the listener set with setmListener, and only a
 * checked row shows its start, in-progress or info action. Starting a visit first checks that no
 * point in the list is in progress, then gets a location once, converts it and posts it through
 * addActionVisit before opening VisitingActivity. The holders share the adapter's list, the time
 * string and the isfrist and isVisiting flags.
 */
package com.privovik.sts.function.visit.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.amap.api.location.AMapLocation;
import com.baidu.mapapi.model.LatLng;
import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.visit.VisitInfoActivity;
import com.privovik.sts.function.visit.VisitingActivity;
import com.privovik.sts.function.visit.bean.VisitPoint;
import com.privovik.sts.net.LoadDialog;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.AuthorityUtil;
import com.privovik.sts.utils.GDLocationUtil;
import com.privovik.sts.utils.MapUtils;
import com.privovik.sts.utils.TimeUtil;
import com.privovik.sts.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Description: 拜访信息适配器
 */
public class VisitInfoAdapter extends RecyclerView.Adapter<VisitInfoAdapter.MyViewHolder> {
    private Context context;
    /**
     * The backing list is read by position in every bind; the list passed in is used directly, so
     * removals made by the owning fragment adapter show up here after a refresh.
     */
    private ArrayList<VisitPoint> mData;
    private OnItemClickListener listener;
    //定位回调只处理第一次结果
    private boolean isfrist = true;
    //是否在拜访中
    private boolean isVisiting = false;
    /**
     * Holds the day passed in with " 00:00:00" appended and is forwarded unchanged to
     * VisitInfoActivity as "time".
     */
    private String time;

    /**
     * A null list is allowed and gives zero rows; isVisiting becomes true if any point has type 1
     * or 3 and is otherwise left false.
     */
    public VisitInfoAdapter(Context context, ArrayList<VisitPoint> mData, String time) {
        this.context = context;
        this.mData = mData;
        this.time = time + " 00:00:00";
        if (mData != null) {
            for (VisitPoint visitPoint : mData) {
                if (visitPoint.getVisit_type() == 1 || visitPoint.getVisit_type() == 3) {
                    isVisiting = true;
                }
            }
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.visit_info_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        return mData == null ? 0 : mData.size();
    }

    /**
     * With no listener set, row taps and long presses are ignored.
     */
    public void setmListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Non-static inner class, so each holder reads the enclosing adapter's mData, listener, time,
     * isfrist and isVisiting; location is kept per holder and survives when the holder is recycled
     * for another row.
     */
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
        private AMapLocation location;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the @InjectView fields through the matching ViewInjector; the fields are null
            // before this runs.
            ButterKnife.inject(this, itemView);
        }

        /**
         * Every view is reset to its defaults before being set, because recycled holders would
         * otherwise keep the previous row's badge, texts and visibility.
         */
        public void bindData(final int position) {
            final VisitPoint data = mData.get(position);
            // Red badge with "未拜访" is the default, kept for type 0 and for any type the switch
            // does not list.
            img.setImageResource(R.drawable.round_red_bg);
            logo.setText("未拜访");
            // For example type 4 gives a blue badge reading "已拜访\n临时", and type 1 a green one
            // reading "拜访中\n临时".
            switch (data.getVisit_type()) {
                case 0://未拜访
                    break;
                case 1://拜访中-计划外
                    logo.setText("拜访中\n临时");
                    img.setImageResource(R.drawable.round_green_bg);
                    break;
                case 2://已拜访
                    logo.setText("已拜访");
                    img.setImageResource(R.drawable.round_blue_bg);
                    break;
                case 3://拜访中-计划内
                    logo.setText("拜访中");
                    img.setImageResource(R.drawable.round_green_bg);
                    break;
                case 4://已拜访-计划外
                    logo.setText("已拜访\n临时");
                    img.setImageResource(R.drawable.round_blue_bg);
                    break;
            }
            name.setText(data.getPoint_name());
            job.setText(" " + data.getAddress());
            info.setVisibility(View.GONE);
            startVisit.setText("开始拜访");
            startVisit.setVisibility(View.GONE);
            //选择
            if (data.isChecked()) {
                // On today a type 0 row shows "开始拜访"; on any other day type 0 shows nothing, so
                // only today's plans can be started, while in-progress rows show the button as
                // "拜访中" and visited rows show the info link.
                if (TimeUtil.isToDay(time + " 00:00:00")) {//是否是当天
                    if (data.getVisit_type() == 0) {//未拜访
                        startVisit.setVisibility(View.VISIBLE);
                    } else if (data.getVisit_type() == 3 || data.getVisit_type() == 1) {//拜访中
                        startVisit.setVisibility(View.VISIBLE);
                        startVisit.setText("拜访中");
                    } else if (data.getVisit_type() == 2 || data.getVisit_type() == 4) {//已拜访
                        info.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (data.getVisit_type() == 3 || data.getVisit_type() == 1) {//拜访中
                        startVisit.setVisibility(View.VISIBLE);
                        startVisit.setText("拜访中");
                    } else if (data.getVisit_type() == 2 || data.getVisit_type() == 4) {//已拜访
                        info.setVisibility(View.VISIBLE);
                    }
                }
            }
            //点击事件
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, position);
                    }
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (listener != null) {
                        listener.onItemLongClick(v, position);
                    }
                    // Returning true consumes the long press, so the click listener does not fire
                    // when the finger lifts.
                    return true;
                }
            });
            //开始拜访
            startVisit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An in-progress visit reopens VisitingActivity with the existing visit id and
                    // sends no request.
                    if (data.getVisit_type() == 3 || data.getVisit_type() == 1) {//拜访中-计划内/外
                        Intent intent = new Intent(context, VisitingActivity.class);
                        intent.putExtra("pointName", data.getPoint_name());
                        intent.putExtra("point_id", data.getPoint_id());
                        intent.putExtra("visit_id", data.getId());
                        context.startActivity(intent);
                    } else if (data.getVisit_type() == 0) {//未拜访-开始拜访
                        //判断是否有拜访中的网点如果有先结束拜访
                        for (VisitPoint visitPoint : mData) {
                            if (visitPoint.getVisit_type() == 1 || visitPoint.getVisit_type() == 3) {
                                isVisiting = true;
                                ToastUtil.show("请先结束拜访中的网点！");
                                return;
                            }
                        }
                        // Without a cached location a fix is requested first; isfrist is reset so
                        // only the first callback result is handled, and the return keeps subData
                        // from running with a null location.
                        if (location == null) {
                            isfrist = true;
                            LoadDialog.Show(context);
                            GDLocationUtil.INSTANCE.getCurrentLocation(new GDLocationUtil.MyLocationListener() {
                                @Override
                                public void result(AMapLocation aMapLocation) {
                                    if (aMapLocation != null && isfrist) {
                                        isfrist = false;
                                        // Error code 12 opens the location permission screen, any
                                        // other nonzero code shows the provider's error text, and
                                        // only code 0 caches the fix and submits; each branch
                                        // hides the loading dialog.
                                        if (aMapLocation.getErrorCode() == 12) {//定位权限
                                            AuthorityUtil.openPermission(context, AuthorityUtil.LOCATION);
                                            LoadDialog.Hide();
                                        } else if (aMapLocation.getErrorCode() != 0) {
                                            LoadDialog.Hide();
                                            ToastUtil.show(aMapLocation.getErrorInfo());
                                        } else {
                                            LoadDialog.Hide();
                                            location = aMapLocation;
                                            subData(data);
                                        }
                                    }
                                }
                            });
                            return;
                        }
                        // A location cached by an earlier start from this holder is reused, even
                        // if it is old.
                        subData(data);
                    }
                }
            });
            //拜访信息
            info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the visit details with the point id, its type, the day string and
                    // whether any point is in progress.
                    Intent intent = new Intent(context, VisitInfoActivity.class);
                    intent.putExtra("id", data.getPoint_id());
                    intent.putExtra("state", data.getVisit_type());
                    intent.putExtra("pointName", data.getPoint_name());
                    intent.putExtra("time", time);
                    intent.putExtra("isVisiting", isVisiting);
                    intent.putExtra("visit_id", data.getId());
                    context.startActivity(intent);
                }
            });
        }

        /**
         * Requires location to be set. The AMap fix is converted to Baidu coordinates, latitude
         * going to start_gpsx and longitude to start_gpsy; visit_type is always sent as 0
         * (planned) and plan_id is this point's id.
         */
        private void subData(final VisitPoint data) {
            LatLng nowLatLng = MapUtils.GaoDeToBaiDu(location.getLatitude(), location.getLongitude());
            Map<String, Object> vs = new HashMap<>();
            vs.put("point_id", data.getPoint_id());
            vs.put("start_gpsx", nowLatLng.latitude);
            vs.put("start_gpsy", nowLatLng.longitude);
            vs.put("visit_type", 0);//拜访类型 0计划内 1计划外
            vs.put("plan_id", data.getId());
            RetrofitService.addActionVisit(vs).subscribe(RetrofitService.newSubscriber(context, new ActionRequest<BaseModel>() {
                @Override
                public void onError(String error, int errorCode) {
                }

                @Override
                public void call(BaseModel model) {
                    // Code 1 means the visit was created; any other code shows the server message
                    // and nothing opens.
                    if (model.getCode() == 1) {
                        Intent intent = new Intent(context, VisitingActivity.class);
                        intent.putExtra("pointName", data.getPoint_name());
                        intent.putExtra("point_id", data.getPoint_id());
                        // The first data element is read as the new visit id: for example an
                        // element whose text is "57.0" becomes the double 57.0 and rounds to 57L.
                        // When data is empty or null, VisitingActivity opens with no visit_id
                        // extra.
                        if (model.getData() != null && model.getData().size() != 0 && model.getData().get(0) != null) {
                            long rowid = Math.round(Double.valueOf(model.getData().get(0).toString()).doubleValue());
                            intent.putExtra("visit_id", rowid);
                        }
                        context.startActivity(intent);
                    } else {
                        ToastUtil.show(model.getMsg());
                    }
                }

                @Override
                public void finished() {
                }
            }, true));
        }
    }

    /**
     * Appends to the current list rather than replacing it: 2 rows plus 3 new gives 5. A null
     * argument swaps in a fresh empty list. isVisiting can only be raised to true here, never
     * cleared. Returns the backing list.
     */
    public ArrayList<VisitPoint> setData(ArrayList<VisitPoint> data) {
        if (mData == null) {
            mData = new ArrayList<>();
        }
        if (data == null) {
            mData = new ArrayList<>();
        } else {
            mData.addAll(data);
        }
        for (VisitPoint visitPoint : mData) {
            if (visitPoint.getVisit_type() == 1 || visitPoint.getVisit_type() == 3) {
                isVisiting = true;
            }
        }
        notifyDataSetChanged();
        return mData;
    }

    /**
     * Rows already on screen keep their state until they are next bound, because this does not
     * notify the adapter.
     */
    public void setCalendar(String time) {
        this.time = time + " 00:00:00";
    }
}
