/*
 * Stand-in for the app's backend: the server's own work of the 工作台 requests, the to-do flow and
 * the attachments. A tasting session has lasted from its start to its end or, still open, to now
 * (an open one lapses after 24 hours: the sessions still open are those within them);
 * ending it stores its end, and its scanned bottles get their products' names.
 * An outlet that follows the account through its binding's QR code becomes a customer bound to
 * the account (open_id), the one of that name its binder keeps or a new one, so that the
 * five-code contract can pick it. A five-code contract gets its outlet's and products' names, a
 * title naming its outlet, its outlet's sign authentication (the method of the outlet's first
 * contract, recorded on signing and answered to the form's lookup), its superior dealer's name (picked
 * among the approved dealers of the caller's group, a dealer with no authentication on file grayed
 * out), its product lines under the
 * name its detail reads and its total, and goes under review; a
 * tasting-wine request gets its product lines as its list and detail read them; each group cost
 * request goes under review (standin.Flow); the group's money used this month on each kind of
 * cost request is added up from the group's requests of the month that are not sent back. The
 * dashboard's figures of the caller and the group are computed from the receipts, new customers
 * (as the report cards count them, standin.Reports), five-code contracts and bindings, against
 * the targets stored as data; a group leader's own figures are his group's. An
 * uploaded file joins the record that owns it: the model it is sent with names the collection
 * and field (records of attachment_owners: model, collection, field), its item_id the record. The
 * e-contract service answers the address of a contract's page.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Home {

    private Home() {
    }

    /** add_point_agreement: names, lines (pointAgreeMentItemList) and total of a contract; under review. */
    static void contract(RecordStore store, RecordStore.Route route, Map<String, String> params, Long user, RecordStore.Result res) {
        if (res.data.size() == 0) return;
        JsonObject c = res.data.get(0).getAsJsonObject();
        JsonObject point = store.find("points", "id", RecordStore.text(c, "point_id"));
        if (point != null) c.add("point_name", point.get("point_name"));
        c.addProperty("title", "五码合同-" + RecordStore.text(c, "point_name"));
        long signedWith = RecordStore.number(c, "reg_type");
        if (authentication(store, RecordStore.text(c, "point_id")) == 0 && (signedWith == 1 || signedWith == 2)) {
            JsonObject auth = new JsonObject();
            auth.add("point_id", c.get("point_id"));
            auth.addProperty("authentication_type", signedWith);
            store.put("point_sign_auths", auth);
        }
        c.addProperty("authentication_type", authentication(store, RecordStore.text(c, "point_id")));
        JsonObject parent = store.find("points", "id", RecordStore.text(c, "parent_point_id"));
        if (parent != null) c.add("parent_point_name", parent.get("point_name"));
        if (c.get("items") instanceof JsonArray) {
            JsonArray lines = new JsonArray();
            double total = 0;
            for (JsonElement e : c.getAsJsonArray("items")) {
                JsonObject line = e.getAsJsonObject().deepCopy();
                line.addProperty("product_name", productName(store, RecordStore.text(line, "product_id")));
                total += RecordStore.decimal(line, "nums") * RecordStore.decimal(line, "price");
                lines.add(line);
            }
            c.add("pointAgreeMentItemList", lines);
            c.addProperty("total_price", total);
        }
        if (!c.has("attachments")) c.add("attachments", new JsonArray());
        res.data.set(0, submit(store, user, "t_point_agreement", route.collection, c, "五码合同", RecordStore.text(c, "point_name")));
    }

    /** pointAgreeMent_get_point_sign_authentication: the outlet's sign authentication (1 enterprise, 2 personal, 0 none yet). */
    static void signAuthentication(RecordStore store, RecordStore.Route route, Map<String, String> params, Long user, RecordStore.Result res) {
        res.data.add(authentication(store, params.getOrDefault("point_id", "")));
        res.total = 1;
    }

    /** The method an outlet authenticated with on file (point_sign_auths), 0 if none. */
    private static long authentication(RecordStore store, String point) {
        JsonObject auth = store.find("point_sign_auths", "point_id", point);
        return auth == null ? 0 : RecordStore.number(auth, "authentication_type");
    }

    /**
     * get_company_point_all: the approved dealers (point_type 1) that the caller's group looks after
     * (a user in no group: his own), newest first, each with its authentication on file (0 none);
     * keyword in the name or address; paged.
     */
    static void groupDealers(RecordStore store, RecordStore.Route route, Map<String, String> params, Long user, RecordStore.Result res) {
        List<Long> team = team(store, user);
        String keyword = params.getOrDefault("keyword", "");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject p : store.records("points")) {
            if (!team.contains(RecordStore.number(p, "maintain_user")) || RecordStore.number(p, "point_type") != 1 || RecordStore.number(p, "wf_state") != 3) continue;
            if (!keyword.isEmpty() && !RecordStore.text(p, "point_name").contains(keyword) && !RecordStore.text(p, "address_item").contains(keyword)) continue;
            JsonObject dealer = p.deepCopy();
            dealer.addProperty("authentication_type", authentication(store, RecordStore.text(p, "id")));
            hits.add(dealer);
        }
        hits.sort((a, b) -> Long.compare(RecordStore.number(b, "id"), RecordStore.number(a, "id")));
        Customers.page(hits, params, res);
    }

    /** public_update_enable_byid: the outlet that followed is the binder's customer of that name (a new one if none), bound by its open_id. */
    static void followed(RecordStore store, RecordStore.Route route, Map<String, String> params, Long user, RecordStore.Result res) {
        if (res.data.size() == 0) return;
        JsonObject b = res.data.get(0).getAsJsonObject();
        if (RecordStore.text(b, "open_id").isEmpty()) {
            b.addProperty("open_id", "oWX-" + RecordStore.text(b, "id"));
            b = store.put("point_bounds", b);
            res.data.set(0, b);
        }
        String binder = RecordStore.text(b, "create_user"), name = RecordStore.text(b, "bound_point_name");
        JsonObject point = null;
        for (JsonObject p : store.records("points")) {
            if (RecordStore.text(p, "point_name").equals(name) && RecordStore.text(p, "maintain_user").equals(binder)) point = p;
        }
        if (point == null) {
            JsonObject owner = store.find("users", "id", binder);
            int type = "2".equals(RecordStore.text(b, "bound_point_type")) ? 1 : 3;
            point = new JsonObject();
            point.addProperty("point_name", name);
            point.addProperty("point_type", type);
            point.addProperty("sub_point_type", type);
            point.addProperty("wf_state", 3);
            point.addProperty("current_state", 1);
            if (owner != null) {
                point.add("org_id", owner.get("org_id"));
                point.add("org_name", owner.get("org_name"));
                point.add("maintainUserName", owner.get("user_name"));
            }
            point.add("maintain_user", b.get("create_user"));
            point.add("create_user", b.get("create_user"));
            point.addProperty("create_time", RecordStore.now());
            point.addProperty("authentication_type", 0);
            JsonArray contacts = new JsonArray();
            JsonObject contact = new JsonObject();
            contact.add("contract_user_name", b.get("contact_user"));
            contact.add("contract_phone", b.get("contact_phone"));
            contact.addProperty("is_main", 1);
            contacts.add(contact);
            point.add("contacts", contacts);
        }
        point.add("open_id", b.get("open_id"));
        store.put("points", point);
    }

    /** sts_index_group_info: the money the group used this month on tasting wine, treats and travel, from its requests not sent back. */
    static void groupMoney(RecordStore store, RecordStore.Route route, Map<String, String> params, Long user, RecordStore.Result res) {
        String month = RecordStore.now("yyyy-MM");
        String[][] kinds = {{"cost_judge_applies", "useMoney"}, {"cost_treat_applies", "realEatMoney"}, {"cost_travel_applies", "realTravelMoney"}};
        for (JsonElement e : res.data) {
            JsonObject g = e.getAsJsonObject();
            String group = RecordStore.text(g, "group_id");
            if (group.isEmpty() || group.equals("0")) continue;
            for (String[] kind : kinds) {
                double sum = 0;
                for (JsonObject a : store.records(kind[0])) {
                    if (RecordStore.text(a, "group_id").equals(group) && RecordStore.text(a, "create_time").startsWith(month)
                            && !RecordStore.text(a, "wf_state").equals("2")) {
                        sum += RecordStore.decimal(a, "apply_amount");
                    }
                }
                g.addProperty(kind[1], sum);
            }
        }
    }

    /**
     * sts_index_all_target: the caller's receipts of the year (销售达成 of the report cards; a group
     * leader's are his group's, as his dashboard shows the team) and bindings signed or not; the
     * year's target is data.
     */
    static void yearFigures(RecordStore store, RecordStore.Route route, Map<String, String> params, Long user, RecordStore.Result res) {
        for (JsonElement e : res.data) {
            JsonObject y = e.getAsJsonObject();
            long who = RecordStore.number(y, "user_id");
            double money = 0;
            for (long u : leads(store, who) ? team(store, who) : List.of(who)) money += Reports.result(store, "销售达成", period(u, RecordStore.now("yyyy")));
            y.addProperty("year_total_money", money);
            int signed = 0, notSigned = 0;
            for (JsonObject b : store.records("point_bounds")) {
                if (RecordStore.number(b, "create_user") != who) continue;
                if (RecordStore.text(b, "is_sgin").equals("1")) signed++;
                else notSigned++;
            }
            y.addProperty("signedWineCount", signed);
            y.addProperty("notSignedWineCount", notSigned);
        }
    }

    /**
     * sts_index_current_month: this month's and last month's new customers (Point, 客户开发 of the
     * report cards), outlets signed to five-code contracts not sent back (Shop) and receipts (Sale,
     * 销售达成) of the caller and of the caller's group; the group's month figure against the month's
     * target (data) as a fraction and as the result shown. A group leader's dashboard shows his
     * person figures under its 团队 titles: for him they are the group's.
     */
    static void monthFigures(RecordStore store, RecordStore.Route route, Map<String, String> params, Long user, RecordStore.Result res) {
        String month = RecordStore.now("yyyy-MM"), last = YearMonth.parse(month).minusMonths(1).toString();
        for (JsonElement e : res.data) {
            JsonObject m = e.getAsJsonObject();
            long who = RecordStore.number(m, "user_id");
            List<Long> team = team(store, who), person = leads(store, who) ? team : List.of(who);
            for (String kind : new String[]{"Point", "Shop", "Sale"}) {
                double mine = figure(store, kind, person, month), ours = figure(store, kind, team, month);
                double target = RecordStore.decimal(m, "curTarget" + kind), done = target > 0 ? ours / target : 0;
                boolean count = !kind.equals("Sale");
                put(m, "curPerson" + kind, mine, count);
                put(m, "curTeam" + kind, ours, count);
                put(m, "lastPerson" + kind, figure(store, kind, person, last), count);
                put(m, "lastTeam" + kind, figure(store, kind, team, last), count);
                put(m, "curMonth" + kind, ours, count);
                m.addProperty(kind.toLowerCase() + "Percentage", done);
                m.addProperty("result" + kind, count ? (long) ours + "/" + (long) target : BigDecimal.valueOf(done).movePointRight(2).setScale(1, RoundingMode.DOWN) + "%");
            }
        }
    }

    /** The members of the user's group (group_info), or the user alone when he is in none. */
    private static List<Long> team(RecordStore store, long who) {
        List<Long> team = new ArrayList<>();
        String group = "";
        for (JsonObject g : store.records("group_info")) if (RecordStore.number(g, "user_id") == who) group = RecordStore.text(g, "group_id");
        for (JsonObject g : store.records("group_info")) {
            if (!group.isEmpty() && !group.equals("0") && RecordStore.text(g, "group_id").equals(group)) team.add(RecordStore.number(g, "user_id"));
        }
        if (team.isEmpty()) team.add(who);
        return team;
    }

    /** Whether the user leads his group (group_info isLeader 1). */
    private static boolean leads(RecordStore store, long who) {
        for (JsonObject g : store.records("group_info")) {
            if (RecordStore.number(g, "user_id") == who && RecordStore.text(g, "isLeader").equals("1")) return true;
        }
        return false;
    }

    /** One dashboard figure of these users in a month (yyyy-MM). */
    private static double figure(RecordStore store, String kind, List<Long> users, String month) {
        if (kind.equals("Shop")) {
            List<String> outlets = new ArrayList<>();
            for (JsonObject c : store.records("point_agreements")) {
                if (users.contains(RecordStore.number(c, "create_user")) && RecordStore.text(c, "create_date").startsWith(month)
                        && !RecordStore.text(c, "wf_state").equals("2") && !outlets.contains(RecordStore.text(c, "point_id"))) {
                    outlets.add(RecordStore.text(c, "point_id"));
                }
            }
            return outlets.size();
        }
        double sum = 0;
        for (long u : users) sum += Reports.result(store, kind.equals("Point") ? "客户开发" : "销售达成", period(u, month));
        return sum;
    }

    /** The report parameters of a person in a year (yyyy) or month (yyyy-MM). */
    private static Map<String, String> period(long user, String when) {
        Map<String, String> p = new HashMap<>();
        p.put("user", String.valueOf(user));
        p.put("year", when.substring(0, 4));
        if (when.length() > 4) p.put("month", when.substring(5, 7));
        return p;
    }

    private static void put(JsonObject o, String field, double value, boolean count) {
        if (count) o.addProperty(field, (long) value);
        else o.addProperty(field, value);
    }

    /** save_or_update_sign_judge: ending a session (its id sent) stores its end; the scanned bottles as the detail reads them, with their products' names. */
    static void session(RecordStore store, RecordStore.Route route, Map<String, String> params, Long user, RecordStore.Result res) {
        if (res.data.size() == 0) return;
        JsonObject s = res.data.get(0).getAsJsonObject();
        if (!params.getOrDefault("id", "").isEmpty() && RecordStore.text(s, "sign_end_time").isEmpty()) s.addProperty("sign_end_time", RecordStore.now());
        if (s.get("items") instanceof JsonArray) {
            JsonArray bottles = new JsonArray();
            for (JsonElement e : s.getAsJsonArray("items")) {
                JsonObject bottle = e.getAsJsonObject().deepCopy();
                bottle.addProperty("product_name", productName(store, RecordStore.text(bottle, "product_id")));
                bottles.add(bottle);
            }
            s.add("signJudgeItems", bottles);
        }
        res.data.set(0, store.put(route.collection, s));
    }

    /** The tasting sessions read: how long each has lasted, in minutes, to its end or, still open, to now. */
    static void lasted(RecordStore store, RecordStore.Route route, Map<String, String> params, Long user, RecordStore.Result res) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (JsonElement e : res.data) {
            JsonObject session = e.getAsJsonObject();
            String end = RecordStore.text(session, "sign_end_time");
            try {
                long from = format.parse(RecordStore.text(session, "sign_start_time")).getTime();
                long to = format.parse(end.isEmpty() ? RecordStore.now() : end).getTime();
                session.addProperty("continue_time", (to - from) / 60000);
            } catch (ParseException ignored) {
                // a session without its times keeps what it has
            }
        }
    }

    /** get_sign_judge_ready_end: the open sessions that have lasted 24 hours at most (older ones have lapsed), as lasted reads them. */
    static void stillOpen(RecordStore store, RecordStore.Route route, Map<String, String> params, Long user, RecordStore.Result res) {
        lasted(store, route, params, user, res);
        for (int i = res.data.size() - 1; i >= 0; i--) {
            JsonObject session = res.data.get(i).getAsJsonObject();
            if (session.has("continue_time") && session.get("continue_time").getAsLong() > 24 * 60) {
                res.data.remove(i);
                res.total--;
            }
        }
    }

    /** apply_subTastWine: the lines as the list and detail read them (backup_title with nums); under review. */
    static void tastingWine(RecordStore store, RecordStore.Route route, Map<String, String> params, Long user, RecordStore.Result res) {
        if (res.data.size() == 0) return;
        JsonObject a = res.data.get(0).getAsJsonObject();
        JsonArray lines = new JsonArray();
        List<String> names = new ArrayList<>();
        if (a.get("apply_detial_str") instanceof JsonArray) {
            for (JsonElement e : a.getAsJsonArray("apply_detial_str")) {
                JsonObject line = e.getAsJsonObject().deepCopy();
                line.add("nums", line.get("apply_count"));
                if (RecordStore.text(line, "product_name").isEmpty()) {
                    line.addProperty("product_name", productName(store, RecordStore.text(line, "product_id")));
                }
                names.add(RecordStore.text(line, "product_name") + " x" + RecordStore.text(line, "apply_count"));
                lines.add(line);
            }
        }
        a.add("backup_title", lines);
        submitted(store, route, user, res, a, "品鉴酒申请", String.join("，", names));
    }

    /** apply_pleaseEatAdd: under review. */
    static void treat(RecordStore store, RecordStore.Route route, Map<String, String> params, Long user, RecordStore.Result res) {
        if (res.data.size() == 0) return;
        JsonObject a = res.data.get(0).getAsJsonObject();
        submitted(store, route, user, res, a, "请吃申请", RecordStore.text(a, "write_address"));
    }

    /** apply_travel_sub: under review. */
    static void travel(RecordStore store, RecordStore.Route route, Map<String, String> params, Long user, RecordStore.Result res) {
        if (res.data.size() == 0) return;
        JsonObject a = res.data.get(0).getAsJsonObject();
        submitted(store, route, user, res, a, "出差申请", RecordStore.text(a, "place_start") + "-" + RecordStore.text(a, "vistor_place"));
    }

    private static void submitted(RecordStore store, RecordStore.Route route, Long user, RecordStore.Result res, JsonObject item,
                                  String name, String memo) {
        res.data.set(0, submit(store, user, "t_apply", route.collection, item, name, memo));
    }

    /** Flow.submit with the codes of these items' wf_state (1 under review, 3 approved, 2 sent back). */
    private static JsonObject submit(RecordStore store, Long user, String table, String collection, JsonObject item, String name, String memo) {
        return Flow.submit(store, user, table, collection, item, "wf_state", 1, 3, 2, name, memo);
    }

    /** file_upload: the stored attachment joins its owner's list (attachment_owners: model -> collection, field). */
    static void attached(RecordStore store, RecordStore.Route route, Map<String, String> params, Long user, RecordStore.Result res) {
        if (res.data.size() == 0) return;
        JsonObject file = res.data.get(0).getAsJsonObject();
        for (JsonObject owner : store.records("attachment_owners")) {
            if (!RecordStore.text(owner, "model").equals(RecordStore.text(file, "model"))) continue;
            String collection = RecordStore.text(owner, "collection"), field = RecordStore.text(owner, "field");
            JsonObject item = store.find(collection, "id", RecordStore.text(file, "item_id"));
            if (item == null) continue;
            JsonArray list = new JsonArray();
            if (item.get(field) instanceof JsonArray) {
                for (JsonElement e : item.getAsJsonArray(field)) {
                    if (!RecordStore.text(e.getAsJsonObject(), "id").equals(RecordStore.text(file, "id"))) list.add(e);
                }
            }
            list.add(file.deepCopy());
            item.add(field, list);
            store.put(collection, item);
        }
    }

    /** delete_attachment(_byid): the deleted attachments leave their owners' lists too. */
    static void detached(RecordStore store, RecordStore.Route route, Map<String, String> params, Long user, RecordStore.Result res) {
        List<String> ids = new ArrayList<>();
        for (String key : new String[]{"id", "ids"}) {
            for (String id : params.getOrDefault(key, "").split(" *, *")) if (!id.isEmpty()) ids.add(id);
        }
        for (JsonObject owner : store.records("attachment_owners")) {
            String collection = RecordStore.text(owner, "collection"), field = RecordStore.text(owner, "field");
            for (JsonObject item : store.records(collection)) {
                if (!(item.get(field) instanceof JsonArray)) continue;
                JsonArray list = new JsonArray();
                for (JsonElement e : item.getAsJsonArray(field)) {
                    if (!e.isJsonObject() || !ids.contains(RecordStore.text(e.getAsJsonObject(), "id"))) list.add(e);
                }
                if (list.size() == item.getAsJsonArray(field).size()) continue;
                item.add(field, list);
                store.put(collection, item);
            }
        }
    }

    /** bestSign/contract/read: the e-contract's page, a file of the stand-in, at the address the app reaches it by. */
    static void eContract(RecordStore store, RecordStore.Route route, Map<String, String> params, Long user, RecordStore.Result res) {
        if (res.data.size() == 0) return;
        JsonObject c = res.data.get(0).getAsJsonObject();
        String root = System.getProperty("sts.server", "http://127.0.0.1:18080/");
        if (!RecordStore.text(c, "url").contains("://")) c.addProperty("url", (root.endsWith("/") ? root : root + "/") + RecordStore.text(c, "url"));
    }

    private static String productName(RecordStore store, String id) {
        JsonObject p = store.find("five_code_products", "id", id);
        if (p == null) p = store.find("products", "id", id);
        return p == null ? "" : RecordStore.text(p, "product_name");
    }
}
