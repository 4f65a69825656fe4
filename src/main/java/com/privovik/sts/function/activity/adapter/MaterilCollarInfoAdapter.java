/*
 * Supplies a list of MatereilCollarInfoData.MaterielCollarInfoItemData rows and the context to
 * ActivityImplementInfoTextAdapter, and adds no behaviour of its own.
 */
package com.privovik.sts.function.activity.adapter;

import android.content.Context;

import com.privovik.sts.function.activity.bean.MatereilCollarInfoData;

import java.util.ArrayList;

/**
 * 物料领用详情中的明细：产品（或物料）名称和领用数量。
 */
public class MaterilCollarInfoAdapter extends ActivityImplementInfoTextAdapter {

    public MaterilCollarInfoAdapter(Context context, ArrayList<MatereilCollarInfoData.MaterielCollarInfoItemData> mData) {
        super(context, mData);
    }
}
