/*
 * Feedback a screen offers: a progress dialog, dismissing it, and toasts.
 */
package com.privovik.sts.base;

/**
 * <p>
 *      需要设置的界面元素集合
 * </p>
 */
public interface BaseView {
    void showDialog();

    void showDialog(String s, String s1);

    void hindDialog();

    void showToast(String msg);
}
