/*
 * An order as exchanged with the server, with its product lines (ItemsBean), the stock entries it
 * ships from (stockList) and a few values kept only on the device. Several values appear twice,
 * under a snake_case and a camelCase name: point_id and pointId, point_name and pointName,
 * create_by_name and createUserName. Each copy is filled and read separately, and nothing here
 * links them. latLng is transient, but pointDistance and checked are ordinary fields, which
 * matters when the order is serialized.
 */
package com.privovik.sts.function.order.show;

import com.amap.api.maps.model.LatLng;
import com.privovik.sts.function.scan_out_stock.bean.StockFromPoint;
import com.privovik.sts.model.Attachment;
import com.privovik.sts.model.ProcessRecord;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * 订单（含产品行）
 */
public class OrderItemModel implements Serializable {
    /**
     * The order's server id, which is a long while the other ids in this class are int.
     */
    private long id;
    private String code;//订单号
    private int org_id;
    private int order_type;
    private int sale_type;
    /**
     * Has a getter but no setter, so it keeps the value received with the order.
     */
    private int related_order_id;//关联订单
    private int point_id;
    private String point_name;
    /**
     * The camelCase counterparts of point_id and point_name have no setters, and neither pair is
     * copied into the other, so callers must read whichever pair the payload filled.
     */
    private int pointId;
    private String pointName;
    private int pointType;
    private String point_address;
    /**
     * Raw point coordinates as two doubles. latLng is not built from them inside this class and
     * can be set only through setLatLng.
     */
    private double point_gpsx;
    private double point_gpsy;
    private int supply_type;//发货源类型 0公司
    /**
     * Together with supply_type this names the order's shipping source. ItemsBean has its own
     * supply_type and supply_id with setters, so a line's source is stored apart from the order's
     * and can differ from it.
     */
    private int supply_id;
    private String supply_name;
    private String library_name;
    private String createUserName;
    private String create_by_name;
    private String create_date;
    private String modify_time;
    /**
     * Read as received. It is not summed from items in this class, so changing item counts or
     * prices leaves it unchanged.
     */
    private double order_amount;
    private String memo;
    private String driver;
    private String driver_name;
    private String receive_goods_person;
    private String receive_goods_phone;
    private String receive_goods_address;
    /**
     * stock_send_state, is_send and not_send come only with the payload and have no setters here.
     */
    private int stock_send_state;
    private int is_send;
    private int not_send;
    /**
     * Neither list has an initializer, so stockList and items are null when the payload leaves
     * them out, until setItems is called.
     */
    private ArrayList<StockFromPoint> stockList;
    private ArrayList<ItemsBean> items;
    /**
     * Being transient, this is dropped by Java serialization, so a deserialized copy of the order
     * has latLng null until setLatLng is called again.
     */
    private transient LatLng latLng;//本地计算
    /**
     * Unlike latLng this field is not transient, so a computed distance survives Java
     * serialization along with the order.
     */
    private double pointDistance;//本地计算
    /**
     * Also an ordinary field, so the selection state is carried along whenever the order object is
     * serialized.
     */
    private boolean checked;//本地选中状态

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getOrg_id() {
        return org_id;
    }

    public void setOrg_id(int org_id) {
        this.org_id = org_id;
    }

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public int getSale_type() {
        return sale_type;
    }

    public void setSale_type(int sale_type) {
        this.sale_type = sale_type;
    }

    public int getRelated_order_id() {
        return related_order_id;
    }

    public int getPoint_id() {
        return point_id;
    }

    public void setPoint_id(int point_id) {
        this.point_id = point_id;
    }

    public String getPoint_name() {
        return point_name;
    }

    public void setPoint_name(String point_name) {
        this.point_name = point_name;
    }

    public int getPointId() {
        return pointId;
    }

    public String getPointName() {
        return pointName;
    }

    public int getPointType() {
        return pointType;
    }

    public String getPoint_address() {
        return point_address;
    }

    public double getPoint_gpsx() {
        return point_gpsx;
    }

    public double getPoint_gpsy() {
        return point_gpsy;
    }

    public int getSupply_type() {
        return supply_type;
    }

    public void setSupply_type(int supply_type) {
        this.supply_type = supply_type;
    }

    public int getSupply_id() {
        return supply_id;
    }

    public void setSupply_id(int supply_id) {
        this.supply_id = supply_id;
    }

