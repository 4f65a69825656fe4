/*
 * Shows a ranked list of rows in a RecyclerView, taking them from one of two lists chosen by a
 * boolean flag set through setTag. When the flag is true, rows come from the ReturnStatement list;
 * when it is false, they come from the SubDetails list. getItemCount and bindDate both read the
 * same flag, so the row count and the row contents always follow the same list. Each row shows a
 * two-digit rank, a label and a single-bar PercentageBar. The bar is scaled against the largest
 * amount in the active list. Tapping a row passes its position to the listener given to
 * setmListener.
 */
package com.privovik.sts.function.statement.adapter;

import android.content.Context;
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
import com.privovik.sts.function.statement.bean.SubDetails;
import com.privovik.sts.view.PercentageBar;

import java.util.ArrayList;

/*
* 地区欠款街道排名
* */
public class AreaBackPaymentTownAdapter extends RecyclerView.Adapter<AreaBackPaymentTownAdapter.MyAreaTownViewHolder> {
    private Context context;
    /**
     * Rows used while isIt is true; setData appends to this list.
     */
    private ArrayList<ReturnStatement> mCusData;
    /**
     * Rows used while isIt is false; setDetailsData appends to this list.
     */
    private ArrayList<SubDetails> mDetailsData;
    /**
     * Called from each row's click handler with that row's position.
     */
    private OnItemClickListener listener;

    public AreaBackPaymentTownAdapter(Context context,ArrayList<ReturnStatement> mCusData,ArrayList<SubDetails> mDetailsData) {
        this.context = context;
        this.mCusData = mCusData;
        this.mDetailsData = mDetailsData;
    }

    @Override
    public MyAreaTownViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.activity_back_payment_town_item,parent,false);
        MyAreaTownViewHolder myAreaTownViewHolder=new MyAreaTownViewHolder(view);
        return myAreaTownViewHolder;
    }

    @Override
    public void onBindViewHolder(MyAreaTownViewHolder holder, int position) {
        holder.bindDate(position);
    }

    @Override
    public int getItemCount() {
        // The count stays 0 when the active list is null.
        int count=0;
        if(isIt){
            if (mCusData!=null){
                count=mCusData.size();
            }
        }else{
            if (mDetailsData!=null){
                count=mDetailsData.size();
            }
        }
        return count;
    }


    class MyAreaTownViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.area_back_payment_town_01)
        TextView textView;
        @InjectView(R.id.area_back_payment_town_02)
        TextView textView02;
        @InjectView(R.id.area_back_payment_town_pb01)
        PercentageBar percentageBar;
        @InjectView(R.id.area_back_payment_town)
        LinearLayout linearLayout;
        private ArrayList<Double> respectTarget;

        public MyAreaTownViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this,itemView);
        }

        public void bindDate(final int position) {
            if(isIt){
                // Scans the whole active list on every bind, so that all rows share one bar scale
                // and stay comparable; for example, amounts 20 and 80 give a max of 120, and the
                // 80 row fills two thirds of its bar.
                double maxAmount=0;
                for (ReturnStatement rs:mCusData){
                    if (rs.getAmount()>maxAmount){
                        maxAmount=rs.getAmount();
                    }
                }

                // A new one-element list is built on each bind, so a recycled holder shows only
                // the current row's amount.
                respectTarget= new ArrayList<>();
                respectTarget.add(mCusData.get(position).getAmount());
                percentageBar.setRespectTargetNum(respectTarget);
                percentageBar.setTotalBarNum(respectTarget.size());
                percentageBar.setIntType(1);
                // leave headroom above the largest bar
                percentageBar.setMax((float) (maxAmount*1.5));
                percentageBar.setBarWidth(40);

                String s;
                // Rank is position plus one, zero-padded below ten: position 0 gives "01", 8 gives
                // "09" and 9 gives "10".
                if(position<9){
                    s="0"+(position+1);
                }else{
                    s=""+(position+1);
                }
                textView.setText(s);
                textView02.setText(mCusData.get(position).getPoint_name()+"_"+mCusData.get(position).getType_name());
                // position is captured as final at bind time, and that value is what the listener
                // receives.
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(v,position);
                    }
                });
            }else if(!isIt){
                double maxAmount=0;
                for (SubDetails rs:mDetailsData){
                    if (rs.getAmount()>maxAmount){
                        maxAmount=rs.getAmount();
                    }
                }

                respectTarget= new ArrayList<>();
                respectTarget.add(mDetailsData.get(position).getAmount());
                percentageBar.setRespectTargetNum(respectTarget);
                percentageBar.setTotalBarNum(respectTarget.size());
                percentageBar.setIntType(1);
                percentageBar.setMax((float) (maxAmount*1.5));
                percentageBar.setBarWidth(40);

                String s;
                if(position<9){
                    s="0"+(position+1);
                }else{
                    s=""+(position+1);
                }
                textView.setText(s);
                // Keeps only the first ten characters of create_date, which are shown after the
                // point and type names.
                String subTime=mDetailsData.get(position).getCreate_date().substring(0,10);
                textView02.setText(mDetailsData.get(position).getPoint_name()+"-"+mDetailsData.get(position).getType_name()+" - "+subTime);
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
     * Chooses which list drives both the count and the binding; it is false until setTag(true), so
     * the SubDetails list is used by default.
     */
    private boolean isIt;
    public void setTag(boolean tag){
        isIt=tag;

    }

    /**
     * Appends to the existing list instead of replacing it; a null argument instead swaps in a new
     * empty list. Returns the adapter's own list and redraws every row.
     */
    public ArrayList<ReturnStatement> setData(ArrayList<ReturnStatement> mData) {
        if (mCusData ==null){
            mCusData =new ArrayList<>();
        }
        if (mData==null){
            mCusData =new ArrayList<>();
        }else {
            mCusData.addAll(mData);
        }
        notifyDataSetChanged();
        return mCusData;
    }


    /**
     * Same append-or-reset rule as setData, but for the SubDetails list used while isIt is false.
     */
    public ArrayList<SubDetails> setDetailsData(ArrayList<SubDetails> mData) {
        if (mDetailsData ==null){
            mDetailsData =new ArrayList<>();
        }
        if (mData==null){
            mDetailsData =new ArrayList<>();
        }else {
            mDetailsData.addAll(mData);
        }
        notifyDataSetChanged();
        return mDetailsData;
    }

}
