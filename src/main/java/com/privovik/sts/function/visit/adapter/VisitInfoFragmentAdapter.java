/*
 * Lists visit days, each row showing the day of month and weekday, counts of planned, done and
 * not-done visits, and a nested VisitInfoAdapter over that day's points. A tap on a point toggles
 * it as the day's single checked point. A long press on an unvisited point on today asks for
 * confirmation, calls deletePlanVisit, and on success removes the point from the shared list and
 * refreshes both adapters.
 */
package com.privovik.sts.function.visit.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.visit.bean.VisitInfoFragmentData;
import com.privovik.sts.function.visit.bean.VisitPoint;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.TimeUtil;
import com.privovik.sts.utils.ToastUtil;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Description: 拜访信息fragment适配器
 */
public class VisitInfoFragmentAdapter extends RecyclerView.Adapter<VisitInfoFragmentAdapter.MyViewHolder> {
    private Context context;
    /**
     * Each entry holds a "yyyy-MM-dd" day string and that day's points; the inner lists are handed
     * to the nested adapters, so removing from them here changes what those adapters show.
     */
    private ArrayList<VisitInfoFragmentData> mData;

    public VisitInfoFragmentAdapter(Context context, ArrayList<VisitInfoFragmentData> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.visit_info_fragment_item_layout, parent, false));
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
        @InjectView(R.id.visit_info_fragment_item_week)
        TextView week;
        @InjectView(R.id.visit_info_fragment_numb)
        TextView numb;
        @InjectView(R.id.visit_info_fragment_rv)
        RecyclerView mRv;
        /**
         * A new nested adapter is built on every bind, so checked state survives rebinding only
         * because it is stored on the VisitPoint objects.
         */
        private VisitInfoAdapter adapter;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bindData(final int position) {
            final VisitInfoFragmentData data = mData.get(position);
            // If the day string does not parse, the calendar keeps the current time and the label
            // shows today's day and weekday.
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            try {
                calendar.setTime(simpleDateFormat.parse(data.getTime()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // For example, a parsed day of the 5th gives "5日  " followed by the weekday that
            // TimeUtil.getWeek returns.
            week.setText(calendar.get(Calendar.DAY_OF_MONTH) + "日  " + TimeUtil.getWeek(calendar));
            // For points of types 0, 1, 2 and 4 this reads 计划2家, 已完成2家 and 未完成2家: planned counts 0
            // and 2, done counts 2 and 4, and not done counts 0 and 1.
            numb.setText("计划" + getPlanVisit(data.getList()) + "家|"+"已完成"+ getOverPlanVisit(data.getList()) + "家|" + "未完成" + getNotVisit(data.getList()) + "家");

            mRv.setLayoutManager(new LinearLayoutManager(context));
            // The raw day string is passed; VisitInfoAdapter appends the midnight suffix itself.
            adapter = new VisitInfoAdapter(context, data.getList(), data.getTime());
            mRv.setAdapter(adapter);
            adapter.setmListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int childPosition) {
                    final VisitPoint data = mData.get(position).getList().get(childPosition);
                    // Checking an unchecked point first unchecks every point of that day, so at
                    // most one is checked; tapping the checked point again unchecks it.
                    if (!data.isChecked()) {
                        for (VisitPoint point : mData.get(position).getList()) {
                            point.setChecked(false);
                        }
                        data.setChecked(true);
                        adapter.notifyDataSetChanged();
                    } else {
                        data.setChecked(false);
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onItemLongClick(View view, final int childPosition) {
                    // Deletion is offered only for a not-yet-visited point on today; the cast
                    // requires the context to be an Activity.
                    if (data.getList().get(childPosition).getVisit_type()==0&&TimeUtil.isToDay(data.getTime())){
                        DialogUIUtils.showMdAlert((Activity) context, "提示", "确定删除这条拜访计划吗？", new DialogUIListener() {
                            @Override
                            public void onPositive() {
                                deletePoint(data.getList().get(childPosition).getId(),position,childPosition);
                            }
                            @Override
                            public void onNegative() {
                                DialogUIUtils.dismiss();
                            }
                        }).show();
                    }
                }
            });
        }

        /**
         * id is the plan id; allPosition is the day's index and position the point's index within
         * it. Both positions were captured at bind time.
         */
        private void deletePoint(long id, final int allPosition, final int position) {
            Map<String,Object>vs=new HashMap<>();
            vs.put("id",id);
            RetrofitService.deletePlanVisit(vs).subscribe(RetrofitService.newSubscriber(context, new ActionRequest<BaseModel>() {
                @Override
                public void onError(String error, int errorCode) {
                }

                @Override
                public void finished() {

                }

                @Override
                public void call(BaseModel model) {
                    if (model.getCode()==1){
                        // Removes the point from the shared inner list; the outer adapter is
                        // refreshed as well so the day's counts are recomputed.
                        mData.get(allPosition).getList().remove(position);
                        adapter.notifyDataSetChanged();
                        VisitInfoFragmentAdapter.this.notifyDataSetChanged();
                    }else {
                        ToastUtil.show(model.getMsg());
                    }
                }
            },true));
        }

        /**
         * Counts types 0, 1 and 3, so visits still in progress count as not finished.
         */
        private int getNotVisit(ArrayList<VisitPoint> list) {
            int numb=0;
            for (VisitPoint point:list){
                if (point.getVisit_type()==0|point.getVisit_type()==1|point.getVisit_type()==3){
                    numb++;
                }
            }
            return numb;
        }

        /**
         * Counts every type except the unplanned ones, 1 and 4.
         */
        private int getPlanVisit(ArrayList<VisitPoint> list) {
            int numb=0;
            for (VisitPoint point:list){
                if (point.getVisit_type()!=1&&point.getVisit_type()!=4){
                    numb++;
                }
            }
            return numb;
        }

        /**
         * Counts finished visits, planned (2) or unplanned (4).
         */
        private int getOverPlanVisit(ArrayList<VisitPoint> list) {
            int numb=0;
            for (VisitPoint point:list){
                if (point.getVisit_type()==2|point.getVisit_type()==4){
                    numb++;
                }
            }

            return numb;
        }
    }

    /**
     * Appends to the current days rather than replacing them; a null argument swaps in a fresh
     * empty list. Returns the backing list.
     */
    public ArrayList<VisitInfoFragmentData> setmData(ArrayList<VisitInfoFragmentData> list) {
        if (mData==null){
            mData=new ArrayList<>();
        }
        if (list==null){
            mData=new ArrayList<>();
        }else {
            mData.addAll(list);
        }
        notifyDataSetChanged();
        return mData;
    }
}
