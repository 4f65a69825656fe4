/*
 * Lists ActivityCreateType entries as cost-type tiles: checked entries get a blue name and a
 * colored icon, the rest stay gray. MyViewHolder.bindData first resets a tile to the gray look and
 * then applies the checked look if the entry is checked. Taps and long presses on the tile pass
 * the position to the OnItemClickListener when one is set.
 */
package com.privovik.sts.function.activity.adapter;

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
import com.privovik.sts.function.activity.bean.ActivityCreateType;

import java.util.ArrayList;

public class ActivityTypeCostAdapter extends RecyclerView.Adapter<ActivityTypeCostAdapter.MyViewHolder> {

	private Context context;
	private ArrayList<ActivityCreateType> mData;

	public ActivityTypeCostAdapter(Context context, ArrayList<ActivityCreateType> mData) {
		this.context = context;
		this.mData = mData;
	}


	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.competitor_item_layout, parent, false);
		MyViewHolder viewHolder = new MyViewHolder(view);
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(final MyViewHolder holder, final int position) {
		holder.bindData(position);
	}

	@Override
	public int getItemCount() {
		return mData == null ? 0 : mData.size();
	}


	private OnItemClickListener onItemClickListener;

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;

	}

	class MyViewHolder extends RecyclerView.ViewHolder {
		@InjectView(R.id.item_product_img)
		ImageView img;
		@InjectView(R.id.item_product_name)
		TextView productName;
		@InjectView(R.id.item_product_numb)
		TextView numb;
		@InjectView(R.id.product_item_ll)
		LinearLayout item;


		public MyViewHolder(View itemView) {
			super(itemView);
			ButterKnife.inject(this, itemView);
		}


		public void bindData(final int position) {

			// Recycled holders may still carry the checked look from another row, so the gray icon
			// and text colors are restored before the data is read.
			img.setImageResource(R.mipmap.activity_cost_gray);
			productName.setTextColor(Color.parseColor("#484848"));
			numb.setTextColor(Color.parseColor("#484848"));
			// numb is hidden on every bind and never given text here.
			numb.setVisibility(View.GONE);
			ActivityCreateType data = mData.get(position);

			if(data.isChecked()){
				productName.setTextColor(Color.parseColor("#3487c9"));
				img.setImageResource(R.mipmap.activity_cost_new);
			}
			productName.setText(data.getCost_name());
			item.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (onItemClickListener != null) {
						onItemClickListener.onItemClick(view, position);
					}
				}
			});
			item.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View view) {
					if (onItemClickListener != null) {
						onItemClickListener.onItemLongClick(view, position);
					}
					// Returning false leaves the long press unconsumed, so the view can still run
					// its click listener when the touch ends. A single long press may therefore
					// reach both onItemLongClick and onItemClick.
					return false;
				}
			});

		}
	}
}
