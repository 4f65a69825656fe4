/*
 * A single-line text field. In display mode the info's value is shown read-only in a TextView,
 * rendered as HTML when it contains a font tag, or as a clickable span when an EventFinish was
 * given as the first param. In edit mode it is typed into an EditText. getValue and verification
 * read text back from whichever view refresh built, and setValue writes into it, so refresh must
 * run first; setBaseParams runs it.
 */
package com.privovik.sts.input;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.privovik.commonlibrary.net.EventFinish;
import com.privovik.commonlibrary.utils.StringUtil;
import com.privovik.sts.R;

/**
 * Function: 文本信息录入
 */
public class InputString extends InputBox {
    EditText edt_value;
    TextView txt_value;
    /**
     * Optional tap callback taken from the first params element; when set, the display text
     * becomes a clickable span.
     */
    EventFinish event;

    public InputString(Context context) {
        super(context);
    }

    public InputString(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        super.initView();
        inputType = InputType.STRING;
    }

    @Override
    public Object getValue() {
        // Display text is taken as shown, including the "无" placeholder for empty values, while
        // edited text is trimmed. Either is stored in value before deferring to the base class
        // getValue.
        if (info.isDisplay()) {
            value = txt_value.getText().toString();
        } else {
            value = edt_value.getText().toString().trim();
        }
        return super.getValue();
    }

    /**
     * @param info 信息实体类
     */
    @Override
    public void setBaseParams(InputInfo info) {
        super.setBaseParams(info);
        if (info.getParams() != null) {
            // Only an EventFinish in the first position is used; any other param type is ignored.
            if (info.getParams().length > 0 && info.getParams()[0] instanceof EventFinish) {
                event = (EventFinish) info.getParams()[0];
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
                // Titles containing "</font>" are parsed as HTML so the markup renders instead of
                // showing tags.
                if (info.getTitle().contains("</font>")) {
                    txt_title.setText(Html.fromHtml(info.getTitle()));
                } else {
                    txt_title.setText(info.getTitle());
                }
                addView(lyt_title);
            }
            txt_value = new TextView(getContext());
            txt_value.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            txt_value.setPadding(padding_h, padding_v, padding_h, padding_v);
            txt_value.setTextColor(Color.BLACK);
            txt_value.setTextSize(value_font_size);
            // Empty values display "无". Non-HTML text with an event set is replaced by a span over
            // the whole string. LinkMovementMethod is needed for that span to receive taps.
            if(!StringUtil.isEmpty(info.getValue())){
                String str=info.getValue().toString();
                if(str.indexOf("<font")!=-1){
                    txt_value.setText(Html.fromHtml(str));
                }else {
                    txt_value.setText(str);
                    if(event!=null){
                        txt_value.setText(StringUtil.getSpannable(str,0,str.length(),event));
                        txt_value.setMovementMethod(LinkMovementMethod.getInstance());
                    }
                }
            }else {
                txt_value.setText("无");
            }
            addView(txt_value);
        } else {
            if (info.isTitleVisable()) {
                initTxt_title();
                txt_title.setText(info.getTitle());
                addView(lyt_title);
            }
            edt_value = new EditText(getContext());
            edt_value.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            edt_value.setPadding(padding_h, padding_v, padding_h, padding_v);
            edt_value.setTextColor(Color.BLACK);
            edt_value.setTextSize(value_font_size);
            // The edit box is prefilled with the info's value, which must be non-null here because
            // toString is called on it.
            edt_value.setText(info.getValue().toString());
            edt_value.setBackgroundResource(R.drawable.edt_bg);
            edt_value.setHint(info.getHint());
            edt_value.setSingleLine();
            if (info.getFocusChangeListener() != null) {
                edt_value.setOnFocusChangeListener(info.getFocusChangeListener());
            }
            addView(edt_value);
        }
    }

    @Override
    public void setValue(Object obj) {
        super.setValue(obj);
        if (info.isDisplay()) {
            if (StringUtil.isEmpty(obj)) {
                txt_value.setText("无");
            } else {
                // A value containing "<font" is parsed as HTML, as in refresh.
                if ((obj.toString()).indexOf("<font") != -1) {
                    txt_value.setText(Html.fromHtml(obj.toString()));
                } else {
                    txt_value.setText(obj.toString());
                }
            }
        } else {
            // An empty value clears the edit text.
            if (!StringUtil.isEmpty(obj)) {
                edt_value.setText(obj.toString());
            } else {
                edt_value.setText("");
            }
        }
    }

    @Override
    public boolean verification() {
        // Only a required field is checked, reading whichever view exists. In display mode the "无"
        // placeholder counts as non-empty.
        if (required) {
            if (edt_value == null) {
                value = txt_value.getText().toString().trim();
            } else {
                value = edt_value.getText().toString().trim();
            }
            if (value.equals("")) {
                Toast.makeText(getContext(), info.getTitle() + "不能为空，请填写", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }
}
