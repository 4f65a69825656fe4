/*
 * Shows attachment thumbnails and can add one extra "add" cell after them. getItemCount reserves
 * that cell when isShowAdd is set. bindData treats the position just past the data, or any
 * position when the list is empty, as that cell and sends its clicks to moreItemClickListener.
 * Real attachments send clicks and long presses to onItemClickListener instead. An attachment
 * image loads from a URL through App.showImage or comes from a thumbnail of a local file path.
 * Both listeners are read when a click happens, so setting them after rows are bound still takes
 * effect.
 */
package com.privovik.sts.function.activity.adapter;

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

public class WriteOffImageAdapter extends RecyclerView.Adapter<WriteOffImageAdapter.MyViewHolder> {

    private Context context;
    private ArrayList<Attachment> mData;
    /**
     * isNetImg makes every attachment load through the URL path; isShowAdd adds the one extra
     * placeholder cell after the data.
     */
    private boolean isNetImg, isShowAdd;

    public WriteOffImageAdapter(Context context, ArrayList<Attachment> mData, boolean isShowAdd, boolean isNetImg) {
        this.isNetImg = isNetImg;
        this.isShowAdd = isShowAdd;
        this.context = context;
        this.mData = mData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.write_off_img_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        // With isShowAdd true and 3 attachments this gives 4 rows, and position 3 is the add cell.
        // A null list gives 1 row when isShowAdd is true and 0 when it is false.
        return isShowAdd ? (mData == null ? 1 : mData.size() + 1) : (mData == null ? 0 : mData.size());
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.write_off_img_iv)
        ImageView imgIv;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bindData(final int position) {
            // Holders are recycled, so each bind first restores the placeholder icon and scale
            // type before deciding what this row shows.
            imgIv.setImageResource(R.mipmap.enclosure);
            imgIv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imgIv.setClickable(false);
            // This branch is reached only for the add cell: when isShowAdd is false, position
            // never equals mData.size(), and an empty list yields no rows.
            if (mData == null || mData.size() == 0 || position == mData.size()) {
                // Clears any long-press listener left over from an attachment row that this
                // recycled holder showed before.
                itemView.setOnLongClickListener(null);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (moreItemClickListener != null) {
                            // For the add cell, position equals the number of attachments, for
                            // example 3 when there are 3.
                            moreItemClickListener.onItemClick(v, position);
                        }
                    }
                });
            } else {
                imgIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Attachment data = mData.get(position);
                // A non-empty attr_url picks the URL path even when isNetImg is false. Otherwise
                // the thumbnail is built from the attachment's local path.
                if (isNetImg || !TextUtils.isEmpty(data.getAttr_url())){
                    App.getInstance().showImage(ImageUtil.getUrl(data.getAttr_url()), imgIv);
                }else {
                    imgIv.setImageBitmap(ImageUtil.createImageThumbnail(data.getPath()));
                }
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            // position is the final value captured at bind time, so the listener
                            // reports the index the row had when it was last bound.
                            onItemClickListener.onItemClick(v, position);
                        }
                    }
                });
                itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemLongClick(v, position);
                        }
                        // Returning true consumes the long press, so no click follows on release.
                        return true;
                    }
                });
            }
        }
    }

    /**
     * Receives clicks and long presses on attachment cells; stays null until
     * setOnItemClickListener is called, and null clicks are ignored.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives clicks on the trailing add cell only; null means those clicks do nothing.
     */
    private OnItemClickListener moreItemClickListener;

    public void setMoreItemClickListener(OnItemClickListener listener) {
        this.moreItemClickListener = listener;
    }

}
