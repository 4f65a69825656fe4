package com.privovik.sts.function.visit.bean;

import java.io.Serializable;

/**
 * A section label of a subordinate's visit record (店招, 陈列, 广宣物料...): its section id, name
 * and whether it is ticked. setChecked returns the label so it can be added in one expression.
 */
public class VisitUnderlingLabel implements Serializable {

    private int id;
    private String name;
    private boolean checked;

    public VisitUnderlingLabel(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public VisitUnderlingLabel setChecked(boolean checked) {
        this.checked = checked;
        return this;
    }
}
