package com.privovik.sts.function.scan_out_stock.bean;

import java.io.Serializable;

/**
 * A scanned code with its base number (the units it stands for) and whether it is checked in the
 * list.
 */
public class CodeAndStateData implements Serializable {
    private String code;
    private double baseNumb;
    private boolean checked;

    public CodeAndStateData(String code) {
        this.code = code;
    }

    public CodeAndStateData(String code, double baseNumb) {
        this.code = code;
        this.baseNumb = baseNumb;
    }

    public String getCode() {
        return code;
    }

    public double getBaseNumb() {
        return baseNumb;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
