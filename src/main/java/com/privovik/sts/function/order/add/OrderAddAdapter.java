/*
 * Shows order products in a RecyclerView, one row per ProductModel in the list given to the
 * constructor or to setData. Binding shows either a footer block for the last row or a product
 * block with name, size, a line total and sales, promotion or return quantities. Taps on a row and
 * on its radio button go to two separately registered listeners, which get the view and the row
 * position. setData swaps the list and redraws every row.
 */
package com.privovik.sts.function.order.add;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;

import java.util.ArrayList;

public class OrderAddAdapter extends RecyclerView.Adapter<OrderAddAdapter.MyViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private ArrayList<ProductModel> mData;
    /**
     * When false, the last list entry is drawn as a footer instead of a product. Each setData call
     * sets this flag, and the one-argument form sets it back to false.
     */
    private boolean isShow = false;

    public OrderAddAdapter(Context context, ArrayList<ProductModel> data) {
        mContext = context;
        mData = data;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mInflater.inflate(R.layout.i_order_add, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        if (mData != null) {
            ProductModel model = mData.get(position);
            // The last row acts as a footer unless isShow is set
            if ((position + 1) == mData.size() && !isShow) {
                // The product block is INVISIBLE rather than GONE, so it still takes up its space
                // in the footer row.
                holder.mLl.setVisibility(View.VISIBLE);
                holder.mRl.setVisibility(View.INVISIBLE);
            } else {
                if (model.isPact()) {
                    holder.mImgPact.setVisibility(View.VISIBLE);
                } else {
                    holder.mImgPact.setVisibility(View.INVISIBLE);
                }
                holder.mLl.setVisibility(View.GONE);
                holder.mRl.setVisibility(View.VISIBLE);

                holder.mName.setText(model.getName());
                holder.mSize.setText(model.getSize());
                // A price that is empty or the literal text "null" is shown as zero and written
                // back into the model as "0.0", so later reads of this model see a number.
                if (!TextUtils.isEmpty(model.getPrice()) && !"null".equals(model.getPrice())) {
                    // The amount shown is unit price times count, e.g. price "12.5" and number 2
                    // give 25.0, shown as ￥25.0.
                    double d = Double.valueOf(model.getPrice()) * model.getNumber();
                    // A negative price times a zero count yields -0.0, whose string form is
                    // "-0.0"; that case is printed as zero instead.
                    if ("-0.0".equals("" + d)) {
                        holder.mPrice.setText("￥ 0.0");
                    } else {
                        holder.mPrice.setText("￥" + d);
                    }
                } else {
                    holder.mPrice.setText("￥ 0.0");
                    model.setPrice("0.0");
                }
                // An isSale() value of 2 selects the promotion wording, which has no gift line, so
                // the promotion text is hidden. Any other value uses the sales wording with a gift
                // quantity line.
                if (model.isSale() == 2) {
                    // Returns show the count negated. When isTouch is set, the cNumber value is
                    // put in brackets first, e.g. cNumber 10 and number 3 give "(10)-3(瓶)".
                    if (model.isReturn()) {
                        if (model.isTouch()) {
                            holder.mSend.setText("促销退货:(" + model.getcNumber() + ")-" + model.getNumber() + "(瓶)");
                        } else {
                            holder.mSend.setText("促销退货:-" + model.getNumber() + "(瓶)");
                        }
                    } else {
                        holder.mSend.setText("促销数量:" + model.getNumber() + "(瓶)");
                    }
                    holder.mNumber.setText("促销金额:" + model.getPrice());
                    holder.mPromotion.setVisibility(View.GONE);
                } else {
                    if (model.isReturn()) {
                        if (model.isTouch()) {
                            holder.mSend.setText("销售退货:(" + model.getcNumber() + ")-" + model.getNumber() + "(瓶)");
                            holder.mPromotion.setText("随赠退货:(" + model.getcSend() + ")-" + model.getSend() + "(瓶)");
                        } else {
                            holder.mSend.setText("销售退货:-" + model.getNumber() + "(瓶)");
                            holder.mPromotion.setText("随赠退货:-" + model.getSend() + "(瓶)");
                        }
                    } else {
                        holder.mSend.setText("销售数量:" + model.getNumber() + "(瓶)");
                        holder.mPromotion.setText("随赠数量:" + model.getSend() + "(瓶)");
                    }
                    holder.mNumber.setText("销售单价:" + model.getPrice());
                    holder.mPromotion.setVisibility(View.VISIBLE);
                }
                // The radio button mirrors the model's check flag. A click here does not change
                // the model; it only reports the position to the radio listener.
                holder.mRb.setChecked(model.isCheck());
            }
            // Both listeners are set on every row, the footer included, and capture the position
            // from this bind, which is the value the callbacks report.
            holder.mRb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener1 != null) {
                        mListener1.onItemClick(holder.mRb, position);
                    }
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClick(holder.itemView, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setData(ArrayList<ProductModel> data) {
        mData = data;
        isShow = false;
        notifyDataSetChanged();
    }

    /**
     * Replaces the list and lets the caller choose whether the last entry is drawn as a product
     * (true) or a footer (false), then redraws all rows.
     */
    public void setData(ArrayList<ProductModel> data, boolean isShow) {
        mData = data;
        this.isShow = isShow;
        notifyDataSetChanged();
    }

    /**
     * Holds the views of one row. ButterKnife fills the annotated fields from the row view in the
     * constructor, so they are set before onBindViewHolder runs.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.i_order_add_rb)
        RadioButton mRb;
        @InjectView(R.id.i_order_add_img_pact)
        ImageView mImgPact;
        @InjectView(R.id.i_order_add_name)
        TextView mName;
        @InjectView(R.id.i_order_add_size)
        TextView mSize;
        @InjectView(R.id.i_order_add_price)
        TextView mPrice;
        @InjectView(R.id.i_order_add_number)
        TextView mNumber;
        @InjectView(R.id.i_order_add_send)
        TextView mSend;
        @InjectView(R.id.i_order_add_promotion)
        TextView mPromotion;
        @InjectView(R.id.i_order_add_rl)
        RelativeLayout mRl;
        @InjectView(R.id.i_order_add_ll)
        LinearLayout mLl;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * Receives taps on a whole row; while it is null, row taps do nothing.
     */
    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Receives taps on a row's radio button, separate from row taps; while it is null, those taps
     * are ignored.
     */
    private OnItemClickListener mListener1;

    public void setOnItemRBClickListener(OnItemClickListener listener) {
        mListener1 = listener;
    }
}
