/*
 * Lists display products with a trailing "more" cell and never shows more than eight cells. Every
 * cell is forced to 90dp wide. A product cell shows the name and display count, drawn in blue with
 * a different icon when the product is checked. The more cell reuses the same layout, hiding the
 * product part and showing the more part. Taps and long presses on a product go to
 * onItemClickListener with the position, and a tap on the more cell goes to onMoreClickListener.
 */
package com.privovik.sts.function.visit.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.visit.bean.DisplayProduct;
import com.privovik.sts.utils.DensityUtils;

import java.util.ArrayList;

public class SalesProductAdapter extends RecyclerView.Adapter<SalesProductAdapter.MyViewHolder> {

    private OnItemClickListener onItemClickListener;


    private OnItemClickListener onMoreClickListener;

    private Context context;

    private ArrayList<DisplayProduct> mData;


    public SalesProductAdapter(Context context, ArrayList<DisplayProduct> data) {
        this.context = context;
        this.mData = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.report_receipts_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        // A null list gives 1 cell, the more cell. Sizes 0 to 7 give size + 1, so 7 products make
        // 8 cells with the more cell at position 7. From 8 on the count stays 8: 8 products fill
        // all cells with no more cell, and 10 products show only the first 8.
        return mData != null ? mData.size() < 8 ? mData.size() + 1 : 8 : 1;
    }

    public void setOnItemListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnMoreClickListener(OnItemClickListener onMoreClickListener) {
        this.onMoreClickListener = onMoreClickListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.product_item_more_rl)
        RelativeLayout more;
        @InjectView(R.id.product_item_ll)
        LinearLayout item;

        @InjectView(R.id.item_product_img)
        ImageView img;

        @InjectView(R.id.item_product_numb)
        TextView numb;

        @InjectView(R.id.item_product_name)
        TextView productName;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bindData(final int position) {
            // The fixed 90dp width, converted to pixels, and wrapped height are set on every bind
            // and replace the layout params the inflated row came with.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(DensityUtils.dipTopx(context, 90), RelativeLayout.LayoutParams.WRAP_CONTENT);
            itemView.setLayoutParams(lp);
            item.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the hidden view's space in the layout, unlike GONE.
            more.setVisibility(View.INVISIBLE);
            // Position equal to the size is the more cell, reached only while fewer than eight
            // products exist; with a null list, position 0 is the more cell.
            if (mData == null || position == mData.size()) {
                more.setVisibility(View.VISIBLE);
                item.setVisibility(View.INVISIBLE);
                more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onMoreClickListener != null) {
                            onMoreClickListener.onItemClick(v, position);
                        }
                    }
                });
            } else {
                // Default icon and grey text are set before the checked test, so a recycled holder
                // that last showed a checked product does not stay highlighted.
                img.setImageResource(R.mipmap.product);
                productName.setTextColor(Color.parseColor("#484848"));
                numb.setTextColor(Color.parseColor("#484848"));
                DisplayProduct data = mData.get(position);
                if (data.isChecked()) {
                    productName.setTextColor(Color.parseColor("#3487c9"));
                    numb.setTextColor(Color.parseColor("#3487c9"));
                    img.setImageResource(R.mipmap.product_interactive);
                }
                productName.setText(data.getProduct_name());
                // Concatenating with "" hands setText a string, whatever the type of the count.
                numb.setText(data.getDisplay_count() + "");
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(v, position);
                        }
                    }
                });
                item.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemLongClick(v, position);
                        }
                        // Returning false leaves the long press unconsumed, so when the finger
                        // lifts the click listener also fires: a long press calls onItemLongClick
                        // and then onItemClick.
                        return false;
                    }
                });
            }
        }
    }
}
