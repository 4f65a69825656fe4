/*
 * Holds one order as a flat set of fields, each with a getter and setter; no method computes,
 * validates or links one field to another. Many fields are typed Object, so callers must check or
 * cast what they read. Several near-duplicate pairs, such as point_id and pointId, are stored
 * separately. Primitive fields read 0 or false and reference fields null until set. Instances can
 * go through Java serialization, and OrderListTheFragmentBeen groups them in a list under one
 * create_date.
 */
package com.privovik.sts.function.order_new.been;

import java.io.Serializable;

/**
 * Serialization works only if every Object field holds null or a Serializable value at that
 * moment; a String or Integer works, but a non-serializable object stored in attachments makes
 * writeObject throw NotSerializableException.
 */
public class OrderListFragmentBeen implements Serializable{

    /**
     * Object-typed fields like this one accept any value, and the getter returns it as stored, so
     * code that expects a date here must test its runtime type before use.
     */
    private Object agreed_repayment_date;//后付款支付日期
    private Object attachments;//附件
    /**
     * Money values in this class are double and start at 0.0; a value set here is kept exactly as
     * the double passed in.
     */
    private double bind_money;//绑定商品的时候需要钱  这个是总和
    private double circulation_money;//总配送费
    private String code;// 订单号
    private Object contract_phone;//开票电话
    private Object contract_user_name;//开票单位名称
    /**
     * This field and the next three share one existing comment but differ in type (Object, int,
     * Object, String) and are stored independently; setting create_by_name does not change
     * createUserName.
     */
    private Object createUserName;//制单人确认人
    private int create_by;//制单人确认人
    private Object create_by_company;//制单人确认人
    private String create_by_name;//制单人确认人
    private String create_date;// 制单时间
    private Object end_date;//制单结束时间
    /**
     * final_amount, final_order_count and final_premiums_count are stored as given; nothing here
     * sums them from other fields.
     */
    private double final_amount;//已出货的总金额（已签收和已完成）
    private double final_order_count;//已出货的总商品个数（已签收和已完成）
    private double final_premiums_count;//已出货的赠品商品个数（已签收和已完成）
    private Object full_path;//路径组成   用于查看详情里面的借赠上传
    /**
     * id is an int that defaults to 0, so an instance whose setId never ran cannot be told apart
     * from one set to 0.
     */
    private int id;// 订单id
    private Object is_check;//全部异常已处理
    private int is_return;//是否继续订货
    private Object library_name;//关联岗位
    private Object memo;//备注
    private int modify_oper;//修改人
    private String modify_time;//写成时间
    private int money_status;//货款支付状态
    /**
     * my_order_count and my_wait_order are int, while the next two my_ fields are Object, so each
     * needs different handling when read.
     */
    private int my_order_count;
    private Object my_order_point_num;
    /**
     * Here my_point_count is Object, but OrderShippingFragmentBeen declares it as int, so moving a
     * value from this class to that one needs a cast and unboxing.
     */
    private Object my_point_count;//我的订货金额
    private Object my_stock_point_num;//我的出货金额
    private int my_wait_order;
    /**
     * order_amount is set independently of final_amount and received_amount; this class keeps no
     * rule linking them.
     */
    private double order_amount;//这个是订单的总金额
    private Object order_contract_address;//开票公司名称
    private Object order_contract_phone;//开票电话
    private Object order_contract_user_name;//开票公司名称
    /**
     * Counts such as order_count are double, so fractional counts are kept and a whole count like
     * 3 comes back as 3.0.
     */
    private double order_count;//订单所有的个数
    private int order_state;//订单状态
    private int order_type;// 订单类型-  这个是判断是否是铺货18 还是正常的53
    /**
     * orgName (Object) and org_name (String) are separate fields with their own accessors;
     * updating one leaves the other as it was.
     */
    private Object orgName;//创单人所在岗位
    private int org_id;//组织id
    private String org_name;// 组织名称

    /**
     * point_address is Object, while point_address_item holds a String; the two are never
     * synchronized.
     */
    private Object point_address;// 门店地址
    private Object point_contact_id;
    /**
     * point_id is int and defaults to 0; pointId is a separate Object field that stays null unless
     * setPointId is called.
     */
    private int point_id;//门店id
    private String point_name;// 门店名称
    private double premiums_count;//增品数量 订单增品总量

    private Object printer;//打印人
    private Object printer_id;//打印人id
    private double received_amount;
    private Object relatedOrderCode;
    private Object related_order_id;//来源订单的id
    /**
     * sale_type, supply_type, money_status and similar int codes are stored as given, with no
     * range checks.
     */
    private int sale_type;//销售类型
    private Object sapOrder;
    private int stock_send_state;//出单状态
    private Object supply_address;//供货单位地址
    private int supply_id;//供货id
    private Object supply_name;//供货单位名称
    private int supply_type;//供货类型

    /**
     * wait_stock_money is Object here but double in OrderShippingFragmentBeen, so the two classes
     * cannot share the value without conversion.
     */
    private Object wait_stock_money;//出货中的金额
    private Object wfProcessRecords;//进度的具体描述
    private Object wf_end_date;//确认时间
    /**
     * wf_state and wf_submit are ints that default to 0 and accept any int through their setters.
     */
    private int wf_state;//进度
    private int wf_submit;//是否提交
    /**
     * isSele starts false, so a new instance counts as not selected until setSele(true) is called.
     */
    private boolean isSele;//是否选择 true选择 false未选择

    private String point_address_item;//门店的地址

    public String getPoint_address_item() {
        return point_address_item;
    }

