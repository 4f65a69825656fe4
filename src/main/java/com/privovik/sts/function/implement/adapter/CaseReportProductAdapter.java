package com.privovik.sts.function.implement.adapter;

import android.content.Context;

import com.privovik.sts.function.implement.bean.JudgeCaseItemData;

import java.util.ArrayList;

/**
 * Read-only list of the products a case takes over from its report: name and reported count.
 * The case form sends these lines back unchanged (is_case 0) from getmData().
 */
public class CaseReportProductAdapter extends DetailProductAdapter {

    private ArrayList<JudgeCaseItemData> mData;

    public CaseReportProductAdapter(Context context, ArrayList<JudgeCaseItemData> mData) {
        super(context, mData);
        this.mData = mData;
    }

    public ArrayList<JudgeCaseItemData> getmData() {
        return mData;
    }
}
