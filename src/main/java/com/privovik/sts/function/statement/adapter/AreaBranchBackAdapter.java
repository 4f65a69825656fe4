/*
 * Shows ranked rows in a RecyclerView in one of two modes, chosen with isDate. In the true mode,
 * each SubOrg row draws two bars, sale money then amount, and shows amount divided by sale money
 * as a percentage, coloured by whether that ratio is above 1. In the false mode, each
 * ReturnStatement row draws one amount bar and leaves the percentage text empty. In both modes,
 * the bar scale is derived from the largest values in the whole active list, so rows are
 * comparable. Row taps send the position to the listener from setmListener, and setData and
 * setData2 append rows and refresh.
 */
package com.privovik.sts.function.statement.adapter;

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

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.statement.bean.ReturnStatement;
import com.privovik.sts.function.statement.bean.SubOrg;
import com.privovik.sts.view.PercentageBar;

import java.math.BigDecimal;
import java.util.ArrayList;

/*
*   支行阶段
* */
public class AreaBranchBackAdapter extends RecyclerView.Adapter<AreaBranchBackAdapter.AreaViewHolder>{
    private Context context;
    /**
     * SubOrg rows, used while isAa is true.
     */
    private ArrayList<SubOrg> mData;
    /**
     * ReturnStatement rows, used while isAa is false.
     */
    private ArrayList<ReturnStatement> mCustomerData;

    private OnItemClickListener listener;

    public AreaBranchBackAdapter(Context context,ArrayList<SubOrg> mData,ArrayList<ReturnStatement> mCustomerData) {
        this.context = context;
        this.mData = mData;
        this.mCustomerData=mCustomerData;
    }

