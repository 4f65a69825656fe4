/*
 * Shows one editable row per ActivityInfoItemData, so the user can enter how much of each activity
 * item to request. Each item is one of three kinds: a product, a promotion, or an activity cost.
 * Products and promotions take a whole count, and a cost takes a decimal amount. Each entry is
 * checked against the item's balance. Accepted values are written straight back into the item
 * object held in the shared list. After each edit the hosting ActivityApplyAddActivity is told to
 * refresh through refreshView. Each bind attaches a fresh TextWatcher to the row's EditText after
 * detaching the previous one.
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
import com.privovik.sts.function.activity.ActivityApplyAddActivity;
import com.privovik.sts.function.activity.bean.ActivityInfoItemData;
import com.privovik.sts.utils.ToastUtil;

import java.util.ArrayList;

public class ActivityApplyContentAdapter extends RecyclerView.Adapter<ActivityApplyContentAdapter.MyViewHolder> {

    private Context context;
    /**
     * This is the caller's list, not a copy. The watchers change its items in place, so the caller
     * sees the entered counts and amounts without any callback.
     */
    private ArrayList<ActivityInfoItemData> mData;

    public ActivityApplyContentAdapter(Context context, ArrayList<ActivityInfoItemData> list) {
        this.context = context;
        this.mData = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder viewHolder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_apply_content_item_layout, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        // A null list shows an empty RecyclerView instead of throwing.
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
        TextView stockHintTv;

        /**
         * Holds the last accepted text of a cost row. The decimal branch restores it when an entry
         * is rejected.
         */
        private String num;

        /**
         * Kept so the next bind of this recycled holder can detach it. Otherwise typing would also
         * update the item this row showed before.
         */
        private TextWatcher watcher;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bindData(int position) {
            final ActivityInfoItemData data = mData.get(position);
            // The watcher must be removed before the setText calls below. If it were still
            // attached, loading the new item's value would fire it against the old item.
            if (watcher != null) {
                typeNum.removeTextChangedListener(watcher);
            }
            img.setImageResource(R.mipmap.product_activity_content);
            // The divider and stock hint are reset on every bind because recycled rows keep
            // whatever the previous item set. Only the last row hides its bottom divider.
            bottomLineV.setVisibility(View.VISIBLE);
            stockHintTv.setVisibility(View.GONE);
            if (position == mData.size() - 1) {
                bottomLineV.setVisibility(View.GONE);
            }
            // A positive product_id wins over promotion_id, and an item with neither is treated as
            // a cost row. The watcher below uses the same test to choose integer or decimal
            // handling.
            if (data.getProduct_id() > 0) {
                typeNum.setInputType(InputType.TYPE_CLASS_NUMBER);
                typeName.setText(App.getDictionaryItem("market_activity_item_type", data.getActivity_item_type()).getValue() + "-" + data.getProduct_name());
                img.setImageResource(R.mipmap.product_activity_content);
                // The int cast truncates the balance for display, so 12.7 shows as 12.
                hintTv.setText("可用：" + ((int) data.getBalance()));
            } else if (data.getPromotion_id() > 0) {
                typeNum.setInputType(InputType.TYPE_CLASS_NUMBER);
                typeName.setText(App.getDictionaryItem("market_activity_item_type", data.getActivity_item_type()).getValue() + "-" + data.getPromotion_name());
                if (data.getActivity_item_type() == 9) {
                    img.setImageResource(R.mipmap.other_gray);
                } else {
                    img.setImageResource(R.mipmap.product_activity_content);
                }
                hintTv.setText("可用：" + (int) (data.getBalance()));
            } else {
                stockHintTv.setVisibility(View.GONE);
                typeNum.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                img.setImageResource(R.mipmap.activity_cost_create);
                typeName.setText("活动费用-" + App.getDictionaryItem("apply_purpose", data.getCost_type()).getValue());
                // Cost rows show the raw double, so a balance of 12.5 stays 12.5.
                hintTv.setText("可用：" + data.getBalance());
            }

            // Count takes precedence over amount. The field is cleared when both are zero.
            if (data.getActivity_apply_count() > 0) {
                typeNum.setText("" + data.getActivity_apply_count());
            } else if (data.getActivity_apply_amount() > 0.00) {
                typeNum.setText("" + data.getActivity_apply_amount());
            } else {
                typeNum.setText("");
            }
            // Seeds num with the value just loaded, so the first rejected cost entry has a value
            // to fall back to.
            num = typeNum.getText().toString();
            watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (data.getProduct_id() > 0 || data.getPromotion_id() > 0) {
                        if (TextUtils.isEmpty(editable.toString())) {
                            data.setActivity_apply_count(0);
                        } else {
                            int result;
                            try {
                                // Text too long for an int, such as "99999999999", becomes
                                // Integer.MAX_VALUE. The balance check below then rejects it
                                // instead of letting it crash.
                                result = Integer.valueOf(editable.toString());
                            } catch (NumberFormatException e) {
                                result = Integer.MAX_VALUE;
                            }
                            // An entry over the balance (or too long for an int) is rejected by
                            // restoring the stored count and moving the cursor to the end. The
                            // setText call runs this listener again with the old value.
                            if (result > data.getBalance()) {
                                ToastUtil.show("数量不能大于可用数量");
                                typeNum.setText("" + data.getActivity_apply_count());
                                typeNum.setSelection(typeNum.getText().toString().length());
                                return;
                            }
                            data.setActivity_apply_count(result);
                        }
                        // Splits the count into a part taken from managed stock and a part the
                        // company ships. For example, a count of 10 with a stock of 4 gives s=4
                        // and c=6. A count of 3 with a stock of 4 gives s=3 and c=0. When s is 0
                        // the hint is hidden.
                        int c = data.getActivity_apply_count() - data.getStock_num();
                        if (c < 0) {
                            c = 0;
                        }
                        int s = data.getStock_num();
                        if (s > data.getActivity_apply_count()) {
                            s = data.getActivity_apply_count();
                        }
                        if (s > 0) {
                            stockHintTv.setVisibility(View.VISIBLE);
                            stockHintTv.setText("扣除代管库存：" + s + "　公司发货：" + c);
                        } else {
                            stockHintTv.setVisibility(View.GONE);
                        }
                    } else {
                        // Clearing the field resets num to empty and the amount to 0. The next
                        // rejected entry then restores an empty field.
                        if (TextUtils.isEmpty(editable.toString())) {
                            num = "";
                            data.setActivity_apply_amount(0.00);
                        } else if (editable.toString().length() - editable.toString().replace(".", "").length() > 1) {
                            typeNum.setText(num);
                        } else if (editable.toString().indexOf(".") == 0) {
                            num = "0" + editable.toString();
                            typeNum.setText(num);
                        } else {
                            double result = Double.valueOf(editable.toString());
                            if (result > data.getBalance()) {
                                ToastUtil.show("金额不能大于可用金额");
                                typeNum.setText(num);
                                typeNum.setSelection(num.length());
                                return;
                            }
                            // num is rebuilt from the parsed double, so an entry of "5." is
                            // remembered as "5.0" while the field keeps showing "5.".
                            num = "" + result;
                            data.setActivity_apply_amount(result);
                        }
                    }
                    ((ActivityApplyAddActivity) context).refreshView();
                }
            };
            typeNum.addTextChangedListener(watcher);
        }
    }
}
