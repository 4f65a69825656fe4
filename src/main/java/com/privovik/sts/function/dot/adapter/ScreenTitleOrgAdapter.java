/*
 * Shows a list of organization names, one per OrganizationModel. Every entry but the last is drawn
 * in one text color with its image shown, and the last entry is drawn in another color with the
 * image hidden. Only the name text reports taps, passing the row position to the optional
 * OnItemClickListener.
 */
package com.privovik.sts.function.dot.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.model.OrganizationModel;

import java.util.ArrayList;

public class ScreenTitleOrgAdapter extends RecyclerView.Adapter<ScreenTitleOrgAdapter.MyViewHolder> {

    private Context context;
    private ArrayList<OrganizationModel> mData;

    public ScreenTitleOrgAdapter(Context context, ArrayList<OrganizationModel> mData) {
        this.context = context;
        this.mData = mData;
    }

    private OnItemClickListener onItemClickListener;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.screen_org_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.screen_org_item_name_tv)
        TextView name;
        @InjectView(R.id.screen_org_item_iv)
        ImageView img;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bindData(final int position) {
            OrganizationModel data = mData.get(position);

            // Color and image visibility are reset first so a recycled holder that last showed the
            // final entry does not keep its look. With 3 entries, only position 2 takes the second
            // color and hides the image.
            name.setTextColor(Color.parseColor("#2d90e3"));
            img.setVisibility(View.VISIBLE);
            name.setText(data.getOrg_name());
            if (position == mData.size() - 1) {
                img.setVisibility(View.GONE);
                name.setTextColor(Color.parseColor("#797979"));
            }
            // The row container is set non-clickable; only the name view below gets a click
            // listener.
            itemView.setClickable(false);
            name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // Reports the position captured when the row was bound.
                        onItemClickListener.onItemClick(v, position);
                    }
                }
            });
        }
    }
}
