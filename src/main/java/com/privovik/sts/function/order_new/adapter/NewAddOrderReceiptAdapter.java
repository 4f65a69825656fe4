/*
 * Lists saved delivery addresses for a point as rows showing contact name, phone and address, with
 * an icon that marks the main address. Tapping a row passes its position to the item listener.
 * Tapping the change button opens OrderNewReceiptInformationActivity, with that address's fields
 * and the adapter's point_id in a Bundle. setOrderDeliverys appends newly supplied addresses to
 * the held list and redraws every row.
 */
package com.privovik.sts.function.order_new.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.privovik.sts.function.order_new.OrderNewReceiptInformationActivity;
import com.privovik.sts.function.order_new.been.NewAddOrderAdress;

import java.util.ArrayList;

public class NewAddOrderReceiptAdapter extends RecyclerView.Adapter<NewAddOrderReceiptAdapter.NewAddOrderReceiptViewHolder> {

    private Context mContext;
    private ArrayList<NewAddOrderAdress> mNewAddOrderAdress;
    /**
     * Set once in the constructor and passed on unchanged to the edit screen as the point_id
     * extra.
     */
    private long point_id;

    //点击事件
    private OnItemClickListener listener;

    public void setmListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the given list reference, which may be null; getItemCount then reports no rows.
     */
    public NewAddOrderReceiptAdapter(Context mContext, ArrayList<NewAddOrderAdress> mNewAddOrderAdress, long point_id) {
        this.mContext = mContext;
        this.mNewAddOrderAdress = mNewAddOrderAdress;
        this.point_id = point_id;
    }

    @Override
    public NewAddOrderReceiptViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_new_add_order_receipt, parent, false);
        NewAddOrderReceiptViewHolder viewHolder = new NewAddOrderReceiptViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(NewAddOrderReceiptViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {

        return mNewAddOrderAdress == null ? 0 : mNewAddOrderAdress.size();
    }

    /**
     * Appends the given addresses and refreshes all rows; null replaces the list with a new empty
     * one. So 4 held addresses plus null leaves 0, while 4 plus 2 leaves 6. Returns the list now
     * held.
     */
    public ArrayList<NewAddOrderAdress> setOrderDeliverys(ArrayList<NewAddOrderAdress> newAddOrderAdress) {

        if (this.mNewAddOrderAdress == null) {
            this.mNewAddOrderAdress = new ArrayList<>();
        }

        if (newAddOrderAdress == null) {
            this.mNewAddOrderAdress = new ArrayList<>();
        } else {
            this.mNewAddOrderAdress.addAll(newAddOrderAdress);
        }

        notifyDataSetChanged();
        return this.mNewAddOrderAdress;
    }

    class NewAddOrderReceiptViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.adapter_new_add_order_receipt)
        LinearLayout mLinearLayout;//试图

        @InjectView(R.id.adapter_new_add_order_receipt_image)
        ImageView mImage;          //图片

        @InjectView(R.id.adapter_new_add_order_receipt_title)
        TextView mTitle;                 //文字

        @InjectView(R.id.adapter_new_add_order_receipt_title02)
        TextView mTitle02;                 //文字

        @InjectView(R.id.adapter_new_add_order_receipt_change)
        LinearLayout mWrite;         //按钮


        public NewAddOrderReceiptViewHolder(View itemView) {
            super(itemView);

            ButterKnife.inject(this, itemView);
        }

        /**
         * Both click handlers capture the position from this bind. They read the list entry only
         * when tapped, so they see whatever entry sits at that index at tap time.
         */
        private void bindData(final int position) {

            //点击事件
            mLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(v, position);
                }
            });

            // Only an is_main value of exactly 1 shows the selected icon; 0 or any other value
            // shows the unselected one.
            if (mNewAddOrderAdress.get(position).getIs_main() == 1) {
                mImage.setBackgroundResource(R.mipmap.xuanzhong);
            } else {
                mImage.setBackgroundResource(R.mipmap.weigouxuan);
            }

            // Name and phone share the first line, separated by two spaces; the address goes on
            // the second text view.
            mTitle.setText(mNewAddOrderAdress.get(position).getContract_user_name() + "  " + mNewAddOrderAdress.get(position).getContract_phone());
            mTitle02.setText(mNewAddOrderAdress.get(position).getContract_address());
            mWrite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The extra keys form the contract with the receiving activity, so renaming
                    // one here means the activity no longer finds that value under its old key.
                    Intent intent2 = new Intent( mContext, OrderNewReceiptInformationActivity.class );
                    Bundle b = new Bundle();
                    b.putInt( "type", 2 );
                    b.putLong( "point_id", point_id );
                    b.putInt( "id", mNewAddOrderAdress.get(position).getId() );
                    b.putString( "phone", mNewAddOrderAdress.get(position).getContract_phone() );
                    b.putString( "name", mNewAddOrderAdress.get(position).getContract_user_name() );
                    b.putString( "adress", mNewAddOrderAdress.get(position).getContract_address() );
                    b.putInt( "is_main", mNewAddOrderAdress.get(position).getIs_main() );
                    intent2.putExtras( b );
                    mContext.startActivity( intent2 );
                }
            });
        }
    }
}
