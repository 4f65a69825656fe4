/*
 * Empty activity subclass that adds nothing to BaseActivity's behaviour.
 */
package com.privovik.sts.function.order.notouch;

import com.privovik.sts.base.BaseActivity;

public class OrderNoTouchActivity extends BaseActivity {
}
