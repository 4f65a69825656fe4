/*
 * Shows the reimbursement items of one application, one row per item. The apply_detial value picks
 * the kind of row: 1 is an activity cost, 2 is a product and 3 is a promotion. For each row,
 * bindData picks an icon and builds a title from a dictionary lookup. For goods rows it also shows
 * a hint with the applied count and the stock still held, which is applied minus reimbursed. The
 * number shows the final amount for cost rows and the reimbursed count for goods rows.
 * WriteOffInfoListAdapter creates one of these per record, passing a list it has already filtered.
 */
package com.privovik.sts.function.activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.function.apply_reiming.model.ApplyReimbursementItemModel;

import java.util.ArrayList;

public class WriteOffInfoContentAdapter extends RecyclerView.Adapter<WriteOffInfoContentAdapter.MyViewHolder> {

    private Context context;
    private ArrayList<ApplyReimbursementItemModel> mData;

    public WriteOffInfoContentAdapter(Context context, ArrayList<ApplyReimbursementItemModel> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.write_off_info_content_item_layout, parent,false));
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
        @InjectView(R.id.write_off_info_content_item_logo_img)
        ImageView logoImg;
        @InjectView(R.id.write_off_info_content_item_name_tv)
        TextView nameTv;
        @InjectView(R.id.write_off_info_content_item_hint_tv)
        TextView hintTv;
        @InjectView(R.id.write_off_info_content_item_num_tv)
        TextView numTv;

        /**
         * Holds the item from the latest bind; it is overwritten on every bindData call.
         */
        private ApplyReimbursementItemModel data;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bindData(final int position) {
            data = mData.get(position);
            // The default icon applies unless the item is a cost row or its activity item type is
            // 9. A cost row wins over type 9 because it is checked first.
            logoImg.setImageResource(R.mipmap.product_activity_content);
            String titleName = "";
            if (data.getApply_detial() == 1) {
                logoImg.setImageResource(R.mipmap.activity_cost_create);
            }else if (data.getActivity_item_type() == 9) {
                logoImg.setImageResource(R.mipmap.other_gray);
            }
            // If apply_detial is anything other than 1, 2 or 3, no case runs. The title is then
            // set to an empty string, and hintTv and numTv keep the text from the row this holder
            // showed before.
            switch (data.getApply_detial()) {
                case 1:
                    // Cost rows show the applied count and final amount without an int cast, so a
                    // fractional part, if any, appears as the value's default string form.
                    titleName = "活动费用-" + App.getDictionaryItem("apply_purpose", data.getApply_purpose()).getValue();
                    hintTv.setText("申请：" + data.getApply_count());
                    numTv.setText("" + data.getFinal_amount());
                    break;
                case 2:
                    titleName = App.getDictionaryItem("market_activity_item_type", data.getActivity_item_type()).getValue() + "-" + data.getProduct_name();
                    // The casts drop any fractional part. With an applied count of 10 and a
                    // reimbursed count of 4, the hint shows 10 applied and 6 in held stock, and
                    // the number shows 4.
                    hintTv.setText("申请：" + (int)data.getApply_count() + "　|　代管库存：" + (int)(data.getApply_count() - data.getReimbursement_count()));
                    numTv.setText("" + (int)data.getReimbursement_count());
                    break;
                case 3:
                    // Same layout as the product case, except that the promotion name replaces the
                    // product name in the title.
                    titleName = App.getDictionaryItem("market_activity_item_type", data.getActivity_item_type()).getValue() + "-" + data.getPromotion_name();
                    hintTv.setText("申请：" + (int)data.getApply_count() + "　|　代管库存：" + (int)(data.getApply_count() - data.getReimbursement_count()));
                    numTv.setText("" + (int)data.getReimbursement_count());
                    break;
            }
            nameTv.setText(titleName);
        }
    }
}
