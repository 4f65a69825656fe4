/*
 * Stand-in for the app's backend: the server's own work of the office jobs (contracts, prices,
 * attendance, OA contract forms). A cost contract gets its partner unit's name, a contract's rule products theirs; contracts,
 * attendance applications, OA contracts and petitions go under review for the submitter's superior
 * (standin.Flow), a changed sent-back one too. The price list's distributor tab asks for the
 * caller's highest role weight. The attendance list filters by clock state, the application
 * records by the month their days meet; the attendance calendar and its day are computed from the
 * stored day records (filled by each clock-in), the sign-ins and the approved applications. The
 * clock-in check and a clock's on-duty or off-duty state (正常, 迟到, 早退) follow from the time of the
 * clock against the work schedule (data). An OA
 * contract's lines get their products' names; a core customer's contract offers the products of
 * the approved dealer contracts, at whose price its lines are supplied; the OA list's header counts
 * the user's forms of the year. A customer contract keeps its dates as dates.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Office {

    private Office() {
    }

    /** add_newContractSale: the partner unit's name (the detail shows unit_name); under review. */
    static void costContract(RecordStore store, RecordStore.Route route, Map<String, String> params, Long user, RecordStore.Result res) {
        if (res.data.size() == 0) return;
        JsonObject c = res.data.get(0).getAsJsonObject();
        JsonObject unit = store.find("collaboration_units", "id", RecordStore.text(c, "unit"));
        if (unit != null) c.add("unit_name", unit.get("unit_name"));
        replace(res, Flow.submit(store, user, "t_new_contract_sale", "cost_contracts", c, "wf_state", 1, 3, 2,
                "费用合同", RecordStore.text(c, "address")));
    }

    /** add_newContractUser / update_newContract: a display, dealer or OEM contract, with its dates, under review. */
    static void customerContract(RecordStore store, RecordStore.Route route, Map<String, String> params, Long user, RecordStore.Result res) {
        if (res.data.size() == 0) return;
        JsonObject c = res.data.get(0).getAsJsonObject();
        // the form sends "<date> 00:00:00" and loads what is stored into its date boxes: the dates are kept
        for (String f : new String[]{"start_time", "end_time"}) c.addProperty(f, day(RecordStore.text(c, f)));
        // each rule's products (picked from the product list) get their names and picture for the rule product detail
        if (c.get("item") instanceof JsonArray) {
            for (JsonElement rule : c.getAsJsonArray("item")) {
                JsonElement items = rule.getAsJsonObject().get("itemItems");
                if (!(items instanceof JsonArray)) continue;
                for (JsonElement e : (JsonArray) items) {
                    JsonObject line = e.getAsJsonObject();
                    JsonObject product = product(store, RecordStore.text(line, "product_id"));
                    if (product != null) {
                        line.add("product_name", product.get("product_name"));
                        if (product.has("product_img")) line.add("product_img", product.get("product_img"));
                    }
                    JsonObject rebate = product(store, RecordStore.text(line, "rebate_product_id"));
                    if (rebate != null) line.add("rebate_product_name", rebate.get("product_name"));
                }
            }
        }
        replace(res, Flow.submit(store, user, "t_new_contract_user", "customer_contracts", c, "wf_state", 1, 3, 2,
                "经销合同", RecordStore.text(c, "point_name")));
    }

    /** A product of the product list the pickers show (get_product_page), else of the product table. */
    private static JsonObject product(RecordStore store, String id) {
        JsonObject p = store.find("stock_products", "id", id);
        return p != null ? p : store.find("products", "id", id);
    }

    /** add_Oa_Sign: a new or changed sent-back petition goes under review for the submitter's superior. */
    static void petition(RecordStore store, RecordStore.Route route, Map<String, String> params, Long user, RecordStore.Result res) {
        if (res.data.size() == 0) return;
        JsonObject p = res.data.get(0).getAsJsonObject();
        replace(res, Flow.submit(store, user, "t_oa_sign", "oa_contracts", p, "wf_state", 1, 3, 2, "签呈", RecordStore.text(p, "title")));
    }

    /** get_role_getmaxpower: the highest weight of the caller's roles (users' authorities). */
    static void maxWeight(RecordStore store, RecordStore.Route route, Map<String, String> params, Long user, RecordStore.Result res) {
        JsonObject me = store.find("users", "id", String.valueOf(user));
        long max = 0;
        if (me != null && me.get("authorities") instanceof JsonArray) {
            for (JsonElement a : me.getAsJsonArray("authorities")) {
                JsonElement role = a.getAsJsonObject().get("role");
                if (role instanceof JsonObject) max = Math.max(max, RecordStore.number(RecordStore.text((JsonObject) role, "weight")));
            }
        }
        res.data.add(max);
        res.total = 1;
    }

    /** sub_leave: an attendance application (new or revised) under review, with its applicant's name. */
    static void leave(RecordStore store, RecordStore.Route route, Map<String, String> params, Long user, RecordStore.Result res) {
        if (res.data.size() == 0) return;
        JsonObject a = res.data.get(0).getAsJsonObject();
        JsonObject me = store.find("users", "id", String.valueOf(user));
        if (me != null) a.add("user_name", me.get("user_name"));
        String name = typeName(store, (int) RecordStore.number(RecordStore.text(a, "holiday_type")));
        String memo = name.replace("申请", "") + RecordStore.text(a, "holiday_count") + "天（" + day(RecordStore.text(a, "start_time"))
                + "至" + day(RecordStore.text(a, "end_time")) + "）";
        replace(res, Flow.submit(store, user, "t_checkwork_holiday", "checkwork_holiday", a, "wf_state", 1, 3, 2, name, memo));
    }

    /** get_checkworkDetial_page_phone: state_type 1 clocked in and out in order, 2 an anomaly, 3 a clock missing. */
    static void clockList(RecordStore store, RecordStore.Route route, Map<String, String> params, Long user, RecordStore.Result res) {
        String wanted = params.getOrDefault("state_type", "");
        if (wanted.isEmpty()) return;
        JsonArray kept = new JsonArray();
        for (JsonElement e : res.data) {
            if (String.valueOf(clockState(e.getAsJsonObject())).equals(wanted)) kept.add(e);
        }
        while (res.data.size() > 0) res.data.remove(0);
        res.data.addAll(kept);
        res.total = kept.size();
    }

    /** get_checkworkHoliday_for_record: the applications whose days (start to end) meet the month sent (year, month). */
    static void monthApplications(RecordStore store, RecordStore.Route route, Map<String, String> params, Long user, RecordStore.Result res) {
        String year = params.getOrDefault("year", ""), month = params.getOrDefault("month", "");
        if (year.isEmpty() || month.isEmpty()) return;
        String wanted = year + "-" + (month.length() == 1 ? "0" + month : month);
        JsonArray kept = new JsonArray();
        for (JsonElement e : res.data) {
            String start = RecordStore.text(e.getAsJsonObject(), "start_time"), end = RecordStore.text(e.getAsJsonObject(), "end_time");
            if (end.isEmpty()) end = start;
            if (start.length() >= 7 && start.substring(0, 7).compareTo(wanted) <= 0 && end.length() >= 7 && end.substring(0, 7).compareTo(wanted) >= 0) kept.add(e);
        }
        while (res.data.size() > 0) res.data.remove(0);
        res.data.addAll(kept);
        res.total = kept.size();
    }

    /** get_checkworkDetial_calendar_phone: the month's marks (4 a clocked day; 0, 1, 9, 10 an approved application's days). */
    static void calendar(RecordStore store, RecordStore.Route route, Map<String, String> params, Long user, RecordStore.Result res) {
        String month = params.getOrDefault("year", "") + "-" + params.getOrDefault("month", "");
        for (JsonObject d : store.records("checkwork_details")) {
            if (!mine(d, user) || !RecordStore.text(d, "on_date").startsWith(month)) continue;
            res.data.add(mark(RecordStore.text(d, "on_date"), 4));
        }
        for (JsonObject a : approved(store, user)) {
            int type = (int) RecordStore.number(RecordStore.text(a, "holiday_type"));
            for (LocalDate d : days(a)) {
                if (d.toString().startsWith(month)) res.data.add(mark(d.toString(), type == 0 || type == 9 || type == 10 ? type : 1));
            }
        }
        res.total = res.data.size();
    }

    /** get_checkworkDetial_calendar_detail_phone: a day's clock record, its sign-ins and the approved applications covering it. */
    static void calendarDay(RecordStore store, RecordStore.Route route, Map<String, String> params, Long user, RecordStore.Result res) {
        String date = params.getOrDefault("year", "") + "-" + params.getOrDefault("month", "") + "-" + params.getOrDefault("day", "");
        JsonObject day = new JsonObject();
        JsonArray details = new JsonArray();
        for (JsonObject d : store.records("checkwork_details")) {
            if (mine(d, user) && RecordStore.text(d, "on_date").equals(date)) details.add(d);
        }
        day.add("checkworkDetial", details.size() == 0 ? JsonNull.INSTANCE : details);
        JsonArray signs = new JsonArray();
        for (JsonObject s : store.records("checkwork_signs")) {
            String type = RecordStore.text(s, "sign_type");
            if (mine(s, user) && RecordStore.text(s, "sign_time").startsWith(date) && !type.equals("1") && !type.equals("2")) signs.add(s);
        }
        day.add("checkworkSign", signs);
        JsonArray holidays = new JsonArray();
        for (JsonObject a : approved(store, user)) {
            if (days(a).contains(LocalDate.parse(date))) holidays.add(a);
        }
        day.add("checkworkHoliday", holidays);
        res.data.add(day);
        res.total = 1;
    }

    /** check_checkwork_sign: the warning of a clock-in after the start of work or a clock-out before its end; none when in time. */
    static void clockCheck(RecordStore store, RecordStore.Route route, Map<String, String> params, Long user, RecordStore.Result res) {
        JsonObject check = new JsonObject();
        String state = dutyState(store, params.getOrDefault("sign_type", ""), RecordStore.now("HH:mm:ss"));
        if (state.equals("迟到")) check.addProperty("check_login", "已过上班时间，是否现在打卡？");
        if (state.equals("早退")) check.addProperty("check_login", "未到下班时间，是否现在打卡？");
        check.addProperty("on_date", "");
        res.data.add(check);
        res.total = 1;
    }

    /** sub_checkwork_sign: the day record's on-duty (sign_type 1) or off-duty (2) state from the time of the clock. */
    static void clocked(RecordStore store, RecordStore.Route route, Map<String, String> params, Long user, RecordStore.Result res) {
        String type = params.getOrDefault("sign_type", "");
        if (res.data.size() == 0 || !type.equals("1") && !type.equals("2")) return;
        JsonObject d = res.data.get(0).getAsJsonObject();
        String half = type.equals("1") ? "on" : "off", time = RecordStore.text(d, half + "duty_time");
        d.addProperty(half + "_state", dutyState(store, type, time.substring(Math.max(0, time.length() - 8))));
        replace(res, store.put(route.collection, d));
    }

    /** 迟到 for a clock-in (sign_type 1) after the start of work, 早退 for a clock-out (2) before its end, else 正常; the hours are data (work_schedules). */
    private static String dutyState(RecordStore store, String type, String time) {
        for (JsonObject hours : store.records("work_schedules")) {
            if (type.equals("1") && time.compareTo(RecordStore.text(hours, "onduty_time")) > 0) return "迟到";
            if (type.equals("2") && time.compareTo(RecordStore.text(hours, "offduty_time")) < 0) return "早退";
        }
        return "正常";
    }

    /** add_Oa_Contract: the lines get their products' names; the contract goes under review. */
    static void oaContract(RecordStore store, RecordStore.Route route, Map<String, String> params, Long user, RecordStore.Result res) {
        if (res.data.size() == 0) return;
        JsonObject c = res.data.get(0).getAsJsonObject();
        JsonElement items = c.get("oaContractItems");
        if (items != null && items.isJsonPrimitive()) items = RecordStore.value(items.getAsString());
        if (items instanceof JsonArray) {
            for (JsonElement e : (JsonArray) items) {
                JsonObject line = e.getAsJsonObject();
                JsonObject product = store.find("products", "id", RecordStore.text(line, "product_id"));
                if (product != null && RecordStore.text(line, "product_name").isEmpty()) line.add("product_name", product.get("product_name"));
            }
            c.add("oaContractItems", items);
        }
        String type = RecordStore.text(c, "order_type");
        // a core customer's line is sent with its contract price alone: its supply price is the
        // dealer's (distributor) approved contract price of the product
        if (type.equals("10") && items instanceof JsonArray) {
            for (JsonElement e : (JsonArray) items) {
                JsonObject line = e.getAsJsonObject();
                for (JsonObject[] dealer : dealerLines(store)) {
                    if (line.has("edit_price") || !RecordStore.text(dealer[0], "point_id").equals(RecordStore.text(c, "distributor"))
                            || !RecordStore.text(dealer[1], "product_id").equals(RecordStore.text(line, "product_id"))) continue;
                    line.add("edit_price", line.get("price"));
                    line.add("price", dealer[1].get("price"));
                }
            }
        }
        String name = type.equals("8") ? "老酒铺合同" : type.equals("9") ? "系列酒合同" : type.equals("10") ? "核心客户合同" : "销售合同";
        replace(res, Flow.submit(store, user, "t_oa_contract", "oa_contracts", c, "wf_state", 1, 3, 2, name, RecordStore.text(c, "point_name")));
    }

    /**
     * get_oa_contract_page: every row carries the counters of the list's header, of the user's forms
     * of the year asked (time) not voided: finished (approved or rejected) and under review.
     */
    static void oaCounted(RecordStore store, RecordStore.Route route, Map<String, String> params, Long user, RecordStore.Result res) {
        long finished = 0, reviewing = 0;
        for (JsonObject c : store.records("oa_contracts")) {
            if (!RecordStore.text(c, "create_id").equals(String.valueOf(user)) || RecordStore.text(c, "enable").equals("0")
                    || !RecordStore.text(c, "create_time").startsWith(params.getOrDefault("time", ""))) continue;
            String state = RecordStore.text(c, "wf_state");
            if (state.equals("3") || state.equals("4")) finished++;
            if (state.equals("1")) reviewing++;
        }
        for (JsonElement e : res.data) {
            e.getAsJsonObject().addProperty("off_wf_state_count", finished);
            e.getAsJsonObject().addProperty("wait_wf_state_count", reviewing);
        }
    }

    /** get_oa_contract_product_by_point: the products of the approved dealer contracts, with their dealer and contract price. */
    static void dealerProducts(RecordStore store, RecordStore.Route route, Map<String, String> params, Long user, RecordStore.Result res) {
        for (JsonObject[] dealer : dealerLines(store)) {
            JsonObject p = new JsonObject();
            p.add("point_id", dealer[0].get("point_id"));
            p.add("point_name", dealer[0].get("point_name"));
            p.add("product_id", dealer[1].get("product_id"));
            p.add("product_name", dealer[1].get("product_name"));
            p.add("sale_price", dealer[1].get("price"));
            res.data.add(p);
        }
        res.total = res.data.size();
    }

    /** The lines of the approved dealer contracts, each as {contract, line}. */
    private static List<JsonObject[]> dealerLines(RecordStore store) {
        List<JsonObject[]> lines = new ArrayList<>();
        for (JsonObject c : store.records("oa_contracts")) {
            if (!RecordStore.text(c, "order_type").equals("1") || !RecordStore.text(c, "wf_state").equals("3")
                    || !(c.get("oaContractItems") instanceof JsonArray)) continue;
            for (JsonElement e : c.getAsJsonArray("oaContractItems")) lines.add(new JsonObject[]{c, e.getAsJsonObject()});
        }
        return lines;
    }

    private static void replace(RecordStore.Result res, JsonObject saved) {
        while (res.data.size() > 0) res.data.remove(0);
        res.data.add(saved);
    }

    private static boolean mine(JsonObject r, Long user) {
        return RecordStore.text(r, "user_id").equals(String.valueOf(user));
    }

    /** 1 in order, 3 a clock missing, 2 late, early or out of place. */
    private static int clockState(JsonObject d) {
        String on = RecordStore.text(d, "on_state"), off = RecordStore.text(d, "off_state");
        if (on.contains("未打卡") || off.contains("未打卡")) return 3;
        return on.equals("正常") && off.equals("正常") ? 1 : 2;
    }

    private static JsonObject mark(String date, int type) {
        JsonObject m = new JsonObject();
        m.addProperty("time", date);
        m.addProperty("type", type);
        return m;
    }

    private static List<JsonObject> approved(RecordStore store, Long user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : store.records("checkwork_holiday")) {
            if (mine(a, user) && RecordStore.text(a, "wf_state").equals("3")) out.add(a);
        }
        return out;
    }

    /** The days an application covers, from its start to its end date. */
    private static List<LocalDate> days(JsonObject a) {
        List<LocalDate> out = new ArrayList<>();
        try {
            LocalDate end = LocalDate.parse(day(RecordStore.text(a, "end_time")));
            for (LocalDate d = LocalDate.parse(day(RecordStore.text(a, "start_time"))); !d.isAfter(end); d = d.plusDays(1)) out.add(d);
        } catch (RuntimeException e) {
            // no dates, no days
        }
        return out;
    }

    /** The day (yyyy-MM-dd) of a time. */
    static String day(String time) {
        return time.length() >= 10 ? time.substring(0, 10) : time;
    }

    /** The application's name as the lists show it; a leave takes its kind from the dictionary (holiday_type). */
    private static String typeName(RecordStore store, int type) {
        if (type == 0) return "调休申请";
        if (type == 9) return "出差申请";
        if (type == 10) return "加班申请";
        for (JsonObject d : store.records("dictionary")) {
            if (RecordStore.text(d, "cate_name").equals("holiday_type") && RecordStore.number(RecordStore.text(d, "code")) == type) {
                return RecordStore.text(d, "value") + "申请";
            }
        }
        return "请假申请";
    }
}
