/*
 * Feeds a RecyclerView from one of four sales report lists, picked by the type given to setType,
 * and draws each row as an index, a label, an optional percentage and a PercentageBar. Lists
 * arrive through the constructor or are appended through the set*Data methods, which refresh the
 * view. getItemCount and bindData read the same type and day fields to choose a list, so setType
 * must come before the rows are shown. Each bind scans the whole chosen list for its largest
 * amounts, so every bar in the list is scaled against one shared maximum. Taps are passed with the
 * row position to the listener given to setmListener.
 */
package com.privovik.sts.function.statement.financialLevel.sales_report.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.privovik.sts.function.statement.financialLevel.sales_report.bean.SalesReportCanal;
import com.privovik.sts.function.statement.financialLevel.sales_report.bean.SalesReportCustomer;
import com.privovik.sts.function.statement.financialLevel.sales_report.bean.SalesReportPeople;
import com.privovik.sts.function.statement.financialLevel.sales_report.bean.SalesReporttOrg;
import com.privovik.sts.view.PercentageBar;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

public class BranchSalesReportAdapter extends RecyclerView.Adapter<BranchSalesReportAdapter.MyViewHolder> {

    private Context context;
    private ArrayList<SalesReporttOrg> salesReporttOrgs;
    private ArrayList<SalesReportPeople> mSalesReportPeople;
    private ArrayList<SalesReportCanal> mSalesReportCanal;
    private ArrayList<SalesReportCustomer> mSalesReportCustomer;
    /**
     * Chooses the list shown: 1 org, 2 people, 3 canal, and 4 and 5 both the customer list. Any
     * other value, including the default 0 before setType runs, gives no rows.
     */
    private int mType;
    private OnItemClickListener listener;
    private String name;
    /**
     * Holds the last org ratio worked out in bindData. As an adapter field it is shared by every
     * holder; only the mType 1 branches write and read it.
     */
    private double i;
    /**
     * Picks the outer branch in bindData. The values 1 and 2 bind the same way, and any other
     * value updates no view in the row.
     */
    private int typeDay;

    /**
     * Stores the given list references as they are, and any of them may be null. getItemCount
     * counts a null list as zero rows, so bindData only reaches lists that are set.
     */
    public BranchSalesReportAdapter(Context context, ArrayList<SalesReporttOrg> salesReporttOrgs,ArrayList<SalesReportPeople> mSalesReportPeople,
                                    ArrayList<SalesReportCanal> mSalesReportCanal, ArrayList<SalesReportCustomer> mSalesReportCustomer) {
        this.context = context;
        this.salesReporttOrgs = salesReporttOrgs;
        this.mSalesReportPeople = mSalesReportPeople;
        this.mSalesReportCanal = mSalesReportCanal;
        this.mSalesReportCustomer = mSalesReportCustomer;
    }

    /**
     * 加载view并初始化viewholder
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView adds the row to the parent itself; the parent
        // is only used for the row's layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_branch_sales_report_item, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);

        return myViewHolder;
    }

    /**
     * 绑定数据
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        //绑定数据
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        // Types 4 and 5 count the same customer list, so they differ only in the name bindData
        // shows as the label.
        int size = 0;
        if (mType == 1) {
            if (salesReporttOrgs != null) {
                size = salesReporttOrgs.size();
            }
        } else if (mType == 2) {
            if (mSalesReportPeople != null) {
                size = mSalesReportPeople.size();
            }
        } else if (mType == 3) {
            if (mSalesReportCanal != null) {
                size = mSalesReportCanal.size();
            }
        } else if (mType == 4) {
            if (mSalesReportCustomer != null) {
                size = mSalesReportCustomer.size();
            }
        } else if (mType == 5) {
            if (mSalesReportCustomer != null) {
                size = mSalesReportCustomer.size();
            }
        }
        return size;
    }

    /**
     * Must be set before any row is tapped, since each row's click handler calls it directly.
     */
    public void setmListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Neither value triggers a refresh here. Set both before the data arrives, because
     * getItemCount and bindData read them on every pass.
     */
    public void setType(int type, int typeDays) {
        mType = type;
        typeDay = typeDays;
    }

