/*
 * Displays a value that this class never picks itself: taps only reach inputClickListener, and the
 * shown text changes only through setValue. setBaseParams may take an OnClickListener as element 0
 * of the params; when present, an icon at the right of the row runs it, and setValue hides that
 * icon whenever the box shows nothing. Read-only mode shows the value in a TextView that renders
 * text with a font tag as HTML, while edit mode shows it on a borderless Button over the edit
 * background.
 */
package com.privovik.sts.input;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privovik.commonlibrary.utils.StringUtil;
import com.privovik.sts.R;

public class InputSelectCallback extends InputBox {


    Button btn_value;
    TextView txt_value;
    /**
     * Icon button at the row's right edge that runs onShowBtnClickListener; its id anchors the
     * value view placed to its left.
     */
    ImageButton btn_delete;
    /**
     * Optional action taken from the params; while it is null the icon stays hidden.
     */
    OnClickListener onShowBtnClickListener;

    public InputSelectCallback(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InputSelectCallback(Context context) {
        super(context);
    }

    @Override
    public void initView() {
        super.initView();
        inputType = InputType.SELECT_CALLBACK;
    }

    @Override
    public void setBaseParams(InputInfo info) {
        super.setBaseParams(info);
        // A first param that is not an OnClickListener is ignored.
        if (info.getParams() != null && info.getParams().length > 0) {
            if (info.getParams()[0] instanceof OnClickListener) {
                onShowBtnClickListener = (OnClickListener) info.getParams()[0];
            }
        }
        refresh();
    }

    @Override
    public void refresh() {
        super.refresh();
        if (info.isDisplay()) {
            if (info.isTitleVisable()) {
                initTxt_title();
                txt_title.setText(info.getTitle());
                addView(lyt_title);
            }
            RelativeLayout rlt = new RelativeLayout(getContext());
            rlt.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            btn_delete = new ImageButton(getContext());
            btn_delete.setImageResource(R.drawable.ic_input_show);
            btn_delete.setBackgroundDrawable(null);
            btn_delete.setPadding(0, 0, 0, 0);
            // The id lets the value view be laid out LEFT_OF this icon, so long text stops short
            // of it instead of running underneath.
            btn_delete.setId(R.id.input_selectcallback);
            RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            lp1.addRule(RelativeLayout.CENTER_VERTICAL);
            btn_delete.setLayoutParams(lp1);
            rlt.addView(btn_delete);

            txt_value = new TextView(getContext());
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.LEFT_OF, R.id.input_selectcallback);
            txt_value.setLayoutParams(lp);
            txt_value.setPadding(padding_h, padding_v, padding_h, padding_v);
            txt_value.setTextColor(Color.BLACK);
            txt_value.setTextSize(value_font_size);
            // Reapplies the current value field to the new text view, which also sets the icon's
            // visibility.
            setValue(value);
            rlt.addView(txt_value);
            addView(rlt);
        } else {
            setGravity(Gravity.CENTER_VERTICAL);
            if (info.isTitleVisable()) {
                initTxt_title();
                txt_title.setText(info.getTitle());
                addView(lyt_title);
            }

            RelativeLayout rlt = new RelativeLayout(getContext());
            rlt.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            btn_delete = new ImageButton(getContext());
            btn_delete.setImageResource(R.drawable.ic_input_show);
            btn_delete.setBackgroundDrawable(null);
            btn_delete.setPadding(0, 0, 0, 0);
            btn_delete.setId(R.id.input_selectcallback);
            RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            lp1.addRule(RelativeLayout.CENTER_VERTICAL);
            btn_delete.setLayoutParams(lp1);
            rlt.addView(btn_delete);

            btn_value = new Button(getContext());
            RelativeLayout.LayoutParams lp;
            // Without an icon action the button gets the fixed btn_height dimension; -1 is
            // MATCH_PARENT for the width.
            if (onShowBtnClickListener == null) {
                lp = new RelativeLayout.LayoutParams(-1, getResources().getDimensionPixelSize(R.dimen.btn_height));
            } else {
                lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            }
            lp.addRule(RelativeLayout.LEFT_OF, R.id.input_selectcallback);
            btn_value.setLayoutParams(lp);
            btn_value.setPadding(padding_h, padding_v, padding_h, padding_v);
            btn_value.setTextColor(Color.BLACK);
            btn_value.setTextSize(value_font_size);
            // In edit mode the value is reloaded from info rather than from the value field.
            setValue(info.getValue());
            btn_value.setBackgroundDrawable(null);

            rlt.setBackgroundResource(R.drawable.edt_bg);
            btn_value.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (inputClickListener != null) {
                        // The listener receives the tapped Button view rather than this input box.
                        inputClickListener.onInputClickBefore(v);
                    }
                }
            });
            rlt.addView(btn_value);
            addView(rlt);
        }
    }

    /**
     * Stores obj both through the base class and in value, then writes it to whichever views
     * exist; an empty value shows the hint on the button and "无" in the text view.
     */
    @Override
    public void setValue(Object obj) {
        super.setValue(obj);
        value = obj;
        if (StringUtil.isEmpty(obj)) {
            if (btn_value != null) {
                btn_value.setText(info.getHint());
            }
            if (txt_value != null) {
                txt_value.setText("无");
            }
        } else {
            if (btn_value != null) {
                btn_value.setText(obj.toString());
            }
            if (txt_value != null) {
                // Text containing a font tag is rendered as HTML and, if inputClickListener is
                // already set at this moment, the text view becomes tappable as well; a listener
                // set later is not attached here.
                if (obj.toString().indexOf("<font") != -1) {
                    txt_value.setText(Html.fromHtml(obj.toString()));
                    if (inputClickListener != null) {
                        txt_value.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                inputClickListener.onInputClickBefore(v);
                            }
                        });
                    }
                } else {
                    txt_value.setText(obj.toString());
                }
            }
        }
        // Must run after the texts are written because it reads them back: the icon is hidden when
        // there is no action, when the button shows the hint or when the text shows "无"; e.g. a
        // value equal to the hint string also hides it.
        if (btn_delete != null) {
            if (onShowBtnClickListener == null || (btn_value != null && btn_value.getText().equals(info.getHint())) ||
                    (txt_value != null && txt_value.getText().toString().equals("无"))) {
                btn_delete.setVisibility(GONE);
            } else {
                btn_delete.setVisibility(VISIBLE);
                btn_delete.setOnClickListener(onShowBtnClickListener);
            }
        }
    }
}
