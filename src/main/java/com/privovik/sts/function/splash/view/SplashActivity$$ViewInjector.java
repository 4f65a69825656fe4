/*
 * Binds the splash ImageView: inject finds img_3s_iv in the source and assigns it to the
 * activity's img field, and reset clears that field.
 */
package com.privovik.sts.function.splash.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

/**  Generated code - do not modify. */
public class SplashActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final SplashActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.img_3s_iv, "field 'img'");
        target.img = (ImageView) view;
    }

    public static void reset(SplashActivity target) {
        target.img = null;
    }
}
