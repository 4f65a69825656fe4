/*
 * Shows a list of Process entries in a RecyclerView, one commission_i row each, with the item
 * name, a summary line built from the memo and a round badge for the day difference. The list
 * lives in mData, which the constructor keeps by reference, setData appends to and removeData
 * drops, and every method treats a null list as empty. Row clicks go to the listener given to
 * setOnItemClickListener, which is read at click time, so it may be set after rows are bound.
 */
package com.privovik.sts.function.commission;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.commonlibrary.utils.StringUtil;
import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.view.RoundView;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class CommissionAdapter extends RecyclerView.Adapter<CommissionAdapter.MyViewHolder> {

    private Context mContext;
    private ArrayList<Process> mData;
    private LayoutInflater mInflater;
    private OnItemClickListener mListener;

    public CommissionAdapter(Context context, ArrayList<Process> data) {
        mContext = context;
        mData = data;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mInflater.inflate(R.layout.commission_i, parent, false));
    }

    @Override public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // After removeData the list is null and getItemCount reports 0, so this guard only covers
        // a bind already in flight.
        if (mData == null) {
            return;
        }
        Process p = mData.get(position);
        // String concatenation turns a null item name into the text "null" rather than throwing.
        holder.mTxName.setText(p.getItem_name() + "");
        // Switching on a null String throws NullPointerException, so entries without a table name
        // skip the switch.
        if (p.getTable_name() != null) {
            switch (p.getTable_name()) {
                case "t_order":
                case "t_checkwork_holiday":
                case "t_point":
                case "t_cost_apply":
                case "t_cost_reimbursement":
                case "t_promotion_use_apply":
                case "t_promotion_use_check":
                case "t_point_sign_out":
                case "t_order_money_log":
                    break;
                default:
                    // Flow name lookup; the result is not used
                    App.getDictionaryItem("flowname", p.getTable_name()).getValue();
                    break;
            }
        }
        // The row text is the summary prefix plus the memo, or the "none" label when StringUtil
        // reports the memo empty.
        String nows = "概要:" + (StringUtil.isEmpty(p.getMemo()) ? "无" : p.getMemo());
        holder.mTxMessage.setText(nows);

        // The double is compared with exactly 0: 0.0 shows the today label, while 0.4 takes the
        // else branch and shows "0天".
        if (mData.get(position).getDifference() == 0) {
            holder.customView.setColor("#78a4f4");
            holder.customView.setText("今天");
        } else {
            holder.customView.setColor("#ff9090");
            // The "#,##0" pattern rounds to a whole number with digit grouping, e.g. 1234.6
            // becomes "1,235" and -2 becomes "-2".
            DecimalFormat df = new DecimalFormat("#,##0");
            String v = df.format(mData.get(position).getDifference());
            holder.customView.setText(v + "天");
        }
        // The click passes the position captured at this bind, so it stays the same until the row
        // is rebound.
        holder.mLl.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(holder.itemView, position);
                }
            }
        });
    }

    @Override public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    /**
     * Appends to the current list instead of replacing it: three items plus two new ones gives
     * five. The returned list is the adapter's own list, and when it came from the constructor the
     * caller's list grows too.
     */
    public ArrayList<Process> setData(ArrayList<Process> data) {
        if (mData == null) {
            mData = new ArrayList<>();
        }
        // A null argument clears the rows by swapping in a new empty list.
        if (data == null) {
            mData = new ArrayList<>();
        } else {
            mData.addAll(data);
        }
        notifyDataSetChanged();
        return mData;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Drops the list entirely; setData afterwards starts from a new empty list.
     */
    public void removeData() {
        mData = null;
        notifyDataSetChanged();
    }

    /**
     * Inner class, so each holder keeps a reference to its adapter; ButterKnife.inject fills the
     * four fields through the injector above.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.i_comm_tx_name) TextView mTxName;
        @InjectView(R.id.i_comm_tx_message) TextView mTxMessage;
        @InjectView(R.id.i_comm_ll) LinearLayout mLl;
        @InjectView(R.id.custom_view_cv) RoundView customView;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
