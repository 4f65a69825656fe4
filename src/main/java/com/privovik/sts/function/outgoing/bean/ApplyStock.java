/*
 * Holds a stock application as plain data. An ApplyStock carries header values (ids, names,
 * amounts and int state fields) and owns a list of ApplyDetialList lines. Values go in and out
 * only through getters and setters, which store and return references as given, with no checks or
 * conversion. Each detail line keeps three lists of scanned CodeAndStateData entries (box, bottle
 * and QR) and can render itself with toJSON into a JSONObject whose send_num is derived from those
 * lists. Set a line's codes and unit_conversion before calling toJSON, because it reads them at
 * call time and caches nothing.
 */
package com.privovik.sts.function.outgoing.bean;

import com.privovik.sts.function.scan_out_stock.bean.CodeAndStateData;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Top-level record; every accessor maps one-to-one onto a field of the same name. Since it
 * implements Serializable, every field value it holds must also be serializable when an instance
 * is written out, and that includes whatever is stored in the Object-typed fields.
 */
public class ApplyStock implements Serializable {
    /**
     * Primitive numeric fields start at 0 and String or Object fields at null until a setter runs.
     * A value that was never set therefore looks the same as a real 0, or as an explicit null.
     */
    private long activity_id;
    private String activity_name;
    private int activity_type;
    private double already_amount;
    /**
     * Fields typed Object accept any value, and this class never casts or inspects them, so their
     * shape is decided entirely by whoever sets them.
     */
    private Object applyAttachments;
    /**
     * Detail lines of this application. The field stays null until setApplyDetialList is called,
     * so callers must check for null before iterating.
     */
    private ArrayList<ApplyDetialList> applyDetialList;
    private int apply_activity_type;
    private double apply_amount;
    private String apply_code;
    private Object apply_detial_str;
    private String apply_title;
    private int apply_type;
    private long be_apply_org;
    private String be_apply_org_name;
    private long be_org_id;
    private String be_org_name;
    private String bear_org_name;
    private String bear_point_name;
    private int channel;
    private String channel_name;
    private int collaboration_unit;
    private String collaboration_unit_name;
    private Object contract_phone;
    private String contract_user_name;
    private Object cost_budget_id;
    private String create_time;
    private long id;
    private int in_org_id;
    private int is_allocation;
    private Object is_be_org;
    private int is_reimbursement;
    private long library_id;
    private String library_name;
    private String memo;
    private long org_id;
    private String org_name;
    private String point_address;
    private long point_id;
    private String point_name;
    private Object printer;
    private Object reimbursemented;
    private int role_id;
    private String role_name;
    private Object sap_code;
    private Object sap_pay_ment;
    private int stock_send_state;
    private int stock_state;
    private Object trigger_role;
    private long user_id;
    private String user_name;
    private Object wfProcessRecords;
    private int wf_state;
    private int wf_submit;

    public long getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(long activity_id) {
        this.activity_id = activity_id;
    }

    public String getActivity_name() {
        return activity_name;
    }

    public void setActivity_name(String activity_name) {
        this.activity_name = activity_name;
    }

    public int getActivity_type() {
        return activity_type;
    }

    public void setActivity_type(int activity_type) {
        this.activity_type = activity_type;
    }

    public double getAlready_amount() {
        return already_amount;
    }

    public void setAlready_amount(double already_amount) {
        this.already_amount = already_amount;
    }

    public Object getApplyAttachments() {
        return applyAttachments;
    }

