/*
 * Shows attachment pictures in a RecyclerView in one of two modes: read-only, with exactly one row
 * per picture, or editing, with a delete icon on each picture and a trailing add tile.
 * getItemCount sizes the list from isDetail, maxCount and mData, and bindData tells a picture from
 * the add tile by comparing its position with mData.size(). Pictures with an empty attr_url are
 * drawn from a thumbnail of their local path, and the others are loaded from a URL through App.
 * Every tap goes to the one optional OnItemClickListener.
 */
package com.privovik.sts.function.home_clock.adapter;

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

public class VisitClockImgAdapter extends RecyclerView.Adapter<VisitClockImgAdapter.MyViewHolder> {

    private Context     context;
    private OnItemClickListener onItemClickListener;
    private ArrayList<Attachment> mData;
    /**
     * -1, the default, means no cap; otherwise the add tile is left out only when the list holds
     * exactly this many pictures.
     */
    private int                   maxCount; //最大数量
    private boolean isDetail; //是否是详情

    /**
     * The list is kept by reference and may be null.
     */
    public VisitClockImgAdapter(Context context, ArrayList<Attachment> mData) {
        maxCount = -1;
        isDetail = false;

        this.context = context;
        this.mData   = mData;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * getItemCount reads this and isDetail, so set both before the list is shown or refresh the
     * adapter after a change.
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setDetail(boolean detail) {
        isDetail = detail;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.visit_clock_image_adapter_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        // Detail: the list size, or 0 for null. Edit: the size plus the add tile, or 1 for null;
        // e.g. maxCount 3 gives 3 rows for two pictures and also 3 rows, with no add tile, for
        // three.
        return isDetail ? ( mData == null ? 0 : mData.size() ) : (mData == null ? 1 : ( ( maxCount != -1 && mData.size() == maxCount ) ? mData.size() : ( mData.size() + 1 ) ));
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.visit_clock_img_item_iv)
        ImageView imgIv;
        @InjectView(R.id.visit_clock_img_item_delete_iv)
        ImageView deleteIv;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        /**
         * The add-tile look is restored first because a recycled holder may still show a picture,
         * a delete icon or CENTER_CROP from its last row.
         */
        public void bindData(final int position) {
            deleteIv.setVisibility(View.GONE);
            imgIv.setImageResource(R.mipmap.implement_img_add);
            imgIv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

            if ( isDetail ) {
                final Attachment data = mData.get(position);
                imgIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if ( TextUtils.isEmpty(data.getAttr_url())) {
                    imgIv.setImageBitmap(ImageUtil.createImageThumbnail(data.getPath()));
                } else {
                    App.getInstance().showImage(ImageUtil.getUrl(data.getAttr_url()), imgIv);
                }
                imgIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ( onItemClickListener != null )
                            onItemClickListener.onItemClick(v, position);
                    }
                });
            } else {
                // Position mData.size(), or 0 when mData is null, is the add tile.
                if (mData != null && mData.size() != position ) {
                    final Attachment data = mData.get(position);

                    deleteIv.setVisibility(View.VISIBLE);
                    imgIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    if ( TextUtils.isEmpty(data.getAttr_url())) {
                        imgIv.setImageBitmap(ImageUtil.createImageThumbnail(data.getPath()));
                    } else {
                        App.getInstance().showImage(ImageUtil.getUrl(data.getAttr_url()), imgIv);
                    }
                    imgIv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if ( onItemClickListener != null )
                                onItemClickListener.onItemClick(v, position);
                        }
                    });
                    // Delete is reported through onItemLongClick with the picture's position.
                    deleteIv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if ( onItemClickListener != null )
                                onItemClickListener.onItemLongClick(v, position);
                        }
                    });
                } else {
                    // The add tile reports -1 instead of a position.
                    imgIv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if ( onItemClickListener != null )
                                onItemClickListener.onItemClick(v, -1);
                        }
                    });
                }
            }
        }
    }
}
