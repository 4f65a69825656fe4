/*
 * Shows attached pictures as thumbnails built from each Attachment's path, and forwards taps and
 * long presses to a single OnItemClickListener with the row position. Pictures come in through the
 * constructor or through setBackOnePicture, which appends to the held list and rebinds all rows.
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

public class VisitAtmosphereGuangXuanPictureAdapter extends RecyclerView.Adapter<VisitAtmosphereGuangXuanPictureAdapter.VisitAtomosphereGuangXuanPictureViewHolder> {
    private Context context;
    /**
     * Held by reference, so setBackOnePicture appends into the caller's list while this field is
     * non-null.
     */
    private ArrayList<Attachment> mAttachment;
    private OnItemClickListener listener;
    
    public VisitAtmosphereGuangXuanPictureAdapter(Context context, ArrayList<Attachment> mAttachment) {
        this.context = context;
        this.mAttachment = mAttachment;
    }
    
    public void setmListener(OnItemClickListener listener) {
        this.listener = listener;
    }
    
    @Override
    public VisitAtomosphereGuangXuanPictureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the layout_ attributes on the layout's root element are not turned
        // into layout params, so RecyclerView gives the row its default params.
        View view = LayoutInflater.from(context).inflate(R.layout.visit_atmosphere_display_picture_adapter, null);
        return new VisitAtomosphereGuangXuanPictureViewHolder(view);
    }
    
    @Override
    public void onBindViewHolder(VisitAtomosphereGuangXuanPictureViewHolder holder, int position) {
        holder.bindData(position);
    }
    
    
    @Override
    public int getItemCount() {
        return mAttachment == null ? 0 : mAttachment.size();
    }
    
    
    class VisitAtomosphereGuangXuanPictureViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.visit_atmosphere_display_picture_adapter)
        ImageView imageView;
        
        public VisitAtomosphereGuangXuanPictureViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
        
        public void bindData(final int position) {
            // The thumbnail is rebuilt from the file path on every bind, including each time a
            // recycled holder scrolls back into view.
            imageView.setImageBitmap(ImageUtil.createImageThumbnail(mAttachment.get(position).getPath()));
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is called without a null check, so setmListener must be called
                    // before the first tap or long press. The position is the one captured when
                    // the holder was bound.
                    listener.onItemClick(v, position);
                    
                }
            });
            imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    listener.onItemLongClick(v, position);
                    // true consumes the long press, so no tap follows when the finger lifts.
                    return true;
                }
            });
        }
    }
    
    // Appends the given pictures; a null list clears the data
    public ArrayList<Attachment> setBackOnePicture(ArrayList<Attachment> mAttachment) {
        if (this.mAttachment == null) {
            this.mAttachment = new ArrayList<>();
        }
        if (mAttachment == null) {
            this.mAttachment = new ArrayList<>();
        } else {
            // Appending the same list twice shows each picture twice.
            this.mAttachment.addAll(mAttachment);
        }
        notifyDataSetChanged();
        // After a null argument this is a fresh empty list, not the one passed to the constructor.
        return this.mAttachment;
    }
}