    public void setPoint_address_item(String point_address_item) {
        this.point_address_item = point_address_item;
    }

    /**
     * The field order_item_type is declared after these accessors; Java allows this, because field
     * order inside a class does not affect access from methods.
     */
    public int getOrder_item_type() {
        return order_item_type;
    }

    public void setOrder_item_type(int order_item_type) {
        this.order_item_type = order_item_type;
    }

    private int order_item_type; //是否包含训销品

    /**
     * Follows the JavaBeans boolean pattern, so bean-based tools see a property named sele rather
     * than isSele.
     */
    public boolean isSele() {
        return isSele;
    }

    /**
     * The parameter is named sele, so the assignment reaches the field isSele without a this
     * prefix.
     */
    public void setSele(boolean sele) {
        isSele = sele;
    }

    /**
     * Object getters like this return the stored reference unchanged, or null if the setter never
     * ran.
     */
    public Object getAgreed_repayment_date() {
        return agreed_repayment_date;
    }

    public void setAgreed_repayment_date(Object agreed_repayment_date) {
        this.agreed_repayment_date = agreed_repayment_date;
    }

    public Object getAttachments() {
        return attachments;
    }

    public void setAttachments(Object attachments) {
        this.attachments = attachments;
    }

    public double getBind_money() {
        return bind_money;
    }

    public void setBind_money(double bind_money) {
        this.bind_money = bind_money;
    }

    public double getCirculation_money() {
        return circulation_money;
    }

    public void setCirculation_money(double circulation_money) {
        this.circulation_money = circulation_money;
    }

    public String getCode() {
        return code;
    }

    /**
     * Accepts any String, including null, with no format check on the order number.
     */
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

    public double getFinal_premiums_count() {
        return final_premiums_count;
    }

    public void setFinal_premiums_count(double final_premiums_count) {
        this.final_premiums_count = final_premiums_count;
    }

    public Object getFull_path() {
        return full_path;
    }

    public void setFull_path(Object full_path) {
        this.full_path = full_path;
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

    public int getIs_return() {
        return is_return;
    }

    public void setIs_return(int is_return) {
        this.is_return = is_return;
    }

    public Object getLibrary_name() {
        return library_name;
    }

    public void setLibrary_name(Object library_name) {
        this.library_name = library_name;
    }

    public Object getMemo() {
        return memo;
    }

    public void setMemo(Object memo) {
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

    public int getMy_order_count() {
        return my_order_count;
    }

    public void setMy_order_count(int my_order_count) {
        this.my_order_count = my_order_count;
    }

    public Object getMy_order_point_num() {
        return my_order_point_num;
    }

    public void setMy_order_point_num(Object my_order_point_num) {
        this.my_order_point_num = my_order_point_num;
    }

    public Object getMy_point_count() {
        return my_point_count;
    }

    public void setMy_point_count(Object my_point_count) {
        this.my_point_count = my_point_count;
    }

    public Object getMy_stock_point_num() {
        return my_stock_point_num;
    }

    public void setMy_stock_point_num(Object my_stock_point_num) {
        this.my_stock_point_num = my_stock_point_num;
    }

    public int getMy_wait_order() {
        return my_wait_order;
    }

    public void setMy_wait_order(int my_wait_order) {
        this.my_wait_order = my_wait_order;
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

    /**
     * Returns the raw int type code; setOrder_type accepts any int, so values other than the codes
     * in the field comment are kept as they are.
     */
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

    /**
     * point is declared after its accessors and is typed Object, so its content is whatever the
     * setter received.
     */
    public Object getPoint() {
        return point;
    }

    public void setPoint(Object point) {
        this.point = point;
    }

    private Object point;//门店信息

    /**
     * pointId and pointName are Object fields kept apart from point_id and point_name; nothing
     * here keeps the pairs equal.
     */
    private Object pointId;
    private Object pointName;
    /**
     * pointType is Object here but int in OrderShippingFragmentBeen.
     */
    private Object pointType;// 门店类型(-21,-22)学校和门店  1代表铺货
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

    public Object getPoint_contact_id() {
        return point_contact_id;
    }

    public void setPoint_contact_id(Object point_contact_id) {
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

    public double getPremiums_count() {
        return premiums_count;
    }

    public void setPremiums_count(double premiums_count) {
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

    public double getReceived_amount() {
        return received_amount;
    }

    public void setReceived_amount(double received_amount) {
        this.received_amount = received_amount;
    }

    /**
     * relatedOrderCode and related_order_id are separate Object fields; setting one does not fill
     * in the other.
     */
    public Object getRelatedOrderCode() {
        return relatedOrderCode;
    }

    public void setRelatedOrderCode(Object relatedOrderCode) {
        this.relatedOrderCode = relatedOrderCode;
    }

    public Object getRelated_order_id() {
        return related_order_id;
    }

    public void setRelated_order_id(Object related_order_id) {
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

    /**
     * supply_name here is Object, while OrderDeliveryListDetails stores supply_name as a String,
     * so reading it as text may need toString or a cast.
     */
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

    public Object getWait_stock_money() {
        return wait_stock_money;
    }

    public void setWait_stock_money(Object wait_stock_money) {
        this.wait_stock_money = wait_stock_money;
    }

    public Object getWfProcessRecords() {
        return wfProcessRecords;
    }

    public void setWfProcessRecords(Object wfProcessRecords) {
        this.wfProcessRecords = wfProcessRecords;
    }

    public Object getWf_end_date() {
        return wf_end_date;
    }

    public void setWf_end_date(Object wf_end_date) {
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


}
