/*
 * Shows attachment images in a RecyclerView and reports taps and long presses by position to the
 * listener set through setmListener. setBackOnePicture grows or clears the adapter's own list and
 * refreshes the rows; when bound, each holder takes its attachment by position, draws a thumbnail
 * from the local path if there is one and asks App to load the remote URL if there is one.
 */
package com.privovik.sts.function.back_payment.adapter;

import android.content.Context;
import android.graphics.Bitmap;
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

public class BackOnePictureAdapter extends RecyclerView.Adapter<BackOnePictureAdapter.BackOnePictureViewHolder> {

    private Context context;
    private OnItemClickListener listener;
    private ArrayList<Attachment> mAttachment;

    public BackOnePictureAdapter(Context context, ArrayList<Attachment> mAttachment) {
        this.context = context;
        this.mAttachment = mAttachment;
    }

    public void setmListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public BackOnePictureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.visit_atmosphere_display_picture_adapter, null);
        return new BackOnePictureViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BackOnePictureViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        // The list may still be null when the adapter is built with null, as
        // ReportMoneyInfoActivity does; it then has no rows.
        return mAttachment == null ? 0 : mAttachment.size();
    }

    /**
     * A null argument swaps in an empty list and so clears the rows, while a non-null one is
     * appended after any existing entries; the refreshed list is returned.
     */
    public ArrayList<Attachment> setBackOnePicture(ArrayList<Attachment> mAttachment) {
        if (this.mAttachment == null) this.mAttachment = new ArrayList<>();
        if (mAttachment == null) {
            this.mAttachment = new ArrayList<>();
        } else {
            this.mAttachment.addAll(mAttachment);
        }
        notifyDataSetChanged();
        return this.mAttachment;
    }

    class BackOnePictureViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.visit_atmosphere_display_picture_adapter)
        ImageView imageView;

        public BackOnePictureViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bindData(final int position) {

            // When both a path and a URL are set, both branches run: the thumbnail is set first
            // and the URL request is issued after it.
            if (!TextUtils.isEmpty(mAttachment.get(position).getPath())) {
                Bitmap bitmap = ImageUtil.createImageThumbnail(mAttachment.get(position).getPath());
                imageView.setImageBitmap(bitmap);
            }
            if (!TextUtils.isEmpty(mAttachment.get(position).getAttr_url())) {
                App.getInstance().showImage(ImageUtil.getUrl(mAttachment.get(position).getAttr_url()), imageView);
            }

            // Listeners are replaced on every bind so a reused holder reports the position it now
            // shows.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(view, position);
                }
            });

            imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    listener.onItemLongClick(view, position);
                    // Returning true consumes the long press, so the view does not also
                    // deliver a click when released.
                    return true;
                }
            });

        }

    }
}
