/*
 * Builds one table row view per item: the item's toStringArray() gives the cell texts, which are
 * laid out side by side in a horizontal LinearLayout with 1px dividers between them. That row is
 * wrapped in a vertical layout that adds a full-width divider line underneath. The weights passed
 * to the constructor size the cells, and a weight of 0 hides its column. Cell taps go to
 * onTableClickListener with row and column, a long press on the row goes to
 * onTableLongClickListener, and notifyDataSetChanged rebuilds tableView's list before the normal
 * notification.
 */
package com.privovik.sts.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.privovik.commonlibrary.utils.DensityUtil;
import com.privovik.sts.R;
import com.privovik.sts.function.apply_reiming.model.ApplyItem;
import com.privovik.sts.input.TableAdapter;
import com.privovik.sts.input.TableDisplay;

import java.util.ArrayList;

/**
 * 表格展现适配器
 */
public class ActivityInfoAdapter extends TableAdapter{
	/**
	 * Receives the row index on a long press; it may stay null, and the long press is still
	 * consumed.
	 */
	OnTableLongClickListener onTableLongClickListener;
	LayoutInflater inflater;
	/**
	 * While true, cell taps never reach onTableClickListener, even when one is set.
	 */
	boolean disableClick = false;

	/**
	 * 表格展现适配器
	 * @param displays 展现的数据
	 */
	@SuppressWarnings("unchecked")
	public ActivityInfoAdapter(Context context, ArrayList<? extends TableDisplay> displays, int... weights) {
		super(context, displays);
		// Indexed by column in getView, so one weight per cell string is expected; for example,
		// {1, 2} gives the second column twice the first column's share of the leftover width.
		this.weights = weights;
		inflater = LayoutInflater.from(context);
	}
	
	public void setOnTableLongClickListener(OnTableLongClickListener onTableLongClickListener) {
		this.onTableLongClickListener = onTableLongClickListener;
	}
	
	/**
	 * Replaces the list without notifying, so call notifyDataSetChanged afterwards to redraw.
	 */
	public void setData(ArrayList<ApplyItem> displays) {
		this.displays = displays;
	}
	
	
	@Override
	public int getCount() {
		// A null list counts as zero rows.
		return displays==null?0:displays.size();
	}

	@Override
	public Object getItem(int position) {
		return displays.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int index, View convertView, ViewGroup parent) {
		// A fresh view tree is built on every call and convertView is never reused.
		LinearLayout layout_v = new LinearLayout(context);
		LinearLayout layout = new LinearLayout(context);
		String[] strs = displays.get(index).toStringArray();
		int padding = DensityUtil.dip2px(context, 5f);
		layout.removeAllViews();
		layout.setGravity(Gravity.CENTER);

		for (int i=0; i < strs.length; i++) {
			final int column = i;
			TextView textView = new TextView(context);
			
			// Each cell starts at a fixed 50px width, and its weight shares out the remaining
			// horizontal space.
			LayoutParams params = new LayoutParams(50, LayoutParams.WRAP_CONTENT);
			if (weights == null)
				params.weight = 1.0f;
			else
				params.weight = weights[i];
			
			textView.setLayoutParams(params);
			textView.setGravity(Gravity.CENTER);
			textView.setPadding(padding, padding, padding, padding);
			textView.setTextColor(Color.BLACK);
			textView.setText(strs[i]);
			layout.addView(textView);
			// A zero weight hides the cell and adds no divider after it. With weights {1, 0, 1},
			// column 0 gets a divider, column 1 is hidden with none, and column 2 is last, so the
			// row shows one divider.
			if (weights != null && weights[i] == 0) {
				textView.setVisibility(View.GONE);
			} else {
				if (i<strs.length-1) {
					View view = new View(context);
					LayoutParams lp = new LayoutParams(1, LayoutParams.MATCH_PARENT);
					view.setBackgroundColor(context.getResources().getColor(R.color.list_divider));
					view.setLayoutParams(lp);
					layout.addView(view);
				}
			}
			
			// column is a final copy of i, so each listener reports its own column.
			if (onTableClickListener != null) {
				textView.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						if(!disableClick){
							onTableClickListener.onTableClick(v, index, column);
						}
					}
				});
			}
		}

		
		//长按
		layout_v.setOnLongClickListener(new OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				if (onTableLongClickListener != null) {
					onTableLongClickListener.onTableLongClick(index);
				}
				// Returning true consumes the long press even when no listener is set.
				return true;
			}
		});
		
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		layout.setLayoutParams(params);
		
		layout_v.setOrientation(LinearLayout.VERTICAL);
		
		layout_v.addView(layout);
		
		//最下面的分割线
		int color=context.getResources().getColor(R.color.list_divider);
		LayoutParams params1 = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
		View line = new View(context);
		line.setBackgroundColor(color);
		line.setLayoutParams(params1);
		layout_v.addView(line);
		
		return layout_v;
	}
	
	
	@Override
	public void notifyDataSetChanged() {
		// The table view is rebuilt first; it is null until the adapter is attached, and in that
		// case only the base notification runs.
		if (tableView != null) tableView.buildList();
		super.notifyDataSetChanged();
	}
	
	/**
	 * update and remove delegate straight to tableView, which must already be set.
	 */
	public void update(int i) {
		tableView.update(i);
	}
	
	public void remove(int i) {
		tableView.remove(i);
	}

	/**
	 * 表格长按监听器
	 */
	public interface OnTableLongClickListener {
		public void onTableLongClick(int row);
	}
}