    public void setStrings(String strings) {
        name = strings;
    }

    /**
     * Appends the incoming orgs to the held list rather than replacing it, so passing the same
     * list twice shows each org twice. A null argument swaps in a new empty list instead, which
     * clears the rows. The return value is the adapter's own list.
     */
    public ArrayList<SalesReporttOrg> setSalesAreaData(ArrayList<SalesReporttOrg> salesReporttOrgsin) {
        //判空
        if (salesReporttOrgs == null) {
            // Creates the list when the constructor got null, so the addAll below has a target.
            salesReporttOrgs = new ArrayList<SalesReporttOrg>();
        }
        if (salesReporttOrgsin == null) {
            salesReporttOrgs = new ArrayList<SalesReporttOrg>();
        } else {
            salesReporttOrgs.addAll(salesReporttOrgsin);
        }
        //基本的更新
        notifyDataSetChanged();

        return salesReporttOrgs;
    }

    /**
     * Same append-or-clear rule as setSalesAreaData, applied to the people list. The returned list
     * is the one the adapter binds from.
     */
    public ArrayList<SalesReportPeople> setSalesPeopleData(ArrayList<SalesReportPeople> salesReportPeople) {
        //判空
        if (mSalesReportPeople == null) {
            mSalesReportPeople = new ArrayList<SalesReportPeople>();
        }
        if (salesReportPeople == null) {
            mSalesReportPeople = new ArrayList<SalesReportPeople>();
        } else {
            mSalesReportPeople.addAll(salesReportPeople);
        }
        //基本的更新
        notifyDataSetChanged();

        return mSalesReportPeople;
    }

    /**
     * Same append-or-clear rule, applied to the canal list that type 3 binds.
     */
    public ArrayList<SalesReportCanal> setSalesCanalData(ArrayList<SalesReportCanal> salesReportCanal) {
        //判空
        if (mSalesReportCanal == null) {
            mSalesReportCanal = new ArrayList<SalesReportCanal>();
        }
        if (salesReportCanal == null) {
            mSalesReportCanal = new ArrayList<SalesReportCanal>();
        } else {
            mSalesReportCanal.addAll(salesReportCanal);
        }
        //基本的更新
        notifyDataSetChanged();

        return mSalesReportCanal;
    }

    /**
     * Same append-or-clear rule, applied to the customer list that both type 4 and type 5 bind, so
     * a switch between those types keeps the same rows.
     */
    public ArrayList<SalesReportCustomer> setSalesCustomerData(ArrayList<SalesReportCustomer> salesReportCustomer) {
        //判空
        if (mSalesReportCustomer == null) {
            mSalesReportCustomer = new ArrayList<SalesReportCustomer>();
        }
        if (salesReportCustomer == null) {
            mSalesReportCustomer = new ArrayList<SalesReportCustomer>();
        } else {
            mSalesReportCustomer.addAll(salesReportCustomer);
        }
        //基本的更新
        notifyDataSetChanged();

        return mSalesReportCustomer;
    }

    /**
     * 得到每一项
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * These fields are filled by ButterKnife.inject in the constructor from the row layout
         * ids, and every bind writes to them again.
         */
        @InjectView(R.id.activity_branch_sales_report)
        LinearLayout linearLayout;
        @InjectView(R.id.activity_branch_sales_report_01)
        TextView textView01;
        @InjectView(R.id.activity_branch_sales_report_02)
        TextView textView02;
        @InjectView(R.id.activity_branch_sales_report_03)
        TextView textView03;
        @InjectView(R.id.activity_branch_sales_report_pb01)
        PercentageBar percentageBar;
        /**
         * Values handed to the bar for the current row. It is rebuilt on each bind so that a
         * recycled holder never keeps another row's values.
         */
        private ArrayList<Double> respectTarget;

