/*
 * Backs a RecyclerView list of OA approval records held in an ArrayList of OaManagementBeen.
 * OAViewHolder.bindDat binds each row from the record at its position. The order type picks the
 * row's label and the screens its two text buttons open, while wf_state and enable pick a status
 * badge and which buttons show. A third button asks for confirmation, then sends enable 0 for the
 * record's id to the server and calls the refresh listener on success. setDatas appends to or
 * replaces the list and redraws the rows.
 */
package com.privovik.sts.function.approval.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.approval.ContractActivity;
import com.privovik.sts.function.approval.ContractDetailActivity;
import com.privovik.sts.function.approval.CoreCustomerContractAddActivity;
import com.privovik.sts.function.approval.CoreCustomerContractDetailActivity;
import com.privovik.sts.function.approval.OASignInActivity;
import com.privovik.sts.function.approval.OASignInDetailActivity;
import com.privovik.sts.function.approval.OldTavernContractAddActivity;
import com.privovik.sts.function.approval.OldTavernContractDetailActivity;
import com.privovik.sts.function.approval.SeriesAlcoholContractAddActivity;
import com.privovik.sts.function.approval.SeriesAlcoholContractDetailActivity;
import com.privovik.sts.function.approval.been.OaManagementBeen;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.OnRefreshListener;
import com.privovik.sts.utils.ToastUtil;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * oa审批管理列表
 */
public class OAManagementAdapter extends RecyclerView.Adapter<OAManagementAdapter.OAViewHolder> {

    /**
     * Used to inflate rows, start activities and build the subscriber. The void dialog casts it to
     * Activity, so it must be an Activity when that button is tapped.
     */
    private Context context;
    /**
     * The constructor keeps the caller's list reference, so an addAll in setDatas also changes the
     * caller's list. Null is allowed and counts as an empty list.
     */
    private ArrayList<OaManagementBeen> mOaManagementBeen;
    /**
     * Receives taps on a row's outer layout; it is set through setmListener.
     */
    private OnItemClickListener listener;
    /**
     * Optional; removeData checks it for null before asking for a refresh.
     */
    private OnRefreshListener onRefreshListener;