    @Override
    public AreaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.fragment_area_branch_backpayment_item,parent,false);
        AreaViewHolder areaViewHolder=new AreaViewHolder(view);
        return areaViewHolder;
    }

    @Override
    public void onBindViewHolder(AreaViewHolder holder, int position) {
        holder.bindDate(position);
    }

    @Override
    public int getItemCount() {
        // The count stays 0 when the list for the current mode is null.
        int count=0;
        if(isAa){
            if (mData!=null){
                count=mData.size();
            }
        }else{
            if (mCustomerData!=null){
                count=mCustomerData.size();
            }
        }
        return count;
    }


    class AreaViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.area_branch_back_payment_01)
        TextView textView;
        @InjectView(R.id.area_branch_back_payment_02)
        TextView textView02;
        @InjectView(R.id.area_branch_back_payment_03)
        TextView textView03;
        @InjectView(R.id.area_branch_back_payment)
        LinearLayout linearLayout;
        @InjectView(R.id.area_branch_back_payment_pb01)
        PercentageBar percentageBar;

        private ArrayList<Double> respectTarget;

        public AreaViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this,itemView);
        }

        public void bindDate(final int position) {
            if (isAa){
                // Both maxima are tracked over every row, and the scale uses the larger one times
                // 1.5; for example, a max amount of 300 and a max sale money of 200 give
                // setMax(450).
                double maxAmount=0;
                double maxSaleMoney=0;
                for (SubOrg so:mData){
                    if (so.getAmount()>maxAmount){
                        maxAmount=so.getAmount();
                    }
                    if (so.getSale_money()>maxSaleMoney){
                        maxSaleMoney=so.getSale_money();
                    }
                }

                // Adds sale money first and amount second, which is the order the two bars are
                // drawn in.
                respectTarget= new ArrayList<>();
                respectTarget.add(mData.get(position).getSale_money());
                respectTarget.add(mData.get(position).getAmount());

                percentageBar.setRespectTargetNum(respectTarget);
                percentageBar.setIntType(1);
                percentageBar.setTotalBarNum(respectTarget.size());
                // leave headroom above the largest bar
                percentageBar.setMax((float) ((maxAmount>maxSaleMoney?maxAmount:maxSaleMoney)*1.5));
                percentageBar.setBarWidth(40);

                // rate is only used to pick the text colour below; the displayed percentage is
                // computed on its own.
                double rate;
                if(mData.get(position).getSale_money()==0){
                    if (mData.get(position).getAmount()==0) {
                        textView03.setText("0.0%");
                        rate=0;
                    }else{
                        // payment without sales counts as above target
                        textView03.setText("100.0%");
                        rate=2;
                    }
                }else{
                    if (mData.get(position).getAmount()==0) {
                        textView03.setText("0.0%");
                        rate=0;
                    }else{
                        // For example, amount 75 over sale money 60 gives 125, rounded half-up to
                        // two decimals; doubleValue drops trailing zeros, so 50 shows as "50.0%".
                        // The rate here is 1.25.
                        BigDecimal percent=new BigDecimal(mData.get(position).getAmount()/mData.get(position).getSale_money()*100);
                        textView03.setText(percent.setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue()+"%");
                        rate=mData.get(position).getAmount()/mData.get(position).getSale_money();
                    }
                }
                textView02.setText(mData.get(position).getOrg_name()+"");

                String s;
                if(position<9){
                    s="0"+(position+1);
                }else{
                    s=""+(position+1);
                }
                textView.setText(s);

                // A rate of exactly 1, where amount equals sale money, gets the second colour.
                if(rate>1){
                    textView03.setTextColor(Color.parseColor("#71b0ff"));
                }else{
                    textView03.setTextColor(Color.parseColor("#ff9090"));
                }

                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(v,position);
                    }
                });

            }else{
                // Customer mode draws one amount bar per row, scaled against the largest amount in
                // mCustomerData.
                double maxAmount=0;
                for (ReturnStatement rs:mCustomerData){
                    if (rs.getAmount()>maxAmount){
                        maxAmount=rs.getAmount();
                    }
                }

                respectTarget= new ArrayList<>();
                respectTarget.add(mCustomerData.get(position).getAmount());
                percentageBar.setRespectTargetNum(respectTarget);
                percentageBar.setTotalBarNum(respectTarget.size());
                percentageBar.setMax((float) (maxAmount*1.5));
                percentageBar.setBarWidth(40);

                textView02.setText(mCustomerData.get(position).getPoint_name()+"_"+mCustomerData.get(position).getType_name());

                String s;
                if(position<9){
                    s="0"+(position+1);
                }else{
                    s=""+(position+1);
                }
                textView.setText(s);

                // Clears the percentage text, because a recycled holder may still show text from a
                // SubOrg-mode row.
                textView03.setText("");

                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(v,position);
                    }
                });
            }
        }
    }

    public void setmListener(OnItemClickListener mListener) {
        listener = mListener;
    }

    /**
     * Appends to the SubOrg list instead of replacing it; a null argument resets it to a new empty
     * list. Returns the adapter's own list and redraws every row.
     */
    public ArrayList<SubOrg> setData(ArrayList<SubOrg> mData) {
        if (this.mData ==null){
            this.mData =new ArrayList<>();
        }
        if (mData==null){
            this.mData =new ArrayList<>();
        }else {
            this.mData.addAll(mData);
        }
        notifyDataSetChanged();
        return this.mData;
    }

    /**
     * Mode flag; it stays false until isDate(true), so customer mode is the default.
     */
    private boolean isAa;
    /**
     * Same append-or-reset rule as setData, applied to the customer list.
     */
    public ArrayList<ReturnStatement> setData2(ArrayList<ReturnStatement> mCustomerData) {
        if (this.mCustomerData ==null){
            this.mCustomerData =new ArrayList<>();
        }
        if (mCustomerData==null){
            this.mCustomerData =new ArrayList<>();
        }else {
            this.mCustomerData.addAll(mCustomerData);
        }
        notifyDataSetChanged();
        return this.mCustomerData;
    }
    /**
     * Only stores the flag and does not call notifyDataSetChanged, so visible rows switch mode on
     * the next refresh, such as a setData call.
     */
    public void isDate(boolean isAa){
        this.isAa=isAa;
    }
}
