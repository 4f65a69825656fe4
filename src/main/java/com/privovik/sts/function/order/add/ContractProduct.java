/*
 * A plain data holder for one contract, used when building a new order. It has top-level contract
 * fields, a list of Item entries, and inside each Item a list of ItemItems entries. Every type
 * here only stores and returns values through getters and setters, with no validation, conversion
 * or derived state. Item and ItemItems are inner (non-static) classes, so each instance is tied to
 * an enclosing object of the level above.
 */
package com.privovik.sts.function.order.add;

import java.util.ArrayList;

/*
 * 新建订单时使用的合同信息，从主数据那里拉下来的数据，这里进行映射
 */
public class ContractProduct {
    /**
     * Declared as Object, like several other fields here, so it accepts any value or null. Callers
     * must cast what they read back, since no type is enforced on set.
     */
    private Object newContractTemp;
    /**
     * Null until setItem is called. The getter hands out this same list, so any change a caller
     * makes to it is seen by every later reader of this contract.
     */
    private ArrayList<Item> item;
    private String title;
    private String point_name;
    /**
     * Primitive id fields such as this one default to 0 when never set, so the getter alone cannot
     * tell 0 apart from a missing value.
     */
    private long point_id;
    /**
     * Stored as a plain int with no check against a set of allowed values, so any int passed to
     * the setter is kept.
     */
    private int contract_type;
    private int valid_time;
    /**
     * Times are kept as raw strings. Nothing here parses or checks their format, so sign_time,
     * start_time and end_time may hold any text or null.
     */
    private String sign_time;
    private String end_time;
    /**
     * The contract-level product_id is an Object, while Item.product_id is a long. Values moved
     * between the two need a cast or conversion by the caller.
     */
    private Object product_id;
    /**
     * The field and its accessors use the spelling user_ud, unlike the other id fields, so code
     * looking for a user_id accessor will not find one here.
     */
    private long user_ud;
    private String user_name;
    private long duty_user_id;
    private Object maintain_user;
    /**
     * Typed Object even though user_name next to it is a String, so a reader cannot assume it
     * holds a String.
     */
    private Object duty_user_name;
    private long org_id;
    /**
     * Stored separately from org_id, and setting one never updates the other, so the caller must
     * keep a name and its id consistent.
     */
    private String org_name;
    private String start_time;
    private Object area_code;
    private String area_name;
    /**
     * wf_state and wf_submit are plain ints that default to 0 and are stored exactly as set. No
     * state transitions are checked here.
     */
    private int wf_state;
    /**
     * Held apart from the typed item list above, and nothing here keeps itemStr and item in step.
     */
    private Object itemStr;
    private Object new_contract_item;
    private Object now_date;
    private Object task_measure;
    /**
     * An int, not a boolean, so any value is kept, and 0 is both the default and a value that can
     * be set.
     */
    private int enable;
    private String image;
    private Object wfProcessRecords;
    /**
     * The contract's own id. Item.contract_id is a separate field, and nothing here keeps the two
     * equal.
     */
    private long id;
    private int wf_submit;

    public Object getArea_code() {
        return area_code;
    }

