/*
 * Shows every attachment as a photo sized to about half the screen width, using a default image
 * when an attachment has no path. The width is worked out once in the constructor from the display
 * metrics and reused on every bind. Taps and long presses on a photo both go to the single
 * onItemClickListener with the position.
 */
package com.privovik.sts.function.visit.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.model.Attachment;
import com.privovik.sts.utils.DensityUtils;
import com.privovik.sts.utils.ImageUtil;

import java.util.ArrayList;

public class ShopInvitingPhotoAdapter extends RecyclerView.Adapter<ShopInvitingPhotoAdapter.MyViewHolder> {


    private Context context;

    private ArrayList<Attachment> mData;

    private OnItemClickListener onItemClickListener;

    /**
     * Pixel width of each photo: half the screen width minus dipTopx(context, 20). For example, if
     * that call returns 60 on a 1080px-wide screen, the width is 540 - 60 = 480.
     */
    private int width;

    public ShopInvitingPhotoAdapter(Context context, ArrayList<Attachment> mData) {
        this.context = context;
        this.mData = mData;
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels / 2 - DensityUtils.dipTopx(context, 20);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.shop_inviting_photo_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        // A null list shows no cells at all; there is no placeholder cell here.
        return mData == null ? 0 : mData.size();
    }

    public void setmOnItemClickedListener(OnItemClickListener onItemClickedListener) {
        this.onItemClickListener = onItemClickedListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.photo_iv)
        ImageView photo;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bindData(final int position) {
            Attachment data = mData.get(position);
            int screenWidth = width;
            // The inflated view's own layout params are changed in place: fixed width, wrapped
            // height, and a maximum width and height both equal to that width.
            ViewGroup.LayoutParams lp = photo.getLayoutParams();
            lp.width = screenWidth;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            photo.setLayoutParams(lp);
            photo.setMaxWidth(screenWidth);
            photo.setMaxHeight(screenWidth);
            // TextUtils.isEmpty is true for both a null path and an empty path, and either one
            // gets the default drawable.
            if (!TextUtils.isEmpty(data.getPath())) {
                photo.setImageBitmap(ImageUtil.createImageThumbnail(data.getPath()));
            } else {
                photo.setImageResource(R.drawable.image_def);
            }
            photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, position);
                    }
                }
            });
            photo.setOnLongClickListener(new View.OnLongClickListener() {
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
