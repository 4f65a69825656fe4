/*
 * Keeps the app's local state in one private SharedPreferences file named "config": the signed-in
 * user with their organizations and roles, attendance-time settings, draft data for each visit
 * step, per-point entries stored under raw keys, and scanned barcodes grouped by order and
 * product. init must run before any other method, because every method reads or writes the static
 * sp handle that only init sets. Structured values are stored as JSON strings, built with org.json
 * or Gson and read back through JSONParser or Gson. The put methods for visit steps remove their
 * key when passed null. The barcode methods all share one JSON array of orders under a single key,
 * so each one reads the whole array, edits it in memory and writes it back whole.
 */
package com.privovik.sts.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.privovik.commonlibrary.utils.Logs;
import com.privovik.sts.App;
import com.privovik.sts.function.order.add.OrganizationAllModel;
import com.privovik.sts.function.scan_out_stock.bean.ShareCode;
import com.privovik.sts.function.scan_out_stock.bean.ShareOrder;
import com.privovik.sts.function.scan_out_stock.bean.ShareProduct;
import com.privovik.sts.function.visit.bean.ActivityEffect;
import com.privovik.sts.function.visit.bean.ActivityProduct;
import com.privovik.sts.function.visit.bean.ActivityVisitData;
import com.privovik.sts.function.visit.bean.Competitor;
import com.privovik.sts.function.visit.bean.DisplayData;
import com.privovik.sts.function.visit.bean.DisplayProduct;
import com.privovik.sts.function.visit.bean.GuangXuanData;
import com.privovik.sts.function.visit.bean.IsItReachedData;
import com.privovik.sts.function.visit.bean.PolicyData;
import com.privovik.sts.function.visit.bean.SalesReportData;
import com.privovik.sts.function.visit.bean.ShopInvitingData;
import com.privovik.sts.function.visit.bean.StockData;
import com.privovik.sts.function.visit.bean.VisitSelectManagerBeen;
import com.privovik.sts.model.Attachment;
import com.privovik.sts.model.MobileSet;
import com.privovik.sts.model.OrganizationModel;
import com.privovik.sts.model.RoleBean;
import com.privovik.sts.model.UserModel;
import com.privovik.sts.net.JSONParser;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static, so the whole process shares one preferences handle and one set of keys;
 * callers use the class directly and never create an instance.
 */
public class SharedPreferencesUtil {
    /**
     * These four public keys are not read or written anywhere inside this class; callers pass them
     * to the generic put, getBoolean or getInt methods themselves.
     */
    public static String SP_ONLYWIFI = "onlywifi";
    public static String SP_AUTOLOGIN = "sutologin";
    public static String SP_REMEMBER_PASSWORD = "remember_password";
    public static String SP_AUTO_LOGIN = "auto_login";
    /**
     * Assigned only by init; every other method dereferences it, so calling any of them before
     * init throws a NullPointerException.
     */
    private static SharedPreferences sp;
    private static String SP_USER_NAME = "sp_user_name";
    private static String SP_USER_PASSWORD = "sp_user_password";
    private static String SP_USER_ACCOUNT = "sp_user_account";
    private static String SP_USER_ID = "sp_user_id";
    private static String SP_USER_PID = "sp_user_pid";
    private static String SP_USER_AFF = "sp_user_aff";
    private static String SP_USER_MSG = "sp_user_msg";
    private static String SP_USER_TYPE = "sp_user_type";
    private static String SP_USER_TOKEN = "sp_user_token";
    private static String SP_USER_INDEX = "sp_user_index";
    private static String SP_USER_STATE = "sp_user_state";
    private static String START_TIME = "start_time";
    private static String END_TIME = "end_time";
    private static String WORK_START_TIME = "work_start_time";
    private static String WORK_END_TIME = "work_end_time";
    private static String WORD_DAYS = "word_days";
    private static String IS_IMEI = "is_imei";
    private static String SP_USER_ROLES = "sp_user_roles";
    private static String SP_USER_ORGS = "sp_user_orgs";
    private static String SP_USER_MAIN_ORG_AND_WEIGHT = "sp_user_main_org_and_weight";
    private static String SP_USER_MAIN_ORG = "sp_user_main_org";
    private static String SP_USER_MAIN_ORG_NAME = "sp_user_main_org_name";

    private static String SP_VISIT_SHOP_INVITING = "sp_visit_shop_inviting";
    private static String SP_VISIT_DISPLAY = "sp_visit_display";
    private static String SP_VISIT_GUANG_XUAN = "sp_visit_guang_xuan";
    private static String SP_VISIT_STOCK = "sp_visit_stock";
    private static String SP_VISIT_ACTIVITY = "sp_visit_activity";
    private static String SP_VISIT_SALES = "sp_visit_sales";
    private static String SP_VISIT_POLICY = "sp_visit_policy";
    /**
     * Written with the user's id on every putUserInfo call and compared against the current App
     * user by isLastUser; getUserInfo never reads it.
     */
    private static String SP_LAST_USER_ID = "sp_last_user_id";
    private static String SP_IS_IT_REACHED = "sp_is_it_reached";
    private static String SP_USER_OTHER_ORG = "sp_user_other_org";//副，助理&客服，除正常外的职位

    public static String SP_LIGHT_KEEP = "sp_light_keep";

    /**
     * Set to true or false on every putOrgs call, so it always reflects the most recently stored
     * organization list, and read back by isKeFuJL.
     */
    public static String SP_USER_KE_FU_ROLE = "sp_user_ke_fu_role";

    /**
     * Holds one JSON array of ShareOrder objects, each carrying its products with stock fields and
     * scanned ShareCode lists. getCode, removeOrder, removeCode, putStock and putCode all parse
     * and rewrite this single string, and emptyVisitData deletes it along with the visit drafts.
     */
    private static String SP_SCAN_CODE = "sp_scan_code";

