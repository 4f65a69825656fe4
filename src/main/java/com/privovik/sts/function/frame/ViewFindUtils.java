/*
 * Finds a child view by id, cast unchecked to the caller's type.
 */
package com.privovik.sts.function.frame;

import android.view.View;

/**
 * 在一个视图里按 id 查找子视图
 */
public class ViewFindUtils {
    public static <T extends View> T find(View view, int id) {
        return (T) view.findViewById(id);
    }
}
