package com.privovik.sts.function.activity.bean;

import com.privovik.sts.model.Attachment;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * 活动执行记录中的一条明细
 */
public class ImplementInfoItemData implements Serializable {
    private long id;
    private long activity_id;
    private long activity_item_id;
    private int activity_item_type;
    private long product_id;
    private long promotion_id;
    private int num;
    private ArrayList<Attachment> attachments;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(long activity_id) {
        this.activity_id = activity_id;
    }

    public long getActivity_item_id() {
        return activity_item_id;
    }

    public void setActivity_item_id(long activity_item_id) {
        this.activity_item_id = activity_item_id;
    }

    public int getActivity_item_type() {
        return activity_item_type;
    }

    public void setActivity_item_type(int activity_item_type) {
        this.activity_item_type = activity_item_type;
    }

    public long getProduct_id() {
        return product_id;
    }

    public void setProduct_id(long product_id) {
        this.product_id = product_id;
    }

    public long getPromotion_id() {
        return promotion_id;
    }

    public void setPromotion_id(long promotion_id) {
        this.promotion_id = promotion_id;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public ArrayList<Attachment> getAttachments() {
        return attachments;
    }

    public void setAttachments(ArrayList<Attachment> attachments) {
        this.attachments = attachments;
    }
}
