/*
 * Shows each attachment of an execution record as one image cell. An attachment with an uploaded
 * address loads the remote image through App, and one without an address gets a thumbnail built
 * from its local path. Tapping a cell opens the same image full size.
 */
package com.privovik.sts.function.activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.model.Attachment;
import com.privovik.sts.utils.ImageUtil;

import java.util.ArrayList;

/**
 * 执行明细的图片：每张附件一格，点击查看大图。
 */
public class ActivityImplementInfoImageAdapter extends RecyclerView.Adapter<ActivityImplementInfoImageAdapter.MyViewHolder> {
    private Context context;
    private ArrayList<Attachment> mData;

    public ActivityImplementInfoImageAdapter(Context context, ArrayList<Attachment> mData) {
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
        // A null list shows no cells instead of failing.
        return mData == null ? 0 : mData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imgIv;

        public MyViewHolder(View itemView) {
            super(itemView);
            imgIv = (ImageView) itemView.findViewById(R.id.write_off_img_iv);
        }

        public void bindData(int position) {
            final Attachment data = mData.get(position);
            imgIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // 已上传的图片按地址加载，未上传的用本地文件生成缩略图
            if (!TextUtils.isEmpty(data.getAttr_url())) {
                App.getInstance().showImage(ImageUtil.getUrl(data.getAttr_url()), imgIv);
            } else {
                imgIv.setImageBitmap(ImageUtil.createImageThumbnail(data.getPath()));
            }
            // The listener is replaced on every bind, so a reused holder opens the attachment it
            // currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(data.getAttr_url())) {
                        // The third argument is false with a local path and true with a remote
                        // URL, matching the two branches of the thumbnail code.
                        ImageUtil.initImageView(data.getPath(), context, false);
                    } else {
                        ImageUtil.initImageView(ImageUtil.getUrl(data.getAttr_url()), context, true);
                    }
                }
            });
        }
    }
}
