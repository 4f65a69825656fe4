/*
 * Lists activity types, each row holding a nested list of that type's products that have a count,
 * shown through a new ActivityCreateProductContentAdapter built on every bind. A row also shows an
 * icon chosen by activity_item_type and a memo taken from its first counted product. Clicks on the
 * row itself and clicks reported by the nested adapter both reach the single listener set through
 * setOnItemClickListener.
 */
package com.privovik.sts.function.activity.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.activity.bean.ActivityCreateType;
import com.privovik.sts.function.activity.bean.ActivityTypeProduct;

import java.util.ArrayList;

public class ActivityCreateProductAdapter extends RecyclerView.Adapter<ActivityCreateProductAdapter.MyViewHolder> {
    private Context context;
    private ArrayList<ActivityCreateType> mData;

    public ActivityCreateProductAdapter(Context context, ArrayList<ActivityCreateType> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_create_product_item_layout,parent,false));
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
        @InjectView(R.id.activity_create_img_iv)
        ImageView img;
        @InjectView(R.id.activity_create_product_name_rv)
        RecyclerView productRv;
        @InjectView(R.id.activity_create_product_line_v)
        View line;
        @InjectView(R.id.activity_create_memo_tv)
        TextView memoTv;

        /**
         * Replaced with a new adapter on each bind, so nothing from the previous item carries over
         * to the nested list.
         */
        private ActivityCreateProductContentAdapter adapter;
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this,itemView);
        }

        public void bindData(final int position){
            ActivityCreateType data = mData.get(position);
            // The icon and memo are reset before the checks because holders are recycled; type 9
            // takes the gray icon, as the promotion rows of ActivityApplyModifyContentAdapter do.
            img.setImageResource(R.mipmap.product_activity_content);
            memoTv.setVisibility(View.GONE);
            if (data.getActivity_item_type() == 9){
                img.setImageResource(R.mipmap.other_gray);
            }
            line.setVisibility(View.VISIBLE);
            if (position == mData.size() - 1){
                line.setVisibility(View.GONE);
            }

            // Built fresh on each bind; it stays empty when the item has no product list.
            ArrayList<ActivityTypeProduct> products = new ArrayList<>();

            if (data.getProducts() != null){
                // only products with a count are listed; the memo comes from the first of them
                boolean isFirst = true;
                for(ActivityTypeProduct product : data.getProducts()){
                    if (product.getCount() != 0){
                        products.add(product);
                        // With counts 0, 3 and 2, where the product counted 3 has an empty memo
                        // and the product counted 2 has one, both are listed but no memo is shown,
                        // because only the first counted product is checked.
                        if (isFirst){
                            isFirst = false;
                            if (!TextUtils.isEmpty(product.getMemo())){
                                memoTv.setText("备注：" + product.getMemo());
                                memoTv.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            } else {
                memoTv.setVisibility(View.GONE);
            }

            // The nested adapter receives the filtered list, the type's name and this row's
            // position.
            adapter = new ActivityCreateProductContentAdapter(context,products,data.getActivity_item_type_name(),position);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (onItemClickListener != null){
                        onItemClickListener.onItemClick(view,position);
                    }
                }

                @Override
                public void onItemLongClick(View view, int position) {

                }
            });
            // A new LinearLayoutManager is set on each bind along with the new adapter.
            productRv.setLayoutManager(new LinearLayoutManager(context));
            productRv.setAdapter(adapter);
            // The row's own click reports the position captured at this bind; the listener can
            // tell it from a nested click only by the view it receives.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null){
                        onItemClickListener.onItemClick(v,position);
                    }
                }
            });
        }
    }
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
