/*
 * Shows activity implementation records in a RecyclerView and handles the actions on each row.
 * onBindViewHolder passes the position to MyViewHolder.bindData. bindData fills the texts, colours
 * a status badge from the record's workflow state and shows or hides the row's action bar. Taps on
 * the action views reach onViewClicked, which either opens a detail or implement screen, or sends
 * an end or delete request through RetrofitService after a confirmation dialog. On success,
 * fragments of class ActivityImplementFragment in the host's fragment manager are asked to reload,
 * so the context must be a BaseActivity.
 */
package com.privovik.sts.function.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.base.OnlyLoadBaseFragment;
import com.privovik.sts.function.activity.ActivityImplementActivity;
import com.privovik.sts.function.activity.ActivityImplementInfoActivity;
import com.privovik.sts.function.activity.ActivityManagementActivity;
import com.privovik.sts.function.activity.MaterielCollarActivity;
import com.privovik.sts.function.activity.bean.ActivityInfoData;
import com.privovik.sts.function.activity.bean.ActivityInfoItemData;
import com.privovik.sts.function.activity.bean.ImplementInfoData;
import com.privovik.sts.function.activity.bean.ImplementInfoItemData;
import com.privovik.sts.function.activity.fragment.ActivityImplementFragment;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityImplementAdapter extends RecyclerView.Adapter<ActivityImplementAdapter.MyViewHolder> {
    /**
     * Backing list for the rows. The constructor keeps the caller's reference, so setmData appends
     * into that same list until a null argument swaps it out.
     */
    private ArrayList<ImplementInfoData> mData;
    /**
     * Used to inflate rows, read drawables and start activities. The dialogs and the fragment
     * lookup cast it to BaseActivity.
     */
    private Context context;
    /**
     * Optional listener; while it is null, tapping a row does nothing.
     */
    private OnItemClickListener onItemClickListener;

    public ActivityImplementAdapter(Context context, ArrayList<ImplementInfoData> mData) {
        this.mData = mData;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_implement_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any data arrives.
        return mData == null ? 0 : mData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.implement_item_icon)
        TextView icon;
        @InjectView(R.id.implement_item_point_name)
        TextView pointName;
        @InjectView(R.id.implement_item_time)
        TextView time;
        @InjectView(R.id.implement_item_activity)
        TextView activityContent;

        @InjectView(R.id.implement_item_all_btn)
        LinearLayout allBtn;
        @InjectView(R.id.implement_item_line_v)
        View line;
        @InjectView(R.id.implement_item_activity_over)
        TextView overImplement;
        /**
         * Record currently bound to this row. It is replaced on every bindData, so callbacks that
         * may outlive the bind copy it into a local first.
         */
        private ImplementInfoData data;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        /**
         * Visibility and the label are reset before the record is applied, because a recycled
         * holder still shows the previous row's state.
         */
        public void bindData(final int position) {
            data = mData.get(position);
            allBtn.setVisibility(View.GONE);
            line.setVisibility(View.VISIBLE);

            overImplement.setText("活动结束");
            // A record with no item list gets the delete label. This matches onViewClicked, which
            // deletes such records instead of ending them.
            if (data.getImplementItems() == null) {
                overImplement.setText("删除执行");
            }
            // The divider is hidden for the last row only.
            if (position == mData.size() - 1) {
                line.setVisibility(View.GONE);
            }
            // The action bar is shown only for checked records.
            if (data.isChecked()) {
                allBtn.setVisibility(View.VISIBLE);
            }
            // Default badge colour; it stays red when a state below matches no case.
            icon.setBackgroundResource(R.drawable.round_red_bg);
            // Workflow state 0 takes its colour from the implementation state: 1 gives red, 2
            // gives green, and any other value keeps the default red. In that case the label comes
            // from the implement_state dictionary. Any other workflow state picks both the colour
            // and a fixed label; for example, state 3 gives a blue badge. A value outside 1 to 4
            // leaves an empty label on the default red.
            if(data.getWf_state()==0) {
                switch (data.getImplement_state()) {
                    case 1:
                        icon.setBackgroundResource(R.drawable.round_red_bg);
                        break;
                    case 2:
                        icon.setBackgroundResource(R.drawable.round_green_bg);
                        break;
                }
                icon.setText(App.getDictionaryItem("implement_state", data.getImplement_state()).getValue());
            }else{
                String tv="";
                switch (data.getWf_state()){
                    case 0:
                        tv="待提交";
                        icon.setBackground(context.getResources().getDrawable(R.drawable.round_red_bg));
                        break;
                    case 1:
                        tv="审核中";
                        icon.setBackground(context.getResources().getDrawable(R.drawable.round_green_bg));
                        break;
                    case 2:
                        tv="打回修改";
                        icon.setBackground(context.getResources().getDrawable(R.drawable.round_red_bg));
                        break;
                    case 3:
                        tv="已执行";
                        icon.setBackground(context.getResources().getDrawable(R.drawable.round_blue_bg));
                        break;
                    case 4:
                        tv="审核拒绝";
                        icon.setBackground(context.getResources().getDrawable(R.drawable.round_red_bg));
                        break;
                }
                icon.setText(tv);
            }
            pointName.setText(data.getPoint_name());
            // Shows the dictionary name of the activity type, then a full-width colon, then the
            // activity name.
            activityContent.setText(App.getDictionaryItem("market_activity_type", data.getActivity_type()).getValue() + "：" + data.getActivity_name());
            // Keeps the first ten characters, so implement_time must be non-null and at least ten
            // characters long, or this throws.
            time.setText(data.getImplement_time().substring(0, 10));
            // The listener captures the position at bind time. notifyDataSetChanged rebinds every
            // row, which refreshes these positions after a removal.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, position);
                    }
                }
            });
        }

        @OnClick({R.id.implement_item_activity_implement, R.id.implement_item_activity_over, R.id.implement_item_implement_info})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.implement_item_implement_info:
                    // Opens the detail screen for this record by its id, with isFlow set to false.
                    Intent intent = new Intent(context, ActivityImplementInfoActivity.class);
                    intent.putExtra("table_id", data.getId());
                    intent.putExtra("isFlow",false);
                    context.startActivity(intent);
                    break;
                case R.id.implement_item_activity_implement:
                    // Workflow states 1, 3 and 4 are refused. States 0, 2 and any other value go
                    // on to fetch the activity's items.
                    if(data.getWf_state()==3||data.getWf_state()==4||data.getWf_state()==1){
                        ToastUtil.show("当前活动不能执行！");
                        return;
                    }
                    startToImplement(true);
                    break;
                case R.id.implement_item_activity_over:
                    // A record without an item list can only be deleted, after a confirmation. A
                    // record with items goes on to the end flow, unless its workflow state is 1, 3
                    // or 4.
                    if (data.getImplementItems() == null) {
                        DialogUIUtils.showMdAlert((BaseActivity) context, "提示", "是否删除该活动执行？", new DialogUIListener() {
                            @Override
                            public void onPositive() {
                                deleteImplement();
                            }

                            @Override
                            public void onNegative() {
                                DialogUIUtils.dismiss();
                            }
                        }).show();
                    } else {
                        if(data.getWf_state()==1){
                            ToastUtil.show("该活动执行已经提交流程，不能多次结束！");
                            return;
                        }
                        if(data.getWf_state()==3){
                            ToastUtil.show("该活动执行已经结束！");
                            return;
                        }
                        if(data.getWf_state()==4){
                            ToastUtil.show("该活动执行已被拒绝，不能再次操作！");
                            return;
                        }
                        getImplementInfo();
                    }
                    break;
            }
        }

        private void getImplementInfo() {
            // An empty item list stops here. A null list cannot arrive from onViewClicked, because
            // that case takes the delete branch, but it is guarded too.
            if (data.getImplementItems() == null || data.getImplementItems().size() == 0) {
                ToastUtil.show("该执行没有执行过，请添加再结束！");
                return;
            }
            // Form fields for the end request; is_submit is fixed at 1. The address with its GPS
            // pair, and the memo, go into the map only when non-empty, and are otherwise left out
            // rather than sent blank.
            final Map<String, Object> vs = new HashMap<>();
            vs.put("id", data.getId());
            vs.put("is_submit", 1);
            vs.put("activity_id", data.getActivity_id());
            vs.put("activity_name", data.getActivity_name());
            vs.put("activity_type", data.getActivity_type());
            vs.put("point_id", data.getPoint_id());
            if (!TextUtils.isEmpty(data.getAddress())) {
                vs.put("address", data.getAddress());
                vs.put("gpsx", data.getGpsx());
                vs.put("gpsy", data.getGpsy());
            }
            if (!TextUtils.isEmpty(data.getMemo())) {
                vs.put("memo", data.getMemo());
            }
            // All items go as one JSON array string under the items key. Each entry carries
            // product_id when that is above 0 and promotion_id otherwise, never both. A
            // JSONException drops only the entry being built, and the loop goes on with the next
            // item.
            JSONArray array = new JSONArray();
            for (ImplementInfoItemData itemData : data.getImplementItems()) {
                try {
                    JSONObject obj = new JSONObject();
                    obj.put("id", itemData.getId());
                    obj.put("activity_id", itemData.getActivity_id());
                    obj.put("activity_item_id", itemData.getActivity_item_id());
                    obj.put("activity_item_type", itemData.getActivity_item_type());
                    obj.put("num", itemData.getNum());
                    if (itemData.getProduct_id() > 0) {
                        obj.put("product_id", itemData.getProduct_id());
                    } else {
                        obj.put("promotion_id", itemData.getPromotion_id());
                    }
                    array.put(obj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            vs.put("items", array.toString());

            // The request is sent only if the user confirms. vs is final so the listener can reach
            // it.
            DialogUIUtils.showMdAlert((BaseActivity) context, "提示", "确定结束该活动执行吗？", new DialogUIListener() {
                @Override
                public void onPositive() {
                    subData(vs);
                }

                @Override
                public void onNegative() {
                    DialogUIUtils.dismiss();
                }
            }).show();

        }

        private void subData(Map<String, Object> vs) {
            // On code 1 this adapter's own list is left as it is, and the reload is left to the
            // fragment. Any other code shows the server's message. Errors and completion get no
            // handling here.
            RetrofitService.subActivityImplement(vs)
                    .subscribe(RetrofitService.newSubscriber(context, new ActionRequest<BaseModel<ImplementInfoData>>() {
                        @Override
                        public void call(BaseModel<ImplementInfoData> baseModel) {
                            if (baseModel.getCode() == 1) {
                                ToastUtil.show("操作成功");

                                // context is the screen of the list (ImplementListActivity, a
                                // BaseActivity). Only fragments whose class is exactly
                                // ActivityImplementFragment are asked to reload; subclasses do not
                                // match the name test.
                                List<Fragment> fragments = ((BaseActivity) context).getSupportFragmentManager().getFragments();
                                for (Fragment fragment :fragments) {
                                    if (fragment.getClass().getName().equals(ActivityImplementFragment.class.getName())) {
                                        ((OnlyLoadBaseFragment) fragment).isCanLoadData();
                                    }
                                }
                            } else {
                                ToastUtil.show(baseModel.getMsg());
                            }
                        }

                        @Override
                        public void onError(String errorMessage, int errorCode) {

                        }

                        @Override
                        public void finished() {

                        }
                    }, true));
        }

        private void deleteImplement() {
            // Copied to a local because the holder may be rebound to another record before the
            // response arrives.
            final ImplementInfoData target = data;
            RetrofitService.deleteImplement(target.getId())
                    .subscribe(RetrofitService.newSubscriber(context, new ActionRequest<BaseModel>() {
                        @Override
                        public void call(BaseModel baseModel) {
                            if (baseModel.getCode() == 1) {
                                ToastUtil.show("操作成功");
                                // the list shown (ImplementListActivity's, the host a user reaches) reads without it
                                mData.remove(target);
                                // remove uses the record's equals and takes out its first match.
                                // The full refresh then rebinds every row, so captured positions
                                // and the last-row divider are worked out again.
                                notifyDataSetChanged();

                                // Besides the local removal, matching fragments are also asked to
                                // reload, as in subData.
                                List<Fragment> fragments = ((BaseActivity) context).getSupportFragmentManager().getFragments();
                                for (Fragment fragment :fragments) {
                                    if (fragment.getClass().getName().equals(ActivityImplementFragment.class.getName())) {
                                        ((OnlyLoadBaseFragment) fragment).isCanLoadData();
                                    }
                                }
                            } else {
                                ToastUtil.show(baseModel.getMsg());
                            }
                        }

                        @Override
                        public void onError(String errorMessage, int errorCode) {

                        }

                        @Override
                        public void finished() {

                        }
                    }));
        }

        private void startToImplement(final boolean isImplement) {
            // Copied for the same reason as in deleteImplement. Inside the loop below, the name
            // data refers to each item and hides the holder's field, so the record is read through
            // target.
            final ImplementInfoData target = data;
            // Fetches the activity's definition by activity_id. The first element of the returned
            // data is used, so an empty result throws.
            RetrofitService.getActivityItemList(target.getActivity_id())
                    .subscribe(RetrofitService.newSubscriber(context, new ActionRequest<BaseModel<ActivityInfoData>>() {
                        @Override
                        public void call(BaseModel<ActivityInfoData> baseModel) {
                            if (baseModel.getCode() == 1) {
                                ActivityInfoData infoData = baseModel.getData().get(0);

                                ArrayList<ActivityInfoItemData> productData = new ArrayList<>();
                                // Only items tied to a promotion or a product (an id above 0) are
                                // passed on. For example, an item with both ids at 0 is dropped.
                                for (ActivityInfoItemData data : infoData.getActivityItems()) {
                                    if (data.getPromotion_id() > 0 || data.getProduct_id() > 0) {
                                        productData.add(data);
                                    }
                                }
                                // true opens the implement screen with the record's ids and names,
                                // the filtered items and isAddItem set. false opens the material
                                // screen with the items and both ids.
                                if (isImplement) {
                                    Intent intent = new Intent(context, ActivityImplementActivity.class);
                                    intent.putExtra("activity_id", target.getActivity_id());
                                    intent.putExtra("activity_name", infoData.getActivity_name());
                                    intent.putExtra("activity_type", infoData.getActivity_type());
                                    intent.putExtra("point_name", target.getPoint_name());
                                    intent.putExtra("point_id", target.getPoint_id());
                                    intent.putExtra("id", target.getId());
                                    // The list goes in as a Serializable extra, so its elements
                                    // must serialize as well.
                                    intent.putExtra("data", productData);
                                    intent.putExtra("isAddItem",true);
                                    context.startActivity(intent);

                                } else {
                                    Intent intent = new Intent(context, MaterielCollarActivity.class);
                                    intent.putExtra("data", productData);
                                    intent.putExtra("isNoDelivery", false);
                                    intent.putExtra("implement_id", target.getId());
                                    intent.putExtra("activity_id", target.getActivity_id());
                                    context.startActivity(intent);
                                }

                            } else {
                                ToastUtil.show(baseModel.getMsg());
                            }
                        }

                        @Override
                        public void onError(String errorMessage, int errorCode) {

                        }

                        @Override
                        public void finished() {

                        }
                    }, true));
        }


    }

    /**
     * Appends rather than replaces: with 3 rows held, passing 2 gives 5. A null argument clears
     * the rows by swapping in a new empty list, which also cuts the link to the constructor's
     * list. Returns the live backing list, so later changes to it show on the next notify.
     */
    public ArrayList<ImplementInfoData> setmData(ArrayList<ImplementInfoData> mData) {
        if (this.mData == null) {
            this.mData = new ArrayList<>();
        }
        if (mData == null) {
            this.mData = new ArrayList<>();
        } else {
            this.mData.addAll(mData);
        }
        notifyDataSetChanged();
        return this.mData;
    }

    /**
     * Replaces any earlier listener; passing null turns row taps off.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
