/*
 * Holds one line item of an application or reimbursement as plain fields and turns it into two
 * forms: an eight-cell text row for table display, and JSON objects for sending. toStringArray
 * asks App for a dictionary entry to turn the apply_purpose code into text, and puts "无" in place
 * of empty values. The three JSON builders write the same keys from the same getters. They differ
 * only in whether an id key is written and which field fills apply_detial_id. Setters only store
 * values; each output is worked out when one of these builders is called.
 */
package com.privovik.sts.function.apply_reiming.model;

import com.privovik.commonlibrary.utils.StringUtil;
import com.privovik.sts.App;
import com.privovik.sts.db.DictionaryItem;
import com.privovik.sts.input.TableDisplay;
import com.privovik.sts.model.Attachment;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class is a TableDisplay through toStringArray and is Serializable, so both lists are
 * serialized with the object. That succeeds only if each ApplyProperty and Attachment in them can
 * itself be serialized.
 */
public class ApplyReimbursementItemModel implements TableDisplay, Serializable{

    /**
     * Primary key of this item. toJsonObject writes it only when it is above zero, and
     * toAwaiJsonObject sends it under the apply_detial_id key instead.
     */
    private long id;
    private long apply_id;
    /**
     * Sent as apply_detial_id by toJsonObject and toAwaiJsonObjectApply, but not by
     * toAwaiJsonObject, which puts id in that key.
     */
    private long apply_detial_id;
    /**
     * Readable only inside this class, through the private getter that the JSON builders call.
     */
    private long reimbursement_id;
    /**
     * Chooses the row layout in toStringArray: 1 gives the product layout, and every other value
     * gives the item-name layout.
     */
    private int apply_detial;
    private int apply_top_type;
    /**
     * Dictionary code; toStringArray looks it up under the "apply_purpose" category to show its
     * text instead of the number.
     */
    private int apply_purpose;
    /**
     * Each JSON builder leaves this id, and product_id below, out of its output when it is zero or
     * negative, so 0 acts as unset for both.
     */
    private long promotion_id;
    private long product_id;
    private String memo;
    private int channel;
    private long cost_budget_id;
    private double apply_amount;
    private double final_amount;
    /**
     * Only this one of the three counts is a double. JSONObject.put rejects a NaN or infinite
     * double with JSONException.
     */
    private double reimbursement_count;
    private long return_count;
    private long compensation_count;
    private int unit;
    private String product_name;
    private String promotion_name;
    private int activity_item_type;
    private int in_activity;

    private long bear_point_id;
    private long bear_org_id;
    private String bear_point_name;
    private String bear_org_name;

    /**
     * First table cell whenever apply_detial is not 1, and sent as item_name in every JSON
     * builder.
     */
    private String item_name;

    /**
     * Each entry becomes a property_field / property_value object inside apply_property_str; a
     * null list is handled like an empty one.
     */
    private ArrayList<ApplyProperty> applyPropertyList;
    /**
     * Package-private, unlike the other fields. Only whether it is null or empty matters to the
     * table row: either gives "无", and anything else gives "有".
     */
    ArrayList<Attachment> applyReimAttachments;
   /**
    * Held as display strings, not numbers. toStringArray shows allMoney in the sixth cell and
    * useMoney in the eighth, or "无" when a value is null or empty according to StringUtil.isEmpty.
    */
   private String allMoney;
    private String useMoney;
    private String leftMoney;

    public boolean isWait() {
        return isWait;
    }

    public void setWait(boolean wait) {
        isWait = wait;
    }

    private boolean isCode;
    private String apply_purpose_name;

    private double volume;
    private boolean isWait;

    public double getApply_count() {
        return apply_count;
    }

    public void setApply_count(double apply_count) {
        this.apply_count = apply_count;
    }

    public double getApply_amount() {
        return apply_amount;
    }

    public void setApply_amount(double apply_amount) {
        this.apply_amount = apply_amount;
    }

    private double apply_count;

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

    public int getActivity_item_type() {
        return activity_item_type;
    }

    public void setActivity_item_type(int activity_item_type) {
        this.activity_item_type = activity_item_type;
    }

    public double getVolume() {
        return volume;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }

    public String getLeftMoney() {
        return leftMoney;
    }

