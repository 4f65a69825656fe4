/*
 * List adapter that shows InputParams options as rows, each with its value text and an icon drawn
 * from its selected flag: a checkbox in multiple mode, a radio button in single mode. setSelected
 * changes the flags on the shared list and then tells the list to redraw. The options hold the
 * state themselves, so the caller's list sees every change, and in single mode the adapter also
 * remembers the last selected row it drew.
 */
package com.privovik.sts.input;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.privovik.sts.R;

import java.util.ArrayList;

@SuppressLint("InflateParams")
public class InputRadioAdapter extends BaseAdapter {

    ArrayList<? extends InputParams> data;
    LayoutInflater inflater;

    /**
     * Set only by getView, in single mode, when it draws a selected row. It stays -1 until then.
     */
    private int select = -1;
    private boolean multiple = false;

    public InputRadioAdapter(Context context, ArrayList<? extends InputParams> data, boolean multiple) {
        inflater = LayoutInflater.from(context);
        this.data = data;
        this.multiple = multiple;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row reuses the ViewHolder stored in its tag instead of looking up its child
        // views again.
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.d_input_radio, null);
            viewHolder = new ViewHolder();
            viewHolder.txt_title = ((TextView) convertView.findViewById(R.id.d_input_radio_txt_title));
            viewHolder.img_pic = ((ImageView) convertView.findViewById(R.id.d_input_radio_img));
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        InputParams info = data.get(position);
        if (multiple) {
            if (info.isSelected()) {
                viewHolder.img_pic.setImageResource(R.mipmap.ic_checkbox_p);
            } else {
                viewHolder.img_pic.setImageResource(R.mipmap.ic_checkbox_n);
            }
        } else {
            if (info.isSelected()) {
                // Records the selected row so setSelected() can skip a repeated choice of it.
                select = position;
                viewHolder.img_pic.setImageResource(R.drawable.radiobutton_on_background);
            } else {
                viewHolder.img_pic.setImageResource(R.drawable.radiobutton_off_background);
            }
        }
        viewHolder.txt_title.setText(info.getValue());
        return convertView;
    }

    /**
     * In multiple mode a tap only ever selects: an entry that is already selected stays selected,
     * and nothing here deselects it.
     */
    public void setSelected(int position) {
        if (multiple) {
            if (data.get(position).isSelected()) {
                data.get(position).setSelected(true);
            } else {
                data.get(position).setSelected(true);
                // Selecting the "all" entry clears every other entry; selecting any other entry clears "all"
                if (data.get(position).isAll()) {
                    for (int i = 0; i < data.size(); i++) {
                        if (position == i)
                            continue;
                        data.get(i).setSelected(false);
                    }
                }else if(data.get(0).isAll() && data.get(0).isSelected()){
                    data.get(0).setSelected(false);
                }
            }
        } else {
            // Choosing the row already drawn as selected returns at once, with no flag changes and
            // no redraw.
            if (select == position)
                return;
            // Otherwise the chosen entry becomes the only selected entry in the list.
            data.get(position).setSelected(true);
            for (int i = 0; i < data.size(); i++) {
                if (i != position)
                    data.get(i).setSelected(false);
            }
            }
        notifyDataSetChanged();
    }

    private class ViewHolder {

        TextView txt_title;
        ImageView img_pic;
    }
}
