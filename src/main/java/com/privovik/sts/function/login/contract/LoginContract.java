/*
 * Declares the three roles of the login screen: the view shows a setting list or an error message,
 * the model performs the login, and the presenter relays between them.
 */
package com.privovik.sts.function.login.contract;

import android.content.Context;

import com.privovik.sts.model.MobileSet;

import java.util.ArrayList;

public interface LoginContract{
    interface Model {

        void login(Context context, String userName, String password);
    }

    interface View {

        void onSuccess(ArrayList<MobileSet> data);

        void onError(String msg);
    }

    interface Presenter {

        void login(Context context, String userName, String password);

        void onSuccess(ArrayList<MobileSet> data);

        void onError(String msg);
    }
}
