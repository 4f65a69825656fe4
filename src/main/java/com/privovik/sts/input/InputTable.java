/*
 * Form input that shows a titled table of rows from a TableAdapter, either read-only or editable.
 * setBaseParams unpacks headers, column weights, the adapter and optional header and colour
 * settings from the InputInfo params, then calls refresh. refresh builds a vertical layout: a
 * title row holding a hint label, a one-pixel divider, and a TableView fed those headers, weights
 * and the adapter. In edit mode the hint carries an add icon, and tapping it goes to the input
 * click listener. verification rejects a required table that has no rows.
 */
package com.privovik.sts.input;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.privovik.commonlibrary.utils.Logs;
import com.privovik.commonlibrary.utils.StringUtil;
import com.privovik.sts.R;

//输入框表格
public class InputTable extends InputBox {
    /**
     * Row source for the TableView; verification also reads it, and getAdapter exposes it.
     */
    TableAdapter adapter;
    TableView tableView;
    /**
     * Whether TableView shows its header row; it stays true unless params[3] is present.
     */
    boolean titleshow = true;
    /**
     * Holds a resolved colour value, not a resource id, which is painted behind the title row.
     */
    int title_bg;
    int title_txt;
    /**
     * Hint label. refresh creates it only in edit mode or for a display-mode table with no rows,
     * so it may be null when setValue runs.
     */
    TextView txt_value;

    public InputTable(Context context) {
        super(context);
    }

