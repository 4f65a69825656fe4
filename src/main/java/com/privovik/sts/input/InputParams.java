/*
 * Serializable holder for one selectable option: a numeric code, the text shown for it, selection
 * and select-all flags, and extra fields such as price, unit, parent id and an arbitrary payload.
 * InputRadioAdapter shows the value text and flips the selected flag. toString returns the value,
 * so any widget that prints the object shows that text.
 */
package com.privovik.sts.input;

import android.support.annotation.NonNull;

import java.io.Serializable;

public class InputParams implements Serializable {

    protected long id;
    protected int code;
    /**
     * Starts as empty text, but the constructors store whatever value they receive, including
     * null, so toString can return null.
     */
    protected String value = "";
    protected String otherText;
    protected boolean selected;
    protected boolean all;
    protected int comp;
    protected int parent_id;
    private double min_price;
    private int unit_other;

    public String getOtherText() {
        return otherText;
    }

    public void setOtherText(String otherText) {
        this.otherText = otherText;
    }

    public int getComp() {
        return comp;
    }

    public void setComp(int comp) {
        this.comp = comp;
    }

    public double getMin_price() {
        return min_price;
    }

    public void setMin_price(double min_price) {
        this.min_price = min_price;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    protected int unit;

    public int getUnit_other() {
        return unit_other;
    }

    public void setUnit_other(int unit_other) {
        this.unit_other = unit_other;
    }

    public int getParent_id() {
        return parent_id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }

    /**
     * The field is not transient, so serializing an option only succeeds if the object stored here
     * is itself serializable.
     */
    Object obj;

    public InputParams() {
    }

    public InputParams(int code, String value) {
        this.code = code;
        this.value = value;
    }

    public InputParams(int code, String value, String otherText) {
        this.code = code;
        this.value = value;
        this.otherText = otherText;
    }

    public InputParams(int code, String value, boolean isSelect) {
        this.code = code;
        this.value = value;
        this.selected = isSelect;
    }

    public InputParams(int code, String value, boolean isSelect, boolean isAllSelect) {
        this.code = code;
        this.value = value;
        this.selected = isSelect;
        this.all = isAllSelect;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getValue() {
        return value;
    }

    public void setValue(@NonNull String value) {
        this.value = value;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Returns this so an option can be built and flagged in one expression, as setAll also allows.
     */
    public InputParams setSelected(boolean is_select) {
        this.selected = is_select;
        return this;
    }

    public boolean isAll() {
        return all;
    }

    public InputParams setAll(boolean is_all) {
        this.all = is_all;
        return this;
    }

    @Override
    public String toString() {
        return value;
    }

}
