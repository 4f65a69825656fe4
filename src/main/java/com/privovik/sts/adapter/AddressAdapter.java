/*
 * Binds a list of Area values to rows of the d_organization layout and reports taps by adapter
 * position through two optional listeners, one for the row and one for its select button. The list
 * is never null, so counting and binding need no checks.
 */
package com.privovik.sts.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.model.Area;

import java.util.ArrayList;

/**
 * Rows of the area picker, laid out like the organization picker's rows (d_organization): a tap
 * on the row drills down into the area (OnItemClickListener), a tap on the select button picks
 * it (ConfirmOnItemClickListener).
 */
public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.MyViewHolder> {

    private Context context;
    /**
     * Never null: both the constructor and setData put an empty list in place of null.
     */
    private ArrayList<Area> mData;
    /**
     * Both listeners are optional; a tap while one is unset is ignored.
     */
    private OnItemClickListener onItemClickListener;
    private OnItemClickListener confirmOnItemClickListener;

    public AddressAdapter(Context context, ArrayList<Area> data) {
        this.context = context;
        this.mData = (data == null ? new ArrayList<Area>() : data);
    }

    /**
     * The given list itself is kept, not copied, and every row is redrawn.
     */
    public void setData(ArrayList<Area> data) {
        this.mData = (data == null ? new ArrayList<Area>() : data);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setConfirmOnItemClickListener(OnItemClickListener confirmOnItemClickListener) {
        this.confirmOnItemClickListener = confirmOnItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent but not attached, so the RecyclerView adds the row itself and
        // the layout params fit the parent.
        View view = LayoutInflater.from(context).inflate(R.layout.d_organization, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        Area area = mData.get(position);
        holder.txt_name.setText(area.getValue());
        // Areas show no second line; the text is set at every bind so the row never keeps text
        // from the layout.
        holder.txt_msg.setText("");
        // Listeners are set again at each bind, replacing those of the item the recycled row
        // showed before.
        holder.lyt_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read at tap time, so it stays right after rows move; it is
                    // RecyclerView.NO_POSITION, -1, while the row is being removed.
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
        holder.btn_selected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmOnItemClickListener != null) {
                    confirmOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txt_name, txt_msg;
        ImageView btn_selected;
        LinearLayout lyt_item;

        MyViewHolder(View itemView) {
            super(itemView);
            txt_name = (TextView) itemView.findViewById(R.id.d_organization_txt_name);
            txt_msg = (TextView) itemView.findViewById(R.id.d_organization_txt_msg);
            btn_selected = (ImageView) itemView.findViewById(R.id.d_organization_btn_selected);
            lyt_item = (LinearLayout) itemView.findViewById(R.id.d_organization_lyt_item);
        }
    }
}
