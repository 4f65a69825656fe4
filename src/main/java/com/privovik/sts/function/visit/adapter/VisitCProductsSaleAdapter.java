/*
 * Presents photo attachments as thumbnail rows in a RecyclerView and reports each tap or long
 * press with its row position to a listener. It shares the
 * visit_atmosphere_display_picture_adapter layout with the other visit adapters. The list it shows
 * is kept by reference from the constructor, and setBackOnePicture either appends to it or
 * replaces it with an empty one before rebinding all rows. setmListener must be called before any
 * row can be touched.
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

public class VisitCProductsSaleAdapter extends RecyclerView.Adapter<VisitCProductsSaleAdapter.VisitCProductsSaleViewHolder> {
    private ArrayList<Attachment> mAttachment;
    private Context context;
    /**
     * Stays null until setmListener runs, and the click handlers dereference it without a check.
     */
    private OnItemClickListener listener;

    public VisitCProductsSaleAdapter(Context context, ArrayList<Attachment> mAttachment) {
        this.context = context;
        this.mAttachment = mAttachment;
    }

    public void setmListener(OnItemClickListener onItemClickListener) {
        listener = onItemClickListener;
    }

    @Override
    public VisitCProductsSaleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.visit_atmosphere_display_picture_adapter, null);
        VisitCProductsSaleViewHolder visitCProductsSaleViewHolder = new VisitCProductsSaleViewHolder(view);
        return visitCProductsSaleViewHolder;
    }

    @Override
    public void onBindViewHolder(VisitCProductsSaleViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        // Zero rows while no list has been supplied.
        return mAttachment == null ? 0 : mAttachment.size();
    }

    /**
     * 将照片存入适配器，并返回修改后的集合
     *
     * @param attachments
     * @return 修改后的集合数据
     */
    public ArrayList<Attachment> setBackOnePicture(ArrayList<Attachment> attachments) {
        if (mAttachment == null) {
            mAttachment = new ArrayList<>();
        }
        if (attachments == null) {
            // Null clears all photos. Otherwise the new ones follow the existing ones, so 4 held
            // plus 1 passed gives 5.
            mAttachment = new ArrayList<>();
        } else {
            mAttachment.addAll(attachments);
        }
        // A full refresh, so every row is rebound and its handlers get current positions.
        notifyDataSetChanged();
        return mAttachment;
    }

    class VisitCProductsSaleViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.visit_atmosphere_display_picture_adapter)
        ImageView imageView;

        public VisitCProductsSaleViewHolder(View itemView) {
            super(itemView);
            // Fills imageView from the item view through the generated injector.
            ButterKnife.inject(this, itemView);
        }

        public void bindData(final int position) {
            imageView.setImageBitmap(ImageUtil.createImageThumbnail(mAttachment.get(position).getPath()));
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(v, position);
                }
            });
            imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Reports the position captured at bind time, which notifyDataSetChanged keeps
                    // current after each list change.
                    listener.onItemLongClick(v, position);
                    // Returning true consumes the long press, so the click listener does not fire
                    // when the finger lifts.
                    return true;
                }
            });
        }
    }
}
