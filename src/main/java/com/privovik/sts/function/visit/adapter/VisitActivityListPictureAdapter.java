/*
 * Shows a row's picture attachments as thumbnail cells and forwards taps and long presses to one
 * OnItemClickListener with the tapped cell's index. It reads the attachment list it was given by
 * reference; setBackOnePicture adds to or replaces that list and redraws. Each bind builds the
 * bitmap again from the attachment's local path.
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

public class VisitActivityListPictureAdapter extends RecyclerView.Adapter<VisitActivityListPictureAdapter.VisitActivityListPictureViewHolder> {
    private Context context;
    private ArrayList<Attachment> mAttachment;

    /**
     * Must be set through setmListener before any cell is tapped, as both click handlers call it
     * without a null check.
     */
    private OnItemClickListener listener;

    public VisitActivityListPictureAdapter(Context context, ArrayList<Attachment> mAttachment) {
        this.context = context;
        this.mAttachment = mAttachment;
    }

    public void setmListener(OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }

    @Override
    public VisitActivityListPictureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the layout_ attributes on the cell's root element are
        // ignored and RecyclerView supplies default layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.visit_atmosphere_display_picture_adapter, null);
        return new VisitActivityListPictureViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VisitActivityListPictureViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        // A null list shows no cells rather than failing.
        return mAttachment == null ? 0 : mAttachment.size();
    }

    class VisitActivityListPictureViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.visit_atmosphere_display_picture_adapter)
        ImageView imageView;

        public VisitActivityListPictureViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bindData(final int position) {
            imageView.setImageBitmap(ImageUtil.createImageThumbnail(mAttachment.get(position).getPath()));
            //单指点击事件
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the index captured when this holder was bound; it stays fixed
                    // until the holder is bound again.
                    listener.onItemClick(v, position);
                }
            });
            //长按删除事件
            imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    listener.onItemLongClick(v, position);
                    // Returning true consumes the long press, so no click follows on release.
                    return true;
                }
            });
        }
    }

    /**
     * Appends to the current list, or with null replaces it by a new empty list: two pictures plus
     * a list of one gives three, while null gives zero. The returned list is the one the adapter
     * displays.
     */
    public ArrayList<Attachment> setBackOnePicture(ArrayList<Attachment> VisitActivityList) {
        if (mAttachment == null) {
            mAttachment = new ArrayList<>();
        }

        if (VisitActivityList == null) {
            mAttachment = new ArrayList<>();
        } else {
            mAttachment.addAll(VisitActivityList);
        }
        notifyDataSetChanged();
        return mAttachment;
    }
}
