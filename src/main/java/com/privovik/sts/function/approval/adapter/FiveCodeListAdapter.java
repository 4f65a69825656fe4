/*
 * Lists five-code contracts under approval in a RecyclerView. Each row shows the title, the month
 * and day of creation, the workflow state as a coloured badge, and labels for authentication and
 * signing. The item's checked flag decides whether the row's action bar shows, and row taps go to
 * the OnItemClickListener. The edit and detail actions start activities with the contract id. The
 * void action confirms in a dialog, then sends a disable request whose success asks the
 * OnRefreshListener to reload. setDatas appends pages to the held list and redraws.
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
import com.privovik.sts.function.approval.FiveCodeContractAddActivity;
import com.privovik.sts.function.approval.FiveCodeContractDetailActivity;
import com.privovik.sts.function.approval.been.FiveCodeListData;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.OnRefreshListener;
import com.privovik.sts.utils.ToastUtil;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * OA适配器
 *
 */
public class FiveCodeListAdapter extends RecyclerView.Adapter<FiveCodeListAdapter.OAViewHolder> {


    private Context context;
    /**
     * The constructor stores the caller's list itself, so appends made in setDatas also change
     * that list.
     */
    private ArrayList<FiveCodeListData> mFiveCodeList;
    /**
     * Asked to reload after a contract is voided successfully; when null, no reload happens.
     */
    private OnRefreshListener onRefreshListener;

    public FiveCodeListAdapter(Context context, ArrayList<FiveCodeListData> fiveCodeList) {
        this.context = context;
        this.mFiveCodeList = fiveCodeList;

    }

    /**
     * Receives taps on the whole row. The tap handler calls it directly, so set it with
     * setmListener before rows can be tapped.
     */
    private OnItemClickListener listener;

    public void setmListener(OnItemClickListener mListener) {
        this.listener = mListener;

    }


