/*
 * Shows a list of newly added customer locations in a RecyclerView, one inflated row per entry
 * with a row number, point name, address and the first ten characters of the creation date. The
 * adapter reads the shared list for its count and for each row's binding.
 * setBranchnewLocationAddCustomer appends to that list and refreshes the view. Row clicks go to
 * the listener given through setmListener.
 */
package com.privovik.sts.function.statement.operation_level.atmosphere_report.new_locations_added_report.adapter;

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
import com.privovik.sts.function.statement.operation_level.atmosphere_report.new_locations_added_report.bean.BranchnewLocationAddCustomer;

import java.util.ArrayList;

public class BranchNewCustomerAdapter extends RecyclerView.Adapter<BranchNewCustomerAdapter.BranchNewCustomerViewHolder> {
    private Context mContext;
    /**
     * The backing list passed to the constructor is kept as the same reference. Appending through
     * setBranchnewLocationAddCustomer therefore also changes the caller's list.
     */
    private ArrayList< BranchnewLocationAddCustomer> mBranchnewLocationAddCustomer;
    private OnItemClickListener listener;

    public void setmListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public BranchNewCustomerAdapter(Context context, ArrayList< BranchnewLocationAddCustomer> branchnewLocationAddCustomer){
        mContext = context;
        mBranchnewLocationAddCustomer = branchnewLocationAddCustomer;
    }


    @Override
    public BranchNewCustomerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_branch_loacation_customer, parent, false);
        BranchNewCustomerViewHolder branchNewCustomerViewHolder = new BranchNewCustomerViewHolder(view);
        return branchNewCustomerViewHolder;
    }

    @Override
    public void onBindViewHolder(BranchNewCustomerViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows rather than throwing.
        return mBranchnewLocationAddCustomer == null ? 0: mBranchnewLocationAddCustomer.size();
    }

    /**
     * Appends the given rows to the current list, creating the list first if it is null. A null
     * argument instead replaces the list with a new empty one, so all rows disappear. Either way
     * the RecyclerView is told to redraw, and the live list is returned.
     */
    public ArrayList<BranchnewLocationAddCustomer> setBranchnewLocationAddCustomer(ArrayList<BranchnewLocationAddCustomer> mBranchnewLocationAddCustomer) {
        if (this.mBranchnewLocationAddCustomer == null) {
            this.mBranchnewLocationAddCustomer = new ArrayList<BranchnewLocationAddCustomer>();
        }
        if (mBranchnewLocationAddCustomer == null) {
            this.mBranchnewLocationAddCustomer = new ArrayList<BranchnewLocationAddCustomer>();
        } else {
            this.mBranchnewLocationAddCustomer.addAll(mBranchnewLocationAddCustomer);
        }
        notifyDataSetChanged();
        return this.mBranchnewLocationAddCustomer;
    }

    public class BranchNewCustomerViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.activity_branch_new_locations_add_report_items02)
        LinearLayout linearLayout02;
        @InjectView(R.id.activity_branch_new_locations_add_report_items02_1)
        TextView mTextView01_2;
        @InjectView(R.id.activity_branch_new_locations_add_report_items02_2)
        TextView mTextView02_2;
        @InjectView(R.id.activity_branch_new_locations_add_report_items02_3)
        TextView mTextView02_3;
        @InjectView(R.id.activity_branch_new_locations_add_report_items02_4)
        TextView mTextView02_4;

        public BranchNewCustomerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this,itemView);
        }

        /**
         * Row views are reused by the RecyclerView, so each bind resets visibility and the click
         * handler for the new position.
         */
        private void bindData(final int position){

            linearLayout02.setVisibility(View.VISIBLE);
            linearLayout02.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is the one captured when this row was last bound.
                    listener.onItemClick(v, position);
                }
            });
            // Pads single-digit row numbers with spaces so they line up with two-digit ones:
            // position 0 shows " 1 ", position 8 shows " 9 ", and position 9 shows "10".
            if(position < 9){
                mTextView01_2.setText( " " + (position + 1) + " " );
            }else{
                mTextView01_2.setText(""+ (position + 1));
            }
            mTextView02_2.setText(mBranchnewLocationAddCustomer.get(position).getPoint_name());
            mTextView02_3.setText(mBranchnewLocationAddCustomer.get(position).getAddress());
            // Keeps only the first ten characters of the creation date. A date string shorter than
            // ten characters makes substring throw StringIndexOutOfBoundsException.
            String m = mBranchnewLocationAddCustomer.get(position).getCreate_date().substring(0,10);
            mTextView02_4.setText(m);
        }
    }
}
