/*
 * Shows a list of UserModel entries in a RecyclerView, one row per entry with the user name and
 * the organisation name. The adapter owns the list. onBindViewHolder hands each position to the
 * holder's bindData, which reads that entry from the adapter's list and sends row clicks to the
 * optional OnItemClickListener. setmData adds entries, or empties the list when given null, and
 * then redraws every row.
 */
package com.privovik.sts.function.attendance.adapter;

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

public class SubordinatesAdapter extends RecyclerView.Adapter<SubordinatesAdapter.MyViewHolder> {

    private Context context;
    /**
     * This is the caller's list itself, not a copy. It may be null, which getItemCount counts as
     * zero rows.
     */
    private ArrayList<UserModel> mData;
    private OnItemClickListener onItemClickListener;

    public SubordinatesAdapter(Context context, ArrayList<UserModel> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself. The parent is still
        // passed so the layout's params are resolved against it.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.subordinates_show_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * 更新数据
     */
    public ArrayList<UserModel> setmData(ArrayList<UserModel> newData) {
        // Creates a list when the constructor was given null, so addAll below has something to
        // fill.
        if (this.mData == null) {
            mData = new ArrayList<UserModel>();
        }
        // Null input swaps in a fresh empty list, which clears all rows. Otherwise entries are
        // appended, not replaced: for example, 3 rows plus 2 new ones gives 5. Because the
        // constructor kept the caller's list, that list grows too.
        if (newData == null) {
            mData = new ArrayList<UserModel>();
        } else {
            this.mData.addAll(newData);
        }
        notifyDataSetChanged();
        // Returns the list now in use. After a null reset this is no longer the list the caller
        // passed in.
        return mData;
    }

    /**
     * 设置点击事件
     *
     * @param onItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.text_name)
        TextView textName;
        @InjectView(R.id.text_name_examine)
        TextView examine;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bindData(final int position) {
            UserModel data = mData.get(position);
            textName.setText(data.getUser_name());
            examine.setText(data.getOrg_name());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks made before setOnItemClickListener is called are ignored. The
                    // position reported is the one captured when the row was bound.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, position);
                    }
                }
            });
        }


    }
}
