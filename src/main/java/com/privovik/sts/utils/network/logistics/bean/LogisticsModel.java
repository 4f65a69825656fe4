package com.privovik.sts.utils.network.logistics.bean;

/**
 * Reply envelope of the logistics service: {"status":true,"hint":"","data":...}. status false
 * comes with a hint to show; data is the object itself (not a list around it).
 */
public class LogisticsModel<T> {

    private boolean status;
    private String hint;
    private T data;

    public boolean isStatus() {
        return status;
    }

    public String getHint() {
        return hint;
    }

    public T getData() {
        return data;
    }
}
