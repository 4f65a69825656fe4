/*
 * Carries one buy-and-give configuration row: ids that link it to an activity, its parent, a
 * product and a promotion, plus a condition number, a product number and names for display.
 * Through TableDisplay.toStringArray it turns itself into four table cells. ProductActivity hands
 * a list of these to an ActivityInfoAdapter when its category is 2, under the columns buy,
 * quantity, give, quantity.
 */
package com.privovik.sts.function.kampania;

import com.privovik.commonlibrary.utils.StringUtil;
import com.privovik.sts.input.TableDisplay;

import java.io.Serializable;

/**
 * Serializable so a configured activity can be carried whole together with its owning
 * ProductActivity.
 */
public class ActivityConf implements TableDisplay,Serializable{
    long id;
    long activity_id;
    long activity_pid;
    long condition_num;
    long product_id;
    long promotion_id;
    int product_num;
    /**
     * Either name can fill the third table cell; toStringArray decides which one.
     */
    String product_name,promotion_name;
    /**
     * Parent activity name, rendered as the first table cell.
     */
    String activity_pName;
    String pName;
    String give_type;

    public String getActivity_pName() {
        return activity_pName;
    }

    public void setActivity_pName(String activity_pName) {
        this.activity_pName = activity_pName;
    }

    public String getGive_type() {
        return give_type;
    }

    public void setGive_type(String give_type) {
        this.give_type = give_type;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getPromotion_name() {
        return promotion_name;
    }

    public void setPromotion_name(String promotion_name) {
        this.promotion_name = promotion_name;
    }

    public String getpName() {
        return pName;
    }

    public void setpName(String pName) {
        this.pName = pName;
    }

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

    public long getActivity_pid() {
        return activity_pid;
    }

    public void setActivity_pid(long activity_pid) {
        this.activity_pid = activity_pid;
    }

    public long getCondition_num() {
        return condition_num;
    }

    public void setCondition_num(long condition_num) {
        this.condition_num = condition_num;
    }

    public long getPromotion_id() {
        return promotion_id;
    }

    public void setPromotion_id(long promotion_id) {
        this.promotion_id = promotion_id;
    }

    public long getProduct_id() {
        return product_id;
    }

    public void setProduct_id(long product_id) {
        this.product_id = product_id;
    }

    public int getProduct_num() {
        return product_num;
    }

    public void setProduct_num(int product_num) {
        this.product_num = product_num;
    }

    @Override
    public String[] toStringArray() {
        // Cells line up with the four headers set in ProductActivity. The long and int counts
        // become text through string concatenation, so an unset count shows as "0". The third cell
        // falls back to promotion_name whenever StringUtil.isEmpty reports product_name empty,
        // e.g. product_name "" with promotion_name "P" gives "P".
        return new String[]{
                getActivity_pName(),
                ""+getCondition_num(),
                StringUtil.isEmpty(getProduct_name())?getPromotion_name():getProduct_name(),
                ""+getProduct_num()
        };
    }
}
