/*
 * Stand-in for XXPermissions (com.hjq.permissions): the outcome of a permission request.
 * hasPermission gets the granted permissions (isAll: every requested one), noPermission the
 * denied ones (quick: denied for good, so Android shows no dialog any more).
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {

    void hasPermission(List<String> granted, boolean isAll);

    void noPermission(List<String> denied, boolean quick);
}
