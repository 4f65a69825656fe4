/*
 * Builds the tiles for a FlowTagLayout: position 0 is always an "add" tile, and each later
 * position shows one data item, so the data index is the position minus one. Item tiles show the
 * code of a CodeAndStateData item, shortened when isRQ is set, and show a delete icon only when
 * the item is checked. Taps on the code and on the delete icon go to two separate listeners with
 * the data index. The add tile's icon depends on isBox and then isRQ, so those setters affect only
 * views built after they are called.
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
 * Code list whose first item is the "add code" button.
 */
public class AddCodeAdapter<T> extends BaseAdapter implements FlowTagLayout.OnInitSelectedPosition {
    private Context mContext;
    private ArrayList<T> mData;
    private OnItemClickListener onItemClickListener;
    private OnItemClickListener onItemDelClickListener;

    private boolean isBox = false;
    private boolean isRQ = false;

    public AddCodeAdapter(Context context, ArrayList<T> data) {
        this.mContext = context;
        this.mData = data;
    }

    @Override
    public int getCount() {
        // One extra slot is reserved for the add tile, so null or empty data still gives a count
        // of 1.
        return mData == null ? 1 : mData.size() + 1;
    }

    @Override
    public Object getItem(int i) {
        // Position 0 is the add tile and has no data item, so it returns null. Every other
        // position reads index i - 1.
        return i == 0 ? null : mData.get(i - 1);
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

    public void setBox(boolean box) {
        isBox = box;
    }

    public void setRQ(boolean RQ) {
        isRQ = RQ;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;

        // The add-tile branch runs for position 0 and also whenever the data is null or empty. In
        // those cases getCount is 1, so only position 0 reaches it.
        if (mData != null && mData.size() != 0 && position != 0) {
            view = LayoutInflater.from(mContext).inflate(R.layout.box_product_item_layout, null);
            TextView codeTv = (TextView) view.findViewById(R.id.box_product_item_code_tv);
            ImageView delImg = (ImageView) view.findViewById(R.id.del_img);
            // The icon starts hidden, so it stays hidden for unchecked items and for items that
            // are not CodeAndStateData.
            delImg.setVisibility(View.INVISIBLE);

            T t = mData.get(position - 1);
            if (t instanceof CodeAndStateData) {
                String code = ((CodeAndStateData) t).getCode();
                if (isRQ) {
                    // Keeps the text from one character before the first "=" to the end. For
                    // example, "ab=c" gives "b=c". A code without "=" at index 1 or later is
                    // shown whole.
                    int eqIndex = code.indexOf("=");
                    codeTv.setText(eqIndex > 0 ? code.substring(eqIndex - 1, code.length()) : code);
                } else {
                    codeTv.setText(code);
                }

                if (((CodeAndStateData) t).isChecked()) {
                    delImg.setVisibility(View.VISIBLE);
                }
            }

            codeTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // The listener gets the data index rather than the tile position. For
                        // example, a tap on tile 3 reports index 2.
                        onItemClickListener.onItemClick(v, position - 1);
                    }
                }
            });

            delImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemDelClickListener != null) {
                        onItemDelClickListener.onItemClick(v, position - 1);
                    }
                }
            });

        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.add_code_product_item_layout, null);

            ImageView addImg = (ImageView) view.findViewById(R.id.add_img);

            // This is the default image. isBox is checked first, so it wins when both flags are
            // set, and isRQ only applies when isBox is false.
            addImg.setImageResource(R.drawable.pma);
            if (isBox) {
                addImg.setImageResource(R.mipmap.xma);
            } else if (isRQ) {
                addImg.setImageResource(R.mipmap.erweima);
            }

            addImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // The add tile is at position 0, so this reports -1. A listener shared
                        // with the item tiles can use -1 to tell an add tap from an item tap.
                        onItemClickListener.onItemClick(v, position - 1);
                    }
                }
            });
        }


        return view;
    }

    @Override
    public boolean isSelectedPosition(int position) {
        // Even positions start selected, for example 0, 2 and 4. Position 0 is the add tile.
        return position % 2 == 0;
    }
}
