/*
 * Shows each Attachment as a thumbnail built from its path. Taps and long presses on a thumbnail
 * are forwarded, with the position, to the listener set through setmListener. The list can start
 * null and grows through setBackOnePicture, which appends, refreshes all rows and returns the list
 * it now holds. bindData reads that same list by position, so the returned list is the one the
 * adapter displays.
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

public class VisitPolicyAdapter extends RecyclerView.Adapter<VisitPolicyAdapter.VisitPolicyViewHolder> {
    private Context context;
    private ArrayList<Attachment> mAttachment;
    private OnItemClickListener listener;


    public VisitPolicyAdapter(Context context, ArrayList<Attachment> mAttachment) {
        this.context = context;
        this.mAttachment = mAttachment;
    }

    /**
     * Must be set before any thumbnail is tapped or long-pressed, because both handlers call
     * listener directly.
     */
    public void setmListener(OnItemClickListener onItemClickListener) {
        listener = onItemClickListener;
    }


    @Override
    public VisitPolicyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the layout root's own layout params are dropped and the
        // RecyclerView's layout manager supplies default ones.
        View inflate = LayoutInflater.from(context).inflate(R.layout.visit_atmosphere_display_picture_adapter, null);
        return new VisitPolicyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(VisitPolicyViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return mAttachment == null ? 0 : mAttachment.size();
    }

    /**
     * A null argument replaces the list with a new empty one, clearing all thumbnails. Otherwise
     * the new items are appended: for example, 2 held plus 3 passed leaves 5.
     */
    public ArrayList<Attachment> setBackOnePicture(ArrayList<Attachment> datas) {
        // Creates a list when the constructor got null, so addAll has a target.
        if (mAttachment == null) {
            mAttachment = new ArrayList<>();
        }
        if (datas == null) {
            mAttachment = new ArrayList<>();
        } else {
            mAttachment.addAll(datas);
        }
        notifyDataSetChanged();
        return mAttachment;
    }

    class VisitPolicyViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.visit_atmosphere_display_picture_adapter)
        ImageView imageView;

        public VisitPolicyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bindData(final int position) {
            // The thumbnail is decoded from the file path synchronously on every bind, including
            // when a row is recycled.
            imageView.setImageBitmap(ImageUtil.createImageThumbnail(mAttachment.get(position).getPath()));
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
                    // Returning true consumes the long press, so the click listener does not fire
                    // when the finger lifts.
                    return true;
                }
            });
        }
    }
}
