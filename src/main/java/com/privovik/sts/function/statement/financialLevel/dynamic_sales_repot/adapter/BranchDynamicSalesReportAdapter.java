/*
 * Feeds a RecyclerView with ranked sales rows. Each row shows a two-digit rank, a name, an
 * optional ratio and a PercentageBar. The adapter holds four lists, and mType (set by setType)
 * picks which one getItemCount counts and bindData reads: 1 area, 2 people, 3 channel, 4 and 5
 * customer. The set...Data methods append to those lists and call notifyDataSetChanged, so setType
 * should come before data arrives or be followed by a refresh. Each bind scans the whole active
 * list for its largest amounts to scale the bar, so all rows share one scale.
 */
package com.privovik.sts.function.statement.financialLevel.dynamic_sales_repot.adapter;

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
import com.privovik.sts.function.statement.financialLevel.dynamic_sales_repot.been.DynamicSalesArea;
import com.privovik.sts.function.statement.financialLevel.dynamic_sales_repot.been.DynamicSalesChannl;
import com.privovik.sts.function.statement.financialLevel.dynamic_sales_repot.been.DynamicSalesCustomer;
import com.privovik.sts.function.statement.financialLevel.dynamic_sales_repot.been.DynamicSalesPeople;
import com.privovik.sts.view.PercentageBar;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class BranchDynamicSalesReportAdapter extends RecyclerView.Adapter<BranchDynamicSalesReportAdapter.MyViewHolder> {

    // 上下文
    private Context mContext;
    /**
     * Selects the active list. It stays 0 until setType is called, and for 0 or any value outside
     * 1 to 5, getItemCount returns 0 and bindData draws nothing.
     */
    private int mType;
    private int typeDay;
    /**
     * Shared by every holder and rewritten on each type 1 or 2 bind just before the colour test
     * reads it, so its value only matters within one bindData call.
     */
    private double percent;

    private String name;
    private OnItemClickListener listener;

    /**
     * Any of these may be null: getItemCount treats a null active list as empty, and each setter
     * creates its list on first use.
     */
    private ArrayList<DynamicSalesArea> mDynamicSalesArea;
    private ArrayList<DynamicSalesPeople> mDynamicSalesPeople;
    private ArrayList<DynamicSalesChannl> mDynamicSalesChannl;
    private ArrayList<DynamicSalesCustomer> mDynamicSalesCustomer;

    /**
     * Stores the passed lists by reference, so rows added later through the setters also land in
     * the caller's lists when those were not null.
     */
    public BranchDynamicSalesReportAdapter(Context mContext,
                                           ArrayList<DynamicSalesArea> mDynamicSalesArea,
                                           ArrayList<DynamicSalesPeople> mDynamicSalesPeople,
                                           ArrayList<DynamicSalesChannl> mDynamicSalesChannl,
                                           ArrayList<DynamicSalesCustomer> mDynamicSalesCustomer) {
        this.mContext = mContext;
        this.mDynamicSalesArea=mDynamicSalesArea;
        this.mDynamicSalesPeople=mDynamicSalesPeople;
        this.mDynamicSalesChannl=mDynamicSalesChannl;
        this.mDynamicSalesCustomer=mDynamicSalesCustomer;
    }

    /**
     * Each bound row's click calls this listener with the position the row was bound at.
     */
    public void setmListener(OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the item view itself.
        View view= LayoutInflater.from(mContext).
                inflate(R.layout.activity_branch_dynamic_sales_report_item, parent, false);
        MyViewHolder myViewHolder=new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        // Reports the size of the list that mType selects, or 0 when that list is null.
        int i=0;
        if(mType==1){
            if(mDynamicSalesArea!=null){
                i=mDynamicSalesArea.size();
            }
        }else if(mType==2){
            if(mDynamicSalesPeople!=null){
                i=mDynamicSalesPeople.size();
            }
        }else if(mType==3){
            if(mDynamicSalesChannl!=null){
                i=mDynamicSalesChannl.size();
            }
        }else if(mType==4){
            if(mDynamicSalesCustomer!=null){
                i=mDynamicSalesCustomer.size();
            }
        }else if(mType==5){
            if(mDynamicSalesCustomer!=null){
                i=mDynamicSalesCustomer.size();
            }
        }
        return i;
    }

    /**
     * Does not notify the RecyclerView, so a type change shows only after the next
     * notifyDataSetChanged, for example from a data setter. typeDay is stored alongside.
     */
    public void setType(int type,int typeDay) {
        this.mType=type;
        this.typeDay=typeDay;
    }

    public void setStrings(String s) {
        this.name=s;
    }

    /**
     * Appends data to the area list and refreshes, so repeated calls add rows rather than replace
     * them. Passing null instead swaps in a new empty list, which clears the rows and detaches any
     * list shared with the caller. Returns the adapter's live list.
     */
    public ArrayList<DynamicSalesArea> setSalesAreaData(ArrayList<DynamicSalesArea> data) {
        if(mDynamicSalesArea==null){
            mDynamicSalesArea=new ArrayList<DynamicSalesArea>();
        }
        if(data==null){
            mDynamicSalesArea=new ArrayList<DynamicSalesArea>();
        }else{
            mDynamicSalesArea.addAll(data);
        }
        notifyDataSetChanged();
        return mDynamicSalesArea;
    }

    /**
     * Follows the same append, clear-on-null and refresh rules as setSalesAreaData, for the people
     * list.
     */
    public ArrayList<DynamicSalesPeople> setSalesPeopleData(ArrayList<DynamicSalesPeople> data) {
        if(mDynamicSalesPeople==null){
            mDynamicSalesPeople=new ArrayList<DynamicSalesPeople>();
        }
        if(data==null){
            mDynamicSalesPeople=new ArrayList<DynamicSalesPeople>();
        }else{
            mDynamicSalesPeople.addAll(data);
        }
        notifyDataSetChanged();
        return mDynamicSalesPeople;
    }

    /**
     * Follows the same rules, for the channel list.
     */
    public ArrayList<DynamicSalesChannl> setSalesCanalData(ArrayList<DynamicSalesChannl> data) {
        if(mDynamicSalesChannl==null){
            mDynamicSalesChannl=new ArrayList<DynamicSalesChannl>();
        }
        if(data==null){
            mDynamicSalesChannl=new ArrayList<DynamicSalesChannl>();
        }else{
            mDynamicSalesChannl.addAll(data);
        }
        notifyDataSetChanged();
        return mDynamicSalesChannl;
    }

    /**
     * Follows the same rules, for the customer list, which types 4 and 5 both read.
     */
    public ArrayList<DynamicSalesCustomer> setSalesCustomerData(ArrayList<DynamicSalesCustomer> data) {
        if(mDynamicSalesCustomer==null){
            mDynamicSalesCustomer=new ArrayList<DynamicSalesCustomer>();
        }
        if(data==null){
            mDynamicSalesCustomer=new ArrayList<DynamicSalesCustomer>();
        }else{
            mDynamicSalesCustomer.addAll(data);
        }
        notifyDataSetChanged();
        return mDynamicSalesCustomer;
    }

    /**
     * An inner, non-static holder, so bindData can read the adapter's lists, mType, listener and
     * percent directly.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.activity_branch_dynamic_sales_report)
        LinearLayout linearLayout;
        @InjectView(R.id.activity_branch_dynamic_sales_report_01)
        TextView textView01;
        @InjectView(R.id.activity_branch_dynamic_sales_report_02)
        TextView textView02;
        @InjectView(R.id.activity_branch_dynamic_sales_report_03)
        TextView textView03;
        @InjectView(R.id.activity_branch_dynamic_sales_report_pb01)
        PercentageBar percentageBar;

        /**
         * Values handed to the bar for this row: the sale amount then the stock-send amount for
         * types 1 and 2, and a single amount for types 3 to 5.
         */
        private ArrayList<Double> respectTarget;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Binds the annotated fields from itemView; each view is looked up as required, so
            // none is left null.
            ButterKnife.inject(this, itemView);
        }

        /**
         * Fills the row at position from the list mType selects. That list must hold at least
         * position+1 items, which is true when position comes from getItemCount.
         */
        public void bindData(final int position) {
            // Set on every bind because holders are reused; the listener captures the position
            // passed in.
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(v, position);
                }
            });
            if (mType == 1) {
                double v = 0;
                double vv = 0;
                // Finds the largest stock-send amount (v) and sale amount (vv) across all areas,
                // starting from 0, so negative amounts never raise the scale.
                for (DynamicSalesArea value : mDynamicSalesArea) {
                    if (value.getStock_send_money() > v) {
                        v = value.getStock_send_money();
                    }
                    if (value.getSale_money() > vv) {
                        vv = value.getSale_money();
                    }
                }
                // A new list is built for each bind rather than reusing the previous row's list.
                respectTarget = new ArrayList<>();
                respectTarget.add(mDynamicSalesArea.get(position).getSale_money());
                respectTarget.add(mDynamicSalesArea.get(position).getStock_send_money());
                percentageBar.setRespectTargetNum(respectTarget);
                percentageBar.setTotalBarNum(respectTarget.size());
                percentageBar.setIntType(1);
                // The scale is 1.5 times the larger of the two maxima: with a top stock-send of
                // 200 and a top sale of 300, the max is 450, so the biggest bar reaches two-thirds
                // of it. An all-zero list gives 0.
                percentageBar.setMax((float) (1.5 * ((v > vv) ? v : vv)));
                percentageBar.setBarWidth(40);

                // The ratio is stock-send over sale: stock-send 150 and sale 100 show "150.0%" and
                // set percent to 150.
                if (mDynamicSalesArea.get(position).getStock_send_money() != 0
                        && mDynamicSalesArea.get(position).getSale_money() != 0) {
                    textView03.setText(new DecimalFormat("#,##0.0").format(mDynamicSalesArea.get(position).getStock_send_money() / mDynamicSalesArea.get(position).getSale_money() * 100d) + "%");
                    percent=mDynamicSalesArea.get(position).getStock_send_money()/mDynamicSalesArea.get(position).getSale_money()*100d;
                } else if (mDynamicSalesArea.get(position).getStock_send_money() == 0) {
                    textView03.setText("0.0%");
                    percent=-1d;
                } else if (mDynamicSalesArea.get(position).getSale_money() == 0 && mDynamicSalesArea.get(position).getStock_send_money() != 0) {
                    textView03.setText("100.0%");
                    percent=101d;
                }
                // Only values strictly above 100 get #71b0ff; exactly 100, as with equal amounts,
                // gets #ff9090.
                if (percent>100d) {
                    textView03.setTextColor(Color.parseColor("#71b0ff"));
                } else {
                    textView03.setTextColor(Color.parseColor("#ff9090"));
                }
                textView02.setText(mDynamicSalesArea.get(position).getOrgname());
                String s = "";
                // Pads the 1-based rank to two digits: position 0 gives "01", 8 gives "09" and 9
                // gives "10"; ranks past 99 simply grow longer.
                if (position < 9) {
                    s = "0" + (position + 1);
                } else {
                    s = (position + 1) + "";
                }
                textView01.setText(s);
            } else if (mType == 2) {
                // Uses the same scan and bar setup as type 1, over the people list.
                double v = 0;
                double vv = 0;
                for (DynamicSalesPeople value : mDynamicSalesPeople) {
                    if (value.getStock_send_money() > v) {
                        v = value.getStock_send_money();
                    }
                    if (value.getSale_money() > vv) {
                        vv = value.getSale_money();
                    }
                }
                respectTarget = new ArrayList<>();
                respectTarget.add(mDynamicSalesPeople.get(position).getSale_money());
                respectTarget.add(mDynamicSalesPeople.get(position).getStock_send_money());
                percentageBar.setRespectTargetNum(respectTarget);
                percentageBar.setTotalBarNum(respectTarget.size());
                percentageBar.setIntType(1);
                percentageBar.setMax((float) (1.5 * ((v > vv) ? v : vv)));
                percentageBar.setBarWidth(40);

                // Stock-send 80 and sale 100 show "80.0%", while percent becomes 125, which the
                // test below colours #ff9090.
                if (mDynamicSalesPeople.get(position).getStock_send_money() != 0
                        && mDynamicSalesPeople.get(position).getSale_money() != 0) {
                    textView03.setText(new DecimalFormat("#,##0.0").format(mDynamicSalesPeople.get(position).getStock_send_money() / mDynamicSalesPeople.get(position).getSale_money() * 100d) + "%");
                    // Here percent is sale over stock-send, the inverse of the displayed text. The
                    // colour test below also flips: under 100 is blue, except the -1 marker.
                    percent=mDynamicSalesPeople.get(position).getSale_money()/mDynamicSalesPeople.get(position).getStock_send_money()*100d;
                } else if (mDynamicSalesPeople.get(position).getStock_send_money() == 0) {
                    // The -1 marker falls outside the 0-to-100 test, so a row with no stock-send
                    // is coloured #ff9090.
                    textView03.setText("0.0%");
                    percent=-1d;
                } else if (mDynamicSalesPeople.get(position).getSale_money() == 0 && mDynamicSalesPeople.get(position).getStock_send_money() != 0) {
                    // The value 101 also lands in #ff9090 under this branch's test.
                    textView03.setText("100.0%");
                    percent=101d;
                }
                if (percent>=0d && percent<100d) {
                    textView03.setTextColor(Color.parseColor("#71b0ff"));
                } else {
                    textView03.setTextColor(Color.parseColor("#ff9090"));
                }
                // The label joins the user name and the role name with a hyphen.
                textView02.setText(mDynamicSalesPeople.get(position).getUser_name()+"-"+mDynamicSalesPeople.get(position).getRole_name());
                String s = "";
                if (position < 9) {
                    s = "0" + (position + 1);
                } else {
                    s = (position + 1) + "";
                }
                textView01.setText(s);
            } else if (mType == 3) {
                // Channel rows have one amount and so one bar, scaled to 1.5 times the largest
                // amount; no ratio is shown.
                double v = 0;
                for (DynamicSalesChannl value : mDynamicSalesChannl) {
                    if (value.getMoney() > v) {
                        v = value.getMoney();
                    }
                }
                respectTarget = new ArrayList<>();
                respectTarget.add(mDynamicSalesChannl.get(position).getMoney());
                percentageBar.setRespectTargetNum(respectTarget);
                percentageBar.setTotalBarNum(respectTarget.size());
                percentageBar.setMax((float) (1.5 * (v)));
                percentageBar.setBarWidth(40);

                // Cleared because a reused holder may still carry ratio text from an earlier bind.
                textView03.setText("");
                // The label is the value the app dictionary holds under the point_type key for
                // this channel's point type code.
                String m = App.getDictionaryItem("point_type", mDynamicSalesChannl.get(position).getPoint_type()).getValue();
                textView02.setText(m);
                String s = "";
                if (position < 9) {
                    s = "0" + (position + 1);
                } else {
                    s = (position + 1) + "";
                }
                textView01.setText(s);
            } else if (mType == 4) {
                // Uses the same single-bar layout as type 3, over the customer list, labelled with
                // the point name.
                double v = 0;
                for (DynamicSalesCustomer value : mDynamicSalesCustomer) {
                    if (value.getMoney() > v) {
                        v = value.getMoney();
                    }
                }
                respectTarget = new ArrayList<>();
                respectTarget.add(mDynamicSalesCustomer.get(position).getMoney());
                percentageBar.setRespectTargetNum(respectTarget);
                percentageBar.setTotalBarNum(respectTarget.size());
                percentageBar.setMax((float) (1.5 * (v)));
                percentageBar.setBarWidth(40);

                textView03.setText("");
                textView02.setText(mDynamicSalesCustomer.get(position).getPoint_name());
                String s = "";
                if (position < 9) {
                    s = "0" + (position + 1);
                } else {
                    s = (position + 1) + "";
                }
                textView01.setText(s);
            } else if (mType == 5) {
                // Reads the same customer list as type 4 but labels each row with the product
                // name.
                double v = 0;
                for (DynamicSalesCustomer value : mDynamicSalesCustomer) {
                    if (value.getMoney() > v) {
                        v = value.getMoney();
                    }
                }
                respectTarget = new ArrayList<>();
                respectTarget.add(mDynamicSalesCustomer.get(position).getMoney());
                percentageBar.setRespectTargetNum(respectTarget);
                percentageBar.setTotalBarNum(respectTarget.size());
                percentageBar.setMax((float) (1.5 * (v)));
                percentageBar.setBarWidth(40);

                textView03.setText("");
                textView02.setText(mDynamicSalesCustomer.get(position).getProduct_name());
                String s = "";
                if (position < 9) {
                    s = "0" + (position + 1);
                } else {
                    s = (position + 1) + "";
                }
                textView01.setText(s);
            }
        }
    }
}
