/*
 * Stand-in for the app's backend: the business reports, computed from the
 * records they report on for the organisation (with its sub-organisations) or the person, the
 * channel, customer or product and the period the screen sends (year + month, or start_time ..
 * end_time for year-to-date). Collected money comes from the receipts (回款), sales and
 * sell-through from the orders and their lines, cost used from the applications and the
 * reimbursements (a reimbursement of an application settles that application's cost), new
 * customers and atmosphere shops (is_atmosphere, or a visit with its atmosphere part) from the
 * customers. A customer belongs to the
 * unit under its organisation that covers its district (area_name), else to its organisation;
 * an order, receipt or application belongs where its customer does. Targets and budgets are
 * stored data: rpt_targets (index_name, org_id or user_id, monthly budget) and rpt_cost_budgets
 * (org_id, type_id, item, monthly budget).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Reports {

    private Reports() {
    }

    // ---- the period, the organisation tree, where a record belongs ----

    /** Whether a record's date (yyyy-MM-dd...) lies in the period the screen sends. */
    private static boolean inPeriod(Map<String, String> p, String date) {
        if (date == null || date.length() < 7) return false;
        String start = p.get("start_time"), end = p.get("end_time");
        if (start != null && !start.isEmpty() && end != null && !end.isEmpty()) {
            String d = date.length() >= 10 ? date.substring(0, 10) : date;
            return d.compareTo(start.substring(0, Math.min(10, start.length()))) >= 0
                    && d.compareTo(end.substring(0, Math.min(10, end.length()))) <= 0;
        }
        String year = p.get("year");
        if (year == null || year.isEmpty()) return true;
        String prefix = year;
        long month = RecordStore.number(p.get("month"));
        if (month > 0) prefix += "-" + (month < 10 ? "0" : "") + month;
        String day = p.get("day");
        if (day != null && !day.isEmpty() && month > 0) prefix += "-" + (RecordStore.number(day) < 10 ? "0" : "") + RecordStore.number(day);
        return date.startsWith(prefix);
    }

    /** How many months the period spans: the targets are monthly. */
    private static int months(Map<String, String> p) {
        String start = p.get("start_time"), end = p.get("end_time");
        if (start == null || start.length() < 7 || end == null || end.length() < 7) return 1;
        int s = Integer.parseInt(start.substring(0, 4)) * 12 + Integer.parseInt(start.substring(5, 7));
        int e = Integer.parseInt(end.substring(0, 4)) * 12 + Integer.parseInt(end.substring(5, 7));
        return Math.max(1, e - s + 1);
    }

    private static double money(JsonObject o, String... fields) {
        for (String f : fields) {
            String t = RecordStore.text(o, f);
            if (!t.isEmpty()) {
                try {
                    return Double.parseDouble(t);
                } catch (NumberFormatException e) {
                    // not a number: try the next field
                }
            }
        }
        return 0;
    }

    private static long param(Map<String, String> p, String... names) {
        for (String n : names) {
            long v = RecordStore.number(p.get(n));
            if (v != 0) return v;
        }
        return 0;
    }

    private static List<JsonObject> children(RecordStore store, long org) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : store.records("organizations")) {
            if (RecordStore.number(o, "parent_id") == org && RecordStore.number(o, "id") != org) out.add(o);
        }
        return out;
    }

    /** Whether org is ancestor or a unit below it. */
    private static boolean under(RecordStore store, long org, long ancestor) {
        for (int i = 0; i < 20 && org > 0; i++) {
            if (org == ancestor) return true;
            JsonObject o = store.find("organizations", "id", String.valueOf(org));
            if (o == null) return false;
            org = RecordStore.number(o, "parent_id");
        }
        return false;
    }

    /** The organisation a customer belongs to: the unit of its district under its organisation, else that. */
    private static long pointOrg(RecordStore store, JsonObject point, long fallback) {
        if (point == null) return fallback;
        long org = RecordStore.number(point, "org_id");
        if (org <= 0) org = fallback;
        String area = RecordStore.text(point, "area_name");
        if (!area.isEmpty()) {
            for (JsonObject unit : children(store, org)) {
                if (area.equals(RecordStore.text(unit, "area_name"))) return RecordStore.number(unit, "id");
            }
        }
        return org;
    }

    private static long pointOrg(RecordStore store, long pointId, long fallback) {
        return pointOrg(store, pointId > 0 ? store.find("points", "id", String.valueOf(pointId)) : null, fallback);
    }

    private static long userOrg(RecordStore store, long user) {
        JsonObject u = store.find("users", "id", String.valueOf(user));
        return u == null ? 0 : RecordStore.number(u, "org_id");
    }

    /** A record of the scope: the person sent (user), else the organisation sent with its units. */
    private static boolean inScope(RecordStore store, Map<String, String> p, long recOrg, long recUser) {
        long user = param(p, "user", "userid", "userId");
        if (user > 0 && recUser != user) return false;
        long org = param(p, "org_id", "id", "orgs");
        if (org > 0 && !(RecordStore.number(p.get("org_self")) == 1 ? recOrg == org : under(store, recOrg, org))) return false;
        return user > 0 || org > 0;
    }

    private static String dictionary(RecordStore store, String cate, long code) {
        for (JsonObject d : store.records("dictionary")) {
            if (cate.equals(RecordStore.text(d, "cate_name")) && RecordStore.number(d, "code") == code) return RecordStore.text(d, "value");
        }
        return "";
    }

    private static String roleName(RecordStore store, long user) {
        return store.name("users", String.valueOf(user), "role_name");
    }

    // ---- the records a report reads, each with the organisation and person it belongs to ----

    /** One fact: a record with its organisation, person, customer, channel, date and amount. */
    private static final class Fact {
        JsonObject record;
        long org, user, point, pointType;
        String date;
        double amount;
    }

    private static Fact fact(RecordStore store, JsonObject r, long org, long user, long point, String date, double amount) {
        Fact f = new Fact();
        f.record = r;
        f.org = org;
        f.user = user;
        f.point = point;
        JsonObject pt = point > 0 ? store.find("points", "id", String.valueOf(point)) : null;
        f.pointType = RecordStore.number(r, "point_type") > 0 ? RecordStore.number(r, "point_type") : pt == null ? 0 : RecordStore.number(pt, "point_type");
        f.date = date;
        f.amount = amount;
        return f;
    }

    private static String date(JsonObject r, String... fields) {
        for (String f : fields) {
            String t = RecordStore.text(r, f);
            if (t.length() >= 7) return t;
        }
        return "";
    }

    private static List<Fact> orders(RecordStore store) {
        List<Fact> out = new ArrayList<>();
        for (JsonObject o : store.records("orders")) {
            if (RecordStore.number(o, "is_return") == 1) continue;
            long user = RecordStore.number(o, "create_by");
            long point = RecordStore.number(o, "point_id");
            long org = pointOrg(store, point, RecordStore.number(o, "org_id") > 0 ? RecordStore.number(o, "org_id") : userOrg(store, user));
            out.add(fact(store, o, org, user, point, date(o, "create_date", "modify_time"), money(o, "final_amount", "order_amount")));
        }
        return out;
    }

    private static List<Fact> receipts(RecordStore store) {
        List<Fact> out = new ArrayList<>();
        for (JsonObject r : store.records("receipts")) {
            long user = RecordStore.number(r, "user_id");
            long point = RecordStore.number(r, "point_id");
            out.add(fact(store, r, pointOrg(store, point, userOrg(store, user)), user, point,
                    date(r, "receipts_time", "create_time"), money(r, "money")));
        }
        return out;
    }

    /**
     * New customers (by their creation), or atmosphere shops: customers marked is_atmosphere, or
     * made one by a visit with its atmosphere part (is_atmosphere), by that visit's user on its day.
     */
    private static List<Fact> customers(RecordStore store, boolean atmosphere) {
        Map<Long, JsonObject> madeBy = new LinkedHashMap<>();
        if (atmosphere) {
            for (String c : new String[]{"point_visit_records", "point_visit_details"}) {
                for (JsonObject v : store.records(c)) {
                    if (RecordStore.number(v, "is_atmosphere") != 1) continue;
                    JsonObject first = madeBy.get(RecordStore.number(v, "point_id"));
                    if (first == null || date(v, "start_time", "create_time").compareTo(date(first, "start_time", "create_time")) < 0) {
                        madeBy.put(RecordStore.number(v, "point_id"), v);
                    }
                }
            }
        }
        List<Fact> out = new ArrayList<>();
        for (JsonObject pt : store.records("points")) {
            long user = RecordStore.number(pt, "create_user") > 0 ? RecordStore.number(pt, "create_user") : RecordStore.number(pt, "maintain_user");
            String when = date(pt, "create_time");
            if (atmosphere) {
                JsonObject visit = madeBy.get(RecordStore.number(pt, "id"));
                if (visit != null) {
                    user = RecordStore.number(visit, "user_id");
                    when = date(visit, "start_time", "create_time");
                } else if (RecordStore.number(pt, "is_atmosphere") == 1) {
                    when = date(pt, "atmosphere_time", "create_time");
                } else {
                    continue;
                }
            }
            out.add(fact(store, pt, pointOrg(store, pt, userOrg(store, user)), user, RecordStore.number(pt, "id"), when, 1));
        }
        return out;
    }

    private static List<Fact> select(RecordStore store, List<Fact> facts, Map<String, String> p) {
        List<Fact> out = new ArrayList<>();
        for (Fact f : facts) {
            if (inPeriod(p, f.date) && inScope(store, p, f.org, f.user)) out.add(f);
        }
        return out;
    }

    private static double sum(List<Fact> facts) {
        double s = 0;
        for (Fact f : facts) s += f.amount;
        return s;
    }

    /** The stored monthly target of an index for an organisation or a person (and channel), over the period. */
    private static double target(RecordStore store, String index, long org, long user, long pointType, Map<String, String> p) {
        double t = 0;
        for (JsonObject r : store.records("rpt_targets")) {
            if (!index.equals(RecordStore.text(r, "index_name")) || RecordStore.number(r, "point_type") != pointType) continue;
            if (user > 0 ? RecordStore.number(r, "user_id") == user : org > 0 && RecordStore.number(r, "user_id") == 0 && RecordStore.number(r, "org_id") == org) t += money(r, "budget");
        }
        return t * months(p);
    }

    // ---- cost: one entry per cost item of an application or of a reimbursement not tied to one ----

    private static final class Cost {
        Fact fact;
        long type, item;
        String typeName, itemName;
        boolean reimbursement;
    }

    private static double linePrice(RecordStore store, JsonObject line) {
        double amount = money(line, "final_amount", "apply_amount", "money", "amount");
        if (amount != 0) return amount;
        double count = money(line, "apply_count", "count", "product_count");
        double price = money(line, "product_price", "price");
        if (price == 0 && RecordStore.number(line, "product_id") > 0) {
            JsonObject product = store.find("products", "id", RecordStore.text(line, "product_id"));
            if (product != null) price = money(product, "min_price", "price");
        }
        return count * price;
    }

    private static List<JsonObject> lines(JsonObject r, String... fields) {
        List<JsonObject> out = new ArrayList<>();
        for (String f : fields) {
            JsonElement e = r.get(f);
            if (e != null && e.isJsonArray()) {
                for (JsonElement l : e.getAsJsonArray()) if (l.isJsonObject()) out.add(l.getAsJsonObject());
                if (!out.isEmpty()) return out;
            }
        }
        return out;
    }

    private static long applyOrg(RecordStore store, JsonObject a) {
        long user = RecordStore.number(a, "user_id");
        long org = RecordStore.number(a, "bear_org_id") > 0 ? RecordStore.number(a, "bear_org_id") : RecordStore.number(a, "org_id") > 0 ? RecordStore.number(a, "org_id") : userOrg(store, user);
        return RecordStore.number(a, "bear_point_id") > 0 ? pointOrg(store, RecordStore.number(a, "bear_point_id"), org) : org;
    }

    private static List<Cost> costs(RecordStore store) {
        List<Cost> out = new ArrayList<>();
        for (JsonObject a : store.records("applies")) {
            long type = RecordStore.number(a, "apply_type");
            JsonObject programme = type > 0 ? null : store.find("market_activities", "id", RecordStore.text(a, "activity_id"));
            for (JsonObject l : lines(a, "applyDetialList", "items", "details")) {
                // an application of an activity programme: its wine, material and money lines are
                // 酒水, 物料 and 费用 applications (apply_type 1-3, as activity_item_type); wine and
                // material are applied for by count, at the programme's price
                long kind = RecordStore.number(l, "activity_item_type");
                Cost c = cost(store, a, l, applyOrg(store, a), type > 0 ? type : kind, false);
                if (programme != null && (kind == 1 || kind == 2)) {
                    c.fact.amount = money(l, "apply_count", "apply_amount") * money(programmeLine(programme, RecordStore.text(l, "activity_item_id")), "price");
                }
                out.add(c);
            }
        }
        for (JsonObject r : store.records("reimbursements")) {
            if (RecordStore.number(r, "apply_id") > 0) continue;
            long type = RecordStore.number(r, "apply_type") > 0 ? RecordStore.number(r, "apply_type") : 3;
            for (JsonObject l : lines(r, "applyReimbursementItems", "items", "details")) {
                out.add(cost(store, r, l, applyOrg(store, r), type, true));
            }
        }
        return out;
    }

    private static JsonObject programmeLine(JsonObject programme, String id) {
        JsonElement items = programme.get("activityItems");
        if (items != null && items.isJsonArray()) {
            for (JsonElement e : items.getAsJsonArray()) {
                if (e.isJsonObject() && RecordStore.text(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
            }
        }
        return new JsonObject();
    }

    private static Cost cost(RecordStore store, JsonObject r, JsonObject line, long org, long type, boolean reimbursement) {
        Cost c = new Cost();
        c.fact = fact(store, r, org, RecordStore.number(r, "user_id"), RecordStore.number(r, "bear_point_id"), date(r, "create_time", "create_date"), linePrice(store, line));
        c.type = type;
        c.typeName = dictionary(store, "apply_type", type);
        if (c.typeName.isEmpty()) c.typeName = RecordStore.text(r, "apply_type_name");
        c.item = RecordStore.number(line, "apply_purpose");
        c.itemName = RecordStore.text(line, "apply_purpose_name");
        if (!line.has("apply_purpose") && line.has("promotion_id")) {
            // a programme's material line: booked under its material
            c.item = RecordStore.number(line, "promotion_id");
            c.itemName = RecordStore.text(line, "promotion_name");
        }
        if (c.itemName.isEmpty()) c.itemName = dictionary(store, "apply_purpose", c.item);
        c.reimbursement = reimbursement;
        return c;
    }

    private static List<Cost> costsOf(RecordStore store, Map<String, String> p) {
        List<Cost> out = new ArrayList<>();
        for (Cost c : costs(store)) {
            if (inPeriod(p, c.fact.date) && inScope(store, p, c.fact.org, c.fact.user)) out.add(c);
        }
        return out;
    }

    private static double budget(RecordStore store, long org, long type, long item, Map<String, String> p) {
        double b = 0;
        for (JsonObject r : store.records("rpt_cost_budgets")) {
            if (!under(store, RecordStore.number(r, "org_id"), org)) continue;
            if (type > 0 && RecordStore.number(r, "type_id") != type) continue;
            if (item > 0 && RecordStore.number(r, "item") != item) continue;
            b += money(r, "budget");
        }
        return b * months(p);
    }

    private static double costSum(List<Cost> costs) {
        double s = 0;
        for (Cost c : costs) s += c.fact.amount;
        return s;
    }

    private static Map<String, String> with(Map<String, String> p, String key, Object value) {
        Map<String, String> q = new LinkedHashMap<>(p);
        q.remove("user");
        q.remove("userid");
        q.remove("userId");
        q.remove("id");
        q.remove("orgs");
        q.put(key, String.valueOf(value));
        return q;
    }

    private static void reply(RecordStore.Result res, List<JsonObject> rows) {
        for (JsonObject r : rows) res.data.add(r);
        res.total = rows.size();
    }

    // ---- the report cards ----

    static void cards(RecordStore store, RecordStore.Route route, Map<String, String> p, Long me, RecordStore.Result res) {
        long user = param(p, "user");
        long org = user > 0 ? 0 : param(p, "org_id");
        JsonObject sales = card("销售", "SALES");
        add(sales, "销售达成", target(store, "销售达成", org, user, 0, p), result(store, "销售达成", p));
        add(sales, "终端动销", target(store, "终端动销", org, user, 0, p), result(store, "终端动销", p));
        add(sales, "费用使用", user > 0 ? 0 : budget(store, org, 0, 0, p), costSum(costsOf(store, p)));
        JsonObject market = card("市场", "MARKET");
        add(market, "客户开发", target(store, "客户开发", org, user, 0, p), result(store, "客户开发", p));
        add(market, "氛围店", target(store, "氛围店", org, user, 0, p), result(store, "氛围店", p));
        res.data.add(sales);
        res.data.add(market);
        res.total = 2;
    }

    /** The result of a card's index (销售达成, 终端动销, 客户开发, 氛围店) for the scope and period of p; the 工作台 reads it too (standin.Home). */
    static double result(RecordStore store, String index, Map<String, String> p) {
        switch (index) {
            case "销售达成":
                return sum(select(store, receipts(store), p));
            case "终端动销":
                return sum(select(store, orders(store), p));
            default:
                return select(store, customers(store, index.equals("氛围店")), p).size();
        }
    }

    private static JsonObject card(String name, String english) {
        JsonObject c = new JsonObject();
        c.addProperty("item_name", name);
        c.addProperty("item_english_name", english);
        c.add("item_info", new JsonArray());
        return c;
    }

    private static void add(JsonObject card, String index, double budget, double result) {
        JsonObject i = new JsonObject();
        i.addProperty("index_name", index);
        i.addProperty("budget", budget);
        i.addProperty("result", result);
        card.getAsJsonArray("item_info").add(i);
    }

    // ---- collections by unit, customer and receipt ----

    private static boolean channel(Map<String, String> p, Fact f) {
        long type = RecordStore.number(p.get("point_type"));
        return type <= 0 || f.pointType == type;
    }

    static void collectionUnits(RecordStore store, RecordStore.Route route, Map<String, String> p, Long me, RecordStore.Result res) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject unit : children(store, param(p, "org_id"))) {
            long id = RecordStore.number(unit, "id");
            Map<String, String> q = with(p, "org_id", id);
            double amount = 0;
            for (Fact f : select(store, receipts(store), q)) if (channel(p, f)) amount += f.amount;
            double target = target(store, "销售达成", id, 0, 0, p);
            JsonObject r = new JsonObject();
            r.addProperty("org_id", id);
            r.addProperty("org_name", RecordStore.text(unit, "org_name"));
            r.addProperty("amount", amount);
            r.addProperty("sale_money", target);
            r.addProperty("is_end", children(store, id).isEmpty() ? 0 : 1);
            r.addProperty("yield_rate", target == 0 ? 0 : amount / target);
            rows.add(r);
        }
        reply(res, rows);
    }

    static void collectionCustomers(RecordStore store, RecordStore.Route route, Map<String, String> p, Long me, RecordStore.Result res) {
        Map<Long, JsonObject> rows = new LinkedHashMap<>();
        for (Fact f : select(store, receipts(store), p)) {
            if (!channel(p, f)) continue;
            JsonObject r = customerRow(store, rows, f);
            r.addProperty("amount", money(r, "amount") + f.amount);
            r.addProperty("count", RecordStore.number(r, "count") + 1);
        }
        for (Fact f : select(store, orders(store), p)) {
            if (!channel(p, f)) continue;
            JsonObject r = customerRow(store, rows, f);
            r.addProperty("sale_money", money(r, "sale_money") + f.amount);
        }
        reply(res, new ArrayList<>(rows.values()));
    }

    private static JsonObject customerRow(RecordStore store, Map<Long, JsonObject> rows, Fact f) {
        JsonObject r = rows.get(f.point);
        if (r == null) {
            r = new JsonObject();
            JsonObject pt = store.find("points", "id", String.valueOf(f.point));
            r.addProperty("point_id", f.point);
            r.addProperty("point_name", pt != null ? RecordStore.text(pt, "point_name") : RecordStore.text(f.record, "point_name"));
            r.addProperty("point_type", f.pointType);
            r.addProperty("type_name", dictionary(store, "point_type", f.pointType));
            r.addProperty("amount", 0.0);
            r.addProperty("sale_money", 0.0);
            r.addProperty("count", 0);
            rows.put(f.point, r);
        }
        return r;
    }

    static void collectionReceipts(RecordStore store, RecordStore.Route route, Map<String, String> p, Long me, RecordStore.Result res) {
        long point = param(p, "point_id");
        Map<String, String> q = new LinkedHashMap<>(p);
        q.remove("org_id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : store.records("receipts")) {
            String when = date(r, "receipts_time", "create_time");
            if (RecordStore.number(r, "point_id") != point || !inPeriod(q, when)) continue;
            JsonObject pay = store.find("statement_payments", "receipts_report_id", RecordStore.text(r, "id"));
            JsonObject row = new JsonObject();
            long type = pay != null ? RecordStore.number(pay, "type") : RecordStore.number(r, "payment_type");
            row.addProperty("received_id", pay != null ? RecordStore.number(pay, "detail_id") : RecordStore.number(r, "id"));
            row.addProperty("receive_type", type);
            row.addProperty("type_name", dictionary(store, "payment_type", type));
            row.addProperty("amount", money(r, "money"));
            row.addProperty("point_name", RecordStore.text(r, "point_name"));
            row.addProperty("point_type", RecordStore.number(r, "point_type"));
            row.addProperty("receive_time", when);
            row.addProperty("create_date", when.length() >= 10 ? when : when + "-01");
            rows.add(row);
        }
        rows.sort((a, b) -> RecordStore.text(b, "create_date").compareTo(RecordStore.text(a, "create_date")));
        reply(res, rows);
    }

    /** A receipt taken in is entered in its customer's statement (what the collections report opens). */
    static void receiptEntered(RecordStore store, RecordStore.Route route, Map<String, String> p, Long me, RecordStore.Result res) {
        List<JsonObject> all = store.records("receipts");
        if (all.isEmpty()) return;
        JsonObject r = all.get(all.size() - 1);
        if (store.find("statement_payments", "receipts_report_id", RecordStore.text(r, "id")) != null) return;
        JsonObject pay = new JsonObject();
        pay.addProperty("point_name", RecordStore.text(r, "point_name"));
        pay.addProperty("receipts_report_id", RecordStore.number(r, "id"));
        pay.addProperty("type", RecordStore.number(r, "payment_type"));
        pay.addProperty("receive_time", date(r, "receipts_time", "create_time"));
        pay.addProperty("amount", money(r, "money"));
        pay.addProperty("receive_name", dictionary(store, "bank", RecordStore.number(r, "bank_id")));
        pay.addProperty("pay_name", RecordStore.text(r, "memo"));
        pay.add("picture", r.has("attachments") ? r.get("attachments") : new JsonArray());
        pay = store.put("statement_payments", pay);
        pay.addProperty("detail_id", pay.get("id").getAsLong());
        store.put("statement_payments", pay);
    }

    // ---- sell-through by unit, person, channel, customer, product and order ----

    static void sellThroughUnits(RecordStore store, RecordStore.Route route, Map<String, String> p, Long me, RecordStore.Result res) {
        List<JsonObject> rows = new ArrayList<>();
        long org = param(p, "org_id");
        if (RecordStore.number(p.get("is_user")) == 1) {
            Map<Long, JsonObject> people = new LinkedHashMap<>();
            for (Fact f : select(store, orders(store), p)) {
                if (!channel(p, f)) continue;
                JsonObject r = people.get(f.user);
                if (r == null) {
                    r = new JsonObject();
                    r.addProperty("user_id", f.user);
                    r.addProperty("user_name", store.userName(f.user));
                    r.addProperty("role_name", roleName(store, f.user));
                    r.addProperty("sale_money", target(store, "终端动销", 0, f.user, 0, p));
                    r.addProperty("stock_send_money", 0.0);
                    people.put(f.user, r);
                }
                r.addProperty("stock_send_money", money(r, "stock_send_money") + f.amount);
            }
            rows.addAll(people.values());
        } else {
            for (JsonObject unit : children(store, org)) {
                long id = RecordStore.number(unit, "id");
                double sold = 0;
                for (Fact f : select(store, orders(store), with(p, "org_id", id))) if (channel(p, f)) sold += f.amount;
                JsonObject r = new JsonObject();
                r.addProperty("orgid", id);
                r.addProperty("orgname", RecordStore.text(unit, "org_name"));
                r.addProperty("is_child", children(store, id).isEmpty() ? 0 : 1);
                r.addProperty("sale_money", target(store, "终端动销", id, 0, 0, p));
                r.addProperty("stock_send_money", sold);
                rows.add(r);
            }
        }
        reply(res, rows);
    }

    /** The order lines of the scope: type 1 by channel, 2 by customer, 3 by product. */
    static void sellThroughItems(RecordStore store, RecordStore.Route route, Map<String, String> p, Long me, RecordStore.Result res) {
        long type = RecordStore.number(p.get("type"));
        long point = param(p, "point_id");
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (Fact f : select(store, orders(store), p)) {
            if (!channel(p, f) || point > 0 && f.point != point) continue;
            if (type == 3) {
                for (JsonObject l : lines(f.record, "items")) {
                    String key = RecordStore.text(l, "product_id");
                    JsonObject r = row(store, rows, key, f);
                    r.addProperty("product_id", RecordStore.number(l, "product_id"));
                    String name = RecordStore.text(l, "product_name");
                    if (name.isEmpty()) name = RecordStore.text(l, "productName");
                    JsonObject product = name.isEmpty() ? store.find("products", "id", key) : null;
                    r.addProperty("product_name", product == null ? name : RecordStore.text(product, "product_name"));
                    double count = money(l, "final_product_count", "product_count");
                    r.addProperty("money", money(r, "money") + count * money(l, "product_price", "price"));
                }
            } else {
                JsonObject r = row(store, rows, type == 1 ? String.valueOf(f.pointType) : String.valueOf(f.point), f);
                r.addProperty("money", money(r, "money") + f.amount);
            }
        }
        reply(res, new ArrayList<>(rows.values()));
    }

    private static JsonObject row(RecordStore store, Map<String, JsonObject> rows, String key, Fact f) {
        JsonObject r = rows.get(key);
        if (r == null) {
            r = new JsonObject();
            JsonObject pt = store.find("points", "id", String.valueOf(f.point));
            r.addProperty("point_type", f.pointType);
            r.addProperty("point_id", f.point);
            r.addProperty("point_name", pt != null ? RecordStore.text(pt, "point_name") : RecordStore.text(f.record, "point_name"));
            r.addProperty("money", 0.0);
            rows.put(key, r);
        }
        return r;
    }

    /** The orders behind a product's figure: each opens its stored order. */
    static void sellThroughOrders(RecordStore store, RecordStore.Route route, Map<String, String> p, Long me, RecordStore.Result res) {
        long product = param(p, "product_id");
        long point = param(p, "point_id");
        List<JsonObject> rows = new ArrayList<>();
        for (Fact f : select(store, orders(store), p)) {
            if (!channel(p, f) || point > 0 && f.point != point) continue;
            boolean has = product <= 0;
            for (JsonObject l : lines(f.record, "items")) has |= RecordStore.number(l, "product_id") == product;
            if (!has) continue;
            JsonObject r = new JsonObject();
            for (String k : new String[]{"id", "code", "point_id", "point_name", "wf_state", "modify_time"}) {
                if (f.record.has(k)) r.add(k, f.record.get(k));
            }
            if (RecordStore.text(r, "modify_time").length() < 10) r.addProperty("modify_time", f.date);
            if (RecordStore.text(r, "point_name").isEmpty()) {
                JsonObject pt = store.find("points", "id", String.valueOf(f.point));
                r.addProperty("point_name", pt == null ? "" : RecordStore.text(pt, "point_name"));
            }
            r.addProperty("point_type", f.pointType);
            r.addProperty("order_amount", f.amount);
            r.addProperty("product_id", product);
            rows.add(r);
        }
        rows.sort((a, b) -> RecordStore.text(b, "modify_time").compareTo(RecordStore.text(a, "modify_time")));
        int start = (int) RecordStore.number(p.get("page_start"));
        int size = p.containsKey("page_size") ? (int) RecordStore.number(p.get("page_size")) : rows.size();
        res.total = rows.size();
        for (int i = start; i < Math.min(rows.size(), start + size); i++) res.data.add(rows.get(i));
    }

    // ---- cost used against budget by unit, type, item and entry ----

    static void costUnits(RecordStore store, RecordStore.Route route, Map<String, String> p, Long me, RecordStore.Result res) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject unit : children(store, param(p, "id"))) {
            long id = RecordStore.number(unit, "id");
            JsonObject r = new JsonObject();
            r.addProperty("orgid", id);
            r.addProperty("org_name", RecordStore.text(unit, "org_name"));
            r.addProperty("capitalCost", budget(store, id, 0, 0, p));
            r.addProperty("practicalCost", costSum(costsOf(store, with(p, "org_id", id))));
            r.addProperty("str", children(store, id).isEmpty() ? 0 : 1);
            rows.add(r);
        }
        reply(res, rows);
    }

    static void costTypes(RecordStore store, RecordStore.Route route, Map<String, String> p, Long me, RecordStore.Result res) {
        long org = param(p, "id");
        long typeId = RecordStore.number(p.get("type_id"));
        Map<Long, JsonObject> rows = new LinkedHashMap<>();
        for (Cost c : costsOf(store, with(p, "org_id", org))) {
            if (typeId > 0 && c.type != typeId) continue;
            long key = typeId > 0 ? c.item : c.type;
            JsonObject r = rows.get(key);
            if (r == null) {
                r = new JsonObject();
                r.addProperty("type_id", c.type);
                r.addProperty("apply_type", key);
                r.addProperty("type_name", typeId > 0 ? c.itemName : c.typeName);
                r.addProperty("capitalCost", typeId > 0 ? budget(store, org, c.type, c.item, p) : budget(store, org, c.type, 0, p));
                r.addProperty("practicalCost", 0.0);
                rows.put(key, r);
            }
            r.addProperty("practicalCost", money(r, "practicalCost") + c.fact.amount);
        }
        reply(res, new ArrayList<>(rows.values()));
    }

    /** The applications and reimbursements booked on a cost item: each opens its stored record. */
    static void costEntries(RecordStore store, RecordStore.Route route, Map<String, String> p, Long me, RecordStore.Result res) {
        long item = RecordStore.number(p.get("apply_type"));
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (Cost c : costsOf(store, with(p, "org_id", param(p, "id")))) {
            if (c.item != item) continue;
            String key = (c.reimbursement ? "r" : "a") + RecordStore.text(c.fact.record, "id");
            JsonObject r = rows.get(key);
            if (r == null) {
                r = new JsonObject();
                r.addProperty("apply_id", c.reimbursement ? 0 : RecordStore.number(c.fact.record, "id"));
                r.addProperty("reimbursement_id", c.reimbursement ? RecordStore.number(c.fact.record, "id") : 0);
                // a programme's application is titled with its programme
                String title = RecordStore.text(c.fact.record, "apply_title");
                if (title.isEmpty()) title = RecordStore.text(c.fact.record, "market_activity_name");
                r.addProperty(c.reimbursement ? "reimbursement_title" : "apply_title", title);
                r.addProperty("create_date", c.fact.date.length() >= 19 ? c.fact.date : (c.fact.date + " 00:00:00").substring(0, 19));
                r.addProperty("state", RecordStore.number(c.fact.record, "wf_state"));
                r.addProperty("amount", 0.0);
                rows.put(key, r);
            }
            r.addProperty("amount", money(r, "amount") + c.fact.amount);
            r.addProperty("value", String.valueOf(money(r, "amount")));
        }
        List<JsonObject> list = new ArrayList<>(rows.values());
        list.sort((a, b) -> RecordStore.text(b, "create_date").compareTo(RecordStore.text(a, "create_date")));
        reply(res, list);
    }

    // ---- new customers and atmosphere shops by unit, person, channel and customer ----

    static void newCustomers(RecordStore store, RecordStore.Route route, Map<String, String> p, Long me, RecordStore.Result res) {
        customerReport(store, route, p, res, false);
    }

    static void atmosphereShops(RecordStore store, RecordStore.Route route, Map<String, String> p, Long me, RecordStore.Result res) {
        customerReport(store, route, p, res, true);
    }

    private static void customerReport(RecordStore store, RecordStore.Route route, Map<String, String> p, RecordStore.Result res, boolean atmosphere) {
        String index = atmosphere ? "氛围店" : "客户开发";
        String level = route.path.substring(route.path.lastIndexOf('_') + 1, route.path.lastIndexOf('.'));
        List<Fact> facts = select(store, customers(store, atmosphere), p);
        long type = RecordStore.number(p.get("point_type"));
        List<JsonObject> rows = new ArrayList<>();
        if (level.equals("area")) {
            for (JsonObject unit : children(store, param(p, "org_id"))) {
                long id = RecordStore.number(unit, "id");
                int real = select(store, customers(store, atmosphere), with(p, "org_id", id)).size();
                JsonObject r = new JsonObject();
                double budget = target(store, index, id, 0, 0, p);
                r.addProperty("child_org_id", id);
                r.addProperty("org_name", RecordStore.text(unit, "org_name"));
                r.addProperty("budget", budget);
                r.addProperty("real", real);
                r.addProperty("has_child", children(store, id).isEmpty() ? 0 : 1);
                r.addProperty("orgid", id);
                r.addProperty("orgname", RecordStore.text(unit, "org_name"));
                r.addProperty("num", real);
                r.addProperty("budget_num", budget);
                rows.add(r);
            }
        } else if (level.equals("person")) {
            Map<Long, JsonObject> people = new LinkedHashMap<>();
            for (Fact f : facts) {
                JsonObject r = people.get(f.user);
                if (r == null) {
                    r = new JsonObject();
                    r.addProperty("user_id", f.user);
                    r.addProperty("user_name", store.userName(f.user));
                    r.addProperty("role_name", roleName(store, f.user));
                    r.addProperty("budget", target(store, index, 0, f.user, 0, p));
                    r.addProperty("real", 0);
                    people.put(f.user, r);
                }
                r.addProperty("real", RecordStore.number(r, "real") + 1);
            }
            rows.addAll(people.values());
        } else if (level.equals("channel")) {
            Map<Long, JsonObject> channels = new LinkedHashMap<>();
            long user = param(p, "userId");
            for (Fact f : facts) {
                JsonObject r = channels.get(f.pointType);
                if (r == null) {
                    r = new JsonObject();
                    double budget = target(store, index, 0, user, f.pointType, p);
                    r.addProperty("point_type", f.pointType);
                    r.addProperty("budget", budget);
                    r.addProperty("budget_num", budget);
                    r.addProperty("real", 0);
                    r.addProperty("num", 0);
                    channels.put(f.pointType, r);
                }
                r.addProperty("real", RecordStore.number(r, "real") + 1);
                r.addProperty("num", RecordStore.number(r, "num") + 1);
            }
            rows.addAll(channels.values());
        } else {
            for (Fact f : facts) {
                if (type > 0 && f.pointType != type) continue;
                JsonObject r = new JsonObject();
                r.addProperty("point_id", f.point);
                r.addProperty("point_type", f.pointType);
                r.addProperty("point_name", RecordStore.text(f.record, "point_name"));
                // a customer saved by the app holds its address as district and street
                String address = RecordStore.text(f.record, "address");
                r.addProperty("address", address.isEmpty() ? RecordStore.text(f.record, "area_name") + RecordStore.text(f.record, "address_item") : address);
                r.addProperty(atmosphere ? "time" : "create_date", f.date);
                rows.add(r);
            }
        }
        reply(res, rows);
    }
}
