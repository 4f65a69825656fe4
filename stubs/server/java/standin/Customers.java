/*
 * Stand-in for the app's backend: the server's own work of the customer, payment and sales-order
 * requests. A new customer goes under review (t_point) and the customer
 * list's first row carries the user's counts (allMyPoint: the customers he maintains, newMyPoint:
 * those created this month); a share request goes under review (t_point_share) and, approved,
 * shares the customer with the requester (is_share, share_point_id, as the list reads them). A
 * customer-base report counts the user's customers that ordered (valid, with the days since their
 * latest order) and those that never did (invalid), per customer type, from the stored orders. A
 * customer's balance and its monthly statements add up its opening balance (data), its approved
 * payments and, taken off, the deliveries of its orders; its amount not yet shipped is that its
 * orders wait for, as the order screen shows it. The customers' escrow stock is what the outlets'
 * escrow stores hold (escrow_point_stock, kept by escrow orders and their dispatch). A payment gets its customer's name and type and
 * goes under review (t_receipts_report, state
 * receipts_type as its list reads it: 1 待确认, 3 已确认); the month's list's first row carries the
 * count still waiting (need_receipt); the payment summary adds up the user's stored receipts of the
 * period sent, per customer type and per customer (the year's target per customer, year_money, is
 * stored data: receipt_targets). A sales order gets the names of its customer, source, creator and
 * products, its lines' final counts and what is still to ship, and goes under review (t_order);
 * the order list's counts, the order amounts per customer type and customer of the month, and the
 * amounts waiting for shipment are computed from the stored orders; what a dealer may still take of a
 * product is what its approved contracts' totals leave after the orders placed on them. An order waits for shipment
 * while its stock_send_state is 1 (未发货) or 2 (部分发货), as the order lists show them.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

final class Customers {

    private Customers() {
    }

    // ---- customers

    /** sub_point: a new or resubmitted customer goes under review for the maintainer's superior. */
    static void pointSaved(RecordStore store, RecordStore.Route route, Map<String, String> params, Long user, RecordStore.Result res) {
        if (res.data.size() == 0) return;
        JsonObject p = res.data.get(0).getAsJsonObject();
        if (RecordStore.text(p, "point_code").isEmpty()) p.addProperty("point_code", String.format("KH%05d", p.get("id").getAsLong()));
        res.data.set(0, Flow.submit(store, user, "t_point", route.collection, p, "wf_state", 1, 3, 2,
                "客户", RecordStore.text(p, "point_name")));
    }

    /** get_point_list: the first row carries the user's customer counts, as the list's header reads them. */
    static void pointCounts(RecordStore store, RecordStore.Route route, Map<String, String> params, Long user, RecordStore.Result res) {
        if (res.data.size() == 0) return;
        String month = RecordStore.now("yyyy-MM");
        int all = 0, fresh = 0;
        for (JsonObject p : store.records("points")) {
            if (!RecordStore.text(p, "maintain_user").equals(String.valueOf(user))) continue;
            all++;
            if (RecordStore.text(p, "create_time").startsWith(month)) fresh++;
        }
        JsonObject first = res.data.get(0).getAsJsonObject();
        first.addProperty("allMyPoint", all);
        first.addProperty("newMyPoint", fresh);
    }

    /**
     * get_point_fororder: the customer picker of the payment, order and application forms (share_way
     * 3) lists the user's own approved customers and those shared with him; the contract pickers all.
     */
    static void pickable(RecordStore store, RecordStore.Route route, Map<String, String> params, Long user, RecordStore.Result res) {
        if (!"3".equals(params.get("share_way"))) return;
        String me = String.valueOf(user), keyword = params.getOrDefault("keyword", "");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject p : store.records("points")) {
            if (!RecordStore.text(p, "maintain_user").equals(me) && !RecordStore.text(p, "is_share").equals(me)) continue;
            if (!RecordStore.text(p, "wf_state").equals("3")) continue;
            if (!keyword.isEmpty() && !RecordStore.text(p, "point_name").contains(keyword) && !RecordStore.text(p, "address_item").contains(keyword)) continue;
            hits.add(p);
        }
        hits.sort(Comparator.comparingLong((JsonObject p) -> RecordStore.number(RecordStore.text(p, "id"))).reversed());
        while (res.data.size() > 0) res.data.remove(0);
        page(hits, params, res);
    }

    /** add_pointShare: a share request (isSubmitWf 1) goes under review with its customer's name. */
    static void shareSaved(RecordStore store, RecordStore.Route route, Map<String, String> params, Long user, RecordStore.Result res) {
        if (res.data.size() == 0) return;
        JsonObject share = res.data.get(0).getAsJsonObject();
        JsonObject point = store.find("points", "id", RecordStore.text(share, "point_id"));
        if (point != null) share.add("point_name", point.get("point_name"));
        if (RecordStore.number(RecordStore.text(share, "isSubmitWf")) != 1) {
            res.data.set(0, store.put(route.collection, share));
            return;
        }
        res.data.set(0, Flow.submit(store, user, "t_point_share", route.collection, share, "wf_state", 1, 3, 2,
                "客户共享", RecordStore.text(share, "point_name")));
    }

    /** get_point_id: the customer a share request asks for (data [point_id]). */
    static void shareTarget(RecordStore store, RecordStore.Route route, Map<String, String> params, Long user, RecordStore.Result res) {
        JsonObject share = store.find("point_shares", "id", params.getOrDefault("id", ""));
        if (share == null) {
            res.error = "数据不存在";
            return;
        }
        res.data.add(RecordStore.number(RecordStore.text(share, "point_id")));
        res.total = 1;
    }

    /** exec_workflow_success of a share request: once approved, the customer is shared with the requester. */
    static void shareDecided(RecordStore store, RecordStore.Route route, Map<String, String> params, Long user, RecordStore.Result res) {
        String result = params.getOrDefault("result", "");
        if (!"t_point_share".equals(params.get("flowName")) || !(result.equals("1") || result.equals("3"))) return;
        JsonObject share = store.find("point_shares", "id", params.getOrDefault("itemId", ""));
        JsonObject point = share == null ? null : store.find("points", "id", RecordStore.text(share, "point_id"));
        if (point == null) return;
        point.addProperty("is_share", RecordStore.number(RecordStore.text(share, "create_user")));
        point.addProperty("share_point_id", share.get("id").getAsLong());
        store.put("points", point);
    }

    // ---- customer-base report

    /**
     * get_point_by_true / get_point_by_false: the user's customers that ordered (valid) or never
     * ordered (invalid), one row per customer type with its count (point_count) and, on each row,
     * the user's valid, invalid and all customers; one row of type 0 when he has none of the kind.
     */
    static void validReport(RecordStore store, RecordStore.Route route, Map<String, String> params, Long user, RecordStore.Result res) {
        report(store, user, true, res);
    }

    static void invalidReport(RecordStore store, RecordStore.Route route, Map<String, String> params, Long user, RecordStore.Result res) {
        report(store, user, false, res);
    }

    private static void report(RecordStore store, Long user, boolean valid, RecordStore.Result res) {
        Map<String, String> last = lastOrders(store);
        TreeMap<Long, Integer> perType = new TreeMap<>();
        int all = 0, ordered = 0;
        for (JsonObject p : store.records("points")) {
            if (!RecordStore.text(p, "maintain_user").equals(String.valueOf(user))) continue;
            all++;
            boolean hasOrder = last.containsKey(RecordStore.text(p, "id"));
            if (hasOrder) ordered++;
            if (hasOrder == valid) perType.merge(RecordStore.number(RecordStore.text(p, "point_type")), 1, Integer::sum);
        }
        if (perType.isEmpty()) perType.put(0L, 0);
        for (Map.Entry<Long, Integer> e : perType.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("point_type", e.getKey());
            row.addProperty("point_count", e.getValue());
            row.addProperty("true_point_num", ordered);
            row.addProperty("false_point_num", all - ordered);
            row.addProperty("user_point_num", all);
            res.data.add(row);
        }
        res.total = res.data.size();
    }

    /**
     * get_point_by_TrueItem_page / get_point_by_FalseItem_page: the user's valid or invalid
     * customers of one type, with the days since their latest order (day_num; none: never ordered).
     */
    static void validCustomers(RecordStore store, RecordStore.Route route, Map<String, String> params, Long user, RecordStore.Result res) {
        reportCustomers(store, params, user, true, res);
    }

    static void invalidCustomers(RecordStore store, RecordStore.Route route, Map<String, String> params, Long user, RecordStore.Result res) {
        reportCustomers(store, params, user, false, res);
    }

    private static void reportCustomers(RecordStore store, Map<String, String> params, Long user, boolean valid, RecordStore.Result res) {
        Map<String, String> last = lastOrders(store);
        long type = RecordStore.number(params.get("point_type"));
        java.time.LocalDate today = java.time.LocalDate.parse(RecordStore.now("yyyy-MM-dd"));
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject p : store.records("points")) {
            String id = RecordStore.text(p, "id");
            if (!RecordStore.text(p, "maintain_user").equals(String.valueOf(user)) || RecordStore.number(RecordStore.text(p, "point_type")) != type
                    || last.containsKey(id) != valid) continue;
            JsonObject row = new JsonObject();
            row.addProperty("id", RecordStore.number(id));
            row.addProperty("point_type", type);
            row.add("point_name", p.get("point_name"));
            if (last.containsKey(id)) {
                row.addProperty("day_num", java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.parse(last.get(id).substring(0, 10)), today));
            }
            hits.add(row);
        }
        page(hits, params, res);
    }

    /** The date of each customer's latest order (sales, not rejected), by customer id. */
    private static Map<String, String> lastOrders(RecordStore store) {
        Map<String, String> last = new TreeMap<>();
        for (JsonObject o : store.records("orders")) {
            String date = RecordStore.text(o, "create_date");
            if (date.length() < 10 || RecordStore.number(RecordStore.text(o, "is_return")) == 1 || RecordStore.number(RecordStore.text(o, "wf_state")) == 4) continue;
            last.merge(RecordStore.text(o, "point_id"), date, (a, b) -> a.compareTo(b) >= 0 ? a : b);
        }
        return last;
    }

    // ---- balances and statements

    /**
     * get_receiptsReport_point_money: the balances of the user's customers summed per customer type
     * (count_money: what its customers hold on account; one that has received more than it paid
     * holds nothing and owes, which its own row shows, so a type's balance is never negative and
     * the type keeps its slice of the ring), with his customers (user_point_num) and those with an
     * account (receive_point_num); one row of type 0 when none.
     */
    static void balanceTypes(RecordStore store, RecordStore.Route route, Map<String, String> params, Long user, RecordStore.Result res) {
        TreeMap<Long, Double> perType = new TreeMap<>();
        List<JsonObject> accounts = myAccounts(store, user);
        for (JsonObject b : accounts) perType.merge(pointType(store, b), Math.max(0, RecordStore.decimal(b, "count_money")), Double::sum);
        int mine = myPoints(store, user), owing = accounts.size();
        if (perType.isEmpty()) perType.put(0L, 0.0);
        for (Map.Entry<Long, Double> e : perType.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("point_type", e.getKey());
            row.addProperty("count_money", e.getValue());
            row.addProperty("user_point_num", mine);
            row.addProperty("receive_point_num", owing);
            res.data.add(row);
        }
        res.total = res.data.size();
    }

    /** get_receiptsReport_point_money_item: the balances of the user's customers of one type, the largest first. */
    static void balancePoints(RecordStore store, RecordStore.Route route, Map<String, String> params, Long user, RecordStore.Result res) {
        long type = RecordStore.number(params.get("point_type"));
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject b : myAccounts(store, user)) if (pointType(store, b) == type) hits.add(b);
        hits.sort(Comparator.comparingDouble((JsonObject b) -> RecordStore.decimal(b, "count_money")).reversed());
        page(hits, params, res);
    }

    /**
     * The user's customers with an account (an opening balance, an approved payment, a delivery or
     * an order waiting for shipment), each with its balance (count_money: the opening balance and
     * its statement lines), its approved payments (payment_money), its deposit (margin_money, data
     * of the opening balance), what its orders still wait to ship (not_stock_money, as the order
     * screen adds it up) and what it can still order (point_money: the balance less that).
     */
    private static List<JsonObject> myAccounts(RecordStore store, Long user) {
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject p : store.records("points")) {
            if (!RecordStore.text(p, "maintain_user").equals(String.valueOf(user))) continue;
            String id = RecordStore.text(p, "id");
            JsonObject opening = store.find("opening_balances", "point_id", id);
            List<JsonObject> lines = statementLines(store, id);
            double balance = opening == null ? 0 : RecordStore.decimal(opening, "money"), paid = 0, unshipped = 0;
            for (JsonObject l : lines) {
                balance += signed(l);
                if (RecordStore.number(l, "type") != 9) paid += RecordStore.decimal(l, "money");
            }
            boolean ordered = false;
            for (JsonObject o : store.records("orders")) {
                if (!RecordStore.text(o, "point_id").equals(id) || !waiting(o) || RecordStore.number(o, "is_return") == 1) continue;
                unshipped += RecordStore.decimal(o, "wait_stock_money");
                ordered = true;
            }
            if (opening == null && lines.isEmpty() && !ordered) continue;
            JsonObject row = new JsonObject();
            row.addProperty("id", RecordStore.number(id));
            row.addProperty("point_id", RecordStore.number(id));
            row.add("point_name", p.get("point_name"));
            row.addProperty("point_type", RecordStore.number(p, "point_type"));
            row.addProperty("count_money", cents(balance));
            row.addProperty("margin_money", opening == null ? 0.0 : RecordStore.decimal(opening, "margin_money"));
            row.addProperty("payment_money", cents(paid));
            row.addProperty("not_stock_money", cents(unshipped));
            row.addProperty("point_money", cents(balance - unshipped));
            hits.add(row);
        }
        return hits;
    }

    /** get_point_account_balance: the customer's statement of this month. */
    static void currentStatement(RecordStore store, RecordStore.Route route, Map<String, String> params, Long user, RecordStore.Result res) {
        res.data.add(statement(store, params.getOrDefault("point_id", ""), RecordStore.now("yyyy-MM")));
        res.total = 1;
    }

    /** get_accounts_receivable_detail: the customer's statement of the month asked (year, month). */
    static void monthStatement(RecordStore store, RecordStore.Route route, Map<String, String> params, Long user, RecordStore.Result res) {
        String month = String.format("%s-%02d", params.getOrDefault("year", ""), RecordStore.number(params.get("month")));
        res.data.add(statement(store, params.getOrDefault("point_id", ""), month));
        res.total = 1;
    }

    /** get_all_accounts_receivable_detail: the customer's statements of the months that have lines, the latest first. */
    static void statements(RecordStore store, RecordStore.Route route, Map<String, String> params, Long user, RecordStore.Result res) {
        String point = params.getOrDefault("point_id", "");
        TreeSet<String> months = new TreeSet<>(Comparator.reverseOrder());
        for (JsonObject l : statementLines(store, point)) if (RecordStore.text(l, "time").length() >= 7) months.add(RecordStore.text(l, "time").substring(0, 7));
        for (String month : months) res.data.add(statement(store, point, month));
        res.total = res.data.size();
    }

    /**
     * A customer's statement of a month (yyyy-MM): the balance at its start (the opening balance and
     * the lines before it), the month's lines and their sum (happen), the balance at its end, the
     * deposit (bond) and whether the customer confirmed it (sign, data: statements; 0 none).
     */
    private static JsonObject statement(RecordStore store, String point, String month) {
        JsonObject opening = store.find("opening_balances", "point_id", point);
        double start = opening == null ? 0 : RecordStore.decimal(opening, "money"), happen = 0;
        JsonArray lines = new JsonArray();
        for (JsonObject l : statementLines(store, point)) {
            if (RecordStore.text(l, "time").startsWith(month)) {
                happen += signed(l);
                lines.add(l);
            } else if (RecordStore.text(l, "time").compareTo(month) < 0) {
                start += signed(l);
            }
        }
        JsonObject s = new JsonObject();
        s.addProperty("point_id", RecordStore.number(point));
        s.addProperty("year", month.substring(0, 4));
        s.addProperty("month", month.substring(5));
        s.addProperty("start_balance", cents(start));
        s.addProperty("happen", cents(happen));
        s.addProperty("end_balance", cents(start + happen));
        s.addProperty("bond", opening == null ? 0.0 : RecordStore.decimal(opening, "margin_money"));
        s.addProperty("sign", 0);
        for (JsonObject c : store.records("statements")) {
            if (RecordStore.text(c, "point_id").equals(point) && (RecordStore.text(c, "year") + "-" + RecordStore.text(c, "month")).equals(month)) s.add("sign", c.get("sign"));
        }
        s.add("balanceList", lines);
        return s;
    }

    /**
     * A customer's statement lines by date: its approved payments (type: the payment's, with the
     * payment entry it opens) and the deliveries of its orders (type 9, taken off the balance).
     */
    private static List<JsonObject> statementLines(RecordStore store, String point) {
        List<JsonObject> lines = new ArrayList<>();
        for (JsonObject r : store.records("receipts")) {
            if (!RecordStore.text(r, "point_id").equals(point) || RecordStore.number(r, "receipts_type") != 3) continue;
            JsonObject pay = store.find("statement_payments", "receipts_report_id", RecordStore.text(r, "id"));
            long detail = pay == null ? RecordStore.number(r, "id") : RecordStore.number(pay, "detail_id");
            long type = pay == null ? RecordStore.number(r, "payment_type") : RecordStore.number(pay, "type");
            lines.add(line(RecordStore.decimal(r, "money"), RecordStore.text(r, "receipts_time"), detail, type));
        }
        for (JsonObject d : store.records("stock_sends")) {
            JsonObject order = store.find("orders", "id", RecordStore.text(d, "order_id"));
            if (!RecordStore.text(order == null ? d : order, "point_id").equals(point)) continue;
            lines.add(line(RecordStore.decimal(d, "stock_money"), RecordStore.text(d, "create_time"), RecordStore.number(d, "id"), 9));
        }
        lines.sort(Comparator.comparing((JsonObject l) -> RecordStore.text(l, "time")));
        return lines;
    }

    private static JsonObject line(double money, String time, long detail, long type) {
        JsonObject l = new JsonObject();
        l.addProperty("money", money);
        l.addProperty("time", time.length() > 10 ? time.substring(0, 10) : time);
        l.addProperty("detail_id", detail);
        l.addProperty("type", type);
        l.addProperty("processId", 0);
        return l;
    }

    /** A statement line as it moves the balance: a delivery (type 9) takes its amount off. */
    private static double signed(JsonObject line) {
        return (RecordStore.number(line, "type") == 9 ? -1 : 1) * RecordStore.decimal(line, "money");
    }

    private static double cents(double money) {
        return Math.round(money * 100) / 100.0;
    }

    // ---- escrow stock

    /**
     * get_stock_page: the escrow (consignment) stock of the user's customers (user, else the signed-in
     * user: the customers he maintains) as the outlets' escrow stores hold it (escrow_point_stock, the
     * store an escrow order offers and its dispatch takes from): one row per store and product still
     * held, by customer, with the customer's name and the product's (item_name); every row carries the
     * number of the user's customers that hold stock (my_point_count, 有库存客户数).
     */
    static void escrowStock(RecordStore store, RecordStore.Route route, Map<String, String> params, Long user, RecordStore.Result res) {
        String me = params.getOrDefault("user", "");
        if (me.isEmpty()) me = String.valueOf(user);
        List<JsonObject> hits = new ArrayList<>();
        Set<String> held = new HashSet<>();
        for (JsonObject s : store.records("escrow_point_stock")) {
            JsonObject point = store.find("points", "id", RecordStore.text(s, "point_id"));
            if (point == null || !RecordStore.text(point, "maintain_user").equals(me) || RecordStore.number(s, "current_num") <= 0) continue;
            s.addProperty("user_id", RecordStore.number(me));
            s.add("point_name", point.get("point_name"));
            s.add("item_name", s.get("product_name"));
            hits.add(s);
            held.add(RecordStore.text(s, "point_id"));
        }
        hits.sort(Comparator.comparingLong((JsonObject s) -> RecordStore.number(s, "point_id")).thenComparingLong(s -> RecordStore.number(s, "product_id")));
        for (JsonObject s : hits) s.addProperty("my_point_count", held.size());
        page(hits, params, res);
    }

    // ---- payments

    /** add_receipts_report: the payment gets its customer's name and type and goes under review. */
    static void receiptSaved(RecordStore store, RecordStore.Route route, Map<String, String> params, Long user, RecordStore.Result res) {
        if (res.data.size() == 0) return;
        JsonObject r = res.data.get(0).getAsJsonObject();
        JsonObject point = store.find("points", "id", RecordStore.text(r, "point_id"));
        if (point != null) {
            r.add("point_name", point.get("point_name"));
            r.addProperty("point_type", RecordStore.number(RecordStore.text(point, "point_type")));
        }
        JsonObject u = store.find("users", "id", String.valueOf(user));
        if (u != null) r.add("user_name", u.get("user_name"));
        if (!r.has("attachments")) r.add("attachments", new JsonArray());
        res.data.set(0, Flow.submit(store, user, "t_receipts_report", route.collection, r, "receipts_type", 1, 3, 2,
                "回款报备", RecordStore.text(r, "point_name") + " " + RecordStore.text(r, "money")));
    }

    /** exec_workflow_success of a payment: its wf_state follows the decision (3 approved, 2 sent back). */
    static void receiptDecided(RecordStore store, RecordStore.Route route, Map<String, String> params, Long user, RecordStore.Result res) {
        if (!"t_receipts_report".equals(params.get("flowName"))) return;
        JsonObject r = store.find("receipts", "id", params.getOrDefault("itemId", ""));
        if (r == null) return;
        String result = params.getOrDefault("result", "");
        r.addProperty("wf_state", result.equals("1") || result.equals("3") ? 3 : 2);
        store.put("receipts", r);
    }

    /** query_pagedata: the first row carries how many of the period's payments still wait for confirmation. */
    static void receiptCounts(RecordStore store, RecordStore.Route route, Map<String, String> params, Long user, RecordStore.Result res) {
        if (res.data.size() == 0) return;
        int waiting = 0;
        for (JsonObject r : receipts(store, user, params.getOrDefault("receipts_data", ""))) {
            if (RecordStore.number(RecordStore.text(r, "receipts_type")) != 3) waiting++;
        }
        res.data.get(0).getAsJsonObject().addProperty("need_receipt", waiting);
    }

    /**
     * get_receiptsReport_list: the period's payments per customer type (count_money), with the
     * user's customers (user_point_num) and those that paid (receive_point_num); one row of type 0
     * when nothing was paid.
     */
    static void receiptSummary(RecordStore store, RecordStore.Route route, Map<String, String> params, Long user, RecordStore.Result res) {
        List<JsonObject> paid = receipts(store, user, params.getOrDefault("receipts_data", ""));
        TreeMap<Long, Double> perType = new TreeMap<>();
        Set<String> payers = new HashSet<>();
        for (JsonObject r : paid) {
            perType.merge(pointType(store, r), RecordStore.decimal(r, "money"), Double::sum);
            payers.add(RecordStore.text(r, "point_id"));
        }
        int mine = myPoints(store, user);
        if (perType.isEmpty()) perType.put(0L, 0.0);
        for (Map.Entry<Long, Double> e : perType.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("point_type", e.getKey());
            row.addProperty("count_money", e.getValue());
            row.addProperty("user_point_num", mine);
            row.addProperty("receive_point_num", payers.size());
            res.data.add(row);
        }
        res.total = res.data.size();
    }

    /**
     * get_receiptsReport_list_point_type: the customers of one type with their payments of the
     * period (count_money), of its year (receive_count_money) and their year's target (year_money).
     */
    static void receiptPoints(RecordStore store, RecordStore.Route route, Map<String, String> params, Long user, RecordStore.Result res) {
        String period = params.getOrDefault("receipts_data", "");
        String year = period.length() >= 4 ? period.substring(0, 4) : period;
        long type = RecordStore.number(params.get("point_type"));
        Map<String, JsonObject> rows = new TreeMap<>();
        for (JsonObject r : receipts(store, user, year)) {
            if (pointType(store, r) != type) continue;
            JsonObject row = rows.computeIfAbsent(RecordStore.text(r, "point_id"), id -> {
                JsonObject o = new JsonObject();
                o.addProperty("id", RecordStore.number(id));
                o.addProperty("point_id", RecordStore.number(id));
                o.add("point_name", r.get("point_name"));
                o.addProperty("point_type", type);
                o.addProperty("count_money", 0.0);
                o.addProperty("receive_count_money", 0.0);
                JsonObject target = store.find("receipt_targets", "point_id", id);
                o.addProperty("year_money", target == null ? 0.0 : RecordStore.decimal(target, "year_money"));
                return o;
            });
            row.addProperty("receive_count_money", RecordStore.decimal(row, "receive_count_money") + RecordStore.decimal(r, "money"));
            if (RecordStore.text(r, "receipts_time").startsWith(period)) {
                row.addProperty("count_money", RecordStore.decimal(row, "count_money") + RecordStore.decimal(r, "money"));
            }
        }
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject row : rows.values()) if (RecordStore.decimal(row, "count_money") != 0) hits.add(row);
        hits.sort(Comparator.comparingDouble((JsonObject o) -> RecordStore.decimal(o, "count_money")).reversed());
        page(hits, params, res);
    }

    /** The user's payments whose date starts with the period (yyyy or yyyy-MM). */
    private static List<JsonObject> receipts(RecordStore store, Long user, String period) {
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject r : store.records("receipts")) {
            if (RecordStore.text(r, "user_id").equals(String.valueOf(user)) && RecordStore.text(r, "receipts_time").startsWith(period)) hits.add(r);
        }
        return hits;
    }

    // ---- sales orders

    /**
     * sub_order: the order gets its customer's, source's and creator's names, a code, its amount (of its
     * lines when the form sends none),
     * its lines the product names and final counts (nothing shipped yet) and what waits for
     * shipment, and goes under review. Runs after the save line (direct-orders.tsv): the order is the
     * one the request names by id, else the user's latest.
     */
    static void orderSaved(RecordStore store, RecordStore.Route route, Map<String, String> params, Long user, RecordStore.Result res) {
        JsonObject o = null;
        long id = RecordStore.number(params.get("id"));
        for (JsonObject one : myOrders(store, user)) {
            long that = one.get("id").getAsLong();
            if (id > 0 ? that == id : o == null || that > o.get("id").getAsLong()) o = one;
        }
        if (o == null) return;
        JsonObject point = store.find("points", "id", RecordStore.text(o, "point_id"));
        if (point != null) {
            o.add("point_name", point.get("point_name"));
            o.add("pointName", point.get("point_name"));
            o.addProperty("point_type", RecordStore.number(RecordStore.text(point, "point_type")));
            o.addProperty("pointType", RecordStore.text(point, "point_type"));
            o.add("point_address_item", point.get("address_item"));
            o.add("org_id", point.get("org_id"));
            o.add("org_name", point.get("org_name"));
        }
        JsonObject creator = store.find("users", "id", RecordStore.text(o, "create_by"));
        if (creator != null) {
            o.add("createUserName", creator.get("user_name"));
            o.add("create_by_name", creator.get("user_name"));
        }
        if (RecordStore.text(o, "code").isEmpty()) {
            o.addProperty("code", (RecordStore.number(RecordStore.text(o, "is_return")) == 1 ? "TH" : "XS")
                    + RecordStore.now("yyyyMMdd") + String.format("%03d", o.get("id").getAsLong() % 1000));
        }
        String supply = supplyName(store, RecordStore.text(o, "supply_type"), RecordStore.text(o, "supply_id"));
        if (supply != null) {
            o.addProperty("supply_name", supply);
            o.addProperty("library_name", supply);
        }
        double waiting = 0, amount = 0;
        if (o.get("items") instanceof JsonArray) {
            JsonArray lines = new JsonArray();
            for (JsonElement e : o.getAsJsonArray("items")) {
                JsonObject line = e.getAsJsonObject().deepCopy();
                String product_id = RecordStore.text(line, "product_id");
                if (product_id.isEmpty()) product_id = RecordStore.text(line, "product_promotion_id");
                if (product_id.isEmpty()) product_id = RecordStore.text(line, "promotion_id");
                JsonObject product = store.find("products", "id", product_id);
                if (product != null) {
                    line.add("productName", product.get("product_name"));
                    line.add("product_name", product.get("product_name"));
                    line.add("productUnit", product.get("unit"));
                }
                if (!line.has("product_type")) line.addProperty("product_type", 1);
                double count = RecordStore.decimal(line, line.has("product_count") ? "product_count" : "promotion_count");
                double price = RecordStore.decimal(line, "product_price");
                line.addProperty("product_price", price);
                line.addProperty("final_product_count", count);
                line.addProperty("final_gift_count", RecordStore.decimal(line, "gift_count"));
                if (!line.has("no_stock_num")) line.addProperty("no_stock_num", count);
                if (!line.has("attachments")) line.add("attachments", new JsonArray());
                waiting += price * RecordStore.decimal(line, "no_stock_num");
                amount += price * count;
                lines.add(line);
            }
            o.add("items", lines);
        }
        // the direct-delivery form sends no amount: it is that of its lines
        if (RecordStore.text(o, "order_amount").isEmpty()) o.addProperty("order_amount", amount);
        o.addProperty("final_amount", RecordStore.decimal(o, "order_amount"));
        o.addProperty("wait_stock_money", waiting);
        Flow.submit(store, user, "t_order", "orders", o, "wf_state", 1, 3, 2,
                "订单", RecordStore.text(o, "point_name") + " " + RecordStore.text(o, "order_amount"));
    }

    /**
     * get_product_count: how many of the product a dealer may still take (可提货数量) on its approved
     * contracts (oa_contracts) in force on the order's pick-up day (time), or on all of them
     * (is_all 1): what each contract's total (final_amount) leaves after the lines of the customer's
     * orders placed on it (contract_id; not returns, not rejected), at its price of the product.
     */
    static void pickUpLimit(RecordStore store, RecordStore.Route route, Map<String, String> params, Long user, RecordStore.Result res) {
        String point = params.getOrDefault("point_id", ""), product = params.getOrDefault("product_id", "");
        String day = params.getOrDefault("time", "");
        boolean all = "1".equals(params.get("is_all"));
        long count = 0;
        for (JsonObject c : store.records("oa_contracts")) {
            if (!RecordStore.text(c, "point_id").equals(point) || !RecordStore.text(c, "wf_state").equals("3")
                    || !RecordStore.text(c, "enable").equals("1") || !(c.get("oaContractItems") instanceof JsonArray)) continue;
            String from = RecordStore.text(c, "start_time"), to = RecordStore.text(c, "end_time");
            if (!all && (day.compareTo(Office.day(from)) < 0 || !to.isEmpty() && day.compareTo(Office.day(to)) > 0)) continue;
            double price = 0;
            for (JsonElement e : c.getAsJsonArray("oaContractItems")) {
                if (RecordStore.text(e.getAsJsonObject(), "product_id").equals(product)) price = RecordStore.decimal(e.getAsJsonObject(), "price");
            }
            if (price <= 0) continue;
            double left = RecordStore.decimal(c, "final_amount");
            for (JsonObject o : store.records("orders")) {
                if (!RecordStore.text(o, "point_id").equals(point) || RecordStore.number(o, "is_return") == 1
                        || RecordStore.number(o, "wf_state") == 4 || !(o.get("items") instanceof JsonArray)) continue;
                for (JsonElement e : o.getAsJsonArray("items")) {
                    JsonObject line = e.getAsJsonObject();
                    if (!RecordStore.text(line, "contract_id").equals(RecordStore.text(c, "id"))) continue;
                    left -= RecordStore.decimal(line, "product_price") * RecordStore.decimal(line, "final_product_count");
                }
            }
            count += (long) Math.max(0, Math.floor(left / price));
        }
        res.data.add((double) count);
        res.total = 1;
    }

    /**
     * get_order_page3: the waiting-for-shipment list (stock_send_state 4) holds only the orders not
     * fully shipped (the line's other filters applied here again); the first row carries the month's order count and how many are not yet done
     * (not approved, or not fully shipped).
     */
    static void orderPage(RecordStore store, RecordStore.Route route, Map<String, String> params, Long user, RecordStore.Result res) {
        if ("4".equals(params.get("stock_send_state"))) {
            List<JsonObject> hits = new ArrayList<>();
            String keyword = params.getOrDefault("keyword", "");
            for (JsonObject o : myOrders(store, user)) {
                if (!waiting(o)) continue;
                if (!param(params, "point_id", o) || !param(params, "is_new", o) || !param(params, "order_type", o) || !param(params, "wf_state", o)) continue;
                if (!RecordStore.text(o, "create_date").contains(params.getOrDefault("order_time", ""))) continue;
                if (!keyword.isEmpty() && !RecordStore.text(o, "point_name").contains(keyword) && !RecordStore.text(o, "code").contains(keyword)) continue;
                hits.add(o);
            }
            hits.sort(Comparator.comparing((JsonObject o) -> RecordStore.text(o, "create_date")).reversed());
            while (res.data.size() > 0) res.data.remove(0);
            page(hits, params, res);
        }
        if (res.data.size() == 0) return;
        String month = params.getOrDefault("order_time", "");
        int count = 0, open = 0;
        for (JsonObject o : myOrders(store, user)) {
            if (!RecordStore.text(o, "create_date").startsWith(month) || !param(params, "is_new", o)) continue;
            count++;
            if (RecordStore.number(RecordStore.text(o, "wf_state")) != 3 || waiting(o)) open++;
        }
        JsonObject first = res.data.get(0).getAsJsonObject();
        first.addProperty("my_order_count", count);
        first.addProperty("my_wait_order", open);
    }

    /** get_order_by_point_type: the month's order amounts per customer type (one row of type 0 when none). */
    static void orderAmounts(RecordStore store, RecordStore.Route route, Map<String, String> params, Long user, RecordStore.Result res) {
        TreeMap<Long, Double> perType = new TreeMap<>();
        Set<String> buyers = new HashSet<>();
        for (JsonObject o : sales(store, user, params.getOrDefault("order_time", ""))) {
            perType.merge(pointType(store, o), RecordStore.decimal(o, "final_amount"), Double::sum);
            buyers.add(RecordStore.text(o, "point_id"));
        }
        if (perType.isEmpty()) perType.put(0L, 0.0);
        int mine = myPoints(store, user);
        for (Map.Entry<Long, Double> e : perType.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("pointType", e.getKey());
            row.addProperty("final_amount", e.getValue());
            row.addProperty("my_point_count", mine);
            row.addProperty("my_order_point_num", buyers.size());
            res.data.add(row);
        }
        res.total = res.data.size();
    }

    /** get_order_by_point_type_item: the month's order amount of each customer of one type. */
    static void orderPointAmounts(RecordStore store, RecordStore.Route route, Map<String, String> params, Long user, RecordStore.Result res) {
        long type = RecordStore.number(params.get("point_type"));
        Map<String, JsonObject> rows = new TreeMap<>();
        for (JsonObject o : sales(store, user, params.getOrDefault("order_time", ""))) {
            if (pointType(store, o) != type) continue;
            JsonObject row = rows.computeIfAbsent(RecordStore.text(o, "point_id"), id -> pointRow(id, o, type));
            row.addProperty("final_amount", RecordStore.decimal(row, "final_amount") + RecordStore.decimal(o, "final_amount"));
        }
        List<JsonObject> hits = new ArrayList<>(rows.values());
        hits.sort(Comparator.comparingDouble((JsonObject r) -> RecordStore.decimal(r, "final_amount")).reversed());
        page(hits, params, res);
    }

    /** get_order_stock_send_state: the amounts waiting for shipment per customer type (none: no rows). */
    static void shipAmounts(RecordStore store, RecordStore.Route route, Map<String, String> params, Long user, RecordStore.Result res) {
        TreeMap<Long, Double> perType = new TreeMap<>();
        Set<String> waitingPoints = new HashSet<>();
        for (JsonObject o : myOrders(store, user)) {
            if (!waiting(o) || RecordStore.number(RecordStore.text(o, "is_return")) == 1) continue;
            perType.merge(pointType(store, o), RecordStore.decimal(o, "wait_stock_money"), Double::sum);
            waitingPoints.add(RecordStore.text(o, "point_id"));
        }
        int mine = myPoints(store, user);
        for (Map.Entry<Long, Double> e : perType.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("pointType", e.getKey());
            row.addProperty("wait_stock_money", e.getValue());
            row.addProperty("my_point_count", mine);
            row.addProperty("my_stock_point_num", waitingPoints.size());
            res.data.add(row);
        }
        res.total = res.data.size();
    }

    /** get_order_stock_send_state_item: the amount waiting for shipment of each customer of one type. */
    static void shipPointAmounts(RecordStore store, RecordStore.Route route, Map<String, String> params, Long user, RecordStore.Result res) {
        long type = RecordStore.number(params.get("point_type"));
        Map<String, JsonObject> rows = new TreeMap<>();
        for (JsonObject o : myOrders(store, user)) {
            if (!waiting(o) || RecordStore.number(RecordStore.text(o, "is_return")) == 1 || pointType(store, o) != type) continue;
            JsonObject row = rows.computeIfAbsent(RecordStore.text(o, "point_id"), id -> pointRow(id, o, type));
            row.addProperty("wait_stock_money", RecordStore.decimal(row, "wait_stock_money") + RecordStore.decimal(o, "wait_stock_money"));
        }
        List<JsonObject> hits = new ArrayList<>(rows.values());
        hits.sort(Comparator.comparingDouble((JsonObject r) -> RecordStore.decimal(r, "wait_stock_money")).reversed());
        page(hits, params, res);
    }

    private static List<JsonObject> myOrders(RecordStore store, Long user) {
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject o : store.records("orders")) {
            if (RecordStore.text(o, "create_by").equals(String.valueOf(user))) hits.add(o);
        }
        return hits;
    }

    /** The user's sales (not returns, not rejected) of the month. */
    private static List<JsonObject> sales(RecordStore store, Long user, String month) {
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject o : myOrders(store, user)) {
            if (RecordStore.text(o, "create_date").startsWith(month) && RecordStore.number(RecordStore.text(o, "is_return")) != 1
                    && RecordStore.number(RecordStore.text(o, "wf_state")) != 4) hits.add(o);
        }
        return hits;
    }

    private static boolean waiting(JsonObject o) {
        long state = RecordStore.number(RecordStore.text(o, "stock_send_state"));
        return state == 1 || state == 2;
    }

    private static String supplyName(RecordStore store, String type, String id) {
        JsonObject s;
        switch (type) {
            case "0":
                s = store.find("libraries", "user_id", id);
                return s == null ? null : RecordStore.text(s, "user_name");
            case "1":
                s = store.find("sale_points", "id", id);
                return s == null ? null : RecordStore.text(s, "point_name");
            case "4":
                s = store.find("sub_points", "id", id);
                return s == null ? null : RecordStore.text(s, "point_name");
            default:
                return null;
        }
    }

    private static JsonObject pointRow(String id, JsonObject o, long type) {
        JsonObject row = new JsonObject();
        row.addProperty("id", RecordStore.number(id));
        row.addProperty("point_id", RecordStore.number(id));
        row.add("point_name", o.get("point_name"));
        row.addProperty("point_type", type);
        return row;
    }

    // ---- shared

    /** A record's customer type: its own point_type, else its customer's. */
    private static long pointType(RecordStore store, JsonObject r) {
        String t = RecordStore.text(r, "point_type");
        if (t.isEmpty()) {
            JsonObject point = store.find("points", "id", RecordStore.text(r, "point_id"));
            t = point == null ? "" : RecordStore.text(point, "point_type");
        }
        return RecordStore.number(t);
    }

    private static int myPoints(RecordStore store, Long user) {
        int n = 0;
        for (JsonObject p : store.records("points")) if (RecordStore.text(p, "maintain_user").equals(String.valueOf(user))) n++;
        return n;
    }

    /** The parameter, when sent and not empty, equals the record's field. */
    private static boolean param(Map<String, String> params, String name, JsonObject o) {
        String v = params.get(name);
        return v == null || v.isEmpty() || v.equals(RecordStore.text(o, name));
    }

    /** The page of hits that page_start/page_size ask for, as the reply's data; total = all hits. */
    static void page(List<JsonObject> hits, Map<String, String> params, RecordStore.Result res) {
        int start = (int) RecordStore.number(params.get("page_start"));
        int size = params.containsKey("page_size") ? (int) RecordStore.number(params.get("page_size")) : Integer.MAX_VALUE;
        for (int i = start; i < hits.size() && i < start + size; i++) res.data.add(hits.get(i));
        res.total = hits.size();
    }
}
