package com.privovik.sts.function.apply;

import java.io.Serializable;
import java.util.HashMap;

/**
 * One entry of a popup menu: its name and icon, the screen it opens and the extras put into the
 * Intent that opens it. An entry made with name and icon only opens nothing.
 */
public class PoPBean implements Serializable {

    private String name;
    private int icon;
    private Class<?> changeView;
    private HashMap<String, Object> parameter;

    public PoPBean(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    public PoPBean(String name, int icon, Class<?> changeView, HashMap<String, Object> parameter) {
        this.name = name;
        this.icon = icon;
        this.changeView = changeView;
        this.parameter = parameter;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    public Class<?> getChangeView() {
        return changeView;
    }

    public HashMap<String, Object> getParameter() {
        return parameter;
    }
}
