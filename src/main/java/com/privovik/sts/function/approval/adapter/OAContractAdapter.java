/*
 * Lists PriceList entries as rows showing a product name, a sale price and a two-part price line.
 * Taps and long presses on a row go to an OnRecyclerViewItemClickListener along with the row's
 * position. Holders read the adapter's shared mPriceList at bind time. setDatas appends each new
 * batch to that list and refreshes every row, so the list grows across calls instead of being
 * replaced.
 */
package com.privovik.sts.function.approval.adapter;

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
import com.privovik.sts.function.pricelist.bean.PriceList;

import java.util.ArrayList;

public class OAContractAdapter extends RecyclerView.Adapter<OAContractAdapter.OAContractViewHolder> {
    private OnItemClickListener listener;
    private ArrayList<PriceList> mPriceList;
    private Context context;
    /**
     * Receives taps on a row's inner layout and long presses on its outer layout. The handlers
     * call it without a check, so it has to be set before a row can be touched.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public void setmListener(OnItemClickListener onItemClickListener) {
        listener = onItemClickListener;
    }

    public OAContractAdapter(Context context, ArrayList<PriceList> mPriceList) {
        this.context = context;
        this.mPriceList = mPriceList;
    }

    @Override
    public OAContractViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.oa_contract_adapter, parent, false);
        OAContractViewHolder mViewHolder = new OAContractViewHolder(view);
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(OAContractViewHolder holder, int position) {
        holder.bindData(position);

    }

    @Override
    public int getItemCount() {
        return null == mPriceList ? 0 : mPriceList.size();
    }

    /**
     * Tags which view raised a click. Rows here pass ITEMSS.
     */
    public enum ViewName {
        ITEMSS, PRACTISE
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public class OAContractViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.oc_contract_adapter_price)
        TextView mPrice;
        @InjectView(R.id.oc_contract_adapter_name)
        TextView mPruduct;
        @InjectView(R.id.oc_contract_adapter_linear)
        LinearLayout mLinearLayout;
        @InjectView(R.id.oc_contract_adapter_product_price)
        TextView mPruductPrice;
        @InjectView(R.id.oc_contract_adapter)
        LinearLayout mLinearLayouts;

        public OAContractViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bindData(final int position) {
            // The first text shows acc_price and then sale_price minus acc_price. With a
            // sale_price of 120 and an acc_price of 100, the second figure is 20.
            mPrice.setText("销售：" + mPriceList.get(position).getAcc_price() + "  服务：" + (mPriceList.get(position).getSale_price() - mPriceList.get(position).getAcc_price()));
            mPruduct.setText(mPriceList.get(position).getProduct_name());
            mPruductPrice.setText(mPriceList.get(position).getSale_price() + "");
            mLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onClick(v, ViewName.ITEMSS, position);
                }
            });

            // Returning false leaves the long press unconsumed, so this view's own touch handling
            // still runs after the listener.
            mLinearLayouts.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mOnItemClickListener.onLongClick(v, position);
                    return false;
                }
            });
        }


    }

    /**
     * A null argument swaps in a new empty list and drops what was held. Otherwise the items are
     * appended to the current list, which is created first if absent. With 3 items held and 2
     * passed, the adapter shows 5. The returned list is the one the adapter reads from.
     */
    public ArrayList<PriceList> setDatas(ArrayList<PriceList> mPriceList) {
        if (this.mPriceList == null) {
            this.mPriceList = new ArrayList<PriceList>();
        }
        if (mPriceList == null) {
            this.mPriceList = new ArrayList<PriceList>();
        } else {
            this.mPriceList.addAll(mPriceList);
        }
        this.notifyDataSetChanged();
        return this.mPriceList;
    }

    /**
     * Callback for row gestures. onClick also receives the ViewName of the view that was tapped.
     */
    public interface OnRecyclerViewItemClickListener {
        void onClick(View view, ViewName name, int position);

        void onLongClick(View view, int position);
    }


}
