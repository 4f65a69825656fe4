/*
 * Adapter for a FlowTagLayout that shows one tile per data item, with no add tile, so each
 * position equals its data index. A CodeAndStateData item shows its code, and its delete icon
 * appears only when the item is checked. Taps on the code and on the delete icon go to two
 * separate listeners with the position.
 */
package com.privovik.sts.function.scan_out_stock.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.scan_out_stock.bean.CodeAndStateData;
import com.privovik.sts.view.FlowTagLayout;

import java.util.ArrayList;

/**
 * 箱内所有产品适配器
 */

public class BoxProductAdapter<T> extends BaseAdapter implements FlowTagLayout.OnInitSelectedPosition {
    private Context mContext;
    private ArrayList<T> mData;
    private OnItemClickListener onItemClickListener,onItemDelClickListener;
    public BoxProductAdapter(Context context, ArrayList<T> data) {
        this.mContext = context;
        this.mData = data;
    }

    @Override
    public int getCount() {
        // A null list gives zero tiles, so getView and getItem are never called for it.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public void setOnItemDelClickListener(OnItemClickListener onItemDelClickListener) {
        this.onItemDelClickListener = onItemDelClickListener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A new view is inflated for every call, and convertView is not used.
        View view = LayoutInflater.from(mContext).inflate(R.layout.box_product_item_layout,null);
        TextView codeTv = (TextView) view.findViewById(R.id.box_product_item_code_tv);
        ImageView delImg = (ImageView) view.findViewById(R.id.del_img);
        // Starts hidden, so only checked CodeAndStateData items show the delete icon.
        delImg.setVisibility(View.INVISIBLE);

        T t = mData.get(position);
        // Items of other types keep the layout's own text and a hidden delete icon, but their code
        // view still reports taps.
        if (t instanceof CodeAndStateData) {
            codeTv.setText(((CodeAndStateData) t).getCode());

            if (((CodeAndStateData) t).isChecked()) {
                delImg.setVisibility(View.VISIBLE);
            }
        }

        codeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Positions map directly to data indices because there is no add tile.
                    onItemClickListener.onItemClick(v,position);
                }
            }
        });

        delImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (onItemDelClickListener != null) {
                    onItemDelClickListener.onItemClick(v,position);
                }
            }
        });

        return view;
    }

    @Override
    public boolean isSelectedPosition(int position) {
        // Even positions start selected, for example 0, 2 and 4.
        return position % 2 == 0;
    }
}
