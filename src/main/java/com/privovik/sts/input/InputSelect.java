/*
 * Renders a form drop-down whose choice is an InputParams item from a bound list, shown either as
 * read-only text or as a tappable row with a down arrow. setBaseParams takes the list and an
 * optional parent position from the InputInfo and then calls refresh, which builds the views and
 * derives the current choice from the items' selected flags. A pick from the list dialog goes
 * through setValue, which resolves a display string, an Integer code, a Long id or an item, marks
 * the matching items selected and clears the rest. When the list is empty, checkParams uses the
 * form set by setForm to find the parent input by the superior position and tell the user which
 * choice is missing.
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
import com.privovik.commonlibrary.utils.StringUtil;
import com.privovik.sts.R;
import com.privovik.sts.utils.MessageBoxUtil;
import com.privovik.sts.utils.ToastUtil;

import java.util.ArrayList;

/**
 * Form 统一表单中的下拉元素的表示类
 * 选中项以 InputParams 保存，显示其 value，可按 code 或 id 设置
 */
public class InputSelect extends InputBox {

    /**
     * Holds the chosen item's text in both modes; each refresh replaces it with a newly created
     * view.
     */
    TextView txt_value;
    EditText edt_value;
    /**
     * 下拉按钮
     */
    ImageButton btn_select;
    /**
     * 下拉框初始化数据源
     */
    ArrayList<? extends InputParams> params;
    /**
     * 显示的下拉框对象
     */
    MessageBoxUtil dialog;

    /**
     * 上级菜单  // 考虑到需要上级菜单下的联动
     */
    int superior = -1;

    /**
     * Owning form; checkParams looks the parent input up in it by the superior position, so
     * setForm must be called before a linked select with an empty list is tapped.
     */
    InputForm form;

    public InputSelect(Context context) {
        super(context);
    }

