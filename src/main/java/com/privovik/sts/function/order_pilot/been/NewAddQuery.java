/*
 * Holds a nested record as plain fields, each with a getter and a setter, and has no logic of its
 * own. The outer object carries header values such as dates, workflow numbers, supplier and sale
 * fields, plus a list of PointAgreeMentItemListBean lines. Each line carries product, price and
 * quantity values, along with its own list of Items and its attachments. Nothing here validates,
 * copies or derives values, so later reads return exactly what a caller or a mapper set.
 */
package com.privovik.sts.function.order_pilot.been;

import com.privovik.sts.model.Attachment;

import java.util.ArrayList;
import java.util.List;

public class NewAddQuery {

    /**
     * agreement_type and the other int fields read as 0 until set, because Java zero-fills fields
     * and only the implicit no-argument constructor exists.
     */
    private int agreement_type;
    /**
     * Dates are kept as raw strings, and no format is parsed or checked here, so any ordering or
     * comparison has to be done by the reader of these values.
     */
    private String create_date;
    private int creator;
    private String end_date;
    private int id;
    private int point_id;
    private String point_name;
    private String memo;
    private String start_date;
    private int supply_id;
    /**
     * This is typed as Object, unlike the String supply_name on the line beans, so a reader gets
     * whatever type was stored and must check or convert it before using it as text.
     */
    private Object supply_name;
    private int wf_state;
    private int wf_submit;
    private int supply_type;
    private String user_name;
    private boolean mtrue;
    /**
     * These are the item lines of this record; the field is null until setPointAgreeMentItemList
     * is called, so callers must check before iterating.
     */
    private List<PointAgreeMentItemListBean> pointAgreeMentItemList;
    private String sale_name;
    private int sup;
    /**
     * This starts at -1 rather than the 0 that every other int field here starts at, so a value
     * that was never set stays distinct from a real 0.
     */
    private int sale_type = -1;

    public int getSup() {
        return sup;
    }

    public void setSup(int sup) {
        this.sup = sup;
    }

    public String getSale_name() {
        return sale_name;
    }

    public void setSale_name(String sale_name) {
        this.sale_name = sale_name;
    }

    public int getSale_type() {
        return sale_type;
    }

    public void setSale_type(int sale_type) {
        this.sale_type = sale_type;
    }

