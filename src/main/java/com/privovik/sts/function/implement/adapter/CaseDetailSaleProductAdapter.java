/*
 * Read-only RecyclerView adapter that lists products with name, price and quantity. It keeps the
 * list reference and context it is given, and each bind looks up the item at the position and
 * writes its fields. The type field, set through setType, decides whether the quantity column
 * shows product_return or product_count.
 */
package com.privovik.sts.function.implement.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.R;
import com.privovik.sts.function.implement.bean.JudgeCaseItemData;
import com.privovik.sts.utils.StringUtil;

import java.util.ArrayList;

public class CaseDetailSaleProductAdapter extends RecyclerView.Adapter<CaseDetailSaleProductAdapter.MyViewHolder> {

    private ArrayList<JudgeCaseItemData> mData;
    private Context context;

    /**
     * Read at each bind, so changing it after rows are shown only affects rows bound later unless
     * the adapter is notified.
     */
    private int type = 0;       //1:显示product_return数量

    public CaseDetailSaleProductAdapter(Context context,ArrayList<JudgeCaseItemData> mData) {
        this.mData = mData;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.case_detail_sale_product_adapter_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int position) {
        // Delegates to the holder so all per-row logic lives in bindData.
        myViewHolder.bindData(position);
    }
    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before data arrives.
        return mData==null?0:mData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private JudgeCaseItemData data;

        @InjectView(R.id.case_detail_sale_item_name_tv)
        TextView nameTv;
        @InjectView(R.id.case_detail_sale_item_price_tv)
        TextView priceTv;
        @InjectView(R.id.case_detail_sale_item_numb_tv)
        TextView numbTv;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bindData(int position) {
            data = mData.get(position);
            nameTv.setText(data.getProduct_name());
            // Price and quantity are cleared first and written only when positive, so price 0
            // leaves priceTv empty.
            priceTv.setText("");
            if (data.getProduct_price()>0){
                priceTv.setText("￥"+ StringUtil.formatDouble(data.getProduct_price()));
            }
            numbTv.setText("");
            // With type 1, product_return 3 and product_count 5, the row shows x3. With type 0 the
            // same row shows x5. A zero or negative value leaves the cleared text empty.
            if (type==1){
                if (data.getProduct_return()>0){
                    numbTv.setText("x"+data.getProduct_return());
                }
            }else {
                if (data.getProduct_count()>0){
                    numbTv.setText("x"+data.getProduct_count());
                }
            }
        }
    }

    public void setType(int type) {
        this.type = type;
    }
}
