/*
 * Shows image attachments as thumbnails, followed by an "add" cell while fewer than four
 * attachments exist. getItemCount decides how many cells there are, and bindData tells the add
 * cell from a photo cell by comparing the position with the list size, so the add cell always
 * comes after the photos. A tap or long press on a photo goes to onItemClickListener, and a tap on
 * the add cell goes to moreItemClickListener. The hint text and the isMust flag only change the
 * add cell. The list passed to the constructor is kept as the same object, not copied.
 */
package com.privovik.sts.function.visit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.model.Attachment;
import com.privovik.sts.utils.ImageUtil;

import java.util.ArrayList;

public class NewVisitAdapter extends RecyclerView.Adapter<NewVisitAdapter.MyViewHolder> {

    private Context context;

    private ArrayList<Attachment> mData;

    private OnItemClickListener onItemClickListener;

    private OnItemClickListener moreItemClickListener;

    /**
     * Read on every bind, so after setMust the cells already drawn show or hide the asterisk only
     * once they are bound again.
     */
    private boolean isMust = false;

    private String hint = "";

    public NewVisitAdapter(Context context, ArrayList<Attachment> data,String hint) {
        this.context = context;
        this.mData = data;
        this.hint = hint;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.new_image_show_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        // A null list gives one cell, the add cell alone. Sizes 0 to 3 give size + 1, so 3 photos
        // make 4 cells with the add cell last. From 4 on the add cell is dropped: 4 photos make 4
        // cells and 6 photos make 6.
        return mData == null ? 1 : mData.size() < 4 ? mData.size() + 1 : mData.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setMoreItemClickListener(OnItemClickListener moreItemClickListener) {
        this.moreItemClickListener = moreItemClickListener;
    }

    public void setMust(boolean isMust) {
        this.isMust = isMust;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.new_image_add_rl)
        RelativeLayout addRL;

        @InjectView(R.id.new_image_hint_tv)
        TextView hintTv;

        @InjectView(R.id.new_image_asterisk_iv)
        ImageView asterisk;

        @InjectView(R.id.new_image_iv)
        ImageView iv;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bindData(final int position) {
            // Holders are recycled, so every view is first reset to the photo state; without this,
            // a holder last used as the add cell would keep its add layout and asterisk.
            addRL.setVisibility(View.GONE);
            iv.setVisibility(View.VISIBLE);
            asterisk.setVisibility(View.GONE);
            itemView.setClickable(false);
            // Position equal to the size is the trailing add cell, which getItemCount creates only
            // while the list is null or holds fewer than four items; with a null list the single
            // cell at position 0 lands here.
            if (mData == null || position == mData.size()) {
                addRL.setVisibility(View.VISIBLE);
                iv.setVisibility(View.GONE);
                hintTv.setText(hint);
                if (isMust) {
                    asterisk.setVisibility(View.VISIBLE);
                }
                addRL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (moreItemClickListener != null) {
                            // The position passed here equals the current number of attachments.
                            moreItemClickListener.onItemClick(v, position);
                        }
                    }
                });
            } else {
                Attachment data = mData.get(position);
                addRL.setVisibility(View.GONE);
                iv.setVisibility(View.VISIBLE);
                // The thumbnail is rebuilt from the file path on every bind, with no cache in this
                // adapter.
                iv.setImageBitmap(ImageUtil.createImageThumbnail(data.getPath()));
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(v, position);
                        }
                    }
                });
                iv.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemLongClick(v, position);
                        }
                        // Returning true consumes the long press, so the click listener does not fire
                        // when the finger lifts.
                        return true;
                    }
                });
            }
        }
    }
}
