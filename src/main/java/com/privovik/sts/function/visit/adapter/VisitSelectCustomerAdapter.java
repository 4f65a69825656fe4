/*
 * Shows customer points in a RecyclerView and reports three kinds of taps to one listener.
 * onCreateViewHolder inflates a row, onBindViewHolder passes the position to the holder, and
 * bindData fills the texts from the bean at that position. bindData also installs click handlers,
 * each tagged with a ViewName. Row taps keep a single-selection flag inside the beans, so the
 * highlight follows the data through recycling. setOnItemClickListener must be called before any
 * tap, since every handler calls the listener directly.
 */
package com.privovik.sts.function.visit.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.function.visit.bean.VisitSelectCustomerbeen;

import java.util.ArrayList;

/**
 * 选择客户的adapter
 */
public class VisitSelectCustomerAdapter extends RecyclerView.Adapter<VisitSelectCustomerAdapter.VisitSelectCustomerViewHolder> {

    /**
     * Tells the listener which part of a row was tapped: PRACTISE for the image, ITEM for the
     * fifth text view and ITEMS for the row layout itself.
     */
    public enum ViewName {
        ITEM, PRACTISE, ITEMS
    }

    private Context context;
    /**
     * The constructor keeps this list by reference, so setData appends into the caller's list, and
     * the row click handler's flag changes show up there too.
     */
    private ArrayList<VisitSelectCustomerbeen> mVisitSelectCustomerbeen;
    private OnRecyclerViewItemClickListener mOnItemClickListener;

    public VisitSelectCustomerAdapter(Context context, ArrayList<VisitSelectCustomerbeen> mVisitSelectCustomerbeen) {
        this.context = context;
        this.mVisitSelectCustomerbeen = mVisitSelectCustomerbeen;
    }

    @Override
    public VisitSelectCustomerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.visit_select_customer_adapter, parent, false);
        VisitSelectCustomerViewHolder visitSelectCustomerViewHolder = new VisitSelectCustomerViewHolder(view);

        return visitSelectCustomerViewHolder;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onBindViewHolder(VisitSelectCustomerViewHolder holder, final int position) {

        holder.bindData(position);

    }

    @Override
    public int getItemCount() {
        return mVisitSelectCustomerbeen == null ? 0 : mVisitSelectCustomerbeen.size();
    }

    class VisitSelectCustomerViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.visit_select_customer_01)
        TextView mTextView01;
        @InjectView(R.id.visit_select_customer_02)
        TextView mTextView02;
        @InjectView(R.id.visit_select_customer_03)
        TextView mTextView03;
        @InjectView(R.id.visit_select_customer_04)
        TextView mTextView04;
        @InjectView(R.id.visit_select_customer_05)
        TextView mTextView05;
        @InjectView(R.id.visit_select_customer_image)
        ImageView mImageView;
        @InjectView(R.id.visit_select_customer_lin)
        LinearLayout mLinearLayout;


        public VisitSelectCustomerViewHolder(View itemView) {
            super(itemView);

            ButterKnife.inject(this, itemView);
        }

        @RequiresApi(api = Build.VERSION_CODES.O)
        public void bindData(final int position) {

            // Texts are rebuilt from the bean on every bind; for a visit count of 3 the second
            // line reads 本月拜访3次, and the third line joins distance and address around a fixed
            // separator.
            mTextView01.setText(mVisitSelectCustomerbeen.get(position).getPoint_name());
            mTextView02.setText("本月拜访"+mVisitSelectCustomerbeen.get(position).getVisit_count()+"次");
            mTextView03.setText("距你"+mVisitSelectCustomerbeen.get(position).getDistance()+"米 | "+mVisitSelectCustomerbeen.get(position).getAddress()+"  ");
            // The type line joins, with a hyphen, the labels that App.getDictionaryItem returns
            // for the point_type and sub_point_type keys.
            mTextView04.setText(App.getDictionaryItem("point_type", mVisitSelectCustomerbeen.get(position).getPoint_type()) + "-" + App.getDictionaryItem("sub_point_type", mVisitSelectCustomerbeen.get(position).getSub_point_type()));

            // Each handler captures the position passed to this bind, not a position looked up at
            // tap time.
            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onClick(v, ViewName.PRACTISE, position);
                }
            });

            mTextView05.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onClick(v, ViewName.ITEM, position);
                }
            });

            // The background comes from the bean's click flag rather than from holder state, so a
            // recycled holder shows the highlight of the item it now displays.
            if (mVisitSelectCustomerbeen.get(position).isClick()){
                mLinearLayout.setBackgroundColor(Color.parseColor("#efefef"));
            }else {
                mLinearLayout.setBackgroundColor(Color.parseColor("#ffffff"));
            }

            mLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears the flag on every item before setting one, so at most one item is
                    // selected. For example, tapping row 2 after row 0 leaves only item 2 flagged,
                    // and notifyDataSetChanged repaints both backgrounds before the listener is
                    // told.
                    for (int i = 0; i < mVisitSelectCustomerbeen.size(); i++){
                        mVisitSelectCustomerbeen.get(i).setClick(false);
                    }
                    mVisitSelectCustomerbeen.get(position).setClick(true);
                    notifyDataSetChanged();
                    mOnItemClickListener.onClick(v, ViewName.ITEMS, position);
                }
            });

        }
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * 接口
     */
    public interface OnRecyclerViewItemClickListener {
        void onClick(View view, ViewName btnName, int position);
    }

    /**
     * Appends rather than replaces: with 5 items held and 3 passed in, the list ends with 8. A
     * null argument swaps in a fresh empty list, dropping everything held.
     */
    public ArrayList<VisitSelectCustomerbeen> setData(ArrayList<VisitSelectCustomerbeen> mVisitSelectCustomerbeen) {
        if (this.mVisitSelectCustomerbeen == null) {
            this.mVisitSelectCustomerbeen = new ArrayList<>();
        }
        if (mVisitSelectCustomerbeen == null) {
            this.mVisitSelectCustomerbeen = new ArrayList<>();
        } else {
            this.mVisitSelectCustomerbeen.addAll(mVisitSelectCustomerbeen);
        }
        notifyDataSetChanged();
        return this.mVisitSelectCustomerbeen;
    }

    /**
     * Used as the smooth scroller for a scroll to a position, this brings the target item flush
     * with the top or left edge of the list, rather than stopping once the item is visible.
     */
    public static class TopSmoothScroller extends LinearSmoothScroller {

        public TopSmoothScroller(Context context) {
            super(context);
        }

        @Override
        protected int getVerticalSnapPreference() {
            return SNAP_TO_START;
        }

        @Override
        protected int getHorizontalSnapPreference() {
            return SNAP_TO_START;
        }

    }


}
