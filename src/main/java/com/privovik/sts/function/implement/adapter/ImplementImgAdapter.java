/*
 * Feeds a RecyclerView grid of attachment images in one of two modes chosen by setDetail. In edit
 * mode, the grid has one extra trailing cell after the attachments that shows an add tile, and
 * every image cell shows a delete icon. In detail mode, only the attachments appear, without
 * delete icons. Each tap goes to the OnItemClickListener with the cell position, so the caller
 * decides what add, open and delete do. getItemCount reads both the mode and the list, so both
 * must be set before the adapter is notified.
 */
package com.privovik.sts.function.implement.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.model.Attachment;
import com.privovik.sts.utils.ImageUtil;
import com.privovik.sts.view.SquareImageView;

import java.util.ArrayList;

/**
 * 办案-图片
 */

public class ImplementImgAdapter extends RecyclerView.Adapter<ImplementImgAdapter.MyViewHolder> {

    private Context context;
    /**
     * The caller's list is held by reference, so changes the caller makes show after a notify
     * call; a null list is treated as empty.
     */
    private ArrayList<Attachment> mData;

    private OnItemClickListener onItemClickListener;

    /**
     * True makes the grid read-only; the default false adds the trailing add cell and the delete
     * icons.
     */
    private boolean isDetail = false;

    public ImplementImgAdapter(Context context, ArrayList<Attachment> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.implement_img_adapter_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        // Example: with three attachments, edit mode reports 4 cells, with positions 0 to 2 for
        // images and 3 for the add tile, while detail mode reports 3. A null list gives 1 add cell
        // in edit mode and 0 in detail mode.
        return mData == null ? (isDetail?0:1) :
                isDetail ? mData.size() : mData.size() + 1;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.implement_img_item_add_siv)
        SquareImageView addSiv;
        @InjectView(R.id.implement_img_item_show_rl)
        RelativeLayout showRl;
        @InjectView(R.id.implement_img_item_img_siv)
        SquareImageView imgSiv;
        @InjectView(R.id.implement_img_item_delete_iv)
        ImageView deleteIv;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bindData(final int position) {
            // Holders are recycled, so visibility is first reset to the image state and then
            // adjusted; otherwise a reused add cell would keep its image area hidden.
            addSiv.setVisibility(View.GONE);
            showRl.setVisibility(View.VISIBLE);
            deleteIv.setVisibility(View.VISIBLE);
            if(isDetail){
                deleteIv.setVisibility(View.GONE);
                Attachment data = mData.get(position);
                App.getInstance().showImage(ImageUtil.getUrl(data.getAttr_url()),imgSiv);
                imgSiv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(onItemClickListener != null){
                            onItemClickListener.onItemClick(view,position);
                        }
                    }
                });
            }else{
                // The add tile is the cell whose position equals the list size, which is the extra
                // cell getItemCount adds in edit mode; the early return leaves imgSiv and deleteIv
                // untouched.
                if (mData == null || mData.size() == position) {
                    addSiv.setVisibility(View.VISIBLE);
                    showRl.setVisibility(View.GONE);
                    addSiv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (onItemClickListener != null) {
                                onItemClickListener.onItemClick(view, position);
                            }
                        }
                    });
                    return;
                }
                final Attachment data = mData.get(position);
                // An attachment without a server URL is treated as a local file and shown as a
                // thumbnail built from its path; otherwise the image loads from the URL
                // ImageUtil.getUrl builds.
                if(TextUtils.isEmpty(data.getAttr_url())){
                    imgSiv.setImageBitmap(ImageUtil.createImageThumbnail(data.getPath()));
                }else{
                    App.getInstance().showImage(ImageUtil.getUrl(data.getAttr_url()),imgSiv);
                }
                // Delete is reported through onItemLongClick rather than onItemClick, so the
                // listener can tell a delete tap from an open tap at the same position.
                deleteIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemLongClick(view, position);
                        }
                    }
                });
                imgSiv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(view, position);
                        }
                    }
                });
            }
        }
    }

    /**
     * This changes the item count and every cell's layout, so call it before binding or follow it
     * with a data-set notification.
     */
    public void setDetail(boolean detail) {
        isDetail = detail;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
