/*
 * Lists shipment records in a RecyclerView. Each row shows the creator and time, a nested list of
 * its items, optional contact and address lines, a status or resend button and, when the record
 * has exception text, a tappable info panel. Screen-wide settings live on the adapter and are read
 * on every bindData call, so a setter affects only rows bound after it. A resend tap posts the
 * record through RetrofitService and, on success, asks the hosting SendOutGoodsInfoActivity to
 * reload.
 */
package com.privovik.sts.function.scan_out_stock.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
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
import com.privovik.sts.R;
import com.privovik.sts.function.scan_out_stock.SendOutGoodsInfoActivity;
import com.privovik.sts.function.scan_out_stock.bean.SendOutGoodsInfoData;
import com.privovik.sts.input.OnResultListener;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.DialogUtil;
import com.privovik.sts.utils.MyToast;
import com.privovik.sts.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SendOutGoodsListAdapter extends RecyclerView.Adapter<SendOutGoodsListAdapter.MyViewHolder> {
    private ArrayList<SendOutGoodsInfoData> mData;
    private Context context;
    /**
     * stockType picks the nested item adapter's mode, the visibility rules in bindData and the
     * table_type sent on resend.
     */
    private int stockType;
    /**
     * Sent as the id parameter of every resend request; sendId carries the individual record.
     */
    private long id;
    private String user_name;
    private String phone;
    private String address;
    private int outGoodsType;
    private int order_type;
    /**
     * When true, the action button is hidden on every row, which also means no resend tap is
     * possible.
     */
    private boolean isHideRestart = false;

    public SendOutGoodsListAdapter(Context context, ArrayList<SendOutGoodsInfoData> mData, int stockType, long id) {
        this.mData = mData;
        this.context = context;
        this.stockType = stockType;
        this.id = id;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder myViewHolder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.send_out_goods_item_layout, parent, false));
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(SendOutGoodsListAdapter.MyViewHolder holder, int position) {
        holder.bindData(position);

    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.send_out_goods_item_rv)
        RecyclerView mRv;
        @InjectView(R.id.send_out_goods_item_info_tv)
        TextView stockInfoTv;
        @InjectView(R.id.send_out_goods_item_btn_tv)
        TextView btnTv;
        @InjectView(R.id.send_out_goods_item_qianshou_tv)
        TextView qianshouTv;
        @InjectView(R.id.send_out_goods_item_info_customer_tv)
        TextView customerTv;
        @InjectView(R.id.send_out_goods_item_info_address_tv)
        TextView addressTv;
        @InjectView(R.id.send_out_goods_info_btn_ll)
        LinearLayout sendGoodsInfoLL;
        private SendOutGoodsProductAdapter adapter;
        private SendOutGoodsInfoData data;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }


        /**
         * The bound record is kept in data so the click handlers act on the record this holder
         * currently shows.
         */
        public void bindData(int position) {
            data = mData.get(position);
            // Builds the text that the info dialog shows and copies. Each "||" separator in the
            // exception becomes a line break, then an order-number line is appended. The result is
            // written onto the record object itself.
            if (!TextUtils.isEmpty(data.getSend_exception())) {
                data.setShowDetail(data.getSend_exception().replace("||", "\n") + "\n订单号：" + data.getCode());
            }

            // Holders are recycled between records, so views are reset first: the success label in
            // normal_btn_blue_color with no background, and the signing label, contact line and
            // address line hidden.
            btnTv.setTextColor(context.getResources().getColor(R.color.normal_btn_blue_color));
            btnTv.setBackground(null);
            btnTv.setText("发货成功");
            btnTv.setVisibility(View.VISIBLE);

            qianshouTv.setTextColor(context.getResources().getColor(R.color.normal_btn_blue_color));
            qianshouTv.setVisibility(View.GONE);
            customerTv.setVisibility(View.GONE);
            addressTv.setVisibility(View.GONE);
            sendGoodsInfoLL.setVisibility(View.VISIBLE);

            // The info panel is offered only when there is exception text to show.
            if (TextUtils.isEmpty(data.getSend_exception())) {
                sendGoodsInfoLL.setVisibility(View.GONE);
            } else {
                sendGoodsInfoLL.setVisibility(View.VISIBLE);
            }

            // A new layout manager and nested adapter are created on each bind, so the inner list
            // always holds this record's items with the current stockType.
            mRv.setLayoutManager(new LinearLayoutManager(context));
            adapter = new SendOutGoodsProductAdapter(context, data.getItems(), stockType);
            mRv.setAdapter(adapter);
            // Characters 0-9 and 11-15 of create_time are taken, so a value shaped like yyyy-MM-dd
            // HH:mm:ss shows as the date followed by hours and minutes. A non-empty value under 16
            // characters throws StringIndexOutOfBoundsException.
            stockInfoTv.setText(data.getUser_name() + "　" + (TextUtils.isEmpty(data.getCreate_time()) ? ""
                    : data.getCreate_time().substring(0, 10) + "　" + data.getCreate_time().substring(11, 16)));
            // Contact and address lines appear only for stockType 1 with outGoodsType 0, and they
            // use the adapter-level customer details rather than the record. The contact line
            // reads name———phone when both exist, either one alone when only one does, and the
            // none text when both are empty.
            if (stockType == 1 && outGoodsType == 0) {
                customerTv.setVisibility(View.VISIBLE);
                addressTv.setVisibility(View.VISIBLE);
                String customer = "联系人：";
                if (TextUtils.isEmpty(user_name) && TextUtils.isEmpty(phone)) {
                    customer = customer + "无";
                } else {
                    if (!TextUtils.isEmpty(user_name)) {
                        customer = customer + user_name;
                        if (!TextUtils.isEmpty(phone)) {
                            customer = customer + "———" + phone;
                        }
                    } else if (!TextUtils.isEmpty(phone)) {
                        customer = customer + phone;
                    }
                }
                customerTv.setText(customer);

                String address_text = "收货地址：";
                if (!TextUtils.isEmpty(address)) {
                    address_text = address_text + address;
                } else {
                    address_text = address_text + "无";
                }
                addressTv.setText(address_text);
            }
            if (isHideRestart) {
                btnTv.setVisibility(View.GONE);
            } else {
                // For order_type 10, the button switches to the red resend style when the SAP
                // number is empty or the exception text reports a posting failure; otherwise it
                // keeps the success label.
                if (order_type == 10) {
                    if (TextUtils.isEmpty(data.getSap_num()) || data.getSend_exception().indexOf("发货过账失败") != -1) {
                        //再次发货
                        btnTv.setTextColor(context.getResources().getColor(R.color.activity_apply_red_hint_color));
                        btnTv.setBackgroundResource(R.drawable.send_out_goods_red_btn_bg);
                        btnTv.setText("重新发货");
                    }
                    // With stockType 5, the separate signing label shows is_stock 1 as signed in
                    // blue and any other value as unsigned in red.
                    if (stockType == 5) {
                        qianshouTv.setVisibility(View.VISIBLE);
                        if (data.getIs_stock() == 1) {
                            qianshouTv.setText("已签收");
                            qianshouTv.setTextColor(context.getResources().getColor(R.color.normal_btn_blue_color));
                        } else {
                            qianshouTv.setText("未签收");
                            qianshouTv.setTextColor(context.getResources().getColor(R.color.normal_red_color));
                        }

                    }
                } else {
                    // Outside order_type 10, stock types 2 and 3 keep the success label, while the
                    // others turn the button into a signed or unsigned status.
                    if (stockType == 2 || stockType == 3) {

                    } else {
                        if (data.getIs_stock() == 1) {
                            btnTv.setText("已签收");
                            btnTv.setTextColor(context.getResources().getColor(R.color.normal_btn_blue_color));
                        } else {
                            btnTv.setText("未签收");
                            btnTv.setTextColor(context.getResources().getColor(R.color.normal_red_color));
                        }
                        btnTv.setBackground(null);
                    }
                    // Except for stockType 5, an empty SAP number, an empty sub number or a
                    // posting-failure message replaces that label with the red resend button.
                    if (stockType == 5) {

                    } else {
                        if (TextUtils.isEmpty(data.getSap_num()) || TextUtils.isEmpty(data.getSap_num_sub()) || data.getSend_exception().indexOf("发货过账失败") != -1) {
                            //再次发货
                            btnTv.setTextColor(context.getResources().getColor(R.color.activity_apply_red_hint_color));
                            btnTv.setBackgroundResource(R.drawable.send_out_goods_red_btn_bg);
                            btnTv.setText("重新发货");
                        }
                    }


                }
            }
        }

        /**
         * The button branch tests the same conditions that gave the button its resend style in
         * bindData, so tapping a success or signed label does nothing. Because && binds tighter
         * than ||, the test reads as A || (B && C).
         */
        @OnClick({R.id.send_out_goods_item_btn_tv, R.id.send_out_goods_info_btn_ll})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.send_out_goods_item_btn_tv:
                    if ((order_type == 10 && (TextUtils.isEmpty(data.getSap_num()) || (data.getSend_exception().indexOf("发货过账失败") != -1))) ||
                            ((TextUtils.isEmpty(data.getSap_num()) || TextUtils.isEmpty(data.getSap_num_sub())) || (data.getSend_exception().indexOf("发货过账失败") != -1)) &&
                                    (order_type != 10 && stockType != 5)) {
                        sendData();
                    }
                    break;
                case R.id.send_out_goods_info_btn_ll:
                    // Shows the prepared showDetail text. Confirming copies that same text to the
                    // system clipboard as plain text and shows a success toast.
                    DialogUtil.showDefaultTitleContentDialog(context, "确认并复制", "确定", "发货信息", data.getShowDetail(), new OnResultListener() {
                        @Override
                        public void onGetResult(Object result) {
                            //获取剪贴板管理器：
                            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                            // 创建普通字符型ClipData
                            ClipData mClipData = ClipData.newPlainText(null, data.getShowDetail());
                            // 将ClipData内容放到系统剪贴板里。
                            cm.setPrimaryClip(mClipData);
                            MyToast.showSuccess("复制成功");
                        }
                    });
                    break;
            }
        }

        /**
         * id is the adapter-level id, table_type is stockType except that 5 is sent as 1, and
         * sendId is the bound record's id.
         */
        private void sendData() {
            Map<String, Object> vs = new HashMap<>();
            vs.put("id", id);
            if (stockType == 5) {
                vs.put("table_type", 1);
            } else {
                vs.put("table_type", stockType);
            }
            vs.put("sendId", data.getId());
            RetrofitService.againSendStock(vs).subscribe(RetrofitService.newSubscriber(context, new ActionRequest<BaseModel>() {
                @Override
                public void onError(String errorMessage, int errorCode) {

                }

                @Override
                public void finished() {

                }


                @Override
                public void call(BaseModel baseModel) {
                    // Code 1 counts as success. The reload casts context, so the adapter must be
                    // created with a SendOutGoodsInfoActivity. Any other code shows the server
                    // message instead.
                    if (baseModel.getCode() == 1) {
                        ToastUtil.show("操作成功");
                        ((SendOutGoodsInfoActivity) context).bindData();
                    } else {
                        ToastUtil.show(baseModel.getMsg());
                    }
                }
            }, true));
        }
    }

    /**
     * outGoodsType is only compared with 0, together with stockType 1, to decide whether the
     * contact and address lines are shown.
     */
    public void setOutGoodsType(int outGoodsType) {
        this.outGoodsType = outGoodsType;
    }

    public void setCustomer(String user_name, String phone, String address) {
        this.user_name = user_name;
        this.phone = phone;
        this.address = address;
    }


    /**
     * order_type 10 selects the branch with the separate signing label and a resend rule that
     * ignores the sub number.
     */
    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public void setHideRestart(boolean hideRestart) {
        isHideRestart = hideRestart;
    }


}
