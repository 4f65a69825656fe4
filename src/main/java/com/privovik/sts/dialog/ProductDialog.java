/*
 * Lets the user pick a product through four chained select fields: series, name, volume and
 * alcohol level. The product id, name and database record go back through an EventFinish callback.
 * Each field's change listener queries ProductDao with the choices above it and reloads the
 * options of the next field. The shared fields product_catena, product_name and volume must
 * therefore already hold the earlier choices when a later query runs. The last field sets
 * product_id, which the positive button reads, and a product id above zero passed in presets all
 * four fields for editing.
 */
package com.privovik.sts.dialog;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.privovik.commonlibrary.net.EventFinish;
import com.privovik.commonlibrary.utils.DensityUtil;
import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.db.ProductDao;
import com.privovik.sts.input.InputForm;
import com.privovik.sts.input.InputInfo;
import com.privovik.sts.input.InputParams;
import com.privovik.sts.input.InputType;
import com.privovik.sts.input.OnValueChangeListener;
import com.privovik.sts.model.Product;

import java.util.ArrayList;

/**
 * 产品选择
 */
@SuppressLint("ValidFragment")
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class ProductDialog extends DialogFragment {
    InputForm form;
    Context context;
    /**
     * Id of the chosen product; it is 0 when the last field is cleared.
     */
    long product_id;
    String product_name;
    /**
     * The series code, product name and volume chosen so far are kept here for the queries of the
     * later fields.
     */
    int product_catena;
    int volume;
    EventFinish event;//注册事件
    ProductDao productDao;

    public ProductDialog(Context context, long code, EventFinish event) {
        this.context = context;
        this.product_id = code;
        this.event = event;
        Bundle args = new Bundle();
        args.putBoolean("dark_theme", false);
        args.putInt("accent_color", context.getResources().getColor(R.color.material_teal_500));
        setArguments(args);
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View customView;
        try {
            customView = LayoutInflater.from(getActivity()).inflate(R.layout.d_filter, null);
        } catch (InflateException e) {
            throw new IllegalStateException("This device does not support Web Views.");
        }
        form = (InputForm) customView.findViewById(R.id.d_filter_form);
        // The DAO is obtained before bindData because both the preset path and the change
        // listeners query it.
        productDao = ProductDao.getInstance(context);

        bindData();
        MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .backgroundColorRes(R.color.dialog_bg)
                .theme(Theme.LIGHT)
                .title("产品选择")
                .titleColorRes(R.color.dialog_title)
                .titleDividerColorRes(R.color.dialog_line)
                .customView(customView, false)
                .callback(new MaterialDialog.ButtonCallback() {//弹框按钮点击事件的回调
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        // Leaving autoDismiss off on failure keeps the dialog open. On success the
                        // record is looked up by product_id at click time, so it matches the last
                        // level chosen.
                        if (form.verification()) {//表单验证成功后才执行事件
                            dialog.getBuilder().autoDismiss(true);
                            Intent intent = new Intent();
                            intent.putExtra("product_id", product_id);
                            intent.putExtra("product_name", product_name);
                            intent.putExtra("data", productDao.queryById(product_id));
                            if (event != null) {
                                event.onFinish(intent);
                            }
                        } else {
                            dialog.getBuilder().autoDismiss(false);
                        }
                    }

                    @Override
                    public void onNeutral(MaterialDialog dialog) {
                        // The neutral and negative buttons both close the dialog explicitly after
                        // the default handling.
                        super.onNeutral(dialog);
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        super.onNegative(dialog);
                        dialog.dismiss();
                    }
                })
                .positiveText(R.string.dialog_ok)
                .positiveColorRes(R.color.dialog_positive)
                .negativeText(R.string.dialog_cancel)
                .negativeColorRes(R.color.dialog_negative)
                .build();
        return dialog;
    }

    private void bindData() {
        ArrayList<InputInfo> infos = new ArrayList<>();
        // Series options come from the app dictionary under the product_catena key. The other
        // three boxes start with empty option lists and are filled by the listener of the box
        // above them.
        InputInfo info1 = new InputInfo(1, "商品系列", "请选择系列", "", InputType.SELECT);
        info1.setParams(App.getDictionary("product_catena"));
        info1.setChangeListener(new OnValueChangeListener() {
            @Override
            public boolean onValueChanged(Object old, Object now) {
                // Only a real option triggers a reload. The chosen series code is stored and used
                // to list the product names for box 2.
                if (now instanceof InputParams) {
                    if (form.getInputBox(2) != null) {
                        InputInfo info = form.getInputBox(2).getInfo();
                        InputParams ip = (InputParams) now;
                        product_catena=ip.getCode();
                        ArrayList<InputParams> names = productDao.queryProductNames(ip.getCode());
                        // When the query returns exactly one option, that option is preselected.
                        // For example, a series with a single product name fills box 2 with that
                        // name already chosen.
                        if (names != null && names.size() == 1) {
                            names.get(0).setSelected(true);
                        }
                        info.setParams(names);
                        form.getInputBox(2).setBaseParams(info);
                    }
                }
                return false;
            }
        });
        infos.add(info1);
        ArrayList<InputParams> params = new ArrayList<>();
        InputInfo info2 = new InputInfo(2, "商品名称", "请选择名称", "", InputType.SELECT);
        info2.setParams(params, 1);
        info2.setChangeListener(new OnValueChangeListener() {
            @Override
            public boolean onValueChanged(Object old, Object now) {
                // Only box 3's options are emptied here; the stored product_name is left as it
                // was.
                if (old != null && !old.equals("") && now == null) {//old有值，now没有值时，重新设置产品规格为空
                    InputInfo info = form.getInputBox(3).getInfo();
                    info.setParams(null, 2);
                    form.getInputBox(3).setBaseParams(info);
                } else if (now instanceof InputParams) {
                    if (form.getInputBox(3) != null) {
                        InputParams ip = (InputParams) now;
                        // The option's display value, not its code, is stored as the name and
                        // passed with the series code to queryVolumes.
                        product_name = ip.getValue();
                        InputInfo info = form.getInputBox(3).getInfo();
                        ArrayList<InputParams> volumes = productDao.queryVolumes(product_catena, product_name);
                        if (volumes != null && volumes.size() == 1) {
                            volumes.get(0).setSelected(true);
                        }
                        info.setParams(volumes, 2);
                        form.getInputBox(3).setBaseParams(info);
                    }
                } else if (now instanceof Integer) {
                }
                return false;
            }
        });
        infos.add(info2);

        ArrayList<InputParams> params1 = new ArrayList<>();
        InputInfo info3 = new InputInfo(3, "规格", "请选择规格", "", InputType.SELECT);
        info3.setParams(params1, 2);
        info3.setChangeListener(new OnValueChangeListener() {
            @Override
            public boolean onValueChanged(Object old, Object now) {
                if (old != null && !old.equals("") && now == null) {//old有值，now没有值时，重新设置度数为空
                    InputInfo info = form.getInputBox(4).getInfo();
                    info.setParams(null, 3);
                    form.getInputBox(4).setBaseParams(info);
                } else if (now instanceof InputParams) {
                    if (form.getInputBox(4) != null) {
                        InputParams ip = (InputParams) now;
                        // The volume option's code is kept as the volume. Together with the series
                        // and name, it selects the alcohol-level options for box 4.
                        volume = ip.getCode();
                        InputInfo info = form.getInputBox(4).getInfo();
                        ArrayList<InputParams> volumes = productDao.queryAlcoholLimit(product_catena, product_name, volume);
                        if (volumes != null && volumes.size() == 1) {
                            volumes.get(0).setSelected(true);
                        }
                        info.setParams(volumes, 3);
                        form.getInputBox(4).setBaseParams(info);
                    }
                }
                return false;
            }
        });
        infos.add(info3);

        ArrayList<InputParams> params2 = new ArrayList<>();
        InputInfo info4 = new InputInfo(4, "度数", "请选择度数", "", InputType.SELECT);
        info4.setParams(params2, 3);
        info4.setChangeListener(new OnValueChangeListener() {
            @Override
            public boolean onValueChanged(Object old, Object now) {
                if (old != null && !old.equals("") && now == null) {//old有值，now没有值时，清空产品id
                    product_id =0;
                } else if (now instanceof InputParams) {
                    InputParams ip = (InputParams) now;
                    // Box 4 options carry the product id, so choosing one identifies the product.
                    // For example, picking an option whose getId is 42 makes onPositive send
                    // product_id 42.
                    product_id = ip.getId();
                }
                return false;
            }
        });
        infos.add(info4);

        // The title width is 80 dp converted to pixels for this device.
        form.setTitleWidth(DensityUtil.dip2px(getActivity(), 80));
        form.setInfos(infos);
        //设置默认值,如果为产品编辑时
        if (product_id>0) {
            // Values are applied from box 1 to box 4 using the stored record's series, name,
            // volume and alcohol level. This is the same order in which the change listeners fill
            // each next box.
            Product product = productDao.queryById(product_id);
            form.getInputBox(1).setValue(product.getProduct_catena());
            form.getInputBox(2).setValue(product.getProduct_name());
            form.getInputBox(3).setValue(product.getVolume());
            form.getInputBox(4).setValue(product.getAlcohol_limit());
        }
    }
}
