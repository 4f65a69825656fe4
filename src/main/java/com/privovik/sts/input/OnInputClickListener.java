/*
 * Callback that InputTable and InputTime fire when their input area is tapped.
 */
package com.privovik.sts.input;

import android.view.View;

public interface OnInputClickListener {
    public void onInputClickBefore(View view);
}
