/*
 * Lists shop pictures as thumbnails made from each Attachment's file path, and passes taps and
 * long presses with the row position to one OnItemClickListener. Pictures arrive through the
 * constructor or through setBackOnePicture, which appends to the held list and then rebinds every
 * row.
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

public class VisitAtmosphereShopPictureAdapter extends RecyclerView.Adapter<VisitAtmosphereShopPictureAdapter.VisitAtmosphereShopPictureViewHolder> {
    /**
     * Kept by reference, so appends in setBackOnePicture land in the caller's own list while this
     * field is non-null.
     */
    private ArrayList<Attachment> mAttachment;
    private Context context;
    private OnItemClickListener listener;
    
    public VisitAtmosphereShopPictureAdapter(Context context, ArrayList<Attachment> mAttachment) {
        this.context = context;
        this.mAttachment = mAttachment;
    }
    
    public void setmListener(OnItemClickListener listener) {
        this.listener = listener;
    }
    
    @Override
    public VisitAtmosphereShopPictureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with no root leaves the layout_ attributes of the layout's root element
        // unapplied, so the row gets RecyclerView's default layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.visit_atmosphere_display_picture_adapter, null);
        return new VisitAtmosphereShopPictureViewHolder(view);
    }
    
    @Override
    public void onBindViewHolder(VisitAtmosphereShopPictureViewHolder holder, int position) {
        holder.bindData(position);
    }
    
    @Override
    public int getItemCount() {
        return mAttachment == null ? 0 : mAttachment.size();
    }
    
    class VisitAtmosphereShopPictureViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.visit_atmosphere_display_picture_adapter)
        ImageView imageView;
        
        public VisitAtmosphereShopPictureViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
        
        public void bindData(final int position) {
            // A new thumbnail is created from the path each time the holder is bound, including
            // when a recycled row returns to the screen.
            imageView.setImageBitmap(ImageUtil.createImageThumbnail(mAttachment.get(position).getPath()));
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // There is no null check on listener, so setmListener must come before the
                    // first tap. The position reported is the one fixed at bind time.
                    listener.onItemClick(v, position);
                    
                }
            });
            imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning true consumes the long press, so no tap follows on release.
                    listener.onItemLongClick(v, position);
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
            // Passing the same list twice shows its pictures twice.
            this.mAttachment.addAll(mAttachment);
        }
        notifyDataSetChanged();
        // Following a null argument, this is a new empty list rather than the constructor's list.
        return this.mAttachment;
    }
}
