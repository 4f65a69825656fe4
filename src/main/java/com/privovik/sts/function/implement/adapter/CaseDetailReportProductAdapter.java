package com.privovik.sts.function.implement.adapter;

import android.content.Context;

import com.privovik.sts.function.implement.bean.JudgeCaseItemData;

import java.util.ArrayList;

/**
 * Read-only list of the reported products on a case detail screen: name and count.
 */
public class CaseDetailReportProductAdapter extends DetailProductAdapter {

    public CaseDetailReportProductAdapter(Context context, ArrayList<JudgeCaseItemData> mData) {
        super(context, mData);
    }
}
