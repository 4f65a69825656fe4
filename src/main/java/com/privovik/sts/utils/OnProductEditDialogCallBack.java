/*
 * Callback for a product edit dialog: submit a price and count, or go back.
 */
package com.privovik.sts.utils;

public interface OnProductEditDialogCallBack {

    void onSubmitClick(double price,int count);

    void onBackClick();

}
