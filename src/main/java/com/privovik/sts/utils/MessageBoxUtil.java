package com.privovik.sts.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.privovik.commonlibrary.net.EventFinish;
import com.privovik.sts.App;
import com.privovik.sts.function.scan_out_stock.bean.StockInfoData;
import com.privovik.sts.input.InputParams;
import com.privovik.sts.model.OrganizationModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog helpers on material-dialogs. The list pickers hand the chosen object to EventFinish;
 * ShowTwo and Show call it with a non-null value only when the user confirms.
 */
public class MessageBoxUtil {

    /**
     * Menu of plain items; it closes on a tap.
     */
    public static void ShowList(Context context, String[] items, MaterialDialog.ListCallback callback) {
        new MaterialDialog.Builder(context)
                .items(items)
                .itemsCallback(callback)
                .show();
    }

    public static void ShowList(Context context, String title, String[] items, MaterialDialog.ListCallback callback) {
        new MaterialDialog.Builder(context)
                .title(title)
                .items(items)
                .itemsCallback(callback)
                .show();
    }

    /**
     * Single choice among params, the selected one marked; the tapped param goes to event.
     */
    public static void ShowList(Context context, String title, final ArrayList<? extends InputParams> params, final EventFinish event) {
        new MaterialDialog.Builder(context)
                .title(title)
                .items(names(params))
                .itemsCallbackSingleChoice(selectedIndex(params), new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        if (event != null) {
                            event.onFinish(params.get(which));
                        }
                    }
                })
                .show();
    }

    /**
     * Like the single-choice list, but built and returned without being shown, with a
     * MoreCallback that may replace the list (setData/setItems) when the dialog opens (init) or
     * its footer is tapped (onMore). The dialog's value is the id of the chosen param.
     */
    public static MaterialDialog ShowList(Context context, MaterialDialog.MoreCallback moreCallback, String title,
                                         ArrayList<? extends InputParams> params, final EventFinish event) {
        int selected = selectedIndex(params);
        MaterialDialog dialog = singleChoice(context, moreCallback, title, names(params), selected, params, event);
        if (selected > -1) {
            dialog.setValue(params.get(selected).getId());
        }
        return dialog;
    }

    /**
     * Unshown list of organizations by name; the chosen OrganizationModel goes to event.
     */
    public static MaterialDialog ShowOrganizationList(Context context, MaterialDialog.MoreCallback moreCallback, String title,
                                                      ArrayList<OrganizationModel> orgs, final EventFinish event) {
        String[] items = new String[orgs.size()];
        for (int i = 0; i < orgs.size(); i++) {
            items[i] = orgs.get(i).getOrg_name();
        }
        return singleChoice(context, moreCallback, title, items, -1, orgs, event);
    }

    /**
     * Unshown list of warehouses with their stock; the chosen StockInfoData goes to event.
     */
    public static MaterialDialog ShowStockList(Context context, MaterialDialog.MoreCallback moreCallback, String title,
                                               ArrayList<StockInfoData> stocks, final EventFinish event) {
        String[] items = new String[stocks.size()];
        for (int i = 0; i < stocks.size(); i++) {
            items[i] = stocks.get(i).getStock_add_desc() + "（库存：" + stocks.get(i).getStock_num() + "）";
        }
        return singleChoice(context, moreCallback, title, items, -1, stocks, event);
    }

    /**
     * Unshown single choice over data; the tapped element of the dialog's current data goes to
     * event, and its id (a warehouse's stock_add) becomes the dialog's value.
     */
    private static MaterialDialog singleChoice(Context context, MaterialDialog.MoreCallback moreCallback, String title,
                                               String[] items, int selected, List<?> data, final EventFinish event) {
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .title(title)
                .items(items)
                .moreCallback(moreCallback)
                .itemsCallbackSingleChoice(selected, new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        Object chosen = dialog.getData().get(which);
                        dialog.setValue(chosen instanceof StockInfoData ? ((StockInfoData) chosen).getStock_add()
                                : chosen instanceof OrganizationModel ? ((OrganizationModel) chosen).getId()
                                : ((InputParams) chosen).getId());
                        if (event != null) {
                            event.onFinish(chosen);
                        }
                    }
                })
                .build();
        dialog.setData(data);
        return dialog;
    }

    /**
     * Confirm dialog: event gets a non-null value on 确定, nothing on 取消.
     */
    public static void ShowTwo(Context context, String title, String content, final EventFinish event) {
        show(context, title, content, "取消", event);
    }

    /**
     * Message with one 确定 button; event (may be null) is told when it is pressed.
     */
    public static void Show(Context context, String title, String content, final EventFinish event) {
        show(context, title, content, null, event);
    }

    private static void show(Context context, String title, String content, String negative, final EventFinish event) {
        new MaterialDialog.Builder(context)
                .title(title)
                .content(content)
                .positiveText("确定")
                .negativeText(negative)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        if (event != null) {
                            event.onFinish(Boolean.TRUE);
                        }
                    }
                })
                .show();
    }

    /**
     * Check list over params; on 确定 their selected flags are set from the boxes and the same
     * list goes to event.
     */
    public static void ShowMultList(Context context, String title, final ArrayList<InputParams> params, final EventFinish event) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = NormalUtil.dip2px(context, 16);
        layout.setPadding(padding, 0, padding, 0);
        final List<CheckBox> boxes = new ArrayList<>();
        for (InputParams param : params) {
            CheckBox box = new CheckBox(context);
            box.setText(param.getValue());
            box.setChecked(param.isSelected());
            layout.addView(box);
            boxes.add(box);
        }
        new MaterialDialog.Builder(context)
                .title(title)
                .customView(layout, true)
                .positiveText("确定")
                .negativeText("取消")
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        for (int i = 0; i < params.size(); i++) {
                            params.get(i).setSelected(boxes.get(i).isChecked());
                        }
                        if (event != null) {
                            event.onFinish(params);
                        }
                    }
                })
                .show();
    }

    /**
     * Alert shown from a service, over other apps. Without the overlay permission the content
     * is shown as a toast instead.
     */
    public static void showSystemDialog(String title, String content, String button, final EventFinish event) {
        Context context = App.getContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(context)) {
            ToastUtil.show(content);
            return;
        }
        Dialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton(button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (event != null) {
                            event.onFinish(Boolean.TRUE);
                        }
                    }
                })
                .create();
        dialog.getWindow().setType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        dialog.show();
    }

    private static String[] names(ArrayList<? extends InputParams> params) {
        String[] items = new String[params.size()];
        for (int i = 0; i < params.size(); i++) {
            items[i] = params.get(i).getValue();
        }
        return items;
    }

    private static int selectedIndex(ArrayList<? extends InputParams> params) {
        for (int i = 0; i < params.size(); i++) {
            if (params.get(i).isSelected()) {
                return i;
            }
        }
        return -1;
    }
}
