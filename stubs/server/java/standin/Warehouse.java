/*
 * Stand-in for the app's backend: the warehouse's own work (JOBS.md jobs 53-57). A shipment
 * (warehouse_sends) gets its number, the sender's name, a posting number and its lines under the
 * names the shipment detail reads, and moves what it ships: the lines shipped so far of the
 * order, application or reimbursement and its shipping state (2 part shipped, 3 shipped; the
 * warehouse's list keeps only what is still to ship), an escrow order given to its driver (已分配),
 * a driver's order delivered (已配送). A driver's list of orders to deliver leaves out the
 * delivered ones and carries the counts of both tabs. A return taken in gets its customer, user,
 * warehouse and lines, and answers the deposit it credits back (count x price of its goods).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Iterator;
import java.util.Map;

final class Warehouse {

    private Warehouse() {
    }

    private static long num(JsonObject o, String f) {
        return RecordStore.number(RecordStore.text(o, f));
    }

    private static double dbl(JsonObject o, String f) {
        try {
            String t = RecordStore.text(o, f);
            return t.isEmpty() ? 0 : Double.parseDouble(t);
        } catch (NumberFormatException e) {
            return 0;
        }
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

    private static String userName(RecordStore store, long user) {
        JsonObject u = store.find("users", "id", String.valueOf(user));
        return u == null ? "" : RecordStore.text(u, "user_name");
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
        long id = num(send, "id");
        long type = num(send, "table_type");
        String day = RecordStore.now("yyyyMMdd");
        send.addProperty("code", (type == 5 ? "PS" : type == 6 || type == 9 ? "TH" : "FH") + day + String.format("%04d", id));
        send.addProperty("user_name", userName(store, user == null ? 0 : user));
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
            move(store, "order_stock", "items", order, items, "order_item_id", "final_product_count", "stock_orders");
        } else if (type == 4) {
            JsonObject escrow = store.find("escrow_send_orders", "id", order);
            if (escrow != null) {
                String driver = params.getOrDefault("driver", params.getOrDefault("driver_id", ""));
                escrow.addProperty("driver", driver);
                escrow.addProperty("driver_name", userName(store, RecordStore.number(driver)));
                escrow.addProperty("stock_send_state", 1);
                store.put("escrow_send_orders", escrow);
            }
        } else if (type == 5) {
            int state = move(store, "order_stock", "items", order, items, "order_item_id", "final_product_count", null);
            JsonObject delivery = store.find("driver_orders", "id", order);
            if (delivery != null) {
                delivery.addProperty("stock_send_state", state);
                delivery.addProperty("is_send", 1);
                store.put("driver_orders", delivery);
            }
        }
    }

    /**
     * Adds the lines shipped to the record's lines (by line id, else product) and sets the shipping
     * state of the record and of its row in listCollection: 3 when every line is complete, else 2.
     */
    private static int move(RecordStore store, String collection, String linesField, String id, JsonArray sent,
                            String lineKey, String needField, String listCollection) {
        JsonObject record = store.find(collection, "id", id);
        if (record == null) return 2;
        boolean complete = true;
        JsonArray lines = array(record, linesField);
        for (JsonElement e : lines) {
            JsonObject line = e.getAsJsonObject();
            long already = num(line, "already_num");
            for (JsonElement s : sent) {
                JsonObject one = s.getAsJsonObject();
                long key = num(one, lineKey);
                boolean same = key > 0 ? key == num(line, "id") || key == num(line, "_id") : num(one, "product_id") == num(line, "product_id");
                if (same) already += Math.abs(num(one, "send_num"));
            }
            line.addProperty("already_num", already);
            long need = num(line, needField) > 0 ? num(line, needField) : Math.max(num(line, "need_stock_num"), num(line, "final_count"));
            if (already < need) complete = false;
        }
        record.add(linesField, lines);
        int state = complete ? 3 : 2;
        record.addProperty("stock_send_state", state);
        store.put(collection, record);
        JsonObject row = listCollection == null ? null : store.find(listCollection, "id", id);
        if (row != null) {
            row.addProperty("stock_send_state", state);
            store.put(listCollection, row);
        }
        return state;
    }

    /** The warehouse's lists keep only what is still to ship (not yet or part shipped). */
    static void toShip(RecordStore store, RecordStore.Route route, Map<String, String> params, Long user, RecordStore.Result res) {
        for (Iterator<JsonElement> i = res.data.iterator(); i.hasNext(); ) {
            if (num(i.next().getAsJsonObject(), "stock_send_state") >= 3) {
                i.remove();
                res.total--;
            }
        }
    }

    /** A driver's orders: to deliver unless is_send asks for the delivered; each row carries both counts. */
    static void driverOrders(RecordStore store, RecordStore.Route route, Map<String, String> params, Long user, RecordStore.Result res) {
        boolean delivered = "1".equals(params.get("is_send"));
        if (!delivered) {
            for (Iterator<JsonElement> i = res.data.iterator(); i.hasNext(); ) {
                if (num(i.next().getAsJsonObject(), "is_send") == 1) {
                    i.remove();
                    res.total--;
                }
            }
        }
        int done = 0, open = 0;
        for (JsonObject o : store.records("driver_orders")) {
            if (user == null || num(o, "driver") != user) continue;
            if (num(o, "is_send") == 1) done++;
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
        back.addProperty("user_name", userName(store, user == null ? 0 : user));
        back.addProperty("return_house_name", RecordStore.text(back, "return_home_name"));
        JsonArray lines = new JsonArray();
        double deposit = 0;
        for (JsonElement e : array(back, "items")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject line = new JsonObject();
            line.addProperty("product_id", num(item, "product_id"));
            line.addProperty("product_name", productName(store, item));
            line.addProperty("product_count", -Math.abs(num(item, "product_count")));
            line.addProperty("product_price", dbl(item, "product_price"));
            lines.add(line);
            deposit += Math.abs(num(item, "product_count")) * dbl(item, "product_price");
        }
        back.add("orderFiveReturnItems", lines);
        back.addProperty("deposit", deposit);
        store.put("five_returns", back);
        res.data.set(0, new com.google.gson.JsonPrimitive(String.format("%.2f", deposit)));
    }
}
