/*
 * Shows a submit button whose click returns a fixed bill choice to the hosting activity: bill_type
 * 4 with the name "往来", as RESULT_OK. The click then finishes the activity. The fragment keeps no
 * state, and lazyLoad does nothing.
 */
package com.privovik.sts.function.apply.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import com.privovik.sts.R;
import com.privovik.sts.base.OnlyLoadBaseFragment;

/**
 * 往来
 */
public class ExchangeFragment extends OnlyLoadBaseFragment {
    @Override
    protected int setContentView() {
        return R.layout.select_bill_fragment_layout;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @OnClick(R.id.select_bill_fragment_submit_tv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_bill_fragment_submit_tv:
                // Both extras are constants, so every click returns the same bill_type 4 and name
                // regardless of anything on screen.
                Intent intent = new Intent();
                intent.putExtra("bill_type", 4);
                intent.putExtra("name", "往来");
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
                break;
        }
    }
}
