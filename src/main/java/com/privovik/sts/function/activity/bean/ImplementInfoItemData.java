/*
 * Extends ActivityInfoItemData with an activity_item_id field.
 */
package com.privovik.sts.function.activity.bean;

/**
 * 活动执行记录中的一条明细
 */
public class ImplementInfoItemData extends ActivityInfoItemData {
    private long activity_item_id;

    public long getActivity_item_id() {
        return activity_item_id;
    }

    public void setActivity_item_id(long activity_item_id) {
        this.activity_item_id = activity_item_id;
    }
}
