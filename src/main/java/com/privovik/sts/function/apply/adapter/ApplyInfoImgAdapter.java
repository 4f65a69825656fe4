/*
 * Feeds a flow layout with one read-only image cell per attachment. A thumbnail comes from the
 * local path when attr_url is empty; otherwise the image is loaded through App.showImage. Taps and
 * long presses both go to the single item listener with the cell's position.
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

public class ApplyInfoImgAdapter extends BaseAdapter implements FlowTagLayout.OnInitSelectedPosition {
    private ArrayList<Attachment> mData;
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public ApplyInfoImgAdapter(Context context, ArrayList<Attachment> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public int getCount() {
        // A null list yields zero cells. getItem and getView read the list without a null check,
        // so they depend on this count.
        return mData==null?0: mData.size() ;
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position) ;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isSelectedPosition(int position) {
        // Returns true for even positions and false for odd ones.
        return position % 2 == 0;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Each call inflates a new view, and convertView is not reused.
        View view = LayoutInflater.from(mContext).inflate(R.layout.apply_img_add_item_layout, null);
        ImageView img = (ImageView) view.findViewById(R.id.apply_add_img_item_iv);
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
                // Returning false leaves the long press unconsumed, so the click listener can also
                // fire when the finger lifts.
                return false;
            }
        });


        return view;
    }
}
