/*
 * Shows read-only rows for the activity items of a write-off. Each row joins the item's type label
 * to its product or promotion name and shows the planned number and the implemented number. A
 * divider sits under every row except the last. No listener is attached, so nothing shown here
 * writes back into the items.
 */
package com.privovik.sts.function.activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.function.activity.bean.ActivityInfoItemData;

import java.util.ArrayList;

public class WriteOffProductAdapter extends RecyclerView.Adapter<WriteOffProductAdapter.MyViewHolder> {

    private Context context;
    /**
     * Held as given, not copied; a null list shows zero rows.
     */
    private ArrayList<ActivityInfoItemData> mData;

    public WriteOffProductAdapter(Context context, ArrayList<ActivityInfoItemData> data) {
        this.context = context;
        this.mData = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.write_off_product_item_layout,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
        myViewHolder.bindData(i);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        @InjectView(R.id.write_off_product_item_name_tv)
        TextView name;
        @InjectView(R.id.write_off_product_item_et)
        TextView editText;
        @InjectView(R.id.write_off_product_item_line_v)
        View line;
        @InjectView(R.id.write_off_product_item_plan_number_tv)
        TextView planNumber;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);

        }

        public void bindData(int position) {
            ActivityInfoItemData data = mData.get(position);
            // Made visible first, because a recycled holder last bound to the final row would
            // still have the divider set to GONE.
            line.setVisibility(View.VISIBLE);
            // Only the final row hides its divider; with 4 items, that is position 3.
            if (position == mData.size() - 1) {
                line.setVisibility(View.GONE);
            }
            String activity_name = App.getDictionaryItem("market_activity_item_type",data.getActivity_item_type()).getValue();

            // A positive product_id picks the product name; otherwise the promotion name is used,
            // even when both ids are 0.
            if (data.getProduct_id() > 0) {
                name.setText(activity_name + "-" +data.getProduct_name());
            } else {
                name.setText(activity_name + "-" +data.getPromotion_name());
            }
            planNumber.setText("计划：" + data.getNum());
            // Shown as plain text only; this value is never read back from the view.
            editText.setText(data.getImplement_product_num() + "");
        }
    }
}