    public InputTable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        super.initView();
        inputType = InputType.TABLE;
    }

    /**
     * Column captions and relative widths, passed together to TableView.setHeader.
     */
    String[] headers;
    int[] weights;

    @Override
    public void setBaseParams(InputInfo info) {
        super.setBaseParams(info);
        // Expected params are [0] String[] headers, [1] int[] weights, [2] TableAdapter, an
        // optional [3] Boolean for header visibility and an optional [4] Integer colour resource
        // for the title row. Wrong types throw ClassCastException. With fewer than three params
        // the method only logs and returns, so refresh is skipped.
        if(info.getParams()!=null&&info.getParams().length>=3){
            headers=(String[])info.getParams()[0];
            weights=(int[])info.getParams()[1];
            adapter=(TableAdapter)info.getParams()[2];
            if(info.getParams().length>3)
                titleshow=(boolean)(Boolean)info.getParams()[3];
            else
                titleshow=true;
            if(info.getParams().length>4){
                // params[4] is a colour resource id and is resolved here; the title text stays
                // black in both branches.
                title_bg=getResources().getColor((int)(Integer)info.getParams()[4]);
                title_txt=Color.BLACK;
            }else{
                title_bg=getResources().getColor(R.color.transparent);
                title_txt=Color.BLACK;
            }
        }else{
            Logs.e("InputTable must 3 params!");
            return;
        }
        refresh();
    }

    @Override
    public void refresh() {
        super.refresh();
        // Display mode: a read-only table, with a placeholder label when there are no rows.
        if (info.isDisplay()) {
            LinearLayout layout_v = new LinearLayout(getContext());
            layout_v.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            layout_v.setOrientation(LinearLayout.VERTICAL);
            LinearLayout layout_h = new LinearLayout(getContext());
            layout_h.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            layout_h.setOrientation(LinearLayout.HORIZONTAL);
            layout_h.setPadding(padding_h, padding_v, padding_h, padding_v);
            if (info.isTitleVisable()) {
                initTxt_title();
                txt_title.setText(info.getTitle());
                txt_title.setTextColor(title_txt);
                txt_title.setPadding(padding_h, padding_v, padding_h, padding_v);
                layout_h.addView(lyt_title);
            }
            // The placeholder appears only when the adapter is null or has no rows, and shows the
            // hint, or 无 when the hint is empty.
            if (adapter == null || adapter.getCount() == 0) {
                txt_value = new TextView(getContext());
                txt_value.setPadding(padding_h, padding_v, padding_h, padding_v);
                txt_value.setTextColor(Color.BLACK);
                txt_value.setTextSize(value_font_size);
                txt_value.setText(StringUtil.isEmpty(info.getHint()) ? "无" : info.getHint());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                txt_value.setLayoutParams(params);
                layout_h.addView(txt_value);
            }
            layout_h.setBackgroundColor(title_bg);
            layout_v.addView(layout_h);
            // One-pixel list_divider line between the title row and the table.
            View view = new View(getContext());
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
            view.setBackgroundColor(getResources().getColor(R.color.list_divider));
            layout_v.addView(view);

            // Each refresh builds a new TableView with the stored headers, weights and header
            // flag.
            tableView = new TableView(getContext());
            tableView.setHeader(weights, headers);
            tableView.setTitleshow(titleshow);
            tableView.setAdapter(adapter);
            layout_v.addView(tableView);
            addView(layout_v);
        } else {
            // Edit mode uses the same structure, but the hint label is always present and carries
            // an add icon.
            LinearLayout layout_v = new LinearLayout(getContext());
            layout_v.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            layout_v.setOrientation(LinearLayout.VERTICAL);
            LinearLayout layout_h = new LinearLayout(getContext());
            layout_h.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            layout_h.setOrientation(LinearLayout.HORIZONTAL);
            layout_h.setGravity(Gravity.BOTTOM);
            layout_h.setBackgroundColor(title_bg);
            layout_h.setPadding(padding_h, padding_v, padding_h, padding_v);
            if (info.isTitleVisable()) {
                initTxt_title();
                txt_title.setText(info.getTitle());
                txt_title.setTextColor(title_txt);
                txt_title.setPadding(padding_h, padding_v, padding_h, padding_v);
                layout_h.addView(lyt_title);
            }
            txt_value = new TextView(getContext());
            txt_value.setPadding(padding_h, padding_v, padding_h, padding_v);
            txt_value.setTextColor(Color.BLACK);
            txt_value.setTextSize(value_font_size);
            txt_value.setText(info.getHint());
            android.widget.LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            txt_value.setLayoutParams(params);
            layout_h.addView(txt_value);
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_input_add);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            txt_value.setCompoundDrawables(null, null, drawable, null);
            // Tapping the hint passes the TextView itself, not this InputTable, to the listener,
            // and nothing else happens here.
            txt_value.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(inputClickListener!=null)inputClickListener.onInputClickBefore(view);
                }
            });

            layout_v.addView(layout_h);

            int color = getResources().getColor(R.color.list_divider);
            android.widget.LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, 1);
            View line = new View(getContext());
            line.setBackgroundColor(color);
            line.setLayoutParams(layoutParams);
            layout_v.addView(line);

            tableView = new TableView(getContext());
            tableView.setPadding(1,1,1,1);
            tableView.setHeader(weights,  headers);
            tableView.setTitleshow(titleshow);
            tableView.setAdapter(adapter);
            layout_v.addView(tableView);
            addView(layout_v);
        }
    }

    @Override
    public void setValue(Object obj) {
        super.setValue(obj);
        info.setValue(obj);
        if (txt_value != null)
            txt_value.setText(((InputParams) obj).getValue());
    }

    @Override
    public boolean verification() {
        boolean r = false;

        // A required table with no rows shows a toast naming the title and returns false; every
        // other case returns true. When required is true the adapter must be set, because getCount
        // is called on it.
        if (required && adapter.getCount() == 0) {
            Toast.makeText(getContext(), info.getTitle() + "不能为空，请添加", Toast.LENGTH_SHORT).show();
        } else {
            r = true;
        }
        return r;
    }
    /**
     * Gives callers the adapter so they can reach its rows; it stays null until setBaseParams has
     * run with at least three params.
     */
    public TableAdapter getAdapter(){
        return adapter;
    }
}