    public void setArea_code(Object area_code) {
        this.area_code = area_code;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public int getContract_type() {
        return contract_type;
    }

    public void setContract_type(int contract_type) {
        this.contract_type = contract_type;
    }

    public long getDuty_user_id() {
        return duty_user_id;
    }

    public void setDuty_user_id(long duty_user_id) {
        this.duty_user_id = duty_user_id;
    }

    public Object getDuty_user_name() {
        return duty_user_name;
    }

    public void setDuty_user_name(Object duty_user_name) {
        this.duty_user_name = duty_user_name;
    }

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public ArrayList<Item> getItem() {
        return item;
    }

    /**
     * Stores the given reference as is and replaces any earlier list. Passing null clears it,
     * after which getItem returns null.
     */
    public void setItem(ArrayList<Item> item) {
        this.item = item;
    }

    public Object getItemStr() {
        return itemStr;
    }

    public void setItemStr(Object itemStr) {
        this.itemStr = itemStr;
    }

    public Object getMaintain_user() {
        return maintain_user;
    }

    public void setMaintain_user(Object maintain_user) {
        this.maintain_user = maintain_user;
    }

    public Object getNewContractTemp() {
        return newContractTemp;
    }

    public void setNewContractTemp(Object newContractTemp) {
        this.newContractTemp = newContractTemp;
    }

    public Object getNew_contract_item() {
        return new_contract_item;
    }

    public void setNew_contract_item(Object new_contract_item) {
        this.new_contract_item = new_contract_item;
    }

    public Object getNow_date() {
        return now_date;
    }

    public void setNow_date(Object now_date) {
        this.now_date = now_date;
    }

    public long getOrg_id() {
        return org_id;
    }

    public void setOrg_id(long org_id) {
        this.org_id = org_id;
    }

    public String getOrg_name() {
        return org_name;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }

    public long getPoint_id() {
        return point_id;
    }

    public void setPoint_id(long point_id) {
        this.point_id = point_id;
    }

    public String getPoint_name() {
        return point_name;
    }

    public void setPoint_name(String point_name) {
        this.point_name = point_name;
    }

    public Object getProduct_id() {
        return product_id;
    }

    public void setProduct_id(Object product_id) {
        this.product_id = product_id;
    }

    public String getSign_time() {
        return sign_time;
    }

    public void setSign_time(String sign_time) {
        this.sign_time = sign_time;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public Object getTask_measure() {
        return task_measure;
    }

    public void setTask_measure(Object task_measure) {
        this.task_measure = task_measure;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public long getUser_ud() {
        return user_ud;
    }

    public void setUser_ud(long user_ud) {
        this.user_ud = user_ud;
    }

    public int getValid_time() {
        return valid_time;
    }

    public void setValid_time(int valid_time) {
        this.valid_time = valid_time;
    }

    public Object getWfProcessRecords() {
        return wfProcessRecords;
    }

    public void setWfProcessRecords(Object wfProcessRecords) {
        this.wfProcessRecords = wfProcessRecords;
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
     * An inner (non-static) class, so creating one needs an enclosing ContractProduct, as in
     * contract.new Item(). Every Item also holds a hidden reference to that contract.
     */
    public class Item {
        /**
         * id, contract_id and bear_org_id are longs that default to 0, and no code here links
         * contract_id to the enclosing contract's id.
         */
        private long id;
        private long product_id;
        private String name;
        private String product_name;
        /**
         * Item keeps its own org_name and point_name strings rather than reading them from the
         * enclosing contract, so they can differ from the contract's values.
         */
        private String org_name;
        private String point_name;
        private long bear_org_id;
        private long contract_id;
        /**
         * The three prices are doubles with no rounding or range checks, so binary fractions
         * apply: a caller summing 0.1 and 0.2 gets 0.30000000000000004, not 0.3.
         */
        private double price;
        private double retail_price;
        private double control_price;
        /**
         * Null until setItemItems is called, and getItemItems returns this same list rather than a
         * copy.
         */
        private ArrayList<ItemItems> itemItems;

        public long getBear_org_id() {
            return bear_org_id;
        }

        public void setBear_org_id(long bear_org_id) {
            this.bear_org_id = bear_org_id;
        }

        public long getContract_id() {
            return contract_id;
        }

        public void setContract_id(long contract_id) {
            this.contract_id = contract_id;
        }

        public double getControl_price() {
            return control_price;
        }

        public void setControl_price(double control_price) {
            this.control_price = control_price;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public ArrayList<ItemItems> getItemItems() {
            return itemItems;
        }

        public void setItemItems(ArrayList<ItemItems> itemItems) {
            // Replaces the list reference without clearing or merging the old list, so callers
            // still holding the old list keep its entries.
            this.itemItems = itemItems;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOrg_name() {
            return org_name;
        }

        public void setOrg_name(String org_name) {
            this.org_name = org_name;
        }

        public String getPoint_name() {
            return point_name;
        }

        public void setPoint_name(String point_name) {
            this.point_name = point_name;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public long getProduct_id() {
            return product_id;
        }

        public void setProduct_id(long product_id) {
            this.product_id = product_id;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public double getRetail_price() {
            return retail_price;
        }

        public void setRetail_price(double retail_price) {
            this.retail_price = retail_price;
        }

        /**
         * Also an inner class, so an ItemItems needs an enclosing Item, as in item.new
         * ItemItems(), and through that Item it also reaches the outer ContractProduct.
         */
        public class ItemItems {
            /**
             * The type, measure and num fields are bare ints with no enum or range behind them.
             * Each defaults to 0 and keeps whatever value the setter receives.
             */
            private int rebate_money_type;
            private long contract_item_id;
            /**
             * A raw string like the contract's time fields, and no date parsing happens here.
             */
            private String payment_time;
            private int task_type;
            private int rebate_product_type;
            private int item_type;
            private int rebate_money_measure;
            private long rebate_product_id;
            /**
             * An int here, while ContractProduct.task_measure of the same name is an Object. They
             * are separate fields with no link between them.
             */
            private int task_measure;
            private String product_name;
            private int rebate_product_num;
            /**
             * Typed Object, like rebate_product_measure_standard below and unlike the int
             * rebate_product_num next to it, so readers must cast its value.
             */
            private Object rebate_product_measure;
            private String name;
            private String point_name;
            private Object rebate_product_measure_standard;
            private long id;

            public int getRebate_money_type() {
                return rebate_money_type;
            }

            public void setRebate_money_type(int rebate_money_type) {
                this.rebate_money_type = rebate_money_type;
            }

            public long getContract_item_id() {
                return contract_item_id;
            }

            public void setContract_item_id(long contract_item_id) {
                this.contract_item_id = contract_item_id;
            }

            public String getPayment_time() {
                return payment_time;
            }

            public void setPayment_time(String payment_time) {
                this.payment_time = payment_time;
            }

            public int getTask_type() {
                return task_type;
            }

            public void setTask_type(int task_type) {
                this.task_type = task_type;
            }

            public int getRebate_product_type() {
                return rebate_product_type;
            }

            public void setRebate_product_type(int rebate_product_type) {
                this.rebate_product_type = rebate_product_type;
            }

            public int getItem_type() {
                return item_type;
            }

            public void setItem_type(int item_type) {
                this.item_type = item_type;
            }

            public int getRebate_money_measure() {
                return rebate_money_measure;
            }

            public void setRebate_money_measure(int rebate_money_measure) {
                this.rebate_money_measure = rebate_money_measure;
            }

            public long getRebate_product_id() {
                return rebate_product_id;
            }

            public void setRebate_product_id(long rebate_product_id) {
                this.rebate_product_id = rebate_product_id;
            }

            public int getTask_measure() {
                return task_measure;
            }

            public void setTask_measure(int task_measure) {
                this.task_measure = task_measure;
            }

            public String getProduct_name() {
                return product_name;
            }

            public void setProduct_name(String product_name) {
                this.product_name = product_name;
            }

            public int getRebate_product_num() {
                return rebate_product_num;
            }

            public void setRebate_product_num(int rebate_product_num) {
                this.rebate_product_num = rebate_product_num;
            }

            public Object getRebate_product_measure() {
                return rebate_product_measure;
            }

            public void setRebate_product_measure(Object rebate_product_measure) {
                this.rebate_product_measure = rebate_product_measure;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPoint_name() {
                return point_name;
            }

            public void setPoint_name(String point_name) {
                this.point_name = point_name;
            }

            public Object getRebate_product_measure_standard() {
                return rebate_product_measure_standard;
            }

            public void setRebate_product_measure_standard(Object rebate_product_measure_standard) {
                this.rebate_product_measure_standard = rebate_product_measure_standard;
            }

            /**
             * Each of the three levels has its own getId and setId on its own field, so calling
             * getId on an ItemItems never reads its Item's id or the contract's id.
             */
            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }
        }
    }
}