    public OAManagementAdapter(Context context,ArrayList<OaManagementBeen> list){
        this.context=context;
        this.mOaManagementBeen=list;
    }
    public void setmListener(OnItemClickListener listener){
        this.listener=listener;
    }
    /**
     * attachToRoot is false because RecyclerView adds the row view itself.
     */
    @Override
    public OAViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(context).inflate(R.layout.oa_managemet_adapter,parent,false);
        return new OAViewHolder(view);
    }

    /**
     * Binding needs only the position, because the holder reads the record from the list itself.
     */
    @Override
    public void onBindViewHolder( OAViewHolder holder, int position) {
        holder.bindDat(position);
    }

    /**
     * A null list reports zero rows instead of throwing.
     */
    @Override
    public int getItemCount() {
        return mOaManagementBeen==null?0:mOaManagementBeen.size();
    }

    /**
     * This is an inner, non-static class, so bindDat reads the adapter's list, context and
     * listeners directly. The annotated fields are filled by the generated injector.
     */
    public class OAViewHolder extends RecyclerView.ViewHolder{
        @InjectView(R.id.oa_management_adapte_linear)LinearLayout mLinearLayout;
        @InjectView(R.id.oa_management_adapte_time)TextView mTime;
        @InjectView(R.id.visit_info_item_logo_img)ImageView img;
        @InjectView(R.id.visit_info_item_logo_tv)TextView logo;
        @InjectView(R.id.visit_info_item_point_name)TextView name;
        @InjectView(R.id.visit_info_item_job)TextView job;
        @InjectView(R.id.visit_info_item_text1)TextView mTextView;
        @InjectView(R.id.visit_info_item_text2)TextView mTextView2;
        @InjectView(R.id.visit_info_item_liner)LinearLayout mLinear;
        @InjectView(R.id.visit_info_item_text3)TextView mTextView3;

        public OAViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this,itemView);
        }

        /**
         * Sets every view of the row from the record at position. Order type and wf_state are read
         * from the list again at each use instead of being cached.
         */
        public void bindDat(final int position){
            // Rows are recycled, so visibility is reset first; the checks below then set these
            // views again from this record.
            mLinear.setVisibility(View.GONE);
            mTextView3.setVisibility(View.GONE);
            mTextView.setVisibility(View.VISIBLE);
            // Shows the characters at indexes 5 to 9 of create_time, so the string must be at
            // least 10 characters long or substring throws.
            mTime.setText(mOaManagementBeen.get(position).getCreate_time().substring(5, 10));
            name.setText(mOaManagementBeen.get(position).getTitle());
            // Order types 2 to 7 hide the void button. Any other type, such as 1 or 8, shows it
            // unless enable is 0 further down.
            if(2<=mOaManagementBeen.get(position).getOrder_type()&&mOaManagementBeen.get(position).getOrder_type()<=7){
                mTextView3.setVisibility(View.GONE);
            }else{
                mTextView3.setVisibility(View.VISIBLE);
            }
            // A type outside 1 to 10 leaves job's text as it was.
            switch (mOaManagementBeen.get(position).getOrder_type()){
                case 1:
                    job.setText("类型（销售合同审批）");
                    break;
                case 2:
                    job.setText("类型（市场签呈（产品价格）审批）");
                    break;
                case 3:
                    job.setText("类型（市场签呈（其他）审批）");
                    break;
                case 4:
                    job.setText("类型（行政签呈审批）");
                    break;
                case 5:
                    job.setText("类型（生产订单（新产品/年份潭酒）签呈审批）");
                    break;
                case 6:
                    job.setText("类型（生产订单（区域/贴牌产品）签呈审批）");
                    break;
                case 7:
                    job.setText("类型（生产订单（已有主线产品/年份潭酒）签呈审批）");
                    break;
                case 8:
                    job.setText("类型（老酒铺合同审批）");
                    break;
                case 9:
                    job.setText("类型（系列酒合同审批）");
                    break;
                case 10:
                    job.setText("类型（核心客户合同审批）");
                    break;
                default:
                    break;
            }
            // Default badge, replaced further down when enable is 0 or wf_state is 1 to 4.
            img.setImageResource(R.drawable.round_red_bg);
            logo.setText("审核中");
            // Types 1, 8, 9 and 10 each open their own activity, and any other type opens
            // OASignInActivity, with the record id passed as extra "id". The list is read at tap
            // time, using the position captured when the row was bound.
            mTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOaManagementBeen.get(position).getOrder_type()==1){
                        Intent intent=new Intent(context, ContractActivity.class);
                        intent.putExtra("id",mOaManagementBeen.get(position).getId());
                        context.startActivity(intent);
                    }else if (mOaManagementBeen.get(position).getOrder_type()==8){
                        Intent intent=new Intent(context, OldTavernContractAddActivity.class);
                        intent.putExtra("id",mOaManagementBeen.get(position).getId());
                        context.startActivity(intent);
                    }else if (mOaManagementBeen.get(position).getOrder_type()==9){
                        Intent intent=new Intent(context, SeriesAlcoholContractAddActivity.class);
                        intent.putExtra("id",mOaManagementBeen.get(position).getId());
                        context.startActivity(intent);
                    }else if (mOaManagementBeen.get(position).getOrder_type()==10){
                        Intent intent=new Intent(context, CoreCustomerContractAddActivity.class);
                        intent.putExtra("id",mOaManagementBeen.get(position).getId());
                        context.startActivity(intent);
                    }else {
                        Intent intent = new Intent(context, OASignInActivity.class);
                        intent.putExtra("id", mOaManagementBeen.get(position).getId());
                        context.startActivity(intent);
                    }
                }
            });
            // Uses the same type mapping as mTextView but opens the detail activities, with the id
            // passed under "table_id".
            mTextView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOaManagementBeen.get(position).getOrder_type()==1){
                        Intent intent=new Intent(context, ContractDetailActivity.class);
                        intent.putExtra("table_id", mOaManagementBeen.get(position).getId());
                        context.startActivity(intent);
                    }else if (mOaManagementBeen.get(position).getOrder_type()==8){
                        Intent intent=new Intent(context, OldTavernContractDetailActivity.class);
                        intent.putExtra("table_id", mOaManagementBeen.get(position).getId());
                        context.startActivity(intent);
                    }else if (mOaManagementBeen.get(position).getOrder_type()==9){
                        Intent intent=new Intent(context, SeriesAlcoholContractDetailActivity.class);
                        intent.putExtra("table_id", mOaManagementBeen.get(position).getId());
                        context.startActivity(intent);
                    }else if (mOaManagementBeen.get(position).getOrder_type()==10){
                        Intent intent=new Intent(context, CoreCustomerContractDetailActivity.class);
                        intent.putExtra("table_id", mOaManagementBeen.get(position).getId());
                        context.startActivity(intent);
                    }else{
                        Intent intent = new Intent(context, OASignInDetailActivity.class);
                        intent.putExtra("table_id", mOaManagementBeen.get(position).getId());
                        context.startActivity(intent);
                    }
                }
            });
            mTextView3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the positive choice calls removeData; the negative choice just
                    // dismisses the dialog.
                    DialogUIUtils.showMdAlert((Activity) OAManagementAdapter.this.context, "提示", "是否作废该合同？", new DialogUIListener(){
                        @Override
                        public void onPositive() {
                            removeData(mOaManagementBeen.get(position).getId());
                        }

                        @Override
                        public void onNegative() {
                            DialogUIUtils.dismiss();
                        }
                    }).show();
                }
            });
            // wf_state 3 or 4 hides mTextView, and enable 0 further down hides it as well.
            if (mOaManagementBeen.get(position).getWf_state()==3||mOaManagementBeen.get(position).getWf_state()==4){
                mTextView.setVisibility(View.GONE);
            }else {
                mTextView.setVisibility(View.VISIBLE);
            }
            // enable 0 takes priority over wf_state. For example, order type 8 with wf_state 1 and
            // enable 0 gets the 作废 label, a red badge, and neither mTextView nor mTextView3. The
            // same record with enable 1 gets a green badge and shows both buttons.
            if(mOaManagementBeen.get(position).getEnable()==0){
                logo.setText("作废");
                img.setImageResource(R.drawable.round_red_bg);
                mTextView3.setVisibility(View.GONE);
                mTextView.setVisibility(View.GONE);
            }else {
                // States 1 to 4 each set a label and a badge colour; any other state keeps the
                // defaults set above.
                switch (mOaManagementBeen.get(position).getWf_state()) {
                    case 1:
                        logo.setText("审核中");
                        img.setImageResource(R.drawable.round_green_bg);
                        break;
                    case 2:
                        logo.setText("打回\n修改");
                        img.setImageResource(R.drawable.round_red_bg);
                        break;
                    case 3:
                        logo.setText("审核\n通过");
                        img.setImageResource(R.drawable.round_blue_bg);
                        break;
                    case 4:
                        logo.setText("审核\n拒绝");
                        img.setImageResource(R.drawable.round_red_bg);
                        break;
                    default:
                        break;
                }
            }

            // isIt alone controls whether mLinear is visible.
            if (mOaManagementBeen.get(position).isIt()){
                mLinear.setVisibility(View.VISIBLE);
            }else{
                mLinear.setVisibility(View.GONE);
            }

            // listener is called without a null check, so setmListener must be called before any
            // row is tapped.
            mLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(view,position);
                }
            });
        }


        /**
         * Sends a map holding enable 0 and the record id through updateOAContract. Errors and
         * completion are ignored, and the result is handled in call.
         */
        private void removeData(long id) {
            Map<String,Object> vs=new HashMap<>();
            vs.put("enable",0);
            vs.put("id",id);
            RetrofitService.updateOAContract(vs).subscribe(RetrofitService.newSubscriber(context, new ActionRequest<BaseModel>() {
                @Override
                public void onError(String msg,int errorCode) {

                }

                @Override
                public void finished() {

                }

                @Override
                public void call(BaseModel baseModel) {
                    // Code 1 counts as success: refreshData(null) runs if a listener is set, then
                    // a success toast is shown. Any other code shows the server's message instead.
                    if (baseModel.getCode() == 1) {
                        if (onRefreshListener != null)
                            onRefreshListener.refreshData(null);
                        ToastUtil.show("操作成功！");
                    }else
                        ToastUtil.show(baseModel.getMsg());
                }
            },true));
        }
    }


    /**
     * Setting null turns off the refresh after a successful void.
     */
    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    /**
     * Creates the list if it is null. Null data then replaces it with a new empty list, and any
     * other data is appended, so 3 rows plus 2 gives 5. Redraws all rows and returns the backing
     * list.
     */
    public ArrayList<OaManagementBeen> setDatas(ArrayList<OaManagementBeen> data) {
        if (mOaManagementBeen == null) {
            mOaManagementBeen = new ArrayList<>();
        }
        if (data == null) {
            mOaManagementBeen = new ArrayList<>();
        } else {
            mOaManagementBeen.addAll(data);
        }
        notifyDataSetChanged();
        return mOaManagementBeen;
    }
}
