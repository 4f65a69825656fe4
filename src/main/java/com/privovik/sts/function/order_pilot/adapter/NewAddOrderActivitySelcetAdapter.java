/*
 * Shows NewAddQuery entries as a list of labels, one per row, for choosing a product type. Each
 * bind sets the label text from the entry's agreement type and picks one of two color pairs from
 * its isMtrue flag. A tap on the label is forwarded with its bind-time position to the listener
 * set through setmListener. setOrderDelivery appends new entries to the held list, or empties it,
 * and redraws every row.
 */
package com.privovik.sts.function.order_pilot.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.order_pilot.been.NewAddQuery;

import java.util.ArrayList;

public class NewAddOrderActivitySelcetAdapter extends RecyclerView.Adapter<NewAddOrderActivitySelcetAdapter.NewAddOrderActivitySelcetViewHolder> {

    private Context mContext;
    private ArrayList<NewAddQuery> mNewAddQuery;
    /**
     * Receives label taps; it is read when a tap happens, not when the row is bound.
     */
    private OnItemClickListener listener;

    public void setmListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public NewAddOrderActivitySelcetAdapter(Context mContext, ArrayList<NewAddQuery> mNewAddQuery) {
        this.mContext = mContext;
        this.mNewAddQuery = mNewAddQuery;
    }

    @Override
    public NewAddOrderActivitySelcetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_add_order_activity_selcet, parent, false);
        NewAddOrderActivitySelcetViewHolder newAddOrderActivitySelcetViewHolder = new NewAddOrderActivitySelcetViewHolder(view);
        return newAddOrderActivitySelcetViewHolder;
    }

    @Override
    public void onBindViewHolder(NewAddOrderActivitySelcetViewHolder holder, int position) {
        holder.bindData(position);
    }


    @Override
    public int getItemCount() {
        // A null list shows as an empty list.
        return mNewAddQuery == null ? 0 : mNewAddQuery.size();
    }


    /**
     * Example: if the adapter holds 2 entries, passing 3 leaves 5 and returns that list. Passing
     * null replaces the held list with a new empty one, which clears the rows. When the list came
     * from the constructor, addAll grows that same caller-owned list.
     */
    public ArrayList<NewAddQuery> setOrderDelivery(ArrayList<NewAddQuery> mNewAddQuery) {
        // The held list can be null after construction, so one is created before anything is
        // appended.
        if (this.mNewAddQuery == null) {
            this.mNewAddQuery = new ArrayList<>();
        }
        if (mNewAddQuery == null) {
            this.mNewAddQuery = new ArrayList<>();
        } else {
            this.mNewAddQuery.addAll(mNewAddQuery);
        }
        // Redraws all rows, because both the append and the reset can change every position.
        this.notifyDataSetChanged();
        return this.mNewAddQuery;
    }

    public class NewAddOrderActivitySelcetViewHolder extends RecyclerView.ViewHolder {


        @InjectView(R.id.adapter_add_order_activity_selcet)
        TextView mTextView;
        @InjectView(R.id.adapter_add_order_activity)
        TextView mText;

        public NewAddOrderActivitySelcetViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        /**
         * Called on every bind, so each rebind replaces the label's click listener and colors. A
         * reused holder therefore never keeps another row's state.
         */
        private void bindData(int position) {
            mTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured when the row was bound.
                    listener.onItemClick(v, position);
                }
            });
            // Selected entries get darker label text and a tinted background on the second view.
            // Unselected entries get lighter text and a white background.
            if (mNewAddQuery.get(position).isMtrue()) {
                mTextView.setTextColor(Color.parseColor("#484848"));
                mText.setBackgroundColor(Color.parseColor("#82c0fb"));
            } else {
                mTextView.setTextColor(Color.parseColor("#9a9a9a"));
                mText.setBackgroundColor(Color.parseColor("#ffffff"));
            }
            // Agreement types 4, 1 and 0 each map to a fixed label. Any other type gets a generic
            // label numbered from one, so position 2 shows the label followed by 3.
            if (4==mNewAddQuery.get(position).getAgreement_type()) {
                mTextView.setText("金酱银酱");
            }else if(1==mNewAddQuery.get(position).getAgreement_type()){
                mTextView.setText("经销产品");
            }else if(mNewAddQuery.get(position).getAgreement_type()==0){
                mTextView.setText("终端产品");
            }else {
                mTextView.setText("分销产品"+(position+1));
            }
        }
    }
}
