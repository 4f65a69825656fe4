/*
 * Shows a list of DisplayProduct rows, each with a product name and an editable count, followed by
 * one extra "more" entry after the last product. Each holder's bindData compares its position with
 * the list size to decide which kind of row it shows. Clicks, long clicks and count edits go to
 * three separate listeners that the caller sets after construction. The adapter keeps the caller's
 * list itself rather than a copy of it.
 */
package com.privovik.sts.function.visit.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.visit.bean.DisplayProduct;
import com.privovik.sts.utils.OnTextChangedListener;

import java.util.ArrayList;

public class DisplayProductAdapter extends RecyclerView.Adapter<DisplayProductAdapter.MyViewHolder> {

	/**
	 * May be null, in which case the adapter shows only the trailing "more" entry.
	 */
	private ArrayList<DisplayProduct> mData;
	private Context context;
	private OnItemClickListener onItemClickListener;
	private OnItemClickListener onMoreClickListener;
	private OnTextChangedListener onTextChangedListener;

	public DisplayProductAdapter(Context context, ArrayList<DisplayProduct> mData) {
		this.context = context;
		this.mData = mData;
	}

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new MyViewHolder(
				LayoutInflater.from(context).inflate(R.layout.visit_product_and_input_item_layout, parent, false));
	}

	@Override
	public void onBindViewHolder(MyViewHolder holder, int position) {
		holder.bindData(position);
	}

	@Override
	public int getItemCount() {
		// One row is added for the trailing entry: three products give 4 rows, and a null list
		// still gives 1.
		return mData != null ? mData.size() + 1 : 1;
	}

	public void setListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	public void setOnMoreClickListener(OnItemClickListener onMoreClickListener){
		this.onMoreClickListener = onMoreClickListener;
	}

	public void setOnTextChangedListener(OnTextChangedListener onTextChangedListener) {
		this.onTextChangedListener = onTextChangedListener;
	}

	class MyViewHolder extends RecyclerView.ViewHolder {

		@InjectView(R.id.product_item_ll)
		LinearLayout item;
		@InjectView(R.id.product_item_more_rl)
		RelativeLayout more;

		@InjectView(R.id.item_product_numb)
		EditText numb;
		@InjectView(R.id.item_product_name)
		TextView productName;
		/**
		 * The watcher attached on the previous bind of this holder, kept so it can be detached
		 * before the count text is rewritten.
		 */
		private TextWatcher watcher;

		public MyViewHolder(View itemView) {
			super(itemView);
			ButterKnife.inject(this, itemView);
		}

		public void bindData(final int position) {
			// Both layers are reset first because a recycled holder may last have shown the other
			// kind of row.
			item.setVisibility(View.VISIBLE);
			more.setVisibility(View.INVISIBLE);
			// 最后一项为“更多”入口
			if (mData == null || position == mData.size()){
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
			}else{
				// The color is reset before the check test so a recycled row does not keep the
				// checked color of an earlier product.
				numb.setTextColor(Color.parseColor("#484848"));
				DisplayProduct data = mData.get(position);
				if(data.isChecked()){
					numb.setTextColor(Color.parseColor("#3487c9"));
				}
				productName.setText(data.getProduct_name());
				// Detached before setText so that filling in the count does not fire the old
				// watcher and report a change under the previously bound position.
				if (watcher != null) numb.removeTextChangedListener(watcher);
				numb.setText("" + data.getDisplay_count());
				item.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (onItemClickListener != null) {
							onItemClickListener.onItemClick(v, position);
						}
					}
				});

				watcher = new TextWatcher() {
					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {

					}

					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {

					}

					@Override
					public void afterTextChanged(Editable s) {
						// Passes the raw text, which may be empty or not a number; any parsing is
						// up to the listener.
						if (onTextChangedListener != null) {
							onTextChangedListener.TextChanged(position, s.toString());
						}

					}
				};
				numb.addTextChangedListener(watcher);

				item.setOnLongClickListener(new View.OnLongClickListener() {
					@Override
					public boolean onLongClick(View v) {
						if (onItemClickListener != null) {
							onItemClickListener.onItemLongClick(v, position);
						}
						// Returning false leaves the long click unconsumed.
						return false;
					}
				});

			}

		}
	}
}