    @Override
    public OAViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.oa_managemet_adapter, parent, false);

        return new OAViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OAViewHolder holder, int position) {
        holder.bindDat(position);
    }

    @Override
    public int getItemCount() {
        return mFiveCodeList == null ? 0 : mFiveCodeList.size();
    }

    public class OAViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.oa_management_adapte_linear)
        LinearLayout mLinearLayout;
        @InjectView(R.id.oa_management_adapte_time)
        TextView mTime;

        @InjectView(R.id.visit_info_item_logo_img)
        ImageView img;
        @InjectView(R.id.visit_info_item_logo_tv)
        TextView logo;

        @InjectView(R.id.visit_info_item_point_name)
        TextView name;
        @InjectView(R.id.visit_info_item_job)
        TextView job;

        @InjectView(R.id.visit_info_item_text1)
        TextView mTextView;
        @InjectView(R.id.visit_info_item_text2)
        TextView mTextView2;

        @InjectView(R.id.visit_info_item_liner)
        LinearLayout mLinear;
        @InjectView(R.id.visit_info_item_text3)
        TextView mTextView3;
        @InjectView(R.id.visit_info_item_authentication_label_tv)
        TextView authenticationLabel;
        @InjectView(R.id.visit_info_item_sign_label_tv)
        TextView signLabel;


        public OAViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        /**
         * Holders are recycled, so the first steps restore every view's default. The action bar
         * and void text are hidden, the edit text is shown, and both labels are red with their
         * negative text.
         */
        public void bindDat(final int position) {
            mLinear.setVisibility(View.GONE);
            mTextView3.setVisibility(View.GONE);
            mTextView.setVisibility(View.VISIBLE);
            authenticationLabel.setVisibility(View.VISIBLE);
            authenticationLabel.setBackgroundResource(R.drawable.label_red_bg);
            authenticationLabel.setText("未认证");
            signLabel.setVisibility(View.VISIBLE);
            signLabel.setBackgroundResource(R.drawable.label_red_bg);
            signLabel.setText("未签署");
            // Any nonzero authentication_type counts as authenticated and turns the label blue;
            // only 0 leaves it red.
            if (mFiveCodeList.get(position).getAuthentication_type() != 0) {
                authenticationLabel.setText("已认证");
                authenticationLabel.setBackgroundResource(R.drawable.label_blue_bg);
            }

            // Only sign_status 2 counts as signed; every other value keeps the red label.
            if (mFiveCodeList.get(position).getSign_status() == 2) {
                signLabel.setText("已签署");
                signLabel.setBackgroundResource(R.drawable.label_blue_bg);
            }
            // Takes characters 5 to 9 of create_date, which for a "yyyy-MM-dd ..." string is the
            // "MM-dd" part. The string needs at least 10 characters or substring throws.
            String startTime = mFiveCodeList.get(position).getCreate_date().substring(5, 10);
            mTime.setText(startTime);
            name.setText(mFiveCodeList.get(position).getTitle());
            job.setText("类型（五码合同）");
            // These badge defaults stay only when wf_state is outside 1 to 4, because the switch
            // below overrides both for those states.
            img.setImageResource(R.drawable.round_red_bg);
            logo.setText("审核中");


            // 编辑
            mTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The edit screen is the add activity, and it gets the contract id under "id";
                    // the detail screen below gets it under "table_id".
                    Intent intent = new Intent(context, FiveCodeContractAddActivity.class);
                    intent.putExtra("id", mFiveCodeList.get(position).getId());
                    context.startActivity(intent);
                }
            });

            // 查看详情
            mTextView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, FiveCodeContractDetailActivity.class);
                    intent.putExtra("table_id", mFiveCodeList.get(position).getId());
                    context.startActivity(intent);
                }
            });

            // 作废
            mTextView3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The cast needs an Activity as the adapter's context. The confirm button
                    // sends the disable request, and the cancel button closes the dialog.
                    DialogUIUtils.showMdAlert((Activity) context, "提示", "是否作废该合同？", new DialogUIListener() {
                        @Override
                        public void onPositive() {
                            removeData(mFiveCodeList.get(position).getId());
                        }

                        @Override
                        public void onNegative() {
                            DialogUIUtils.dismiss();
                        }
                    }).show();
                }
            });

            // Approved (3) and rejected (4) contracts lose the edit action; every other state
            // shows it.
            if (mFiveCodeList.get(position).getWf_state() == 3 || mFiveCodeList.get(position).getWf_state() == 4) {// 通过的合同或者拒绝的合同，不能进行编辑
                mTextView.setVisibility(View.GONE);
            } else {
                mTextView.setVisibility(View.VISIBLE);
            }

            // Maps each workflow state to a badge text and colour: 1 is green, 2 and 4 are red,
            // and 3 is blue.
            switch (mFiveCodeList.get(position).getWf_state()) {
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
            // The checked flag on the item decides whether this row's action bar is shown.
            if (mFiveCodeList.get(position).isChecked()) {
                mLinear.setVisibility(View.VISIBLE);
            } else
                mLinear.setVisibility(View.GONE);


            mLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(view, position);
                }
            });
        }


        /**
         * Voids a contract by sending enable 0 with its id to the contract update call. A result
         * code of 1 means success: it triggers refreshData(null) and a toast. Any other code shows
         * the server's message. Errors and completion are not handled here.
         */
        private void removeData(long id) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("enable", 0);
            params.put("id", id);
            RetrofitService.updateOAContract(params).subscribe(RetrofitService.newSubscriber
                    (context, new ActionRequest<BaseModel>() {
                        @Override
                        public void onError(String errorMessage, int errorCode) {

                        }

                        @Override
                        public void finished() {

                        }

                        @Override
                        public void call(BaseModel baseModel) {
                            if (baseModel.getCode() == 1) {
                                if (onRefreshListener != null) {
                                    onRefreshListener.refreshData(null);
                                }
                                ToastUtil.show("操作成功！");
                            } else {
                                ToastUtil.show(baseModel.getMsg());
                            }
                        }
                    }, true));
        }
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }


    /**
     * Appends the given page to the held list and redraws, so 10 rows plus a page of 5 give 15.
     * Passing null replaces the list with a new empty one, which clears the rows. Returns the list
     * now held so the caller can keep using it.
     */
    public ArrayList<FiveCodeListData> setDatas(ArrayList<FiveCodeListData> fiveCodeList) {
        if (mFiveCodeList == null) {
            mFiveCodeList = new ArrayList<FiveCodeListData>();
        }
        if (fiveCodeList == null) {
            mFiveCodeList = new ArrayList<FiveCodeListData>();
        } else {
            mFiveCodeList.addAll(fiveCodeList);
        }
        notifyDataSetChanged();
        return mFiveCodeList;
    }
}
