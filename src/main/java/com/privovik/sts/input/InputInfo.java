/*
 * Holds the settings for one input: id, title, hint, value, type, listeners, flags and a params
 * array that each input view reads in its own way. The form and the input views only read it, so
 * it must be filled before the form's setInfos. Most setters return this for chaining. setHelp,
 * setFocusChangeListener and setOnResultListener return nothing. Constructors without an id leave
 * it at 0.
 */
package com.privovik.sts.input;

import android.view.View;

/**
 * 输入框信息
 */

public class InputInfo {

    /**
     * Used by the form as the view id for lookups; it stays 0 when a constructor without an id is
     * used.
     */
    private int id;                     //id
    private String title;               //标题
    /**
     * Shown as the edit hint by the integer and edit-callback inputs; it stays null when a
     * constructor without a hint is used.
     */
    private String hint;                //提示内容
    /**
     * Read by the views when they build; the integer view calls toString on it, so it must not be
     * null there.
     */
    private Object value;               //值
    private InputType type;             //输入框类别
    private OnInputClickListener clickListener;
    private OnValueChangeListener changeListener;
    private View.OnFocusChangeListener focusChangeListener;
    private OnResultListener resultListener;
    /**
     * True by default; the views add their title row only when it is set.
     */
    private boolean titleVisable = true;//标题是否显示;
    private boolean required = true;//是否必填;
    /**
     * Empty by default; the form's getContentValues skips infos whose name is empty.
     */
    private String name = ""; //key
    private String help = "";
    /**
     * Has no fixed layout: the edit-callback input reads [0] as an adapter, and the integer input
     * reads [0] as its maximum length and [1] as its maximum value.
     */
    private Object[] params;
    /**
     * False by default, which selects the editable form; true selects read-only text.
     */
    private boolean display;

    public InputInfo(int id, String title, Object value, InputType type) {
        this.id = id;
        this.title = title;
        this.value = value;
        this.type = type;
    }

    public InputInfo(int id, String title, String hint, Object value,
                     InputType type) {
        this.id = id;
        this.title = title;
        this.hint = hint;
        this.value = value;
        this.type = type;
    }

    /**
     * The id stays 0 here, so the form gives this input view id 0.
     */
    public InputInfo(String title, Object value, InputType type) {
        this.title = title;
        this.value = value;
        this.type = type;
    }

    public InputInfo(String title, Object value, InputType type, boolean display) {
        this.title = title;
        this.value = value;
        this.type = type;
        this.display = display;
    }

    public InputInfo(String title, String hint, Object value, InputType type) {
        this.title = title;
        this.hint = hint;
        this.value = value;
        this.type = type;
    }

    public String getHelp() {
        return help;
    }

    public void setHelp(String help) {
        this.help = help;
    }

    public String getName() {
        return name;
    }

    public InputInfo setName(String name) {
        this.name = name;
        return this;
    }

    public InputInfo setRequired(boolean required) {
        this.required = required;
        return this;
    }

    public boolean getRequired() {
        return required;
    }

    public Object[] getParams() {
        return params;
    }

    public int getId() {
        return id;
    }

    public InputInfo setId(int id) {
        this.id = id;
        return this;
    }

    /**
     * Varargs: calling setParams() with no arguments stores an empty array, not null.
     */
    public InputInfo setParams(Object... params) {
        this.params = params;
        return this;
    }

    public boolean isDisplay() {
        return display;
    }

    public InputInfo setDisplay(boolean display) {
        this.display = display;
        return this;
    }


    public boolean isTitleVisable() {
        return titleVisable;
    }

    public InputInfo setTitleVisable(boolean titleVisable) {
        this.titleVisable = titleVisable;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public InputInfo setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getHint() {
        return hint;
    }

    public InputInfo setHint(String hint) {
        this.hint = hint;
        return this;
    }

    public Object getValue() {
        return value;
    }

    public InputInfo setValue(Object value) {
        this.value = value;
        return this;
    }

    public InputType getType() {
        return type;
    }

    public InputInfo setType(InputType type) {
        this.type = type;
        return this;
    }

    public OnInputClickListener getClickListener() {
        return clickListener;
    }

    public InputInfo setClickListener(OnInputClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public OnValueChangeListener getChangeListener() {
        return changeListener;
    }

    public InputInfo setChangeListener(OnValueChangeListener changeListener) {
        this.changeListener = changeListener;
        return this;
    }

    public View.OnFocusChangeListener getFocusChangeListener() {
        return focusChangeListener;
    }

    public void setFocusChangeListener(View.OnFocusChangeListener focusChangeListener) {
        this.focusChangeListener = focusChangeListener;
    }

    public void setOnResultListener(OnResultListener resultListener) {
        this.resultListener = resultListener;
    }

    public OnResultListener getResultListener() {
        return resultListener;
    }
}
