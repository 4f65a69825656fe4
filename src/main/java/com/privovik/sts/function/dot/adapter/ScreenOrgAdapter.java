/*
 * Lists organizations as selectable rows. Each row is a radio button carrying the organization
 * name, checked from the model's selected flag. The isShowNext flag picks between two row styles:
 * with it on, each row shows a selector drawable, a center line and a subordinate button; with it
 * off, those are hidden and the radio drawable is removed. In both styles a tap on the name goes
 * to onItemClick with the row position.
 */
package com.privovik.sts.function.dot.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.model.OrganizationModel;

import java.util.ArrayList;

public class ScreenOrgAdapter extends RecyclerView.Adapter<ScreenOrgAdapter.MyViewHolder> {

    private Context context;
    private ArrayList<OrganizationModel> mData;
    private boolean isShowNext = true;
    private OnItemClickListener onItemClickListener;


    public ScreenOrgAdapter(Context context, ArrayList<OrganizationModel> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.screen_org_adapter_item_layout, parent, false));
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
     * Only stores the flag; rows already on screen keep their current style until they are bound
     * again.
     */
    public void setShowNext(boolean showNext) {
        isShowNext = showNext;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.org_item_name_rb)
        RadioButton nameRb;
        @InjectView(R.id.org_item_center_line_v)
        View centerLine;
        @InjectView(R.id.org_item_subordinate_btn_tv)
        TextView subordinateBtn;
        @InjectView(R.id.org_item_bottom_line_v)
        View bottomLine;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bindData(final int position) {
            OrganizationModel data = mData.get(position);

            // Every view is first reset to its visible, unchecked, drawable-bearing state, because
            // a recycled holder may still carry the hidden or checked state of another row or of
            // the other style.
            bottomLine.setVisibility(View.VISIBLE);
            centerLine.setVisibility(View.VISIBLE);
            subordinateBtn.setVisibility(View.VISIBLE);
            nameRb.setButtonDrawable(R.drawable.screen_btn_selector);
            nameRb.setChecked(false);
            nameRb.setText(data.getOrg_name());
            // The row is checked only when the model says selected; the earlier setChecked(false)
            // keeps an unselected row from inheriting a previous row's check.
            if (data.isSelected()) {
                nameRb.setChecked(true);
            }
            // The last row drops its bottom divider, so with 5 rows only position 4 hides it.
            if (position == mData.size() - 1) {
                bottomLine.setVisibility(View.GONE);
            }
            if (isShowNext) {
                // the subordinate button is reported through the long-click callback
                subordinateBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemLongClick(v, position);
                        }
                    }
                });
                nameRb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(v, position);
                        }
                    }
                });
            } else {
                // In this style the drawable is removed entirely, so the name shows as plain text
                // that still reports clicks to onItemClick.
                centerLine.setVisibility(View.GONE);
                subordinateBtn.setVisibility(View.GONE);
                nameRb.setButtonDrawable(null);
                nameRb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(v, position);
                        }
                    }
                });
            }
        }
    }
}
