/*
 * Lists ActivityProduct items in a RecyclerView, one row each with an icon and a name, and
 * highlights the items whose checked flag is 1. Each row reuses the shared competitor_item_layout
 * with its count view hidden, and MyViewHolder styles it in bindData from the adapter's list. Taps
 * and long presses go with the row position to an OnItemClickListener set through
 * setOnItemListener. The adapter never notifies itself when data changes, so the caller must do
 * it.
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
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.visit.bean.ActivityProduct;

import java.util.ArrayList;

public class ActivityProductAdapter extends RecyclerView.Adapter<ActivityProductAdapter.MyViewHolder> {

    private Context context;
    /**
     * The caller's list is held by reference, so the caller's changes appear after a notify call.
     * A null list shows no rows.
     */
    private ArrayList<ActivityProduct> mData;
    private OnItemClickListener onItemClickListener;


    public ActivityProductAdapter(Context context, ArrayList<ActivityProduct> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public ActivityProductAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, because RecyclerView adds the row to parent itself.
        return new ActivityProductAdapter.MyViewHolder(
                LayoutInflater.from(context).inflate(R.layout.competitor_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ActivityProductAdapter.MyViewHolder holder, final int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public void setOnItemListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The class is not static, so holders read the adapter's current mData and listener on every
     * bind.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.item_product_img)
        ImageView img;
        @InjectView(R.id.item_product_numb)
        TextView numb;
        @InjectView(R.id.item_product_name)
        TextView productName;
        @InjectView(R.id.product_item_ll)
        LinearLayout item;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }

        public void bindData(final int position) {
            // The default style is restored first on every bind because recycled holders may still
            // show a previous checked row.
            img.setImageResource(R.mipmap.product);
            productName.setTextColor(Color.parseColor("#484848"));
            numb.setTextColor(Color.parseColor("#484848"));
            // The count view is hidden on every bind and nothing here shows it again, so rows
            // display only the icon and the name.
            numb.setVisibility(View.GONE);
            final ActivityProduct data = mData.get(position);
            // The checked state is an int here. Only exactly 1 highlights the row, and 0 or any
            // other value keeps the default style.
            if (data.getIsChecked() == 1) {
                productName.setTextColor(Color.parseColor("#3487c9"));
                numb.setTextColor(Color.parseColor("#3487c9"));
                img.setImageResource(R.mipmap.product_interactive);
            }
            productName.setText(data.getValue());
            // The listener reports the position captured at this bind and is skipped when no
            // listener has been set.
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
                    // false leaves the long press unconsumed, so the tap handler also runs when
                    // the finger lifts.
                    return false;
                }
            });
        }
    }
}
