/*
 * A multi-select form field whose options are the InputParams list passed as the first element of
 * the info's params. Each option's selected flag is the only record of the choice. In display mode
 * it shows the selected option values joined by "、". In edit mode it adds a tappable box and a
 * down-arrow button; these open a multi-choice list through MessageBoxUtil and feed the result
 * back through setValue. getValue returns the selected values joined by commas, and getIds returns
 * their codes, which verification checks. setBaseParams must run before refresh, getValue,
 * setValue or getIds, since they all iterate params.
 */
package com.privovik.sts.input;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privovik.commonlibrary.net.EventFinish;
import com.privovik.sts.R;
import com.privovik.sts.utils.MessageBoxUtil;
import com.privovik.sts.utils.ToastUtil;

import java.util.ArrayList;

/**
 * Function: 多选框
 */
public class InputSelectMore extends InputBox {

    EditText edt_value;
    TextView txt_value;
    ImageButton btn_select;

    /**
     * Passed to MessageBoxUtil.ShowMultList as the option list. An ArrayList passed to setValue
     * replaces it.
     */
    ArrayList<InputParams> params;//可选项
    SelectDialog dialog;

    public InputSelectMore(Context context) {
        super(context);
    }

    public InputSelectMore(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        super.initView();
        inputType = InputType.SELECT_MORE;
        setGravity(Gravity.CENTER_VERTICAL);
    }

    @Override
    public Object getValue() {
        String val = "";
        for (InputParams bean : params) {
            if (bean.isSelected()) {
                val += bean.getValue() + ",";
            }
        }
        if (!val.equals("")) {
            val = val.substring(0, val.length() - 1);
        }
        return val;
    }

