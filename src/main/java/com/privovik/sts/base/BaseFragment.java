package com.privovik.sts.base;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.privovik.sts.App;

/**
 * Common base of the plain fragments: it is registered with App while attached, so App.exit can
 * close the activities that host it.
 */
public class BaseFragment extends Fragment {

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        App.getInstance().addFragment(this);
    }

    @Override
    public void onDetach() {
        App.getInstance().removeFragment(this);
        super.onDetach();
    }
}
