/*
 * A data holder for one attendance row. It carries the on-duty and off-duty punch times,
 * addresses, coordinates and proof photos, a leave period, text states, a duty state and two
 * status bitmasks. ClockListActivity receives lists of these inside BaseModel and hands them to
 * ClockListAdapter. The class only stores and returns values, so every conversion, whether from
 * Object to a number or from text coordinates to doubles, falls to the code that reads it.
 */
package com.privovik.sts.function.clocking_in;

public class ClockInfo {

    /**
     * Like the other Object-typed fields here, its runtime type is whatever the setter received;
     * check it with instanceof before casting, and expect null when it was never set.
     */
    private Object cert_number;
    /**
     * Kept as raw text; this class gives it no meaning or allowed values.
     */
    private String check_login;
    /**
     * A bitmask of CheckworkState codes. For example, 5 means 上班未打卡 plus 迟到. Decode it with
     * CheckworkState.flagNames(mask, true) rather than valueOf, which returns null for combined values.
     * It is held as Object, so convert it to an int first.
     */
    private Object checkwork_state;//	上班状态 0=正常 1=上班未打卡 2 下班未打卡 4  迟到 8  早退 16  上班地点异常 32=下班地点异常 64上班打卡销假 128 下班打卡销假 可多选 位移
    /**
     * The same bitmask encoding as checkwork_state. Decode it with flagNames(mask, false), which reports
     * only the off-duty flags.
     */
    private Object checkwork_state_off;//	下班状态 0=正常 1=上班未打卡 2 下班未打卡 4  迟到 8  早退 16  上班地点异常 32=下班地点异常 64上班打卡销假 128 下班打卡销假 可多选 位移
    /**
     * Held as text, so parse it before doing any arithmetic or numeric comparison, and guard
     * against null or empty text.
     */
    private String day_no;//	有效天数
    private String holiday_end_time;//	销假结束时间
    private String holiday_start_time;//	销假开始时间
    /**
     * Object-typed and never decoded here; nothing in this class maps it to a leave category.
     */
    private Object holiday_type;//	假期类型
    /**
     * Object-typed, unlike the long id in CheckworkLocus, so compare ids with equals rather than
     * ==, and convert before sending one back as a number.
     */
    private Object id;
    private String offduty_address;//	下班打卡位置
    /**
     * Coordinates are strings here, while CheckworkLocus stores doubles. Double.parseDouble throws
     * NullPointerException on null and NumberFormatException on empty or non-numeric text, so
     * check before parsing.
     */
    private String offduty_gpsx;
    private String offduty_gpsy;
    /**
     * Object-typed; the class does not fix whether this is a path, a URL or some other form.
     */
    private Object offduty_prove;//	下班说明照片
    private Object offduty_prove_name;//	下班说明照片原始名称
    private String offduty_time;//	下班打卡时间
    private String onduty_address;//	上班打卡位置
    /**
     * Same text encoding as the off-duty pair, with the same parsing precautions.
     */
    private String onduty_gpsx;
    private String onduty_gpsy;
    private Object onduty_prove;//	上班说明照片
    private Object onduty_prove_name;//	上班说明照片原始名称
    private String onduty_time;//	上班打卡时间
    /**
     * Object-typed like role_id and user_id below; convert explicitly before using it as a number.
     */
    private Object org_id;//	工作部门
    private String on_date;
    /**
     * Plain text states that this class never decodes; they are separate from the checkwork_state
     * masks, which CheckworkState.flagNames reads.
     */
    private String on_state;
    private String off_state;
    private Object role_id;
    private Object user_id;
    private String user_name;
    private String week;
    /**
     * A primitive int, so it reads 0 when never set and cannot be told apart from an explicit 0.
     */
    private int duty_state;

    public int getDuty_state() {
        return duty_state;
    }

    public void setDuty_state(int duty_state) {
        this.duty_state = duty_state;
    }

    public String getOn_date() {
        return on_date;
    }

    public void setOn_date(String on_date) {
        this.on_date = on_date;
    }

    public String getOff_state() {
        return off_state;
    }

    public void setOff_state(String off_state) {
        this.off_state = off_state;
    }

    public String getOn_state() {
        return on_state;
    }

    public void setOn_state(String on_state) {
        this.on_state = on_state;
    }

    public Object getCert_number() {
        return cert_number;
    }

