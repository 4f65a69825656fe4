/*
 * Feeds a RecyclerView with agreement items. Each item is shown as a row with a type icon, a task
 * type looked up through App.getDictionaryItem under "contract_task", a task measure and a rebate
 * value with a month suffix. When isShowAdd is set, one extra row with its own layout follows the
 * last item, and getItemCount, getItemViewType and getItem all treat position mData.size() as that
 * row. A click on an item row goes to mListener with its position, and a click on the extra row
 * goes to mMoreListener. Both fields are read when the click happens, so they can be set before or
 * after binding.
 */
package com.privovik.sts.function.contract.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.contract.bean.Agreement;

import java.util.ArrayList;

public class AgreementProductItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes from getItemViewType; onCreateViewHolder builds the extra row for any code
     * other than ITEM_NOADD.
     */
    private static final int ITEM_ADD = 0;
    private static final int ITEM_NOADD = 1;
    private boolean isShowAdd;

    private LayoutInflater mInflater;
    private ArrayList<Agreement.Item> mData;

    private OnItemClickListener mListener;
    private OnItemClickListener mMoreListener;
    public AgreementProductItemAdapter(Context context, ArrayList<Agreement.Item> data, boolean isShowAdd) {
        mData = data;
        this.isShowAdd = isShowAdd;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewTypes) {
        return viewTypes==ITEM_NOADD?
                new MyViewHolder(mInflater.inflate(R.layout.agreement_item_layout,viewGroup,false)):
                new MyAddViewHolder(mInflater.inflate(R.layout.agreement_item_more,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,int position) {
        if(holder instanceof MyViewHolder) {
            ((MyViewHolder)holder).bindData(position);
        } else if(holder instanceof MyAddViewHolder) {
            ((MyAddViewHolder)holder).showAdd();
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows, even with isShowAdd. Otherwise 3 items with isShowAdd give 4
        // rows, and the fourth is the extra row.
        return mData==null?0:(isShowAdd?mData.size()+1:mData.size());
    }

    @Override
    public int getItemViewType(int position) {
        if(isShowAdd&&(position==mData.size())){
            return ITEM_ADD;
        }else {
            return ITEM_NOADD;
        }
    }

    private Agreement.Item getItem(int pos){
        // Returns null only for the extra row's position. bindData never meets that case, because
        // only MyViewHolder calls it and that holder is created only for ITEM_NOADD positions.
        return isShowAdd?(pos==mData.size()?null:mData.get(pos)):mData.get(pos);
    }

    /**
     * A null argument keeps the current list, or creates an empty one if there is none. So
     * setData(null) on an adapter built with null data leaves 0 rows, or 1 with isShowAdd. Returns
     * the list now held.
     */
    public ArrayList<Agreement.Item> setData(ArrayList<Agreement.Item> data) {
        if(mData == null) {
            mData = new ArrayList<>();
        }
        if(data != null) {
            mData = data;
        }
        notifyDataSetChanged();
        return mData;
    }
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.agreement_item_state_img)
        ImageView stateImg;
        @InjectView(R.id.agreement_item_task_type)
        TextView taskType;
        @InjectView(R.id.agreement_item_rebate)
        TextView rebate;
        @InjectView(R.id.agreement_item_task_numb)
        TextView taskNumb;
        View rootView;
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this,itemView);
            rootView=itemView;
        }
        public void bindData(final int position){
            Agreement.Item item=getItem(position);
            int resId = 0;
            // Item types 1 to 4 pick the icon; any other type leaves resId at 0, so none of these
            // four icons is set.
            switch (item.getItem_type()){
                case 1:resId = R.mipmap.monthly_return;
                    break;
                case 2:resId = R.mipmap.jifan;
                    break;
                case 3:resId = R.mipmap.half_a_year;
                    break;
                case 4:resId = R.mipmap.annual_return;
                    break;
            }
            stateImg.setImageResource(resId);
            taskType.setText(App.getDictionaryItem("contract_task",item.getTask_type()).getValue());
            taskNumb.setText(""+item.getTask_measure());
            rebate.setText(item.getRabate_fre()+"个月");
            // Set again on every bind because holders are recycled across positions; the click
            // reports the position passed to this bind.
            rootView.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v){
                    if (mListener != null) {
                        mListener.onItemClick(rootView, position);
                    }
                }
            });
        }
    }

    public class MyAddViewHolder extends RecyclerView.ViewHolder {
        View mAddItemView;

        MyAddViewHolder(View itemView) {
            super(itemView);
            mAddItemView = itemView;
        }

        void showAdd(){
            mAddItemView.setTag(null);
            mAddItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mMoreListener!=null){
                        // The extra row always reports position 0, not its adapter position.
                        mMoreListener.onItemClick(v,0);
                    }
                }
            });
        }
    }

    public void setmMoreListener(OnItemClickListener mMoreListener) {
        this.mMoreListener = mMoreListener;
    }

    public void setmListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }
}
