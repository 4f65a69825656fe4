/*
 * One province, city or district row of the three-level picker: the picker shows
 * getPickerViewText, callers read getId, and code is stored but has no getter.
 */
package com.privovik.sts.function.approval.been;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * 省市区三级选择器中的一项：code 为本地地区表中的编号，id 为地区编码（area_code），
 * "不限" 项两者都是 0。
 */
public class AddressData implements IPickerViewData {
    private int code;
    private String name;
    private long id;

    public AddressData(int code, String name, long id) {
        this.code = code;
        this.name = name;
        this.id = id;
    }

    public long getId() {
        return id;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
