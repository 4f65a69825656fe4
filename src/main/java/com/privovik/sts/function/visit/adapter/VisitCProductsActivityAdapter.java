/*
 * Displays pictures as thumbnails built from each Attachment's path, and reports taps and long
 * presses, with the row position, to a single OnItemClickListener. The list comes from the
 * constructor and grows through setBackOnePicture, which appends and then rebinds every visible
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

/**
 * 图片
 */
public class VisitCProductsActivityAdapter extends RecyclerView.Adapter<VisitCProductsActivityAdapter.VisitCProductsActivityViewHolder> {
    /**
     * Stored by reference, so setBackOnePicture adds into the caller's list as long as this field
     * is non-null.
     */
    private ArrayList<Attachment> mAttachment;
    private Context context;
    private OnItemClickListener listener;
    
    public VisitCProductsActivityAdapter(Context context, ArrayList<Attachment> mAttachment) {
        this.context = context;
        this.mAttachment = mAttachment;
    }
    
    public void setmListener(OnItemClickListener listener) {
        this.listener = listener;
    }
    
    @Override
    public VisitCProductsActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Without a root, the root element's layout_ attributes are not applied, so RecyclerView
        // gives the row its default layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.visit_atmosphere_display_picture_adapter, null);
        return new VisitCProductsActivityViewHolder(view);
    }
    
    @Override
    public void onBindViewHolder(VisitCProductsActivityViewHolder holder, int position) {
        holder.bindData(position);
    }
    
    @Override
    public int getItemCount() {
        return mAttachment == null ? 0 : mAttachment.size();
    }
    
    class VisitCProductsActivityViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.visit_atmosphere_display_picture_adapter)
        ImageView imageView;
        
        public VisitCProductsActivityViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
        
        public void bindData(final int position) {
            // The thumbnail is recomputed from the file path on every bind, so scrolling a
            // recycled row back into view builds it again.
            imageView.setImageBitmap(ImageUtil.createImageThumbnail(mAttachment.get(position).getPath()));
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // listener is used unchecked, so setmListener must be called before any tap or
                    // long press. The position passed is the one captured at bind time.
                    listener.onItemClick(v, position);
                    
                }
            });
            imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning true consumes the long press, so the click listener does not fire
                    // when the finger lifts.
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
            // The same list passed twice is appended twice, showing each picture twice.
            this.mAttachment.addAll(mAttachment);
        }
        notifyDataSetChanged();
        // When the argument was null, this is a new empty list, no longer the list given to the
        // constructor.
        return this.mAttachment;
    }
}
