/*
 * Shows a screen with the function-introduction layout and sets its toolbar title. It binds views
 * and colours the status bar, and defines no other behaviour.
 */
package com.privovik.sts.function.set;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;

public class SetUpFunctionActivity extends BaseActivity{
  @Override
  protected void onCreate(Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);
          setContentView(R.layout.activity_set_up_function);
          ButterKnife.inject(this);
          App.setStatusBarColor(this);
          setCenterToolbarColor("功能介绍");
          }
}