    public InputSelect(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Tags the box as the SELECT type and centres its children vertically.
     */
    @Override
    public void initView() {
        super.initView();
        inputType = InputType.SELECT;
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * Never returns null: null, an empty string or any value that is not an InputParams yields a
     * fresh InputParams, which checkParams treats as nothing chosen.
     */
    @Override
    public Object getValue() {
        if (value == null || value.equals("")) {
            return new InputParams();
        } else {
            if (value instanceof InputParams) {
                return value;
            } else {
                return new InputParams();
            }
        }
    }

    /**
     * Element 0 of the info's params must be the item list and optional element 1 an Integer
     * parent position; both are read before refresh so the rebuilt views already see the list and
     * its preselected item.
     */
    @Override
    public void setBaseParams(InputInfo info) {
        super.setBaseParams(info);
        if (info.getParams() != null) {
            params = (ArrayList<? extends InputParams>) info.getParams()[0];
            if (info.getParams().length >= 2) {
                superior = (Integer) info.getParams()[1];
            }
        }
        refresh();
    }

    /**
     * Replaces the list without redrawing, so the shown text and flags do not change until a later
     * refresh or setValue.
     */
    public void setParams(ArrayList<? extends InputParams> obj) {
        params = obj;
    }

    public ArrayList<? extends InputParams> getParams() {
        return params;
    }

    @Override
    public void refresh() {
        super.refresh();
        // Read-only branch: value is taken straight from the selected items here without calling
        // setValue, so info is not updated by this path.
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
            // The placeholder "无" appears only when the title is visible; with a hidden title an
            // empty value leaves the text blank.
            if (StringUtil.isEmpty(value)) {
                if (info.isTitleVisable()) {
                    txt_value.setText("无");
                }
            } else {
                txt_value.setText(value.toString());
            }
            if (params != null) {
                boolean isNull = true;
                // The loop does not stop at a match, so with several selected items the last one
                // wins; e.g. flags on items 1 and 3 show item 3.
                for (InputParams entity : params) {
                    if (entity.isSelected()) {
                        isNull = false;
                        value = entity;
                        txt_value.setText(entity.getValue());
                    }
                }
                if (isNull) {
                    if (info.isTitleVisable()) {
                        txt_value.setText("无");
                    }
                }
            } else {
                if (info.isTitleVisable()) {
                    txt_value.setText("无");
                }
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

            txt_value = new TextView(getContext());
            txt_value.setPadding(padding_h, padding_v, 40, padding_v);
            txt_value.setTextColor(Color.BLACK);
            txt_value.setTextSize(value_font_size);
            txt_value.setBackgroundResource(R.drawable.edt_bg);
            txt_value.setHint(info.getHint());
            if (params != null) {
                // A required list with a single item preselects it, so the user never has to open
                // a one-entry dialog.
                if (params.size() == 1 && required) {
                    InputParams param = params.get(0);
                    param.setSelected(true);
                }
                boolean isNull = true;
                // setValue clears the flag of every non-equal item, so once the first selected
                // item is applied the later ones are no longer selected when the loop reaches
                // them; here the first selected item is the one kept.
                for (InputParams entity : params) {
                    if (entity.isSelected()) {
                        isNull = false; //初始化下拉框数据存在的话，取消空标记
                        setValue(entity);
                    }
                }
                if (isNull) { // 检测未存在数据，重置下拉框文本内容
                    setValue(null);
                }
            } else {
                setValue(null);
            }
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            param.addRule(RelativeLayout.CENTER_VERTICAL);
            txt_value.setLayoutParams(param);
            relativeLayout.addView(txt_value);

            btn_select = new ImageButton(getContext());
            btn_select.setBackgroundDrawable(null);
            btn_select.setImageResource(R.mipmap.ic_input_down);
            btn_select.setPadding(padding_v, padding_v, 0, padding_v);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            btn_select.setLayoutParams(layoutParams);
            relativeLayout.addView(btn_select);

            // Taps anywhere on the row open the chooser; a click listener set on the InputInfo
            // takes over completely and the built-in list dialog is then never shown.
            relativeLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (info.getClickListener() == null) {
                        if (params == null) {
                            // Only a positive parent position leads to checkParams; the default -1
                            // and a position of 0 both end in the binding toast.
                            if (superior > 0) {
                                checkParams();
                            } else {
                                ToastUtil.show(getContext(), "请绑定数据");
                            }
                        } else if (params.size() == 0) {
                            if (superior > 0) {
                                checkParams();
                            } else {
                                ToastUtil.show(getContext(), "请绑定数据");
                                // Only the empty-list case without a parent notifies
                                // inputClickListener; a null list shows the toast alone.
                                if (inputClickListener != null) {
                                    inputClickListener.onInputClickBefore(InputSelect.this);
                                }
                            }
                        } else {
                            // 下拉框回调
                            MessageBoxUtil.ShowList(getContext(), info.getTitle(),
                                    params, new EventFinish() {
                                @Override
                                public void onFinish(Object obj) {
                                    // The picked object goes through setValue, so flags, shown
                                    // text and stored value follow the same rules as a value set
                                    // from code.
                                    setValue(obj);
                                }
                            });
                        }
                    } else {
                        info.getClickListener().onInputClickBefore(InputSelect.this);
                    }
                }
            });
            // The arrow is made non-clickable so taps on it fall through to the row's listener
            // instead of being consumed by the button.
            btn_select.setClickable(false);
            addView(relativeLayout);
            setVisibility(VISIBLE);
        }
    }

    /**
     * Tells the user why nothing can be chosen. With an empty list and a parent position it asks
     * the form for the parent: an unchosen parent select is asked to explain itself in turn, which
     * can walk up a chain of linked selects; a chosen parent means it has no entries of this kind;
     * a parent that is not a select is simply named.
     */
    public void checkParams() {
        if (params == null || params.size() == 0) {
            if (superior == -1) {
                ToastUtil.show(getContext(), "请先选择" + info.getTitle());
            } else {
                InputBox parent = form.getInputBox(superior);
                if (parent instanceof InputSelect) {
                    InputSelect who = (InputSelect) parent;
                    InputParams value = (InputParams) who.getValue();
                    // getValue never returns null, so an unchosen parent shows up as code 0 and id
                    // 0.
                    if (value == null || (value.getCode() == 0 && value.getId() == 0)) {
                        who.checkParams();
                    } else {
                        ToastUtil.show(getContext(), "该" + who.getInfo().getTitle() + "下暂时没有" + info.getTitle());
                    }
                } else {
                    InputBox who = form.getInputBox(superior);
                    ToastUtil.show(getContext(), "请先选择" + who.getInfo().getTitle());
                }
            }
        } else {
            // With items present, the user is only asked to pick one of them.
            ToastUtil.show(getContext(), "请先选择" + info.getTitle());
        }
    }

    public InputSelect setForm(InputForm mForm) {
        form = mForm;
        return this;
    }

    /**
     * Resolves obj against the list and updates the flags, then stores the match in value and info
     * and shows its text. Any type other than String, Integer, Long or InputParams resolves to no
     * match.
     */
    @Override
    public void setValue(Object obj) {
        if (obj == null) {
            super.setValue(null);
        } else {
            InputParams res = null;
            if (obj instanceof String) {
                // In read-only mode the raw string is written first; with no matching item it
                // stays visible only when the list is null, since the no-match branch below
                // overwrites it otherwise.
                if (display) {
                    txt_value.setText((String) obj);
                }
                // An empty string skips matching, so res stays null and the value is cleared below
                // when a list is bound.
                if (params != null && !obj.equals("")) {
                    for (InputParams entity : params) {

                        if (entity.getValue().equals((String) obj)) {
                            res = entity;
                            entity.setSelected(true);
                        } else {
                            entity.setSelected(false);
                        }
                    }
                }
            } else if (obj instanceof Integer) {
                if (params != null) {
                    for (int i = 0; i < params.size(); i++) {
                        InputParams entity = params.get(i);
                        // Codes are compared as strings, e.g. Integer 5 matches an item whose
                        // getCode() gives 5.
                        if (obj.toString().equals(entity.getCode() + "")) {
                            res = entity;
                            entity.setSelected(true);
                        } else {
                            entity.setSelected(false);
                        }
                    }
                }
            } else if (obj instanceof Long) {
                if (params != null) {
                    for (int i = 0; i < params.size(); i++) {
                        InputParams entity = params.get(i);
                        // Items with id 0 are matched by code instead; e.g. 7L selects both an
                        // item with id 0 and code 7 and an item with id 7, and res ends on
                        // whichever comes later.
                        if (entity.getId() == 0 && obj.toString().equals(entity.getCode() + "")) {
                            res = entity;
                            entity.setSelected(true);
                        } else if (obj.toString().equals(entity.getId() + "")) {
                            res = entity;
                            entity.setSelected(true);
                        } else {
                            entity.setSelected(false);
                        }
                    }
                }
            } else if (obj instanceof InputParams) {
                // An item passed in directly is kept even when nothing in the list equals it; only
                // flags of equal items are set.
                res = (InputParams) obj;
                if (params != null) {
                    for (InputParams it : params) {
                        if (it.equals(res)) {
                            it.setSelected(true);
                        } else {
                            it.setSelected(false);
                        }
                    }
                }
            }
            // The base class receives the resolved item, which is null when nothing matched; value
            // and info are then set by the lines below.
            super.setValue(res);

            // With no match and no list bound, only the base class is told; this method leaves
            // value, info and the text as they were.
            if (res == null) {
                if (params != null) {
                    this.value = res;
                    this.info.setValue(res);
                    if (txt_value != null) {
                        if (display) {
                            txt_value.setText("无");
                        } else {
                            txt_value.setText("");
                        }
                    }
                }
            } else {
                // An item with code 0 and the text "清空选项" acts as a clear entry: choosing it
                // empties value, info and the shown text instead of storing the item.
                if (res.getCode() == 0 && "清空选项".equals(res.getValue())) {
                    this.value = null;
                    this.info.setValue(null);
                    txt_value.setText("");
                } else {
                    this.value = res;
                    this.info.setValue(res);
                    if (txt_value != null) {
                        txt_value.setText(res.getValue());
                    }
                }
            }
        }
    }

    /**
     * Checks the raw value field rather than getValue, since getValue never returns null; a
     * required box with nothing chosen shows a toast and fails.
     */
    @Override
    public boolean verification() {
        boolean result = true;
        if (required) {
            if (value == null || value.equals("")) {
                ToastUtil.show(getContext(), info.getTitle() + "不能为空，请选择");
                result = false;
            }
        }
        return result;
    }

}
