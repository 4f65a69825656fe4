/*
 * Serializable warehouse option with plain accessors and no logic.
 */
package com.privovik.sts.model;

import java.io.Serializable;

/**
 * Warehouse option: its code and name.
 */
public class StockBean implements Serializable {
    /**
     * The code is an int, unlike the long ids of the other models.
     */
    private int code;
    private String name;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
