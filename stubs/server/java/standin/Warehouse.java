/*
 * Stand-in for the app's backend: the warehouse's own work. A shipment
 * (warehouse_sends) gets its number, the sender's name, a posting number and its lines under the
 * names the shipment detail reads, and moves what it ships: the lines shipped so far of the
 * order, application or reimbursement and its shipping state (2 part shipped, 3 shipped; the
 * warehouse's list keeps only what is still to ship), an escrow order given to its driver (已分配,
 * its goods taken off the outlet's escrow store, and one of the driver's orders with what he was
 * given), a driver's order delivered (已配送); a sales order moves by its warehouse scan-outs,
 * escrow dispatches and drivers' deliveries alike (what is still to ship, its value, its state);
 * goods that reach an outlet are one of its stock movements, which its stock adds up. A driver's list of orders of the month
 * to deliver leaves out the delivered ones and carries the counts of both tabs. A direct order picked
 * up from the outlet's escrow store (提货订单) approved in the to-do tab is one of the escrow orders to
 * send; one that fills it (代管仓订单) ships from a company warehouse into that store.
 * A return taken in gets its customer, user, warehouse and lines, and answers the deposit it
 * credits back (count x price of its goods).
 * A sales order approved in the to-do tab from a company warehouse is one of the orders to ship
 * (read from the stored orders, beside the warehouse's own): it gets its receiver and numbered
 * lines, and its shipment moves the order itself (lines shipped, what is left, its state) and is
 * one of the order's deliveries.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class Warehouse {

    private Warehouse() {
    }

    private static JsonArray array(JsonObject r, String f) {
        JsonElement e = r.get(f);
        if (e != null && e.isJsonPrimitive()) {
            try {
                e = JsonParser.parseString(e.getAsString());
            } catch (RuntimeException x) {
                return new JsonArray();
            }
        }
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static String productName(RecordStore store, JsonObject line) {
        for (String f : new String[]{"product_name", "productName"}) {
            if (!RecordStore.text(line, f).isEmpty()) return RecordStore.text(line, f);
        }
        JsonObject p = store.find("products", "id", RecordStore.text(line, "product_id"));
        return p == null ? "" : RecordStore.text(p, "product_name");
    }

    /** A shipment confirmed: its number, sender, posting and lines; the goods it ships move its order. */
    static void shipped(RecordStore store, RecordStore.Route route, Map<String, String> params, Long user, RecordStore.Result res) {
        if (res.data.size() == 0 || !res.data.get(0).isJsonObject()) return;
        JsonObject send = res.data.get(0).getAsJsonObject();
        long id = RecordStore.number(send, "id");
        long type = RecordStore.number(send, "table_type");
        String day = RecordStore.now("yyyyMMdd");
        send.addProperty("code", (type == 5 ? "PS" : type == 6 || type == 9 ? "TH" : "FH") + day + String.format("%04d", id));
        send.addProperty("user_name", store.userName(user == null ? 0 : user));
        send.addProperty("sap_num", "49" + String.format("%08d", id));
        send.addProperty("sap_num_sub", "50" + String.format("%08d", id));
        send.addProperty("send_exception", "");
        send.addProperty("showDetail", "");
        send.addProperty("is_stock", 0);
        JsonArray items = new JsonArray();
        for (JsonElement e : array(send, "itemJson")) {
            JsonObject line = e.getAsJsonObject().deepCopy();
            line.addProperty("send_id", id);
            line.addProperty("product_name", productName(store, line));
            if (!line.has("price")) line.addProperty("price", 0.0);
            items.add(line);
        }
        send.add("items", items);
        send = store.put("warehouse_sends", send);
        res.data.set(0, send);

        String order = RecordStore.text(send, "order_id");
        if (type == 2) {
            move(store, "apply_stock", "applyDetialList", order, items, "apply_item_id", "apply_count", "stock_applies");
        } else if (type == 3) {
            move(store, "reimbursement_stock", "applyItemArrayList", order, items, "apply_item_id", "apply_count", "stock_reimbursements");
        } else if (type == 1) {
            // a seeded warehouse order, else the approved sales order itself
            boolean seeded = store.find("order_stock", "id", order) != null;
            if (seeded) {
                move(store, "order_stock", "items", order, items, "order_item_id", "final_product_count", "stock_orders");
            } else {
                orderShipped(store, order);
                delivered(store, send, 0, null);
                JsonObject o = store.find("orders", "id", order);
                // a 代管仓订单's goods go into the outlet's escrow store, others reach the outlet
                if (o != null && RecordStore.number(o, "order_type") == 7 && !pickup(o)) {
                    intoEscrow(store, o, items);
                    escrowMoved(store, o, items);
                } else stocked(store, send, o);
            }
        } else if (type == 4) {
            JsonObject escrow = store.find("escrow_send_orders", "id", order);
            if (escrow != null) {
                String driver = params.getOrDefault("driver", params.getOrDefault("driver_id", ""));
                escrow.addProperty("driver", driver);
                escrow.addProperty("driver_name", store.userName(RecordStore.number(driver)));
                escrow.addProperty("stock_send_state", 1);
                store.put("escrow_send_orders", escrow);
                // the goods leave the outlet's escrow store: its lines to scan count them, the order moves
                String from = takenFromEscrow(store, RecordStore.text(escrow, "point_id"), items);
                JsonObject picked = store.find("orders", "id", order);
                if (picked != null) escrowMoved(store, picked, items);
                move(store, "order_stock", "items", order, items, "order_item_id", "final_product_count", null);
                orderShipped(store, order);
                // one of the driver's orders to deliver (配送管理), to the receiver's address at the outlet's position,
                // its lines what he was given
                JsonObject point = store.find("points", "id", RecordStore.text(escrow, "point_id"));
                escrow.addProperty("is_send", 0);
                escrow.add("point_address", escrow.get("receive_goods_address"));
                if (point != null) {
                    escrow.add("point_gpsx", point.get("gpsx"));
                    escrow.add("point_gpsy", point.get("gpsy"));
                }
                escrow.add("items", given(store, escrow));
                store.put("driver_orders", escrow);
                // the order's delivery, which the company makes (the outlet's goods to receive) from that store
                delivered(store, send, 1, from);
            }
        } else if (type == 5) {
            // the lines of what the driver was given (an escrow order), else of the order he delivers
            JsonObject delivery = store.find("driver_orders", "id", order);
            boolean given = delivery != null && array(delivery, "items").size() > 0;
            int state = move(store, given ? "driver_orders" : "order_stock", "items", order, items, "order_item_id", "final_product_count", null);
            orderShipped(store, order);
            delivery = store.find("driver_orders", "id", order);
            if (delivery != null) {
                delivery.addProperty("stock_send_state", state);
                delivery.addProperty("is_send", 1);
                store.put("driver_orders", delivery);
                stocked(store, send, delivery);
            }
        }
    }

    /**
     * The sent quantity of each line off the outlet's escrow store it names (warehouse_num, the store's
     * sap_home_code); answers the store's name (sap_home_name), null if none.
     */
    private static String takenFromEscrow(RecordStore store, String point, JsonArray items) {
        String name = null;
        for (JsonElement e : items) {
            JsonObject line = e.getAsJsonObject();
            for (JsonObject held : store.records("escrow_point_stock")) {
                if (!RecordStore.text(held, "point_id").equals(point) || RecordStore.number(held, "product_id") != RecordStore.number(line, "product_id")
                        || !RecordStore.text(held, "sap_home_code").equals(RecordStore.text(line, "warehouse_num"))) continue;
                held.addProperty("current_num", RecordStore.number(held, "current_num") - Math.abs(RecordStore.number(line, "send_num")));
                store.put("escrow_point_stock", held);
                name = RecordStore.text(held, "sap_home_name");
                break;
            }
        }
        return name;
    }

    /**
     * A 代管仓订单's goods sent: each line's quantity added to the outlet's escrow store of its product,
     * a new row of the outlet's store (its code and name) when it holds none of it yet.
     */
    private static void intoEscrow(RecordStore store, JsonObject order, JsonArray items) {
        String point = RecordStore.text(order, "point_id");
        for (JsonElement e : items) {
            JsonObject line = e.getAsJsonObject();
            JsonObject held = null, same = null;
            for (JsonObject s : store.records("escrow_point_stock")) {
                if (!RecordStore.text(s, "point_id").equals(point)) continue;
                same = s;
                if (RecordStore.number(s, "product_id") == RecordStore.number(line, "product_id")) held = s;
            }
            if (held == null) {
                held = new JsonObject();
                held.addProperty("point_id", RecordStore.number(point));
                held.add("product_id", line.get("product_id"));
                held.addProperty("product_name", productName(store, line));
                held.add("org_id", order.get("org_id"));
                held.addProperty("sap_home_code", same == null ? point : RecordStore.text(same, "sap_home_code"));
                held.addProperty("sap_home_name", same == null ? RecordStore.text(order, "point_name") + "代管库" : RecordStore.text(same, "sap_home_name"));
            }
            held.addProperty("current_num", RecordStore.number(held, "current_num") + Math.abs(RecordStore.number(line, "send_num")));
            store.put("escrow_point_stock", held);
        }
    }

    /**
     * One of the outlet's escrow orders (代管库存明细, escrow_orders): the direct order whose goods went
     * into its escrow store or left it, of its kind (order_item_type), with the lines sent.
     */
    private static void escrowMoved(RecordStore store, JsonObject order, JsonArray items) {
        JsonObject moved = new JsonObject();
        moved.add("order_id", order.get("id"));
        moved.add("order_type", order.get("order_item_type"));
        for (String f : new String[]{"point_id", "point_name", "supply_id", "supply_type"}) moved.add(f, order.get(f));
        moved.addProperty("create_time", RecordStore.now());
        JsonArray lines = new JsonArray();
        for (JsonElement e : items) {
            JsonObject line = new JsonObject();
            for (String f : new String[]{"product_id", "product_name", "price"}) line.add(f, e.getAsJsonObject().get(f));
            line.addProperty("send_num", Math.abs(RecordStore.number(e.getAsJsonObject(), "send_num")));
            line.add("create_time", moved.get("create_time"));
            lines.add(line);
        }
        moved.add("items", lines);
        store.put("escrow_orders", moved);
    }

    /** The quantities of a line in an order's shipments (warehouse_sends) of these table types. */
    private static long sent(List<JsonObject> sends, JsonObject line, int... types) {
        long n = 0;
        for (JsonObject send : sends) {
            boolean counted = false;
            for (int t : types) counted |= RecordStore.number(send, "table_type") == t;
            if (!counted) continue;
            for (JsonElement e : array(send, "items")) {
                if (same(e.getAsJsonObject(), line, "order_item_id")) n += Math.abs(RecordStore.number(e.getAsJsonObject(), "send_num"));
            }
        }
        return n;
    }

    private static List<JsonObject> sendsOf(RecordStore store, String order) {
        List<JsonObject> sends = store.records("warehouse_sends");
        sends.removeIf(s -> !RecordStore.text(s, "order_id").equals(order));
        return sends;
    }

    /** A driver's lines of an escrow order: what the dispatches gave him of each line, and what he delivered of it. */
    private static JsonArray given(RecordStore store, JsonObject order) {
        List<JsonObject> sends = sendsOf(store, RecordStore.text(order, "id"));
        JsonArray lines = new JsonArray();
        for (JsonElement e : array(order, "items")) {
            JsonObject line = e.getAsJsonObject().deepCopy();
            long count = sent(sends, line, 4);
            if (count == 0) continue;
            line.addProperty("final_product_count", count);
            line.addProperty("final_count", count);
            line.addProperty("need_stock_num", count);
            line.addProperty("already_num", sent(sends, line, 5));
            lines.add(line);
        }
        return lines;
    }

    /**
     * A sales order's shipments move it: each line's goods shipped are those that left a store
     * (warehouse scan-outs, escrow dispatches) or, when more, those a driver delivered (the same
     * goods are not counted twice); what is still to ship (未发货数量), its value (未发货金额) and
     * the order's shipping state (2 part shipped, 3 shipped) follow.
     */
    private static void orderShipped(RecordStore store, String id) {
        JsonObject order = store.find("orders", "id", id);
        if (order == null) return;
        List<JsonObject> sends = sendsOf(store, id);
        settle(order, "items", "final_product_count", line -> Math.max(sent(sends, line, 1, 4), sent(sends, line, 5)));
        store.put("orders", order);
    }

    /**
     * Sets each line's goods shipped (already_num, as shipped gives it) and the record's shipping state
     * (2 part shipped, 3 shipped: every line has what it is to ship, needField); a sales order's lines
     * also what is still to ship (no_stock_num) and the order its value (wait_stock_money). Answers the state.
     */
    private static int settle(JsonObject record, String linesField, String needField, java.util.function.ToLongFunction<JsonObject> shipped) {
        boolean complete = true;
        double waiting = 0;
        JsonArray lines = array(record, linesField);
        for (JsonElement e : lines) {
            JsonObject line = e.getAsJsonObject();
            long already = shipped.applyAsLong(line);
            line.addProperty("already_num", already);
            long need = need(line, needField);
            if (already < need) complete = false;
            if (line.has("no_stock_num")) {
                // a sales order's line: what is still to ship, and its value
                line.addProperty("no_stock_num", Math.max(0, need - already));
                waiting += Math.max(0, need - already) * RecordStore.decimal(line, "product_price");
            }
        }
        record.add(linesField, lines);
        if (record.has("wait_stock_money")) record.addProperty("wait_stock_money", waiting);
        int state = complete ? 3 : 2;
        record.addProperty("stock_send_state", state);
        return state;
    }

    /** What a line is to ship: needField, else the larger of need_stock_num and final_count. */
    private static long need(JsonObject line, String needField) {
        return RecordStore.number(line, needField) > 0 ? RecordStore.number(line, needField) : Math.max(RecordStore.number(line, "need_stock_num"), RecordStore.number(line, "final_count"));
    }

    /** Whether a shipped line is of this line: by its line id (lineKey), else by product. */
    private static boolean same(JsonObject sent, JsonObject line, String lineKey) {
        long key = RecordStore.number(sent, lineKey);
        return key > 0 ? key == RecordStore.number(line, "id") || key == RecordStore.number(line, "_id") : RecordStore.number(sent, "product_id") == RecordStore.number(line, "product_id");
    }

    /**
     * A sales order's shipment as the order's deliveries (stock_sends) show it: who sent what, at the order's prices,
     * from the store named (from, else the order's source); distribution 1 if the company delivers it.
     */
    private static void delivered(RecordStore store, JsonObject send, int distribution, String from) {
        JsonObject order = store.find("orders", "id", RecordStore.text(send, "order_id"));
        if (order == null) return;
        JsonObject delivery = new JsonObject();
        for (String f : new String[]{"order_id", "create_time"}) delivery.add(f, send.get(f));
        delivery.add("create_name", send.get("user_name"));
        for (String f : new String[]{"point_id", "point_name", "supply_name"}) delivery.add(f, order.get(f));
        if (from != null) delivery.addProperty("supply_name", from);
        delivery.add("order_code", order.get("code"));
        delivery.addProperty("distribution", distribution);
        delivery.addProperty("memo", "");
        delivery.addProperty("ex_comp", "");
        delivery.addProperty("ex_number", "");
        delivery.add("logistics", new JsonArray());
        JsonArray lines = new JsonArray();
        double total = 0;
        for (JsonElement e : array(send, "items")) {
            JsonObject sent = e.getAsJsonObject();
            JsonObject line = new JsonObject();
            for (String f : new String[]{"product_id", "product_name", "price", "send_num"}) line.add(f, sent.get(f));
            line.addProperty("stock_money", Math.abs(RecordStore.decimal(sent, "send_num")) * RecordStore.decimal(sent, "price"));
            line.add("create_time", send.get("create_time"));
            lines.add(line);
            total += Math.abs(RecordStore.decimal(sent, "send_num")) * RecordStore.decimal(sent, "price");
        }
        delivery.add("items", lines);
        delivery.addProperty("stock_money", total);
        store.put("stock_sends", delivery);
    }

    /** A shipment that reaches an outlet: one of the outlet's stock movements (point_stock_moves), this month's, which its stock adds up. */
    private static void stocked(RecordStore store, JsonObject send, JsonObject order) {
        if (order == null) return;
        JsonObject move = new JsonObject();
        for (String f : new String[]{"point_id", "point_name"}) move.add(f, order.get(f));
        move.add("order_id", send.get("order_id"));
        move.addProperty("order_type", 1);
        move.add("create_time", send.get("create_time"));
        JsonArray lines = new JsonArray();
        for (JsonElement e : array(send, "items")) {
            JsonObject line = new JsonObject();
            for (String f : new String[]{"product_id", "product_name"}) line.add(f, e.getAsJsonObject().get(f));
            line.addProperty("send_num", Math.abs(RecordStore.decimal(e.getAsJsonObject(), "send_num")));
            lines.add(line);
        }
        move.add("items", lines);
        store.put("point_stock_moves", move);
    }

    /**
     * get_point_stock1: each outlet's stock per product, added up from its movements; every row
     * carries the stock of all outlets and their number (the list's header reads the first).
     */
    static void outletStock(RecordStore store, RecordStore.Route route, Map<String, String> params, Long user, RecordStore.Result res) {
        Map<String, JsonObject> points = new TreeMap<>();
        double total = 0;
        for (JsonObject move : store.records("point_stock_moves")) {
            JsonObject row = points.computeIfAbsent(RecordStore.text(move, "point_id"), k -> new JsonObject());
            row.add("point_id", move.get("point_id"));
            row.add("point_name", move.get("point_name"));
            JsonArray products = array(row, "pointAgreeMentItemList");
            for (JsonElement e : array(move, "items")) {
                JsonObject line = e.getAsJsonObject();
                JsonObject product = null;
                for (JsonElement p : products) {
                    if (RecordStore.text(p.getAsJsonObject(), "product_name").equals(RecordStore.text(line, "product_name"))) product = p.getAsJsonObject();
                }
                if (product == null) {
                    product = new JsonObject();
                    product.add("product_id", line.get("product_id"));
                    product.add("product_name", line.get("product_name"));
                    products.add(product);
                }
                product.addProperty("stock_num", RecordStore.decimal(product, "stock_num") + RecordStore.decimal(line, "send_num"));
                total += RecordStore.decimal(line, "send_num");
            }
            row.add("pointAgreeMentItemList", products);
        }
        for (JsonObject row : points.values()) {
            row.addProperty("point_stock_num", total);
            row.addProperty("point_count", points.size());
            res.data.add(row);
        }
        res.total = points.size();
    }

    /**
     * Adds the lines shipped to the record's lines (by line id, else product) and sets the shipping
     * state of the record and of its row in listCollection: 3 when every line is complete, else 2.
     */
    private static int move(RecordStore store, String collection, String linesField, String id, JsonArray sent,
                            String lineKey, String needField, String listCollection) {
        JsonObject record = store.find(collection, "id", id);
        if (record == null) return 2;
        int state = settle(record, linesField, needField, line -> {
            long already = RecordStore.number(line, "already_num");
            for (JsonElement s : sent) {
                if (same(s.getAsJsonObject(), line, lineKey)) already += Math.abs(RecordStore.number(s.getAsJsonObject(), "send_num"));
            }
            return already;
        });
        store.put(collection, record);
        JsonObject row = listCollection == null ? null : store.find(listCollection, "id", id);
        if (row != null) {
            row.addProperty("stock_send_state", state);
            store.put(listCollection, row);
        }
        return state;
    }

    /**
     * A sales order approved (t_order) goes to the warehouse that ships it: it gets its receiver
     * (the customer's main contact and address) and each line its number, material code (as the
     * SAP stock names the product), units per box and the count to ship.
     */
    static void orderApproved(RecordStore store, RecordStore.Route route, Map<String, String> params, Long user, RecordStore.Result res) {
        String result = params.getOrDefault("result", "");
        if (!"t_order".equals(params.get("flowName")) || !(result.equals("1") || result.equals("3"))) return;
        JsonObject order = store.find("orders", "id", params.getOrDefault("itemId", ""));
        if (order == null) return;
        JsonObject point = store.find("points", "id", RecordStore.text(order, "point_id"));
        JsonObject contact = null;
        for (JsonObject c : store.records("point_contacts")) {
            if (RecordStore.text(c, "point_id").equals(RecordStore.text(order, "point_id")) && (contact == null || RecordStore.number(c, "is_main") == 1)) contact = c;
        }
        if (contact == null && point != null && array(point, "contacts").size() > 0) contact = array(point, "contacts").get(0).getAsJsonObject();
        if (contact != null && RecordStore.text(order, "receive_goods_person").isEmpty()) {
            order.addProperty("receive_goods_person", RecordStore.text(contact, "contract_user_name"));
            order.addProperty("receive_goods_phone", RecordStore.text(contact, "contract_phone"));
            String address = RecordStore.text(contact, "contract_address");
            order.addProperty("receive_goods_address", address.isEmpty() && point != null ? RecordStore.text(point, "address") : address);
        }
        JsonArray lines = array(order, "items");
        for (int i = 0; i < lines.size(); i++) {
            JsonObject line = lines.get(i).getAsJsonObject();
            if (RecordStore.number(line, "id") <= 0) {
                line.addProperty("id", RecordStore.number(order, "id") * 100 + i + 1);
                line.addProperty("_id", RecordStore.number(order, "id") * 100 + i + 1);
            }
            JsonObject product = store.find("products", "id", RecordStore.text(line, "product_id"));
            JsonObject sap = store.find("sap_stock", "product_desc", productName(store, line));
            line.addProperty("product_code", sap == null ? 0 : RecordStore.number(RecordStore.text(sap, "product_code")));
            line.addProperty("unit_conversion", product == null ? 1 : RecordStore.decimal(product, "unit_conversion"));
            line.addProperty("is_product", 1);
            line.addProperty("final_count", RecordStore.decimal(line, "final_product_count"));
            line.addProperty("need_stock_num", RecordStore.decimal(line, "final_product_count"));
            if (!line.has("already_num")) line.addProperty("already_num", 0);
        }
        order.add("items", lines);
        store.put("orders", order);
        if (pickup(order) && RecordStore.number(order, "wf_state") == 3) {
            // a 提货订单 to 代管发货, its goods taken from the outlet's escrow store (its products to scan, order_stock)
            order.addProperty("stock_send_state", 0);
            order.addProperty("driver", "");
            order.addProperty("driver_name", "");
            order.add("supply_id", order.get("point_id"));
            store.put("order_stock", order);
            store.put("escrow_send_orders", order);
        }
    }

    /** A direct order picked up from the outlet's escrow store (提货订单: order_type 7, order_item_type 1 or 3). */
    private static boolean pickup(JsonObject order) {
        long kind = RecordStore.number(order, "order_item_type");
        return RecordStore.number(order, "order_type") == 7 && (kind == 1 || kind == 3);
    }

    /** An approved sales order from a company warehouse (supply_type 0, not a 提货订单) with goods still to ship. */
    private static boolean shipsFromWarehouse(JsonObject order) {
        if (RecordStore.number(order, "wf_state") != 3 || RecordStore.number(order, "is_return") == 1 || RecordStore.number(order, "supply_type") != 0 || pickup(order)
                || RecordStore.number(order, "stock_send_state") >= 3) return false;
        for (JsonElement e : array(order, "items")) {
            if (RecordStore.decimal(e.getAsJsonObject(), "no_stock_num") > 0) return true;
        }
        return false;
    }

    /**
     * stockSend_queryOrder: the orders still to ship, the warehouse's own (stock_orders) and the
     * approved sales orders (shipsFromWarehouse), newest first, by keyword, one page.
     */
    static void ordersToShip(RecordStore store, RecordStore.Route route, Map<String, String> params, Long user, RecordStore.Result res) {
        List<JsonObject> rows = store.records("stock_orders");
        for (JsonObject o : store.records("orders")) {
            if (shipsFromWarehouse(o)) rows.add(o);
        }
        String keyword = params.getOrDefault("keyword", "");
        rows.removeIf(r -> RecordStore.number(r, "stock_send_state") >= 3 || !keyword.isEmpty() && !(RecordStore.text(r, "code")
                + "\n" + RecordStore.text(r, "point_name") + "\n" + RecordStore.text(r, "create_by_name")).contains(keyword));
        rows.sort((a, b) -> RecordStore.text(b, "create_date").compareTo(RecordStore.text(a, "create_date")));
        int start = (int) RecordStore.number(params.get("page_start"));
        int size = params.containsKey("page_size") ? (int) RecordStore.number(params.get("page_size")) : 10;
        for (int i = start; i < rows.size() && i < start + size; i++) res.data.add(rows.get(i));
        res.total = rows.size();
    }

    /**
     * An order's products to scan: a driver's (table_type 5) are those he was given of an escrow
     * order; an approved sales order to ship when the warehouse holds no order of that id.
     */
    static void orderProducts(RecordStore store, RecordStore.Route route, Map<String, String> params, Long user, RecordStore.Result res) {
        JsonObject delivery = "5".equals(params.get("table_type")) ? store.find("driver_orders", "id", params.getOrDefault("id", "")) : null;
        if (delivery != null && array(delivery, "items").size() > 0) {
            res.error = null;
            while (res.data.size() > 0) res.data.remove(0);
            res.data.add(delivery);
            res.total = 1;
            return;
        }
        if (res.error == null) return;
        JsonObject order = store.find("orders", "id", params.getOrDefault("id", ""));
        if (order == null || RecordStore.number(order, "wf_state") != 3) return;
        res.error = null;
        res.data.add(order);
        res.total = 1;
    }

    /** The warehouse's lists keep only what is still to ship (not yet or part shipped). */
    static void toShip(RecordStore store, RecordStore.Route route, Map<String, String> params, Long user, RecordStore.Result res) {
        for (Iterator<JsonElement> i = res.data.iterator(); i.hasNext(); ) {
            if (RecordStore.number(i.next().getAsJsonObject(), "stock_send_state") >= 3) {
                i.remove();
                res.total--;
            }
        }
    }

    /** A driver's orders of the month: to deliver unless is_send asks for the delivered; each row carries both counts. */
    static void driverOrders(RecordStore store, RecordStore.Route route, Map<String, String> params, Long user, RecordStore.Result res) {
        boolean delivered = "1".equals(params.get("is_send"));
        if (!delivered) {
            for (Iterator<JsonElement> i = res.data.iterator(); i.hasNext(); ) {
                if (RecordStore.number(i.next().getAsJsonObject(), "is_send") == 1) {
                    i.remove();
                    res.total--;
                }
            }
        }
        int done = 0, open = 0;
        for (JsonObject o : store.records("driver_orders")) {
            if (user == null || RecordStore.number(o, "driver") != user || !RecordStore.text(o, "create_date").contains(params.getOrDefault("order_time", ""))) continue;
            if (RecordStore.number(o, "is_send") == 1) done++;
            else open++;
        }
        for (JsonElement e : res.data) {
            // the tabs' counts, read from the first row (not_send to deliver, is_send delivered)
            e.getAsJsonObject().addProperty("not_send", open);
            e.getAsJsonObject().addProperty("is_send", done);
        }
    }

    /** A return taken in: its customer, user, warehouse and lines; the reply is the deposit credited back. */
    static void returned(RecordStore store, RecordStore.Route route, Map<String, String> params, Long user, RecordStore.Result res) {
        if (res.data.size() == 0 || !res.data.get(0).isJsonObject()) return;
        JsonObject back = res.data.get(0).getAsJsonObject();
        JsonObject point = store.find("points", "id", RecordStore.text(back, "point_id"));
        if (point == null) point = store.find("return_codes", "point_id", RecordStore.text(back, "point_id"));
        back.addProperty("point_name", point == null ? "" : RecordStore.text(point, "point_name"));
        back.addProperty("user_name", store.userName(user == null ? 0 : user));
        back.addProperty("return_house_name", RecordStore.text(back, "return_home_name"));
        JsonArray lines = new JsonArray();
        double deposit = 0;
        for (JsonElement e : array(back, "items")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject line = new JsonObject();
            line.addProperty("product_id", RecordStore.number(item, "product_id"));
            line.addProperty("product_name", productName(store, item));
            line.addProperty("product_count", -Math.abs(RecordStore.number(item, "product_count")));
            line.addProperty("product_price", RecordStore.decimal(item, "product_price"));
            lines.add(line);
            deposit += Math.abs(RecordStore.number(item, "product_count")) * RecordStore.decimal(item, "product_price");
        }
        back.add("orderFiveReturnItems", lines);
        back.addProperty("deposit", deposit);
        store.put("five_returns", back);
        res.data.set(0, new com.google.gson.JsonPrimitive(String.format("%.2f", deposit)));
    }
}
