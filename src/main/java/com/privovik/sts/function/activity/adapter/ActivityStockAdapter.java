/*
 * Lists StockData rows, each with a product name, two movement counts and a remaining amount. The
 * isUser flag set at construction decides whether a row reads as a user's stock (received and used
 * in execution, user stock remaining) or an organization's (allocated and received, org stock
 * remaining). onCreateViewHolder inflates the rows and MyViewHolder.bindData fills them. Taps go
 * to the OnItemClickListener if one is set.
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

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.activity.bean.StockData;

import java.util.ArrayList;

public class ActivityStockAdapter extends RecyclerView.Adapter<ActivityStockAdapter.MyViewHolder> {

    private Context context;
    private ArrayList<StockData> mData;
    /**
     * When true, labels and the remaining count come from the user side; when false, from the
     * organization side.
     */
    private boolean isUser;

    public ActivityStockAdapter(Context context, ArrayList<StockData> mData, boolean isUser) {
        this.context = context;
        this.mData = mData;
        this.isUser = isUser;
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    /**
     * Appends to the held list. Null swaps in a new empty list instead of clearing, so a list
     * returned earlier keeps its old rows while the adapter shows none.
     */
    public ArrayList<StockData> setmData(ArrayList<StockData> data){
        if(mData==null){
            mData=new ArrayList<>();
        }
        if(data==null){
            mData=new ArrayList<>();
        }else{
            mData.addAll(data);
        }
        notifyDataSetChanged();
        return mData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.organization_stock_item_layout, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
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

        @InjectView(R.id.organization_stock_item_product_name_tv)
        TextView productName;
        @InjectView(R.id.organization_stock_info_tv)
        TextView stockInfo;
        @InjectView(R.id.organization_stock_surplus_tv)
        TextView surplus;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bindData(final int position) {
            StockData data = mData.get(position);
            productName.setText(data.getProduct_name());
            // Both branches print allocation_num and then receive_num; only the labels change with
            // isUser.
            if (isUser)
                stockInfo.setText("物料领用：" + data.getAllocation_num() + "\n执行使用：" + data.getReceive_num());
            else
                stockInfo.setText("物料调拨：" + data.getAllocation_num() + "\n物料领用：" + data.getReceive_num());
            // Appending "" turns the number into text, so setText receives a string rather than an
            // int that it would treat as a resource id.
            if (isUser)
                surplus.setText(data.getUser_stock_num() + "");
            else
                surplus.setText(data.getOrg_stock_num() + "");

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(view, position);
                    }
                }
            });
        }
    }
}
