/*
 * Shows Attachment images one per cell, filling each cell from a local file path, a remote URL, or
 * both. Taps and long presses on a cell go to an OnItemClickListener along with the cell's
 * position. Holders read the adapter's shared mAttachment at bind time. setBackOnePicture appends
 * more attachments and refreshes every cell.
 */
package com.privovik.sts.function.approval.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.model.Attachment;
import com.privovik.sts.utils.ImageUtil;

import java.util.ArrayList;

public class OAContractPictureAdapter extends RecyclerView.Adapter<OAContractPictureAdapter.OAContractPictureViewHolder> {

    /**
     * The click handlers call this listener without a null check, so it must be set before any
     * cell can be touched.
     */
    public void setmListener(OnItemClickListener onItemClickListener) {
        listener = onItemClickListener;
    }

    private OnItemClickListener listener;
    private Context context;
    /**
     * Kept by reference from the constructor. A caller that changes the list must notify the
     * adapter.
     */
    private ArrayList<Attachment> mAttachment;

    public OAContractPictureAdapter(Context context, ArrayList<Attachment> mAttachment) {
        this.context = context;
        this.mAttachment = mAttachment;
    }

    @Override
    public OAContractPictureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.visit_atmosphere_display_picture_adapter, parent, false);
        OAContractPictureViewHolder viewHolder = new OAContractPictureViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(OAContractPictureViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return null == mAttachment ? 0 : mAttachment.size();
    }


    public class OAContractPictureViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.visit_atmosphere_display_picture_adapter)
        ImageView imageView;

        public OAContractPictureViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        /**
         * Cells are reused, so the drawable is cleared before either source loads. Otherwise a
         * cell could keep the previous attachment's picture.
         */
        public void bindData(final int position) {
            // A local path yields a thumbnail built from the file. A non-empty attr_url then also
            // starts a load through App.showImage into the same view, so with both set, both run,
            // the URL load second. With neither set, the view is left empty.
            imageView.setImageDrawable(null);
            if (!TextUtils.isEmpty(mAttachment.get(position).getPath())) {
                imageView.setImageBitmap(ImageUtil.createImageThumbnail(mAttachment.get(position).getPath()));
            }
            if (!TextUtils.isEmpty(mAttachment.get(position).getAttr_url())) {
                App.getInstance().showImage(ImageUtil.getUrl(mAttachment.get(position).getAttr_url()), imageView);
            }
            // The listener receives the position captured at bind time.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(view, position);
                }
            });
            // Returning true consumes the long press, so no click follows on release.
            imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    listener.onItemLongClick(view, position);
                    return true;
                }
            });
        }

    }

    /**
     * Follows the same merge rule as setDatas in OAContractAdapter. A null argument replaces the
     * list with an empty one. Otherwise the batch is appended, so 2 held plus 1 passed gives 3
     * cells. The list the adapter now reads is returned.
     */
    public ArrayList<Attachment> setBackOnePicture(ArrayList<Attachment> mAttachment) {
        if (this.mAttachment == null) {
            this.mAttachment = new ArrayList<Attachment>();
        }
        if (mAttachment == null) {
            this.mAttachment = new ArrayList<Attachment>();
        } else {
            this.mAttachment.addAll(mAttachment);
        }
        this.notifyDataSetChanged();
        return this.mAttachment;
    }
}
