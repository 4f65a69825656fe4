/*
 * Holds a contract as a plain, mutable data record with three levels. ContractModel carries the
 * contract header values, its item list holds ItemBean entries, and each ItemBean holds its own
 * list of ItemItemsBean entries. No member computes or checks anything: each getter returns
 * exactly what the matching setter stored, so the object is filled through the setters and then
 * read back. Unset int and double fields read as 0, and unset String, Object and list fields read
 * as null. Lists are stored and returned by reference, so changes made through a returned list
 * show up in the model.
 */
package com.privovik.sts.function.contract.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Header record of one contract. It has only Java's default constructor, so every field keeps its
 * type's default until a setter runs.
 */
public class ContractModel {

    /**
     * Field names appear verbatim in the accessor names (area_name goes with getArea_name and
     * setArea_name), so each accessor pair reads and writes exactly one field of the same name.
     */
    private String area_name;
    private int contract_type;
    private int duty_user_id;
    /**
     * Typed as Object rather than String, so it accepts any value. A caller reading it must check
     * or cast the runtime type itself, and it stays null until setDuty_user_name is called.
     */
    private Object duty_user_name;
    private int enable;
    /**
     * Times are held as plain Strings and are never parsed. No format is checked, and nothing
     * checks the order of start_time, sign_time and end_time.
     */
    private String end_time;
    private int id;
    /**
     * Loosely typed like the other Object fields. It is stored apart from the item list, and
     * nothing in this class keeps the two in step.
     */
    private Object itemStr;
    /**
     * Declared as a concrete ArrayList rather than a List, so setItem accepts only an ArrayList.
     * It is null until set, so code that iterates over it has to handle null.
     */
    private ArrayList<ItemBean> item;
    private Object maintain_user;
    private Object newContractTemp;
    private Object new_contract_item;
    private Object now_date;
    private int org_id;
    private String org_name;
    private int point_id;
    private String point_name;
    /**
     * Object here, while ItemBean.product_id is an int, so a header value and a per-item value
     * cannot be compared or copied without a cast or conversion.
     */
    private Object product_id;
    private String sign_time;
    private String start_time;
    /**
     * Object here, whereas ItemItemsBean.task_measure is an int. This class does nothing to link
     * the two values.
     */
    private Object task_measure;
    private Object title;
    private String user_name;
    private int user_ud;
    private int valid_time;
    private int wf_state;
    private int wf_submit;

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

    public int getDuty_user_id() {
        return duty_user_id;
    }

