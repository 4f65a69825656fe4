/*
 * Stand-in for the app's backend: the server's work of the field jobs.
 * Visits: outlets added to a day's plan become planned visits; a finished visit moves its plan row
 * to visited (a temporary visit gets a visited row of its own) and leaves the record its detail
 * reads (visit_infos, with the photos uploaded for the visit), which its row of the month's records also
 * opens (as an on-site visit's detail, its sections as items); a nearby outlet gets its distance
 * and its visits of the month; an on-site
 * visit starts with every section the screen reads, built from the outlet's products and its last
 * counted stock, and finished it is the detail its plan row of the day (visited) leads to (with its
 * sections' photos), and counted with the subordinates' visits of the month; a visited row counts
 * the sections its visit recorded; the visit KPI report is counted from the customers
 * of the organisation (with its sub-organisations) and their visits in the month sent. Events: a
 * report gets its title and its lines under the name the closing reads; a case gets the report's
 * title and moves the report to closing / closed; their lists carry the month's reports to close and
 * cases under review. A daily report's figures of the day are counted
 * from the user's records. Marketing activities, applications and
 * reimbursements get the names of what they point at, their lines under the names their details
 * read and their codes; their lists carry their counts. Every item the app submits goes to the
 * approval flow (Flow.submit).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Fieldwork {

    private Fieldwork() {
    }

    // ---- helpers ----

    /** A stored record's field as a JSON array (a form's JSON text is stored parsed), else empty. */
    private static JsonArray array(JsonObject o, String field) {
        JsonElement v = o.get(field);
        if (v != null && v.isJsonPrimitive()) v = RecordStore.value(v.getAsString());
        return v != null && v.isJsonArray() ? v.getAsJsonArray() : new JsonArray();
    }

    private static JsonObject saved(RecordStore.Result res) {
        return res.data.size() > 0 && res.data.get(0).isJsonObject() ? res.data.get(0).getAsJsonObject() : null;
    }

    /** The record of collection c with this id, or null. */
    private static JsonObject byId(RecordStore store, String c, String id) {
        return id == null || id.isEmpty() ? null : store.find(c, "id", id);
    }

    private static String productName(RecordStore store, String id) {
        String n = store.name("products", id, "product_name");
        return n.isEmpty() ? store.name("stock_products", id, "product_name") : n;
    }

    /** A product the wine pickers offer (get_product_page lists stock_products), else of the product list. */
    private static String stockProductName(RecordStore store, String id) {
        String n = store.name("stock_products", id, "product_name");
        return n.isEmpty() ? productName(store, id) : n;
    }

    /** The dictionary's value of code in category cate_name. */
    private static String dictionary(RecordStore store, String cateName, String code) {
        for (JsonObject d : store.records("dictionary")) {
            if (RecordStore.text(d, "cate_name").equals(cateName)
                    && (RecordStore.text(d, "code").equals(code) || RecordStore.text(d, "code_str").equals(code))) {
                return RecordStore.text(d, "value");
            }
        }
        return "";
    }

    /** The next code of a kind: prefix, year and month, and the number of such codes made this month. */
    private static String code(RecordStore store, String collection, String field, String prefix) {
        String head = prefix + RecordStore.now("yyyyMM");
        int n = 0;
        for (JsonObject o : store.records(collection)) if (RecordStore.text(o, field).startsWith(head)) n++;
        return head + String.format("%04d", n + 1);
    }

    /** A customer or visit outlet by id: the customers first. */
    private static JsonObject outlet(RecordStore store, String id) {
        JsonObject o = byId(store, "points", id);
        return o != null ? o : byId(store, "visit_outlets", id);
    }

    /** Metres between two points (degrees) on a sphere of the earth's mean radius (haversine). */
    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371008.8 * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    private static long minutes(String start, String end) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            return Math.max(0, (f.parse(end).getTime() - f.parse(start).getTime()) / 60000);
        } catch (ParseException | RuntimeException e) {
            return 0;
        }
    }

    // ---- visit plans and visits section by section ----

    /** add_pointVisitPlan_day: each outlet of the request (str, JSON ids) becomes a planned visit of the day. */
    static void planAdded(RecordStore store, RecordStore.Route route, Map<String, String> p, Long user, RecordStore.Result res) {
        JsonObject request = saved(res);
        if (request == null) return;
        String day = RecordStore.text(request, "plan_time");
        for (JsonElement id : array(request, "str")) {
            String pointId = id.isJsonPrimitive() ? id.getAsString() : RecordStore.text(id.getAsJsonObject(), "id");
            boolean planned = false;
            for (JsonObject v : store.records("visit_plans")) {
                planned |= RecordStore.text(v, "user_id").equals(String.valueOf(user)) && RecordStore.text(v, "plan_time").equals(day)
                        && RecordStore.text(v, "point_id").equals(pointId);
            }
            JsonObject point = outlet(store, pointId);
            if (planned || point == null) continue;
            JsonObject plan = new JsonObject();
            plan.addProperty("user_id", user);
            plan.addProperty("plan_time", day);
            plan.addProperty("point_id", point.get("id").getAsLong());
            plan.add("point_name", point.get("point_name"));
            plan.add("address", point.get("address"));
            plan.addProperty("visit_type", 0);
            store.put("visit_plans", plan);
        }
    }

    /**
     * get_pointNearby_id: each outlet's distance in metres from the position sent (gpsx longitude,
     * gpsy latitude, as the screens send it; the outlets hold gpsx latitude, gpsy longitude) and
     * its finished visits of this month; nearest first.
     */
    static void nearby(RecordStore store, RecordStore.Route route, Map<String, String> p, Long user, RecordStore.Result res) {
        Map<String, String> month = new HashMap<>();
        month.put("year", RecordStore.now("yyyy"));
        month.put("month", RecordStore.now("MM"));
        Map<String, Integer> visits = monthVisits(store, month);
        double lat = Double.parseDouble(p.getOrDefault("gpsy", "0")), lng = Double.parseDouble(p.getOrDefault("gpsx", "0"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : res.data) {
            JsonObject o = e.getAsJsonObject();
            o.addProperty("distance", String.valueOf(Math.round(metres(lat, lng, RecordStore.decimal(o, "gpsx"), RecordStore.decimal(o, "gpsy")))));
            o.addProperty("visit_count", visits.getOrDefault(RecordStore.text(o, "id"), 0));
            rows.add(o);
        }
        rows.sort((a, b) -> Long.compare(RecordStore.number(a, "distance"), RecordStore.number(b, "distance")));
        for (int i = 0; i < rows.size(); i++) res.data.set(i, rows.get(i));
    }

    /** add_ActionVisit_day: the started visit gets its outlet's name. */
    static void visitStarted(RecordStore store, RecordStore.Route route, Map<String, String> p, Long user, RecordStore.Result res) {
        JsonObject visit = saved(res);
        if (visit == null) return;
        JsonObject point = outlet(store, RecordStore.text(visit, "point_id"));
        if (point != null) visit.add("point_name", point.get("point_name"));
        visit.addProperty("user_name", store.userName(user));
        res.data.set(0, store.put("visits", visit));
    }

    /**
     * The sections a finished visit recorded, which its row reads out of 6: a section-by-section
     * visit's storefront, display, materials, stock and policies; an on-site visit's display,
     * materials, storefront and stock items, its policy items (7x) and its follow-ups (6x).
     */
    private static int moves(JsonObject visit) {
        Set<Long> done = new HashSet<>();
        for (JsonElement e : array(visit, "items")) {
            long type = RecordStore.number(e.getAsJsonObject(), "visit_implement_type");
            done.add(type >= 90 ? type : type / 10);
        }
        if (RecordStore.number(visit, "shop_photo_type") > 0) done.add(93L);
        if (array(visit, "displaylist").size() > 0 || RecordStore.number(visit, "is_have") > 0) done.add(91L);
        if (array(visit, "publicitylist").size() > 0) done.add(92L);
        if (array(visit, "inventorylist").size() > 0) done.add(8L);
        if (!RecordStore.text(visit, "policy_type").isEmpty()) done.add(7L);
        return done.size();
    }

    /**
     * add_addFinishVisit_day: the plan row of a planned visit becomes visited (2); a temporary visit
     * gets a visited row of the day (4); the row's detail (visit_infos, by the row's id) is made of
     * what the visit recorded. A visit finished again keeps its row.
     */
    static void visitFinished(RecordStore store, RecordStore.Route route, Map<String, String> p, Long user, RecordStore.Result res) {
        JsonObject visit = saved(res);
        if (visit == null) return;
        String pointId = RecordStore.text(visit, "point_id");
        JsonObject point = outlet(store, pointId);
        // a visit finished again (a second tap) keeps the row its first finish made or visited
        JsonObject earlier = store.find("visit_infos", "visit_record_id", RecordStore.text(visit, "id"));
        JsonObject plan = earlier != null ? byId(store, "visit_plans", RecordStore.text(earlier, "visit_id"))
                : byId(store, "visit_plans", RecordStore.text(visit, "plan_id"));
        if (plan == null || earlier == null && !RecordStore.text(visit, "visit_type").equals("0")) {
            plan = new JsonObject();
            plan.addProperty("user_id", user);
            plan.addProperty("plan_time", RecordStore.now("yyyy-MM-dd"));
            plan.addProperty("point_id", RecordStore.number(pointId));
            if (point != null) {
                plan.add("point_name", point.get("point_name"));
                plan.add("address", point.get("address"));
            }
            plan.addProperty("visit_type", 4);
        } else if (earlier == null) {
            plan.addProperty("visit_type", 2);
        }
        plan.addProperty("new_move", moves(visit));
        plan = store.put("visit_plans", plan);

        JsonObject info = store.find("visit_infos", "visit_id", RecordStore.text(plan, "id"));
        if (info == null) info = new JsonObject();
        info.add("visit_id", plan.get("id"));
        // the visit whose photos the detail shows (they are uploaded under its id once it is finished)
        info.add("visit_record_id", visit.get("id"));
        info.addProperty("user_id", user);
        info.addProperty("user_name", store.userName(user));
        info.addProperty("point_id", RecordStore.number(pointId));
        if (point != null) {
            info.add("point_name", point.get("point_name"));
            info.add("address", point.get("address"));
            info.add("gpsx", point.get("gpsy"));
            info.add("gpsy", point.get("gpsx"));
        }
        info.add("end_gpsx", visit.get("end_gpsx"));
        info.add("end_gpsy", visit.get("end_gpsy"));
        info.add("end_address", visit.get("end_address"));
        info.add("end_time", visit.get("end_time"));
        info.addProperty("time", minutes(RecordStore.text(visit, "start_time"), RecordStore.text(visit, "end_time")));
        JsonObject display = new JsonObject();
        JsonArray displayed = new JsonArray();
        for (JsonElement e : array(visit, "displaylist")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("product_name", productName(store, RecordStore.text(line, "product_id")));
            row.addProperty("count", RecordStore.text(line, "display_count"));
            row.addProperty("is_have", 0);
            displayed.add(row);
        }
        if (displayed.size() == 0 && RecordStore.number(RecordStore.text(visit, "is_have")) > 0) {
            JsonObject none = new JsonObject();
            none.addProperty("is_have", RecordStore.number(RecordStore.text(visit, "is_have")));
            none.add("memo", visit.get("memo"));
            displayed.add(none);
        }
        display.add("displaylist", displayed);
        display.add("displayPicture", new JsonArray());
        display.add("displayPicture1", new JsonArray());
        info.add("display", display);
        JsonObject publicity = new JsonObject();
        JsonArray promoted = new JsonArray();
        for (JsonElement e : array(visit, "publicitylist")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("promotion_name", store.name("propaganda_materials", RecordStore.text(line, "product_id"), "propaganda_name"));
            row.addProperty("count", RecordStore.number(RecordStore.text(line, "display_count")));
            promoted.add(row);
        }
        publicity.add("publicitylist", promoted);
        publicity.add("publicityPicture", new JsonArray());
        publicity.add("publicityPicture1", new JsonArray());
        info.add("publicity", publicity);
        JsonObject inventory = new JsonObject();
        JsonArray counted = new JsonArray();
        for (JsonElement e : array(visit, "inventorylist")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("product_name", productName(store, RecordStore.text(line, "product_id")));
            row.addProperty("count", RecordStore.text(line, "display_count"));
            row.addProperty("is_have", 0);
            counted.add(row);
        }
        inventory.add("inventorylist", counted);
        inventory.add("inventoryPicture", new JsonArray());
        inventory.add("inventoryPicture1", new JsonArray());
        info.add("inventory", inventory);
        if (visit.has("policy_type")) {
            JsonObject policy = new JsonObject();
            policy.add("policy_type", visit.get("policy_type"));
            policy.add("policy", visit.get("policy"));
            policy.add("policyPicture", new JsonArray());
            policy.add("policyPicture1", new JsonArray());
            info.add("policy", policy);
        }
        JsonObject competing = new JsonObject();
        competing.add("competinglist", new JsonArray());
        competing.add("tanlist", new JsonArray());
        info.add("competing", competing);
        store.put("visit_infos", info);
    }

    /**
     * get_user_visitInfo_by_visitId: the detail with its visit's photos, which join the visit (attachment_owners:
     * the storefront's as forthe, each section's under the name of its section's picture list, a competitor's with 1).
     */
    static void visitInfo(RecordStore store, RecordStore.Route route, Map<String, String> p, Long user, RecordStore.Result res) {
        for (JsonElement e : res.data) withVisitPhotos(store, e.getAsJsonObject());
    }

    /** A section-by-section visit's detail given its visit's photos; its visit (visits), or null. */
    private static JsonObject withVisitPhotos(RecordStore store, JsonObject info) {
        JsonObject visit = byId(store, "visits", RecordStore.text(info, "visit_record_id"));
        if (visit == null) return null;
        info.add("forthe", array(visit, "forthe"));
        for (String section : new String[]{"display", "publicity", "inventory", "policy"}) {
            if (!(info.get(section) instanceof JsonObject)) continue;
            for (String list : new String[]{section + "Picture", section + "Picture1"}) info.getAsJsonObject(section).add(list, array(visit, list));
        }
        return visit;
    }

    /**
     * A section of a section-by-section visit's detail as an on-site visit's item (visit_implement_type): its lines
     * (list, named by name) with their counts, a reason for none (is_have, under the labels of visit_display_label)
     * and its photos.
     */
    private static JsonObject sectionItem(int type, JsonObject part, String list, String name, JsonArray photos) {
        JsonObject item = new JsonObject();
        item.addProperty("visit_implement_type", type);
        JsonArray lines = new JsonArray();
        for (JsonElement e : array(part, list)) {
            JsonObject row = e.getAsJsonObject();
            if (RecordStore.number(row, "is_have") > 0) {
                item.addProperty("implement_label", RecordStore.text(row, "is_have"));
                item.add("memo", row.get("memo"));
                continue;
            }
            JsonObject line = new JsonObject();
            line.add(name, row.get(name));
            line.addProperty("display_count", RecordStore.number(row, "count"));
            lines.add(line);
        }
        item.add("pointVisitProductPromotionNews", lines);
        item.add("attachments", photos);
        return item;
    }

    /** The kinds of a section-by-section visit's storefront (shop_photo_type 1-4), as its screen (店招) offers them. */
    private static final String[] SHOP_KINDS = {"", "潭酒店招", "竞品店招", "自身店招", "其他店招"};

    /**
     * The detail of a visited plan row's section-by-section visit (visit_infos, with its visit's photos) as an
     * on-site visit's detail reads: the visitor, outlet, times and, as items, the storefront (with its kind),
     * display, materials, stock and policies (政策宣传, 94) it recorded.
     */
    private static JsonObject sectionDetail(RecordStore store, JsonObject plan) {
        JsonObject info = store.find("visit_infos", "visit_id", RecordStore.text(plan, "id"));
        if (info == null) return null;
        JsonObject visit = withVisitPhotos(store, info);
        JsonObject d = new JsonObject();
        d.add("id", plan.get("id"));
        d.add("visit_type", plan.get("visit_type"));
        for (String[] f : new String[][]{{"user_id", "user_id"}, {"visitName", "user_name"}, {"point_id", "point_id"}, {"point_name", "point_name"},
                {"paddress", "address"}, {"pgpsx", "gpsx"}, {"pgpsy", "gpsy"}, {"end_gpsx", "end_gpsx"}, {"end_gpsy", "end_gpsy"},
                {"end_address", "end_address"}, {"end_time", "end_time"}, {"time", "time"}}) {
            d.add(f[0], info.get(f[1]));
        }
        JsonArray items = new JsonArray();
        long shop = visit == null ? 0 : RecordStore.number(visit, "shop_photo_type");
        if (shop > 0) {
            // the storefront's kind, which no label of visit_display_label names: as the item's memo
            JsonObject storefront = sectionItem(93, new JsonObject(), "", "", array(info, "forthe"));
            storefront.addProperty("memo", shop < SHOP_KINDS.length ? SHOP_KINDS[(int) shop] : "");
            items.add(storefront);
        }
        String[][] sections = {{"91", "display", "product_name"}, {"92", "publicity", "promotion_name"}, {"81", "inventory", "product_name"}};
        for (String[] s : sections) {
            JsonObject part = info.get(s[1]) instanceof JsonObject ? info.getAsJsonObject(s[1]) : new JsonObject();
            if (array(part, s[1] + "list").size() == 0) continue;
            items.add(sectionItem(Integer.parseInt(s[0]), part, s[1] + "list", s[2], array(part, s[1] + "Picture")));
        }
        if (info.get("policy") instanceof JsonObject) {
            // the policies heard (codes of visit_policy, not of visit_display_label) named in the memo, as the
            // detail writes labels: names joined by commas, then ':' and what 其他 was
            JsonObject part = info.getAsJsonObject("policy");
            StringBuilder names = new StringBuilder();
            for (String code : RecordStore.text(part, "policy_type").replace("\"", "").split(",")) {
                String name = dictionary(store, "visit_policy", code.trim());
                if (!name.isEmpty()) names.append(names.length() > 0 ? "," : "").append(name);
            }
            String memo = RecordStore.text(part, "policy");
            JsonObject policy = sectionItem(94, part, "", "", array(part, "policyPicture"));
            policy.addProperty("memo", memo.isEmpty() ? names.toString() : names + ":" + memo);
            items.add(policy);
        }
        d.add("pointVisitItemNews", items);
        if (visit != null) d.add("start_time", visit.get("start_time"));
        return d;
    }

    /**
     * get_pointVisitPlan_month without a stored month: the user's plan rows of the month
     * (plan_time yyyy-MM) by day, visited ones (type 1) with their end time and the sections their
     * visit recorded (new_move); visit_count counts the visited ones, move_count their sections.
     */
    static void monthPlans(RecordStore store, RecordStore.Route route, Map<String, String> p, Long user, RecordStore.Result res) {
        if (res.error == null) return;
        String month = p.getOrDefault("plan_time", "");
        Map<String, JsonArray> days = new java.util.TreeMap<>();
        int visited = 0;
        long moves = 0;
        for (JsonObject plan : store.records("visit_plans")) {
            if (!RecordStore.text(plan, "user_id").equals(String.valueOf(user)) || !RecordStore.text(plan, "plan_time").startsWith(month)) continue;
            boolean done = RecordStore.text(plan, "visit_type").equals("2") || RecordStore.text(plan, "visit_type").equals("4");
            JsonObject info = done ? store.find("visit_infos", "visit_id", RecordStore.text(plan, "id")) : null;
            JsonObject point = outlet(store, RecordStore.text(plan, "point_id"));
            JsonObject row = new JsonObject();
            // a visited row's detail (get_point_visit_detail_by_id) is found by the plan row
            row.add("id", plan.get("id"));
            row.add("point_id", plan.get("point_id"));
            row.add("point_name", plan.get("point_name"));
            row.add("point_type", point == null ? null : point.get("point_type"));
            row.add("address", plan.get("address"));
            row.addProperty("type", done ? 1 : 0);
            row.addProperty("end_time", info == null ? RecordStore.text(plan, "end_time") : RecordStore.text(info, "end_time"));
            row.addProperty("new_move", RecordStore.number(plan, "new_move"));
            days.computeIfAbsent(RecordStore.text(plan, "plan_time"), k -> new JsonArray()).add(row);
            if (done) visited++;
            moves += RecordStore.number(plan, "new_move");
        }
        JsonArray timeList = new JsonArray();
        for (Map.Entry<String, JsonArray> d : days.entrySet()) {
            JsonObject day = new JsonObject();
            day.addProperty("time", d.getKey());
            day.add("list", d.getValue());
            timeList.add(day);
        }
        JsonObject o = new JsonObject();
        o.addProperty("user_id", user);
        o.addProperty("plan_time", month);
        o.addProperty("visit_count", visited);
        o.addProperty("move_count", moves);
        o.add("timeList", timeList);
        res.error = null;
        res.data.add(o);
        res.total = 1;
    }

    // ---- on-site visits ----

    /** The sections an on-site visit checks (visit_implement_type), in the screen's order. */
    private static final int[] SECTIONS = {91, 92, 93, 81, 71, 72, 73, 74, 61, 62, 63, 64, 65};

    /**
     * start_point_visit: the started visit (stored in point_visit_records) with one item per
     * section; the stock lists the outlet's products with the count of the outlet's last finished
     * visit.
     */
    static void onSiteStarted(RecordStore store, RecordStore.Route route, Map<String, String> p, Long user, RecordStore.Result res) {
        JsonObject visit = saved(res);
        if (visit == null) return;
        String pointId = RecordStore.text(visit, "point_id");
        JsonObject point = outlet(store, pointId);
        if (point != null) {
            visit.add("point_name", point.get("point_name"));
            visit.add("point_type", point.get("point_type"));
            visit.add("point_address", point.get("address"));
        }
        visit.addProperty("user_id", user);
        visit.addProperty("visitName", store.userName(user));
        visit.addProperty("memo", "");
        Map<String, Long> lastCounts = new HashMap<>();
        JsonObject last = null;
        for (JsonObject r : store.records("point_visit_records")) {
            if (RecordStore.text(r, "point_id").equals(pointId) && r.has("end_time") && !RecordStore.text(r, "end_time").isEmpty()
                    && r.get("id").getAsLong() != visit.get("id").getAsLong()) last = r;
        }
        if (last != null) {
            Set<String> stockItems = new LinkedHashSet<>();
            for (JsonElement e : array(last, "items")) {
                if (RecordStore.text(e.getAsJsonObject(), "visit_implement_type").equals("81")) stockItems.add(RecordStore.text(e.getAsJsonObject(), "id"));
            }
            for (JsonElement e : array(last, "grandItems")) {
                JsonObject line = e.getAsJsonObject();
                if (stockItems.contains(RecordStore.text(line, "visit_item_id"))) {
                    lastCounts.put(RecordStore.text(line, "product_id"), RecordStore.number(RecordStore.text(line, "display_count")));
                }
            }
        }
        long visitId = visit.get("id").getAsLong();
        JsonArray items = new JsonArray();
        for (int type : SECTIONS) {
            JsonObject item = new JsonObject();
            long itemId = visitId * 100 + items.size() + 1;
            item.addProperty("id", itemId);
            item.addProperty("visit_id", visitId);
            item.addProperty("visit_implement_type", type);
            item.addProperty("activity_id", 0);
            item.addProperty("activity_item_type", 0);
            item.addProperty("implement_label", "");
            item.addProperty("memo", "");
            item.addProperty("is_extends", 0);
            JsonArray lines = new JsonArray();
            if (type == 81) {
                for (JsonObject d : store.records("point_display_products")) {
                    if (!RecordStore.text(d, "point_id").equals(pointId)) continue;
                    JsonObject line = new JsonObject();
                    line.addProperty("id", lines.size() + 1);
                    line.add("product_id", d.get("product_id"));
                    line.add("product_name", d.get("product_name"));
                    line.addProperty("last_count", lastCounts.getOrDefault(RecordStore.text(d, "product_id"), 0L));
                    line.addProperty("display_count", 0);
                    line.addProperty("visit_id", visitId);
                    line.addProperty("visit_item_id", itemId);
                    lines.add(line);
                }
            }
            item.add("pointVisitProductPromotionNews", lines);
            item.add("attachments", new JsonArray());
            items.add(item);
        }
        visit.add("pointVisitItemNews", items);
        res.data.set(0, store.put("point_visit_records", visit));
    }

    /**
     * finish_point_visit: the finished record as its detail reads it (the sections sent as items
     * under pointVisitItemNews, each with its lines of grandItems, the visitor, outlet and minutes);
     * the day's plan row of the outlet becomes visited (2; without one, a visited row of its own, 4)
     * and leads to this record (point_visit_id); a visit finished again (a second tap on 完成拜访)
     * keeps the row that already leads to it.
     */
    static void onSiteFinished(RecordStore store, RecordStore.Route route, Map<String, String> p, Long user, RecordStore.Result res) {
        JsonObject visit = saved(res);
        if (visit == null) return;
        String pointId = RecordStore.text(visit, "point_id");
        JsonObject point = outlet(store, pointId);
        JsonArray grand = array(visit, "grandItems");
        JsonArray sections = new JsonArray();
        for (JsonElement e : array(visit, "items")) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            JsonArray lines = new JsonArray();
            for (JsonElement g : grand) {
                JsonObject line = g.getAsJsonObject().deepCopy();
                if (!RecordStore.text(line, "visit_item_id").equals(RecordStore.text(item, "id"))) continue;
                if (line.has("product_id")) line.addProperty("product_name", productName(store, RecordStore.text(line, "product_id")));
                if (line.has("promotion_id")) {
                    line.addProperty("promotion_name", store.name("propaganda_materials", RecordStore.text(line, "promotion_id"), "propaganda_name"));
                }
                lines.add(line);
            }
            item.add("pointVisitProductPromotionNews", lines);
            if (!item.has("attachments")) item.add("attachments", new JsonArray());
            sections.add(item);
            store.put("point_visit_items", item);
        }
        if (sections.size() > 0) visit.add("pointVisitItemNews", sections);
        visit.addProperty("visitName", store.userName(user));
        if (point != null) {
            visit.add("point_name", point.get("point_name"));
            visit.add("paddress", point.get("address"));
            // the outlets hold gpsx latitude, the visit's points are read as gpsx longitude
            visit.add("pgpsx", point.get("gpsy"));
            visit.add("pgpsy", point.get("gpsx"));
        }
        visit.addProperty("time", String.valueOf(minutes(RecordStore.text(visit, "start_time"), RecordStore.text(visit, "end_time"))));
        visit = store.put("point_visit_records", visit);
        res.data.set(0, visit);

        String day = RecordStore.text(visit, "end_time").length() >= 10 ? RecordStore.text(visit, "end_time").substring(0, 10) : RecordStore.now("yyyy-MM-dd");
        JsonObject led = store.find("visit_plans", "point_visit_id", RecordStore.text(visit, "id"));
        JsonObject plan = led;
        for (JsonObject v : store.records("visit_plans")) {
            if (plan == null && RecordStore.text(v, "user_id").equals(String.valueOf(user)) && RecordStore.text(v, "plan_time").equals(day)
                    && RecordStore.text(v, "point_id").equals(pointId) && RecordStore.text(v, "visit_type").equals("0")) plan = v;
        }
        if (plan == null) {
            plan = new JsonObject();
            plan.addProperty("user_id", user);
            plan.addProperty("plan_time", day);
            plan.addProperty("point_id", RecordStore.number(pointId));
            if (point != null) {
                plan.add("point_name", point.get("point_name"));
                plan.add("address", point.get("address"));
            }
            plan.addProperty("visit_type", 4);
        } else if (led == null) {
            plan.addProperty("visit_type", 2);
        }
        plan.add("point_visit_id", visit.get("id"));
        plan.addProperty("new_move", moves(visit));
        plan.add("end_time", visit.get("end_time"));
        store.put("visit_plans", plan);
    }

    /** An on-site visit whose sections carry their photos (an upload of model 13 joins its section in point_visit_items). */
    private static JsonObject withPhotos(RecordStore store, JsonObject visit) {
        JsonObject v = visit.deepCopy();
        for (JsonElement e : array(v, "pointVisitItemNews")) {
            JsonObject section = byId(store, "point_visit_items", RecordStore.text(e.getAsJsonObject(), "id"));
            if (section != null) e.getAsJsonObject().add("attachments", section.get("attachments"));
        }
        return v;
    }

    /**
     * get_point_visit_detail_by_id of no stored detail: the visit of the month's plan row of that id, the finished
     * on-site visit it leads to (point_visit_id) or else its section-by-section visit (sectionDetail).
     */
    static void onSiteDetail(RecordStore store, RecordStore.Route route, Map<String, String> p, Long user, RecordStore.Result res) {
        if (res.error == null) return;
        JsonObject plan = byId(store, "visit_plans", p.getOrDefault("id", ""));
        if (plan == null) return;
        JsonObject visit = byId(store, "point_visit_records", RecordStore.text(plan, "point_visit_id"));
        JsonObject detail = visit == null ? sectionDetail(store, plan) : RecordStore.text(visit, "end_time").isEmpty() ? null : withPhotos(store, visit);
        if (detail == null) return;
        res.error = null;
        res.data.add(detail);
        res.total = 1;
    }

    /**
     * get_pointvisit_circle: the finished on-site visits of the users under the signed-in user in
     * the month sent (year, month), searched by visitor or outlet (keyword), newest first, one page
     * (page_start, page_size); total counts the month's, today the day's.
     */
    static void visitCircle(RecordStore store, RecordStore.Route route, Map<String, String> p, Long user, RecordStore.Result res) {
        String month = p.getOrDefault("year", "") + "-" + String.format("%02d", RecordStore.number(p.getOrDefault("month", "0")));
        String today = RecordStore.now("yyyy-MM-dd"), keyword = p.getOrDefault("keyword", "");
        List<JsonObject> hits = new ArrayList<>();
        int todays = 0;
        for (JsonObject v : store.records("point_visit_records")) {
            String end = RecordStore.text(v, "end_time");
            if (!end.startsWith(month) || !store.name("users", RecordStore.text(v, "user_id"), "parent_user_id").equals(String.valueOf(user))) continue;
            if (!RecordStore.text(v, "visitName").contains(keyword) && !RecordStore.text(v, "point_name").contains(keyword)) continue;
            hits.add(withPhotos(store, v));
            if (end.startsWith(today)) todays++;
        }
        hits.sort((a, b) -> RecordStore.text(b, "end_time").compareTo(RecordStore.text(a, "end_time")));
        int start = (int) RecordStore.number(p.getOrDefault("page_start", "0"));
        int size = (int) RecordStore.number(p.getOrDefault("page_size", "8"));
        if (size <= 0) size = 8;
        JsonArray lst = new JsonArray();
        for (int i = start; i < hits.size() && i < start + size; i++) lst.add(hits.get(i));
        JsonObject bean = new JsonObject();
        bean.addProperty("currentPage", start / size + 1);
        bean.addProperty("pageCount", (hits.size() + size - 1) / size);
        bean.addProperty("pageSize", size);
        bean.addProperty("rowStart", start);
        bean.addProperty("rowEnd", start + lst.size());
        bean.addProperty("totalCount", hits.size());
        JsonObject page = new JsonObject();
        page.add("pageBean", bean);
        page.add("lst", lst);
        JsonObject o = new JsonObject();
        o.addProperty("total", hits.size());
        o.addProperty("today", todays);
        o.add("page", page);
        res.data.add(o);
        res.total = 1;
    }

    // ---- the visit KPI report ----

    /** The ids of the organisation orgid and those under it. */
    private static Set<String> orgs(RecordStore store, String orgId) {
        Set<String> ids = new LinkedHashSet<>();
        ids.add(orgId);
        for (JsonObject o : store.records("organizations")) {
            if (("," + RecordStore.text(o, "fullpath") + ",").contains("," + orgId + ",")) ids.add(RecordStore.text(o, "id"));
        }
        return ids;
    }

    /** The approved customers of the scope sent (orgid with its sub-organisations). */
    private static List<JsonObject> scopeOutlets(RecordStore store, Map<String, String> p, Long user) {
        String org = p.getOrDefault("orgid", "");
        // the screen asks before its organisations have come (orgid 0): the user's own
        if (RecordStore.number(org) <= 0) org = store.name("users", String.valueOf(user), "org_id");
        Set<String> scope = orgs(store, org);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : store.records("points")) {
            if (scope.contains(RecordStore.text(o, "org_id")) && RecordStore.text(o, "wf_state").equals("3")) out.add(o);
        }
        return out;
    }

    /** The finished visits (section by section and on-site) of the month sent, by outlet id: their count. */
    private static Map<String, Integer> monthVisits(RecordStore store, Map<String, String> p) {
        String month = p.getOrDefault("year", "") + "-" + String.format("%02d", RecordStore.number(p.getOrDefault("month", "0")));
        Map<String, Integer> count = new HashMap<>();
        for (String c : new String[]{"visits", "point_visit_records"}) {
            for (JsonObject v : store.records(c)) {
                if (!RecordStore.text(v, "end_time").startsWith(month)) continue;
                count.merge(RecordStore.text(v, "point_id"), 1, Integer::sum);
            }
        }
        return count;
    }

    /** The outlet types of the outlets, in the dictionary's order of their first appearance. */
    private static Map<String, List<JsonObject>> byType(List<JsonObject> outlets) {
        Map<String, List<JsonObject>> types = new LinkedHashMap<>();
        for (JsonObject o : outlets) types.computeIfAbsent(RecordStore.text(o, "point_type"), k -> new ArrayList<>()).add(o);
        return types;
    }

    /** get_pointvisit_ra: outlets and visited outlets, per outlet type. */
    static void visitRates(RecordStore store, RecordStore.Route route, Map<String, String> p, Long user, RecordStore.Result res) {
        List<JsonObject> outlets = scopeOutlets(store, p, user);
        Map<String, Integer> visits = monthVisits(store, p);
        JsonObject o = new JsonObject();
        JsonArray types = new JsonArray();
        int visited = 0;
        for (Map.Entry<String, List<JsonObject>> t : byType(outlets).entrySet()) {
            int n = 0;
            for (JsonObject point : t.getValue()) if (visits.containsKey(RecordStore.text(point, "id"))) n++;
            visited += n;
            JsonObject row = new JsonObject();
            row.addProperty("pointType", RecordStore.number(t.getKey()));
            row.addProperty("value", dictionary(store, "point_type", t.getKey()));
            row.addProperty("typeCount", t.getValue().size());
            row.addProperty("typeVisitCount", n);
            types.add(row);
        }
        o.addProperty("pointCount", outlets.size());
        o.addProperty("visitCount", visited);
        o.add("pointTypeCounts", types);
        res.data.add(o);
        res.total = 1;
    }

    /** get_pointnovisit_rate: outlets and outlets not visited, per outlet type. */
    static void noVisitRates(RecordStore store, RecordStore.Route route, Map<String, String> p, Long user, RecordStore.Result res) {
        List<JsonObject> outlets = scopeOutlets(store, p, user);
        Map<String, Integer> visits = monthVisits(store, p);
        JsonObject o = new JsonObject();
        JsonArray types = new JsonArray();
        int visited = 0;
        for (Map.Entry<String, List<JsonObject>> t : byType(outlets).entrySet()) {
            int n = 0;
            for (JsonObject point : t.getValue()) if (visits.containsKey(RecordStore.text(point, "id"))) n++;
            visited += n;
            JsonObject row = new JsonObject();
            row.addProperty("point_type", RecordStore.number(t.getKey()));
            row.addProperty("value", dictionary(store, "point_type", t.getKey()));
            row.addProperty("VisitCount", t.getValue().size());
            row.addProperty("VisitnoCount", t.getValue().size() - n);
            types.add(row);
        }
        o.addProperty("pointCount", outlets.size());
        o.addProperty("visitCount", visited);
        o.add("pointTypeCounts", types);
        res.data.add(o);
        res.total = 1;
    }

    /** get_pointvisit_time: visits made, and per outlet type the outlets, visits and outlets without one. */
    static void visitTimes(RecordStore store, RecordStore.Route route, Map<String, String> p, Long user, RecordStore.Result res) {
        List<JsonObject> outlets = scopeOutlets(store, p, user);
        Map<String, Integer> visits = monthVisits(store, p);
        JsonObject o = new JsonObject();
        JsonArray types = new JsonArray();
        int all = 0;
        for (Map.Entry<String, List<JsonObject>> t : byType(outlets).entrySet()) {
            int times = 0, none = 0;
            for (JsonObject point : t.getValue()) {
                int n = visits.getOrDefault(RecordStore.text(point, "id"), 0);
                times += n;
                if (n == 0) none++;
            }
            all += times;
            JsonObject row = new JsonObject();
            row.addProperty("pointType", RecordStore.number(t.getKey()));
            row.addProperty("value", dictionary(store, "point_type", t.getKey()));
            row.addProperty("typeBCount", t.getValue().size());
            row.addProperty("typeVisitCount", times);
            row.addProperty("typeVisitNotCount", none);
            types.add(row);
        }
        o.addProperty("visitCount", all);
        o.addProperty("pointBVisitCount", outlets.size());
        o.add("practicalList", types);
        res.data.add(o);
        res.total = 1;
    }

    /** get_pointnovisit_time: per outlet type the outlets and those not visited. */
    static void noVisitTimes(RecordStore store, RecordStore.Route route, Map<String, String> p, Long user, RecordStore.Result res) {
        List<JsonObject> outlets = scopeOutlets(store, p, user);
        Map<String, Integer> visits = monthVisits(store, p);
        JsonObject o = new JsonObject();
        JsonArray types = new JsonArray();
        int none = 0;
        for (Map.Entry<String, List<JsonObject>> t : byType(outlets).entrySet()) {
            int n = 0;
            for (JsonObject point : t.getValue()) if (!visits.containsKey(RecordStore.text(point, "id"))) n++;
            none += n;
            JsonObject row = new JsonObject();
            row.addProperty("pointType", RecordStore.number(t.getKey()));
            row.addProperty("value", dictionary(store, "point_type", t.getKey()));
            row.addProperty("pointBCount", t.getValue().size());
            row.addProperty("typeNOVisitCount", n);
            types.add(row);
        }
        o.addProperty("visitCount", none);
        o.addProperty("pointBVisitCount", outlets.size());
        o.add("practicalList", types);
        res.data.add(o);
        res.total = 1;
    }

    /**
     * get_pointType_message / get_pointTime_list: the outlets of a type (point_type), visited
     * (type 1) or not (type 0), with their visits of the month.
     */
    static void typeOutlets(RecordStore store, RecordStore.Route route, Map<String, String> p, Long user, RecordStore.Result res) {
        Map<String, Integer> visits = monthVisits(store, p);
        boolean visited = !"0".equals(p.get("type"));
        String month = p.getOrDefault("year", "") + "-" + String.format("%02d", RecordStore.number(p.getOrDefault("month", "0")));
        for (JsonObject o : scopeOutlets(store, p, user)) {
            String id = RecordStore.text(o, "id");
            if (!RecordStore.text(o, "point_type").equals(p.getOrDefault("point_type", "")) || visits.containsKey(id) != visited) continue;
            JsonObject row = new JsonObject();
            row.add("id", o.get("id"));
            row.add("point_type", o.get("point_type"));
            row.addProperty("type", visited ? 1 : 0);
            row.add("point_name", o.get("point_name"));
            String end = "";
            long time = 0;
            for (String c : new String[]{"visits", "point_visit_records"}) {
                for (JsonObject v : store.records(c)) {
                    if (!RecordStore.text(v, "point_id").equals(id) || !RecordStore.text(v, "end_time").startsWith(month)) continue;
                    if (RecordStore.text(v, "end_time").compareTo(end) > 0) end = RecordStore.text(v, "end_time");
                    time += minutes(RecordStore.text(v, "start_time"), RecordStore.text(v, "end_time"));
                }
            }
            row.addProperty("end_time", end);
            row.addProperty("visitTime", time);
            row.addProperty("pointVisitCount", visits.getOrDefault(id, 0));
            row.addProperty("pointBCount", 1);
            res.data.add(row);
        }
        res.total = res.data.size();
    }

    // ---- event reports and cases ----

    /** Product lines sent as items: each with its product's name. */
    private static JsonArray namedLines(RecordStore store, JsonArray lines) {
        JsonArray out = new JsonArray();
        for (JsonElement e : lines) {
            JsonObject line = e.getAsJsonObject().deepCopy();
            if (!line.has("product_name")) line.addProperty("product_name", productName(store, RecordStore.text(line, "product_id")));
            out.add(line);
        }
        return out;
    }

    /**
     * save_or_update_activity_four_three_ready: the title (where and what), the linked activity's
     * name, the submitter's name, the lines under activityFourThreeReadyItems; a submit (wf_state 1)
     * goes to the approval flow.
     */
    static void reportSaved(RecordStore store, RecordStore.Route route, Map<String, String> p, Long user, RecordStore.Result res) {
        JsonObject report = saved(res);
        if (report == null) return;
        String form = dictionary(store, "activity_form", RecordStore.text(report, "activity_form"));
        report.addProperty("title", RecordStore.text(report, "activity_address") + form);
        report.addProperty("union_activity_name", store.name("product_activities", RecordStore.text(report, "union_activity"), "activity_name"));
        report.addProperty("user_name", store.userName(user));
        if (p.containsKey("items")) report.add("activityFourThreeReadyItems", namedLines(store, array(report, "items")));
        if (RecordStore.text(report, "wf_state").equals("1")) {
            report = Flow.submit(store, user, "t_activity_four_three_ready", "implement_reports", report, "wf_state", 1, 3, 2,
                    form + "报备", RecordStore.text(report, "title"));
        } else {
            report = store.put("implement_reports", report);
        }
        res.data.set(0, report);
    }

    /**
     * save_or_update_activity_four_three_case: the report's title and names, the lines under
     * activityFourThreeCaseItems; the report (activity_id) is closing (case_type 2); a submit goes
     * to the approval flow.
     */
    static void caseSaved(RecordStore store, RecordStore.Route route, Map<String, String> p, Long user, RecordStore.Result res) {
        JsonObject c = saved(res);
        if (c == null) return;
        JsonObject report = byId(store, "implement_reports", RecordStore.text(c, "activity_id"));
        String form = dictionary(store, "activity_form", RecordStore.text(c, "activity_form"));
        c.addProperty("title", report != null ? RecordStore.text(report, "title") : RecordStore.text(c, "activity_address") + form);
        c.addProperty("union_activity_name", store.name("product_activities", RecordStore.text(c, "union_activity"), "activity_name"));
        c.addProperty("user_name", store.userName(user));
        if (p.containsKey("items")) c.add("activityFourThreeCaseItems", namedLines(store, array(c, "items")));
        if (RecordStore.text(c, "wf_state").equals("1")) {
            c = Flow.submit(store, user, "t_activity_four_three_case", "implement_cases", c, "wf_state", 1, 3, 2,
                    form + "结案", RecordStore.text(c, "title"));
        } else {
            c = store.put("implement_cases", c);
        }
        if (report != null) {
            report.addProperty("case_type", 2);
            store.put("implement_reports", report);
        }
        res.data.set(0, c);
    }

    /**
     * get_activity_four_three_ready_list: every row carries the list's 待结案数 (ready_case), the same
     * whatever state or page is asked: the user's reports of the month sent (time) that are approved
     * and whose closing has not started (case_type 1, as the list labels them 待结案).
     */
    static void reportCounts(RecordStore store, RecordStore.Route route, Map<String, String> p, Long user, RecordStore.Result res) {
        readyCase(store, "implement_reports", p, user, res, r -> RecordStore.text(r, "wf_state").equals("3") && RecordStore.number(r, "case_type") <= 1);
    }

    /**
     * get_activity_four_three_case_list: every row carries the list's 待完成数 (ready_case), the same
     * whatever state or page is asked: the user's cases of the month sent (time) under review.
     */
    static void caseCounts(RecordStore store, RecordStore.Route route, Map<String, String> p, Long user, RecordStore.Result res) {
        readyCase(store, "implement_cases", p, user, res, c -> RecordStore.text(c, "wf_state").equals("1"));
    }

    /** Every row of an event list carries ready_case: the user's records of the month sent (time) that are counted. */
    private static void readyCase(RecordStore store, String collection, Map<String, String> p, Long user, RecordStore.Result res,
                                  java.util.function.Predicate<JsonObject> counted) {
        int n = 0;
        for (JsonObject r : store.records(collection)) {
            if (RecordStore.text(r, "create_user").equals(String.valueOf(user))
                    && RecordStore.text(r, "time").contains(p.getOrDefault("time", "")) && counted.test(r)) n++;
        }
        for (JsonElement e : res.data) e.getAsJsonObject().addProperty("ready_case", n);
    }

    /** exec_workflow_success: an approved case closes its report (case_type 3). */
    static void caseDecided(RecordStore store, RecordStore.Route route, Map<String, String> p, Long user, RecordStore.Result res) {
        if (!"t_activity_four_three_case".equals(p.get("flowName"))) return;
        String result = p.getOrDefault("result", "");
        JsonObject c = byId(store, "implement_cases", p.getOrDefault("itemId", ""));
        JsonObject report = c == null ? null : byId(store, "implement_reports", RecordStore.text(c, "activity_id"));
        if (report == null) return;
        report.addProperty("case_type", result.equals("1") || result.equals("3") ? 3 : 1);
        store.put("implement_reports", report);
    }

    // ---- daily reports ----

    /**
     * get_daily_page: the user's own reports (user) or, with is_child 1, those of the users whose
     * superior is the signed-in user; of the month sent (time yyyy-MM), searched by name (keyword),
     * newest first, paged (page_start, page_size).
     */
    static void dailyReports(RecordStore store, RecordStore.Route route, Map<String, String> p, Long user, RecordStore.Result res) {
        String own = p.getOrDefault("user", ""), time = p.getOrDefault("time", ""), keyword = p.getOrDefault("keyword", "");
        boolean children = "1".equals(p.get("is_child"));
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject r : store.records("daily_reports")) {
            String author = RecordStore.text(r, "user");
            if (children) {
                if (!store.name("users", author, "parent_user_id").equals(String.valueOf(user))) continue;
            } else if (!own.isEmpty() && !author.equals(own)) {
                continue;
            }
            if (!RecordStore.text(r, "daily_date").contains(time) || !RecordStore.text(r, "user_name").contains(keyword)) continue;
            hits.add(r);
        }
        hits.sort((a, b) -> RecordStore.text(b, "create_date").compareTo(RecordStore.text(a, "create_date")));
        int start = (int) RecordStore.number(p.getOrDefault("page_start", "0"));
        int size = (int) RecordStore.number(p.getOrDefault("page_size", String.valueOf(Integer.MAX_VALUE)));
        for (int i = start; i < hits.size() && i < start + size; i++) res.data.add(hits.get(i));
        res.total = hits.size();
    }

    /**
     * get_dailyItem_all: the signed-in user's figures of the day sent (time yyyy-MM-dd), from the
     * records: payments reported (销售达成), orders of outlets (终端动销) and of distributors (客户订单,
     * point type 1), money applied for (费用使用), customers created (客户开发), visits finished
     * (客户拜访) and the outlets visited on site (氛围店). Goods sent (客户发货) the stand-in has no
     * amounts for: 0.
     */
    static void dailyFigures(RecordStore store, RecordStore.Route route, Map<String, String> p, Long user, RecordStore.Result res) {
        String day = p.getOrDefault("time", RecordStore.now("yyyy-MM-dd"));
        String me = String.valueOf(user);
        double received = 0, outletOrders = 0, distributorOrders = 0, applied = 0;
        for (JsonObject r : store.records("receipts")) {
            String when = r.has("create_time") ? RecordStore.text(r, "create_time") : RecordStore.text(r, "receipts_time");
            if (RecordStore.text(r, "user_id").equals(me) && when.startsWith(day)) received += RecordStore.number(RecordStore.text(r, "money"));
        }
        for (JsonObject o : store.records("orders")) {
            if (!RecordStore.text(o, "create_by").equals(me) || !RecordStore.text(o, "create_date").startsWith(day)) continue;
            String amount = o.has("final_amount") ? RecordStore.text(o, "final_amount") : RecordStore.text(o, "order_amount");
            if (RecordStore.text(o, "point_type").equals("1")) distributorOrders += RecordStore.number(amount);
            else outletOrders += RecordStore.number(amount);
        }
        for (JsonObject a : store.records("applies")) {
            if (!RecordStore.text(a, "user_id").equals(me) || !RecordStore.text(a, "create_time").startsWith(day)) continue;
            for (JsonElement e : array(a, "applyDetialList")) {
                if (RecordStore.text(e.getAsJsonObject(), "apply_detial").equals("1")) applied += RecordStore.number(RecordStore.text(e.getAsJsonObject(), "apply_amount"));
            }
        }
        int created = 0, visits = 0;
        for (JsonObject o : store.records("points")) {
            if (RecordStore.text(o, "create_user").equals(me) && RecordStore.text(o, "create_time").startsWith(day)) created++;
        }
        Set<String> onSite = new LinkedHashSet<>();
        for (String c : new String[]{"visits", "point_visit_records"}) {
            for (JsonObject v : store.records(c)) {
                if (!RecordStore.text(v, "user_id").equals(me) || !RecordStore.text(v, "end_time").startsWith(day)) continue;
                visits++;
                if (c.equals("point_visit_records")) onSite.add(RecordStore.text(v, "point_id"));
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("user_id", user);
        o.addProperty("receive_money", received);
        o.addProperty("order_money_point", outletOrders);
        o.addProperty("apply_money", applied);
        o.addProperty("order_money_org", distributorOrders);
        o.addProperty("stock_money", 0.0);
        o.addProperty("point_count", created);
        o.addProperty("point_visit", visits);
        o.addProperty("point_visit_org", onSite.size());
        res.data.add(o);
        res.total = 1;
    }

    // ---- marketing activities ----

    /**
     * sub_productActivity / update_productActivity_phone: the scope's and the lines' names (org or
     * outlet, activity product, paid product or material, cost), the issuer; to the approval flow.
     */
    static void activitySaved(RecordStore store, RecordStore.Route route, Map<String, String> p, Long user, RecordStore.Result res) {
        JsonObject a = saved(res);
        if (a == null) return;
        JsonArray ranges = new JsonArray();
        for (JsonElement e : array(a, "ranges")) {
            JsonObject r = e.getAsJsonObject().deepCopy();
            r.add("activity_id", a.get("id"));
            if (RecordStore.number(RecordStore.text(r, "org_id")) > 0) {
                r.addProperty("org_name", store.name("organizations", RecordStore.text(r, "org_id"), "org_name"));
            }
            if (RecordStore.number(RecordStore.text(r, "point_id")) > 0) {
                r.addProperty("point_name", store.name("points", RecordStore.text(r, "point_id"), "point_name"));
            }
            ranges.add(r);
        }
        a.add("ranges", ranges);
        JsonArray items = new JsonArray();
        for (JsonElement e : array(a, "items")) {
            JsonObject line = e.getAsJsonObject().deepCopy();
            line.add("activity_id", a.get("id"));
            String type = RecordStore.text(line, "item_type");
            line.addProperty("product_name_activity", stockProductName(store, RecordStore.text(line, "product_id")));
            if (RecordStore.number(RecordStore.text(line, "org_id")) > 0) {
                line.addProperty("org_name", store.name("organizations", RecordStore.text(line, "org_id"), "org_name"));
            }
            if (RecordStore.number(RecordStore.text(line, "point_id")) > 0) {
                line.addProperty("point_name", store.name("points", RecordStore.text(line, "point_id"), "point_name"));
            }
            String key = RecordStore.text(line, "key");
            String cost = type.equals("1") ? key : RecordStore.text(line, "cost_type");
            line.addProperty("cost", "");
            for (JsonObject c : store.records("activity_costs")) {
                if (RecordStore.text(c, "code").equals(cost)) line.add("cost", c.get("value"));
            }
            if (type.equals("2")) line.addProperty("product_name", stockProductName(store, key));
            else if (type.equals("3")) line.addProperty("product_name", store.name("promotions", key, "promotion_name"));
            else line.add("product_name", line.get("product_name_activity"));
            if (!line.has("apply_count")) line.addProperty("apply_count", 0);
            if (!line.has("reimbursement_count")) line.addProperty("reimbursement_count", 0);
            items.add(line);
        }
        a.add("items", items);
        if (RecordStore.text(a, "activity_code").isEmpty()) {
            String head = "HD" + RecordStore.now("yyyy");
            int n = 0;
            for (JsonObject o : store.records("product_activities")) if (RecordStore.text(o, "activity_code").startsWith(head)) n++;
            a.addProperty("activity_code", head + String.format("%03d", n + 1));
        }
        if (!a.has("issued_user_name")) a.addProperty("issued_user_name", store.userName(user));
        JsonObject issuer = byId(store, "users", String.valueOf(user));
        if (issuer != null && !a.has("org_id")) a.add("org_id", issuer.get("org_id"));
        if (issuer != null && !a.has("org_name")) a.add("org_name", issuer.get("org_name"));
        a = Flow.submit(store, user, "t_product_activity", "product_activities", a, "wf_state", 1, 3, 2,
                "市场活动", RecordStore.text(a, "activity_name"));
        res.data.set(0, a);
    }

    /**
     * get_product_activity_list: every row carries the list's counts, the same whatever state, name
     * or page is asked: activities under review (wait_wf_count) and approved ones none of whose
     * applications has a reimbursement filed (is_not_reimburse_count).
     */
    static void activityCounts(RecordStore store, RecordStore.Route route, Map<String, String> p, Long user, RecordStore.Result res) {
        Set<String> reimbursed = new HashSet<>();
        for (JsonObject r : store.records("reimbursements")) {
            if (RecordStore.number(r, "wf_state") > 0) reimbursed.add(store.name("applies", RecordStore.text(r, "apply_id"), "activity_id"));
        }
        int waiting = 0, open = 0;
        for (JsonObject a : store.records("product_activities")) {
            if (RecordStore.text(a, "wf_state").equals("1")) waiting++;
            if (RecordStore.text(a, "wf_state").equals("3") && !reimbursed.contains(RecordStore.text(a, "id"))) open++;
        }
        for (JsonElement e : res.data) {
            e.getAsJsonObject().addProperty("wait_wf_count", waiting);
            e.getAsJsonObject().addProperty("is_not_reimburse_count", open);
        }
    }

    // ---- applications and reimbursements ----

    /**
     * get_apply_page: every row carries the counts of the user's applications of the year asked
     * (apply_time), the same whatever state, name or page is asked: all (is_apply_count) and those
     * under review (is_wait_apply_count); then the activity module's header counters (Programme.counted).
     */
    static void applyCounts(RecordStore store, RecordStore.Route route, Map<String, String> p, Long user, RecordStore.Result res) {
        int all = 0, review = 0;
        for (JsonObject a : store.records("applies")) {
            if (!RecordStore.text(a, "user_id").equals(String.valueOf(user))
                    || !RecordStore.text(a, "create_time").contains(p.getOrDefault("apply_time", ""))) continue;
            all++;
            if (RecordStore.text(a, "wf_state").equals("1")) review++;
        }
        for (JsonElement e : res.data) {
            e.getAsJsonObject().addProperty("is_apply_count", all);
            e.getAsJsonObject().addProperty("is_wait_apply_count", review);
        }
        Programme.counted(store, route, p, user, res);
    }

    /**
     * get_applyReimbursement_page: every row carries the counts of the user's reimbursements of the
     * year asked (apply_time), the same whatever state, name or page is asked: of the list to file
     * (wf_states 0, its header reads is_reimburse_count as 待提交数) the ones waiting, of the filed
     * list the filed ones (is_reimburse_count) and those under review (is_wait_reimburse_count).
     */
    static void reimbursementCounts(RecordStore store, RecordStore.Route route, Map<String, String> p, Long user, RecordStore.Result res) {
        boolean toFile = "0".equals(p.get("wf_states"));
        int all = 0, review = 0;
        for (JsonObject r : store.records("reimbursements")) {
            if (!RecordStore.text(r, "user_id").equals(String.valueOf(user)) || (RecordStore.number(r, "wf_state") == 0) != toFile
                    || !RecordStore.text(r, "create_time").contains(p.getOrDefault("apply_time", ""))) continue;
            all++;
            if (RecordStore.text(r, "wf_state").equals("1")) review++;
        }
        for (JsonElement e : res.data) {
            e.getAsJsonObject().addProperty("is_reimburse_count", all);
            e.getAsJsonObject().addProperty("is_wait_reimburse_count", review);
        }
    }

    /** get_product_page with product_catena -1 (any series): the same list without that filter. */
    static void anySeries(RecordStore store, RecordStore.Route route, Map<String, String> p, Long user, RecordStore.Result res) {
        if (!"-1".equals(p.get("product_catena"))) return;
        Map<String, String> all = new HashMap<>(p);
        all.remove("product_catena");
        RecordStore.Result r = store.run(route, all, user);
        res.data.addAll(r.data);
        res.total = r.total;
    }

    /** get_productPromotion_page with promotion_type -1 (materials of any series): the same list without that filter. */
    static void anyMaterial(RecordStore store, RecordStore.Route route, Map<String, String> p, Long user, RecordStore.Result res) {
        if (!"-1".equals(p.get("promotion_type"))) return;
        Map<String, String> all = new HashMap<>(p);
        all.remove("promotion_type");
        RecordStore.Result r = store.run(route, all, user);
        res.data.addAll(r.data);
        res.total = r.total;
    }

    private static void bearer(RecordStore store, JsonObject o) {
        if (RecordStore.number(RecordStore.text(o, "bear_org_id")) > 0) {
            o.addProperty("bear_org_name", store.name("organizations", RecordStore.text(o, "bear_org_id"), "org_name"));
            o.add("bear_name", o.get("bear_org_name"));
        } else if (RecordStore.number(RecordStore.text(o, "bear_point_id")) > 0) {
            o.addProperty("bear_point_name", store.name("points", RecordStore.text(o, "bear_point_id"), "point_name"));
            o.add("bear_name", o.get("bear_point_name"));
        }
    }

    /**
     * sub_apply: the code, the names (user, organisation, bearer, warehouses, partner), the lines
     * (apply_detial_str) under applyDetialList with their products' or materials' names; to the
     * approval flow (wf_state 1 under review, 3 approved, 2 sent back).
     */
    static void applySaved(RecordStore store, RecordStore.Route route, Map<String, String> p, Long user, RecordStore.Result res) {
        JsonObject a = saved(res);
        if (a == null) return;
        if (RecordStore.text(a, "apply_code").isEmpty()) a.addProperty("apply_code", code(store, "applies", "apply_code", "SQ"));
        a.addProperty("user_name", store.userName(user));
        a.addProperty("org_name", store.name("organizations", RecordStore.text(a, "org_id"), "org_name"));
        bearer(store, a);
        if (a.has("library_id")) {
            // the stock keeper picked is a libraries record's user (get_getLibrary_page: user_id, user_name)
            JsonObject keeper = store.find("libraries", "user_id", RecordStore.text(a, "library_id"));
            a.addProperty("library_name", keeper == null ? "" : RecordStore.text(keeper, "user_name"));
        }
        if (a.has("in_org_id")) {
            for (JsonObject w : store.records("warehouses")) {
                if (RecordStore.text(w, "code").equals(RecordStore.text(a, "in_org_id"))) a.add("warehouse_name", w.get("name"));
            }
        }
        if (a.has("activity_id")) a.addProperty("activity_name", store.name("product_activities", RecordStore.text(a, "activity_id"), "activity_name"));
        // the cooperative unit paying (合作单位代付) by its name, as the detail reads it
        if (a.has("collaboration_unit")) a.addProperty("collaboration_unit_name", store.name("collaboration_units", RecordStore.text(a, "collaboration_unit"), "unit_name"));
        if (p.containsKey("apply_detial_str")) {
            JsonArray lines = new JsonArray();
            long n = 0;
            for (JsonElement e : array(a, "apply_detial_str")) {
                JsonObject line = e.getAsJsonObject().deepCopy();
                if (!line.has("id")) line.addProperty("id", a.get("id").getAsLong() * 100 + ++n);
                line.add("apply_id", a.get("id"));
                if (line.has("product_id")) line.addProperty("product_name", stockProductName(store, RecordStore.text(line, "product_id")));
                if (line.has("promotion_id")) {
                    line.addProperty("promotion_name", store.name("promotions", RecordStore.text(line, "promotion_id"), "promotion_name"));
                }
                lines.add(line);
            }
            a.add("applyDetialList", lines);
        }
        a = Flow.submit(store, user, "t_apply", "applies", a, "wf_state", 1, 3, 2, "费用申请", RecordStore.text(a, "apply_title"));
        res.data.set(0, a);
    }

    /**
     * exec_workflow_success: an approved application (not a programme's, whose write-off
     * Programme.decided makes) waits to be reimbursed: a reimbursement of wf_state 0 with its code.
     */
    static void applyDecided(RecordStore store, RecordStore.Route route, Map<String, String> p, Long user, RecordStore.Result res) {
        String result = p.getOrDefault("result", "");
        if (!"t_apply".equalsIgnoreCase(p.getOrDefault("flowName", "")) || !(result.equals("1") || result.equals("3"))) return;
        JsonObject apply = byId(store, "applies", p.getOrDefault("itemId", ""));
        if (apply == null || RecordStore.number(RecordStore.text(apply, "activity_id")) > 0
                || store.find("reimbursements", "apply_id", RecordStore.text(apply, "id")) != null) return;
        JsonObject r = new JsonObject();
        for (String f : new String[]{"apply_id", "apply_title", "user_id", "user_name", "org_id", "is_seven", "bear_org_id",
                "bear_org_name", "bear_point_id", "bear_point_name", "bear_name", "sap_pay_ment", "collaboration_unit", "collaboration_unit_name"}) {
            if (apply.has(f)) r.add(f, apply.get(f));
        }
        r.add("apply_id", apply.get("id"));
        r.add("apply_name", apply.get("apply_title"));
        r.addProperty("reimbursement_code", code(store, "reimbursements", "reimbursement_code", "BX"));
        r.addProperty("wf_state", 0);
        r.addProperty("is_wait", 1);
        r.addProperty("create_time", RecordStore.now());
        r = store.put("reimbursements", r);
        r.add("reimbursement_id", r.get("id"));
        store.put("reimbursements", r);
    }

    /**
     * sub_applyReimbursement: the code, the bearer's name, the lines (reimbursement_detial_str)
     * under applyReimbursementItems with what the application applied for and its names; to the
     * approval flow.
     */
    static void reimbursementSaved(RecordStore store, RecordStore.Route route, Map<String, String> p, Long user, RecordStore.Result res) {
        JsonObject r = saved(res);
        if (r == null) return;
        if (RecordStore.text(r, "reimbursement_code").isEmpty()) {
            r.addProperty("reimbursement_code", code(store, "reimbursements", "reimbursement_code", "BX"));
        }
        r.addProperty("user_name", store.userName(user));
        bearer(store, r);
        JsonObject apply = byId(store, "applies", RecordStore.text(r, "apply_id"));
        if (apply != null) {
            r.add("apply_name", apply.get("apply_title"));
            if (!r.has("bear_name")) {
                bearer(store, apply);
                r.add("bear_name", apply.get("bear_name"));
            }
        }
        if (p.containsKey("reimbursement_detial_str")) {
            JsonArray lines = new JsonArray();
            long n = 0;
            for (JsonElement e : array(r, "reimbursement_detial_str")) {
                JsonObject line = e.getAsJsonObject().deepCopy();
                line.addProperty("id", r.get("id").getAsLong() * 100 + ++n);
                line.add("reimbursement_id", r.get("id"));
                JsonObject applied = null;
                if (apply != null) {
                    for (JsonElement a : array(apply, "applyDetialList")) {
                        if (RecordStore.text(a.getAsJsonObject(), "id").equals(RecordStore.text(line, "apply_detial_id"))) applied = a.getAsJsonObject();
                    }
                }
                if (applied != null) {
                    line.add("apply_id", apply.get("id"));
                    for (String f : new String[]{"apply_amount", "apply_count", "unit", "product_id", "promotion_id", "apply_purpose_name"}) {
                        if (applied.has(f) && !line.has(f)) line.add(f, applied.get(f));
                    }
                }
                if (RecordStore.number(RecordStore.text(line, "product_id")) > 0) {
                    line.addProperty("product_name", stockProductName(store, RecordStore.text(line, "product_id")));
                }
                if (RecordStore.number(RecordStore.text(line, "promotion_id")) > 0) {
                    line.addProperty("promotion_name", store.name("promotions", RecordStore.text(line, "promotion_id"), "promotion_name"));
                }
                if (!line.has("apply_purpose_name")) {
                    for (JsonObject c : store.records("apply_costs")) {
                        if (RecordStore.text(c, "code").equals(RecordStore.text(line, "apply_purpose"))) line.add("apply_purpose_name", c.get("value"));
                    }
                }
                lines.add(line);
            }
            r.add("applyReimbursementItems", lines);
        }
        r = Flow.submit(store, user, "t_apply_reimbursement", "reimbursements", r, "wf_state", 1, 3, 2,
                "费用报销", RecordStore.text(r, "apply_title"));
        res.data.set(0, r);
    }
}
