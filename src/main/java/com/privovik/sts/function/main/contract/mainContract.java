/*
 * Declares the Model, View and Presenter interfaces for the main screen's finance check; View is
 * empty, and Presenter takes results as a FinanceBean list.
 */
package com.privovik.sts.function.main.contract;

import android.content.Context;

import com.privovik.sts.function.main.bean.FinanceBean;

import java.util.ArrayList;

public interface mainContract {
    interface Model {
        FinanceBean checkFinance();
    }

    interface View {
    }

    interface Presenter {
        void checkFinance(Context context);

        void checkFinanceSuccess(ArrayList<FinanceBean> beans);
    }
}
