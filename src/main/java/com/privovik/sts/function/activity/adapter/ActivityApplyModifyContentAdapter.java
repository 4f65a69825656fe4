/*
 * Shows each ApplyItem of a list as a row whose editable field changes that item's requested
 * quantity or amount. bindData sorts an item into one of three kinds: a product (product_id above
 * zero), a promotion (promotion_id above zero), or otherwise an activity cost. The first two kinds
 * take whole counts and the cost kind takes a decimal amount. A TextWatcher writes each edit
 * straight back into the ApplyItem, recomputes the stock split for counted kinds and calls
 * refreshView on the host, so the context passed in must be an ActivityApplyModifyActivity.
 */
package com.privovik.sts.function.activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.function.activity.ActivityApplyModifyActivity;
import com.privovik.sts.function.apply_reiming.model.ApplyItem;

import java.util.ArrayList;

public class ActivityApplyModifyContentAdapter extends RecyclerView.Adapter<ActivityApplyModifyContentAdapter.MyViewHolder> {
    /**
     * The list reference is kept as given, so edits are written into the caller's own ApplyItem
     * objects, and positions index into it.
     */
    private ArrayList<ApplyItem> mData;
    private Context context;

    public ActivityApplyModifyContentAdapter(Context context, ArrayList<ApplyItem> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_apply_content_item_layout,parent,false));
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
        @InjectView(R.id.activity_apply_item_img)
        ImageView img;
        @InjectView(R.id.activity_apply_item_name_tv)
        TextView typeName;
        @InjectView(R.id.activity_apply_item_num_et)
        EditText typeNum;
        @InjectView(R.id.activity_apply_item_hint_tv)
        TextView hintTv;
        @InjectView(R.id.activity_apply_item_bottom_v)
        View bottomLineV;
        @InjectView(R.id.activity_apply_item_stock_hint_tv)
        TextView stockHint;
        private ApplyItem data;
        private String num;
        /**
         * The watcher attached at the last bind, removed before the next bind adds its own.
         */
        private TextWatcher watcher;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this,itemView);
        }

        public void bindData(int position){
            data = mData.get(position);
            // The icon, divider and stock hint are reset first because a recycled holder keeps
            // whatever the previous item set.
            img.setImageResource(R.mipmap.product_activity_content);
            bottomLineV.setVisibility(View.VISIBLE);
            stockHint.setVisibility(View.GONE);

            if (position == mData.size() - 1){
                bottomLineV.setVisibility(View.GONE);
            }

            // Product is tested before promotion, so an item with both ids is shown as a product;
            // the watcher uses the same two ids to choose between count and amount.
            if (data.getProduct_id() > 0){
                typeNum.setInputType(InputType.TYPE_CLASS_NUMBER);

                // The label is the dictionary value for the item's activity type, a dash and the
                // product name; the available figure is cut to a whole number.
                typeName.setText(App.getDictionaryItem("market_activity_item_type",data.getActivity_item_type()).getValue() + "-" + data.getProduct_name());
                img.setImageResource(R.mipmap.product_activity_content);
                hintTv.setText("可用：" + (int)data.getModifyNum());
            } else if (data.getPromotion_id() > 0){
                typeNum.setInputType(InputType.TYPE_CLASS_NUMBER);

                typeName.setText(App.getDictionaryItem("market_activity_item_type",data.getActivity_item_type()).getValue() + "-" + data.getPromotion_name());
                if (data.getActivity_item_type() == 9){
                    img.setImageResource(R.mipmap.other_gray);
                }else {
                    img.setImageResource(R.mipmap.product_activity_content);
                }
                hintTv.setText("可用：" + (int)data.getModifyNum());
            } else {
                stockHint.setVisibility(View.GONE);

                // Cost rows accept a decimal point and show the available figure unrounded.
                typeNum.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

                img.setImageResource(R.mipmap.activity_cost_create);
                typeName.setText("活动费用-" + App.getDictionaryItem("apply_purpose",data.getApply_purpose()).getValue());
                hintTv.setText("可用：" + data.getModifyNum());
            }

            // Splits apply_count into the part taken from managed stock, capped at apply_count,
            // and the company part, floored at zero: with apply_count 10 and stock_num 4 the hint
            // shows 4 and 6; with apply_count 3 and stock_num 4 it shows 3 and 0.
            int companyNum = (int) (data.getApply_count() - data.getStock_num());
            if (companyNum < 0){
                companyNum = 0;
            }
            int stockNum = data.getStock_num();
            if (stockNum > data.getApply_count()){
                stockNum = (int) data.getApply_count();
            }
            if (stockNum > 0){
                stockHint.setVisibility(View.VISIBLE);
                stockHint.setText("扣除代管库存：" + stockNum + "　公司发货：" + companyNum);
            } else {
                stockHint.setVisibility(View.GONE);
            }

            // The old watcher is removed before setText so that filling the field for this bind
            // does not fire it, which would write back into the item and call refreshView, and so
            // a recycled holder does not gather one watcher per bind.
            if (watcher != null){
                typeNum.removeTextChangedListener(watcher);
            }

            // A positive amount takes precedence over a count. When neither is positive, the
            // field is cleared.
            if (data.getApply_amount() > 0){
                typeNum.setText("" + data.getApply_amount());
            } else if(data.getApply_count() > 0){
                typeNum.setText("" + (int) data.getApply_count());
            } else {
                typeNum.setText("");
            }
            // Remembers the text just filled in; the cost branch of the watcher restores it when
            // an edit brings a second decimal point.
            num = typeNum.getText().toString();

            watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Counted kinds store a whole number in apply_count, with an empty field
                    // meaning zero.
                    if (data.getProduct_id() > 0 || data.getPromotion_id() > 0){
                        if (TextUtils.isEmpty(s.toString())){
                            data.setApply_count(0);
                        } else {
                            int count;
                            // Text that does not parse as an int, such as a value beyond the int
                            // range, is replaced with the current count, and the method returns
                            // before refreshView; that setText fires this watcher again with the
                            // restored text.
                            try {
                                count = Integer.valueOf(s.toString());
                            } catch (NumberFormatException e) {
                                typeNum.setText("" + (int) data.getApply_count());
                                return;
                            }
                            data.setApply_count(count);
                        }
                        // The same split as in bindData, recomputed from the new count so the hint
                        // follows the typing.
                        int companyNum = (int) data.getApply_count() - data.getStock_num();
                        if (companyNum < 0){
                            companyNum = 0;
                        }
                        int stockNum = data.getStock_num();
                        if (stockNum > data.getApply_count()){
                            stockNum = (int) data.getApply_count();
                        }
                        if (stockNum > 0){
                            stockHint.setText("扣除代管库存：" + stockNum + "　公司发货：" + companyNum);
                            stockHint.setVisibility(View.VISIBLE);
                        } else {
                            stockHint.setVisibility(View.GONE);
                        }

                    } else {
                        if (TextUtils.isEmpty(s.toString())){
                            num = "";
                            data.setApply_amount(0);
                        } else if (s.toString().length()-s.toString().replace(".", "").length()>1){
                            // more than one decimal point: restore the last valid text
                            typeNum.setText(num);
                        } else if(s.toString().indexOf(".") == 0){
                            // A leading point, as in ".5", is rewritten to "0.5"; that setText
                            // runs this watcher again, which then stores 0.5 through the last
                            // branch.
                            num = "0" + s.toString();
                            typeNum.setText(num);
                        } else {
                            double money = Double.valueOf(s.toString());

                            // num holds the double's text, so typing "12" keeps "12.0" as the
                            // value to roll back to.
                            num = "" + money;
                            data.setApply_amount(money);
                        }
                    }

                    ((ActivityApplyModifyActivity)context).refreshView();
                }
            };
            typeNum.addTextChangedListener(watcher);
        }
    }
}
