/*
 * Base for one labelled form field, laid out as a horizontal row. setBaseParams copies the
 * listeners, the required flag, the value and the display flag from an InputInfo. Subclasses
 * rebuild their children in refresh, which here only clears the row, and call initTxt_title to add
 * the fixed-width title with an optional help button. setValue lets a change listener veto a new
 * value, and verification and putcvs read the stored value. setVisibility keeps a following
 * non-input sibling in an InputForm in step with this box.
 */
package com.privovik.sts.input;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.ThemeSingleton;
import com.privovik.commonlibrary.utils.DensityUtil;
import com.privovik.commonlibrary.utils.Hanyu;
import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.dialog.HelpDialog;

public abstract class InputBox extends LinearLayout implements Inputable {

    /**
     * These fields are static, so every InputBox shares one value. Each initView resets titleWidth
     * and both paddings, and the instance setters below also write the shared value.
     */
    public static int titleWidth = 100;
    public static int title_font_size = 18;
    public static int value_font_size = 16;
    public static int padding_h = 10;
    public static int padding_v = 5;
    boolean display = false;
    boolean titleVisable = true;
    boolean required = true;
    TextView txt_title;
    LinearLayout lyt_title;
    Object value;
    InputType inputType = InputType.STRING;
    OnValueChangeListener valueChangedListener = null;
    OnInputClickListener inputClickListener = null;
    OnResultListener resultListener = null;
    InputInfo info = null;

    public InputBox(Context context) {
        super(context);
        initView();
    }

    public InputBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void initView() {
        setOrientation(LinearLayout.HORIZONTAL);
        // Converts 5dp and 100dp to pixels for the screen density and overwrites the shared
        // statics, so a width set earlier through setTitleWidth is replaced whenever another box
        // is constructed.
        padding_h = DensityUtil.dip2px(getContext(), 5);
        padding_v = DensityUtil.dip2px(getContext(), 5);
        titleWidth = DensityUtil.dip2px(getContext(), 100);
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        if (this.isInEditMode()) {
        }
    }

    /**
     * Does nothing until setBaseParams has supplied info. Otherwise it stores the flag in both
     * info and this box, then rebuilds through the subclass refresh, which reads the mode from
     * info.
     */
    public void setDisplay(boolean dis) {
        if (info != null) {
            info.setDisplay(dis);
            setDisplayType(dis);
            refresh();
        }
    }

    public int getTitle_font_size() {
        return title_font_size;
    }

    public void setTitle_font_size(int title_font_size) {
        this.title_font_size = title_font_size;
    }

    public int getValue_font_size() {
        return value_font_size;
    }

    public void setValue_font_size(int value_font_size) {

        this.value_font_size = value_font_size;
    }

    public int getPadding_h() {
        return padding_h;
    }

    public void setPadding_h(int padding_h) {
        this.padding_h = padding_h;
    }

    public int getPadding_v() {
        return padding_v;
    }

    public void setPadding_v(int padding_v) {
        this.padding_v = padding_v;
    }

    public void setTitleWidth(int width) {
        titleWidth = width;
    }

    public int getTitleWidth() {
        return titleWidth;
    }

    public void setTitleVisable(boolean b) {
        titleVisable = b;
    }

    public boolean getTitleVisable() {
        return titleVisable;
    }

    public void setDisplayType(boolean b) {
        display = b;
    }

    public boolean getDisplayType() {
        return display;
    }

    public void setInputType(InputType inputType) {
        this.inputType = inputType;
    }

    public InputType getInputType() {
        return inputType;
    }


    /**
     * A listener that returns true vetoes the change, and then neither info nor value is touched.
     * With no listener, or one that returns false, obj goes to both. info must already be set.
     */
    public void setValue(Object obj) {
        if (valueChangedListener != null && valueChangedListener.onValueChanged(value, obj)) {

        } else {
            info.setValue(obj);
            value = obj;
        }
    }

    public Object getValue() {
        return value;
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        valueChangedListener = listener;
    }

    public void setOnInputClickListener(OnInputClickListener clickListener) {
        inputClickListener = clickListener;
    }

    @Override
    public void setResultListener(OnResultListener resultListener) {
        this.resultListener = resultListener;
    }

    /**
     * Must run before refresh, verification or putcvs, because all of them dereference info.
     * Listeners set earlier through the setters are replaced by whatever info holds, including
     * null.
     */
    public void setBaseParams(InputInfo info) {
        this.info = info;
        inputClickListener = info.getClickListener();
        valueChangedListener = info.getChangeListener();
        resultListener = info.getResultListener();
        required = info.getRequired();
        value = info.getValue();
        display = info.isDisplay();
    }