        /**
         * inject must run here, before bindData, or every view field above is still null.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        /**
         * 绑定数据
         */
        public void bindData(final int position) {
            // Branches first on typeDay and then on mType. position indexes the list that
            // getItemCount counted for the same type, so both must agree or get can go past the
            // end of the list.
            if (typeDay == 1) {
            if (mType == 1) {
                // time and time1 end as the largest stock send amount and the largest sale amount
                // in the whole org list. Because both start at 0, an empty list or a list of only
                // negative amounts leaves them at 0.
                double time = 0;
                double time1 = 0;
                for (SalesReporttOrg bean : salesReporttOrgs) {
                    if (bean.getStock_send_money() > time) {
                        time = bean.getStock_send_money();
                    }
                    if (bean.getSale_money() > time1) {
                        time1 = bean.getSale_money();
                    }
                }
                // The sale amount is added first and the stock send amount second, and the bar
                // gets two entries per org row.
                respectTarget = new ArrayList<>();
                //---------获取数据------------------
                respectTarget.add(salesReporttOrgs.get(position).getSale_money());
                respectTarget.add(salesReporttOrgs.get(position).getStock_send_money());
                //计算比值
                percentageBar.setRespectTargetNum(respectTarget);
                percentageBar.setTotalBarNum(respectTarget.size());
                percentageBar.setIntType(1);
                // Every bar is scaled against 1.5 times the larger of the two maxima. For example,
                // maxima of 400 and 200 give a max of 600.
                percentageBar.setMax((float)(1.5*(time > time1 ? time :time1)));
                percentageBar.setBarWidth(40);
                // The ratio is stock send over sale as a percent with one decimal: 150 over 120
                // shows 125.0% and sets i to 125. A zero send shows 0.0% with i = -1. A zero sale
                // with a nonzero send shows 100.0% with i = 101, so it still counts as above 100.
                if (salesReporttOrgs.get(position).getStock_send_money()!=0 && salesReporttOrgs.get(position).getSale_money()!=0){
                    DecimalFormat countFmt = new DecimalFormat("#,##0.0");
                    textView03.setText(countFmt.format(salesReporttOrgs.get(position).getStock_send_money() /salesReporttOrgs.get(position).getSale_money()*100)+"%");
                    i =salesReporttOrgs.get(position).getStock_send_money() /salesReporttOrgs.get(position).getSale_money()*100;
                }else if (salesReporttOrgs.get(position).getStock_send_money()==0){
                    textView03.setText("0.0%");
                    i = -1;
                }else if (salesReporttOrgs.get(position).getSale_money()==0  && salesReporttOrgs.get(position).getStock_send_money()!=0){
                    textView03.setText("100.0%");
                    i = 101;
                }
                // Above 100 picks the first color; anything else, including exactly 100, picks the
                // second.
                if (i > 100){
                    textView03.setTextColor(Color.parseColor("#71b0ff"));
                }else {
                    textView03.setTextColor(Color.parseColor("#ff9090"));
                }
                //绑定数据
                if (salesReporttOrgs.get(position).getOrg_name() == null){
                    // A null org name makes the label from name plus the fixed suffix. setStrings
                    // should run first, or the label starts with the text null.
                    textView02.setText(name+"(本部)");
                }else {
                    textView02.setText(salesReporttOrgs.get(position).getOrg_name());
                }
                String order = "";
                // Pads one-digit indexes to two characters: position 0 gives 01, position 8 gives
                // 09, and position 9 gives 10.
                if (position < 9) {
                    order = "0" + (position + 1);
                } else {
                    order = (position + 1) + "";
                }
                textView01.setText(order);
                // A new listener is set on every bind. position is captured as final, so the index
                // reported is the one the row had when it was bound.
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(v,position);
                    }
                });
            } else if (mType == 2) {
                // These are the largest send and sale amounts across all people, used only to
                // scale the bar, the same way as for org rows.
                double maxSendMoney = 0;
                double maxSaleMoney = 0;
                for (SalesReportPeople bean : mSalesReportPeople) {
                    if (bean.getStock_send_money() > maxSendMoney) {
                        maxSendMoney = bean.getStock_send_money();
                    }
                    if (bean.getSale_money() > maxSaleMoney) {
                        maxSaleMoney = bean.getSale_money();
                    }
                }
                double b;
                respectTarget = new ArrayList<>();
                //---------获取数据------------------
                respectTarget.add(mSalesReportPeople.get(position).getSale_money());
                respectTarget.add(mSalesReportPeople.get(position).getStock_send_money());
                //计算比值
                percentageBar.setRespectTargetNum(respectTarget);
                percentageBar.setIntType(1);
                percentageBar.setTotalBarNum(respectTarget.size());
                percentageBar.setMax((float)(1.5*(maxSendMoney > maxSaleMoney ? maxSendMoney :maxSaleMoney)));
                percentageBar.setBarWidth(40);
                // Allows no fraction digits, unlike the org rows, so 150 over 120 shows 125%,
                // while the zero cases below still show 0.0% or 100.0%. The number instance
                // formats for the default locale.
                NumberFormat ddf1 = NumberFormat.getNumberInstance();
                ddf1.setMaximumFractionDigits(0);
                // b is the plain ratio, not a percent: 150 over 120 gives 1.25 and the first
                // color. A zero sale with a nonzero send sets 1.2, so it also gets the first
                // color.
                if (mSalesReportPeople.get(position).getSale_money()!=0 && mSalesReportPeople.get(position).getStock_send_money()!=0){
                    String value = ddf1.format(respectTarget.get(1)/respectTarget.get(0)*100);
                    textView03.setText(value+ "%");
                    b= respectTarget.get(1)/respectTarget.get(0);
                }else if (mSalesReportPeople.get(position).getStock_send_money()==0){
                    textView03.setText("0.0%");
                    b = 0;
                }else if (mSalesReportPeople.get(position).getStock_send_money()!=0  && mSalesReportPeople.get(position).getSale_money()==0){
                    textView03.setText("100.0%");
                    b = 1.2;
                }else {
                    // Stays 0, and so takes the second color, for any case the three tests above
                    // do not match.
                    b = 0;
                }
                if (b > 1){
                    textView03.setTextColor(Color.parseColor("#71b0ff"));
                }else {
                    textView03.setTextColor(Color.parseColor("#ff9090"));
                }
                //绑定数据
                textView02.setText(mSalesReportPeople.get(position).getUser_name()+"-"+mSalesReportPeople.get(position).getRole_name());
                // The label set just above joins user name and role name with a hyphen. The index
                // and click steps below match the org rows.
                String order = "";
                if (position < 9) {
                    order = "0" + (position + 1);
                } else {
                    order = (position + 1) + "";
                }
                textView01.setText(order);
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(v,position);
                    }
                });
            } else if (mType == 3) {
                // Types 3 to 5 show one bar per row from the amount field, scaled to 1.5 times the
                // largest amount. For example, a largest amount of 80 gives a max of 120.
                double maxAmount = 0;
                for (SalesReportCanal bean : mSalesReportCanal) {
                    if (bean.getAmount_money() > maxAmount) {
                        maxAmount = bean.getAmount_money();
                    }
                }
                respectTarget = new ArrayList<>();
                //---------获取数据------------------
                respectTarget.add(mSalesReportCanal.get(position).getAmount_money());
                //计算比值
                percentageBar.setRespectTargetNum(respectTarget);
                // One bar per row, since respectTarget holds a single amount here. setIntType is
                // not called in this branch.
                percentageBar.setTotalBarNum(respectTarget.size());
                percentageBar.setMax((float)(1.5*maxAmount));
                percentageBar.setBarWidth(40);
                // Clears the percent text, which a recycled holder may still show from a type 1 or
                // 2 row. The text color is left as it was.
                textView03.setText("");
                //绑定数据
                String DictionaryItemValue = App.getDictionaryItem("point_type",mSalesReportCanal.get(position).getPoint_type()).getValue();
                // The label is the value the App dictionary holds under point_type for this row's
                // point type code.
                textView02.setText(DictionaryItemValue);
                String order = "";
                if (position < 9) {
                    order = "0" + (position + 1);
                } else {
                    order = (position + 1) + "";
                }
                textView01.setText(order);
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(v,position);
                    }
                });
            } else if (mType == 4) {
                // Type 4 reads the customer list and labels each row with its point name; the bar
                // is scaled the same way as for type 3.
                double maxAmount = 0;
                for (SalesReportCustomer bean : mSalesReportCustomer) {
                    if (bean.getAmount_money() > maxAmount) {
                        maxAmount = bean.getAmount_money();
                    }
                }
                respectTarget = new ArrayList<>();
                //---------获取数据------------------
                respectTarget.add(mSalesReportCustomer.get(position).getAmount_money());
                //计算比值
                percentageBar.setRespectTargetNum(respectTarget);
                percentageBar.setTotalBarNum(respectTarget.size());
                percentageBar.setMax((float)(1.5*maxAmount));
                percentageBar.setBarWidth(40);
                textView03.setText("");
                //绑定数据
                textView02.setText(mSalesReportCustomer.get(position).getPoint_name());
                String order = "";
                if (position < 9) {
                    order = "0" + (position + 1);
                } else {
                    order = (position + 1) + "";
                }
                textView01.setText(order);
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(v,position);
                    }
                });
            } else if (mType == 5) {
                // Type 5 reads the same customer list as type 4 but labels each row with its
                // product name.
                double maxAmount = 0;
                for (SalesReportCustomer bean : mSalesReportCustomer) {
                    if (bean.getAmount_money() > maxAmount) {
                        maxAmount = bean.getAmount_money();
                    }
                }
                respectTarget = new ArrayList<>();
                //---------获取数据------------------
                respectTarget.add(mSalesReportCustomer.get(position).getAmount_money());
                //计算比值
                percentageBar.setRespectTargetNum(respectTarget);
                percentageBar.setTotalBarNum(respectTarget.size());
                percentageBar.setMax((float)(1.5*maxAmount));
                percentageBar.setBarWidth(40);
                textView03.setText("");
                //绑定数据
                textView02.setText(mSalesReportCustomer.get(position).getProduct_name());
                String order = "";
                if (position < 9) {
                    order = "0" + (position + 1);
                } else {
                    order = (position + 1) + "";
                }
                textView01.setText(order);
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(v,position);
                    }
                });
            }
            //----------------------------------------------------------------------------------------
            } else if (typeDay == 2) {
                // Repeats the typeDay 1 steps for every type. A change to one branch must be
                // copied to the other to keep both day modes alike.
                if (mType == 1) {
                    double time = 0;
                    double time1 = 0;
                    for (SalesReporttOrg bean : salesReporttOrgs) {
                        if (bean.getStock_send_money() > time) {
                            time = bean.getStock_send_money();
                        }
                        if (bean.getSale_money() > time1) {
                            time1 = bean.getSale_money();
                        }
                    }
                    // As in the first branch, the sale amount goes first and the send amount
                    // second, scaled against 1.5 times the larger maximum.
                    respectTarget = new ArrayList<>();
                    //---------获取数据------------------
                    respectTarget.add(salesReporttOrgs.get(position).getSale_money());
                    respectTarget.add(salesReporttOrgs.get(position).getStock_send_money());
                    //计算比值
                    percentageBar.setRespectTargetNum(respectTarget);
                    percentageBar.setTotalBarNum(respectTarget.size());
                    percentageBar.setIntType(1);
                    percentageBar.setMax((float)(1.5*(time > time1 ? time :time1)));
                    percentageBar.setBarWidth(40);
                    // Same three ratio cases as the first branch: one decimal when both are
                    // nonzero, -1 for a zero send, and 101 for a zero sale.
                    if (salesReporttOrgs.get(position).getStock_send_money()!=0 && salesReporttOrgs.get(position).getSale_money()!=0){
                        DecimalFormat countFmt = new DecimalFormat("#,##0.0");
                        textView03.setText(countFmt.format(salesReporttOrgs.get(position).getStock_send_money() /salesReporttOrgs.get(position).getSale_money()*100)+"%");
                        i =salesReporttOrgs.get(position).getStock_send_money() /salesReporttOrgs.get(position).getSale_money()*100;
                    }else if (salesReporttOrgs.get(position).getStock_send_money()==0){
                        textView03.setText("0.0%");
                        i = -1;
                    }else if (salesReporttOrgs.get(position).getSale_money()==0  && salesReporttOrgs.get(position).getStock_send_money()!=0){
                        textView03.setText("100.0%");
                        i = 101;
                    }
                    // i is the adapter field, so the color depends on the value this bind has just
                    // written.
                    if (i > 100){
                        textView03.setTextColor(Color.parseColor("#71b0ff"));
                    }else {
                        textView03.setTextColor(Color.parseColor("#ff9090"));
                    }
                    //绑定数据
                    if (salesReporttOrgs.get(position).getOrg_name() == null){
                        textView02.setText(name+"(本部)");
                    }else {
                        textView02.setText(salesReporttOrgs.get(position).getOrg_name());
                    }
                    // Same zero padding: position 0 shows 01 and position 9 shows 10.
                    String order = "";
                    if (position < 9) {
                        order = "0" + (position + 1);
                    } else {
                        order = (position + 1) + "";
                    }
                    textView01.setText(order);
                    linearLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onItemClick(v,position);
                        }
                    });
                } else if (mType == 2) {
                    // People rows again compare the largest send and sale amounts to set the bar
                    // max.
                    double maxSendMoney = 0;
                    double maxSaleMoney = 0;
                    for (SalesReportPeople bean : mSalesReportPeople) {
                        if (bean.getStock_send_money() > maxSendMoney) {
                            maxSendMoney = bean.getStock_send_money();
                        }
                        if (bean.getSale_money() > maxSaleMoney) {
                            maxSaleMoney = bean.getSale_money();
                        }
                    }
                    double b;
                    respectTarget = new ArrayList<>();
                    //---------获取数据------------------
                    respectTarget.add(mSalesReportPeople.get(position).getSale_money());
                    respectTarget.add(mSalesReportPeople.get(position).getStock_send_money());
                    //计算比值
                    percentageBar.setRespectTargetNum(respectTarget);
                    percentageBar.setIntType(1);
                    percentageBar.setTotalBarNum(respectTarget.size());
                    percentageBar.setMax((float)(1.5*(maxSendMoney > maxSaleMoney ? maxSendMoney :maxSaleMoney)));
                    percentageBar.setBarWidth(40);
                    // Whole-number percent, so 200 over 300 shows 67% after rounding.
                    NumberFormat ddf1 = NumberFormat.getNumberInstance();
                    ddf1.setMaximumFractionDigits(0);
                    // Divides index 1 by index 0, which is send over sale given the order the
                    // values were added.
                    if (mSalesReportPeople.get(position).getSale_money()!=0 && mSalesReportPeople.get(position).getStock_send_money()!=0){
                        String value = ddf1.format(respectTarget.get(1)/respectTarget.get(0)*100);
                        textView03.setText(value+ "%");
                        b= respectTarget.get(1)/respectTarget.get(0);
                    }else if (mSalesReportPeople.get(position).getStock_send_money()==0){
                        textView03.setText("0.0%");
                        b = 0;
                    }else if (mSalesReportPeople.get(position).getStock_send_money()!=0  && mSalesReportPeople.get(position).getSale_money()==0){
                        textView03.setText("100.0%");
                        b = 1.2;
                    }else {
                        b = 0;
                    }
                    if (b > 1){
                        textView03.setTextColor(Color.parseColor("#71b0ff"));
                    }else {
                        textView03.setTextColor(Color.parseColor("#ff9090"));
                    }
                    //绑定数据
                    textView02.setText(mSalesReportPeople.get(position).getUser_name()+"-"+mSalesReportPeople.get(position).getRole_name());
                    String order = "";
                    if (position < 9) {
                        order = "0" + (position + 1);
                    } else {
                        order = (position + 1) + "";
                    }
                    textView01.setText(order);
                    linearLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onItemClick(v,position);
                        }
                    });
                } else if (mType == 3) {
                    // Canal rows again scale one bar to 1.5 times the largest amount and clear the
                    // percent text.
                    double maxAmount = 0;
                    for (SalesReportCanal bean : mSalesReportCanal) {
                        if (bean.getAmount_money() > maxAmount) {
                            maxAmount = bean.getAmount_money();
                        }
                    }
                    respectTarget = new ArrayList<>();
                    //---------获取数据------------------
                    respectTarget.add(mSalesReportCanal.get(position).getAmount_money());
                    //计算比值
                    percentageBar.setRespectTargetNum(respectTarget);
                    percentageBar.setTotalBarNum(respectTarget.size());
                    percentageBar.setMax((float)(1.5*maxAmount));
                    percentageBar.setBarWidth(40);
                    textView03.setText("");
                    //绑定数据
                    String DictionaryItemValue = App.getDictionaryItem("point_type",mSalesReportCanal.get(position).getPoint_type()).getValue();
                    // The label comes from the point_type dictionary, as in the first branch.
                    textView02.setText(DictionaryItemValue);
                    String order = "";
                    if (position < 9) {
                        order = "0" + (position + 1);
                    } else {
                        order = (position + 1) + "";
                    }
                    textView01.setText(order);
                    linearLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onItemClick(v,position);
                        }
                    });
                } else if (mType == 4) {
                    // Customer rows labelled by point name, the same as the first branch's type 4.
                    double maxAmount = 0;
                    for (SalesReportCustomer bean : mSalesReportCustomer) {
                        if (bean.getAmount_money() > maxAmount) {
                            maxAmount = bean.getAmount_money();
                        }
                    }
                    respectTarget = new ArrayList<>();
                    //---------获取数据------------------
                    respectTarget.add(mSalesReportCustomer.get(position).getAmount_money());
                    //计算比值
                    percentageBar.setRespectTargetNum(respectTarget);
                    percentageBar.setTotalBarNum(respectTarget.size());
                    percentageBar.setMax((float)(1.5*maxAmount));
                    percentageBar.setBarWidth(40);
                    textView03.setText("");
                    //绑定数据
                    textView02.setText(mSalesReportCustomer.get(position).getPoint_name());
                    String order = "";
                    if (position < 9) {
                        order = "0" + (position + 1);
                    } else {
                        order = (position + 1) + "";
                    }
                    textView01.setText(order);
                    linearLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onItemClick(v,position);
                        }
                    });
                } else if (mType == 5) {
                    // Customer rows labelled by product name, the same as the first branch's type
                    // 5.
                    double maxAmount = 0;
                    for (SalesReportCustomer bean : mSalesReportCustomer) {
                        if (bean.getAmount_money() > maxAmount) {
                            maxAmount = bean.getAmount_money();
                        }
                    }
                    respectTarget = new ArrayList<>();
                    //---------获取数据------------------
                    respectTarget.add(mSalesReportCustomer.get(position).getAmount_money());
                    //计算比值
                    percentageBar.setRespectTargetNum(respectTarget);
                    percentageBar.setTotalBarNum(respectTarget.size());
                    percentageBar.setMax((float)(1.5*maxAmount));
                    percentageBar.setBarWidth(40);
                    textView03.setText("");
                    //绑定数据
                    textView02.setText(mSalesReportCustomer.get(position).getProduct_name());
                    String order = "";
                    if (position < 9) {
                        order = "0" + (position + 1);
                    } else {
                        order = (position + 1) + "";
                    }
                    textView01.setText(order);
                    linearLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onItemClick(v,position);
                        }
                    });
                }
            }
        }
    }
}
