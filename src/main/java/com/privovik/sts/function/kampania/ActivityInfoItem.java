/*
 * Describes one product or promotion line of an activity, with its requested count, a unit code
 * and a memo, and renders it as four cells for ProductActivity's product/material table. The
 * display name is resolved lazily: getItem_name fills item_name on first use, from a name already
 * held or from a lookup, and toStringArray relies on that.
 */
package com.privovik.sts.function.kampania;

import com.privovik.commonlibrary.utils.StringUtil;
import com.privovik.sts.App;
import com.privovik.sts.db.ProductDao;
import com.privovik.sts.input.TableDisplay;

import java.io.Serializable;

public class ActivityInfoItem implements Serializable, TableDisplay {
    String item_name,memo;
    long product_id,promotion_id,apply_count,already_count;
    String product_name,promotion_name;
    /**
     * in_activity flags whether the line falls inside the activity's range; unit is a key into the
     * "unit" dictionary that toStringArray reads.
     */
    int in_activity,unit;//是否在活动范围内

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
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

    public int getIn_activity() {
        return in_activity;
    }

    public void setIn_activity(int in_activity) {
        this.in_activity = in_activity;
    }

    public long getAlready_count() {
        return already_count;
    }

    public void setAlready_count(long already_count) {
        this.already_count = already_count;
    }

    public long getApply_count() {
        return apply_count;
    }

    public void setApply_count(long apply_count) {
        this.apply_count = apply_count;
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

    /**
     * Resolution order: an existing item_name wins; otherwise a positive product_id uses
     * product_name or a ProductDao lookup by id, else a positive promotion_id uses promotion_name
     * or App.getPromotion. The result is cached in item_name, so later changes to ids or names
     * have no effect until setItem_name empties it again. If both ids are zero or negative, or a
     * lookup throws, the current value, possibly null, is returned and the next call tries again.
     */
    public String getItem_name() {
        if (StringUtil.isEmpty(item_name)){
            try {
                if (product_id>0){
                    if(!StringUtil.isEmpty(product_name)){
                        item_name=product_name;
                    }else {
                        item_name = ProductDao.getInstance(App.getInstance().getApplicationContext()).queryById(product_id).getProduct_name();
                    }
                }else if (promotion_id>0){
                    if(!StringUtil.isEmpty(promotion_name)){
                        item_name=promotion_name;
                    }else {
                        item_name = App.getPromotion(promotion_id).getPromotion_name();
                    }
                }
            }catch (Exception e){
                // Lookup failures are only printed, so a row still renders, just with whatever
                // name was already set.
                e.printStackTrace();
            }
        }
        return item_name;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    @Override
    public String[] toStringArray() {
        // Cell order matches the headers product/material, quantity, unit and memo; a null memo
        // becomes an empty cell.
        return new String[]{
            getItem_name(),
            ""+getApply_count(),
            ""+App.getDictionaryItem("unit", getUnit()).getValue(),
            getMemo() == null ? "" : getMemo()
        };
    }
}
