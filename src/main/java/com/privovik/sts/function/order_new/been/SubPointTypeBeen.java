/*
 * Serializable sub-type under a customer type, holding an id and a name with plain getters and
 * setters.
 */
package com.privovik.sts.function.order_new.been;

import java.io.Serializable;

/**
 * 客户类型下的子类型
 */
public class SubPointTypeBeen implements Serializable {
    private int id;
    private String point_name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPoint_name() {
        return point_name;
    }

    public void setPoint_name(String point_name) {
        this.point_name = point_name;
    }
}