    /**
     * 取得保存的条码
     *
     * @param order_id
     * @param product_id
     * @param product_type
     * @return
     */
    public static ShareProduct getCode(long order_id, long product_id, int product_type) {
        // Parses the entire stored array and scans every order and product without stopping early,
        // so when several products match the id and type the last one found wins. Returns null
        // when nothing is stored, when no order or product matches, or when the stored text fails
        // to parse.
        ShareProduct result = null;
        String content = sp.getString(SP_SCAN_CODE, "");
        if (!TextUtils.isEmpty(content)) {
            try {
                JSONArray array = new JSONArray(content);
                ArrayList<ShareOrder> list = JSONParser.parseArray(array, ShareOrder.class);
                for (ShareOrder item : list) {
                    if (item.getOrder_id() == order_id) {
                        for (ShareProduct product : item.getProducts()) {
                            // A product is identified by the pair of id and type, so the same
                            // product id stored under a different type is a separate entry that
                            // this lookup will not return.
                            if (product_id == product.getProduct_id() && product_type == product.getProduct_type())
                                result = product;
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 删除该订单的扫描缓存数据
     *
     * @param order_id
     */
    public static void removeOrder(long order_id) {
        // Rebuilds the array keeping every order whose id differs from order_id. When the key is
        // empty nothing is written; an unknown id still rewrites the array, with the same orders
        // as before.
        SharedPreferences.Editor editor = sp.edit();
        String content = sp.getString(SP_SCAN_CODE, "");
        if (!TextUtils.isEmpty(content)) {
            try {
                JSONArray array = new JSONArray(content);
                JSONArray putArray = new JSONArray();
                ArrayList<ShareOrder> list = JSONParser.parseArray(array, ShareOrder.class);
                for (ShareOrder item : list) {
                    if (item.getOrder_id() != order_id) {
                        // Each kept order is serialized again through its toJson, so after this
                        // call the stored text is whatever ShareOrder.toJson produces rather than
                        // the text that was read.
                        putArray.put(item.toJson());
                    }
                }
                editor.putString(SP_SCAN_CODE, putArray.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        editor.apply();
        editor.commit();
    }

    /**
     * 删除单个条码
     *
     * @param order_id
     * @param product_id
     * @param product_type
     * @param shareCode
     */
    public static synchronized void removeCode(long order_id, long product_id, int product_type, ShareCode shareCode) {
        // Synchronized on the class, so it shares one lock with putStock and both putCode
        // overloads, and none of them can interleave its read, edit and write of the shared key
        // with another.
        SharedPreferences.Editor editor = sp.edit();
        String content = sp.getString(SP_SCAN_CODE, "");
        if (!TextUtils.isEmpty(content)) {
            try {
                JSONArray array = new JSONArray(content);
                JSONArray putArray = new JSONArray();
                ArrayList<ShareOrder> list = JSONParser.parseArray(array, ShareOrder.class);
                for (ShareOrder item : list) {
                    // Only the order with the matching id has its products rebuilt; every other
                    // order is written back as parsed, in its original position.
                    if (item.getOrder_id() == order_id) {
                        ArrayList<ShareProduct> newProducts = new ArrayList<>();
                        for (ShareProduct product : item.getProducts()) {
                            if (product.getProduct_id() == product_id && product_type == product.getProduct_type()) {
                                ArrayList<ShareCode> newCodes = new ArrayList<>();
                                for (ShareCode code : product.getCodes()) {
                                    // A code is dropped only when both its text and its box value
                                    // match, so the same code text scanned into a different box
                                    // stays stored. This is the same pair putCode uses to detect
                                    // duplicates.
                                    if (!(code.getCode().equals(shareCode.getCode()) && code.getBox() == shareCode.getBox())) {
                                        newCodes.add(code);
                                    }
                                }
                                product.setCodes(newCodes);
                            }
                            // Every product is kept, even one whose code list has just become
                            // empty, so removing the last code leaves the product and its stock
                            // id, name and count in place.
                            newProducts.add(product);
                        }
                        item.setProducts(newProducts);
                    }
                    putArray.put(item.toJson());
                }
                // Written only if parsing and rebuilding succeeded; a JSONException leaves the old
                // value, and the empty edit below changes nothing.
                editor.putString(SP_SCAN_CODE, putArray.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        editor.apply();
        editor.commit();
    }

    /**
     * Short form with no stock data. Passing stock id 0 means an existing product keeps its stock
     * fields, while a newly created product gets stock id 0, an empty stock name and a stock count
     * of 0.
     */
    public static synchronized void putCode(long order_id, long product_id, int product_type, ShareCode shareCode) {
        putCode(order_id, product_id, product_type, 0, "", shareCode, 0);
    }

    /**
     * 临时保存库存
     *
     * @param order_id
     * @param product_id
     * @param product_type
     * @param stock_id
     * @param stock_name
     * @param stock_num
     * @param weeks
     */
    public static synchronized void putStock(long order_id, long product_id, int product_type, long stock_id, String stock_name, long stock_num, String weeks) {
        // Records the stock chosen for an order's product without adding any barcode, creating the
        // order and the product when they are missing.
        SharedPreferences.Editor editor = sp.edit();
        String content = sp.getString(SP_SCAN_CODE, "");
        try {

            JSONArray array;
            // An empty key starts a fresh array, so the first call for any order needs no prior
            // setup.
            if (TextUtils.isEmpty(content)) {
                array = new JSONArray();
            } else {
                array = new JSONArray(content);
            }
            ArrayList<ShareOrder> list = JSONParser.parseArray(array, ShareOrder.class);
            boolean exsitsOrder = false;
            for (ShareOrder item : list) {
                if (item.getOrder_id() == order_id) {
                    exsitsOrder = true;
                    boolean exsitsProduct = false;
                    for (ShareProduct product : item.getProducts()) {
                        // Matches on product_id and product_type, as putCode and getCode do.
                        if (product_id == product.getProduct_id() && product_type == product.getProduct_type()) {
                            exsitsProduct = true;
                            // Only a positive stock_id overwrites the stored stock id, name and
                            // weeks; stock_num is passed only to a newly created product here,
                            // never written to an existing one.
                            if (stock_id > 0) {
                                product.setStock_id(stock_id);
                                product.setStock_name(stock_name);
                                product.setWeeks(weeks);
                            }
                        }
                    }
                    if (!exsitsProduct) {
                        //no exist product
                        ShareProduct newShareProduct = new ShareProduct(product_id, product_type, stock_id, stock_name, stock_num, weeks);
                        // The new product is added to the parsed order object so that the rebuild
                        // from list below carries it into storage.
                        item.getProducts().add(newShareProduct);
                    }
                }
            }
            // A brand-new order only needs appending to the parsed array. When an order did match,
            // its edits live in the parsed list objects rather than in array, so the array is
            // rebuilt from list instead.
            if (!exsitsOrder) {
                //no exist order
                ArrayList<ShareProduct> shareProducts = new ArrayList<>();
                ShareProduct newShareProduct = new ShareProduct(product_id, product_type, stock_id, stock_name, stock_num, weeks);
                shareProducts.add(newShareProduct);
                array.put(new ShareOrder(order_id, shareProducts).toJson());
            } else {
                // Rebuilding from list is what brings the edits made in the loop above into the
                // stored text; writing the original array would discard them.
                array = new JSONArray();
                for (ShareOrder item : list) {
                    array.put(item.toJson());
                }
            }
            // The write sits inside the try, so a JSONException while parsing or serializing
            // leaves the stored value as it was.
            editor.putString(SP_SCAN_CODE, array.toString());
            editor.apply();
            editor.commit();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 临时保存条码
     *
     * @param order_id
     * @param product_id
     * @param product_type
     * @param shareCode
     */
    public static synchronized void putCode(long order_id, long product_id, int product_type, long stock_id, String stock_name, ShareCode shareCode, long stock_num) {
        // Adds one scanned code under the given order and product, creating either when missing,
        // and ignores a code whose text and box are already stored. Example: storing code "A" in
        // box 1 twice for order 7, product 3, type 0 keeps a single entry, while storing "A" in
        // box 2 adds a second one.
        SharedPreferences.Editor editor = sp.edit();
        String content = sp.getString(SP_SCAN_CODE, "");
        try {

            JSONArray array;
            if (TextUtils.isEmpty(content)) {
                array = new JSONArray();
            } else {
                array = new JSONArray(content);
            }
            ArrayList<ShareOrder> list = JSONParser.parseArray(array, ShareOrder.class);
            boolean exsitsOrder = false;
            for (ShareOrder item : list) {
                if (item.getOrder_id() == order_id) {
                    exsitsOrder = true;
                    boolean exsitsProduct = false;
                    for (ShareProduct product : item.getProducts()) {
                        if (product_id == product.getProduct_id() && product_type == product.getProduct_type()) {
                            exsitsProduct = true;
                            // Stock fields are overwritten only for a positive stock_id, and here
                            // the stock count is updated too, whereas putStock updates weeks and
                            // leaves the count alone.
                            if (stock_id > 0) {
                                product.setStock_id(stock_id);
                                product.setStock_name(stock_name);
                                product.setStock_num(stock_num);
                            }
                            boolean exsitsCode = false;
                            // When a product has no code list yet, an empty one is created first
                            // so the code can be added to it below.
                            if (product.getCodes() != null) {
                                for (ShareCode code : product.getCodes()) {
                                    if (code.getCode().equals(shareCode.getCode()) && code.getBox() == shareCode.getBox())
                                        exsitsCode = true;
                                }
                            } else {
                                product.setCodes(new ArrayList<>());
                            }
                            // Duplicates are judged by code text plus box, the same pair
                            // removeCode matches when deleting.
                            if (!exsitsCode) {
                                product.getCodes().add(shareCode);
                            }
                        }
                    }
                    // A new product receives the stock fields whatever stock_id is, so a call with
                    // stock id 0 stores 0 together with the given name and count.
                    if (!exsitsProduct) {
                        //no exist product
                        ArrayList<ShareCode> codes = new ArrayList<>();
                        codes.add(shareCode);
                        ShareProduct newShareProduct = new ShareProduct(product_id, product_type, codes);
                        newShareProduct.setStock_id(stock_id);
                        newShareProduct.setStock_name(stock_name);
                        newShareProduct.setStock_num(stock_num);
                        item.getProducts().add(newShareProduct);
                    }
                }
            }
            // Same split as in putStock: append a new order directly, otherwise rebuild the array
            // from the edited list so the changes are kept.
            if (!exsitsOrder) {
                //no exist order
                ArrayList<ShareProduct> shareProducts = new ArrayList<>();
                ArrayList<ShareCode> codes = new ArrayList<>();
                codes.add(shareCode);
                ShareProduct newShareProduct = new ShareProduct(product_id, product_type, codes);
                newShareProduct.setStock_id(stock_id);
                newShareProduct.setStock_name(stock_name);
                newShareProduct.setStock_num(stock_num);
                shareProducts.add(newShareProduct);
                array.put(new ShareOrder(order_id, shareProducts).toJson());
            } else {
                array = new JSONArray();
                for (ShareOrder item : list) {
                    array.put(item.toJson());
                }
            }
            // As in putStock, nothing is written when the stored text or a new entry fails to
            // parse or serialize.
            editor.putString(SP_SCAN_CODE, array.toString());
            editor.apply();
            editor.commit();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static IsItReachedData getIsItRechaed() {
        // Returns null when nothing is stored. The annex is kept as a nested JSON string, so it is
        // parsed a second time into an Attachment after the top-level fields are mapped.
        IsItReachedData mData = null;
        String content = sp.getString(SP_IS_IT_REACHED, "");
        if (!TextUtils.isEmpty(content)) {
            try {
                JSONObject obj = new JSONObject(content);
                mData = JSONParser.parse(obj, IsItReachedData.class);
                // getString throws when the annex key is absent, which putIsItReached writes only
                // for state 5 with an attachment; the exception is caught and the already parsed
                // mData is returned without an attachment.
                String annex = obj.getString("annex");
                if (!TextUtils.isEmpty(annex)) {
                    Attachment at = JSONParser.parse(new JSONObject(annex), Attachment.class);
                    mData.setAnnex(at);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return mData;
    }

    public static void putIsItReached(IsItReachedData mData) {
        // Stores the state, then either the annex when state is 5 or a non-empty memo otherwise,
        // never both; passing null deletes the key instead.
        SharedPreferences.Editor editor = sp.edit();
        JSONObject jsonObject = new JSONObject();
        if (mData != null) {
            try {
                jsonObject.put("state", mData.getState());
                if (mData.getState() == 5) {
                    if (mData.getAnnex() != null)
                        jsonObject.put("annex", mData.getAnnex().toJsonObj().toString());
                } else {
                    if (!TextUtils.isEmpty(mData.getMemo()))
                        jsonObject.put("memo", mData.getMemo());
                }
                // Written only when building the object succeeded; an exception leaves the
                // previous value in place.
                editor.putString(SP_IS_IT_REACHED, jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            editor.remove(SP_IS_IT_REACHED);
        }
        editor.apply();
        editor.commit();
    }

    public static SalesReportData getSalesReport() {
        // Unlike the other readers, it creates an empty SalesReportData as soon as any text is
        // stored, so a saved report with neither list still comes back non-null with both lists
        // unset.
        SalesReportData mData = null;
        String content = sp.getString(SP_VISIT_SALES, "");
        if (!TextUtils.isEmpty(content)) {
            try {
                mData = new SalesReportData();
                JSONObject obj1 = new JSONObject(content);

                // putSalesReport leaves out empty lists, so a missing key reads as empty and that
                // list stays unset.
                String saleString = obj1.optString("salesProduct");
                String comptitorString = obj1.optString("competitorProduct");

                if (!TextUtils.isEmpty(saleString)) {
                    // Each list was saved as a JSON array turned into a string, so it has to be
                    // parsed from that string again before mapping.
                    ArrayList<DisplayProduct> data = JSONParser.parseArray(new JSONArray(saleString), DisplayProduct.class);
                    mData.setSalesProduct(data);
                }

                if (!TextUtils.isEmpty(comptitorString)) {
                    ArrayList<Competitor> data = JSONParser.parseArray(new JSONArray(comptitorString), Competitor.class);
                    mData.setCompetitorProduct(data);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return mData;
    }

    public static PolicyData getPolicy() {
        // Returns null when nothing is stored or the stored text fails to parse; otherwise
        // JSONParser maps the object straight onto PolicyData.
        PolicyData mData = null;
        String content = sp.getString(SP_VISIT_POLICY, "");
        if (!TextUtils.isEmpty(content)) {
            try {

                JSONObject obj = new JSONObject(content);
                mData = JSONParser.parse(obj, PolicyData.class);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return mData;
    }

    public static void putSalesReport(SalesReportData mData) {
        // Each non-empty list becomes a JSON array stored as a string inside the outer object. A
        // report with both lists empty is saved as "{}", which getSalesReport reads back as an
        // empty report; null deletes the key.
        SharedPreferences.Editor editor = sp.edit();
        JSONObject jsonObject = new JSONObject();
        if (mData != null) {
            try {
                JSONArray array;
                if (mData.getSalesProduct() != null && mData.getSalesProduct().size() != 0) {
                    array = new JSONArray();
                    for (DisplayProduct item : mData.getSalesProduct()) {
                        // Sales products use DisplayProduct's own share form, while competitors
                        // below are written field by field, keeping only id, name, checked flag
                        // and count.
                        JSONObject obj = item.getShareJsonObj();
                        array.put(obj);
                    }
                    jsonObject.put("salesProduct", array.toString());
                }

                if (mData.getCompetitorProduct() != null && mData.getCompetitorProduct().size() != 0) {
                    array = new JSONArray();
                    for (Competitor item : mData.getCompetitorProduct()) {
                        JSONObject obj = new JSONObject();
                        obj.put("id", item.getId());
                        obj.put("competition_name", item.getCompetition_name());
                        obj.put("isChecked", item.isChecked());
                        obj.put("count", item.getCount());
                        array.put(obj);
                    }
                    jsonObject.put("competitorProduct", array.toString());
                }
                editor.putString(SP_VISIT_SALES, jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            editor.remove(SP_VISIT_SALES);
        }
        editor.apply();
        editor.commit();
    }

    public static void putPolicy(PolicyData mData) {
        // Null removes the key; otherwise the object's own JSON string is stored unchanged for
        // getPolicy to parse.
        SharedPreferences.Editor editor = sp.edit();
        if (mData != null) {
            editor.putString(SP_VISIT_POLICY, mData.getJSONString());
        } else {
            editor.remove(SP_VISIT_POLICY);
        }
        editor.apply();
        editor.commit();
    }

    public static ActivityVisitData getVisitActivity() {
        // Maps the top-level fields with JSONParser, then fills the three list fields from their
        // nested string arrays; returns null when nothing is stored.
        String content = sp.getString(SP_VISIT_ACTIVITY, "");
        ActivityVisitData mData = null;
        if (!TextUtils.isEmpty(content)) {
            try {
                JSONObject obj = new JSONObject(content);
                mData = JSONParser.parse(obj, ActivityVisitData.class);

                // putVisitActivity leaves out empty lists, so a missing key reads as empty and
                // that list stays unset.
                String effectString = obj.optString("activityEffect");
                if (!TextUtils.isEmpty(effectString)) {
                    mData.setActivityEffect(JSONParser.parseArray(new JSONArray((effectString)), ActivityEffect.class));
                }
                String productString = obj.optString("activityProduct");
                if (!TextUtils.isEmpty(productString)) {
                    mData.setActivityProduct(JSONParser.parseArray(new JSONArray((productString)), ActivityProduct.class));
                }

                // Attachments are saved under "annexs" as a string holding an array of Attachment
                // objects.
                String annexString = obj.optString("annexs");
                if (!TextUtils.isEmpty(annexString)) {
                    ArrayList<Attachment> at = JSONParser.parseArray(new JSONArray(annexString), Attachment.class);
                    mData.setAnnexs(at);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return mData;
    }

    public static void putVisitActivity(ActivityVisitData mData) {
        // Writes the state plus each non-empty list as a JSON array string, under the same keys
        // getVisitActivity reads, so renaming a key on one side breaks the round trip. Null
        // deletes the stored draft.
        SharedPreferences.Editor editor = sp.edit();
        if (mData != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("state", mData.getState());
                JSONArray array;
                if (mData.getAnnexs() != null && mData.getAnnexs().size() != 0) {
                    array = new JSONArray();
                    for (Attachment item : mData.getAnnexs()) {
                        array.put(item.toJsonObj());
                    }
                    jsonObject.put("annexs", array.toString());
                }

                if (mData.getActivityEffect() != null && mData.getActivityEffect().size() != 0) {
                    array = new JSONArray();
                    for (ActivityEffect item : mData.getActivityEffect()) {
                        JSONObject obj = new JSONObject();
                        // Only these four fields of each effect are saved, and only id,
                        // third_product_type, value and isChecked for each product below; any
                        // other field is lost after a save and reload.
                        obj.put("itemtype_cost_id", item.getItemtype_cost_id());
                        obj.put("type", item.getType());
                        obj.put("cost_name", item.getCost_name());
                        obj.put("count", item.getCount());
                        array.put(obj);
                    }
                    jsonObject.put("activityEffect", array.toString());
                }
                if (mData.getActivityProduct() != null && mData.getActivityProduct().size() != 0) {
                    array = new JSONArray();
                    for (ActivityProduct item : mData.getActivityProduct()) {
                        JSONObject obj = new JSONObject();
                        obj.put("id", item.getId());
                        obj.put("third_product_type", item.getThird_product_type());
                        obj.put("value", item.getValue());
                        obj.put("isChecked", item.getIsChecked());
                        array.put(obj);
                    }
                    jsonObject.put("activityProduct", array.toString());
                }
                editor.putString(SP_VISIT_ACTIVITY, jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            editor.remove(SP_VISIT_ACTIVITY);
        }
        editor.apply();
        editor.commit();
    }

    public static StockData getVisitStock() {
        // Returns null when nothing is stored or the text fails to parse; otherwise JSONParser
        // maps the object onto StockData.
        String content = sp.getString(SP_VISIT_STOCK, "");
        StockData mData = null;
        if (!TextUtils.isEmpty(content)) {
            try {
                JSONObject obj = new JSONObject(content);
                mData = JSONParser.parse(obj, StockData.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return mData;
    }

    public static void putVisitStock(StockData mData) {
        // Null removes the key; otherwise the object's getJSONString output is stored for
        // getVisitStock.
        SharedPreferences.Editor editor = sp.edit();
        if (mData != null) {
            editor.putString(SP_VISIT_STOCK, mData.getJSONString());
        } else {
            editor.remove(SP_VISIT_STOCK);
        }
        editor.apply();
        editor.commit();
    }

    public static GuangXuanData getVisitGuangXuan() {
        // Returns null when nothing is stored or the text fails to parse; otherwise JSONParser
        // maps it onto GuangXuanData.
        String content = sp.getString(SP_VISIT_GUANG_XUAN, "");
        GuangXuanData mData = null;
        if (!TextUtils.isEmpty(content)) {
            try {
                JSONObject obj = new JSONObject(content);
                mData = JSONParser.parse(obj, GuangXuanData.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return mData;
    }

    public static void putVisitGuangXuan(GuangXuanData mData) {
        // Null removes the key; otherwise the object's getJSONString output is stored for
        // getVisitGuangXuan.
        SharedPreferences.Editor editor = sp.edit();
        if (mData != null) {
            editor.putString(SP_VISIT_GUANG_XUAN, mData.getJSONString());
        } else {
            editor.remove(SP_VISIT_GUANG_XUAN);
        }
        editor.apply();
        editor.commit();
    }

    public static void putVisitDisplay(DisplayData mData) {
        // This writer stores toJSONString output, which getVisitDisplay maps back through
        // JSONParser; null removes the key.
        SharedPreferences.Editor editor = sp.edit();
        if (mData != null) {
            editor.putString(SP_VISIT_DISPLAY, mData.toJSONString());
        } else {
            editor.remove(SP_VISIT_DISPLAY);
        }
        editor.apply();
        editor.commit();
    }

    public static DisplayData getVisitDisplay() {
        // Returns null when nothing is stored or the text fails to parse.
        String content = sp.getString(SP_VISIT_DISPLAY, "");
        DisplayData mData = null;
        if (!TextUtils.isEmpty(content)) {
            try {
                mData = JSONParser.parse(new JSONObject(content), DisplayData.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return mData;
    }

    public static void emptyVisitData() {
        // Clears every visit-step draft, the reached state, the scanned codes and the
        // other-organization entry in one edit; user info, roles, main organization and time
        // settings are left in place.
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(SP_VISIT_SHOP_INVITING);
        editor.remove(SP_VISIT_DISPLAY);
        editor.remove(SP_VISIT_GUANG_XUAN);
        editor.remove(SP_VISIT_STOCK);
        editor.remove(SP_VISIT_ACTIVITY);
        editor.remove(SP_VISIT_POLICY);
        editor.remove(SP_VISIT_SALES);
        editor.remove(SP_IS_IT_REACHED);
        // After this, getOtherOrg returns null until putOrgs stores the entry again.
        editor.remove(SP_USER_OTHER_ORG);
        editor.remove(SP_SCAN_CODE);
        editor.apply();
        editor.commit();
    }

    public static void emptyVisitNews(int pointid) {
        // Removes the per-point entries whose keys are the point id followed by fixed suffixes,
        // plus the bare id key. Example: point 12 removes "1291", "1292", "1293", "1281", "1271",
        // "1261" and "12".
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(pointid + "91");
        editor.remove(pointid + "92");
        editor.remove(pointid + "93");
        editor.remove(pointid + "81");
        editor.remove(pointid + "71");
        editor.remove(pointid + "61");
        // The bare id key is the one putShopNews, putVisitTime, getShopNews and getVisitTime use
        // when given that id as a string.
        editor.remove(pointid + "");
        editor.apply();
        editor.commit();
    }

    public static void putShopNews(String pointId, VisitSelectManagerBeen.PointVisitItemNewsBean pointVisitItemNewsBean) {
        // Serializes the bean with Gson under the caller's key as given, with no prefix;
        // getShopNews reads it back with Gson.
        SharedPreferences.Editor editor = sp.edit();
        Gson gson = new Gson();
        editor.putString(pointId, gson.toJson(pointVisitItemNewsBean));
        editor.apply();
        editor.commit();
    }

    public static void putVisitTime(String pointId, String times) {
        // Stores the time string under the given key with no prefix, so it shares the key space
        // with every other entry written by raw key.
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(pointId, times);
        editor.apply();
        editor.commit();
    }

    /**
     * Returns the empty string when nothing is stored under that key.
     */
    public static String getVisitTime(String pointId) {
        return sp.getString(pointId, "");

    }

    public static void reVisitTime(String pointId) {
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(pointId + "");
        editor.apply();
        editor.commit();
    }

    public static VisitSelectManagerBeen.PointVisitItemNewsBean getShopNews(String pointId) {
        // Returns null when the key is absent or empty; Gson throws on malformed text and nothing
        // here catches it.
        String content = sp.getString(pointId, "");
        VisitSelectManagerBeen.PointVisitItemNewsBean mData = null;
        new ArrayList<>();
        if (!TextUtils.isEmpty(content)) {
            Gson gson = new Gson();
            mData = gson.fromJson(content, VisitSelectManagerBeen.PointVisitItemNewsBean.class);
        }

        return mData;
    }

    public static void putShopInviting(ShopInvitingData annexs) {
        // Stores the state and, when present, the attachment as a nested JSON string; null deletes
        // the key.
        SharedPreferences.Editor editor = sp.edit();
        JSONObject jsonObject = new JSONObject();
        if (annexs != null) {
            try {
                jsonObject.put("state", annexs.getState());
                if (annexs.getAttachment() != null) {
                    jsonObject.put("annex", annexs.getAttachment().toJsonObj().toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            editor.putString(SP_VISIT_SHOP_INVITING, jsonObject.toString());
        } else {
            editor.remove(SP_VISIT_SHOP_INVITING);
        }
        editor.apply();
        editor.commit();
    }

    public static ShopInvitingData getShopInviting() {
        // Same two-stage parse as getIsItRechaed: top-level fields first, then the annex string
        // into an Attachment. A missing annex key makes getString throw, which is caught and
        // leaves the returned mData without an attachment.
        String content = sp.getString(SP_VISIT_SHOP_INVITING, "");
        ShopInvitingData mData = null;
        if (!TextUtils.isEmpty(content)) {
            try {
                JSONObject obj = new JSONObject(content);
                mData = JSONParser.parse(obj, ShopInvitingData.class);
                String annex = obj.getString("annex");
                if (!TextUtils.isEmpty(annex)) {
                    Attachment at = JSONParser.parse(new JSONObject(annex), Attachment.class);
                    mData.setAttachment(at);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return mData;
    }

    public static boolean isLastUser() {
        // Compares the current App user with the id saved by the most recent putUserInfo; a
        // missing entry reads as 0.
        return App.getUserModel().getId() == sp.getLong(SP_LAST_USER_ID, 0);
    }

    public static void putMobileSet(MobileSet mobileSet) {
        // Copies the MobileSet values into the keys read by getStart_time, getEnd_time,
        // getWork_Start_Time, getWork_End_Time and isWord_days; mobileSet must not be null.
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(END_TIME, mobileSet.getEnd_time());
        editor.putInt(IS_IMEI, mobileSet.getIs_imei());
        editor.putString(START_TIME, mobileSet.getStart_time());
        editor.putString(WORD_DAYS, mobileSet.getWord_days());
        editor.putString(WORK_END_TIME, mobileSet.getWork_end_time());
        editor.putString(WORK_START_TIME, mobileSet.getWork_start_time());
        editor.apply();
        editor.commit();
    }

    public static void init(Context context) {
        // Opens the private "config" preferences file and keeps the handle that every other method
        // here uses.
        sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key) {
        // A missing key reads as false.
        return sp.getBoolean(key, false);
    }

    public static void putUserInfo(UserModel user) {
        // Writes all user fields in one edit and records the id as the last user for isLastUser.
        // The parent id and name are stored twice, under the SP_ keys and under the plain
        // "parent_user_id" and "parent_user_name" keys.
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(SP_USER_NAME, user.getUser_name());
        editor.putString(SP_USER_ACCOUNT, user.getUser_account());
        editor.putLong(SP_USER_ID, user.getId());
        editor.putLong(SP_USER_PID, user.getParent_user_id());
        editor.putString(SP_USER_AFF, user.getParent_user_name());
        editor.putString(SP_USER_TOKEN, user.getToken());
        editor.putInt(SP_USER_INDEX, user.getIndex());
        editor.putString(SP_USER_PASSWORD, user.getUser_password());
        editor.putInt(SP_USER_STATE, user.getStaff_state());
        editor.putLong("parent_user_id", user.getParent_user_id());
        editor.putString("parent_user_name", user.getParent_user_name());
        editor.putLong(SP_LAST_USER_ID, user.getId());
        editor.apply();
        editor.commit();
    }

    public static UserModel getUserInfo() {
        // A stored id of 0, or no id at all, means no user is saved, and a blank UserModel is
        // returned. Otherwise each field is read back with a default of 0 or an empty string.
        UserModel user = new UserModel();
        if (sp.getLong(SP_USER_ID, 0) == 0) {
            return user;
        }
        user = new UserModel();
        user.setId(sp.getLong(SP_USER_ID, 0));
        // The value stored under SP_USER_AFF came from getParent_user_name in putUserInfo and is
        // read into org_name here.
        user.setOrg_name(sp.getString(SP_USER_AFF, ""));
        user.setUser_password(sp.getString(SP_USER_PASSWORD, ""));
        user.setParent_user_id(sp.getLong(SP_USER_PID, 0));
        user.setUser_name(sp.getString(SP_USER_NAME, ""));
        user.setToken(sp.getString(SP_USER_TOKEN, ""));
        user.setIndex(sp.getInt(SP_USER_INDEX, 0));
        user.setUser_password(sp.getString(SP_USER_PASSWORD, ""));
        user.setUser_account(sp.getString(SP_USER_ACCOUNT, ""));
        // parent_user_id is set twice; this later read from the plain key is the value that stays.
        user.setParent_user_id(sp.getLong("parent_user_id", 0));
        user.setParent_user_name(sp.getString("parent_user_name", ""));
        user.setStaff_state(sp.getInt(SP_USER_STATE, 0));
        return user;
    }

    public static void put(String key, boolean is) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, is);
        editor.apply();
        editor.commit();
    }

    public static void putOrgs(ArrayList<OrganizationAllModel> orgs) {
        // Walks the organization list once and stores the array of all org ids, the main
        // organization (is_main 1) with its name and role name, an other-organization entry for
        // role id 112 or 109, and a flag for org 195 with role 6.
        SharedPreferences.Editor editor = sp.edit();
        JSONArray array = new JSONArray();
        JSONObject obj = new JSONObject();
        boolean isHave = false;
        boolean isKeFVJL = false;
        for (OrganizationAllModel item : orgs) {
            array.put(item.getOrg_id());
            // putMainOrg opens its own editor and writes immediately, apart from this method's
            // edit, so the main org id and name are saved even before the apply below.
            if (item.getIs_main() == 1) {
                try {
                    obj.put("org_name", item.getOrganization().getOrg_name());
                    obj.put("org_id", item.getOrg_id());
                    obj.put("role_name", item.getRole().getRole_name());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                putMainOrg(item.getOrg_id(), item.getOrganization().getOrg_name());
            }
            // When several organizations match, each overwrites SP_USER_OTHER_ORG in the same
            // edit, so the last match in the list is the one stored.
            if (item.getRole_id() == 112 || item.getRole_id() == 109) {
                isHave = true;
                JSONObject otherOrg = new JSONObject();
                try {
                    otherOrg.put("org_name", item.getOrganization().getOrg_name());
                    otherOrg.put("org_id", item.getOrg_id());
                    otherOrg.put("parent_id", item.getOrganization().getParent_id());
                    otherOrg.put("role", item.getRole().toJsonObject());
                    editor.putString(SP_USER_OTHER_ORG, otherOrg.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (item.getOrg_id() == 195 && item.getRole_id() == 6) {
                isKeFVJL = true;
                editor.putBoolean(SP_USER_KE_FU_ROLE, true);
            }
        }
        // Resetting the flag when no organization matches keeps a true value from an earlier list
        // from carrying over.
        if (!isKeFVJL) {
            editor.putBoolean(SP_USER_KE_FU_ROLE, false);
        }

        // An empty string clears the entry, which getOtherOrg then treats as absent and returns
        // null.
        if (!isHave) editor.putString(SP_USER_OTHER_ORG, "");
        // When no organization is main, obj stays empty and "{}" is stored; getOrgAndWeight then
        // fails on the missing org_id and returns a model without an organization.
        editor.putString(SP_USER_MAIN_ORG_AND_WEIGHT, obj.toString());
        // Example: organizations with ids 3 and 8 store "[3,8]", which getOrgs returns as is.
        editor.putString(SP_USER_ORGS, array.toString());
        editor.apply();
        editor.commit();
    }

    public static boolean isKeFuJL() {
        // Reads the flag that every putOrgs call sets; false before the first call.
        return sp.getBoolean(SP_USER_KE_FU_ROLE, false);
    }

    public static OrganizationAllModel getOtherOrg() {
        // Returns null when no entry is stored or it is empty; otherwise rebuilds an
        // OrganizationAllModel with id, name, parent id and role from the JSON putOrgs wrote. A
        // parse failure after the model is created returns that partly filled model.
        OrganizationAllModel model = null;
        try {
            if (!TextUtils.isEmpty(sp.getString(SP_USER_OTHER_ORG, "")))  {
                JSONObject objs = new JSONObject(sp.getString(SP_USER_OTHER_ORG, ""));
                model = new OrganizationAllModel();
                OrganizationModel o = new OrganizationModel();
                o.setId(objs.getInt("org_id"));
                o.setOrg_name(objs.getString("org_name"));
                o.setParent_id(objs.getLong("parent_id"));
                model.setOrganization(o);
                model.setRole(JSONParser.parse(objs.getJSONObject("role"), RoleBean.class));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return model;
    }

    /**
     * 获取当前登录账号的主组织
     *
     * @return
     */
    public static OrganizationAllModel getOrgAndWeight() {
        // The org id and name come from the main-organization JSON saved by putOrgs; if it is
        // missing or lacks a field, the exception is caught and a model without an organization is
        // returned.
        OrganizationAllModel model = new OrganizationAllModel();
        try {
            JSONObject objs = new JSONObject(sp.getString(SP_USER_MAIN_ORG_AND_WEIGHT, ""));
            OrganizationModel o = new OrganizationModel();
            o.setId(objs.getInt("org_id"));
            o.setOrg_name(objs.getString("org_name"));
            model.setOrganization(o);
            // The role is taken from the list stored by putRoles, not from the role_name saved
            // with the main organization; if several roles are marked main, the last one wins.
            for (RoleBean bean : getRoles()) {
                if (bean.isIs_main()) {
                    model.setRole(bean);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return model;
    }

    public static String getOrgs() {
        // Returns the JSON array of org ids written by putOrgs, or an empty string before that.
        return sp.getString(SP_USER_ORGS, "");
    }

    public static void putRoles(ArrayList<RoleBean> roles) {
        // Replaces the whole stored role list with each RoleBean's JSON form; getRoles and
        // getOrgAndWeight read it back.
        SharedPreferences.Editor editor = sp.edit();
        JSONArray array = new JSONArray();
        for (RoleBean roleBean : roles) {
            array.put(roleBean.toJsonObject());
        }
        editor.putString(SP_USER_ROLES, array.toString());
        editor.apply();
        editor.commit();
    }

    public static void putMainOrg(long id, String name) {
        // Also called from putOrgs for the main organization; getMainOrg and getMainOrgName read
        // these keys, defaulting to 0 and an empty string.
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(SP_USER_MAIN_ORG, id);
        editor.putString(SP_USER_MAIN_ORG_NAME, name);
        editor.apply();
        editor.commit();
    }

    public static long getMainOrg() {
        return sp.getLong(SP_USER_MAIN_ORG, 0);
    }

    public static ArrayList<RoleBean> getRoles() {
        // Returns null when the stored text is missing or not a JSON array, since the parse then
        // throws and the exception is caught.
        ArrayList<RoleBean> roles = null;
        try {
            JSONArray array = new JSONArray(sp.getString(SP_USER_ROLES, ""));
            roles = JSONParser.parseArray(array, RoleBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return roles;
    }

    public static String getMainOrgName() {
        return sp.getString(SP_USER_MAIN_ORG_NAME, "");
    }

    public static void put(String key, int i) {
        // commit is synchronous, so the new count is already stored when showNumShortCut runs for
        // the "auditcount" or "msgcount" keys; other keys are just saved.
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, i);
        editor.commit();
        //生成动态桌面图标
        if (key.equals("auditcount") || key.equals("msgcount")) {
            AppShortCutUtil.showNumShortCut();
        }
    }

    public static long getStart_time() {
        // Joins today's date with the stored "HH:mm" start time, default "08:00", and parses the
        // result in the default time zone into epoch milliseconds. Example: a stored "09:15" gives
        // today at 09:15 local time. A value that does not parse yields 0.
        String s = sp.getString(START_TIME, "08:00");
        // The date is formatted and parsed again with the same default zone, so the result is
        // local midnight of today plus the stored hours and minutes.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String today = format.format(new Date());
        today += " " + s;
        format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long start_time = 0;
        try {
            start_time = format.parse(today).getTime();
            Logs.e("start_time=" + start_time);
        } catch (ParseException e) {
        }
        return start_time;
    }

    public static long getEnd_time() {
        // Built the same way as getStart_time with default "20:00"; SimpleDateFormat is lenient by
        // default, so a value such as "24:30" rolls into the next day instead of failing.
        String s = sp.getString(END_TIME, "20:00");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String today = format.format(new Date());
        today += " " + s;
        format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long end_time = 0;
        try {
            end_time = format.parse(today).getTime();
            Logs.e("end_time=" + end_time);
        } catch (ParseException e) {
        }
        return end_time;
    }

    public static long getWork_Start_Time() {
        // Same construction as getStart_time with default "08:30"; returns 0 when the stored text
        // does not parse.
        String s = sp.getString(WORK_START_TIME, "08:30");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String today = format.format(new Date());
        today += " " + s;
        format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long work_start_time = 0;
        try {
            work_start_time = format.parse(today).getTime();
            Logs.e("work_start_time=" + work_start_time);
        } catch (ParseException e) {
        }
        return work_start_time;
    }

    public static long getWork_End_Time() {
        // Same construction as getStart_time with default "17:30"; returns 0 when the stored text
        // does not parse.
        String s = sp.getString(WORK_END_TIME, "17:30");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String today = format.format(new Date());
        today += " " + s;
        format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long work_end_time = 0;
        try {
            work_end_time = format.parse(today).getTime();
            Logs.e("work_end_time=" + work_end_time);
        } catch (ParseException e) {
        }
        return work_end_time;
    }

    public static boolean isWord_days() {
        // The stored value is a comma list of day numbers with Monday as 1, defaulting to Monday
        // through Friday.
        String s = sp.getString(WORD_DAYS, "1,2,3,4,5");
        Calendar instance = Calendar.getInstance();
        int day = instance.get(Calendar.DAY_OF_WEEK);
        // Calendar counts Sunday as 1; shift so Monday is 1 and Sunday is 7
        day--;
        if (day == 0) day = 7;
        Logs.e("week=" + day);
        // Matching is a plain substring search, so with the default list Tuesday (2) is found
        // while Saturday (6) and Sunday (7) give false.
        return s.indexOf("" + day) != -1;
    }

    public static int getInt(String key) {
        // A missing key reads as 0; pairs with put(String, int).
        return sp.getInt(key, 0);
    }



}
