/*
 * Shows contract attachment images in a RecyclerView grid, in one of two modes chosen by isDetail.
 * In edit mode each attachment gets a photo cell with a delete icon, and one extra add cell
 * follows them. In detail mode only the photos show, with no delete icon and no add cell. All
 * clicks go to the single OnItemClickListener with the adapter position: photo and add taps as
 * onItemClick, delete taps as onItemLongClick. The listener can tell the add cell apart because
 * its position equals the list size.
 */
package com.privovik.sts.function.approval.adapter;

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

public class ContractImageAdapter extends RecyclerView.Adapter<ContractImageAdapter.MyViewHolder> {

    private Context context;
    private ArrayList<Attachment> mData;

    /**
     * Read by both getItemCount and bindData, so the item count and each cell's layout follow
     * whatever value it holds when the list is laid out.
     */
    private boolean isDetail = false;

    public ContractImageAdapter(Context context, ArrayList<Attachment> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.contract_image_adapter_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        // Edit mode adds one for the trailing add cell, so 3 attachments give 4 cells and a null
        // list gives 1, just the add cell. Detail mode gives the list size, or 0 when the list is
        // null.
        return mData == null ? isDetail ? 0 : 1 : isDetail ? mData.size() : mData.size() + 1;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.contract_img_item_add_siv)
        SquareImageView addSiv;// 添加按钮
        @InjectView(R.id.contract_img_item_show_rl)
        RelativeLayout showRl;
        @InjectView(R.id.contract_img_item_img_siv)
        SquareImageView imgSiv;// 照片
        @InjectView(R.id.contract_img_item_delete_iv)
        ImageView deleteIv;// 删除图标

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bindData(final int position) {
            // Holders are recycled, so every bind first restores the photo layout and then hides
            // whatever the current cell does not need.
            addSiv.setVisibility(View.GONE);
            showRl.setVisibility(View.VISIBLE);
            deleteIv.setVisibility(View.VISIBLE);
            if (isDetail) {
                deleteIv.setVisibility(View.GONE);
                // Here position always lies inside the list, because detail mode counts exactly
                // the list size.
                Attachment data = mData.get(position);
                App.getInstance().showImage(ImageUtil.getUrl(data.getAttr_url()), imgSiv);
                imgSiv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(view, position);
                        }
                    }
                });
            } else {
                // A position equal to the list size is the extra add cell; with a null list,
                // position 0 is the add cell.
                if (mData != null && mData.size() != position) {
                    Attachment data = mData.get(position);
                    // An attachment with no server url has only a local file path, so a thumbnail
                    // is built from that file; otherwise the image is loaded from the url.
                    if (TextUtils.isEmpty(data.getAttr_url())) {// 图片地址
                        imgSiv.setImageBitmap(ImageUtil.createImageThumbnail(data.getPath()));
                    } else {
                        App.getInstance().showImage(ImageUtil.getUrl(data.getAttr_url()), imgSiv);
                    }
                    deleteIv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (onItemClickListener != null) {
                                // Deletion is reported through onItemLongClick, so the listener's
                                // long-click handler is where a photo gets removed.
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


                } else {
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
                }
            }
        }
    }

    private OnItemClickListener onItemClickListener;

    /**
     * Only stores the flag and does not notify the adapter, so call it before the list is first
     * shown or refresh the list afterwards.
     */
    public void setDetail(boolean isDetail) {
        this.isDetail = isDetail;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
