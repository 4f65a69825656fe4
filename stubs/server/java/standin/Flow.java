/*
 * Stand-in for the app's backend: the approval flow. A submitted item waits as one step (audits)
 * for the submitter's superior (users.parent_user_id; a user with none approves alone) and is
 * listed under the submitter's applications (my_applies). exec_workflow_success moves the item:
 * approved (result 1) or acknowledged (3) sets its approved state, sent back (2) or rejected (4)
 * its sent-back state. Where the item lives and which state codes its lists read are kept in the
 * step (fields starting with "flow_"), given by the area's save hook that calls submit. The flow's
 * table names compare without case, as the database does.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class Flow {

    private Flow() {
    }

    /**
     * Puts item (stored in collection, key "id") under review: its state field is set to
     * reviewing, a step waits for the submitter's superior, and the submitter's applications list
     * it. A resubmitted item replaces its waiting step. Returns the stored item.
     */
    static JsonObject submit(RecordStore store, Long user, String table, String collection, JsonObject item,
                             String stateField, Object reviewing, Object approved, Object sentBack,
                             String itemName, String memo) {
        set(item, stateField, reviewing);
        item = store.put(collection, item);
        String id = RecordStore.text(item, "id");
        JsonObject submitter = store.find("users", "id", String.valueOf(user));
        JsonObject approver = submitter == null ? null : store.find("users", "id", RecordStore.text(submitter, "parent_user_id"));
        if (approver == null) approver = submitter;
        JsonObject step = null;
        for (JsonObject a : store.records("audits")) {
            if (RecordStore.text(a, "table_name").equals(table) && RecordStore.text(a, "table_id").equals(id)) step = a;
        }
        if (step == null) step = new JsonObject();
        String name = submitter == null ? "" : RecordStore.text(submitter, "user_name");
        step.addProperty("assign_id", approver == null ? user : approver.get("id").getAsLong());
        if (approver != null) {
            step.add("assign_dp", approver.get("org_id"));
            if (approver.has("authorities") && approver.getAsJsonArray("authorities").size() > 0) {
                step.add("assign_role", approver.getAsJsonArray("authorities").get(0).getAsJsonObject().get("role_id"));
            }
            step.add("org_name", approver.get("org_name"));
            step.add("role_name", approver.get("role_name"));
        }
        step.addProperty("create_id", user);
        step.addProperty("create_name", name);
        step.addProperty("table_id", item.get("id").getAsLong());
        step.addProperty("table_name", table);
        step.addProperty("item_name", itemName);
        step.addProperty("memo", memo);
        step.addProperty("message", name + "提交了" + itemName);
        step.addProperty("difference", 0.0);
        step.addProperty("read_only", 0);
        step.addProperty("read_name", "");
        step.addProperty("finish", 0);
        step.addProperty("flow_collection", collection);
        step.addProperty("flow_state", stateField);
        set(step, "flow_approved", approved);
        set(step, "flow_sent_back", sentBack);
        step = store.put("audits", step);
        if (!step.has("wf_process_id")) {
            step.add("wf_process_id", step.get("id"));
            store.put("audits", step);
        }
        JsonObject mine = new JsonObject();
        for (JsonObject m : store.records("my_applies")) {
            if (RecordStore.text(m, "table_name").equals(table) && RecordStore.text(m, "order_id").equals(id)) mine = m;
        }
        mine.addProperty("create_id", user);
        mine.addProperty("order_id", item.get("id").getAsLong());
        mine.addProperty("table_name", table);
        mine.addProperty("memo", memo);
        mine.addProperty("wf_state", 1);
        mine.addProperty("create_time", RecordStore.now());
        store.put("my_applies", mine);
        return item;
    }

    /**
     * Hook of exec_workflow_success, run before its lines take the step off the to-do list and
     * write the flow record: moves the item the step names and its line in the submitter's
     * applications (wf_state 3 approved, 2 sent back).
     */
    static void decided(RecordStore store, RecordStore.Route route, Map<String, String> params, Long user, RecordStore.Result res) {
        String table = params.getOrDefault("flowName", ""), id = params.getOrDefault("itemId", "");
        String result = params.getOrDefault("result", "");
        boolean approved = result.equals("1") || result.equals("3");
        for (JsonObject step : store.records("audits")) {
            if (!RecordStore.text(step, "table_name").equals(table) || !RecordStore.text(step, "table_id").equals(id)
                    || !step.has("flow_collection")) continue;
            JsonObject item = store.find(RecordStore.text(step, "flow_collection"), "id", id);
            if (item == null) continue;
            item.add(RecordStore.text(step, "flow_state"), step.get(approved ? "flow_approved" : "flow_sent_back"));
            store.put(RecordStore.text(step, "flow_collection"), item);
        }
        for (JsonObject m : store.records("my_applies")) {
            if (RecordStore.text(m, "table_name").equals(table) && RecordStore.text(m, "order_id").equals(id)) {
                m.addProperty("wf_state", approved ? 3 : 2);
                store.put("my_applies", m);
            }
        }
    }

    /**
     * The flow's lines: flowName names the table as the step does, whatever its case (a detail may
     * send t_point_agreeMent for t_point_agreement); a list or get that found nothing runs again.
     */
    static void flowName(RecordStore store, RecordStore.Route route, Map<String, String> params, Long user, RecordStore.Result res) {
        String name = params.getOrDefault("flowName", ""), found = name;
        for (JsonObject step : store.records("audits")) {
            String t = RecordStore.text(step, "table_name");
            if (t.equalsIgnoreCase(name) && RecordStore.text(step, "table_id").equals(params.getOrDefault("itemId", ""))) found = t;
        }
        for (JsonObject record : store.records("audit_records")) {
            String t = RecordStore.text(record, "flow_name");
            if (t.equalsIgnoreCase(name) && RecordStore.text(record, "item_id").equals(params.getOrDefault("itemId", ""))) found = t;
        }
        if (found.equals(name)) return;
        params.put("flowName", found);
        if (route.op.equals("java") || res.data.size() > 0) return;
        RecordStore.Result again = store.run(route, params, user);
        res.data.addAll(again.data);
        res.total = again.total;
        res.error = again.error;
    }

    private static void set(JsonObject o, String field, Object v) {
        if (v instanceof Number) o.addProperty(field, (Number) v);
        else if (v instanceof JsonElement) o.add(field, (JsonElement) v);
        else o.addProperty(field, String.valueOf(v));
    }
}