    public void setLeftMoney(String leftMoney) {
        this.leftMoney = leftMoney;
    }

    public String getApply_purpose_name() {
        return apply_purpose_name;
    }

    public void setApply_purpose_name(String apply_purpose_name) {
        this.apply_purpose_name = apply_purpose_name;
    }

    public String getAllMoney() {
        return allMoney;
    }

    public void setAllMoney(String allMoney) {
        this.allMoney = allMoney;
    }

    public boolean isCode() {
        return isCode;
    }

    public void setCode(boolean code) {
        isCode = code;
    }

    public String getUseMoney() {
        return useMoney;
    }

    public void setUseMoney(String useMoney) {
        this.useMoney = useMoney;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public long getCost_budget_id() {
        return cost_budget_id;
    }

    public void setCost_budget_id(long cost_budget_id) {
        this.cost_budget_id = cost_budget_id;
    }

    public int getIn_activity() {
        return in_activity;
    }

    public void setIn_activity(int in_activity) {
        this.in_activity = in_activity;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds to it changes what the
     * JSON builders send next.
     */
    public ArrayList<ApplyProperty> getApplyPropertyList() {
        return applyPropertyList;
    }

    /**
     * Stores the caller's list reference as is; later changes the caller makes to that list show
     * up here too.
     */
    public void setApplyPropertyList(ArrayList<ApplyProperty> applyPropertyList) {
        this.applyPropertyList = applyPropertyList;
    }

    public String getBear_point_name() {
        return bear_point_name;
    }

    public void setBear_point_name(String bear_point_name) {
        this.bear_point_name = bear_point_name;
    }

    public String getBear_org_name() {
        return bear_org_name;
    }

    public void setBear_org_name(String bear_org_name) {
        this.bear_org_name = bear_org_name;
    }

    public long getBear_org_id() {
        return bear_org_id;
    }

    public void setBear_org_id(long bear_org_id) {
        this.bear_org_id = bear_org_id;
    }

    public long getBear_point_id() {
        return bear_point_id;
    }

    public void setBear_point_id(long bear_point_id) {
        this.bear_point_id = bear_point_id;
    }

    /**
     * Returns the stored list itself; the table row reads only its emptiness.
     */
    public ArrayList<Attachment> getApplyReimAttachments() {
        return applyReimAttachments;
    }

    public void setApplyReimAttachments(ArrayList<Attachment> applyReimAttachments) {
        this.applyReimAttachments = applyReimAttachments;
    }

    public String getItem_name() {
        return item_name;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getApply_id() {
        return apply_id;
    }

    public void setApply_id(long apply_id) {
        this.apply_id = apply_id;
    }

    public long getApply_detial_id() {
        return apply_detial_id;
    }

    public void setApply_detial_id(long apply_detial_id) {
        this.apply_detial_id = apply_detial_id;
    }

    /**
     * Private, so code outside this class cannot read reimbursement_id back even though a public
     * setter exists.
     */
    private long getReimbursement_id() {
        return reimbursement_id;
    }

    public void setReimbursement_id(long reimbursement_id) {
        this.reimbursement_id = reimbursement_id;
    }

    public int getApply_detial() {
        return apply_detial;
    }

    public void setApply_detial(int apply_detial) {
        this.apply_detial = apply_detial;
    }

    public int getApply_top_type() {
        return apply_top_type;
    }

    public void setApply_top_type(int apply_top_type) {
        this.apply_top_type = apply_top_type;
    }

    public int getApply_purpose() {
        return apply_purpose;
    }

    public void setApply_purpose(int apply_purpose) {
        this.apply_purpose = apply_purpose;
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

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public double getReimbursement_count() {
        return reimbursement_count;
    }

    public void setReimbursement_count(double reimbursement_count) {
        this.reimbursement_count = reimbursement_count;
    }

    public double getFinal_amount() {
        return final_amount;
    }

    public void setFinal_amount(double final_amount) {
        this.final_amount = final_amount;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public long getReturn_count() {
        return return_count;
    }

    public void setReturn_count(long return_count) {
        this.return_count = return_count;
    }

    public long getCompensation_count() {
        return compensation_count;
    }

    public void setCompensation_count(long compensation_count) {
        this.compensation_count = compensation_count;
    }

    /**
     * Builds eight cells in a fixed order: name, amount or counts, purpose text, attachment flag,
     * memo, allMoney, a seventh cell that is always empty, and useMoney. The first cell is built
     * by string concatenation, so a null product_name or item_name prints as "null", not "无".
     * Example: apply_detial 1, product_name "A" and final_amount 12.5 give "A" and "12.5" as the
     * first two cells.
     */
    @Override
    public String[] toStringArray() {
        // Looked up once, before the branch, and shared by every layout. A null result makes the
        // third cell "无"; otherwise the entry's value is turned into text.
        DictionaryItem apply_purpose=  App.getDictionaryItem("apply_purpose", getApply_purpose());
        // When apply_detial is 1, the first two cells are product_name and
        // final_amount. Any other value, 2 or not, gives the same row: item_name, then
        // reimbursement/return/compensation counts. Because reimbursement_count is a double,
        // counts 2, 1 and 0 print as "2.0/1/0".
        return getApply_detial()==1?new String[]{
                ""+getProduct_name(),
                ""+getFinal_amount(),
                apply_purpose==null?"无":apply_purpose.getValue()+"",
                (getApplyReimAttachments() == null||getApplyReimAttachments().isEmpty())?"无":"有",
                StringUtil.isEmpty(getMemo())?"无":getMemo(),
                StringUtil.isEmpty(getAllMoney())?"无":getAllMoney(),
                "",
                StringUtil.isEmpty(getUseMoney())?"无":getUseMoney()

        }:getApply_detial()==2?
        new String[]{
                ""+getItem_name(),
                getReimbursement_count()+"/"+getReturn_count()+"/"+getCompensation_count(),
                apply_purpose==null?"无":apply_purpose.getValue()+"",
                (getApplyReimAttachments() == null||getApplyReimAttachments().isEmpty())?"无":"有",
                StringUtil.isEmpty(getMemo())?"无":getMemo(),
                StringUtil.isEmpty(getAllMoney())?"无":getAllMoney(),
                "",
                StringUtil.isEmpty(getUseMoney())?"无":getUseMoney()

        }:new String[]{
                ""+getItem_name(),
                getReimbursement_count()+"/"+getReturn_count()+"/"+getCompensation_count(),
                apply_purpose==null?"无":apply_purpose.getValue()+"",
                (getApplyReimAttachments() == null||getApplyReimAttachments().isEmpty())?"无":"有",
                StringUtil.isEmpty(getMemo())?"无":getMemo(),
                StringUtil.isEmpty(getAllMoney())?"无":getAllMoney(),
                "",
                StringUtil.isEmpty(getUseMoney())?"无":getUseMoney()

                };
    }

    /**
     * Builds the object for an item that may not have an id yet. The id key appears only when id
     * is above zero. Example: id 0, product_id 7 and promotion_id 0 give product_id 7 but neither
     * an id nor a promotion_id key.
     */
    public JSONObject toJsonObject() throws JSONException {
        JSONObject job = new JSONObject();
        // A zero or negative id is left out entirely rather than being sent as 0.
        if (getId() > 0) {
            job.put("id", getId());
        }
        job.put("apply_id", getApply_id());
        job.put("apply_detial_id", getApply_detial_id());
        // Goes through the private getter, since this value has no public read access.
        job.put("reimbursement_id", getReimbursement_id());
        job.put("apply_detial", getApply_detial());
        job.put("apply_top_type", getApply_top_type());
        job.put("apply_purpose", getApply_purpose());
        if (getPromotion_id() > 0) {
            job.put("promotion_id", getPromotion_id());
        }
        if (getProduct_id() > 0) {
            job.put("product_id", getProduct_id());
        }
        // org.json drops a key whose value is null, so a null memo or item_name leaves out that
        // key rather than writing a JSON null.
        job.put("memo", getMemo());
        // Putting a double throws JSONException when the value is NaN or infinite; this and
        // final_amount are why the method declares that exception.
        job.put("reimbursement_count", getReimbursement_count());
        job.put("final_amount", getFinal_amount());
        job.put("item_name", getItem_name());
        job.put("return_count", getReturn_count());
        job.put("compensation_count", getCompensation_count());
        job.put("channel", getChannel());
        job.put("cost_budget_id", getCost_budget_id());
        // Built fresh on each call, so calling this method again never doubles the entries.
        JSONArray array = new JSONArray();
        if (getApplyPropertyList() != null) {
            for (ApplyProperty applyProperty : getApplyPropertyList()) {
                JSONObject json = new JSONObject();
                json.put("property_field", applyProperty.getProperty_field());
                json.put("property_value", applyProperty.getProperty_value());
                array.put(json);
            }
        }
        // The properties are sent as a string that holds a JSON array, not as a nested array. A
        // null or empty list gives the string "[]".
        job.put("apply_property_str", array.toString());
        return job;
    }


    /**
     * Writes the same keys and values as toJsonObject, except that no id key is written and
     * apply_detial_id carries this item's own id. Example: id 5 and apply_detial_id 9 send
     * apply_detial_id 5.
     */
    public JSONObject toAwaiJsonObject() throws JSONException {
        JSONObject job = new JSONObject();
        job.put("apply_id", getApply_id());
        // Uses id here, not the apply_detial_id field, which is the one difference in values from
        // the other two builders.
        job.put("apply_detial_id", getId());
        job.put("reimbursement_id", getReimbursement_id());
        job.put("apply_detial", getApply_detial());
        job.put("apply_top_type", getApply_top_type());
        job.put("apply_purpose", getApply_purpose());
        if (getPromotion_id() > 0) {
            job.put("promotion_id", getPromotion_id());
        }
        if (getProduct_id() > 0) {
            job.put("product_id", getProduct_id());
        }
        job.put("memo", getMemo());
        job.put("reimbursement_count", getReimbursement_count());
        job.put("final_amount", getFinal_amount());
        job.put("item_name", getItem_name());
        job.put("return_count", getReturn_count());
        job.put("compensation_count", getCompensation_count());
        job.put("channel", getChannel());
        job.put("cost_budget_id", getCost_budget_id());
        // Built the same way as in toJsonObject, so both builders give the same apply_property_str
        // for the same list.
        JSONArray array = new JSONArray();
        if (getApplyPropertyList() != null) {
            for (ApplyProperty applyProperty : getApplyPropertyList()) {
                JSONObject json = new JSONObject();
                json.put("property_field", applyProperty.getProperty_field());
                json.put("property_value", applyProperty.getProperty_value());
                array.put(json);
            }
        }
        job.put("apply_property_str", array.toString());
        return job;
    }

    /**
     * Matches toJsonObject key for key, except that id is never written, even when it is positive.
     * apply_detial_id comes from the apply_detial_id field, as it does in toJsonObject.
     */
    public JSONObject toAwaiJsonObjectApply() throws JSONException {
        JSONObject job = new JSONObject();
        job.put("apply_id", getApply_id());
        job.put("apply_detial_id", getApply_detial_id());
        job.put("reimbursement_id", getReimbursement_id());
        job.put("apply_detial", getApply_detial());
        job.put("apply_top_type", getApply_top_type());
        job.put("apply_purpose", getApply_purpose());
        if (getPromotion_id() > 0) {
            job.put("promotion_id", getPromotion_id());
        }
        if (getProduct_id() > 0) {
            job.put("product_id", getProduct_id());
        }
        job.put("memo", getMemo());
        job.put("reimbursement_count", getReimbursement_count());
        job.put("final_amount", getFinal_amount());
        job.put("item_name", getItem_name());
        job.put("return_count", getReturn_count());
        job.put("compensation_count", getCompensation_count());
        job.put("channel", getChannel());
        job.put("cost_budget_id", getCost_budget_id());
        JSONArray array = new JSONArray();
        if (getApplyPropertyList() != null) {
            for (ApplyProperty applyProperty : getApplyPropertyList()) {
                JSONObject json = new JSONObject();
                json.put("property_field", applyProperty.getProperty_field());
                json.put("property_value", applyProperty.getProperty_value());
                array.put(json);
            }
        }
        // Serialized the same way as in the other two builders, so all three give an identical
        // apply_property_str for the same property list.
        job.put("apply_property_str", array.toString());
        return job;
    }

}
