/*
 * Stand-in for DialogUI (com.dou361.dialogui): one entry of a bottom-sheet choice dialog, with
 * its title, an app-defined id and whether it is shown as selected.
 */
package com.dou361.dialogui.bean;

public class TieBean {

    private String title;
    private int id;
    private boolean select;

    public TieBean(String title) {
        this.title = title;
    }

    public TieBean(String title, int id) {
        this.title = title;
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public int getId() {
        return id;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
