/*
 * Shows each contact as one line of text and reports taps on that line to the listener set through
 * setOnItemClickListener. The contact list is stored as passed in, and a null list shows as empty.
 * A MyListView can be stored with setListView and read back with getListView.
 */
package com.privovik.sts.function.screentone_manage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.input.MyListView;
import com.privovik.sts.model.Contact;

import java.util.ArrayList;

public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.MyViewHolder> {

    private ArrayList<Contact> mData;
    private Context mContext;
    private LayoutInflater mInflater;
    private OnItemClickListener mOnItemClickListener;
    private MyListView listView;

    public ContactAdapter(Context mContext, ArrayList<Contact> mData) {
        this.mContext = mContext;
        this.mData = mData;
        mInflater = LayoutInflater.from(mContext);
    }

    public void setListView(MyListView listView) {
        this.listView = listView;
    }

    public MyListView getListView() {
        return listView;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mInflater.inflate(R.layout.d_contact, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        if (mData != null) {
            Contact bean = mData.get(position);
            // Name and phone are joined with "---": a name A and phone 123 display as "A---123". A
            // null value appears as the text "null" through string concatenation.
            holder.txt_msg.setText(bean.getContract_user_name() + "---" + bean.getContract_phone());
            // A fresh listener replaces the old one on each bind. The position is read at tap
            // time, so after inserts or removals the listener reports the row's current index.
            holder.txt_msg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        int pos = holder.getAdapterPosition();
                        mOnItemClickListener.onItemClick(holder.itemView, pos);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.d_contact_txt_msg)
        TextView txt_msg;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * Can be called before or after rows are bound, because the click handlers read
     * mOnItemClickListener when tapped. Passing null turns reporting off.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClick) {
        mOnItemClickListener = mOnItemClick;
    }
}
