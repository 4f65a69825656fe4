/*
 * Checks for one of four runtime permission groups, chosen by an int code, and asks for it if
 * missing, using the XXPermissions library. openPermission answers synchronously only from access
 * that is already granted. When a permission is missing, it starts an asynchronous request and
 * returns false at once. The request callbacks only show toasts or open the settings page and
 * never report back to the caller. A caller therefore has to call it again to learn that access
 * was granted. Location also requires the GPS provider to be enabled before any permission is
 * checked.
 */
package com.privovik.sts.utils;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public class AuthorityUtil {

    /**
     * Codes for openPermission's type argument; any other value matches no branch and returns
     * false.
     */
    public static final int CAMERA = 3;
    public static final int STORAGE = 2;
    public static final int CALL_PHONE = 1;
    public static final int LOCATION = 4;

    /**
     * Returns true only when the requested access is already available. When a request has to
     * start, context is cast to Activity, so a non-Activity context throws ClassCastException on
     * that path. The already-granted path works with any Context.
     */
    public static boolean openPermission(Context context, int type) {
        boolean isOpen = false;
        if (type == CAMERA) {
            if (!XXPermissions.isHasPermission(context, Permission.CAMERA)) {
                XXPermissions.with((Activity) context)
                        .constantRequest() //可设置被拒绝后继续申请，直到用户授权或者永久拒绝
                        .permission(Permission.CAMERA) //请求权限，可(也建议)设置多个
                        .request(new OnPermission() {
                            @Override
                            public void hasPermission(List<String> granted, boolean isAll) {
                                // granted：请求成功的权限列表
                                // isAll：是否全部成功
                                if (!isAll) {
                                    // With isAll false the user is told that only part was
                                    // granted. Nothing reaches openPermission's caller, which has
                                    // already returned false.
                                    ToastUtil.show("获取权限成功，部分权限未正常授予");
                                }
                            }

                            @Override
                            public void noPermission(List<String> denied, boolean quick) {
                                // denied：请求失败的权限列表
                                // quick：是否因为权限被永久拒绝而快速失败的。true：表示不会弹出系统授权框，直接打开该应用权限设置页。
                                if (quick) {
                                    ToastUtil.show("被永久拒绝授权，请手动授予权限");
                                    // After a permanent denial the system prompt can no longer
                                    // appear, so the app's settings screen is opened for manual
                                    // granting.
                                    XXPermissions.gotoPermissionSettings(context);
                                } else {
                                    ToastUtil.show("获取权限失败");
                                }
                            }
                        });
            } else {
                isOpen = true;
            }
        } else if(type== LOCATION) {
            // GPS is checked before permissions: with the provider off, the method shows a toast
            // and returns false without asking for location access, even if that access is already
            // granted.
            LocationManager locationManager= (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if(!locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)){
                ToastUtil.show("当前GPS定位未开启或不可用！");
                isOpen = false;
            } else if (!XXPermissions.isHasPermission(context, Permission.Group.LOCATION)) {
                // Requests the whole LOCATION group; as in the camera branch, the result reaches
                // the user only through toasts or the settings page.
                XXPermissions.with((Activity) context)
                        .constantRequest() //可设置被拒绝后继续申请，直到用户授权或者永久拒绝
                        .permission(Permission.Group.LOCATION)
                        .request(new OnPermission() {
                            @Override
                            public void hasPermission(List<String> granted, boolean isAll) {
                                // granted：请求成功的权限列表
                                // isAll：是否全部成功
                                if (!isAll) {
                                    ToastUtil.show("获取权限成功，部分权限未正常授予");
                                }
                            }

                            @Override
                            public void noPermission(List<String> denied, boolean quick) {
                                // denied：请求失败的权限列表
                                // quick：是否因为权限被永久拒绝而快速失败的。true：表示不会弹出系统授权框，直接打开该应用权限设置页。
                                if (quick) {
                                    ToastUtil.show("被永久拒绝授权，请手动授予权限");
                                    XXPermissions.gotoPermissionSettings(context);
                                } else {
                                    ToastUtil.show("获取权限失败");
                                }
                            }
                        });
            } else {
                isOpen = true;
            }
        } else if (type == CALL_PHONE) {
            if (!XXPermissions.isHasPermission(context, Permission.CALL_PHONE)) {
                // Same flow as the camera branch, for the single call-phone permission.
                XXPermissions.with((Activity) context)
                        .constantRequest() //可设置被拒绝后继续申请，直到用户授权或者永久拒绝
                        .permission(Permission.CALL_PHONE)
                        .request(new OnPermission() {
                            @Override
                            public void hasPermission(List<String> granted, boolean isAll) {
                                // granted：请求成功的权限列表
                                // isAll：是否全部成功
                                if (!isAll) {
                                    ToastUtil.show("获取权限成功，部分权限未正常授予");
                                }
                            }

                            @Override
                            public void noPermission(List<String> denied, boolean quick) {
                                // denied：请求失败的权限列表
                                // quick：是否因为权限被永久拒绝而快速失败的。true：表示不会弹出系统授权框，直接打开该应用权限设置页。
                                if (quick) {
                                    ToastUtil.show("被永久拒绝授权，请手动授予权限");
                                    XXPermissions.gotoPermissionSettings(context);
                                } else {
                                    ToastUtil.show("获取权限失败");
                                }
                            }
                        });
            } else {
                isOpen = true;
            }
        } else if (type == STORAGE) {

            // The check and the request cover the whole STORAGE group, not a single permission.
            if (!XXPermissions.isHasPermission(context, Permission.Group.STORAGE)) {
                XXPermissions.with((Activity) context)
                        .constantRequest() //可设置被拒绝后继续申请，直到用户授权或者永久拒绝
                        .permission(Permission.Group.STORAGE)
                        .request(new OnPermission() {
                            @Override
                            public void hasPermission(List<String> granted, boolean isAll) {
                                // granted：请求成功的权限列表
                                // isAll：是否全部成功
                                if (!isAll) {
                                    ToastUtil.show("获取权限成功，部分权限未正常授予");
                                }
                            }

                            @Override
                            public void noPermission(List<String> denied, boolean quick) {
                                // denied：请求失败的权限列表
                                // quick：是否因为权限被永久拒绝而快速失败的。true：表示不会弹出系统授权框，直接打开该应用权限设置页。
                                if (quick) {
                                    ToastUtil.show("被永久拒绝授权，请手动授予权限");
                                    XXPermissions.gotoPermissionSettings(context);
                                } else {
                                    ToastUtil.show("f获取权限失败");
                                }
                            }
                        });
            } else {
                isOpen = true;
            }



        }
        // false means one of four things: access not yet granted (a request may be pending), GPS
        // off, or an unrecognised type.
        return isOpen;
    }
}
