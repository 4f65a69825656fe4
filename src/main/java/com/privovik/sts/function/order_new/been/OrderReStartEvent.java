/*
 * Holds one int set in the constructor; there is no setter.
 */
package com.privovik.sts.function.order_new.been;

public class OrderReStartEvent {
    private int i;

    public OrderReStartEvent(int i) {
        this.i = i;
    }

    public int getI() {
        return i;
    }
}
