/*
 * Feeds a RecyclerView with report rows taken from one of eight lists, chosen by two ints.
 * mClickType 1 reads the Item lists of budget and real values, and mClickType 2 reads the Single
 * lists of effective point and real counts. Within that group, mType 1 to 4 picks the Area,
 * People, Channel or Customer list. getItemCount and the inner holder's bindData both read these
 * fields, so setThisType decides what is counted and drawn. Types 1 to 3 draw a two-bar
 * PercentageBar with a rate, type 4 draws a numbered text row, and clicks on either layout go to
 * the OnItemClickListener with the row position.
 */
package com.privovik.sts.function.statement.operation_level.atmosphere_report.added_single_item_report.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.statement.operation_level.atmosphere_report.added_single_item_report.bean.BranchAddedSingleItemReportArea;
import com.privovik.sts.function.statement.operation_level.atmosphere_report.added_single_item_report.bean.BranchAddedSingleItemReportChannel;
import com.privovik.sts.function.statement.operation_level.atmosphere_report.added_single_item_report.bean.BranchAddedSingleItemReportCustomer;
import com.privovik.sts.function.statement.operation_level.atmosphere_report.added_single_item_report.bean.BranchAddedSingleItemReportPeople;
import com.privovik.sts.function.statement.operation_level.atmosphere_report.added_single_item_report.bean.BranchAddedSingleReportArea;
import com.privovik.sts.function.statement.operation_level.atmosphere_report.added_single_item_report.bean.BranchAddedSingleReportChannel;
import com.privovik.sts.function.statement.operation_level.atmosphere_report.added_single_item_report.bean.BranchAddedSingleReportCustomer;
import com.privovik.sts.function.statement.operation_level.atmosphere_report.added_single_item_report.bean.BranchAddedSingleReportPeople;
import com.privovik.sts.view.PercentageBar;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class BranchAddedSingleItemReportAdapter extends RecyclerView.Adapter<BranchAddedSingleItemReportAdapter.BranchAddedSingleItemReportViewHolder> {

	/**
	 * 分类
	 */
	private int mType;
	/**
	 * Selects the group of lists: 1 for the Item lists and 2 for the Single lists; any other value
	 * makes getItemCount return 0.
	 */
	private int mClickType;

	/**
	 * Used only to get a LayoutInflater in onCreateViewHolder.
	 */
	private Context mContext;

	/**
	 * 战区绑定数据
	 */
	private ArrayList<BranchAddedSingleItemReportArea> mBranchAddedSingleItemReportArea;

	/**
	 * Together with the Area list above, the four Item lists serve mClickType 1 and are picked by
	 * mType 1 to 4 in this order.
	 */
	private ArrayList<BranchAddedSingleItemReportPeople> mBranchAddedSingleItemReportPeople;
	private ArrayList<BranchAddedSingleItemReportChannel> mBranchAddedSingleItemReportChannel;
	private ArrayList<BranchAddedSingleItemReportCustomer> mBranchAddedSingleItemReportCustomer;

	/**
	 * The four Single lists serve mClickType 2 and are picked by mType 1 to 4 in the same order;
	 * their rows compare effective point counts with real counts instead of budgets.
	 */
	private ArrayList<BranchAddedSingleReportArea> mBranchAddedSingleReportArea;
	private ArrayList<BranchAddedSingleReportPeople> mBranchAddedSingleReportPeople;
	private ArrayList<BranchAddedSingleReportChannel> mBranchAddedSingleReportChannel;
	private ArrayList<BranchAddedSingleReportCustomer> mBranchAddedSingleReportCustomer;

	/**
	 * 支行绑定数据
	 */
	private String name;

	/**
	 * 监听器
	 */
	private OnItemClickListener listener;

	/**
	 * Must be set before any row is clicked, because every click handler calls
	 * listener.onItemClick directly.
	 */
	public void setmListener(OnItemClickListener onItemClickListener){
		this.listener = onItemClickListener;
	}

	/**
	 * 设置这个负责的类型
	 * @param type
	 */
	public void setThisType(int type,int clickType){
		// Only stores the two values and calls no notify method, so rows already on screen keep
		// the old type until getItemCount and bindData run again, for example after a set method
		// calls notifyDataSetChanged.
		this.mType = type;
		this.mClickType = clickType;
	}
	/**
	 * Read by bindData for Area rows whose child_org_id is 0, which show this name followed by
	 * (本部).
	 */
	public void setThisName(String name){
		this.name = name;
	}

	/**
	 * Stores the list references as given. Any of them may be null, and later appends by the set
	 * methods go into these same list objects, so the caller's lists grow too.
	 */
	public BranchAddedSingleItemReportAdapter(Context mContext,ArrayList<BranchAddedSingleItemReportArea> mBranchAddedSingleItemReportArea,
											  ArrayList<BranchAddedSingleItemReportPeople> mBranchAddedSingleItemReportPeople,
											  ArrayList<BranchAddedSingleItemReportChannel> mBranchAddedSingleItemReportChannel,
											  ArrayList<BranchAddedSingleItemReportCustomer> mBranchAddedSingleItemReportCustomer,
											  ArrayList<BranchAddedSingleReportArea> mBranchAddedSingleReportArea,
											  ArrayList<BranchAddedSingleReportPeople> mBranchAddedSingleReportPeople,
											  ArrayList<BranchAddedSingleReportChannel> mBranchAddedSingleReportChannel,
											  ArrayList<BranchAddedSingleReportCustomer> mBranchAddedSingleReportCustomer){
		this.mContext = mContext;
		this.mBranchAddedSingleItemReportArea = mBranchAddedSingleItemReportArea;
		this.mBranchAddedSingleItemReportPeople = mBranchAddedSingleItemReportPeople;
		this.mBranchAddedSingleItemReportChannel = mBranchAddedSingleItemReportChannel;
		this.mBranchAddedSingleItemReportCustomer = mBranchAddedSingleItemReportCustomer;
		this.mBranchAddedSingleReportArea = mBranchAddedSingleReportArea;
		this.mBranchAddedSingleReportPeople = mBranchAddedSingleReportPeople;
		this.mBranchAddedSingleReportChannel = mBranchAddedSingleReportChannel;
		this.mBranchAddedSingleReportCustomer = mBranchAddedSingleReportCustomer;
	}

	@Override
	public BranchAddedSingleItemReportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		// Every row inflates the same layout, which holds both row variants, and bindData hides
		// the one it doesn't need, so viewType is not used. Passing parent with false takes layout
		// params from the parent and leaves attaching the view to the RecyclerView.
		View view = LayoutInflater.from(mContext).inflate(R.layout.activity_branch_added_single_item_report_items01,parent,false);
		BranchAddedSingleItemReportViewHolder branchAddedSingleItemReportViewHolder = new BranchAddedSingleItemReportViewHolder(view);
		return branchAddedSingleItemReportViewHolder;
	}

	@Override
	public void onBindViewHolder(BranchAddedSingleItemReportViewHolder holder, int position) {
		// All binding lives in the holder, which reads the adapter's current mType, mClickType and
		// lists at bind time.
		holder.bindData(position);
	}

	@Override
	public int getItemCount() {
		// Stays 0 when mClickType is not 1 or 2, when mType is outside 1 to 4, or when the chosen
		// list is null. For example, mClickType 2 and mType 3 with a 7-item Single Channel list
		// give 7.
		int num = 0;

		if (mClickType == 1) {			//判断哪个点击进来的
			if (mType == 1) {				//判断数据源

				if (mBranchAddedSingleItemReportArea != null)
					num = mBranchAddedSingleItemReportArea.size();
			} else if (mType == 2) {

				if (mBranchAddedSingleItemReportPeople != null)
					num = mBranchAddedSingleItemReportPeople.size();
			} else if (mType == 3) {

				if (mBranchAddedSingleItemReportChannel != null)
					num = mBranchAddedSingleItemReportChannel.size();
			}else if (mType == 4) {

				if (mBranchAddedSingleItemReportCustomer != null)
					num = mBranchAddedSingleItemReportCustomer.size();
			}
		}

		if (mClickType == 2) {			//判断哪个点击进来的
			if (mType == 1) {				//判断数据源

				if (mBranchAddedSingleReportArea != null)
					num = mBranchAddedSingleReportArea.size();
			} else if (mType == 2) {

				if (mBranchAddedSingleReportPeople != null)
					num = mBranchAddedSingleReportPeople.size();
			} else if (mType == 3) {

				if (mBranchAddedSingleReportChannel != null)
					num = mBranchAddedSingleReportChannel.size();
			}else if (mType == 4) {

				if (mBranchAddedSingleReportCustomer != null)
					num = mBranchAddedSingleReportCustomer.size();
			}
		}

		return num;
	}

	/**
	 * 战区绑定的set方法
	 * @param mBranchAddedSingleItemReportArea
	 */
	public ArrayList<BranchAddedSingleItemReportArea> setBranchAddedSingleItemReportArea(ArrayList<BranchAddedSingleItemReportArea> mBranchAddedSingleItemReportArea){

		// Creates the list if it is missing, then handles the argument. A null argument replaces
		// the field with a new empty list and drops earlier items. Otherwise the items are
		// appended after the ones already held, so 3 held plus 4 passed gives 7 rows.
		if (this.mBranchAddedSingleItemReportArea == null){
			this.mBranchAddedSingleItemReportArea = new ArrayList<>();
		}
		if (mBranchAddedSingleItemReportArea == null){
			this.mBranchAddedSingleItemReportArea = new ArrayList<>();
		} else {
			this.mBranchAddedSingleItemReportArea.addAll(mBranchAddedSingleItemReportArea);
		}

		// Redraws every row, which also recomputes the shared bar scale over the enlarged list.
		notifyDataSetChanged();

		// Returns the adapter's own list, so the caller's later changes to it show up on the next
		// notify.
		return this.mBranchAddedSingleItemReportArea;
	}

	/**
	 * Uses the same create, reset-on-null and append steps as the Area setter, for the People
	 * list.
	 */
	public ArrayList<BranchAddedSingleItemReportPeople> setBranchAddedSingleItemReportPeople(ArrayList<BranchAddedSingleItemReportPeople> mBranchAddedSingleItemReportPeople) {

		if (this.mBranchAddedSingleItemReportPeople == null){
			this.mBranchAddedSingleItemReportPeople = new ArrayList<>();
		}
		if (mBranchAddedSingleItemReportPeople == null){
			this.mBranchAddedSingleItemReportPeople = new ArrayList<>();
		} else {
			this.mBranchAddedSingleItemReportPeople.addAll(mBranchAddedSingleItemReportPeople);
		}
		notifyDataSetChanged();
		return this.mBranchAddedSingleItemReportPeople;
	}

	/**
	 * Uses the same steps for the Item Channel list.
	 */
	public ArrayList<BranchAddedSingleItemReportChannel> setBranchAddedSingleItemReportChannel(ArrayList<BranchAddedSingleItemReportChannel> mBranchAddedSingleItemReportChannel) {

		if (this.mBranchAddedSingleItemReportChannel == null){
			this.mBranchAddedSingleItemReportChannel = new ArrayList<>();
		}
		if (mBranchAddedSingleItemReportChannel == null){
			this.mBranchAddedSingleItemReportChannel = new ArrayList<>();
		} else {
			this.mBranchAddedSingleItemReportChannel.addAll(mBranchAddedSingleItemReportChannel);
		}
		notifyDataSetChanged();

		return this.mBranchAddedSingleItemReportChannel;
	}

	/**
	 * Uses the same steps for the Item Customer list, which type 4 rows read.
	 */
	public ArrayList<BranchAddedSingleItemReportCustomer> setBranchAddedSingleItemReportCustomer(ArrayList<BranchAddedSingleItemReportCustomer> mBranchAddedSingleItemReportCustomer) {

		if (this.mBranchAddedSingleItemReportCustomer == null){
			this.mBranchAddedSingleItemReportCustomer = new ArrayList<>();
		}
		if (mBranchAddedSingleItemReportCustomer == null){
			this.mBranchAddedSingleItemReportCustomer = new ArrayList<>();
		} else {
			this.mBranchAddedSingleItemReportCustomer.addAll(mBranchAddedSingleItemReportCustomer);
		}
		notifyDataSetChanged();

		return this.mBranchAddedSingleItemReportCustomer;
	}

	/**
	 * The four Single setters repeat the same pattern for the lists used when mClickType is 2:
	 * create if missing, reset to empty on null, otherwise append, then notify.
	 */
	public ArrayList<BranchAddedSingleReportArea> setBranchAddedSingleReportArea(ArrayList<BranchAddedSingleReportArea> mBranchAddedSingleReportArea) {

		if (this.mBranchAddedSingleReportArea == null){
			this.mBranchAddedSingleReportArea = new ArrayList<>();
		}
		if (mBranchAddedSingleReportArea == null){
			this.mBranchAddedSingleReportArea = new ArrayList<>();
		} else {
			this.mBranchAddedSingleReportArea.addAll(mBranchAddedSingleReportArea);
		}
		notifyDataSetChanged();

		return this.mBranchAddedSingleReportArea;
	}

	public ArrayList<BranchAddedSingleReportPeople> setBranchAddedSingleReportPeople(ArrayList<BranchAddedSingleReportPeople> mBranchAddedSingleReportPeople) {

		if (this.mBranchAddedSingleReportPeople == null){
			this.mBranchAddedSingleReportPeople = new ArrayList<>();
		}
		if (mBranchAddedSingleReportPeople == null){
			this.mBranchAddedSingleReportPeople = new ArrayList<>();
		} else {
			this.mBranchAddedSingleReportPeople.addAll(mBranchAddedSingleReportPeople);
		}
		notifyDataSetChanged();

		return this.mBranchAddedSingleReportPeople;
	}

	public ArrayList<BranchAddedSingleReportChannel> setBranchAddedSingleReportChannel(ArrayList<BranchAddedSingleReportChannel> mBranchAddedSingleReportChannel) {

		if (this.mBranchAddedSingleReportChannel == null){
			this.mBranchAddedSingleReportChannel = new ArrayList<>();
		}
		if (mBranchAddedSingleReportChannel == null){
			this.mBranchAddedSingleReportChannel = new ArrayList<>();
		} else {
			this.mBranchAddedSingleReportChannel.addAll(mBranchAddedSingleReportChannel);
		}
		notifyDataSetChanged();

		return this.mBranchAddedSingleReportChannel;
	}

	public ArrayList<BranchAddedSingleReportCustomer> setBranchAddedSingleReportCustomer(ArrayList<BranchAddedSingleReportCustomer> mBranchAddedSingleReportCustomer) {

		if (this.mBranchAddedSingleReportCustomer == null){
			this.mBranchAddedSingleReportCustomer = new ArrayList<>();
		}
		if (mBranchAddedSingleReportCustomer == null){
			this.mBranchAddedSingleReportCustomer = new ArrayList<>();
		} else {
			this.mBranchAddedSingleReportCustomer.addAll(mBranchAddedSingleReportCustomer);
		}
		notifyDataSetChanged();

		return this.mBranchAddedSingleReportCustomer;
	}

	/**
	 * Declared as an inner, non-static class, so it reads the adapter's mType, mClickType, lists,
	 * name and listener directly while binding.
	 */
	class BranchAddedSingleItemReportViewHolder extends RecyclerView.ViewHolder {
		/**
		 * The fields without the _2 suffix belong to the chart row, and the _2 fields belong to
		 * the text row used for type 4.
		 */
		@InjectView(R.id.activity_branch_added_single_item_report_items01)
		LinearLayout linearLayout01;
		@InjectView(R.id.activity_branch_added_single_item_report_items01_1)
		TextView mTextView01;
		@InjectView(R.id.activity_branch_added_single_item_report_items01_2)
		TextView mTextView02;
		@InjectView(R.id.activity_branch_added_single_item_report_items01_3)
		TextView mTextView03;
		@InjectView(R.id.activity_branch_added_single_item_report_items01_4)
		PercentageBar mPercentageBar;

		@InjectView(R.id.activity_branch_added_single_item_report_items02)
		LinearLayout linearLayout02;
		@InjectView(R.id.activity_branch_added_single_item_report_items02_1)
		TextView mTextView01_2;
		@InjectView(R.id.activity_branch_added_single_item_report_items02_2)
		TextView mTextView02_2;
		@InjectView(R.id.activity_branch_added_single_item_report_items02_3)
		TextView mTextView03_2;
		@InjectView(R.id.activity_branch_added_single_item_report_items02_4)
		TextView mTextView04_2;

		//此时显示的数据
		private ArrayList<Double> respectTarget;	//存放各个值

		public BranchAddedSingleItemReportViewHolder(View itemView) {
			super(itemView);
			// Fills the annotated fields from itemView; they must be set before bindData touches
			// them.
			ButterKnife.inject(this, itemView);
		}
		/**
		 * Chooses the row variant and fills it from the list selected by mClickType and mType.
		 * position must be a valid index in that list, and it is in range when getItemCount
		 * counted that same list.
		 */
		private void bindData(final int position) {

			if (mClickType == 1) {
				// Type 4 uses the text row, and every other type uses the chart row.
				if (mType == 4) {
					// Both layouts get their visibility set on every bind because holders are
					// reused; a holder last bound as a chart row would otherwise still show that
					// row.
					linearLayout02.setVisibility(View.VISIBLE);

					// A new listener is set on each bind so that onItemClick receives the position
					// of the row shown now, not of an earlier use of this holder.
					linearLayout02.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							listener.onItemClick(v,position);
						}
					});
					linearLayout01.setVisibility(View.GONE);

					// Pads one-digit numbers with spaces so they take about the width of two-digit
					// ones: position 0 shows " 1 " and position 9 shows "10".
					if (position < 9) {			//相加设置值
						mTextView01_2.setText(" " + (position + 1) + " ");
					} else {
						mTextView01_2.setText("" + (position + 1));
					}

					mTextView02_2.setText(mBranchAddedSingleItemReportCustomer.get(position).getPoint_name());
					mTextView03_2.setText(mBranchAddedSingleItemReportCustomer.get(position).getAddress());

					// Keeps the first 10 characters of create_date; a shorter string throws
					// StringIndexOutOfBoundsException and a null one throws NullPointerException.
					String date = mBranchAddedSingleItemReportCustomer.get(position).getCreate_date().substring(0,10);
					mTextView04_2.setText("" + date);

				} else {
					linearLayout01.setVisibility(View.VISIBLE);
					linearLayout01.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							listener.onItemClick(v, position);
						}
					});
					linearLayout02.setVisibility(View.GONE);

					if (mType == 1) {            //判断数据源
						// Scans the whole list on every bind so that all rows share one bar scale.
						// Because the scan starts at 0.0, negative values never raise the maximum,
						// and an all-zero list gives a max of 0.
						double maxReal = 0.0;
						for (BranchAddedSingleItemReportArea org : mBranchAddedSingleItemReportArea) {

							if (org.getReal() > maxReal) {                //进行链表遍历并将最大的值取出

								maxReal = org.getReal();
							}
						}
						double maxBudget = 0.0;
						for (BranchAddedSingleItemReportArea org : mBranchAddedSingleItemReportArea) {

							if (org.getBudget() > maxBudget) {

								maxBudget = org.getBudget();
							}
						}

						// For example, a largest real of 80 and a largest budget of 120 give max
						// 120, so setMax receives 180.
						double max = maxReal;                    //选择最大值给max
						if (max < maxBudget) {
							max = maxBudget;
						}

						// A fresh two-element list is built on each bind, so setTotalBarNum always
						// receives 2.
						respectTarget = new ArrayList<Double>();

						respectTarget.add(mBranchAddedSingleItemReportArea.get(position).getBudget());    //目标值放在第一位
						respectTarget.add(mBranchAddedSingleItemReportArea.get(position).getReal());        //实际值放在第二位

						mPercentageBar.setRespectTargetNum(respectTarget);
						mPercentageBar.setTotalBarNum(respectTarget.size());
						mPercentageBar.setIntType(1);
						mPercentageBar.setMax((float) (max * 1.5));            //进行设定最大值，这样可以控制柱状图的高度
						mPercentageBar.setBarWidth(40);

						if (position < 9) {            //相加设置值
							mTextView01.setText(" " + (position + 1) + " ");
						} else {
							mTextView01.setText("" + (position + 1));
						}

						// Rows whose child_org_id is 0 take their label from the name given to
						// setThisName; all other rows use their own org_name.
						if (mBranchAddedSingleItemReportArea.get(position).getChild_org_id() == 0){    //进行判定，如果是本部是一个值，不是本部就是另一个值
							mTextView02.setText(name+"(本部)");
						} else {
							mTextView02.setText(mBranchAddedSingleItemReportArea.get(position).getOrg_name());
						}

						//这里进行判定它们的率
						if (mBranchAddedSingleItemReportArea.get(position).getReal() == 0){

							mTextView03.setText("" + 0 + "%");

						} else if (mBranchAddedSingleItemReportArea.get(position).getBudget() == 0){
							mTextView03.setText("" + 100 + "%");
						} else {
							// The rate is real / budget × 100 with one decimal and digit grouping:
							// real 45 with budget 60 gives 75.0%, and real 1500 with budget 1
							// gives 150,000.0%. The checks above run first, so real 0 shows 0%
							// even when budget is also 0, and a nonzero real over a zero budget
							// shows 100% instead of dividing.
							DecimalFormat df = new DecimalFormat("#,##0.0");		//格式化，保留一位小数
							mTextView03.setText("" + df.format(mBranchAddedSingleItemReportArea.get(position).getReal() /
									mBranchAddedSingleItemReportArea.get(position).getBudget() * 100) + "%");
						}


					} else if (mType == 2) {
						// Applies the same list-wide scale, bars and rate as the Area branch to
						// the People list.
						double maxReal = 0.0;
						for (BranchAddedSingleItemReportPeople org : mBranchAddedSingleItemReportPeople) {

							if (org.getReal() > maxReal) {

								maxReal = org.getReal();
							}
						}
						double maxBudget = 0.0;
						for (BranchAddedSingleItemReportPeople org : mBranchAddedSingleItemReportPeople) {

							if (org.getBudget() > maxBudget) {

								maxBudget = org.getBudget();
							}
						}

						double max = maxReal;                    //选择最大值给max
						if (max < maxBudget) {
							max = maxBudget;
						}

						respectTarget = new ArrayList<Double>();

						respectTarget.add(mBranchAddedSingleItemReportPeople.get(position).getBudget());    //目标值放在第一位
						respectTarget.add(mBranchAddedSingleItemReportPeople.get(position).getReal());        //实际值放在第二位

						mPercentageBar.setRespectTargetNum(respectTarget);
						mPercentageBar.setTotalBarNum(respectTarget.size());
						mPercentageBar.setIntType(1);
						mPercentageBar.setMax((float) (max * 1.5));            //进行设定最大值，这样可以控制柱状图的高度
						mPercentageBar.setBarWidth(40);

						if (position < 9) {            //相加设置值
							mTextView01.setText(" " + (position + 1) + " ");
						} else {
							mTextView01.setText("" + (position + 1));
						}

						// The label joins the user name and the role name with a hyphen.
						mTextView02.setText(mBranchAddedSingleItemReportPeople.get(position).getUser_name() + "-" + mBranchAddedSingleItemReportPeople.get(position).getRole_name());

						if (mBranchAddedSingleItemReportPeople.get(position).getReal() == 0){

							mTextView03.setText("" + 0 + "%");

						} else if (mBranchAddedSingleItemReportPeople.get(position).getBudget() == 0){
							mTextView03.setText("" + 100 + "%");
						} else {
							DecimalFormat df = new DecimalFormat("#,##0.0");		//格式化，保留一位小数
							mTextView03.setText("" + df.format(mBranchAddedSingleItemReportPeople.get(position).getReal() /
									mBranchAddedSingleItemReportPeople.get(position).getBudget() * 100) + "%");
						}

					} else if (mType == 3) {
						// Applies the same scale, bars and rate to the Item Channel list.
						double maxReal = 0.0;
						for (BranchAddedSingleItemReportChannel org : mBranchAddedSingleItemReportChannel) {

							if (org.getReal() > maxReal) {

								maxReal = org.getReal();
							}
						}
						double maxBudget = 0.0;
						for (BranchAddedSingleItemReportChannel org : mBranchAddedSingleItemReportChannel) {

							if (org.getBudget() > maxBudget) {

								maxBudget = org.getBudget();
							}
						}

						double max = maxReal;                    //选择最大值给max
						if (max < maxBudget) {
							max = maxBudget;
						}

						respectTarget = new ArrayList<Double>();

						respectTarget.add(mBranchAddedSingleItemReportChannel.get(position).getBudget());    //目标值放在第一位
						respectTarget.add(mBranchAddedSingleItemReportChannel.get(position).getReal());        //实际值放在第二位

						mPercentageBar.setRespectTargetNum(respectTarget);
						mPercentageBar.setTotalBarNum(respectTarget.size());
						mPercentageBar.setIntType(1);
						mPercentageBar.setMax((float) (max * 1.5));            //进行设定最大值，这样可以控制柱状图的高度
						mPercentageBar.setBarWidth(40);

						if (position < 9) {            //相加设置值
							mTextView01.setText(" " + (position + 1) + " ");
						} else {
							mTextView01.setText("" + (position + 1));
						}

						//客户渠道属性，从字典中取显示值
						String value = App.getDictionaryItem("point_type",mBranchAddedSingleItemReportChannel.get(position).getPoint_type()).getValue();
						// The label is the dictionary value that App returns for this row's
						// point_type under the point_type key.
						mTextView02.setText(value);

						if (mBranchAddedSingleItemReportChannel.get(position).getReal() == 0){

							mTextView03.setText("" + 0 + "%");

						} else if (mBranchAddedSingleItemReportChannel.get(position).getBudget() == 0){
							mTextView03.setText("" + 100 + "%");
						} else {
							DecimalFormat df = new DecimalFormat("#,##0.0");		//格式化，保留一位小数
							mTextView03.setText("" + df.format(mBranchAddedSingleItemReportChannel.get(position).getReal() /
									mBranchAddedSingleItemReportChannel.get(position).getBudget() * 100) + "%");
						}
					}
				}

			}

			// Checked separately from the block above, but mClickType holds a single value, so at
			// most one of the two blocks runs.
			if (mClickType == 2) {			//根据判定是哪一个点击的来获取数据源并显示出来
				if (mType == 4) {

					// Mirrors the type 4 text row above, reading the Single Customer list instead.
					linearLayout02.setVisibility(View.VISIBLE);

					linearLayout02.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							listener.onItemClick(v,position);
						}
					});
					linearLayout01.setVisibility(View.GONE);

					if (position < 9) {			//相加设置值
						mTextView01_2.setText(" " + (position + 1) + " ");
					} else {
						mTextView01_2.setText("" + (position + 1));
					}

					mTextView02_2.setText(mBranchAddedSingleReportCustomer.get(position).getPoint_name());
					mTextView03_2.setText(mBranchAddedSingleReportCustomer.get(position).getAddress());

					// Uses the same 10-character date cut, so create_date needs at least that many
					// characters here too.
					String date = mBranchAddedSingleReportCustomer.get(position).getCreate_date().substring(0,10);
					mTextView04_2.setText("" + date);

				} else {
					linearLayout01.setVisibility(View.VISIBLE);
					linearLayout01.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							listener.onItemClick(v,position);
						}
					});
					linearLayout02.setVisibility(View.GONE);

					if (mType == 1) {            //判断数据源
						// For Single lists the first bar is effective_point_num and the second is
						// real_num, and the scale is the larger of their two list-wide maxima
						// times 1.5; 30 and 20 give 45.
						double maxEffective = 0.0;
						for (BranchAddedSingleReportArea org : mBranchAddedSingleReportArea) {

							if (org.getEffective_point_num() > maxEffective) {                //进行链表遍历并将最大的值取出

								maxEffective = org.getEffective_point_num();
							}
						}
						double maxReal = 0.0;
						for (BranchAddedSingleReportArea org : mBranchAddedSingleReportArea) {

							if (org.getReal_num() > maxReal) {                //进行链表遍历并将最大的值取出

								maxReal = org.getReal_num();
							}
						}

						double max = maxEffective;                    //选择最大值给max
						if (max < maxReal) {
							max = maxReal;
						}

						respectTarget = new ArrayList<Double>();

						respectTarget.add(mBranchAddedSingleReportArea.get(position).getEffective_point_num());    //有效点数放在第一位
						respectTarget.add(mBranchAddedSingleReportArea.get(position).getReal_num());        //实际数放在第二位

						mPercentageBar.setRespectTargetNum(respectTarget);
						mPercentageBar.setTotalBarNum(respectTarget.size());
						mPercentageBar.setIntType(1);
						mPercentageBar.setMax((float) (max * 1.5));            //进行设定最大值，这样可以控制柱状图的高度
						mPercentageBar.setBarWidth(40);

						if (position < 9) {            //相加设置值
							mTextView01.setText(" " + (position + 1) + " ");
						} else {
							mTextView01.setText("" + (position + 1));
						}

						// Applies the same child_org_id 0 rule as the Item Area rows.
						if (mBranchAddedSingleReportArea.get(position).getChild_org_id() == 0){    //进行判定，如果是本部是一个值，不是本部就是另一个值
							mTextView02.setText(name+"(本部)");
						} else {
							mTextView02.setText(mBranchAddedSingleReportArea.get(position).getOrg_name());
						}

						//这里进行判定它们的率
						if (mBranchAddedSingleReportArea.get(position).getReal_num() == 0){

							mTextView03.setText("" + 0 + "%");

						} else if (mBranchAddedSingleReportArea.get(position).getEffective_point_num() == 0){
							mTextView03.setText("" + 100 + "%");
						} else {
							// The rate is real_num / effective_point_num × 100: 12 real out of 16
							// effective points gives 75.0%. Zero real shows 0%, and zero effective
							// points with a nonzero real shows 100%.
							DecimalFormat df = new DecimalFormat("#,##0.0");		//格式化，保留一位小数
							mTextView03.setText("" + df.format(mBranchAddedSingleReportArea.get(position).getReal_num() /
									mBranchAddedSingleReportArea.get(position).getEffective_point_num() * 100) + "%");
						}


					} else if (mType == 2) {
						// Applies the same scale and rate to the Single People list. Max starts
						// from the real maximum here, but the result is still the larger of the
						// two maxima.
						double maxReal = 0.0;
						for (BranchAddedSingleReportPeople org : mBranchAddedSingleReportPeople) {

							if (org.getReal_num() > maxReal) {

								maxReal = org.getReal_num();
							}
						}
						double maxEffective = 0.0;
						for (BranchAddedSingleReportPeople org : mBranchAddedSingleReportPeople) {

							if (org.getEffective_point_num() > maxEffective) {

								maxEffective = org.getEffective_point_num();
							}
						}

						double max = maxReal;                    //选择最大值给max
						if (max < maxEffective) {
							max = maxEffective;
						}

						respectTarget = new ArrayList<Double>();

						respectTarget.add(mBranchAddedSingleReportPeople.get(position).getEffective_point_num());    //有效点数放在第一位
						respectTarget.add(mBranchAddedSingleReportPeople.get(position).getReal_num());        //实际数放在第二位

						mPercentageBar.setRespectTargetNum(respectTarget);
						mPercentageBar.setTotalBarNum(respectTarget.size());
						mPercentageBar.setIntType(1);
						mPercentageBar.setMax((float) (max * 1.5));            //进行设定最大值，这样可以控制柱状图的高度
						mPercentageBar.setBarWidth(40);

						if (position < 9) {            //相加设置值
							mTextView01.setText(" " + (position + 1) + " ");
						} else {
							mTextView01.setText("" + (position + 1));
						}

						// Uses the same user-hyphen-role label as the Item People rows.
						mTextView02.setText(mBranchAddedSingleReportPeople.get(position).getUser_name() + "-" + mBranchAddedSingleReportPeople.get(position).getRole_name());

						if (mBranchAddedSingleReportPeople.get(position).getReal_num() == 0){

							mTextView03.setText("" + 0 + "%");

						} else if (mBranchAddedSingleReportPeople.get(position).getEffective_point_num() == 0){
							mTextView03.setText("" + 100 + "%");
						} else {
							DecimalFormat df = new DecimalFormat("#,##0.0");		//格式化，保留一位小数
							mTextView03.setText("" + df.format(mBranchAddedSingleReportPeople.get(position).getReal_num() /
									mBranchAddedSingleReportPeople.get(position).getEffective_point_num() * 100) + "%");
						}

					} else if (mType == 3) {
						// Applies the same computation to the Single Channel list.
						double maxReal = 0.0;
						for (BranchAddedSingleReportChannel org : mBranchAddedSingleReportChannel) {

							if (org.getReal_num() > maxReal) {

								maxReal = org.getReal_num();
							}
						}
						double maxEffective = 0.0;
						for (BranchAddedSingleReportChannel org : mBranchAddedSingleReportChannel) {

							if (org.getEffective_point_num() > maxEffective) {

								maxEffective = org.getEffective_point_num();
							}
						}

						double max = maxReal;                    //选择最大值给max
						if (max < maxEffective) {
							max = maxEffective;
						}

						respectTarget = new ArrayList<Double>();

						respectTarget.add(mBranchAddedSingleReportChannel.get(position).getEffective_point_num());    //有效点数放在第一位
						respectTarget.add(mBranchAddedSingleReportChannel.get(position).getReal_num());        //实际数放在第二位

						mPercentageBar.setRespectTargetNum(respectTarget);
						mPercentageBar.setTotalBarNum(respectTarget.size());
						mPercentageBar.setIntType(1);
						mPercentageBar.setMax((float) (max * 1.5));            //进行设定最大值，这样可以控制柱状图的高度
						mPercentageBar.setBarWidth(40);

						if (position < 9) {            //相加设置值
							mTextView01.setText(" " + (position + 1) + " ");
						} else {
							mTextView01.setText("" + (position + 1));
						}

						// Uses the same point_type dictionary lookup as the Item Channel rows.
						String value = App.getDictionaryItem("point_type",mBranchAddedSingleReportChannel.get(position).getPoint_type()).getValue();
						mTextView02.setText(value);

						if (mBranchAddedSingleReportChannel.get(position).getReal_num() == 0){

							mTextView03.setText("" + 0 + "%");

						} else if (mBranchAddedSingleReportChannel.get(position).getEffective_point_num() == 0){
							mTextView03.setText("" + 100 + "%");
						} else {
							DecimalFormat df = new DecimalFormat("#,##0.0");		//格式化，保留一位小数
							mTextView03.setText("" + df.format(mBranchAddedSingleReportChannel.get(position).getReal_num() /
									mBranchAddedSingleReportChannel.get(position).getEffective_point_num() * 100) + "%");
						}
					}
				}

			}
		}
	}
}