    public InputInfo getBaseParams() {
        return info;
    }

    @Override
    public void setMoreParams(Object... objs) {

    }

    public InputInfo getInfo() {
        return info;
    }

    /**
     * Only clears the children. Subclasses call this first and then rebuild the title and value
     * views from info, so refresh is how a changed title or mode becomes visible.
     */
    public void refresh() {
        removeAllViews();
    }


    /**
     * Builds lyt_title at the shared titleWidth and leaves txt_title empty for the caller to fill
     * and add. Needs info to be set, because the help code uses its title.
     */
    public void initTxt_title() {
        lyt_title = new LinearLayout(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(titleWidth, LayoutParams.WRAP_CONTENT);
        lyt_title.setLayoutParams(params);
        lyt_title.setOrientation(LinearLayout.HORIZONTAL);
        lyt_title.setGravity(Gravity.CENTER_VERTICAL);

        txt_title = new TextView(getContext());
        txt_title.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        txt_title.setTextColor(Color.BLACK);
        txt_title.setTextSize(title_font_size);

        lyt_title.addView(txt_title);

        if (this.getContext() instanceof BaseActivity) {
            Hanyu hanyu = new Hanyu();
            BaseActivity ba = (BaseActivity) getContext();
            // The help key joins the getStringPinYin forms of the activity tag title and the field
            // title with an underscore. For example, forms a and b give the key a_b.
            String code = hanyu.getStringPinYin(ba.getTag_title()) + "_" + hanyu.getStringPinYin(info.getTitle());

            if (App.getInstance().isHelp(code)) {

                // Narrows the text by 16dp and drops its right padding, which leaves room for the
                // help button inside the fixed-width title row.
                txt_title.setMaxWidth(titleWidth - DensityUtil.dip2px(getContext(), 16));
                txt_title.setPadding(txt_title.getPaddingLeft(),
                        txt_title.getPaddingTop(),
                        0,
                        txt_title.getPaddingBottom());

                ImageButton btn_wen = new ImageButton(getContext());
                btn_wen.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                btn_wen.setImageResource(R.drawable.ic_input_wen);
                btn_wen.setBackgroundDrawable(null);
                btn_wen.setPadding(2, 2, 2, 2);
                btn_wen.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        int accentColor = ThemeSingleton.get().widgetColor;
                        if (accentColor == 0) {
                            // Color isn't set to ThemeSingleton, use teal as fallback
                            accentColor = getResources().getColor(R.color.material_teal_500);
                        }

                        // Showing the dialog needs a support fragment manager, so with any other
                        // context the click does nothing.
                        if (getContext() instanceof FragmentActivity) {
                            HelpDialog.create(false, accentColor, code).show(((FragmentActivity) getContext()).getSupportFragmentManager(), "changelog");

                        }
                    }
                });
                lyt_title.addView(btn_wen);
            }
        }

    }

    /**
     * The base check only tests for a null value and shows a toast naming the empty field.
     * Subclasses that keep their value in a view override this.
     */
    public boolean verification() {
        boolean ok = true;
        if (required && value == null) {
            ok = false;
            Toast.makeText(getContext(), info.getTitle() + "不能为空，请填写", Toast.LENGTH_SHORT).show();
        }
        return ok;
    }

    /**
     * Goes through getValue, so subclasses that derive the value from their views are read fresh.
     * A null value makes toString throw here.
     */
    public void putcvs(ContentValues cvs) {
        cvs.put(info.getName(), getValue().toString());
    }

    /**
     * Updates both the field that verification reads and info. info must be set.
     */
    public void setRequired(boolean required) {
        this.required = required;
        this.info.setRequired(required);
    }

    public boolean isRequired() {
        return required;
    }

    public void setTitle(String title) {
        this.info.setTitle(title);
        refresh();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Inside an InputForm, the next child is shown or hidden along with this box unless it is
        // itself an InputBox. When this box is the last child, nothing else changes.
        ViewParent viewParent = this.getParent();
        if (viewParent instanceof InputForm) {
            InputForm inputForm = (InputForm) viewParent;
            int index = inputForm.indexOfChild(this);
            if (index < inputForm.getChildCount() - 1) {
                View view = inputForm.getChildAt(index + 1);
                if (!(view instanceof InputBox) && view instanceof View) {
                    view.setVisibility(visibility);
                }
            }
        }
    }
}
