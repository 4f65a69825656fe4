/*
 * Carries an organisation id and its list of apply items. Each item extends OrderStock.Items with
 * promotion and apply-count fields, and toJSON turns one item into its upload row by reading the
 * inherited stock, product and scanned code lists.
 */
package com.privovik.sts.function.scan_out_stock.bean;

import com.privovik.sts.function.outgoing.bean.OrderStock;
import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONException;
import org.json.JSONObject;

public class ReimbursementProductData implements Serializable {
    private long org_id;
    private ArrayList<ApplyItemArrayListBean> applyItemArrayList;

    public long getOrg_id() {
        return org_id;
    }

    public ArrayList<ApplyItemArrayListBean> getApplyItemArrayList() {
        return applyItemArrayList;
    }

    /**
     * Inherits the stock, product and promotion ids and the box, bottle and QR code lists from
     * OrderStock.Items; it adds only read-only promotion and apply data.
     */
    public static class ApplyItemArrayListBean extends OrderStock.Items {
        private long promotion_code;
        private String product_name;
        private String promotion_name;
        private double apply_count;

        public long getPromotion_code() {
            return promotion_code;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getPromotion_name() {
            return promotion_name;
        }

        public double getApply_count() {
            return apply_count;
        }

        /**
         * The row as sent in itemJson: warehouse, product (or promotion when product_id is not
         * above 0), the codes by kind and send_num, the base units of all codes.
         */
        public JSONObject toJSON() {
            JSONObject obj = new JSONObject();
            try {
                obj.put("warehouse_num", getStock_id());
                obj.put("warehouse_name", getStock_name());
                // A row whose product_id is 0 or less is sent as a promotion: its promotion id
                // goes into product_id and is_product becomes 0.
                obj.put("product_id", getProduct_id() > 0 ? getProduct_id() : getPromotion_id());
                obj.put("apply_item_id", getId());
                obj.put("is_product", getProduct_id() > 0 ? 1 : 0);
                obj.put("werks", getWeeks());
                // send_num adds up base units: each box counts getUnit_conversion() units, each
                // bottle counts one, and each QR code counts its own getBaseNumb(). For example, 2
                // boxes at 6, 3 bottles and one QR code of base 12 give 12 + 3 + 12 = 27.
                double num = 0;
                // A null or empty list adds neither its key nor any units, so a row with no codes
                // is still sent, with send_num 0.
                if (getBox_codes() != null && getBox_codes().size() != 0) {
                    obj.put("box_codes", getCodes(getBox_codes()));
                    num += getBox_codes().size() * getUnit_conversion();
                }
                if (getBottle_codes() != null && getBottle_codes().size() != 0) {
                    obj.put("bottle_codes", getCodes(getBottle_codes()));
                    num += getBottle_codes().size();
                }
                if (getQr_codes() != null && getQr_codes().size() != 0) {
                    // QR codes are summed one at a time because each carries its own base number
                    // rather than a shared conversion.
                    for (CodeAndStateData data : getQr_codes()) {
                        num += data.getBaseNumb();
                    }
                    obj.put("qr_codes", getCodes(getQr_codes()));
                }
                obj.put("send_num", num);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return obj;
        }
    }
}
