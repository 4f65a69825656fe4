package com.privovik.sts.function.activity.bean;

import com.privovik.sts.model.Attachment;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * 活动动态中的一条执行明细
 */
public class ActivityDynamicItemData implements Serializable {
    private long product_id;
    private String product_name;
    private long promotion_id;
    private String promotion_name;
    private int activity_item_type;
    private int num;
    private ArrayList<Attachment> attachments;

    public long getProduct_id() {
        return product_id;
    }

    public void setProduct_id(long product_id) {
        this.product_id = product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public long getPromotion_id() {
        return promotion_id;
    }

    public void setPromotion_id(long promotion_id) {
        this.promotion_id = promotion_id;
    }

    public String getPromotion_name() {
        return promotion_name;
    }

    public void setPromotion_name(String promotion_name) {
        this.promotion_name = promotion_name;
    }

    public int getActivity_item_type() {
        return activity_item_type;
    }

    public void setActivity_item_type(int activity_item_type) {
        this.activity_item_type = activity_item_type;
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
