/*
 * Shows thumbnails of attached pictures and forwards taps and long presses, with the item
 * position, to an OnItemClickListener. Each bind builds a thumbnail from the attachment's path
 * through ImageUtil. setmListener must be called before any tap, since both handlers call the
 * listener directly. setBackOnePicture appends attachments and refreshes the whole list.
 */
package com.privovik.sts.function.visit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.model.Attachment;
import com.privovik.sts.utils.ImageUtil;

import java.util.ArrayList;

/**
 * 上传图片的adapter
 */
public class VisitStockPictureAdapter extends RecyclerView.Adapter<VisitStockPictureAdapter.VisitStockPictureViewHolder> {

    private Context context;
    /**
     * Kept by reference from the constructor, so appends in setBackOnePicture also land in the
     * caller's list; a null list shows zero items.
     */
    private ArrayList<Attachment> mAttachment;
    private OnItemClickListener listener ;

    public VisitStockPictureAdapter(Context context, ArrayList<Attachment> mAttachment) {
        this.context = context;
        this.mAttachment = mAttachment;
    }

    public void setmListener(OnItemClickListener listener){
        this.listener = listener;
    }

    @Override
    public VisitStockPictureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.visit_atmosphere_display_picture_adapter, parent, false);

        VisitStockPictureViewHolder visitStockPictureViewHolder = new VisitStockPictureViewHolder(view);
        return visitStockPictureViewHolder;
    }

    @Override
    public void onBindViewHolder(VisitStockPictureViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return mAttachment == null ? 0 : mAttachment.size();
    }

    class VisitStockPictureViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.visit_atmosphere_display_picture_adapter)
        ImageView imageView;

        public VisitStockPictureViewHolder(View itemView) {
            super(itemView);

            ButterKnife.inject(this, itemView);
        }

        public void bindData(final int position) {

            // The thumbnail is built again on every bind, including when a holder is rebound to a
            // position it already showed.
            imageView.setImageBitmap(ImageUtil.createImageThumbnail(mAttachment.get(position).getPath()));

            // Both handlers capture the position passed to this bind.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(v , position);
                }
            });

            imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    listener.onItemLongClick(v , position);
                    // Returning true consumes the long press, so no click follows on release.
                    return true;
                }
            });

        }
    }

    public ArrayList<Attachment> setBackOnePicture(ArrayList<Attachment> mAttachment) {

        // Adds to what is held rather than replacing it: 1 held and 2 passed gives 3 thumbnails. A
        // null argument swaps in a new empty list, so every thumbnail disappears after the
        // refresh.
        if (this.mAttachment == null){
            this.mAttachment = new ArrayList<>();
        }
        if (mAttachment == null){
            this.mAttachment = new ArrayList<>();
        }else {
            this.mAttachment.addAll(mAttachment);
        }
        notifyDataSetChanged();

        return this.mAttachment;
    }




}
