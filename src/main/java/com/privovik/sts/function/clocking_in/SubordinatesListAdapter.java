/*
 * Lists UserModel entries in a RecyclerView, each row showing the user name and the organization
 * name. onCreateViewHolder inflates a row, and onBindViewHolder fills it and attaches a click
 * handler that reports the row's bind-time position to the listener from setOnItemClickListener.
 * setData appends to the held list and returns that same list, which callers keep so they can map
 * a clicked position back to its UserModel.
 */
package com.privovik.sts.function.clocking_in;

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
import com.privovik.sts.model.UserModel;

import java.util.ArrayList;

public class SubordinatesListAdapter extends RecyclerView.Adapter<SubordinatesListAdapter.MyViewHolder>{

    private ArrayList<UserModel> mData;
    private Context context;

    private OnItemClickListener mListener;

    public SubordinatesListAdapter(Context context, ArrayList<UserModel> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.subordinates_show_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        if(mData != null){
            UserModel model = mData.get(position);
            holder.textName.setText(model.getUser_name());
            holder.examine.setText(model.getOrg_name());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onItemClick(v, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, and that is how the adapter starts when it is built with
        // null.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Null clears the data by replacing the list with a new empty one, and any other list is
     * appended. A refresh must therefore call setData(null) before passing the new rows, as the
     * activity does.
     */
    public ArrayList<UserModel> setData(ArrayList<UserModel> data){
        if(mData == null){
            mData = new ArrayList<>();
        }

        if(data == null){
            mData = new ArrayList<>();
        }else{
            mData.addAll(data);
        }
        notifyDataSetChanged();
        return mData;
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.mListener = listener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        @InjectView(R.id.text_name)
        TextView textName;

        @InjectView(R.id.text_name_examine)
        TextView examine;

        public MyViewHolder(View itemView){
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
