/*
 * Dialog that lists InputParams choices through an InputRadioAdapter, in single-choice or
 * multi-choice mode. The constructors store the title, items, callback and mode. onCreate sizes
 * the window from the item count, fills the list and wires the handlers. In single mode a tap
 * marks the item, hands it to the EventFinish callback and closes the dialog, and the OK/cancel
 * bar is hidden. In multi mode taps only mark items, and the OK button reports back.
 */
package com.privovik.sts.input;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.privovik.commonlibrary.net.EventFinish;
import com.privovik.commonlibrary.utils.DensityUtil;
import com.privovik.sts.R;

import java.util.ArrayList;

public class SelectDialog extends Dialog {
    ListView listView;
    ArrayList<InputParams> params;
    String title;
    EventFinish event;
    Button btn_cancel, btn_ok;
    TextView txt_title;
    /**
     * false means one tap picks and closes; true means taps mark items and OK confirms.
     */
    boolean more = false;
    String value = "";
    public SelectDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * onCreate reads params.size(), so params must be non-null; only this constructor and the next
     * one set it.
     */
    public SelectDialog(Context context, String title, ArrayList<InputParams> params, EventFinish event) {
        super(context, R.style.MyDialogStyle);
        this.title=title;
        this.params = params;
        this.event = event;
    }
    public SelectDialog(Context context, String title, ArrayList<InputParams> params,boolean more, EventFinish event) {
        super(context, R.style.MyDialogStyle);
        this.title=title;
        this.params = params;
        this.event = event;
        this.more=more;
    }

    public SelectDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_input_select);
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        txt_title = (TextView) findViewById(R.id.a_input_select_txt_title);
        // 内容高度：标题高度加上每一项的高度
        int dh = txt_title.getLineHeight() + DensityUtil.dip2px(getContext(), 42);
        dh += (getContext().getResources().getDimensionPixelSize(R.dimen.subtitle) + DensityUtil.dip2px(getContext(), 31)+4) * params.size();
        // Heights above 60% of the screen are capped at that value. For example, with a 40 px line
        // height, a 32 px subtitle and dip2px doubling dp values, dh is 124 + 98n px. On a 1280 px
        // screen the 768 px cap is first exceeded at n = 7 (810 px), while n = 6 (712 px) keeps
        // wrap content.
        if (dh > display.getHeight() * 0.6)
            lp.height = (int) (display.getHeight() * 0.6);
        else
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The width is always 80% of the screen width.
        lp.width = (int) (display.getWidth() * 0.8);
        getWindow().setAttributes(lp);
        // A null or empty title keeps the layout's own title text.
        if (title != null && !title.equals(""))
            txt_title.setText(title);
        listView = (ListView) findViewById(R.id.a_input_select_listview);
        listView.setAdapter(new InputRadioAdapter(getContext(), params, more));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Single mode calls event without a null check, so event must be set.
                if (more) {
                    ((InputRadioAdapter) listView.getAdapter()).setSelected(i);
                } else {
                    ((InputRadioAdapter) listView.getAdapter()).setSelected(i);
                    event.onFinish(params.get(i));
                    dismiss();
                }
            }
        });
        btn_cancel = (Button) findViewById(R.id.a_input_select_btn_cancel);
        btn_ok = (Button) findViewById(R.id.a_input_select_btn_ok);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<InputParams> p = new ArrayList<>();
                for (InputParams ip : params) {
                    if (ip.isSelected()) {
                        p.add(ip);
                    }
                }
                // Hands params to the callback when one is set, then closes the dialog.
                if(event!=null)
                    event.onFinish(params);
                dismiss();
            }
        });
        if (!more) {
            findViewById(R.id.a_input_select_bottom).setVisibility(View.GONE);
            findViewById(R.id.a_input_select_bottom_line).setVisibility(View.GONE);
        }
    }


}
