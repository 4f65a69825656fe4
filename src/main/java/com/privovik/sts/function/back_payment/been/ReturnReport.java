/*
 * Holds one return report as twenty-five fields. Most are typed Object, and only four have
 * concrete types: receive_point_num, user_point_num and point_type as int, and count_money as
 * double. Each field has exactly one getter and one setter, which store and return the value as
 * given. Because Object fields accept any reference, a caller must check the runtime type before
 * casting, and every Object field is null until set.
 */
package com.privovik.sts.function.back_payment.been;

public class ReturnReport {

    /**
     * Object-typed, so reading it as a number needs a check. For example, ((Number)
     * getWf_state()).intValue() works only when a Number was stored; any other type throws a
     * ClassCastException, and null throws a NullPointerException.
     */
    private Object wf_state;
    private Object point_id;
    private Object confirm_balance;
    private Object receipts_type;
    /**
     * The four concretely typed fields, receive_point_num, user_point_num, point_type and
     * count_money, match AccountBalance's four fields in name and type. An AccountBalance can
     * therefore be filled from a ReturnReport by pairing the matching getters and setters.
     */
    private int receive_point_num;
    private Object bank_id;
    private Object user_id;
    private Object point_name;
    private Object payment_type;
    /**
     * attachments and items are Object as well, so whether they hold a list, an array or something
     * else is decided by whoever calls the setter.
     */
    private Object attachments;
    private int point_type;
    private Object memo;
    private Object items;
    /**
     * count_money is a primitive double, so it reads 0.0 when never set, whereas money,
     * payment_money and margin_money read null.
     */
    private double count_money;
    /**
     * id is Object here, while ReturnReportDetails uses long and ReportMoneyBack uses int, so
     * moving an id between these classes needs an explicit conversion.
     */
    private Object id;
    private int user_point_num;
    private Object receipts_time;
    private Object user_name;
    /**
     * receive_count_money and year_money have double counterparts in ReturnReportDetails. Copying
     * them across needs a cast and unboxing, and a null value cannot go into the primitive field.
     */
    private Object receive_count_money;
    private Object wf_submit;
    private Object receive_type;
    private Object year_money;
    private Object payment_money;
    private Object money;
    private Object margin_money;

    public Object getAttachments() {
        return attachments;
    }

    public void setAttachments(Object attachments) {
        this.attachments = attachments;
    }

    public Object getBank_id() {
        return bank_id;
    }

    public void setBank_id(Object bank_id) {
        this.bank_id = bank_id;
    }

    public Object getConfirm_balance() {
        return confirm_balance;
    }

    public void setConfirm_balance(Object confirm_balance) {
        this.confirm_balance = confirm_balance;
    }

    public double getCount_money() {
        return count_money;
    }

    public void setCount_money(double count_money) {
        this.count_money = count_money;
    }

    public Object getId() {
        return id;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public Object getItems() {
        return items;
    }

    public void setItems(Object items) {
        this.items = items;
    }

    public Object getMargin_money() {
        return margin_money;
    }

    public void setMargin_money(Object margin_money) {
        this.margin_money = margin_money;
    }

    public Object getMemo() {
        return memo;
    }

    public void setMemo(Object memo) {
        this.memo = memo;
    }

    public Object getMoney() {
        return money;
    }

    public void setMoney(Object money) {
        this.money = money;
    }

    public Object getPayment_money() {
        return payment_money;
    }

    public void setPayment_money(Object payment_money) {
        this.payment_money = payment_money;
    }

    public Object getPayment_type() {
        return payment_type;
    }

    public void setPayment_type(Object payment_type) {
        this.payment_type = payment_type;
    }

    public Object getPoint_id() {
        return point_id;
    }

    public void setPoint_id(Object point_id) {
        this.point_id = point_id;
    }

    public Object getPoint_name() {
        return point_name;
    }

    public void setPoint_name(Object point_name) {
        this.point_name = point_name;
    }

    public int getPoint_type() {
        return point_type;
    }

    public void setPoint_type(int point_type) {
        this.point_type = point_type;
    }

    public Object getReceipts_time() {
        return receipts_time;
    }

    public void setReceipts_time(Object receipts_time) {
        this.receipts_time = receipts_time;
    }

    public Object getReceipts_type() {
        return receipts_type;
    }

    public void setReceipts_type(Object receipts_type) {
        this.receipts_type = receipts_type;
    }

    public Object getReceive_count_money() {
        return receive_count_money;
    }

    public void setReceive_count_money(Object receive_count_money) {
        this.receive_count_money = receive_count_money;
    }

    public int getReceive_point_num() {
        return receive_point_num;
    }

    public void setReceive_point_num(int receive_point_num) {
        this.receive_point_num = receive_point_num;
    }

    public Object getReceive_type() {
        return receive_type;
    }

    public void setReceive_type(Object receive_type) {
        this.receive_type = receive_type;
    }

    public Object getUser_id() {
        return user_id;
    }

    public void setUser_id(Object user_id) {
        this.user_id = user_id;
    }

    public Object getUser_name() {
        return user_name;
    }

    public void setUser_name(Object user_name) {
        this.user_name = user_name;
    }

    public int getUser_point_num() {
        return user_point_num;
    }

    public void setUser_point_num(int user_point_num) {
        this.user_point_num = user_point_num;
    }

    public Object getWf_state() {
        return wf_state;
    }

    public void setWf_state(Object wf_state) {
        this.wf_state = wf_state;
    }

    public Object getWf_submit() {
        return wf_submit;
    }

    public void setWf_submit(Object wf_submit) {
        this.wf_submit = wf_submit;
    }

    public Object getYear_money() {
        return year_money;
    }

    public void setYear_money(Object year_money) {
        this.year_money = year_money;
    }
}
