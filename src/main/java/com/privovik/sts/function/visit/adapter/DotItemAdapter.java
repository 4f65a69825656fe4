/*
 * Lists visit points, each showing its address, name, a radio button reflecting the Dot's checked
 * flag, and how long since it was last visited. Rows never change the checked flag themselves: a
 * click only passes the view and position to the item listener. setData appends to the held list
 * rather than replacing it, except that a null argument empties it.
 */
package com.privovik.sts.function.visit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.visit.bean.Dot;

import java.util.ArrayList;

/**
 * 拜访点选择列表的adapter
 */
public class DotItemAdapter extends RecyclerView.Adapter<DotItemAdapter.MyViewHolder> {

    private Context context;
    /**
     * Set once in the constructor; when false, every row swaps the radio button's drawable for
     * R.drawable.visit_checked_bg.
     */
    private boolean isSingle;
    private ArrayList<Dot> mData;

    public DotItemAdapter(Context context, ArrayList<Dot> data, boolean isSingle) {
        this.isSingle = isSingle;
        this.mData = data;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.dot_select_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public void setItemClickListener(OnItemClickListener context) {
        this.itemClickListener = context;
    }

    private OnItemClickListener itemClickListener;

    class MyViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.item_dot_location_tv)
        TextView location;
        @InjectView(R.id.item_dot_name_tv)
        TextView name;
        @InjectView(R.id.item_checked_rb)
        RadioButton rb;
        @InjectView(R.id.item_visit_time_tv)
        TextView time;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bindData(final int position) {
            final Dot data = mData.get(position);
            // Cleared first so a recycled row does not keep the previous point's check.
            rb.setChecked(false);
            if (!isSingle) {
                rb.setButtonDrawable(R.drawable.visit_checked_bg);
            }
            if (data.isChecked()) {
                rb.setChecked(true);
            }
            location.setText(" " + data.getAddress());
            name.setText(data.getPoint_name());
            // A null or empty diffDate is shown as never visited. Otherwise the value is shown as
            // a day count, so "3" becomes "3天未拜访".
            if (TextUtils.isEmpty(data.getDiffDate())) {
                time.setText("从未拜访");
            } else {
                time.setText(data.getDiffDate() + "天未拜访");
            }


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null){
                        itemClickListener.onItemClick(v, position);
                    }
                }
            });
        }
    }

    /**
     * Appends data to the current list, notifies the view, and returns the adapter's own list, so
     * later changes to it change the rows. A null current list is created first so the append
     * works. A null argument instead swaps in a new empty list, which clears every row.
     */
    public ArrayList<Dot> setData(ArrayList<Dot> data) {
        if (mData == null) {
            mData = new ArrayList<>();
        }
        if (data == null) {
            mData = new ArrayList<>();
        } else {
            mData.addAll(data);
        }
        notifyDataSetChanged();
        return mData;
    }
}