    @Override
    public void setBaseParams(final InputInfo info) {
        super.setBaseParams(info);
        // The cast assumes the first params element is an ArrayList of InputParams. refresh runs
        // immediately so the views reflect the options' existing selected flags.
        params = (ArrayList<InputParams>) info.getParams()[0];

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
            txt_value = new TextView(getContext());
            txt_value.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            txt_value.setPadding(padding_h, padding_v, padding_h, padding_v);
            txt_value.setTextColor(Color.BLACK);
            txt_value.setTextSize(value_font_size);

            // With no value yet, the selected options are gathered into a list that becomes both
            // this field's value and the info's value. Their values are shown joined by "、" with
            // the last separator removed, so "A、B、" becomes "A、B".
            if (value == null) {
                String value = "";
                ArrayList<InputParams> list = new ArrayList<>();
                for (InputParams bean : params) {
                    if (bean.isSelected()) {
                        list.add(bean);
                        value += bean.getValue() + "、";
                    }
                }
                this.value = list;
                info.setValue(list);
                if (value.equals("")) {
                    txt_value.setText(value);
                } else {
                    txt_value.setText(value.substring(0, value.length() - 1));
                }
            } else {
                // An existing value goes through setValue, which updates the option flags and the
                // shown text.
                setValue(value);
            }

            addView(txt_value);
        } else {
            if (info.isTitleVisable()) {
                initTxt_title();
                txt_title.setText(info.getTitle());
                addView(lyt_title);
            }
            RelativeLayout lyt_content = new RelativeLayout(getContext());
            lyt_content.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            txt_value = new TextView(getContext());
            // The right padding of 40 leaves room for the down-arrow button aligned to the right
            // edge of the same RelativeLayout.
            txt_value.setPadding(padding_h, padding_v, 40, padding_v);
            txt_value.setTextColor(Color.BLACK);
            txt_value.setTextSize(value_font_size);
            txt_value.setBackgroundResource(R.drawable.edt_bg);
            txt_value.setHint(info.getHint());
            // Unlike display mode, edit mode only renders the current selection text here and does
            // not assign this field's value or the info's value.
            if (params != null) {
                String value = "";
                for (InputParams bean : params) {
                    if (bean.isSelected()) {
                        value += bean.getValue() + "、";
                    }
                }
                if (value.equals("")) {
                    txt_value.setText(value);
                } else {
                    txt_value.setText(value.substring(0, value.length() - 1));
                }
            }
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            txt_value.setLayoutParams(layoutParams);
            lyt_content.addView(txt_value);

            btn_select = new ImageButton(getContext());
            btn_select.setBackgroundDrawable(null);
            btn_select.setImageResource(R.mipmap.ic_input_down);
            btn_select.setPadding(padding_v, padding_v, 0, padding_v);
            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params2.addRule(RelativeLayout.CENTER_VERTICAL);
            params2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            btn_select.setLayoutParams(params2);
            lyt_content.addView(btn_select);

            // The box and the button behave the same way. With no options, the external
            // inputClickListener is notified if one is set. Otherwise the multi-choice list opens
            // and its result is passed to setValue.
            lyt_content.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (params.size() == 0) {
                        if (inputClickListener != null) {
                            inputClickListener.onInputClickBefore(InputSelectMore.this);
                        }
                    } else {
                        MessageBoxUtil.ShowMultList(getContext(), info.getTitle(), params, new EventFinish() {
                            @Override
                            public void onFinish(Object obj) {
                                setValue(obj);
                            }
                        });
                    }
                }
            });
            btn_select.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (params.size() == 0) {
                        if (inputClickListener != null) {
                            inputClickListener.onInputClickBefore(InputSelectMore.this);
                        }
                    } else {
                        MessageBoxUtil.ShowMultList(getContext(), info.getTitle(), params, new EventFinish() {
                            @Override
                            public void onFinish(Object obj) {
                                setValue(obj);
                            }
                        });
                    }
                }
            });

            addView(lyt_content);
        }
    }

    @Override
    public void setValue(Object obj) {
        // The base class stores obj first; the branches below then sync the option flags and build
        // the display text.
        super.setValue(obj);
        String value = "";
        // A string is read as comma-separated option codes. All flags are cleared first, then each
        // code selects the first option carrying that code. For example, "2,5" selects codes 2 and
        // 5 and shows their values joined by "、". An empty string just clears every selection.
        if (obj instanceof String) {
            if (obj.equals("")) {
                for (InputParams bean : params) {
                    bean.setSelected(false);
                }
            } else {
                for (InputParams bean : params) {
                    bean.setSelected(false);
                }
                String[] strings = obj.toString().split(",");
                for (String code : strings) {
                    int c = 0;
                    try {
                        // An entry that is not an integer prints its stack trace, leaves c at 0,
                        // and is then compared as code 0.
                        c = Integer.parseInt(code);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    for (InputParams bean : params) {
                        if (c == bean.getCode()) {
                            bean.setSelected(true);
                            value += bean.getValue() + "、";
                            break;
                        }
                    }
                }
            }
        } else if (obj instanceof ArrayList) {
            // An ArrayList, such as the list the dialog returns, replaces the option list and the
            // info's value wholesale. Its own selected flags then decide the text.
            params = (ArrayList<InputParams>) obj;
            info.setValue(obj);
            for (InputParams bean : params) {
                if (bean.isSelected()) {
                    value += bean.getValue() + "、";
                }
            }
        }
        // txt_value stays null until refresh has built the views, so before that only the flags
        // and stored values change.
        if (txt_value != null) {
            if (value.equals("")) {
                txt_value.setText(value);
            } else {
                txt_value.setText(value.substring(0, value.length() - 1));
            }
        }
    }

    public String getIds() {
        // Joins codes the same way getValue joins values, so options with codes 3 and 7 selected
        // give "3,7".
        String ids = "";
        for (InputParams bean : params) {
            if (bean.isSelected()) {
                ids += bean.getCode() + ",";
            }
        }
        if (!ids.equals("")) {
            ids = ids.substring(0, ids.length() - 1);
        }
        return ids;
    }

    @Override
    public boolean verification() {
        // At least one selection is demanded only when the field is required.
        if (required && getIds().equals("")) {
            ToastUtil.show(getContext(), info.getTitle() + "不能为空，请选择");
            return false;
        }
        return true;
    }
}
