/*
 * Holds one order record and its item lines as plain fields with getters and setters and no logic
 * of their own: each setter stores its argument as given and each getter returns the stored value
 * or reference. OrderShowActivity receives lists of these from RetrofitService.getOrderPage. It
 * reads id, wf_state, order_type, related_order_id and the first item's counts to filter rows and
 * to choose which screen a tap opens. This class and the nested ItemsBean both implement
 * Serializable, so an order and its item list can be serialized as one object graph.
 */
package com.privovik.sts.function.order.show;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure, and
 * adding, removing or retyping a field makes earlier serialized forms incompatible. Fields start
 * at Java defaults until set: 0 for the int fields, 0.0 for the double fields and null for the
 * Object, String and list fields.
 */
public class OrderModel implements Serializable {

    /**
     * Fields typed Object accept any value, so a reader has to check the runtime type before
     * casting; none of them is read in the list screen's logic.
     */
    private Object agreed_repayment_date;
    /**
     * bind_money and circulation_money are ints and hold whole numbers only, unlike order_amount
     * and final_amount, which are doubles.
     */
    private int bind_money;
    private int circulation_money;
    private String code;
    private Object contract_phone;
    private Object contract_user_name;
    /**
     * createUserName and create_by_name are separate fields with separate accessors, and setting
     * one leaves the other unchanged.
     */
    private Object createUserName;
    /**
     * create_by and modify_oper are plain int values with no link to any user object here.
     */
    private int create_by;
    private Object create_by_company;
    private String create_by_name;
    /**
     * create_date, modify_time and wf_end_date are kept as Strings with no parsing or format
     * check, while end_date and agreed_repayment_date are typed Object.
     */
    private String create_date;
    private Object end_date;
    /**
     * The final_ values sit beside their unprefixed counterparts (order_amount, order_count,
     * premiums_count) with no code keeping the two sets in step; the counts differ in type, with
     * final_order_count a double and final_premiums_count an int.
     */
    private double final_amount;
    private double final_order_count;
    private int final_premiums_count;
    /**
     * The list screen uses id as the "id" result extra in selection mode, as the "orderId" extra
     * for the edit screens, and as both id arguments to the approval detail screen; an unset id
     * reads as 0.
     */
    private int id;
    private Object is_check;
    private Object is_return;
    private String memo;
    private int modify_oper;
    private String modify_time;
    private int money_status;
    private double order_amount;
    private Object order_contract_address;
    private Object order_contract_phone;
    private Object order_contract_user_name;
    /**
     * order_count is a double and so can hold fractional quantities, while premiums_count is an
     * int.
     */
    private double order_count;
    /**
     * The list screen acts on order_type 1 and 4 only when wf_state is 2; any other type gives no
     * navigation there.
     */
    private int order_state;
    /**
     * order_type is compared as a raw int by callers; nothing here maps it to OrderType.
     */
    private int order_type;
    /**
     * orgName (Object) and org_name (String) are distinct fields, so a value set through one
     * accessor does not appear through the other.
     */
    private Object orgName;
    private int org_id;
    private String org_name;
    private Object point;
    /**
     * pointId, pointName and pointType are distinct from point_id and point_name, which differ in
     * type as well; writing to one does not update the other.
     */
    private Object pointId;
    private Object pointName;
    private Object pointType;
    private Object point_address;
    private int point_contact_id;
    private int point_id;
    private String point_name;
    private int premiums_count;
    private Object printer;
    private Object printer_id;
    /**
     * relatedOrderCode (String) and related_order_id (int) are stored separately with nothing
     * tying them together.
     */
    private String relatedOrderCode;
    /**
     * In the list screen, related_order_id above 0 opens the return screen with type 1 and 0 or
     * below with type 2; in return mode only orders with 0 or below are kept.
     */
    private int related_order_id;
    private int sale_type;
    private Object sapOrder;
    private int stock_send_state;
    private Object supply_address;
    private int supply_id;
    private Object supply_name;
    private int supply_type;
    private Object wfProcessRecords;
    private String wf_end_date;
    /**
     * wf_state 2 is the one value the list screen treats specially: it opens an edit screen, and
     * every other value opens the approval detail view.
     */
    private int wf_state;
    /**
     * wf_submit is an int held separately from wf_state, with no derivation between them here.
     */
    private int wf_submit;
    /**
     * items stays null until setItems is called; the return-mode filter in the list screen reads
     * items.get(0), so it depends on a non-empty list being present.
     */
    private ArrayList<ItemsBean> items;

    public Object getAgreed_repayment_date() {
        return agreed_repayment_date;
    }