    public void setApplyAttachments(Object applyAttachments) {
        this.applyAttachments = applyAttachments;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding or removing lines through the
     * result changes this ApplyStock directly.
     */
    public ArrayList<ApplyDetialList> getApplyDetialList() {
        return applyDetialList;
    }

    /**
     * Keeps the caller's list reference; later changes the caller makes to that list show up here
     * too.
     */
    public void setApplyDetialList(ArrayList<ApplyDetialList> applyDetialList) {
        this.applyDetialList = applyDetialList;
    }

    public int getApply_activity_type() {
        return apply_activity_type;
    }

    public void setApply_activity_type(int apply_activity_type) {
        this.apply_activity_type = apply_activity_type;
    }

    public double getApply_amount() {
        return apply_amount;
    }

    public void setApply_amount(double apply_amount) {
        this.apply_amount = apply_amount;
    }

    public String getApply_code() {
        return apply_code;
    }

    public void setApply_code(String apply_code) {
        this.apply_code = apply_code;
    }

    public Object getApply_detial_str() {
        return apply_detial_str;
    }

    public void setApply_detial_str(Object apply_detial_str) {
        this.apply_detial_str = apply_detial_str;
    }

    public String getApply_title() {
        return apply_title;
    }

    public void setApply_title(String apply_title) {
        this.apply_title = apply_title;
    }

    public int getApply_type() {
        return apply_type;
    }

    public void setApply_type(int apply_type) {
        this.apply_type = apply_type;
    }

    public long getBe_apply_org() {
        return be_apply_org;
    }

    public void setBe_apply_org(long be_apply_org) {
        this.be_apply_org = be_apply_org;
    }

    public String getBe_apply_org_name() {
        return be_apply_org_name;
    }

    public void setBe_apply_org_name(String be_apply_org_name) {
        this.be_apply_org_name = be_apply_org_name;
    }

    public long getBe_org_id() {
        return be_org_id;
    }

    public void setBe_org_id(long be_org_id) {
        this.be_org_id = be_org_id;
    }

    public String getBe_org_name() {
        return be_org_name;
    }

    public void setBe_org_name(String be_org_name) {
        this.be_org_name = be_org_name;
    }

    public String getBear_org_name() {
        return bear_org_name;
    }

    public void setBear_org_name(String bear_org_name) {
        this.bear_org_name = bear_org_name;
    }

    public String getBear_point_name() {
        return bear_point_name;
    }

    public void setBear_point_name(String bear_point_name) {
        this.bear_point_name = bear_point_name;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public String getChannel_name() {
        return channel_name;
    }

    public void setChannel_name(String channel_name) {
        this.channel_name = channel_name;
    }

    public int getCollaboration_unit() {
        return collaboration_unit;
    }

    public void setCollaboration_unit(int collaboration_unit) {
        this.collaboration_unit = collaboration_unit;
    }

    public String getCollaboration_unit_name() {
        return collaboration_unit_name;
    }

    public void setCollaboration_unit_name(String collaboration_unit_name) {
        this.collaboration_unit_name = collaboration_unit_name;
    }

    public Object getContract_phone() {
        return contract_phone;
    }

    public void setContract_phone(Object contract_phone) {
        this.contract_phone = contract_phone;
    }

    public String getContract_user_name() {
        return contract_user_name;
    }

    public void setContract_user_name(String contract_user_name) {
        this.contract_user_name = contract_user_name;
    }

    public Object getCost_budget_id() {
        return cost_budget_id;
    }

    public void setCost_budget_id(Object cost_budget_id) {
        this.cost_budget_id = cost_budget_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getIn_org_id() {
        return in_org_id;
    }

    public void setIn_org_id(int in_org_id) {
        this.in_org_id = in_org_id;
    }

    public int getIs_allocation() {
        return is_allocation;
    }

    public void setIs_allocation(int is_allocation) {
        this.is_allocation = is_allocation;
    }

    public Object getIs_be_org() {
        return is_be_org;
    }

    public void setIs_be_org(Object is_be_org) {
        this.is_be_org = is_be_org;
    }

    public int getIs_reimbursement() {
        return is_reimbursement;
    }

    public void setIs_reimbursement(int is_reimbursement) {
        this.is_reimbursement = is_reimbursement;
    }

    public long getLibrary_id() {
        return library_id;
    }

    public void setLibrary_id(long library_id) {
        this.library_id = library_id;
    }

    public String getLibrary_name() {
        return library_name;
    }

    public void setLibrary_name(String library_name) {
        this.library_name = library_name;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public long getOrg_id() {
        return org_id;
    }

    public void setOrg_id(long org_id) {
        this.org_id = org_id;
    }

    public String getOrg_name() {
        return org_name;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }

    public String getPoint_address() {
        return point_address;
    }

    public void setPoint_address(String point_address) {
        this.point_address = point_address;
    }

    public long getPoint_id() {
        return point_id;
    }

    public void setPoint_id(long point_id) {
        this.point_id = point_id;
    }

    public String getPoint_name() {
        return point_name;
    }

    public void setPoint_name(String point_name) {
        this.point_name = point_name;
    }

    public Object getPrinter() {
        return printer;
    }

    public void setPrinter(Object printer) {
        this.printer = printer;
    }

    public Object getReimbursemented() {
        return reimbursemented;
    }

    public void setReimbursemented(Object reimbursemented) {
        this.reimbursemented = reimbursemented;
    }

    public int getRole_id() {
        return role_id;
    }

    public void setRole_id(int role_id) {
        this.role_id = role_id;
    }

    public String getRole_name() {
        return role_name;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public Object getSap_code() {
        return sap_code;
    }

    public void setSap_code(Object sap_code) {
        this.sap_code = sap_code;
    }

    public Object getSap_pay_ment() {
        return sap_pay_ment;
    }

    public void setSap_pay_ment(Object sap_pay_ment) {
        this.sap_pay_ment = sap_pay_ment;
    }

    public int getStock_send_state() {
        return stock_send_state;
    }

    public void setStock_send_state(int stock_send_state) {
        this.stock_send_state = stock_send_state;
    }

    public int getStock_state() {
        return stock_state;
    }

    public void setStock_state(int stock_state) {
        this.stock_state = stock_state;
    }

    public Object getTrigger_role() {
        return trigger_role;
    }

    public void setTrigger_role(Object trigger_role) {
        this.trigger_role = trigger_role;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public Object getWfProcessRecords() {
        return wfProcessRecords;
    }

    public void setWfProcessRecords(Object wfProcessRecords) {
        this.wfProcessRecords = wfProcessRecords;
    }

    public int getWf_state() {
        return wf_state;
    }

    public void setWf_state(int wf_state) {
        this.wf_state = wf_state;
    }

    public int getWf_submit() {
        return wf_submit;
    }

    public void setWf_submit(int wf_submit) {
        this.wf_submit = wf_submit;
    }

    /**
     * A non-static inner class, so every detail line holds a hidden reference to an enclosing
     * ApplyStock and must be created through an outer instance. Serializing a line also serializes
     * that enclosing ApplyStock, together with all of its other lines.
     */
    public class ApplyDetialList implements Serializable{
        private long activity_item_id;
        private int alcohol_limit;
        private double already_num;
        private Object applyItemAttachments;
        private Object applyPropertyList;
        private double apply_amount;
        private double apply_count;
        private int apply_detial;
        private long apply_id;
        private long apply_purpose;
        private int apply_top_type;
        private long bear_org_id;
        private String bear_org_name;
        private long bear_point_id;
        private String bear_point_name;
        /**
         * The box, bottle and QR code lists each add to send_num in a different way in toJSON: a
         * box counts unit_conversion units, a bottle counts one, and a QR entry counts its own
         * getBaseNumb().
         */
        private ArrayList<CodeAndStateData> bottle_codes;
        private ArrayList<CodeAndStateData> box_codes;
        private double budget_money;
        private int channel;
        private long cost_budget_id;
        private double final_count;
        private long id;
        private Object in_activity;
        private Object in_stock_code;
        /**
         * Selection flag with Java's default of false. Its accessors follow the boolean naming
         * form isChecked/setChecked instead of the underscore style used by the other fields.
         */
        private boolean isChecked;
        private String item_name;
        private String memo;
        private int point_code;
        private String point_name;
        private double price;
        private Object productUnit;
        private long product_code;
        private long product_id;
        private String product_name;
        private Object promotionUnit;
        private long promotion_code;
        private long promotion_id;
        private String promotion_name;
        private ArrayList<CodeAndStateData> qr_codes;
        private Object sale_source;
        private long stock_id;
        private String stock_name;
        private long stock_num;
        private int unit;
        /**
         * Multiplier applied to each box code in toJSON. While it is left at its default of 0, box
         * codes add nothing to send_num, even though their codes are still sent.
         */
        private double unit_conversion;
        private double volume;
        /**
         * Sent by toJSON under the key "werks", not under its own name.
         */
        private String weeks;

        /**
         * Returns the live list, which may be null. toJSON checks for null and for emptiness
         * before it uses it.
         */
        public ArrayList<CodeAndStateData> getQr_codes() {
            return qr_codes;
        }

        public void setQr_codes(ArrayList<CodeAndStateData> qr_codes) {
            this.qr_codes = qr_codes;
        }

        public String getWeeks() {
            return weeks;
        }

        public void setWeeks(String weeks) {
            this.weeks = weeks;
        }

        public long getStock_num() {
            return stock_num;
        }

        public void setStock_num(long stock_num) {
            this.stock_num = stock_num;
        }

        public String getStock_name() {
            return stock_name;
        }

        public void setStock_name(String stock_name) {
            this.stock_name = stock_name;
        }

        public long getStock_id() {
            return stock_id;
        }

        public void setStock_id(long stock_id) {
            this.stock_id = stock_id;
        }

        public ArrayList<CodeAndStateData> getBottle_codes() {
            return bottle_codes;
        }

        public void setBottle_codes(ArrayList<CodeAndStateData> bottle_codes) {
            this.bottle_codes = bottle_codes;
        }

        public ArrayList<CodeAndStateData> getBox_codes() {
            return box_codes;
        }

        public void setBox_codes(ArrayList<CodeAndStateData> box_codes) {
            this.box_codes = box_codes;
        }

        public double getUnit_conversion() {
            return unit_conversion;
        }

        public void setUnit_conversion(double unit_conversion) {
            this.unit_conversion = unit_conversion;
        }

        public double getFinal_count() {
            return final_count;
        }

        public void setFinal_count(double final_count) {
            this.final_count = final_count;
        }

        /**
         * Plain read of the selection flag. Nothing else in this class reads it, and toJSON does
         * not include it.
         */
        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public long getActivity_item_id() {
            return activity_item_id;
        }

        public void setActivity_item_id(long activity_item_id) {
            this.activity_item_id = activity_item_id;
        }

        public int getAlcohol_limit() {
            return alcohol_limit;
        }

        public void setAlcohol_limit(int alcohol_limit) {
            this.alcohol_limit = alcohol_limit;
        }

        public double getAlready_num() {
            return already_num;
        }

        public void setAlready_num(double already_num) {
            this.already_num = already_num;
        }

        public Object getApplyItemAttachments() {
            return applyItemAttachments;
        }

        public void setApplyItemAttachments(Object applyItemAttachments) {
            this.applyItemAttachments = applyItemAttachments;
        }

        public Object getApplyPropertyList() {
            return applyPropertyList;
        }

        public void setApplyPropertyList(Object applyPropertyList) {
            this.applyPropertyList = applyPropertyList;
        }

        public double getApply_amount() {
            return apply_amount;
        }

        public void setApply_amount(double apply_amount) {
            this.apply_amount = apply_amount;
        }

        public double getApply_count() {
            return apply_count;
        }

        public void setApply_count(double apply_count) {
            this.apply_count = apply_count;
        }

        public int getApply_detial() {
            return apply_detial;
        }

        public void setApply_detial(int apply_detial) {
            this.apply_detial = apply_detial;
        }

        public long getApply_id() {
            return apply_id;
        }

        public void setApply_id(long apply_id) {
            this.apply_id = apply_id;
        }

        public long getApply_purpose() {
            return apply_purpose;
        }

        public void setApply_purpose(long apply_purpose) {
            this.apply_purpose = apply_purpose;
        }

        public int getApply_top_type() {
            return apply_top_type;
        }

        public void setApply_top_type(int apply_top_type) {
            this.apply_top_type = apply_top_type;
        }

        public long getBear_org_id() {
            return bear_org_id;
        }

        public void setBear_org_id(long bear_org_id) {
            this.bear_org_id = bear_org_id;
        }

        public String getBear_org_name() {
            return bear_org_name;
        }

        public void setBear_org_name(String bear_org_name) {
            this.bear_org_name = bear_org_name;
        }

        public long getBear_point_id() {
            return bear_point_id;
        }

        public void setBear_point_id(long bear_point_id) {
            this.bear_point_id = bear_point_id;
        }

        public String getBear_point_name() {
            return bear_point_name;
        }

        public void setBear_point_name(String bear_point_name) {
            this.bear_point_name = bear_point_name;
        }

        public double getBudget_money() {
            return budget_money;
        }

        public void setBudget_money(double budget_money) {
            this.budget_money = budget_money;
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

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public Object getIn_activity() {
            return in_activity;
        }

        public void setIn_activity(Object in_activity) {
            this.in_activity = in_activity;
        }

        public Object getIn_stock_code() {
            return in_stock_code;
        }

        public void setIn_stock_code(Object in_stock_code) {
            this.in_stock_code = in_stock_code;
        }

        public String getItem_name() {
            return item_name;
        }

        public void setItem_name(String item_name) {
            this.item_name = item_name;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public int getPoint_code() {
            return point_code;
        }

        public void setPoint_code(int point_code) {
            this.point_code = point_code;
        }

        public String getPoint_name() {
            return point_name;
        }

        public void setPoint_name(String point_name) {
            this.point_name = point_name;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public Object getProductUnit() {
            return productUnit;
        }

        public void setProductUnit(Object productUnit) {
            this.productUnit = productUnit;
        }

        public long getProduct_code() {
            return product_code;
        }

        public void setProduct_code(long product_code) {
            this.product_code = product_code;
        }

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

        public Object getPromotionUnit() {
            return promotionUnit;
        }

        public void setPromotionUnit(Object promotionUnit) {
            this.promotionUnit = promotionUnit;
        }

        public long getPromotion_code() {
            return promotion_code;
        }

        public void setPromotion_code(long promotion_code) {
            this.promotion_code = promotion_code;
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

        public Object getSale_source() {
            return sale_source;
        }

        public void setSale_source(Object sale_source) {
            this.sale_source = sale_source;
        }

        public int getUnit() {
            return unit;
        }

        public void setUnit(int unit) {
            this.unit = unit;
        }

        public double getVolume() {
            return volume;
        }

        public void setVolume(double volume) {
            this.volume = volume;
        }
        /**
         * Builds the outgoing JSON for this line from its current state and returns a new object
         * on every call. If any put fails, the stack trace is printed and the partly filled object
         * is returned, so every key after the failing one is missing. org.json throws from put for
         * a non-finite double, such as a NaN price.
         */
        public JSONObject toJSON(){
            JSONObject obj = new JSONObject();
            try {
                // The warehouse keys come straight from stock_id and stock_name. A line whose name
                // was never set gets null there, and org.json's put then leaves that key out
                // instead of writing a null.
                obj.put("warehouse_num",stock_id);
                obj.put("warehouse_name",stock_name);
                obj.put("price",getPrice());
                // Chooses between the product and promotion ids based on product_id. Example:
                // product_id 0 and promotion_id 42 send product_id 42 with is_product 0.
                // product_id 7 sends 7 with is_product 1, whatever the promotion id is. A negative
                // product_id counts as not a product.
                obj.put("product_id",getProduct_id()>0?getProduct_id():getPromotion_id());
                obj.put("apply_item_id",getId());
                // Uses the same product_id > 0 test as the line above, so is_product always agrees
                // with which id was sent.
                obj.put("is_product",getProduct_id()>0?1:0);
                obj.put("werks",getWeeks());
                // Running total of units being sent, built up from all three code lists. It stays
                // 0 when every list is null or empty.
                double num = 0;
                // Null and empty lists both skip the key entirely, so the receiver gets no
                // box_codes key rather than an empty array. Each box adds unit_conversion.
                // Example: 3 box codes with unit_conversion 6 add 18.
                if (getBox_codes()!=null&&getBox_codes().size()!=0){
                    obj.put("box_codes",getCodes(getBox_codes()));
                    num+=box_codes.size()*unit_conversion;
                }
                // Each bottle code counts as exactly one unit. Continuing the example above, 2
                // bottle codes bring the total from 18 to 20.
                if (getBottle_codes()!=null&&getBottle_codes().size()!=0){
                    obj.put("bottle_codes",getCodes(getBottle_codes()));
                    num+=bottle_codes.size();
                }
                // Each QR entry adds its own getBaseNumb() instead of a fixed amount, so QR codes
                // with different base numbers count differently. Example: entries with base
                // numbers 6 and 1 add 7, which brings the running total to 27.
                if (getQr_codes()!=null&&getQr_codes().size()!=0){
                    for (CodeAndStateData codeAndStateData:getQr_codes()){
                        num+=codeAndStateData.getBaseNumb();
                    }
                    obj.put("qr_codes",getCodes(getQr_codes()));
                }
                // Written after all three lists have been counted, so it reflects every code
                // present at the time of the call. It is stored as a double, for example 27.0.
                obj.put("send_num",num);
            } catch (JSONException e) {
                // The exception goes no further than this catch. Callers cannot tell a partial
                // object from a complete one, except by checking whether expected keys are
                // present.
                e.printStackTrace();
            }
            return obj;
        }
        /**
         * Collects getCode() from each entry into a new JSONArray, in list order and keeping
         * duplicates. An empty list gives an empty array. A null list throws NullPointerException
         * from the for-each loop, which is why toJSON checks for null before calling this.
         */
        public JSONArray getCodes (ArrayList<CodeAndStateData> mData){
            JSONArray array = new JSONArray();
            for (CodeAndStateData data:mData){
                array.put(data.getCode());
            }
            return array;
        }
    }
}
