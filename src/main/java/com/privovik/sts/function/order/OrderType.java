/*
 * Pairs each order kind with an integer code and looks up the constant for a given code.
 */
package com.privovik.sts.function.order;

import android.support.annotation.Nullable;

public enum OrderType {

    // 标准订单

    STANDARD_ORDER(1),

     // 退货

    RETURN_ORDER(4);

    private Integer code;

    OrderType(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }


    //传参为null则为不符合类型

    @Nullable
    public static OrderType valueOf(Integer code) {
        // A linear scan over the constants. A null or unknown code matches none, because
        // Integer.equals(null) is false, and the method returns null. This method overloads the
        // enum's built-in valueOf(String).
        OrderType[] values = values();
        for (int i = 0; i < values.length; i++) {
            OrderType type = values[i];

            if (type.code.equals(code)) {
                return type;
            }

        }


        return null;
    }

    public static void main(String[] args) {
        //根据code码来 获取对应类型

        OrderType retInfo = OrderType.valueOf(Integer.valueOf(1));

        System.out.println("order_type = " + retInfo);

    }


}
