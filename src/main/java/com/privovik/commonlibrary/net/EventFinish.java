package com.privovik.commonlibrary.net;

/**
 * One-shot result callback.
 */
public interface EventFinish {

    void onFinish(Object obj);
}