    public void setDuty_user_id(int duty_user_id) {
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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public int getOrg_id() {
        return org_id;
    }

    public void setOrg_id(int org_id) {
        this.org_id = org_id;
    }

    public String getOrg_name() {
        return org_name;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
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

    public Object getTitle() {
        return title;
    }

    public void setTitle(Object title) {
        this.title = title;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public int getUser_ud() {
        return user_ud;
    }

    public void setUser_ud(int user_ud) {
        this.user_ud = user_ud;
    }

    public int getValid_time() {
        return valid_time;
    }

    public void setValid_time(int valid_time) {
        this.valid_time = valid_time;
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
     * Returns the stored list itself, not a copy, so adding or removing ItemBean entries through
     * the result changes this model.
     */
    public ArrayList<ItemBean> getItem() {
        return item;
    }

    /**
     * Keeps the passed list by reference, so later changes the caller makes to that list are seen
     * here. Passing null clears the items.
     */
    public void setItem(ArrayList<ItemBean> item) {
        this.item = item;
    }

    /**
     * One contract line: a product, its prices, the organisation involved, and a nested list of
     * ItemItemsBean entries. It is a static nested class, so an instance needs no ContractModel
     * and holds no link back to one. contract_id is the only value tying it to a header, and
     * nothing here checks it against ContractModel.id.
     */
    public static class ItemBean {

        private int bear_org_id;
        private int contract_id;
        /**
         * The four price fields are doubles with no rounding, so a value like 0.1 is kept as a
         * binary approximation. Each defaults to 0.0, which cannot be told apart from a price that
         * was actually set to zero.
         */
        private double control_price;
        private int id;
        private String name;
        private String org_name;
        /**
         * Object here but String in ContractModel.point_name, so copying a value between the two
         * needs a cast or conversion.
         */
        private Object point_name;
        private double price;
        private int product_id;
        private String product_name;
        private double retail_price;
        /**
         * Declared as List, unlike the header's ArrayList, so any List implementation can be set.
         * It is stored and returned by reference and is null until setItemItems runs.
         */
        private List<ItemItemsBean> itemItems;
        private double terminal_price;

        public double getTerminal_price() {
            return terminal_price;
        }

        public void setTerminal_price(double terminal_price) {
            this.terminal_price = terminal_price;
        }

        public int getBear_org_id() {
            return bear_org_id;
        }

        public void setBear_org_id(int bear_org_id) {
            this.bear_org_id = bear_org_id;
        }

        public int getContract_id() {
            return contract_id;
        }

        public void setContract_id(int contract_id) {
            this.contract_id = contract_id;
        }

        public double getControl_price() {
            return control_price;
        }

        public void setControl_price(double control_price) {
            this.control_price = control_price;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public Object getPoint_name() {
            return point_name;
        }

        public void setPoint_name(Object point_name) {
            this.point_name = point_name;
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

        public double getRetail_price() {
            return retail_price;
        }

        public void setRetail_price(double retail_price) {
            this.retail_price = retail_price;
        }

        public List<ItemItemsBean> getItemItems() {
            return itemItems;
        }

        public void setItemItems(List<ItemItemsBean> itemItems) {
            this.itemItems = itemItems;
        }

        /**
         * Lowest level of the contract: a single entry under an ItemBean, carrying type codes, a
         * task measure and rebate values. The int fields default to 0 when never set, so a 0 read
         * back may mean either an explicit 0 or no value, and the class cannot tell the two apart.
         */
        public static class ItemItemsBean {

            private int contract_item_id;
            private int id;
            private int item_type;
            private String name;
            /**
             * Object, so any value can be set. Unlike the String time fields of ContractModel, it
             * has no fixed type, and readers must check what they get.
             */
            private Object payment_time;
            private String product_name;
            /**
             * A double, so fractional amounts are kept; it defaults to 0.0 when unset.
             */
            private double rebate_money_measure;
            private int rebate_money_type;
            private int rebate_product_id;
            /**
             * This field and rebate_product_measure_standard are both Object, while
             * rebate_product_num is an int, so callers must cast these two before doing any
             * arithmetic with them.
             */
            private Object rebate_product_measure;
            private Object rebate_product_measure_standard;
            private int rebate_product_num;
            private int rebate_product_type;
            private int task_measure;
            private int task_type;

            public int getContract_item_id() {
                return contract_item_id;
            }

            public void setContract_item_id(int contract_item_id) {
                this.contract_item_id = contract_item_id;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getItem_type() {
                return item_type;
            }

            public void setItem_type(int item_type) {
                this.item_type = item_type;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public Object getPayment_time() {
                return payment_time;
            }

            public void setPayment_time(Object payment_time) {
                this.payment_time = payment_time;
            }

            public String getProduct_name() {
                return product_name;
            }

            public void setProduct_name(String product_name) {
                this.product_name = product_name;
            }

            public double getRebate_money_measure() {
                return rebate_money_measure;
            }

            public void setRebate_money_measure(double rebate_money_measure) {
                this.rebate_money_measure = rebate_money_measure;
            }

            public int getRebate_money_type() {
                return rebate_money_type;
            }

            public void setRebate_money_type(int rebate_money_type) {
                this.rebate_money_type = rebate_money_type;
            }

            public int getRebate_product_id() {
                return rebate_product_id;
            }

            public void setRebate_product_id(int rebate_product_id) {
                this.rebate_product_id = rebate_product_id;
            }

            public Object getRebate_product_measure() {
                return rebate_product_measure;
            }

            public void setRebate_product_measure(Object rebate_product_measure) {
                this.rebate_product_measure = rebate_product_measure;
            }

            public Object getRebate_product_measure_standard() {
                return rebate_product_measure_standard;
            }

            public void setRebate_product_measure_standard(Object rebate_product_measure_standard) {
                this.rebate_product_measure_standard = rebate_product_measure_standard;
            }

            public int getRebate_product_num() {
                return rebate_product_num;
            }

            public void setRebate_product_num(int rebate_product_num) {
                this.rebate_product_num = rebate_product_num;
            }

            public int getRebate_product_type() {
                return rebate_product_type;
            }

            public void setRebate_product_type(int rebate_product_type) {
                this.rebate_product_type = rebate_product_type;
            }

            public int getTask_measure() {
                return task_measure;
            }

            public void setTask_measure(int task_measure) {
                this.task_measure = task_measure;
            }

            public int getTask_type() {
                return task_type;
            }

            public void setTask_type(int task_type) {
                this.task_type = task_type;
            }
        }
    }
}
