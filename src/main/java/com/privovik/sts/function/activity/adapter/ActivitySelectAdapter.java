/*
 * Shows ActivityInfoData records as rows. Each row is filled from the record's approval state
 * (wf_state) and execution state (implement_state), and only the action buttons that suit the
 * approval state are made visible. Button taps reach onViewClicked, which checks the state again
 * (and, for edits, the current user) before opening another screen with the record's id. Row taps
 * go to the OnItemClickListener set through setOnItemClickListener. setmData appends to the held
 * list and refreshes the whole list.
 */
package com.privovik.sts.function.activity.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.activity.ActivityApplyAddActivity;
import com.privovik.sts.function.activity.ActivityCreateActivity;
import com.privovik.sts.function.activity.ActivityInfoExamineActivity;
import com.privovik.sts.function.activity.ActivityManagementActivity;
import com.privovik.sts.function.activity.SelectApplyActivity;
import com.privovik.sts.function.activity.bean.ActivityInfoData;
import com.privovik.sts.utils.ToastUtil;

import java.util.ArrayList;

public class ActivitySelectAdapter extends RecyclerView.Adapter<ActivitySelectAdapter.MyViewHolder> {
	private Context context;
	/**
	 * The constructor keeps the caller's list reference, not a copy, so the caller and this
	 * adapter share one list.
	 */
	private ArrayList<ActivityInfoData> mData;
	public ActivitySelectAdapter(Context context, ArrayList<ActivityInfoData> mData) {
		this.context = context;
		this.mData = mData;
	}

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.activity_select_item_layout, parent, false);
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

	/**
	 * Appends rather than replaces: with 3 rows held and 2 passed in, 5 rows show. Passing null
	 * clears the same list in place. The return value is the adapter's own list, so edits to it
	 * change what is shown.
	 */
	public ArrayList<ActivityInfoData> setmData(ArrayList<ActivityInfoData> mData) {
		if (this.mData == null) {
			this.mData = new ArrayList<>();
		}
		if (mData == null) {
			this.mData.clear();
		} else {
			this.mData.addAll(mData);
		}
		notifyDataSetChanged();
		return this.mData;
	}
	private OnItemClickListener onItemClickListener;

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	class MyViewHolder extends RecyclerView.ViewHolder {

		@InjectView(R.id.activity_select_item_time_tv)
		TextView time;
		@InjectView(R.id.activity_select_item_icon_tv)
		TextView icon;
		@InjectView(R.id.activity_select_item_name_tv)
		TextView name;
		@InjectView(R.id.activity_select_item_content_tv)
		TextView content;
		@InjectView(R.id.activity_item_all_btn)
		LinearLayout allBtn;
		@InjectView(R.id.activity_select_item_label_tv)
		TextView labelTv;
		@InjectView(R.id.activity_item_implement_record_tv)
		TextView modifyTv;
		@InjectView(R.id.activity_item_modify_tv)
		TextView writeOffTv;
		@InjectView(R.id.activity_item_write_off_tv)
		TextView applyTv;


		public MyViewHolder(View itemView) {
			super(itemView);
			ButterKnife.inject(this, itemView);
		}

		private ActivityInfoData data;

		public void bindData(final int position) {
			data=mData.get(position);
			// Shows only the first 10 characters of create_time; a null value or one shorter than
			// 10 makes this line throw.
			time.setText(data.getCreate_time().substring(0,10));
			// Holders are recycled, so the label, the three action buttons and the icon background
			// are reset to defaults before the states below decide them.
			labelTv.setVisibility(View.VISIBLE);
			labelTv.setBackgroundResource(R.color.normal_blue_text);

			modifyTv.setVisibility(View.GONE);
			writeOffTv.setVisibility(View.GONE);
			applyTv.setVisibility(View.GONE);

			icon.setBackground(context.getResources().getDrawable(R.drawable.round_blue_bg));
			// Stays empty for a wf_state outside 0 to 4, which leaves a blank icon on the blue
			// background set above.
			String statu="";
			// wf_state: 0 not submitted, 1 in review, 2 returned for changes, 3 approved, 4 rejected
			switch (data.getWf_state()){
				// Button visibility by state: 1 and 2 show modifyTv; 3 shows modifyTv, writeOffTv
				// and applyTv; 0 and 4 show none.
				case 2:
					statu="打回\n修改";
					modifyTv.setVisibility(View.VISIBLE);
					icon.setBackground(context.getResources().getDrawable(R.drawable.round_red_bg));
					break;
				case 0:
					statu="待提交";
					icon.setBackground(context.getResources().getDrawable(R.drawable.round_blue_bg));
					break;
				case 4:
					statu="审核\n拒绝";
					icon.setBackground(context.getResources().getDrawable(R.drawable.round_red_bg));
					break;
				case 3:
					statu="审核\n通过";
					modifyTv.setVisibility(View.VISIBLE);
					writeOffTv.setVisibility(View.VISIBLE);
					applyTv.setVisibility(View.VISIBLE);
					icon.setBackground(context.getResources().getDrawable(R.drawable.round_blue_bg));

					break;
				case 1:
					statu="审核中";
					modifyTv.setVisibility(View.VISIBLE);
					icon.setBackground(context.getResources().getDrawable(R.drawable.round_green_bg));

					break;
			}
			// implement_state: 1 not executed, 2 executing, 3 executed
			switch (data.getImplement_state()){
				// Any other implement_state keeps the blue background set above and leaves the
				// label text unchanged.
				case 3:
					labelTv.setText("已执行");
					labelTv.setBackgroundResource(R.color.normal_blue_text);
					break;
				case 2:
					labelTv.setText("执行中");
					labelTv.setBackgroundResource(R.color.normal_green_color);
					break;
				case 1:
					labelTv.setText("未执行");
					labelTv.setBackgroundResource(R.color.normal_red_color);
					break;
			}
			icon.setText(statu);
			// Title is the type name, the literal suffix, then the bearer: the org name when
			// bear_org_id is above 0, otherwise the point name. For example, bear_org_id 0 picks
			// getBear_point_name().
			name.setText(data.getActivity_type_name()+"方案-"+(data.getBear_org_id()>0?data.getBear_org_name():data.getBear_point_name()));
			content.setText(data.getActivity_name());
			allBtn.setVisibility(View.GONE);
			// allBtn is shown only for checked records.
			if(data.isChecked()){
				allBtn.setVisibility(View.VISIBLE);
			}else{
				allBtn.setVisibility(View.GONE);
			}
			// The listener captures the position from this bind; because setmData calls
			// notifyDataSetChanged, rows are rebound and pick up fresh positions.
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (onItemClickListener != null) {
						onItemClickListener.onItemClick(view, position);
					}
				}
			});

		}

		/**
		 * data is the record from this holder's latest bindData, so a tap acts on the row as
		 * currently shown. Branches that start an activity for a result cast context to Activity,
		 * so the adapter must be built with an Activity context.
		 */
		@OnClick({R.id.activity_item_modify_tv, R.id.activity_item_write_off_tv, R.id.activity_item_implement_record_tv,R.id.activity_item_info_tv})
		public void onViewClicked(View view) {
			switch (view.getId()) {
				case R.id.activity_item_modify_tv:
					// Only approved records (wf_state 3) may open SelectApplyActivity. bindData
					// shows this button only in that state, and this check holds the same rule
					// here.
					if (data.getWf_state()!= 3) {
						ToastUtil.show("活动还没有审核完成，不能生成核销");
					} else {

						Intent intent = new Intent(context, SelectApplyActivity.class);
						intent.putExtra("activity_id", data.getId());
						((Activity)context).startActivityForResult(intent, ActivityManagementActivity.GO_ADD_WRITE_OFF_CODE);
					}
					break;
				case R.id.activity_item_info_tv:
					Intent infoInent = new Intent(context, ActivityInfoExamineActivity.class);
					infoInent.putExtra("table_id", data.getId());
					context.startActivity(infoInent);
					break;
				case R.id.activity_item_write_off_tv:
					if (data.getWf_state()!= 3) {
						ToastUtil.show("活动还没有审核完成，不能生成申请");
					} else {
						Intent applyIntent = new Intent(context, ActivityApplyAddActivity.class);
						applyIntent.putExtra("id", data.getId());
						applyIntent.putExtra("activity_type", data.getActivity_type());
						// Bearer falls back to the point name only when the org name is null or
						// empty. This is a different test from the bear_org_id > 0 check used for
						// the row title.
						applyIntent.putExtra("bear", TextUtils.isEmpty(data.getBear_org_name()) ? data.getBear_point_name() : data.getBear_org_name());
						((Activity)context).startActivityForResult(applyIntent, ActivityManagementActivity.GO_ADD_APPLY_CODE);
					}
					break;
				case R.id.activity_item_implement_record_tv:
					// Editing passes two checks in order: the record's creator must be the
					// logged-in user, and then wf_state must be 1, 2 or 3. States 0 and 4 show a
					// toast instead.
					if (data.getCreate_user() != App.getUserModel().getId()) {
						ToastUtil.show("只有创建人才可以修改活动！");
					} else {
						if (!(data.getWf_state() == 2
								|| data.getWf_state() == 3
								|| data.getWf_state() == 1)) {
							ToastUtil.show("不是打回修改或审核完成状态，不能修改！");
						} else {
							Intent modifyIntent = new Intent(context, ActivityCreateActivity.class);
							modifyIntent.putExtra("id", data.getId());
							// Passes the market_activity_type dictionary entry that matches the
							// record's activity_type, and starts ActivityCreateActivity without
							// waiting for a result.
							modifyIntent.putExtra("dataType", App.getDictionaryItem("market_activity_type", data.getActivity_type()));
							context.startActivity(modifyIntent);
						}
					}
					break;
			}
		}
	}
}
