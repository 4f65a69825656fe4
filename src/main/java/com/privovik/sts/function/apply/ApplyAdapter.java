/*
 * Shows a list of ApplyBean entries in a RecyclerView, one row with an icon and a name per entry.
 * Taps on a row's layout go to an optional listener with the row's current position.
 */
package com.privovik.sts.function.apply;

import android.content.Context;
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

import java.util.ArrayList;

public class ApplyAdapter extends RecyclerView.Adapter<ApplyAdapter.MyViewHolder> {

	private Context mContext;
	private ArrayList<ApplyBean> mData;
	private LayoutInflater mInflater;
	private OnItemClickListener mListener;

	public ApplyAdapter(Context mContext, ArrayList<ApplyBean> mData) {
		this.mContext = mContext;
		this.mData = mData;
		mInflater = LayoutInflater.from(mContext);
	}

	@Override public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new MyViewHolder(mInflater.inflate(R.layout.i_apply, parent, false));
	}

	/**
	 * A click listener is attached only if one was set before this row was bound. The position is
	 * read when the tap happens, so it stays correct after rows move.
	 */
	@Override public void onBindViewHolder(final ApplyAdapter.MyViewHolder holder, int position) {
		if (mData != null) {
			ApplyBean bean = mData.get(position);
			holder.mIcon.setImageResource(bean.getIcon());
			holder.mName.setText(bean.getName());
			if (mListener != null) {
				holder.mLL.setOnClickListener(new View.OnClickListener() {
					@Override public void onClick(View v) {
						int pos = holder.getAdapterPosition();
						mListener.onItemClick(holder.itemView, pos);
					}
				});
			}
		}
	}

	@Override public int getItemCount() {
		return mData.size();
	}

	/**
	 * Rows already bound keep their old state; the listener applies to rows bound later.
	 */
	void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
		this.mListener = mOnItemClickListener;
	}

	class MyViewHolder extends RecyclerView.ViewHolder {
		@InjectView(R.id.i_apply_icon) ImageView mIcon;
		@InjectView(R.id.i_apply_name) TextView mName;
		@InjectView(R.id.i_apply_ll) LinearLayout mLL;

		MyViewHolder(View itemView) {
			super(itemView);
			// Fills the three row views through the generated injector.
			ButterKnife.inject(this, itemView);
		}
	}
}
