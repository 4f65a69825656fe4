/*
 * Shows visit display photos as image rows and forwards each tap or long press to
 * OnItemClickListener with the row position. bindData fills each image from an Attachment, using a
 * local file path, an attr_url, or both. setBackOnePicture appends more attachments and refreshes
 * the rows.
 */
package com.privovik.sts.function.visit.adapter;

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

/**
 * 类描述：客户拜访-拜访气氛-终端氛围-商品陈列（图片）adapter
 */
public class VisitAtmosphereDisplayPictureAdapter extends RecyclerView.Adapter<VisitAtmosphereDisplayPictureAdapter.VisitAtomosphereDisplayPictureViewHolder> {

    private Context context;
    private OnItemClickListener listener;
    private ArrayList<Attachment> mAttachment;
    public VisitAtmosphereDisplayPictureAdapter(Context context,ArrayList<Attachment> mAttachment) {
        this.context = context;
        this.mAttachment = mAttachment;
    }

    public void setmListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public VisitAtomosphereDisplayPictureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.visit_atmosphere_display_picture_adapter, null);
        return new VisitAtomosphereDisplayPictureViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VisitAtomosphereDisplayPictureViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return mAttachment == null ? 0 : mAttachment.size();
    }

    /**
     * Appends the given attachments, rebinds every row, and returns the adapter's own list, which
     * is the constructor's list when one was given. For example, holding [P1],
     * setBackOnePicture([P2]) leaves [P1, P2]. A null argument swaps in a new empty list instead.
     */
    public ArrayList<Attachment> setBackOnePicture(ArrayList<Attachment> mAttachment) {
        if (this.mAttachment == null)
            this.mAttachment = new ArrayList<Attachment>();
        if (mAttachment == null)
            this.mAttachment = new ArrayList<Attachment>();
        else {
            this.mAttachment.addAll(mAttachment);
        }
        notifyDataSetChanged();
        return this.mAttachment;
    }

    class VisitAtomosphereDisplayPictureViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.visit_atmosphere_display_picture_adapter)
        ImageView imageView;

        public VisitAtomosphereDisplayPictureViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bindData(final int position){
            // A local path is shown as a thumbnail from ImageUtil.createImageThumbnail. If
            // attr_url is also set, that image is then requested through App.showImage using the
            // address ImageUtil.getUrl builds, so both sources can write into the same view.
            if (!TextUtils.isEmpty(mAttachment.get(position).getPath())) {
                imageView.setImageBitmap(ImageUtil.createImageThumbnail(mAttachment.get(position).getPath()));
            }
            if(!TextUtils.isEmpty(mAttachment.get(position).getAttr_url())) {
                App.getInstance().showImage(ImageUtil.getUrl(mAttachment.get(position).getAttr_url()), imageView);
            }
            // Both handlers report the position captured at this bind, not one looked up when the
            // tap happens.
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
}
