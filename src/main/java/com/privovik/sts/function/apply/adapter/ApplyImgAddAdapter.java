/*
 * Feeds a flow layout with one cell per attachment plus a trailing add cell. An attachment without
 * an attr_url shows a thumbnail built from its local path; any other is loaded through
 * App.showImage. Taps and long presses on attachment cells go to the item listener, and taps on
 * the trailing cell go to the add listener.
 */
package com.privovik.sts.function.apply.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.model.Attachment;
import com.privovik.sts.utils.ImageUtil;
import com.privovik.sts.view.FlowTagLayout;

import java.util.ArrayList;

public class ApplyImgAddAdapter extends BaseAdapter implements FlowTagLayout.OnInitSelectedPosition {
    private ArrayList<Attachment> mData;
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    private OnItemClickListener onAddItemClickListener;

    public ApplyImgAddAdapter(Context context, ArrayList<Attachment> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public int getCount() {
        // The extra cell is the add slot: three attachments give a count of 4, and a null list
        // still gives 1.
        return mData == null ?1:mData.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // For the add slot position, or when the list is null, a new empty Attachment is returned.
        return mData == null || position == mData.size() ? new Attachment():mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isSelectedPosition(int position) {
        // Returns true for even positions (0, 2, 4...) and false for odd ones.
        return position % 2 == 0;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnAddItemClickListener(OnItemClickListener onAddItemClickListener){
        this.onAddItemClickListener = onAddItemClickListener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh view is inflated on every call, and convertView is not reused.
        View view = LayoutInflater.from(mContext).inflate(R.layout.apply_img_add_item_layout, null);
        ImageView img = (ImageView) view.findViewById(R.id.apply_add_img_item_iv);
        // Any position below the list size is an attachment. The position equal to the size, or
        // any position when the list is null, is the add slot.
        if (mData != null && position != mData.size()) {
            Attachment data = mData.get(position);
            if(TextUtils.isEmpty(data.getAttr_url())){
                img.setImageBitmap(ImageUtil.createImageThumbnail(data.getPath()));
            }else {
                App.getInstance().showImage(ImageUtil.getUrl(data.getAttr_url()),img);
            }
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                if(onItemClickListener != null){
                    onItemClickListener.onItemClick(v,position);
                }
                }
            });
            img.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if(onItemClickListener != null){
                        onItemClickListener.onItemLongClick(v,position);
                    }
                    // Returning true consumes the long press, so no click follows on release.
                    return true;
                }
            });
        } else {
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onAddItemClickListener != null){
                        // The position reported here equals the attachment count.
                        onAddItemClickListener.onItemClick(v,position);
                    }
                }
            });
        }

        return view;
    }
}
