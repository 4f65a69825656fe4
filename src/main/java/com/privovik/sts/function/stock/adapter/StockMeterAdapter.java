/*
 * Adapter for the record list in StockMeterActivity. It inflates one contract_show_i row per item,
 * hides each row's examine view, and forwards row clicks to the listener set with
 * setOnItemClickListener. setData either clears the items or appends to them, and then rebinds
 * every row.
 */
package com.privovik.sts.function.stock.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;

import java.util.ArrayList;

public class StockMeterAdapter extends RecyclerView.Adapter<StockMeterAdapter.MyViewHolder> {


  private ArrayList<Object> mData;
  private Context context;

  public StockMeterAdapter(Context context,ArrayList<Object> data) {
    this.context=context;
    this.mData=data;
  }

  @Override
  public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.contract_show_i,viewGroup,false));
  }

  @Override
  public void onBindViewHolder(final MyViewHolder holder, final int i) {

    mData.get(i);

    // Set on every bind, so a recycled row never shows examine.
    holder.examine.setVisibility(View.GONE);

    // 查看详情
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
       // The listener may never have been set, hence the check. i is the position captured when
       // this row was bound.
       if(mListener != null)
         mListener.onItemClick(holder.itemView,i);
      }
    });


  }

  @Override
  public int getItemCount() {
    return mData == null ? 0 : mData.size();
  }

  class MyViewHolder extends RecyclerView.ViewHolder{

    @InjectView(R.id.text_name)
    TextView textName;
    @InjectView(R.id.text_type)
    TextView textType;
    @InjectView(R.id.text_user)
    TextView textUser;
    @InjectView(R.id.text_name_examine)
    TextView examine;

    public MyViewHolder(View itemView) {
      super(itemView);
      ButterKnife.inject(this,itemView);
    }
  }
  /**
   * Null clears the items by swapping in a new empty list, and any other list is appended to the
   * current one. The list now held is returned so the caller can keep the same reference.
   */
  public ArrayList<Object> setData(ArrayList<Object> data) {
    if (mData == null)
      mData = new ArrayList<>();

    if (data == null) {
      mData = new ArrayList<>();
    } else {
      mData.addAll(data);
    }

    this.notifyDataSetChanged();

    return mData;
  }

  private OnItemClickListener mListener;
  public void setOnItemClickListener(OnItemClickListener listener){
    mListener=listener;
  }
}
