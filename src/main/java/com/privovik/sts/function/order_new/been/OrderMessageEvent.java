/*
 * Immutable holder of four ints fixed by the constructor and exposed through getters only.
 */
package com.privovik.sts.function.order_new.been;

//创建订单的传参
public class OrderMessageEvent {
    /**
     * All four arguments are int, so passing them in the wrong order still compiles; the order is
     * order_type, wf_state, stock_send_state, then create_for.
     */
    public OrderMessageEvent(int order_type, int wf_state, int stock_send_state,int create_for) {
        this.order_type = order_type;
        this.wf_state = wf_state;
        this.stock_send_state = stock_send_state;
        this.create_for = create_for;
    }

    private int order_type;//传参
    private int wf_state;//传参
    private int stock_send_state;//传参

    public int getOrder_type() {
        return order_type;
    }

    public int getWf_state() {
        return wf_state;
    }

    public int getStock_send_state() {
        return stock_send_state;
    }

    public int getCreate_for() {
        return create_for;
    }

    private int create_for;//配送方式  53送货上门  59上门自提



}
