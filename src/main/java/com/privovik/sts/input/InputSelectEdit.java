/*
 * Combines a free-text EditText with a drop-down list of InputParams items, so the user can either
 * type or pick. A pick from the list dialog goes through setValue, which writes the item's text
 * into the edit box. getValue and verification then compare the box's trimmed text with that
 * item's text and keep the item only while the two still match, falling back to the typed string.
 * setBaseParams reads the item list before refresh builds the views; read-only mode shows the
 * value in a plain TextView and creates no edit box.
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
import android.widget.Toast;

import com.privovik.commonlibrary.net.EventFinish;
import com.privovik.sts.R;
import com.privovik.sts.utils.MessageBoxUtil;

import java.util.ArrayList;

public class InputSelectEdit extends InputBox {


    TextView txt_value;
    EditText edt_value;
    /**
     * Items offered in the dialog; a null or empty list turns taps into inputClickListener
     * notifications instead.
     */
    ArrayList<InputParams> params;
    /**
     * 下拉按钮
     */
    ImageButton btn_select;
    /**
     * 显示的下拉框对象
     */
    SelectDialog dialog;

    public InputSelectEdit(Context context) {
        super(context);
    }

    public InputSelectEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        super.initView();
        inputType = InputType.SELECT_EDIT;
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * Returns the chosen item only while the box still shows its exact text; e.g. after picking an
     * item "A" and then typing "A1", the trimmed string "A1" is returned. edt_value exists only
     * after an edit-mode refresh.
     */
    @Override
    public Object getValue() {
        if (value == null) {
            return edt_value.getText().toString().trim();
        } else {
            if (value instanceof com.privovik.sts.input.InputParams) {
                InputParams ip = (InputParams) value;
                if (ip.getValue().equals(edt_value.getText().toString().trim())) {
                    return value;
                } else {
                    return edt_value.getText().toString().trim();
                }
            } else {
                return edt_value.getText().toString().trim();
            }
        }
    }

    @Override
    public void setBaseParams(InputInfo info) {
        super.setBaseParams(info);
        if (info.getParams() != null) {
            // Only element 0 is read, as the item list; refresh follows so the new list is
            // reflected at once.
            params = (ArrayList<InputParams>) info.getParams()[0];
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
            txt_value = new TextView(getContext());
            txt_value.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            txt_value.setPadding(padding_h, padding_v, padding_h, padding_v);
            txt_value.setTextColor(Color.BLACK);
            txt_value.setTextSize(value_font_size);
            // Nothing is written when value is null, leaving the text empty.
            if (value != null) {
                txt_value.setText(value.toString());
            }
            addView(txt_value);
        } else {
            if (info.isTitleVisable()) {
                initTxt_title();
                txt_title.setText(info.getTitle());
                addView(lyt_title);
            }


            RelativeLayout relativeLayout = new RelativeLayout(getContext());
            relativeLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            edt_value = new EditText(getContext());
            edt_value.setPadding(padding_h, padding_v, padding_h, padding_v);
            edt_value.setTextColor(Color.BLACK);
            edt_value.setTextSize(value_font_size);
            edt_value.setBackgroundResource(R.drawable.edt_bg);
            edt_value.setHint(info.getHint());
            if (params != null) {
                // Prefills the box from the selected flags; the loop does not stop at a match, so
                // the last selected item's text ends up shown. The loop variable shadows the
                // params field.
                for (InputParams params : params) {
                    if (params.isSelected()) {
                        edt_value.setText(params.getValue());
                    }
                }
            }
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            param.addRule(RelativeLayout.CENTER_VERTICAL);
            edt_value.setLayoutParams(param);
            relativeLayout.addView(edt_value);

            //下拉按钮
            btn_select = new ImageButton(getContext());
            btn_select.setBackgroundDrawable(null);
            btn_select.setImageResource(R.mipmap.ic_input_down);
            btn_select.setPadding(padding_v, padding_v, 0, padding_v);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            btn_select.setLayoutParams(layoutParams);
            relativeLayout.addView(btn_select);

            // The row and the arrow get identical listeners because the arrow stays clickable and
            // consumes its own taps, which the row listener alone would miss.
            relativeLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (params == null || params.size() == 0) {
                        if (inputClickListener != null) {
                            inputClickListener.onInputClickBefore(InputSelectEdit.this);
                        }
                    } else {
                        MessageBoxUtil.ShowList(getContext(), info.getTitle(), params,
                                new EventFinish() {
                                    @Override
                                    public void onFinish(Object obj) {
                                        // The picked item goes through setValue, which fills the
                                        // edit box with its text.
                                        setValue(obj);
                                    }
                                });
                    }
                }
            });

            btn_select.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    if (params == null || params.size() == 0) {
                        if (inputClickListener != null) {
                            inputClickListener.onInputClickBefore(InputSelectEdit.this);
                        }
                    } else {
                        MessageBoxUtil.ShowList(getContext(),
                                info.getTitle(), params,
                                new EventFinish() {
                                    @Override
                                    public void onFinish(Object obj) {
                                        setValue(obj);
                                    }
                                });
                    }
                }
            });
            addView(relativeLayout);
            setVisibility(VISIBLE);
        }
    }

    /**
     * Passes obj unchanged to the base class and info, then shows an item's display text or any
     * other object's toString in whichever view exists; no comparison with the typed text happens
     * here.
     */
    @Override
    public void setValue(Object obj) {
        super.setValue(obj);
        this.info.setValue(obj);
        if (txt_value != null) {
            txt_value.setText(obj instanceof com.privovik.sts.input.InputParams
                    ? ((InputParams) obj).getValue() : obj.toString());
        }
        if (edt_value != null) {
            if (obj instanceof com.privovik.sts.input.InputParams) {
                edt_value.setText(((InputParams) obj).getValue());
            } else {
                edt_value.setText(obj.toString());
            }
        }
    }

    @Override
    public boolean verification() {
        boolean result = true;
        // Only edit mode is checked; read-only boxes always pass.
        if (!display) {
            // Syncs value with the edit box by the same rule getValue uses, but writes the result
            // into value, so afterwards value holds either the still-matching item or the trimmed
            // typed string.
            if (value == null) {
                value = edt_value.getText().toString().trim();
            } else {
                if (value instanceof com.privovik.sts.input.InputParams) {
                    InputParams ip = (InputParams) value;
                    if (!ip.getValue().equals(edt_value.getText().toString().trim())) {
                        value = edt_value.getText().toString().trim();
                    }
                } else {
                    value = edt_value.getText().toString().trim();
                }
            }
            if (required) {
                // A required box fails when the trimmed text is empty, with a toast asking the
                // user to fill it in.
                if (value.equals("")) {
                    Toast.makeText(getContext(), info.getTitle() + "不能为空，请填写", Toast.LENGTH_SHORT)
                            .show();
                    result = false;
                }
            }
        }
        return result;
    }

}