    public void setCert_number(Object cert_number) {
        this.cert_number = cert_number;
    }

    public String getCheck_login() {
        return check_login;
    }

    public void setCheck_login(String check_login) {
        this.check_login = check_login;
    }

    /**
     * Returns the stored reference unchanged, null included, so guard for null before converting
     * it to the int mask.
     */
    public Object getCheckwork_state() {
        return checkwork_state;
    }

    public void setCheckwork_state(Object checkwork_state) {
        this.checkwork_state = checkwork_state;
    }

    /**
     * Returns the stored reference unchanged, null included; convert it the same way as
     * checkwork_state before calling flagNames with false.
     */
    public Object getCheckwork_state_off() {
        return checkwork_state_off;
    }

    public void setCheckwork_state_off(Object checkwork_state_off) {
        this.checkwork_state_off = checkwork_state_off;
    }

    public String getDay_no() {
        return day_no;
    }

    public void setDay_no(String day_no) {
        this.day_no = day_no;
    }

    public String getHoliday_end_time() {
        return holiday_end_time;
    }

    public void setHoliday_end_time(String holiday_end_time) {
        this.holiday_end_time = holiday_end_time;
    }

    public String getHoliday_start_time() {
        return holiday_start_time;
    }

    public void setHoliday_start_time(String holiday_start_time) {
        this.holiday_start_time = holiday_start_time;
    }

    public Object getHoliday_type() {
        return holiday_type;
    }

    public void setHoliday_type(Object holiday_type) {
        this.holiday_type = holiday_type;
    }

    /**
     * Returns the raw Object; see the id field for how to compare it.
     */
    public Object getId() {
        return id;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public String getOffduty_address() {
        return offduty_address;
    }

    public void setOffduty_address(String offduty_address) {
        this.offduty_address = offduty_address;
    }

    public String getOffduty_gpsx() {
        return offduty_gpsx;
    }

    public void setOffduty_gpsx(String offduty_gpsx) {
        this.offduty_gpsx = offduty_gpsx;
    }

    public String getOffduty_gpsy() {
        return offduty_gpsy;
    }

    public void setOffduty_gpsy(String offduty_gpsy) {
        this.offduty_gpsy = offduty_gpsy;
    }

    public Object getOffduty_prove() {
        return offduty_prove;
    }

    public void setOffduty_prove(Object offduty_prove) {
        this.offduty_prove = offduty_prove;
    }

    public Object getOffduty_prove_name() {
        return offduty_prove_name;
    }

    public void setOffduty_prove_name(Object offduty_prove_name) {
        this.offduty_prove_name = offduty_prove_name;
    }

    public String getOffduty_time() {
        return offduty_time;
    }

    public void setOffduty_time(String offduty_time) {
        this.offduty_time = offduty_time;
    }

    public String getOnduty_address() {
        return onduty_address;
    }

    public void setOnduty_address(String onduty_address) {
        this.onduty_address = onduty_address;
    }

    public String getOnduty_gpsx() {
        return onduty_gpsx;
    }

    public void setOnduty_gpsx(String onduty_gpsx) {
        this.onduty_gpsx = onduty_gpsx;
    }

    public String getOnduty_gpsy() {
        return onduty_gpsy;
    }

    public void setOnduty_gpsy(String onduty_gpsy) {
        this.onduty_gpsy = onduty_gpsy;
    }

    public Object getOnduty_prove() {
        return onduty_prove;
    }

    public void setOnduty_prove(Object onduty_prove) {
        this.onduty_prove = onduty_prove;
    }

    public Object getOnduty_prove_name() {
        return onduty_prove_name;
    }

    public void setOnduty_prove_name(Object onduty_prove_name) {
        this.onduty_prove_name = onduty_prove_name;
    }

    public String getOnduty_time() {
        return onduty_time;
    }

    public void setOnduty_time(String onduty_time) {
        this.onduty_time = onduty_time;
    }

    public Object getOrg_id() {
        return org_id;
    }

    public void setOrg_id(Object org_id) {
        this.org_id = org_id;
    }

    public Object getRole_id() {
        return role_id;
    }

    public void setRole_id(Object role_id) {
        this.role_id = role_id;
    }

    /**
     * Returns the raw Object, which can be null; convert it explicitly before any numeric use.
     */
    public Object getUser_id() {
        return user_id;
    }

    public void setUser_id(Object user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }


}
