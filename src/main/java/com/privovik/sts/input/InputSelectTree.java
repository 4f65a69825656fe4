/*
 * A two-level parent-and-child selection field. First-level options come from the first element of
 * the info's params, and second-level lists come from an optional HashMap keyed by the parent's
 * position, so the children of the option at position i are hashMap.get(i). Selection is tracked
 * through the selected flags on both levels and through the value field, which holds the chosen
 * InputParams. setValue accepts a display string, an Integer code, a Long id or an InputParams and
 * finds the matching child. In edit mode a tap opens a TreeSelectDialog whose result returns
 * through setValue; with no data bound, the field can consult a superior field in the same
 * InputForm to explain why.
 */
package com.privovik.sts.input;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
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
import com.privovik.sts.dialog.TreeSelectDialog;
import com.privovik.sts.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Function: 下拉选择框，可实现二级联动
 */
public class InputSelectTree extends InputBox {
    EditText edt_value;
    TextView txt_value;
    ImageButton btn_select;

    ArrayList<? extends InputParams> params;//联动参数一
    HashMap<Integer,ArrayList<? extends InputParams>> hashMap;//联动参数二

    /**
     * Created on the first tap that finds options and reused afterwards; emptyDialog drops it so
     * the next tap builds one from the current params and hashMap.
     */
    TreeSelectDialog dialog;

    InputForm form;
    /**
     * Passed to form.getInputBox; -1 means there is no superior field. The click handler only
     * consults it when it is greater than 0.
     */
    int superior = -1;//上级选择框在表单中的标识

    public InputSelectTree(Context context) {
        super(context);
    }

    public InputSelectTree(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        super.initView();
        inputType = InputType.SELECT;
        setGravity(Gravity.CENTER_VERTICAL);
    }

    @Override
    public Object getValue() {
        if(!(value!=null&&!value.equals(""))){
            return new InputParams();
        }
        if(value instanceof InputParams){
            return value;
        }else {
            return new InputParams();
        }
    }

    @Override
    public void setBaseParams(InputInfo info) {
        super.setBaseParams(info);
        // Params are optional; a second element, when present, supplies the second-level map keyed
        // by parent position.
        if(info.getParams()!=null){
            params = (ArrayList<? extends InputParams>) info.getParams()[0];
            if(info.getParams().length>=2){
                hashMap= (HashMap<Integer, ArrayList<? extends InputParams>>) info.getParams()[1];
            }
        }
        refresh();
    }

    public void setHashMapParams(HashMap<Integer,ArrayList<? extends InputParams>> hashMap1){
        // Like setParams, this replaces data without rebuilding views, so refresh must follow for
        // the display to change.
        hashMap=hashMap1;
    }

    /**
     * 添加选择的数据
     * @param group 一级联动数据
     */
    public void setParams(ArrayList<? extends InputParams> group) {
        this.params=group;
    }

    public ArrayList<? extends InputParams> getParams(){
        return this.params;
    }

