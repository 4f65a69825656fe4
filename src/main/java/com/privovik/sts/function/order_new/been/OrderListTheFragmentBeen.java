/*
 * Pairs one create_date string with a list of OrderListFragmentBeen entries; both start null, and
 * getList returns the stored list itself rather than a copy.
 */
package com.privovik.sts.function.order_new.been;

import java.util.List;

public class OrderListTheFragmentBeen {

    private String create_date;
    private List<OrderListFragmentBeen> list;

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public List<OrderListFragmentBeen> getList() {
        return list;
    }

    public void setList(List<OrderListFragmentBeen> list) {
        this.list = list;
    }
}
