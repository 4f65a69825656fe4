/*
 * Turns a list of InputInfo into a column or row of input views, picking one view class per info
 * type. It gives each view the info's id, padding, divider and title width, then hands it the info
 * so it builds its own content. Later calls reach the inputs by that id. getValue and getInputBox
 * look up a single child. verification stops at the first child that fails. getContentValues lets
 * each named input write into one ContentValues. Orientation, dividers, padding and title width
 * are read only while setInfos builds, so they must be set before it.
 */
package com.privovik.sts.input;

import android.content.ContentValues;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.privovik.commonlibrary.utils.DensityUtil;
import com.privovik.sts.R;

import java.util.ArrayList;

/**
 * 表单视图
 */

public class InputForm extends LinearLayout {

    /**
     * Kept from the last non-null setInfos call; getContentValues walks it, and it is null until
     * then.
     */
    ArrayList<InputInfo> infos;
    /**
     * A default of 100 dp, converted to pixels in init; setTitleWidth later overrides it with a
     * value used as given.
     */
    int titleWidth = 100;
    boolean division = true; //是否带分隔线
    int orientation = VERTICAL;//默认竖排

    /**
     * These four start as dp values and are converted to pixels in init.
     */
    int padding_top = 5;
    int padding_left = 8;
    int padding_bottom = 5;
    int padding_right = 8;

    public InputForm(Context context) {
        super(context);
        init();
    }

