/*
 * Shows one ScanProduct as a page: its name, its unsent count, a remaining figure given by the
 * caller, and either a scanned-code count or an editable out-stock count, chosen by the product's
 * need-scan flag. The product and the initial remaining value come from the fragment arguments, so
 * both must be set before the view is created. In the editable mode, typed counts are clamped to
 * the unsent count and stored on the ScanProduct, and the hosting ScanLogisticsCodeActivity is
 * then asked to refresh its remaining totals. Scanned codes arrive through setData and new
 * remaining values through refreshSurplus.
 */
package com.privovik.sts.function.logistics_scan.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;

import com.privovik.sts.R;
import com.privovik.sts.base.OnlyLoadBaseFragment;
import com.privovik.sts.function.logistics_scan.ScanLogisticsCodeActivity;
import com.privovik.sts.function.logistics_scan.bean.ScanProduct;

import java.util.ArrayList;

public class ProductPageFragment extends OnlyLoadBaseFragment {
    @InjectView(R.id.product_page_name_tv)
    TextView productNameTv;
    @InjectView(R.id.product_page_surplus_count_tv)
    TextView surplusTv;
    @InjectView(R.id.product_page_all_count_tv)
    TextView allCountTv;
    @InjectView(R.id.product_page_out_count_title_tv)
    TextView outCountTitleTv;
    @InjectView(R.id.product_page_scan_count_tv)
    TextView scanCountTv;
    @InjectView(R.id.product_page_out_count_et)
    EditText outCountEt;
    @InjectView(R.id.product_page_unit_tv)
    TextView unitTv;             //规格

    /**
     * The ScanProduct taken from the arguments; getData returns this same object, so counts and
     * codes written here are seen by whoever holds it.
     */
    private ScanProduct data;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();
        // The arguments must hold a ScanProduct under "data"; without a bundle or that key, the
        // first use of data fails.
        data = (ScanProduct) bundle.getSerializable("data");
        // getInt returns 0 when "surplus" is absent.
        int surplus = bundle.getInt("surplus");
        refreshSurplus(surplus);

        productNameTv.setText(data.getProductName());
        allCountTv.setText(data.getUnsentCount() + "");
        // Scanned products show a read-only count of collected codes; the others get an input
        // field for the quantity.
        if (data.isNeedScan()) {
            unitTv.setText("规格   单瓶");
            outCountTitleTv.setText("已扫数量");
            outCountEt.setVisibility(View.GONE);
            scanCountTv.setVisibility(View.VISIBLE);
        } else {
            unitTv.setText("规格   个");
            outCountTitleTv.setText("出库数量");
            outCountEt.setVisibility(View.VISIBLE);
            scanCountTv.setVisibility(View.GONE);

            outCountEt.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // For Enter, only the key-down reaches the activity's onKeyDown, and its
                    // result is returned. Other Enter actions return true, so the field does not
                    // act on them. Every other key returns false and keeps its normal handling.
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        if (event.getAction() != KeyEvent.ACTION_DOWN) {
                            return true;
                        }
                        return getActivity().onKeyDown(keyCode, event);
                    }
                    return false;
                }
            });

            outCountEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (TextUtils.isEmpty(s.toString())) {
                        data.setInputCount(0);
                    } else {
                        int count;
                        try {
                            count = Integer.valueOf(s.toString());
                        } catch (NumberFormatException e) {
                            // Unparseable text, such as a value beyond int range, becomes
                            // Integer.MAX_VALUE so that it is clamped below.
                            count = Integer.MAX_VALUE;
                        }
                        // Example: with 5 unsent and 8 typed, 5 is stored and the field is
                        // rewritten. That setText fires this watcher once more with "5", which
                        // takes the else branch. setSelection then moves the cursor to the end,
                        // because setText leaves it at the start.
                        if (count > data.getUnsentCount()) {
                            data.setInputCount(data.getUnsentCount());
                            outCountEt.setText(data.getInputCount() + "");
                            outCountEt.setSelection(outCountEt.getText().toString().length());
                        } else {
                            data.setInputCount(count);
                        }
                    }
                    ((ScanLogisticsCodeActivity) getActivity()).refreshSurplus();
                }
            });
        }

    }

    @Override
    protected int setContentView() {
        // The layout for this page, supplied to the base fragment.
        return R.layout.product_page_fragment_layout;
    }

    @Override
    protected void lazyLoad() {

    }

    public ScanProduct getData() {
        return data;
    }


    public void refreshSurplus(int surplus) {
        // Rewrites the remaining label with the given value; for example, 7 shows "剩余:7".
        surplusTv.setText("剩余:" + surplus);
    }

    public void setData(ArrayList<String> msg) {
        // Appends the codes to the collection from getCodes, then shows its new size; for example,
        // 3 held codes plus 2 more shows 5.
        data.getCodes().addAll(msg);
        scanCountTv.setText(data.getCodes().size() + "");
    }
}