    public String getMemo() {

        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public boolean isMtrue() {

        return mtrue;
    }

    public void setMtrue(boolean mtrue) {
        this.mtrue = mtrue;
    }

    public int getAgreement_type() {
        return agreement_type;
    }

    public void setAgreement_type(int agreement_type) {
        this.agreement_type = agreement_type;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public int getCreator() {
        return creator;
    }

    public void setCreator(int creator) {
        this.creator = creator;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public int getSupply_id() {
        return supply_id;
    }

    public void setSupply_id(int supply_id) {
        this.supply_id = supply_id;
    }

    public Object getSupply_name() {
        return supply_name;
    }

    public void setSupply_name(Object supply_name) {
        this.supply_name = supply_name;
    }

    public int getSupply_type() {
        return supply_type;
    }

    public void setSupply_type(int supply_type) {
        this.supply_type = supply_type;
    }


    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public int getWf_state() {
        return wf_state;
    }

    public void setWf_state(int wf_state) {
        this.wf_state = wf_state;
    }

    public int getWf_submit() {
        return wf_submit;
    }

    public void setWf_submit(int wf_submit) {
        this.wf_submit = wf_submit;
    }

    /**
     * Returns the held list itself, not a copy, so adding or removing lines through it changes
     * this object; the setter likewise keeps the caller's own list.
     */
    public List<PointAgreeMentItemListBean> getPointAgreeMentItemList() {
        return pointAgreeMentItemList;
    }

    public void setPointAgreeMentItemList(List<PointAgreeMentItemListBean> pointAgreeMentItemList) {
        this.pointAgreeMentItemList = pointAgreeMentItemList;
    }

    /**
     * One line of the outer record, holding product id and name, price, support, counts, unit and
     * supplier, plus the Items and attachments that belong to that line. It keeps its own
     * agreement_id and supply fields rather than reading them from the enclosing object.
     */
    public static class PointAgreeMentItemListBean {

        private int agreement_id;
        private int agreement_type;
        private int id;
        /**
         * This memo is Object while the outer memo is String, so the two cannot be assigned to
         * each other without a cast or conversion.
         */
        private Object memo;
        private double price;
        private int product_id;
        private String product_name;
        private double support;
        private int supply_id;
        private String supply_name;
        private int supply_type;
        private int unit;
        private List<Items> items;
        /**
         * product_nun and give_num are doubles, so fractional quantities are kept as given, while
         * stock_num below is an int.
         */
        private double product_nun;
        private double give_num;
        /**
         * This is declared as ArrayList rather than List, so the setter accepts only ArrayList
         * instances, and the getter returns the stored list without copying it.
         */
        private ArrayList<Attachment> attachments;
        /**
         * The getter isFenXiao() and the setter setFenXiao() follow the JavaBean boolean pattern,
         * which names the property fenXiao while the field is named isFenXiao. Code that maps by
         * field name and code that maps by accessor name therefore see different keys.
         */
        private boolean isFenXiao;
        private int core_point;
        private int stock_num;

        public int getStock_num() {
            return stock_num;
        }

        public void setStock_num(int stock_num) {
            this.stock_num = stock_num;
        }

        public int getCore_point() {
            return core_point;
        }

        public void setCore_point(int core_point) {
            this.core_point = core_point;
        }

        public boolean isFenXiao() {
            return isFenXiao;
        }

        public void setFenXiao(boolean fenXiao) {
            isFenXiao = fenXiao;
        }

        public ArrayList<Attachment> getAttachments() {
            return attachments;
        }

        public void setAttachments(ArrayList<Attachment> attachments) {
            this.attachments = attachments;
        }

        public double getGive_num() {
            return give_num;
        }

        public void setGive_num(double give_num) {
            this.give_num = give_num;
        }

        public double getProduct_nun() {
            return product_nun;
        }

        public void setProduct_nun(double product_nun) {
            this.product_nun = product_nun;
        }


        public int getUnit() {
            return unit;
        }

        public void setUnit(int unit) {
            this.unit = unit;
        }


        public int getAgreement_id() {
            return agreement_id;
        }

        public void setAgreement_id(int agreement_id) {
            this.agreement_id = agreement_id;
        }

        public int getAgreement_type() {
            return agreement_type;
        }

        public void setAgreement_type(int agreement_type) {
            this.agreement_type = agreement_type;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public List<Items> getItems() {
            return items;
        }

        public void setItems(List<Items> items) {
            this.items = items;
        }

        public Object getMemo() {
            return memo;
        }

        public void setMemo(Object memo) {
            this.memo = memo;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getProduct_id() {
            return product_id;
        }

        public void setProduct_id(int product_id) {
            this.product_id = product_id;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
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

        public int getSupply_type() {
            return supply_type;
        }

        public void setSupply_type(int supply_type) {
            this.supply_type = supply_type;
        }

        public double getSupport() {
            return support;
        }

        public void setSupport(double support) {
            this.support = support;
        }


        /**
         * The innermost entry of a line, holding a point id and type plus a supplier id, name and
         * type. Like the outer bean, it is a static nested class, so it can be created without an
         * enclosing instance.
         */
        public static class Items {

            private int point_id;
            private int point_type;
            private int id;
            private int supply_type;
            private String supply_name;
            private int supply_id;

            public int getPoint_id() {
                return point_id;
            }

            public void setPoint_id(int point_id) {
                this.point_id = point_id;
            }

            public int getPoint_type() {
                return point_type;
            }

            public void setPoint_type(int point_type) {
                this.point_type = point_type;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getSupply_type() {
                return supply_type;
            }

            public void setSupply_type(int supply_type) {
                this.supply_type = supply_type;
            }

            public String getSupply_name() {
                return supply_name;
            }

            public void setSupply_name(String supply_name) {
                this.supply_name = supply_name;
            }

            public int getSupply_id() {
                return supply_id;
            }

            public void setSupply_id(int supply_id) {
                this.supply_id = supply_id;
            }
        }


    }

}
