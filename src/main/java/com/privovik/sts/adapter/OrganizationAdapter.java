/*
 * Lists organizations with their name and area, reusing rows through a ViewHolder kept in each
 * view's tag. Taps are reported to an OnOrgClickListener with an action code: 0 for the row area
 * and 1 for the selection image. setData replaces the list without notifying.
 */
package com.privovik.sts.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privovik.sts.R;
import com.privovik.sts.model.OrganizationModel;

import java.util.ArrayList;

/**
 * 选择组织适配器
 * 
 */
@SuppressLint("InflateParams")
public class OrganizationAdapter extends BaseAdapter{

	ArrayList<OrganizationModel> organizations;
	LayoutInflater inflater;
	/**
	 * May stay null, in which case taps do nothing.
	 */
	OnOrgClickListener orgClickListener;
	
	public OrganizationAdapter(Context context,
			ArrayList<OrganizationModel> organizations) {
		inflater = LayoutInflater.from(context);
		this.organizations = organizations;
	}
	
	public void setOrgClickListener(OnOrgClickListener orgClickListener) {
		this.orgClickListener = orgClickListener;
	}
	
	@Override
	public int getCount() {
		// organizations must be non-null, since there is no null check here.
		return organizations.size();
	}

	@Override
	public Object getItem(int position) {
		return organizations.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.d_organization, null);
			holder = new ViewHolder();
			holder.txt_name = (TextView)convertView.findViewById(R.id.d_organization_txt_name);
			holder.txt_msg = (TextView)convertView.findViewById(R.id.d_organization_txt_msg);
			holder.btn_selected = (ImageView)convertView.findViewById(R.id.d_organization_btn_selected);
			holder.lyt_item=(LinearLayout)convertView.findViewById(R.id.d_organization_lyt_item);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder)convertView.getTag();
		}
		// org is captured per bind, and both listeners are replaced on every bind, so a recycled
		// row reports the item it currently shows.
		final OrganizationModel org = organizations.get(position);
		holder.txt_name.setText(org.getOrg_name());
		holder.txt_msg.setText(org.getArea_name());
		
		holder.btn_selected.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (orgClickListener != null) {
					orgClickListener.onOrgClicked(org, 1);
				}
			}
		});
		
		holder.lyt_item.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (orgClickListener != null) {
					orgClickListener.onOrgClicked(org, 0);
				}
			}
		});
		
		return convertView;
	}
	
	/**
	 * Call notifyDataSetChanged afterwards to redraw.
	 */
	public void setData(ArrayList<OrganizationModel> organizations) {
		this.organizations = organizations;
	}

	private class ViewHolder {
		TextView txt_name, txt_msg;
		ImageView btn_selected;
		LinearLayout lyt_item;
	}
	
	//选择组织点击事件监听器
	public interface OnOrgClickListener {
		public void onOrgClicked(OrganizationModel org, int action); //action 0-项目点击   1-按钮点击
	}

}
