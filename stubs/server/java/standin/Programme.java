/*
 * Stand-in for the app's backend: the server's work of the activity programme module (内测版活动) and
 * of direct-delivery orders. A designed programme gets its month, its names (type, organisation,
 * bearer) and its lines and goes under review; approved, it gets its execution at the dealer bearing
 * it; an application and a write-off get their codes and the names of their lines and go under
 * review; an approved application becomes the reimbursement waiting to be written off; an execution
 * at an outlet keeps its lines with their names and, when submitted, goes under review. The module's
 * header counters are computed for the month. A direct-delivery order gets its kind from the
 * customer's agreement and an escrow one the warehouse it ships from; its deliveries show their
 * warehouse and its dealer agreements their products with the outlet's escrow stock of them.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class Programme {

    private Programme() {
    }

    /** sub_marketActivity: the programme's month from its dates, its names and lines; under review. */
    static void designed(RecordStore store, RecordStore.Route route, Map<String, String> params, Long user, RecordStore.Result res) {
        if (res.data.size() == 0) return;
        JsonObject a = res.data.get(0).getAsJsonObject();
        String start = RecordStore.text(a, "start_time");
        if (start.length() >= 7) {
            a.addProperty("year", start.substring(0, 4));
            a.addProperty("month", start.substring(5, 7));
        }
        if (RecordStore.text(a, "activity_code").isEmpty()) a.add("activity_code", a.get("id"));
        a.addProperty("activity_type_name", dictionary(store, "market_activity_type", RecordStore.text(a, "activity_type")));
        a.addProperty("org_name", store.name("organizations", RecordStore.text(a, "org_id"), "org_name"));
        if (RecordStore.number(RecordStore.text(a, "bear_org_id")) > 0) {
            a.addProperty("bear_org_name", store.name("organizations", RecordStore.text(a, "bear_org_id"), "org_name"));
        } else {
            a.addProperty("bear_point_name", store.name("points", RecordStore.text(a, "bear_point_id"), "point_name"));
        }
        a.addProperty("create_user_name", store.name("users", String.valueOf(user), "user_name"));
        if (!a.has("implement_state")) a.addProperty("implement_state", 1);
        JsonArray items = new JsonArray();
        JsonElement sent = a.get("activity_items");
        if (sent != null && sent.isJsonArray()) {
            long n = 0;
            for (JsonElement e : sent.getAsJsonArray()) {
                JsonObject item = e.getAsJsonObject().deepCopy();
                item.addProperty("id", a.get("id").getAsLong() * 100 + ++n);
                item.add("activity_id", a.get("id"));
                JsonObject offered = offered(store, a, item);
                if (item.has("product_id")) {
                    item.addProperty("product_name", store.name("products", RecordStore.text(item, "product_id"), "product_name"));
                    if (offered != null && offered.has("product_price")) item.add("price", offered.get("product_price"));
                } else if (item.has("promotion_id")) {
                    item.addProperty("promotion_name", store.name("promotions", RecordStore.text(item, "promotion_id"), "promotion_name"));
                    if (offered != null && offered.has("promotion_price")) item.add("price", offered.get("promotion_price"));
                }
                item.add("balance", item.has("money") ? item.get("money") : item.get("num"));
                items.add(item);
            }
        }
        a.add("activityItems", items);
        a = Flow.submit(store, user, "t_market_activity", "market_activities", a, "wf_state", 1, 3, 2,
                "活动方案", RecordStore.text(a, "activity_name"));
        res.data.set(0, a);
    }

    /** sub_new_apply: the application's codes, its programme's name (its title) and the names of its lines; under review. */
    static void applied(RecordStore store, RecordStore.Route route, Map<String, String> params, Long user, RecordStore.Result res) {
        if (res.data.size() == 0) return;
        JsonObject apply = res.data.get(0).getAsJsonObject();
        JsonObject programme = store.find("market_activities", "id", RecordStore.text(apply, "activity_id"));
        if (RecordStore.text(apply, "apply_code").isEmpty()) {
            apply.addProperty("apply_code", "SQ" + RecordStore.now("yyyyMM") + String.format("%04d", apply.get("id").getAsLong() % 10000));
        }
        apply.addProperty("user_name", store.name("users", RecordStore.text(apply, "user_id"), "user_name"));
        if (!apply.has("memo")) apply.addProperty("memo", "");
        JsonObject library = store.find("libraries", "user_id", RecordStore.text(apply, "library_id"));
        if (library == null) library = store.find("libraries", "id", RecordStore.text(apply, "library_id"));
        if (library != null) apply.add("library_name", library.get("user_name"));
        if (programme != null) {
            apply.add("activity_code", programme.has("activity_code") ? programme.get("activity_code") : programme.get("id"));
            apply.add("market_activity_name", programme.get("activity_name"));
            // its title (申请标题 of its detail) is its programme's name, as the reports name it
            if (RecordStore.text(apply, "apply_title").isEmpty()) apply.add("apply_title", programme.get("activity_name"));
            apply.add("bear_org_name", programme.get("bear_org_name"));
            apply.add("bear_point_name", programme.get("bear_point_name"));
            if (RecordStore.text(apply, "bear_name").isEmpty()) apply.addProperty("bear_name", bearer(programme));
        }
        JsonArray lines = new JsonArray();
        JsonElement sent = apply.get("applyDetialList");
        if (sent != null && sent.isJsonArray()) {
            long n = 0;
            for (JsonElement e : sent.getAsJsonArray()) {
                JsonObject line = e.getAsJsonObject().deepCopy();
                line.addProperty("id", apply.get("id").getAsLong() * 100 + ++n);
                line.add("apply_id", apply.get("id"));
                if (line.has("apply_purpose")) {
                    line.addProperty("apply_purpose_name", dictionary(store, "apply_purpose", RecordStore.text(line, "apply_purpose")));
                }
                JsonObject item = programmeItem(programme, RecordStore.text(line, "activity_item_id"));
                for (String f : new String[]{"product", "promotion"}) {
                    if (!line.has(f + "_id")) continue;
                    line.addProperty(f + "_name", item != null && item.has(f + "_name") ? RecordStore.text(item, f + "_name")
                            : store.name(f + "s", RecordStore.text(line, f + "_id"), f + "_name"));
                }
                if (item != null && !line.has("activity_item_type")) line.add("activity_item_type", item.get("activity_item_type"));
                lines.add(line);
            }
        }
        apply.add("applyDetialList", lines);
        String memo = RecordStore.text(apply, "market_activity_name") + "活动申请";
        apply = Flow.submit(store, user, "t_apply", "applies", apply, "wf_state", 1, 3, 2, "活动申请", memo);
        res.data.set(0, apply);
    }

    /**
     * exec_workflow_success (runs before the approvals' lines): an approved programme gets its
     * executions; an approved application of a programme becomes its submitter's reimbursement
     * waiting to be written off (wf_state 0).
     */
    static void decided(RecordStore store, RecordStore.Route route, Map<String, String> params, Long user, RecordStore.Result res) {
        String result = params.getOrDefault("result", "");
        if (!(result.equals("1") || result.equals("3"))) return;
        if (params.getOrDefault("flowName", "").equalsIgnoreCase("t_market_activity")) {
            executions(store, store.find("market_activities", "id", params.getOrDefault("itemId", "")));
        }
        if (!params.getOrDefault("flowName", "").equals("t_apply")) return;
        JsonObject apply = store.find("applies", "id", params.getOrDefault("itemId", ""));
        if (apply == null || RecordStore.number(RecordStore.text(apply, "activity_id")) <= 0
                || store.find("reimbursements", "apply_id", RecordStore.text(apply, "id")) != null) return;
        JsonObject r = new JsonObject();
        r.add("apply_id", apply.get("id"));
        r.add("apply_code", apply.get("apply_code"));
        r.add("user_id", apply.get("user_id"));
        r.add("user_name", apply.get("user_name"));
        r.add("org_id", apply.get("org_id"));
        r.add("activity_id", apply.get("activity_id"));
        r.add("holiday_id", apply.get("activity_id"));
        r.add("new_activity_type", apply.get("activity_type"));
        r.add("new_activity_name", apply.get("market_activity_name"));
        r.add("bear_org_id", apply.get("bear_org_id"));
        r.add("bear_org_name", apply.get("bear_org_name"));
        r.add("bear_point_id", apply.get("bear_point_id"));
        r.add("bear_point_name", apply.get("bear_point_name"));
        r.add("bear_name", apply.get("bear_name"));
        r.add("sap_pay_ment", apply.get("sap_pay_ment"));
        r.addProperty("wf_state", 0);
        r.addProperty("create_time", RecordStore.now());
        r = store.put("reimbursements", r);
        r.addProperty("reimbursement_code", "HX" + RecordStore.now("yyyyMM") + String.format("%04d", r.get("id").getAsLong() % 10000));
        store.put("reimbursements", r);
    }

    /**
     * An approved programme's executions, one at each outlet it names (the dealer bearing it), not
     * yet executed (wf_state 0, implement_state 1) and dated by the programme's start.
     */
    private static void executions(RecordStore store, JsonObject programme) {
        if (programme == null || RecordStore.number(programme, "bear_point_id") <= 0) return;
        for (JsonObject x : store.records("activity_implements")) {
            if (RecordStore.text(x, "activity_id").equals(RecordStore.text(programme, "id"))
                    && RecordStore.text(x, "point_id").equals(RecordStore.text(programme, "bear_point_id"))) return;
        }
        JsonObject x = new JsonObject();
        x.add("activity_id", programme.get("id"));
        for (String f : new String[]{"activity_name", "activity_type", "bear_point_name", "create_user"}) x.add(f, programme.get(f));
        x.add("point_id", programme.get("bear_point_id"));
        x.add("point_name", programme.get("bear_point_name"));
        x.add("implement_time", programme.get("start_time"));
        x.addProperty("implement_state", 1);
        x.addProperty("wf_state", 0);
        x.addProperty("memo", "");
        store.put("activity_implements", x);
    }

    /**
     * The counters of the activity module's header, the same on every row of its three lists (their
     * replies come in any order and the last sets the header) for the month asked (year, month):
     * the user's applications waiting for their write-off (is_not_reimburse_count, wait_count) and
     * the write-offs of the user under review (implement_count, is_reimburse_count); beside them the
     * escrow stock held for the organisation asked (org_id, else the user's): what its list
     * (代管库存, escrow_stock) holds, all items together (org_stock_num).
     */
    static void counted(RecordStore store, RecordStore.Route route, Map<String, String> params, Long user, RecordStore.Result res) {
        String year = params.getOrDefault("year", ""), month = params.getOrDefault("month", "");
        if (year.isEmpty() || month.isEmpty()) return;
        long waiting = 0, reviewing = 0;
        for (JsonObject r : store.records("reimbursements")) {
            JsonObject programme = store.find("market_activities", "id", RecordStore.text(r, "activity_id"));
            if (programme != null && RecordStore.text(r, "user_id").equals(String.valueOf(user)) && RecordStore.text(r, "wf_state").equals("0")
                    && RecordStore.text(programme, "year").equals(year) && RecordStore.text(programme, "month").equals(month)) waiting++;
        }
        for (JsonObject w : store.records("activity_write_offs")) {
            if (RecordStore.text(w, "create_user").equals(String.valueOf(user)) && RecordStore.text(w, "wf_state").equals("1")
                    && RecordStore.text(w, "year").equals(year) && RecordStore.text(w, "month").equals(month)) reviewing++;
        }
        String org = params.getOrDefault("org_id", "");
        if (org.isEmpty()) org = store.name("users", String.valueOf(user), "org_id");
        long held = 0;
        for (JsonObject s : store.records("escrow_stock")) {
            if (RecordStore.text(s, "org_id").equals(org)) held += RecordStore.number(s, "org_stock_num");
        }
        for (JsonElement e : res.data) {
            JsonObject row = e.getAsJsonObject();
            row.addProperty("is_not_reimburse_count", waiting);
            row.addProperty("wait_count", waiting);
            row.addProperty("implement_count", reviewing);
            row.addProperty("is_reimburse_count", reviewing);
            row.addProperty("org_stock_num", held);
        }
    }

    /**
     * sub_applyReimbursements: the write-off's lines with their names and planned amounts, the
     * application it writes off listed under it, its reimbursement no longer waiting; under review.
     */
    static void writtenOff(RecordStore store, RecordStore.Route route, Map<String, String> params, Long user, RecordStore.Result res) {
        if (res.data.size() == 0) return;
        JsonObject w = res.data.get(0).getAsJsonObject();
        JsonObject programme = store.find("market_activities", "id", RecordStore.text(w, "activity_id"));
        JsonObject apply = store.find("applies", "id", RecordStore.text(w, "apply_id"));
        JsonObject waiting = store.find("reimbursements", "apply_id", RecordStore.text(w, "apply_id"));
        w.addProperty("org_name", store.name("organizations", RecordStore.text(w, "org_id"), "org_name"));
        w.addProperty("create_user", user);
        w.addProperty("create_user_name", store.name("users", String.valueOf(user), "user_name"));
        if (programme != null) {
            w.add("market_activity_id", programme.get("id"));
            w.add("bear_org_id", programme.get("bear_org_id"));
            w.add("bear_org_name", programme.get("bear_org_name"));
            w.add("bear_point_id", programme.get("bear_point_id"));
            w.add("bear_point_name", programme.get("bear_point_name"));
            w.addProperty("bear_name", bearer(programme));
        }
        JsonArray items = new JsonArray(), applied = new JsonArray();
        double total = 0;
        JsonElement sent = w.get("reimbursement_detial_str");
        if (sent != null && sent.isJsonArray()) {
            for (JsonElement e : sent.getAsJsonArray()) {
                JsonObject line = e.getAsJsonObject();
                JsonObject applyLine = line(apply, RecordStore.text(line, "apply_detial_id"));
                JsonObject item = programmeItem(programme, applyLine == null ? "" : RecordStore.text(applyLine, "activity_item_id"));
                JsonObject one = new JsonObject();
                one.add("activity_item_type", item != null ? item.get("activity_item_type") : line.get("activity_item_type"));
                JsonObject shown = line.deepCopy();
                if (applyLine != null) {
                    for (String f : new String[]{"apply_amount", "apply_count", "apply_purpose_name", "product_name", "promotion_name", "activity_item_type"}) {
                        if (applyLine.has(f)) shown.add(f, applyLine.get(f));
                    }
                    // a money line is applied for as an amount, which the detail reads as its count
                    if (!shown.has("apply_count")) shown.add("apply_count", applyLine.get("apply_amount"));
                }
                if (line.has("product_id") || line.has("promotion_id")) {
                    String f = line.has("product_id") ? "product_id" : "promotion_id";
                    one.add(f, line.get(f));
                    one.add(f.replace("_id", "_name"), shown.get(f.replace("_id", "_name")));
                    one.add("num", line.get("reimbursement_count"));
                    one.add("activity_num", item == null ? null : item.get("num"));
                } else {
                    one.add("cost_type", line.get("apply_purpose"));
                    one.add("money", line.get("final_amount"));
                    one.add("activity_money", item == null ? null : item.get("money"));
                    total += RecordStore.number(RecordStore.text(line, "final_amount"));
                }
                items.add(one);
                applied.add(shown);
            }
        }
        w.add("itemList", items);
        w = Flow.submit(store, user, "t_market_activity_reimbursement", "activity_write_offs", w, "wf_state", 1, 3, 2,
                "活动核销", RecordStore.text(w, "activity_name") + "核销" + (long) total + "元");
        res.data.set(0, w);
        JsonObject under = null;
        for (JsonObject o : store.records("activity_write_off_applies")) {
            if (RecordStore.text(o, "top_id").equals(RecordStore.text(w, "id"))) under = o;
        }
        if (under == null) under = new JsonObject();
        under.add("top_id", w.get("id"));
        under.add("apply_id", w.get("apply_id"));
        // the programme and organisation a change (WriteOffModifyActivity) sends back as activity_id, holiday_id and org_id
        under.add("holiday_id", w.get("activity_id"));
        under.add("org_id", w.get("org_id"));
        if (waiting != null) {
            under.add("reimbursement_code", waiting.get("reimbursement_code"));
            under.add("new_activity_type", waiting.get("new_activity_type"));
            under.add("new_activity_name", waiting.get("new_activity_name"));
            waiting.addProperty("wf_state", 1);
            store.put("reimbursements", waiting);
        }
        if (apply != null) {
            under.add("apply_code", apply.get("apply_code"));
            under.add("user_name", apply.get("user_name"));
            under.add("bear_name", apply.get("bear_name"));
            under.add("sap_pay_ment", apply.get("sap_pay_ment"));
        }
        under.add("memo", w.get("memo"));
        under.add("applyReimAttachments", new JsonArray());
        under.add("applyReimbursementItems", applied);
        store.put("activity_write_off_applies", under);
    }

    /**
     * sub_marketActivityImplement: the execution keeps its lines (the names of their products and
     * materials; added ones join the earlier), its outlet's and the bearer's names; executed it waits
     * for its end (wf_state 0, implement_state 2 执行中); ended (is_submit) it goes under review.
     */
    static void executed(RecordStore store, RecordStore.Route route, Map<String, String> params, Long user, RecordStore.Result res) {
        if (res.data.size() == 0) return;
        JsonObject x = res.data.get(0).getAsJsonObject();
        JsonObject programme = store.find("market_activities", "id", RecordStore.text(x, "activity_id"));
        x.addProperty("point_name", store.name("points", RecordStore.text(x, "point_id"), "point_name"));
        String bearer = programme == null ? "" : RecordStore.text(programme, "bear_point_name");
        x.addProperty("bear_point_name", bearer.isEmpty() ? RecordStore.text(x, "point_name") : bearer);
        JsonArray lines = x.has("implementItems") && x.get("implementItems").isJsonArray() ? x.getAsJsonArray("implementItems") : new JsonArray();
        JsonElement sent = x.get("items");
        if (sent != null && sent.isJsonArray()) {
            long n = lines.size();
            for (JsonElement e : sent.getAsJsonArray()) {
                JsonObject line = e.getAsJsonObject().deepCopy();
                if (!line.has("id")) line.addProperty("id", x.get("id").getAsLong() * 100 + ++n);
                for (int i = lines.size() - 1; i >= 0; i--) {
                    if (RecordStore.text(lines.get(i).getAsJsonObject(), "id").equals(RecordStore.text(line, "id"))) lines.remove(i);
                }
                line.add("implement_id", x.get("id"));
                JsonObject item = programmeItem(programme, RecordStore.text(line, "activity_item_id"));
                if (line.has("product_id")) {
                    line.addProperty("product_name", store.name("products", RecordStore.text(line, "product_id"), "product_name"));
                } else if (line.has("promotion_id")) {
                    line.addProperty("promotion_name", item != null && item.has("promotion_name") ? RecordStore.text(item, "promotion_name")
                            : store.name("promotions", RecordStore.text(line, "promotion_id"), "promotion_name"));
                }
                lines.add(line);
            }
        }
        x.add("implementItems", lines);
        if (params.getOrDefault("is_submit", "").equals("1")) {
            x = Flow.submit(store, user, "t_market_activity_implement", "activity_implements", x, "wf_state", 1, 3, 2,
                    "活动执行", RecordStore.text(x, "activity_name") + "-" + RecordStore.text(x, "point_name"));
        } else {
            // executed (items added), not yet ended: no longer sent back, it waits for its end
            x.addProperty("wf_state", 0);
            x.addProperty("implement_state", 2);
            x = store.put("activity_implements", x);
        }
        res.data.set(0, x);
    }

    /**
     * sub_order (the direct-delivery form's order type 7): the order's kind (order_item_type) from the
     * customer's agreement (1 dealer, 2 core customer) and the source the form sends (a dealer's 代管仓订单
     * supply 220, a core customer's 提货订单 the outlet itself, supply_type 4; the other kind the agreement
     * product's own): 1 经销商提货, 2 经销商代管仓, 3 核心客户提货, 4 核心客户代管仓; its lines their
     * agreement product (contract_id) and escrow stock (stock_num).
     */
    static void directOrder(RecordStore store, RecordStore.Route route, Map<String, String> params, Long user, RecordStore.Result res) {
        if (res.data.size() == 0 || !RecordStore.text(res.data.get(0).getAsJsonObject(), "order_type").equals("7")) return;
        JsonObject o = res.data.get(0).getAsJsonObject();
        JsonObject agreement = store.find("order_agreements", "point_id", RecordStore.text(o, "point_id"));
        boolean core = agreement != null && RecordStore.text(agreement, "agreement_type").equals("2");
        boolean escrow = core ? !(RecordStore.text(o, "supply_type").equals("4") && RecordStore.text(o, "supply_id").equals(RecordStore.text(o, "point_id")))
                : RecordStore.text(o, "supply_id").equals("220");
        o.addProperty("order_item_type", (core ? 3 : 1) + (escrow ? 1 : 0));
        if (agreement != null) o.add("agreement_type", agreement.get("agreement_type"));
        // a 代管仓订单 ships from the stock its agreement's supplier (a warehouse) holds, into the outlet's escrow store
        JsonObject supplier = agreement == null || !escrow ? null : store.find("libraries", "user_id", RecordStore.text(agreement, "supply_id"));
        if (supplier != null) {
            o.add("supply_name", supplier.get("user_name"));
            o.add("library_name", supplier.get("user_name"));
        }
        // each line names the agreement product it comes from and the outlet's escrow stock of it (a
        // change of the order reads them back and checks its quantities against that stock)
        if (agreement != null && o.get("items") instanceof JsonArray) {
            for (JsonElement e : o.getAsJsonArray("items")) {
                JsonObject line = e.getAsJsonObject();
                for (JsonObject p : store.records("agreement_products")) {
                    if (!RecordStore.text(p, "agreement_id").equals(RecordStore.text(agreement, "id"))
                            || !RecordStore.text(p, "product_id").equals(RecordStore.text(line, "product_id"))) continue;
                    line.add("contract_id", p.get("id"));
                    line.addProperty("stock_num", escrowStock(store, RecordStore.text(o, "point_id"), RecordStore.text(line, "product_id")));
                }
            }
        }
        res.data.set(0, store.put("orders", o));
    }

    /** stockSend_querySend_by_point: each delivery with the name of the warehouse it leaves from. */
    static void shipments(RecordStore store, RecordStore.Route route, Map<String, String> params, Long user, RecordStore.Result res) {
        for (JsonElement e : res.data) {
            JsonObject send = e.getAsJsonObject();
            if (RecordStore.text(send, "stshouse_name").isEmpty()) send.add("stshouse_name", send.get("supply_name"));
        }
    }

    /**
     * get_point_agreement_page: each dealer agreement with its products (agreement_products), each
     * offering the escrow stock the outlet holds of it: its escrow store, the one a 代管仓订单's goods
     * fill and a 提货订单's dispatch takes the goods from.
     */
    static void agreements(RecordStore store, RecordStore.Route route, Map<String, String> params, Long user, RecordStore.Result res) {
        for (JsonElement e : res.data) {
            JsonObject agreement = e.getAsJsonObject();
            JsonArray items = new JsonArray();
            for (JsonObject p : store.records("agreement_products")) {
                if (RecordStore.text(p, "agreement_id").equals(RecordStore.text(agreement, "id"))) items.add(p);
            }
            if (items.size() > 0) agreement.add("pointAgreeMentItemList", items);
            JsonElement lines = agreement.get("pointAgreeMentItemList");
            if (lines == null || !lines.isJsonArray()) continue;
            for (JsonElement p : lines.getAsJsonArray()) {
                JsonObject line = p.getAsJsonObject();
                line.addProperty("stock_num", escrowStock(store, RecordStore.text(agreement, "point_id"), RecordStore.text(line, "product_id")));
            }
        }
    }

    /** The outlet's escrow stock of a product: what its escrow store (escrow_point_stock) holds. */
    static long escrowStock(RecordStore store, String point, String product) {
        long held = 0;
        for (JsonObject s : store.records("escrow_point_stock")) {
            if (RecordStore.text(s, "point_id").equals(point) && RecordStore.text(s, "product_id").equals(product)) held += RecordStore.number(s, "current_num");
        }
        return held;
    }

    /** The name of the programme's bearer: its organisation, else its dealer. */
    private static String bearer(JsonObject programme) {
        return RecordStore.number(programme, "bear_org_id") > 0 ? RecordStore.text(programme, "bear_org_name") : RecordStore.text(programme, "bear_point_name");
    }

    /** What the programme's type offers for an item (its price), or null. */
    private static JsonObject offered(RecordStore store, JsonObject programme, JsonObject item) {
        for (JsonObject o : store.records("activity_type_products")) {
            if (!RecordStore.text(o, "activity_type").equals(RecordStore.text(programme, "activity_type"))) continue;
            if (item.has("product_id") && RecordStore.text(o, "product_id").equals(RecordStore.text(item, "product_id"))) return o;
            if (item.has("promotion_id") && RecordStore.text(o, "promotion_id").equals(RecordStore.text(item, "promotion_id"))) return o;
        }
        return null;
    }

    private static JsonObject programmeItem(JsonObject programme, String id) {
        return line(programme == null ? null : programme, id, "activityItems");
    }

    private static JsonObject line(JsonObject apply, String id) {
        return line(apply, id, "applyDetialList");
    }

    private static JsonObject line(JsonObject record, String id, String field) {
        if (record == null || id.isEmpty() || !record.has(field) || !record.get(field).isJsonArray()) return null;
        for (JsonElement e : record.getAsJsonArray(field)) {
            if (e.isJsonObject() && RecordStore.text(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The value of a dictionary entry of a category (cate_name) by its code, or "". */
    static String dictionary(RecordStore store, String category, String code) {
        for (JsonObject d : store.records("dictionary")) {
            if (RecordStore.text(d, "cate_name").equals(category) && RecordStore.text(d, "code").equals(code)) return RecordStore.text(d, "value");
        }
        return "";
    }
}