    public InputForm(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    Context context;

    /**
     * 设置内边距，默认左右8dp，上下5dp
     */
    public void setChildPadding(int left,int top,int right,int bottom){
        // Stored as given, with no dp conversion, unlike the defaults; takes effect only on the
        // next setInfos.
        this.padding_left=left;
        this.padding_top=top;
        this.padding_right=right;
        this.padding_bottom=bottom;
    }

    /**
     * 设置orientation(默认VERTICAL)
     */
    public void setFormOrientation(int orientation) {
        // Applied only at the start of setInfos, so changing it afterwards does nothing until the
        // form is rebuilt.
        this.orientation = orientation;
    }

    /**
     * 设置是否带分隔线(默认true)
     */
    public void setDivision(boolean division) {
        this.division = division;
    }

    /**
     * Runs from both constructors, so the default padding and title width are pixel values before
     * any setter can replace them.
     */
    private void init() {
        context = getContext();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setLayoutParams(params);
        padding_top= DensityUtil.dip2px(context, padding_top);
        padding_left= DensityUtil.dip2px(context, padding_left);
        padding_bottom= DensityUtil.dip2px(context, padding_bottom);
        padding_right= DensityUtil.dip2px(context, padding_right);
        titleWidth=DensityUtil.dip2px(context, 100);
    }

    /**
     * 设置标题宽度
     */
    public void setTitleWidth(int titleWidth) {
        this.titleWidth = titleWidth;
    }


    public void setInfos(ArrayList<InputInfo> infos) {
        // Orientation is applied here rather than in its setter, so the build below and the form's
        // own layout always agree.
        setOrientation(orientation);
        // Clears earlier children, so calling setInfos again rebuilds the form instead of
        // appending; a null list leaves it empty but keeps the old infos.
        removeAllViews();
        if (infos != null) {
            this.infos = infos;
            InputBox view = null;
            InputInfo info;

            for (int i = 0; i < infos.size(); i++) {

                info = infos.get(i);
                // Reset for each info, so an info whose type matches no case adds no view.
                view = null;

                switch (info.getType()) {
                    case STRING:
                        view = new InputString(context);
                        break;
                    case DOUBLE:
                        view = new InputDouble(context);
                        break;
                    case INTEGER:
                        view = new InputInteger(context);
                        break;
                    case PHONE:
                        view = new InputPhone(context);
                        break;
                    case SELECT:
                        // Only the select input is given a reference back to this form.
                        view = new InputSelect(context).setForm(this);
                        break;
                    case FORM:
                        view = new InputComposite(context);
                        break;
                    case TABLE:
                        view = new InputTable(context);
                        break;
                    case DATE:
                        view = new InputDate(context);
                        break;
                    case SELECT_MORE:
                        view = new InputSelectMore(context);
                        break;
                    case TIME:
                        view = new InputTime(context);
                        break;
                    case SELECT_EDIT:
                        view = new InputSelectEdit(context);
                        break;
                    case EDIT_CALLBACK:
                        view = new InputEditCallback(context);
                        break;
                    case SELECT_CALLBACK:
                        view = new InputSelectCallback(context);
                        break;
                    case ANNEX:
                        view = new InputAnnex(context);
                        break;
                    case CUSTOM:
                        view = new InputCustom(context);
                        break;
                    case MARK:
                        view = new InputMark(context);
                        break;
                    case LOCATION:
                        view = new InputLocation(context);
                        break;
                    case SELECT_TREE:
                        view = new InputSelectTree(context);
                    default:
                        break;
                }
                if (view != null) {
                    // The view id comes from the info; the lookups below find views by it, and
                    // with duplicate ids findViewById returns the first match.
                    view.setId(info.getId());
                    if (orientation == HORIZONTAL) {
                        setGravity(Gravity.CENTER_VERTICAL);
                        // In a row, each input starts 50 px wide with weight 1, so all inputs then
                        // take equal shares of the remaining width.
                        LayoutParams params = (LayoutParams) view.getLayoutParams();
                        params.weight = 1;
                        params.width = 50;
                    } else {
                        view.setPadding(padding_left, padding_top, padding_right, padding_bottom);
                    }
                    // A 1 px divider goes before every input but the first, so three inputs in a
                    // column give input, line, input, line, input.
                    if (i != 0 && division) {
                        View v = new View(getContext());
                        v.setLayoutParams(orientation == HORIZONTAL ? new LayoutParams(1, LayoutParams.MATCH_PARENT) : new LayoutParams(LayoutParams.MATCH_PARENT, 1));
                        v.setBackgroundColor(getResources().getColor(R.color.menu_divider));
                        addView(v);
                    } else {
                        // Reached for the first input, or for every input when dividers are off:
                        // in a row, each input except the last keeps only right padding.
                        if (orientation == HORIZONTAL) {
                            if (i < infos.size() - 1) {
                                view.setPadding(0, 0, padding_right, 0);
                            }
                        } else {
                            // In a column, a nested form input keeps no bottom padding.
                            if (info.getType() == InputType.FORM) {
                                view.setPadding(padding_left, padding_top, padding_right, 0);
                            }
                        }

                    }
                    // Tables end with no padding at all, overriding every padding set above.
                    if (info.getType()==InputType.TABLE){
                        view.setPadding(0,0,0,0);
                    }
                    // The title width must be set before setBaseParams, which builds the child's
                    // content.
                    view.setTitleWidth(titleWidth);
                    view.setBaseParams(info);
                    addView(view);
                }
            }
        }
    }

    /**
     * 获得各输入框的值
     */
    public Object getValue(int id) {
        // Returns null when no child has the id; a view with that id that is not an InputBox
        // throws ClassCastException.
        InputBox view = (InputBox) findViewById(id);
        if (view != null) {
            return view.getValue();
        }
        return null;
    }

    /**
     * 逐个验证输入框中的值
     */
    public boolean verification() {
        // Stops at the first failing input, so later inputs run no check of their own; dividers
        // are skipped by the instanceof test.
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view instanceof InputBox) {
                InputBox input = (InputBox) view;
                if (!input.verification()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 获得输入框对象
     */
    public InputBox getInputBox(int id) {
        InputBox view = (InputBox) findViewById(id);
        return view;
    }

    /**
     * 获得名字和值的集合
     */
    public ContentValues getContentValues() {
        ContentValues cvs = new ContentValues();
        // Throws NullPointerException before any setInfos with a non-null list, since infos is
        // still null.
        for (InputInfo info : infos) {
            // Infos with an empty name are skipped; every named info must have its view in this
            // form, because the lookup result is used unchecked.
            if (!info.getName().equals("")) {
                InputBox view = (InputBox) findViewById(info.getId());
                view.putcvs(cvs);
            }
        }
        return cvs;
    }
}