    public String getSupply_name() {
        return supply_name;
    }

    public void setSupply_name(String supply_name) {
        this.supply_name = supply_name;
    }

    public String getLibrary_name() {
        return library_name;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public String getCreate_by_name() {
        return create_by_name;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getModify_time() {
        return modify_time;
    }

    public double getOrder_amount() {
        return order_amount;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getDriver() {
        return driver;
    }

    public String getDriver_name() {
        return driver_name;
    }

    public String getReceive_goods_person() {
        return receive_goods_person;
    }

    public String getReceive_goods_phone() {
        return receive_goods_phone;
    }

    public String getReceive_goods_address() {
        return receive_goods_address;
    }

    public int getStock_send_state() {
        return stock_send_state;
    }

    public int getIs_send() {
        return is_send;
    }

    public int getNot_send() {
        return not_send;
    }

    public ArrayList<StockFromPoint> getStockList() {
        return stockList;
    }

    public ArrayList<ItemsBean> getItems() {
        return items;
    }

    public void setItems(ArrayList<ItemsBean> items) {
        this.items = items;
    }

    /**
     * Returns null before setLatLng has been called and after the order has been deserialized.
     */
    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public double getPointDistance() {
        return pointDistance;
    }

    public void setPointDistance(double pointDistance) {
        this.pointDistance = pointDistance;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * One product line of the order: product and unit price, counts, promotion and contract links,
     * its own shipping source and its attachments.
     */
    public static class ItemsBean implements Serializable {
        private int product_id;
        private int promotion_id;
        /**
         * Unlike promotion_id and contract_id, this has no setter, so it keeps its received value.
         */
        private int product_promotion_id;
        private long contract_id;
        private String productName;
        private int productUnit;
        private String image_url;
        private double product_price;
        /**
         * Paid, gift and promotion counts are kept in separate int fields. Their old_ counterparts
         * are further fields read as received, with no setters.
         */
        private int product_count;
        private int gift_count;
        private int promotion_count;
        private int old_product_count;
        private int old_gift_count;
        private int old_promotion_count;
        /**
         * The final_ counts are doubles while every other count here is an int, so they can hold
         * fractional values.
         */
        private double final_product_count;
        private double final_gift_count;
        private int supply_type;
        private int supply_id;
        /**
         * Null until it is received or set. setAttachments replaces the whole list reference
         * rather than adding to it.
         */
        private ArrayList<Attachment> attachments;

        public int getProduct_id() {
            return product_id;
        }

        public void setProduct_id(int product_id) {
            this.product_id = product_id;
        }

        public int getPromotion_id() {
            return promotion_id;
        }

        public void setPromotion_id(int promotion_id) {
            this.promotion_id = promotion_id;
        }

        public int getProduct_promotion_id() {
            return product_promotion_id;
        }

        public long getContract_id() {
            return contract_id;
        }

        public void setContract_id(long contract_id) {
            this.contract_id = contract_id;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public int getProductUnit() {
            return productUnit;
        }

        public String getImage_url() {
            return image_url;
        }

        public double getProduct_price() {
            return product_price;
        }

        public void setProduct_price(double product_price) {
            this.product_price = product_price;
        }

        public int getProduct_count() {
            return product_count;
        }

        public void setProduct_count(int product_count) {
            this.product_count = product_count;
        }

        public int getGift_count() {
            return gift_count;
        }

        public int getPromotion_count() {
            return promotion_count;
        }

        public int getOld_product_count() {
            return old_product_count;
        }

        public int getOld_gift_count() {
            return old_gift_count;
        }

        public int getOld_promotion_count() {
            return old_promotion_count;
        }

        public double getFinal_product_count() {
            return final_product_count;
        }

        public double getFinal_gift_count() {
            return final_gift_count;
        }

        public int getSupply_type() {
            return supply_type;
        }

        public void setSupply_type(int supply_type) {
            this.supply_type = supply_type;
        }

        public int getSupply_id() {
            return supply_id;
        }

        public void setSupply_id(int supply_id) {
            this.supply_id = supply_id;
        }

        public ArrayList<Attachment> getAttachments() {
            return attachments;
        }

        public void setAttachments(ArrayList<Attachment> attachments) {
            this.attachments = attachments;
        }
    }

    /**
     * An empty subclass of ProcessRecord that adds nothing of its own.
     */
    public static class WfProcessRecordsBean extends ProcessRecord {
    }
}