    public void setAgreed_repayment_date(Object agreed_repayment_date) {
        this.agreed_repayment_date = agreed_repayment_date;
    }

    public int getBind_money() {
        return bind_money;
    }

    public void setBind_money(int bind_money) {
        this.bind_money = bind_money;
    }

    public int getCirculation_money() {
        return circulation_money;
    }

    public void setCirculation_money(int circulation_money) {
        this.circulation_money = circulation_money;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Object getContract_phone() {
        return contract_phone;
    }

    public void setContract_phone(Object contract_phone) {
        this.contract_phone = contract_phone;
    }

    public Object getContract_user_name() {
        return contract_user_name;
    }

    public void setContract_user_name(Object contract_user_name) {
        this.contract_user_name = contract_user_name;
    }

    public Object getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(Object createUserName) {
        this.createUserName = createUserName;
    }

    public int getCreate_by() {
        return create_by;
    }

    public void setCreate_by(int create_by) {
        this.create_by = create_by;
    }

    public Object getCreate_by_company() {
        return create_by_company;
    }

    public void setCreate_by_company(Object create_by_company) {
        this.create_by_company = create_by_company;
    }

    public String getCreate_by_name() {
        return create_by_name;
    }

    public void setCreate_by_name(String create_by_name) {
        this.create_by_name = create_by_name;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public Object getEnd_date() {
        return end_date;
    }

    public void setEnd_date(Object end_date) {
        this.end_date = end_date;
    }

    public double getFinal_amount() {
        return final_amount;
    }

    public void setFinal_amount(double final_amount) {
        this.final_amount = final_amount;
    }

    public double getFinal_order_count() {
        return final_order_count;
    }

    public void setFinal_order_count(double final_order_count) {
        this.final_order_count = final_order_count;
    }

    public int getFinal_premiums_count() {
        return final_premiums_count;
    }

    public void setFinal_premiums_count(int final_premiums_count) {
        this.final_premiums_count = final_premiums_count;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Object getIs_check() {
        return is_check;
    }

    public void setIs_check(Object is_check) {
        this.is_check = is_check;
    }

    public Object getIs_return() {
        return is_return;
    }

    public void setIs_return(Object is_return) {
        this.is_return = is_return;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public int getModify_oper() {
        return modify_oper;
    }

    public void setModify_oper(int modify_oper) {
        this.modify_oper = modify_oper;
    }

    public String getModify_time() {
        return modify_time;
    }

    public void setModify_time(String modify_time) {
        this.modify_time = modify_time;
    }

    public int getMoney_status() {
        return money_status;
    }

    public void setMoney_status(int money_status) {
        this.money_status = money_status;
    }

    public double getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(double order_amount) {
        this.order_amount = order_amount;
    }

    public Object getOrder_contract_address() {
        return order_contract_address;
    }

    public void setOrder_contract_address(Object order_contract_address) {
        this.order_contract_address = order_contract_address;
    }

    public Object getOrder_contract_phone() {
        return order_contract_phone;
    }

    public void setOrder_contract_phone(Object order_contract_phone) {
        this.order_contract_phone = order_contract_phone;
    }

    public Object getOrder_contract_user_name() {
        return order_contract_user_name;
    }

    public void setOrder_contract_user_name(Object order_contract_user_name) {
        this.order_contract_user_name = order_contract_user_name;
    }

    public double getOrder_count() {
        return order_count;
    }

    public void setOrder_count(double order_count) {
        this.order_count = order_count;
    }

    public int getOrder_state() {
        return order_state;
    }

    public void setOrder_state(int order_state) {
        this.order_state = order_state;
    }

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public Object getOrgName() {
        return orgName;
    }

    public void setOrgName(Object orgName) {
        this.orgName = orgName;
    }

    public int getOrg_id() {
        return org_id;
    }

    public void setOrg_id(int org_id) {
        this.org_id = org_id;
    }

    public String getOrg_name() {
        return org_name;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }

    public Object getPoint() {
        return point;
    }

    public void setPoint(Object point) {
        this.point = point;
    }

    public Object getPointId() {
        return pointId;
    }

    public void setPointId(Object pointId) {
        this.pointId = pointId;
    }

    public Object getPointName() {
        return pointName;
    }

    public void setPointName(Object pointName) {
        this.pointName = pointName;
    }

    public Object getPointType() {
        return pointType;
    }

    public void setPointType(Object pointType) {
        this.pointType = pointType;
    }

    public Object getPoint_address() {
        return point_address;
    }

    public void setPoint_address(Object point_address) {
        this.point_address = point_address;
    }

    public int getPoint_contact_id() {
        return point_contact_id;
    }

    public void setPoint_contact_id(int point_contact_id) {
        this.point_contact_id = point_contact_id;
    }

    public int getPoint_id() {
        return point_id;
    }

    public void setPoint_id(int point_id) {
        this.point_id = point_id;
    }

    public String getPoint_name() {
        return point_name;
    }

    public void setPoint_name(String point_name) {
        this.point_name = point_name;
    }

    public int getPremiums_count() {
        return premiums_count;
    }

    public void setPremiums_count(int premiums_count) {
        this.premiums_count = premiums_count;
    }

    public Object getPrinter() {
        return printer;
    }

    public void setPrinter(Object printer) {
        this.printer = printer;
    }

    public Object getPrinter_id() {
        return printer_id;
    }

    public void setPrinter_id(Object printer_id) {
        this.printer_id = printer_id;
    }

    public String getRelatedOrderCode() {
        return relatedOrderCode;
    }

    public void setRelatedOrderCode(String relatedOrderCode) {
        this.relatedOrderCode = relatedOrderCode;
    }

    public int getRelated_order_id() {
        return related_order_id;
    }

    public void setRelated_order_id(int related_order_id) {
        this.related_order_id = related_order_id;
    }

    public int getSale_type() {
        return sale_type;
    }

    public void setSale_type(int sale_type) {
        this.sale_type = sale_type;
    }

    public Object getSapOrder() {
        return sapOrder;
    }

    public void setSapOrder(Object sapOrder) {
        this.sapOrder = sapOrder;
    }

    public int getStock_send_state() {
        return stock_send_state;
    }

    public void setStock_send_state(int stock_send_state) {
        this.stock_send_state = stock_send_state;
    }

    public Object getSupply_address() {
        return supply_address;
    }

    public void setSupply_address(Object supply_address) {
        this.supply_address = supply_address;
    }

    public int getSupply_id() {
        return supply_id;
    }

    public void setSupply_id(int supply_id) {
        this.supply_id = supply_id;
    }

    public Object getSupply_name() {
        return supply_name;
    }

    public void setSupply_name(Object supply_name) {
        this.supply_name = supply_name;
    }

    public int getSupply_type() {
        return supply_type;
    }

    public void setSupply_type(int supply_type) {
        this.supply_type = supply_type;
    }

    public Object getWfProcessRecords() {
        return wfProcessRecords;
    }

    public void setWfProcessRecords(Object wfProcessRecords) {
        this.wfProcessRecords = wfProcessRecords;
    }

    public String getWf_end_date() {
        return wf_end_date;
    }

    public void setWf_end_date(String wf_end_date) {
        this.wf_end_date = wf_end_date;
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
     * Returns the stored list itself, so adding or removing items through the result changes this
     * order.
     */
    public ArrayList<ItemsBean> getItems() {
        return items;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to that list show
     * through getItems.
     */
    public void setItems(ArrayList<ItemsBean> items) {
        this.items = items;
    }

    /**
     * One item line of an order. Static, so it holds no reference to an enclosing OrderModel;
     * order_id is the only field naming an order. It is Serializable so that the items list can be
     * serialized with its order.
     */
    public static class ItemsBean implements Serializable {
        /**
         * _id and id are two separate int fields: get_id and set_id touch only _id, while getId
         * and setId touch only id.
         */
        private int _id;
        private Object activities;
        private Object activity_ids;
        private Object already_num;
        private Object createUserName;
        private String create_date;
        private int create_user;
        /**
         * final_gift_count is an int but final_product_count is a double, whereas the matching
         * gift_count and product_count are both ints.
         */
        private int final_gift_count;
        private double final_product_count;
        private int gift_count;
        /**
         * have_float is a plain int flag with no behaviour attached here.
         */
        private int have_float;
        private int id;
        private Object image_url;
        /**
         * is_product is an int rather than a boolean, so any value, not only 0 or 1, can be
         * stored.
         */
        private int is_product;
        private String memo;
        private int order_id;
        private Object productAlcoholLimit;
        private Object productName;
        private Object productUnit;
        private Object productVolume;
        private Object product_catena;
        private Object product_code;
        /**
         * product_count and promotion_count feed the return-mode filter, which keeps an order only
         * when both counts on its first item are 0 or more; for example, product_count 3 with
         * promotion_count -1 drops the order.
         */
        private int product_count;
        private int product_id;
        private Object product_nickname;
        /**
         * product_price is a binary double, so sums gather rounding error; for example, 0.1 + 0.2
         * gives 0.30000000000000004, and totals should be rounded before they are compared or
         * shown.
         */
        private double product_price;
        private int promotion_count;
        private Object promotion_id;
        private Object promotions;
        /**
         * The field keeps the spelling supplyNama, and its accessors follow it as getSupplyNama
         * and setSupplyNama.
         */
        private Object supplyNama;
        /**
         * supply_id and supply_type repeat order-level names, but they are stored per item with no
         * copying from or to the owning order.
         */
        private int supply_id;
        private int supply_type;

        public int get_id() {
            return _id;
        }

        public void set_id(int _id) {
            this._id = _id;
        }

        public Object getActivities() {
            return activities;
        }

        public void setActivities(Object activities) {
            this.activities = activities;
        }

        public Object getActivity_ids() {
            return activity_ids;
        }

        public void setActivity_ids(Object activity_ids) {
            this.activity_ids = activity_ids;
        }

        public Object getAlready_num() {
            return already_num;
        }

        public void setAlready_num(Object already_num) {
            this.already_num = already_num;
        }

        public Object getCreateUserName() {
            return createUserName;
        }

        public void setCreateUserName(Object createUserName) {
            this.createUserName = createUserName;
        }

        public String getCreate_date() {
            return create_date;
        }

        public void setCreate_date(String create_date) {
            this.create_date = create_date;
        }

        public int getCreate_user() {
            return create_user;
        }

        public void setCreate_user(int create_user) {
            this.create_user = create_user;
        }

        public int getFinal_gift_count() {
            return final_gift_count;
        }

        public void setFinal_gift_count(int final_gift_count) {
            this.final_gift_count = final_gift_count;
        }

        public double getFinal_product_count() {
            return final_product_count;
        }

        public void setFinal_product_count(double final_product_count) {
            this.final_product_count = final_product_count;
        }

        public int getGift_count() {
            return gift_count;
        }

        public void setGift_count(int gift_count) {
            this.gift_count = gift_count;
        }

        public int getHave_float() {
            return have_float;
        }

        public void setHave_float(int have_float) {
            this.have_float = have_float;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Object getImage_url() {
            return image_url;
        }

        public void setImage_url(Object image_url) {
            this.image_url = image_url;
        }

        public int getIs_product() {
            return is_product;
        }

        public void setIs_product(int is_product) {
            this.is_product = is_product;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public Object getProductAlcoholLimit() {
            return productAlcoholLimit;
        }

        public void setProductAlcoholLimit(Object productAlcoholLimit) {
            this.productAlcoholLimit = productAlcoholLimit;
        }

        public Object getProductName() {
            return productName;
        }

        public void setProductName(Object productName) {
            this.productName = productName;
        }

        public Object getProductUnit() {
            return productUnit;
        }

        public void setProductUnit(Object productUnit) {
            this.productUnit = productUnit;
        }

        public Object getProductVolume() {
            return productVolume;
        }

        public void setProductVolume(Object productVolume) {
            this.productVolume = productVolume;
        }

        public Object getProduct_catena() {
            return product_catena;
        }

        public void setProduct_catena(Object product_catena) {
            this.product_catena = product_catena;
        }

        public Object getProduct_code() {
            return product_code;
        }

        public void setProduct_code(Object product_code) {
            this.product_code = product_code;
        }

        public int getProduct_count() {
            return product_count;
        }

        public void setProduct_count(int product_count) {
            this.product_count = product_count;
        }

        public int getProduct_id() {
            return product_id;
        }

        public void setProduct_id(int product_id) {
            this.product_id = product_id;
        }

        public Object getProduct_nickname() {
            return product_nickname;
        }

        public void setProduct_nickname(Object product_nickname) {
            this.product_nickname = product_nickname;
        }

        public double getProduct_price() {
            return product_price;
        }

        public void setProduct_price(double product_price) {
            this.product_price = product_price;
        }

        public int getPromotion_count() {
            return promotion_count;
        }

        public void setPromotion_count(int promotion_count) {
            this.promotion_count = promotion_count;
        }

        public Object getPromotion_id() {
            return promotion_id;
        }

        public void setPromotion_id(Object promotion_id) {
            this.promotion_id = promotion_id;
        }

        public Object getPromotions() {
            return promotions;
        }

        public void setPromotions(Object promotions) {
            this.promotions = promotions;
        }

        public Object getSupplyNama() {
            return supplyNama;
        }

        public void setSupplyNama(Object supplyNama) {
            this.supplyNama = supplyNama;
        }

        public int getSupply_id() {
            return supply_id;
        }

        public void setSupply_id(int supply_id) {
            this.supply_id = supply_id;
        }

        public int getSupply_type() {
            return supply_type;
        }

        /**
         * Setting an item's supply_type leaves the supply_type of its order unchanged, and the
         * same holds for supply_id.
         */
        public void setSupply_type(int supply_type) {
            this.supply_type = supply_type;
        }
    }
}
