/*
 * Shows a list of NewAddOrderBeen items in a RecyclerView, one row per item, built from the
 * adapter_new_add_order layout. onCreateViewHolder inflates a row, and the holder's constructor
 * wires its views through ButterKnife. onBindViewHolder hands the position to bindData, which
 * reads the item from the adapter's list, writes its quantity lines and total, and routes taps to
 * the OnItemClickListener. The list is shared: the constructor keeps the caller's reference, and
 * setOrderDelivery appends to it. setmListener must be called before a row is tapped, because the
 * click handlers call the listener without a null check.
 */
package com.privovik.sts.function.order_new.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.order_new.been.NewAddOrderBeen;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class NewAddOrderAdapter extends RecyclerView.Adapter<NewAddOrderAdapter.NewAddOrderViewHolder>{

    private Context mContext;
    /**
     * Set through setmListener and read by every row's click handlers at tap time, so a later call
     * changes the target for rows that are already bound.
     */
    private OnItemClickListener listener;
    /**
     * Holds the caller's list itself, because the constructor stores the reference. Changes the
     * caller makes show in the rows only after a notify call.
     */
    private  ArrayList<NewAddOrderBeen> mNewAddOrderBeen;

    public void setmListener(OnItemClickListener l) {
        listener = l;
    }

    /**
     * A null list is allowed and shows as empty, since getItemCount returns 0 and setOrderDelivery
     * creates a list on first use.
     */
    public NewAddOrderAdapter(Context context,ArrayList<NewAddOrderBeen> newAddOrderBeen) {
        this.mContext = context;
        this.mNewAddOrderBeen = newAddOrderBeen;
    }


    @Override
    public NewAddOrderAdapter.NewAddOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes the parent for layout params but with attachToRoot false, since RecyclerView adds
        // the row itself; attaching here would make inflate return the parent instead of the row.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_new_add_order, parent, false);
        NewAddOrderViewHolder newAddOrderViewHolder = new NewAddOrderViewHolder(view);
        return newAddOrderViewHolder;
    }

    @Override
    public void onBindViewHolder(NewAddOrderAdapter.NewAddOrderViewHolder holder, int position) {

            // All binding lives in the holder, which reads the adapter's list directly by
            // position.
            holder.bindData(position);

    }



    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return mNewAddOrderBeen == null ? 0 : mNewAddOrderBeen.size();
    }


    // Every position is its own view type
    @Override
    public int getItemViewType(int position) {
        // Because each position has its own type, a recycled holder is reused only at the position
        // it was created for, so onCreateViewHolder runs for each new position.
        return position;
    }
    /**
     * Appends a page of items, refreshes the whole list and returns the adapter's list. A null
     * argument instead replaces the list with a new empty one, dropping items already shown: with
     * 3 items, passing 2 gives 5 and passing null gives 0. When the adapter holds the caller's
     * list from the constructor, addAll grows that same list.
     */
    public ArrayList<NewAddOrderBeen> setOrderDelivery(ArrayList<NewAddOrderBeen> mNewAddOrderBeen){
        if (this.mNewAddOrderBeen==null){
            this.mNewAddOrderBeen = new ArrayList<NewAddOrderBeen>();
        }
        if (mNewAddOrderBeen==null){
            this.mNewAddOrderBeen = new ArrayList<NewAddOrderBeen>();
        }else{
            this.mNewAddOrderBeen.addAll(mNewAddOrderBeen);
        }
        // notifyDataSetChanged rebinds every visible row, since the method doesn't track which
        // positions were inserted.
        notifyDataSetChanged();
        return this.mNewAddOrderBeen;
    }

    /**
     * Not static, so bindData reads the adapter's list and listener directly; a holder works only
     * with the adapter that made it.
     */
    class NewAddOrderViewHolder extends RecyclerView.ViewHolder{
        @InjectView(R.id.adapter_order_new_detail_linear)
        LinearLayout mLinearLayout;
        @InjectView(R.id.adapter_order_new_detail_image)
        ImageView mImageView;
        @InjectView(R.id.adapter_order_new_detail_time)
        TextView mTime;
        @InjectView(R.id.adapter_order_new_detail_name)
        TextView mName;
        @InjectView(R.id.adapter_order_new_detail_name_below)
        TextView mNameBelow;
        @InjectView(R.id.adapter_order_new_detail_number)
        TextView mNumber;
        @InjectView(R.id.adapter_order_new_detail_number_below)
        TextView mNumberBelow;
          @InjectView(R.id.adapter_order_new_detail_number02)
        TextView mNumber02;
          @InjectView(R.id.adapter_order_new_detail_number_below02)
        TextView mNumberBelow02;
          @InjectView(R.id.adapter_order_new_detail_number03)
        TextView mNumber03;
          @InjectView(R.id.adapter_order_new_detail_number_below03)
        TextView mNumberBelow03;
          @InjectView(R.id.adapter_order_new_detail_number04)
        TextView mNumber04;
          @InjectView(R.id.adapter_order_new_detail_number_below04)
        TextView mNumberBelow04;

        @InjectView(R.id.adapter_order_new_detail_money)
        TextView mMoney;
          @InjectView(R.id.adapter_order_new_detail_not_nub)
        TextView mNotNub;
          @InjectView(R.id.adapter_order_new_detail_number_liner02)
        LinearLayout mLinearLayout02;
          @InjectView(R.id.adapter_order_new_detail_number_liner03)
        LinearLayout mLinearLayout03;
          @InjectView(R.id.adapter_order_new_detail_number_liner04)
        LinearLayout mLinearLayout04;


        public NewAddOrderViewHolder(View itemView) {
            super(itemView);
            // Fills the @InjectView fields from this row's views. bindData assumes none of them is
            // null, so every id must exist in adapter_new_add_order.
            ButterKnife.inject(this,itemView);
        }
        /**
         * Fills one row from the item at position: the quantity lines first, then the total and
         * the time. Each branch sets mNumber and all the row 02 to 04 texts, so no text from an
         * earlier bind of this holder survives.
         */
        private void bindData(final int position) {
            mNameBelow.setTag(position);
            mLinearLayout.setTag(position);
            // The handlers read the position back from the tag rather than holding their own copy.
            // Both are set in this same call, so they agree. The listener must already be set.
            mLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(v, (Integer) mLinearLayout.getTag());
                }
            });
            mLinearLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    listener.onItemLongClick(v,(Integer)mLinearLayout.getTag());
                    // Returning true consumes the event, so Android does not also fire the
                    // plain click when the finger lifts.
                    return true;
                }
            });
            // String concatenation turns a null product name into the text null.
            mName.setText(""+mNewAddOrderBeen.get(position).getProduct_name());
            // Rows 03 and 04 start hidden on every bind, and only the branches with a non-zero
            // count for them show them again. Row 02's container is never hidden; its texts are
            // emptied instead.
            mLinearLayout03.setVisibility(View.GONE);
            mLinearLayout04.setVisibility(View.GONE);
            // The branches choose lines from four counts. When product_num is non-zero, the first
            // line is the price times product_num, and the other counts fill rows 02 to 04. When
            // it is zero, money_num or no_num moves onto the first line. Example: product_num 2,
            // money_num 1, no_num 0 and give_num 0 show ￥ price X2 on the first line and name X1
            // labelled 现金折扣 in row 03.
            if (mNewAddOrderBeen.get(position).getProduct_num()==0){
                if (mNewAddOrderBeen.get(position).getMoney_num()==0){
                    // In this branch only no_num decides the line; give_num is not read.
                    if (mNewAddOrderBeen.get(position).getNo_num()==0){
                        mNumber.setText("￥ "+mNewAddOrderBeen.get(position).getPrice());
                        mNumber02.setText("");
                        mNumberBelow02.setText("");
                        mNumber03.setText("");
                        mNumberBelow03.setText("");
                        mNumber04.setText("");
                        mNumberBelow04.setText("");

                    }else{
                        mNumber.setText("￥ "+mNewAddOrderBeen.get(position).getPrice()+"    X"+mNewAddOrderBeen.get(position).getNo_num()+"(非现金折扣)");
                        mNumber02.setText("");
                        mNumberBelow02.setText("");
                        mNumber03.setText("");
                        mNumberBelow03.setText("");
                        mNumber04.setText("");
                        mNumberBelow04.setText("");
                    }
                } else{
                    // money_num takes the first line. Its label 现金折扣 appears there only when
                    // give_num is 0, that is, when no gift line follows in row 02.
                    if (mNewAddOrderBeen.get(position).getNo_num()==0){
                        if (mNewAddOrderBeen.get(position).getGive_num()==0){
                            mNumber.setText("￥ "+mNewAddOrderBeen.get(position).getPrice()+"   X"+mNewAddOrderBeen.get(position).getMoney_num()+"(现金折扣)");
                            mNumber02.setText("");
                            mNumberBelow02.setText("");
                            mNumber03.setText("");
                            mNumberBelow03.setText("");
                            mNumber04.setText("");
                            mNumberBelow04.setText("");
                        }else{
                            mNumber.setText("￥ "+mNewAddOrderBeen.get(position).getPrice()+"   X"+mNewAddOrderBeen.get(position).getMoney_num());
                            mNumber02.setText(mNewAddOrderBeen.get(position).getProduct_name()+"  X"+mNewAddOrderBeen.get(position).getGive_num());
                            mNumberBelow02.setText("(随赠)");
                            mNumber03.setText("");
                            mNumberBelow03.setText("");
                            mNumber04.setText("");
                            mNumberBelow04.setText("");
                        }
                    } else{
                        if (mNewAddOrderBeen.get(position).getGive_num()==0){
                            // Row 03 is made visible here; rows 03/04 are hidden before the branches.
                            mLinearLayout03.setVisibility(View.VISIBLE);
                            mNumber.setText("￥ "+mNewAddOrderBeen.get(position).getPrice()+"   X"+mNewAddOrderBeen.get(position).getMoney_num()+"(现金折扣)");
                            mNumber03.setText(mNewAddOrderBeen.get(position).getProduct_name()+"  X"+mNewAddOrderBeen.get(position).getNo_num());
                            mNumberBelow03.setText("(非现金折扣)");
                            mNumber02.setText("");
                            mNumberBelow02.setText("");
                            mNumber04.setText("");
                            mNumberBelow04.setText("");
                        }else{
                            mLinearLayout03.setVisibility(View.VISIBLE);
                            mNumber.setText("￥ "+mNewAddOrderBeen.get(position).getPrice()+"   X"+mNewAddOrderBeen.get(position).getMoney_num());
                            mNumber03.setText(mNewAddOrderBeen.get(position).getProduct_name()+"  X"+mNewAddOrderBeen.get(position).getNo_num());
                            mNumberBelow03.setText("(非现金折扣)");
                            mNumber02.setText(mNewAddOrderBeen.get(position).getProduct_name()+"  X"+mNewAddOrderBeen.get(position).getGive_num());
                            mNumberBelow02.setText("(随赠)");
                            mNumber04.setText("");
                            mNumberBelow04.setText("");
                        }

                    }
                }
            }else{
                // From here the first line is always the price times product_num, and each further
                // non-zero count gets its own labelled row.
                if (mNewAddOrderBeen.get(position).getMoney_num()==0){
                    if (mNewAddOrderBeen.get(position).getNo_num()==0){
                        if (mNewAddOrderBeen.get(position).getGive_num()==0){
                            mNumber.setText("￥ "+mNewAddOrderBeen.get(position).getPrice()+"   X"+mNewAddOrderBeen.get(position).getProduct_num());
                            mNumber02.setText("");
                            mNumberBelow02.setText("");
                            mNumber03.setText("");
                            mNumberBelow03.setText("");
                            mNumber04.setText("");
                            mNumberBelow04.setText("");
                        }else{
                            mNumber.setText("￥ "+mNewAddOrderBeen.get(position).getPrice()+"   X"+mNewAddOrderBeen.get(position).getProduct_num());
                            mNumber02.setText(mNewAddOrderBeen.get(position).getProduct_name()+"  X"+mNewAddOrderBeen.get(position).getGive_num());
                            mNumberBelow02.setText("(随赠)");
                            mNumber03.setText("");
                            mNumberBelow03.setText("");
                            mNumber04.setText("");
                            mNumberBelow04.setText("");
                        }
                    } else{
                        if (mNewAddOrderBeen.get(position).getGive_num()==0){
                            mLinearLayout03.setVisibility(View.VISIBLE);
                            mNumber.setText("￥ "+mNewAddOrderBeen.get(position).getPrice()+"   X"+mNewAddOrderBeen.get(position).getProduct_num());
                            mNumber03.setText(mNewAddOrderBeen.get(position).getProduct_name()+"  X"+mNewAddOrderBeen.get(position).getNo_num());
                            mNumberBelow03.setText("(非现金折扣)");
                            mNumber02.setText("");
                            mNumberBelow02.setText("");
                            mNumber04.setText("");
                            mNumberBelow04.setText("");
                        }else{
                            mLinearLayout03.setVisibility(View.VISIBLE);
                            mNumber.setText("￥ "+mNewAddOrderBeen.get(position).getPrice()+"   X"+mNewAddOrderBeen.get(position).getProduct_num());
                            mNumber02.setText(mNewAddOrderBeen.get(position).getProduct_name()+"  X"+mNewAddOrderBeen.get(position).getGive_num());
                            mNumberBelow02.setText("(随赠)");
                            mNumber03.setText(mNewAddOrderBeen.get(position).getProduct_name()+"  X"+mNewAddOrderBeen.get(position).getNo_num());
                            mNumberBelow03.setText("(非现金折扣)");
                            mNumber04.setText("");
                            mNumberBelow04.setText("");
                        }
                    }
                } else{
                    // With money_num set and no_num zero, money_num takes row 03.
                    if (mNewAddOrderBeen.get(position).getNo_num()==0){
                        if (mNewAddOrderBeen.get(position).getGive_num()==0){
                            mLinearLayout03.setVisibility(View.VISIBLE);
                            mNumber.setText("￥ "+mNewAddOrderBeen.get(position).getPrice()+"   X"+mNewAddOrderBeen.get(position).getProduct_num());
                            mNumber03.setText(mNewAddOrderBeen.get(position).getProduct_name()+"  X"+mNewAddOrderBeen.get(position).getMoney_num());
                            mNumberBelow03.setText("(现金折扣)");
                            mNumber02.setText("");
                            mNumberBelow02.setText("");
                            mNumber04.setText("");
                            mNumberBelow04.setText("");
                        }else{
                            mLinearLayout03.setVisibility(View.VISIBLE);
                            mNumber.setText("￥ "+mNewAddOrderBeen.get(position).getPrice()+"   X"+mNewAddOrderBeen.get(position).getProduct_num());
                            mNumber02.setText(mNewAddOrderBeen.get(position).getProduct_name()+"  X"+mNewAddOrderBeen.get(position).getGive_num());
                            mNumberBelow02.setText("(随赠)");
                            mNumber03.setText(mNewAddOrderBeen.get(position).getProduct_name()+"  X"+mNewAddOrderBeen.get(position).getMoney_num());
                            mNumberBelow03.setText("(现金折扣)");
                            mNumber04.setText("");
                            mNumberBelow04.setText("");
                        }
                    } else{
                        // When both money_num and no_num are set, rows 03 and 04 are both shown,
                        // and their order depends on give_num. With no gift, row 03 holds no_num
                        // and row 04 holds money_num; with a gift, they swap.
                        if (mNewAddOrderBeen.get(position).getGive_num()==0){
                            mLinearLayout03.setVisibility(View.VISIBLE);
                            mLinearLayout04.setVisibility(View.VISIBLE);
                            mNumber.setText("￥ "+mNewAddOrderBeen.get(position).getPrice()+"   X"+mNewAddOrderBeen.get(position).getProduct_num());
                            mNumber04.setText(mNewAddOrderBeen.get(position).getProduct_name()+"  X"+mNewAddOrderBeen.get(position).getMoney_num());
                            mNumberBelow04.setText("(现金折扣)");
                            mNumber03.setText(mNewAddOrderBeen.get(position).getProduct_name()+"  X"+mNewAddOrderBeen.get(position).getNo_num());
                            mNumberBelow03.setText("(非现金折扣)");
                            mNumber02.setText("");
                            mNumberBelow02.setText("");
                        }else{
                            mLinearLayout03.setVisibility(View.VISIBLE);
                            mLinearLayout04.setVisibility(View.VISIBLE);
                            mNumber.setText("￥ "+mNewAddOrderBeen.get(position).getPrice()+"   X"+mNewAddOrderBeen.get(position).getProduct_num());
                            mNumber02.setText(mNewAddOrderBeen.get(position).getProduct_name()+"  X"+mNewAddOrderBeen.get(position).getGive_num());
                            mNumberBelow02.setText("(随赠)");
                            mNumber03.setText(mNewAddOrderBeen.get(position).getProduct_name()+"  X"+mNewAddOrderBeen.get(position).getMoney_num());
                            mNumberBelow03.setText("(现金折扣)");
                            mNumber04.setText(mNewAddOrderBeen.get(position).getProduct_name()+"  X"+mNewAddOrderBeen.get(position).getNo_num());
                            mNumberBelow04.setText("(非现金折扣)");
                        }
                    }
                }
            }

            // The total is the price times the sum of product_num, money_num and no_num; give_num
            // adds nothing. Example: price 300 with counts 3, 1 and 0 gives 1200, shown as ￥
            // 1,200.00. The pattern groups thousands and keeps two decimals, using the default
            // locale's symbols.
            mMoney.setText("￥ "+new DecimalFormat("#,##0.00").format(mNewAddOrderBeen.get(position).getPrice()*mNewAddOrderBeen.get(position).getProduct_num()+mNewAddOrderBeen.get(position).getPrice()*mNewAddOrderBeen.get(position).getMoney_num()+mNewAddOrderBeen.get(position).getPrice()*mNewAddOrderBeen.get(position).getNo_num()));
            // Clearing the text when there is no time keeps a reused holder from showing an
            // earlier item's time.
            if (mNewAddOrderBeen.get(position).getProduct_time()!=null){
                mTime.setText(""+mNewAddOrderBeen.get(position).getProduct_time());
            }else {
                mTime.setText("");
            }
            // mNumberBelow is emptied on every bind.
            mNumberBelow.setText("");
        }
    }
}
