/*
 * Shows a RecyclerView list of NewAddOrderBeen orders, one inflated row per entry, and forwards
 * taps and long presses on a row to an OnItemClickListener with the row's position.
 * setOrderDelivery appends entries to the shared list and refreshes the view. onBindViewHolder
 * hands the position to the holder's bindData, which reads the entry straight from the adapter's
 * list. bindData picks which quantity and discount rows to fill from four counts, then shows a
 * formatted total, the date and an optional stock line.
 */
package com.privovik.sts.function.order_pilot.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.order_new.been.NewAddOrderBeen;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class NewAddOrderAdapter extends RecyclerView.Adapter<NewAddOrderAdapter.NewAddOrderViewHolder> {

    private Context mContext;
    /**
     * The list is stored by reference, so the list given to the constructor is the same object
     * that setOrderDelivery appends to. It may be null until setOrderDelivery runs.
     */
    private ArrayList<NewAddOrderBeen> mNewAddOrderBeen;
    /**
     * Receives row clicks and long clicks. setmListener must be called before the user touches a
     * row, because the row handlers call it directly.
     */
    private OnItemClickListener listener;

    public void setmListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public NewAddOrderAdapter(Context context, ArrayList<NewAddOrderBeen> newAddOrderBeen) {
        mContext = context;
        mNewAddOrderBeen = newAddOrderBeen;
    }

    @Override
    public NewAddOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView, not the inflater, adds the row to parent;
        // passing parent still lets the row root's layout params be read.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_pilot_add_order, parent, false);
        NewAddOrderViewHolder newAddOrderViewHolder = new NewAddOrderViewHolder(view);
        return newAddOrderViewHolder;
    }

    @Override
    public void onBindViewHolder(NewAddOrderViewHolder holder, int position) {
        // All binding happens in the holder, which reads the adapter's list itself, so only the
        // index is passed.
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be shown before any data is set.
        return mNewAddOrderBeen == null ? 0 : mNewAddOrderBeen.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type gives every index its own type, so a recycled holder
        // is only ever rebound at the index it was first bound to.
        return position;
    }

    /**
     * Appends the given orders and redraws. Example: 3 current entries plus an argument of 2 gives
     * 5 rows. A null argument instead replaces the list with a new empty one, which also detaches
     * the list given to the constructor. The returned list is the adapter's own.
     */
    public ArrayList<NewAddOrderBeen> setOrderDelivery(ArrayList<NewAddOrderBeen> newAddOrderBeen) {
        // Creates the list when the constructor received null, so the addAll below has a target.
        if (mNewAddOrderBeen == null) {
            mNewAddOrderBeen = new ArrayList<>();
        }
        if (newAddOrderBeen == null) {
            mNewAddOrderBeen = new ArrayList<>();
        } else {
            mNewAddOrderBeen.addAll(newAddOrderBeen);
        }

        // Nothing says which range changed, so every visible row is rebound.
        notifyDataSetChanged();
        return mNewAddOrderBeen;
    }

    /**
     * The class is not static because bindData reads the adapter's list and listener directly.
     */
    class NewAddOrderViewHolder extends RecyclerView.ViewHolder {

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
        @InjectView(R.id.adapter_order_new_detail_number_below01)
        TextView mNumber01;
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
        @InjectView(R.id.adapter_order_new_detail_number_text)
        TextView mText;

        public NewAddOrderViewHolder(View itemView) {
            super(itemView);
            // Fills every @InjectView field; bindData relies on all of them being set.
            ButterKnife.inject(this, itemView);
        }

        private void bindData(int position) {
            // mNameBelow also gets the position as its tag, but nothing in this class reads it
            // back.
            mNameBelow.setTag(position);
            mLinearLayout.setTag(position);
            // Both handlers read the tag when the user acts, not a captured position, so they
            // report the index from the most recent bind.
            mLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(v, (Integer) (mLinearLayout.getTag()));
                }
            });
            // Returning true consumes the long press, so no click follows when the finger lifts.
            mLinearLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    listener.onItemLongClick(v, (Integer) (mLinearLayout.getTag()));
                    return true;
                }
            });
            // The empty-string prefix turns a null product name into the text "null" rather than
            // throwing.
            mName.setText("" + mNewAddOrderBeen.get(position).getProduct_name());
            // A non-empty supply name is shown in mText and hides mLinearLayout02, but the isIsyou
            // check further down sets that layout's visibility again and has the final say.
            if (mNewAddOrderBeen.get(position).getSupply_name() != null && !TextUtils.isEmpty(mNewAddOrderBeen.get(position).getSupply_name())) {
                mText.setText("发货源：" + mNewAddOrderBeen.get(position).getSupply_name());
                mLinearLayout02.setVisibility(View.GONE);
            } else {
                mText.setText("");
                mLinearLayout02.setVisibility(View.VISIBLE);
            }
            // The image is loaded only when the attachment exists and has a non-empty URL;
            // otherwise the placeholder resource is shown. Setting it on every bind replaces the
            // previous row's image.
            if (mNewAddOrderBeen.get(position).getAttachments() != null && !TextUtils.isEmpty(mNewAddOrderBeen.get(position).getAttachments().getAttr_url())) {
                App.getInstance().showImage(mNewAddOrderBeen.get(position).getAttachments().getAttr_url(), mImageView);
            } else {
                mImageView.setImageResource(R.mipmap.order_cp);
            }

            // 根据下单数量、现金折扣、随赠、非现金折扣数量是否为0决定显示的行
            if (mNewAddOrderBeen.get(position).getProduct_num() == 0) {
                // Reached when the ordinary quantity is 0. If the cash-discount count is also 0,
                // give_num is never examined, so a gift count alone adds nothing to the row.
                if (mNewAddOrderBeen.get(position).getMoney_num() == 0) {
                    if (mNewAddOrderBeen.get(position).getNo_num() == 0) {
                        // With all counts 0, only the unit price is shown, with no multiplier.
                        mNumber.setText("￥ " + mNewAddOrderBeen.get(position).getPrice());
                        mNumber01.setText("");
                        mNumber03.setText("");
                        mNumberBelow03.setText("");

                        mNumber04.setText("");
                        mNumberBelow04.setText("");
                    } else {
                        mNumber.setText("￥ " + mNewAddOrderBeen.get(position).getPrice() + "    X" + mNewAddOrderBeen.get(position).getNo_num() + "(非现金折扣)");
                        mNumber01.setText("");
                        mNumber03.setText("");
                        mNumberBelow03.setText("");

                        mNumber04.setText("");
                        mNumberBelow04.setText("");
                    }
                } else {
                    // With no ordinary quantity, the cash-discount count goes on the first line in
                    // place of the ordered quantity, and its label is appended there instead of
                    // using row 3.
                    if (mNewAddOrderBeen.get(position).getNo_num() == 0) {
                        if (mNewAddOrderBeen.get(position).getGive_num() == 0) {
                            mNumber.setText("￥ " + mNewAddOrderBeen.get(position).getPrice() + "   X" + mNewAddOrderBeen.get(position).getMoney_num() + "(现金折扣)");
                            mNumber01.setText("");
                            mNumber03.setText("");
                            mNumberBelow03.setText("");

                            mNumber04.setText("");
                            mNumberBelow04.setText("");
                        } else {
                            mNumber.setText("￥ " + mNewAddOrderBeen.get(position).getPrice() + "   X" + mNewAddOrderBeen.get(position).getMoney_num() + "     X" + mNewAddOrderBeen.get(position).getGive_num());
                            mNumber01.setText("(随赠)");
                            mNumber03.setText("");
                            mNumberBelow03.setText("");

                            mNumber04.setText("");
                            mNumberBelow04.setText("");
                        }
                    } else {
                        if (mNewAddOrderBeen.get(position).getGive_num() == 0) {
                            // Only the branches with an extra line make row 3 (and, below, row 4)
                            // visible. No branch in this method hides them; the other branches
                            // only clear their text.
                            mLinearLayout03.setVisibility(View.VISIBLE);

                            mNumber.setText("￥ " + mNewAddOrderBeen.get(position).getPrice() + "   X" + mNewAddOrderBeen.get(position).getMoney_num() + "(现金折扣)");
                            mNumber01.setText("");
                            mNumber03.setText(mNewAddOrderBeen.get(position).getProduct_name() + "  X" + mNewAddOrderBeen.get(position).getNo_num());
                            mNumberBelow03.setText("(非现金折扣)");

                            mNumber04.setText("");
                            mNumberBelow04.setText("");
                        } else {
                            mLinearLayout03.setVisibility(View.VISIBLE);
                            mNumber.setText("￥ " + mNewAddOrderBeen.get(position).getPrice() + "   X" + mNewAddOrderBeen.get(position).getMoney_num() + "     X" + mNewAddOrderBeen.get(position).getGive_num());
                            mNumber01.setText("(随赠)");
                            mNumber03.setText(mNewAddOrderBeen.get(position).getProduct_name() + "  X" + mNewAddOrderBeen.get(position).getNo_num());
                            mNumberBelow03.setText("(非现金折扣)");

                            mNumber04.setText("");
                            mNumberBelow04.setText("");
                        }
                    }
                }
            } else {
                // With an ordinary quantity, the first line always shows price times product_num,
                // and any discount counts move down to rows 3 and 4.
                if (mNewAddOrderBeen.get(position).getMoney_num() == 0) {
                    if (mNewAddOrderBeen.get(position).getNo_num() == 0) {
                        if (mNewAddOrderBeen.get(position).getGive_num() == 0) {
                            mNumber.setText("￥ " + mNewAddOrderBeen.get(position).getPrice() + "   X" + mNewAddOrderBeen.get(position).getProduct_num());
                            mNumber01.setText("");
                            mNumber03.setText("");
                            mNumberBelow03.setText("");

                            mNumber04.setText("");
                            mNumberBelow04.setText("");
                        } else {
                            mNumber.setText("￥ " + mNewAddOrderBeen.get(position).getPrice() + "   X" + mNewAddOrderBeen.get(position).getProduct_num() + "     X" + mNewAddOrderBeen.get(position).getGive_num());
                            mNumber01.setText("(随赠)");
                            mNumber03.setText("");
                            mNumberBelow03.setText("");

                            mNumber04.setText("");
                            mNumberBelow04.setText("");
                        }
                    } else {
                        if (mNewAddOrderBeen.get(position).getGive_num() == 0) {
                            mLinearLayout03.setVisibility(View.VISIBLE);
                            mNumber.setText("￥ " + mNewAddOrderBeen.get(position).getPrice() + "   X" + mNewAddOrderBeen.get(position).getProduct_num());
                            mNumber01.setText("");
                            mNumber03.setText(mNewAddOrderBeen.get(position).getProduct_name() + "  X" + mNewAddOrderBeen.get(position).getNo_num());
                            mNumberBelow03.setText("(非现金折扣)");

                            mNumber04.setText("");
                            mNumberBelow04.setText("");
                        } else {
                            mLinearLayout03.setVisibility(View.VISIBLE);
                            mNumber.setText("￥ " + mNewAddOrderBeen.get(position).getPrice() + "   X" + mNewAddOrderBeen.get(position).getProduct_num() + "     X" + mNewAddOrderBeen.get(position).getGive_num());
                            mNumber01.setText("(随赠)");
                            mNumber03.setText(mNewAddOrderBeen.get(position).getProduct_name() + "  X" + mNewAddOrderBeen.get(position).getNo_num());
                            mNumberBelow03.setText("(非现金折扣)");

                            mNumber04.setText("");
                            mNumberBelow04.setText("");
                        }
                    }
                } else {
                    if (mNewAddOrderBeen.get(position).getNo_num() == 0) {
                        if (mNewAddOrderBeen.get(position).getGive_num() == 0) {
                            // Example: price 10, product_num 2, money_num 1, no_num 0, give_num 0
                            // gives "￥ 10   X2" on the first line, "name  X1" in mNumber03 with
                            // the cash-discount label, and row 4 cleared.
                            mLinearLayout03.setVisibility(View.VISIBLE);
                            mNumber.setText("￥ " + mNewAddOrderBeen.get(position).getPrice() + "   X" + mNewAddOrderBeen.get(position).getProduct_num());
                            mNumber01.setText("");
                            mNumber03.setText(mNewAddOrderBeen.get(position).getProduct_name() + "  X" + mNewAddOrderBeen.get(position).getMoney_num());
                            mNumberBelow03.setText("(现金折扣)");

                            mNumber04.setText("");
                            mNumberBelow04.setText("");
                        } else {
                            mLinearLayout03.setVisibility(View.VISIBLE);
                            mNumber.setText("￥ " + mNewAddOrderBeen.get(position).getPrice() + "   X" + mNewAddOrderBeen.get(position).getProduct_num() + "     X" + mNewAddOrderBeen.get(position).getGive_num());
                            mNumber01.setText("(随赠)");
                            mNumber03.setText(mNewAddOrderBeen.get(position).getProduct_name() + "  X" + mNewAddOrderBeen.get(position).getMoney_num());
                            mNumberBelow03.setText("(现金折扣)");

                            mNumber04.setText("");
                            mNumberBelow04.setText("");
                        }
                    } else {
                        // Both discount counts are non-zero here. With no gift, row 3 holds the
                        // non-cash count and row 4 the cash count; the gift branch below swaps
                        // them, putting cash in row 3 and non-cash in row 4.
                        if (mNewAddOrderBeen.get(position).getGive_num() == 0) {
                            mLinearLayout03.setVisibility(View.VISIBLE);
                            mLinearLayout04.setVisibility(View.VISIBLE);
                            mNumber.setText("￥ " + mNewAddOrderBeen.get(position).getPrice() + "   X" + mNewAddOrderBeen.get(position).getProduct_num());
                            mNumber01.setText("");

                            mNumber04.setText(mNewAddOrderBeen.get(position).getProduct_name() + "  X" + mNewAddOrderBeen.get(position).getMoney_num());
                            mNumberBelow04.setText("(现金折扣)");
                            mNumber03.setText(mNewAddOrderBeen.get(position).getProduct_name() + "  X" + mNewAddOrderBeen.get(position).getNo_num());
                            mNumberBelow03.setText("(非现金折扣)");
                        } else {
                            mLinearLayout03.setVisibility(View.VISIBLE);
                            mLinearLayout04.setVisibility(View.VISIBLE);
                            mNumber.setText("￥ " + mNewAddOrderBeen.get(position).getPrice() + "   X" + mNewAddOrderBeen.get(position).getProduct_num() + "     X" + mNewAddOrderBeen.get(position).getGive_num());
                            mNumber01.setText("(随赠)");

                            mNumber03.setText(mNewAddOrderBeen.get(position).getProduct_name() + "  X" + mNewAddOrderBeen.get(position).getMoney_num());
                            mNumberBelow03.setText("(现金折扣)");
                            mNumber04.setText(mNewAddOrderBeen.get(position).getProduct_name() + "  X" + mNewAddOrderBeen.get(position).getNo_num());
                            mNumberBelow04.setText("(非现金折扣)");
                        }
                    }
                }
            }
            // This check sets mLinearLayout02's visibility last, so it overrides the choice made
            // from the supply name. When shown, mNumber02 gets the stock count.
            if (mNewAddOrderBeen.get(position).isIsyou()) {
                mLinearLayout02.setVisibility(View.VISIBLE);
                mNumber02.setText("代管库存数量:" + mNewAddOrderBeen.get(position).getStock_num());
            } else {
                mLinearLayout02.setVisibility(View.GONE);
            }
            // The total is price times the ordered, cash-discount and non-cash-discount counts,
            // with give_num excluded. Example: price 1250, product_num 2, money_num 1, no_num 0
            // gives 3750, shown as "￥ 3,750.00". The grouping and decimal symbols follow the
            // default locale.
            DecimalFormat df = new DecimalFormat("#,##0.00");
            mMoney.setText("￥ " + df.format(mNewAddOrderBeen.get(position).getPrice() * mNewAddOrderBeen.get(position).getProduct_num()
                    + mNewAddOrderBeen.get(position).getPrice() * mNewAddOrderBeen.get(position).getMoney_num()
                    + mNewAddOrderBeen.get(position).getPrice() * mNewAddOrderBeen.get(position).getNo_num()));
            // A null time clears the field, so a recycled row does not keep an earlier date.
            if (mNewAddOrderBeen.get(position).getProduct_time() != null) {
                mTime.setText("" + mNewAddOrderBeen.get(position).getProduct_time());
            } else {
                mTime.setText("");
            }
            // mNumberBelow is emptied on every bind, while mNotNub and mNumberBelow02 are not
            // changed by this method.
            mNumberBelow.setText("");
        }
    }
}