    @Override
    public void refresh() {
        super.refresh();
        if(info.isDisplay()){
            if(info.isTitleVisable()){
                initTxt_title();
                txt_title.setText(info.getTitle());
                addView(lyt_title);
            }
            txt_value = new TextView(getContext());
            txt_value.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            txt_value.setPadding(padding_h, padding_v, padding_h, padding_v);
            txt_value.setTextColor(Color.BLACK);
            txt_value.setTextSize(value_font_size);

            // Display mode starts the text from value and blanks it for null or an Integer 0. It
            // is then overridden by the selected first-level option, with the last one winning if
            // several are selected. When none is selected the text is empty, while value keeps
            // whatever it held.
            if(value!=null){
                txt_value.setText(value.toString());
            }
            if(value==null||value.equals(0)){
                txt_value.setText("");
            }

            if(params!=null){
                boolean isEmpty=true;
                for(InputParams bean:params){
                    if(bean.isSelected()){
                        isEmpty=false;
                        value = bean;
                        txt_value.setText(bean.getValue());
                    }
                }
                if(isEmpty){
                    txt_value.setText("");
                }
            }else {
                txt_value.setText("");
            }

            addView(txt_value);
        }else {
            if(info.isTitleVisable()){
                initTxt_title();
                txt_title.setText(info.getTitle());
                addView(lyt_title);
            }
            RelativeLayout relativeLayout = new RelativeLayout(getContext());
            relativeLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            txt_value = new TextView(getContext());
            txt_value.setPadding(padding_h, padding_v, 40, padding_v);
            txt_value.setTextColor(Color.BLACK);
            txt_value.setTextSize(value_font_size);
            txt_value.setBackgroundResource(R.drawable.edt_bg);
            txt_value.setHint(info.getHint());
            // Edit mode routes the current first-level selection through setValue, which re-marks
            // both levels for an InputParams. With no selection or no options, the value is
            // cleared to null.
            if(params!=null){
                boolean isEmpty=true;
                for(InputParams bean:params){
                    if(bean.isSelected()){
                        isEmpty=false;
                        setValue(bean);
                    }
                }
                if(isEmpty){
                    setValue(null);
                }
            }else {
                setValue(null);
            }
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            txt_value.setLayoutParams(layoutParams);
            relativeLayout.addView(txt_value);

            btn_select = new ImageButton(getContext());
            btn_select.setBackgroundDrawable(null);
            btn_select.setImageResource(R.mipmap.ic_input_down);
            btn_select.setPadding(padding_v, padding_v, 0, padding_v);
            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params2.addRule(RelativeLayout.CENTER_VERTICAL);
            params2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            btn_select.setLayoutParams(params2);
            relativeLayout.addView(btn_select);

            relativeLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A click listener on the info takes over the tap entirely. Otherwise, with
                    // null or empty options, a field with a superior explains itself through
                    // checkParams, and one without shows a bind-data message; inputClickListener
                    // is notified only in the empty-list case. With options, the dialog opens only
                    // when the context is a FragmentActivity.
                    if(info.getClickListener()==null){
                        if(params==null){
                            if(superior>0){
                                checkParams();
                            }else {
                                ToastUtil.show(getContext(),"请绑定数据");
                            }
                        }else if(params.size()==0){
                            if(superior>0){
                                checkParams();
                            }else {
                                ToastUtil.show(getContext(),"请绑定数据");
                                if (inputClickListener != null) {
                                    inputClickListener.onInputClickBefore(InputSelectTree.this);
                                }
                            }
                        }else {
                            if(getContext() instanceof FragmentActivity){
                                if(dialog==null){
                                    dialog=new TreeSelectDialog(getContext(), info.getTitle(), params, hashMap, new EventFinish() {
                                        @Override
                                        public void onFinish(Object obj) {
                                            setValue(obj);
                                        }
                                    });
                                }
                                // isAdded keeps the reused dialog fragment from being shown twice
                                // on repeated taps.
                                if(!dialog.isAdded()){
                                    dialog.show(((FragmentActivity)getContext()).getSupportFragmentManager(), "filter");
                                }
                            }
                        }
                    }else {
                        info.getClickListener().onInputClickBefore(InputSelectTree.this);
                    }
                }
            });
            // The arrow button is made non-clickable so taps on it reach the enclosing layout's
            // listener.
            btn_select.setClickable(false);

            addView(relativeLayout);
            setVisibility(VISIBLE);
        }
    }

    /**
     * Explains why there is nothing to choose. When options exist or there is no superior, it asks
     * the user to choose this field. Otherwise it looks up the superior in the form. If that is an
     * InputSelectTree whose value has a nonzero code and id, the parent is chosen but has nothing
     * under it. If not, the check recurses into the parent, so the prompt moves up the chain of
     * superiors.
     */
    public void checkParams(){
        if(params==null||params.size()==0){
            if(superior==-1){
                ToastUtil.show(getContext(),"请先选择"+info.getTitle());
            }else {
                if(form.getInputBox(superior) instanceof InputSelectTree){
                    InputSelectTree parentSelect=(InputSelectTree) form.getInputBox(superior);
                    InputParams isValue=(InputParams)parentSelect.getValue();
                    if(isValue!=null&&isValue.getCode()!=0&&isValue.getId()!=0){
                        ToastUtil.show(getContext(),"该"+parentSelect.getInfo().getTitle()+"下暂时没有"+info.getTitle());
                    }else {
                        parentSelect.checkParams();
                    }
                }

            }
        }else {
            ToastUtil.show(getContext(),"请先选择"+info.getTitle());
        }
    }

    /**
     * 设置所在表单，用于查询上级选择框
     * @param form 表单
     * @return 当前类
     */
    public InputSelectTree setForm(InputForm form) {
        this.form = form;
        return this;
    }

    @Override
    public void setValue(Object obj) {
        // null is only stored through the base class; the selected flags and the text are left as
        // they are.
        if(obj==null){
            super.setValue(null);
        }else {
            InputParams par=null;
            if(obj instanceof String){
                // A string is shown directly in display mode and is also searched for among the
                // second-level values. Each match selects its parent and itself and becomes value,
                // and each mismatching child is deselected. With several matches, the last one
                // scanned wins.
                if(display){
                    txt_value.setText(obj.toString());
                }
                if(params!=null&&!obj.equals("")){
                    int i=0;
                    for(InputParams bean:params){
                        ArrayList<? extends InputParams> arrayList=hashMap.get(i);
                        if(arrayList!=null){
                            for (InputParams secondBean:arrayList){
                                if(secondBean.getValue().equals(obj)){
                                    par=secondBean;
                                    bean.setSelected(true);
                                    secondBean.setSelected(true);
                                    value=secondBean;
                                }else {
                                    secondBean.setSelected(false);
                                }
                            }
                        }
                        i++;
                    }
                }
            }else if(obj instanceof Integer){
                // An Integer matches second-level options by code, compared as decimal text, so 12
                // matches a child whose getCode() is 12.
                if(params!=null){
                    int i=0;
                    for(InputParams bean:params){
                        ArrayList<? extends InputParams> arrayList=hashMap.get(i);
                        if(arrayList!=null){
                            for (InputParams secondBean:arrayList){
                                if(obj.toString().equals(""+secondBean.getCode())){
                                    par=secondBean;
                                    bean.setSelected(true);
                                    secondBean.setSelected(true);
                                    value=secondBean;
                                }else {
                                    secondBean.setSelected(false);
                                }
                            }
                        }
                        i++;
                    }
                }
            }else if(obj instanceof Long){
                // A Long matches by code for children whose id is 0 and by id for the rest. For
                // example, 5L selects an id-less child with code 5 or a child with id 5.
                if(params!=null){
                    int i=0;
                    for(InputParams bean:params){
                        ArrayList<? extends InputParams> arrayList=hashMap.get(i);
                        if(arrayList!=null){
                            for (InputParams secondBean:arrayList){
                                if(secondBean.getId()==0&&obj.toString().equals(""+secondBean.getCode())){
                                    par=secondBean;
                                    bean.setSelected(true);
                                    secondBean.setSelected(true);
                                    value=secondBean;
                                }else if(obj.toString().equals(""+secondBean.getId())){
                                    par=secondBean;
                                    bean.setSelected(true);
                                    secondBean.setSelected(true);
                                    value=secondBean;
                                }else {
                                    secondBean.setSelected(false);
                                }
                            }
                        }
                        i++;
                    }
                }
            }else if(obj instanceof InputParams){
                // An InputParams is matched by id on both levels. A parent is selected if its own
                // id matches or any child's does, and every other flag is cleared. par itself, not
                // the matching element, becomes the value.
                par=(InputParams)obj;
                int i=0;
                for(InputParams bean:params){
                    if(bean.getId()==par.getId()){
                        bean.setSelected(true);
                    }else {
                        bean.setSelected(false);
                    }

                    ArrayList<? extends InputParams> arrayList=hashMap==null?null:hashMap.get(i);
                    if(arrayList!=null) {
                        for (InputParams secondBean : arrayList) {
                            if (secondBean.getId() == par.getId()) {
                                bean.setSelected(true);
                                secondBean.setSelected(true);
                            } else {
                                secondBean.setSelected(false);
                            }
                        }
                    }
                    i++;
                }
            }
            // After the base class stores par, a failed match with options present sets value and
            // the info's value to null. It then shows "无" in display mode and blank text in edit
            // mode. A match shows the chosen option's text.
            super.setValue(par);
            if(par==null){
                if(params!=null) {
                    value = par;
                    info.setValue(par);
                    if (txt_value != null) {
                        if(display){
                            txt_value.setText("无");
                        }else {
                            txt_value.setText("");
                        }
                    }
                }
            }else {
                value = par;
                info.setValue(par);
                if (txt_value != null) {
                    txt_value.setText(par.getValue());
                }
            }
        }
    }

    @Override
    public boolean verification() {
        if(required){
            // Checks the stored value directly rather than getValue, which never returns null.
            if(value==null||value.equals("")){
                ToastUtil.show(getContext(), info.getTitle()+"不能为空，请选择");
                return false;
            }
        }
        return true;
    }

    public void emptyDialog(){
        dialog=null;
    }

    /**
     * Only updates a dialog that has already been built; this method does not store groups or
     * hashMap1 in the field.
     */
    public void refreshData(ArrayList<? extends InputParams> groups,HashMap<Integer,ArrayList<? extends InputParams>> hashMap1){
        if(dialog!=null){
            dialog.setData(groups,hashMap1);
        }
    }

    public void closeSelected() {
        // Clears every flag on both levels, pairing each parent with hashMap.get(i) by position,
        // then rebuilds the views so the text reflects the empty selection.
        int i=0;
        for(InputParams bean:params){
            bean.setSelected(false);
            ArrayList<? extends InputParams> list=hashMap.get(i);
            if(list!=null){
                for(InputParams pass:list){
                    pass.setSelected(false);
                }
            }
            i++;
        }
        refresh();
    }
}
