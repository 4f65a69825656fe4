package com.privovik.sts.function.distribution.bean;

import java.io.Serializable;

public class VerificationCodeData implements Serializable {
    private long warehouse_num;
    private String warehouse_name;

    public long getWarehouse_num() {
        return warehouse_num;
    }

    public String getWarehouse_name() {
        return warehouse_name;
    }
}
