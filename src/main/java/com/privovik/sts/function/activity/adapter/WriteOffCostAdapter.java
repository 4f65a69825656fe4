/*
 * Lists the activity's cost lines, showing each planned amount next to a field for the amount
 * actually spent, and keeps a running total in the host screen. Every edit writes the parsed
 * amount onto the bound item, sums the spent amount over the whole list and passes the sum to the
 * activity's setAllMoney. The context given must therefore be an ActivityWriteOffActivity, or the
 * first edit fails with ClassCastException.
 */
package com.privovik.sts.function.activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.function.activity.ActivityWriteOffActivity;
import com.privovik.sts.function.activity.bean.ActivityInfoItemData;

import java.util.ArrayList;

public class WriteOffCostAdapter extends RecyclerView.Adapter<WriteOffCostAdapter.MyViewHolder> {
    private Context context;
    private ArrayList<ActivityInfoItemData> mData;

    public WriteOffCostAdapter(Context context, ArrayList<ActivityInfoItemData> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.write_off_cost_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.write_off_cost_plan_money_tv)
        TextView planMoney;//计划金额
        @InjectView(R.id.write_off_cost_name_tv)
        TextView name;//费用名字
        @InjectView(R.id.write_off_cost_et)
        EditText editText;//实施金额
        @InjectView(R.id.write_off_cost_line_v)
        View line;//下划线
        /**
         * The watcher attached by the current bind, kept so the next bind can detach it.
         */
        private TextWatcher textWatcher;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bindData(final int position) {
            final ActivityInfoItemData data = mData.get(position);
            // Detach first so that the setText below does not count as an edit or push a new
            // total.
            if (textWatcher != null) {
                editText.removeTextChangedListener(textWatcher);
            }
            // The watcher reads the row index from this tag, so each edit goes to the item the
            // field is currently bound to.
            editText.setTag(position);
            line.setVisibility(View.VISIBLE);
            // Only the last row hides its underline.
            if (position == mData.size() - 1) {
                line.setVisibility(View.GONE);
            }

            planMoney.setText("计划：" + data.getMoney());
            // Shows the stored amount as text; a double of 0 appears as 0.0.
            editText.setText(data.getImplement_money() + "");
            name.setText("活动费用-" + App.getDictionaryItem("apply_purpose", data.getCost_type()).getValue());

            textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {

                    // Empty or unparseable text stores 0, so this row never keeps an old amount in
                    // the total.
                    if (TextUtils.isEmpty(editable)) {
                        mData.get((Integer) editText.getTag()).setImplement_money(0);
                    } else {
                        try {
                            mData.get((Integer) editText.getTag()).setImplement_money(Double.valueOf(editable.toString()));
                        } catch (NumberFormatException e) {
                            mData.get((Integer) editText.getTag()).setImplement_money(0);
                        }
                    }
                    // Sums every row, not just the edited one; rows at 100.0, 50.5 and 0 give
                    // 150.5.
                    double money = 0;
                    for (ActivityInfoItemData model : mData) {
                        money += model.getImplement_money();
                    }
                    ((ActivityWriteOffActivity) context).setAllMoney(money);
                }
            };
            editText.addTextChangedListener(textWatcher);

        }
    }
}
