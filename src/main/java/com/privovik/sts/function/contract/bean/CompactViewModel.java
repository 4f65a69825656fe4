/*
 * Models an agreement for display in three nested levels: the agreement, its items, and each
 * item's task and rebate measures. Every level is Serializable and implements TableDisplay, and
 * each toStringArray returns a new empty array. The accessors only store and return fields, with
 * no checks or derived values, and lists are held by reference. The middle level also extends
 * WfProcess and inherits its members.
 */
package com.privovik.sts.function.contract.bean;

import com.privovik.sts.input.TableDisplay;
import com.privovik.sts.model.WfProcess;

import java.io.Serializable;
import java.util.List;

/**
 * Fields are filled only through setters and nothing here parses or validates them, so numbers
 * stay 0 and references stay null until a setter runs.
 */
public class CompactViewModel implements Serializable, TableDisplay {

    /**
     * 省区&经销商签订
     */
    private int contract_type;
    private long id;
    /**
     * Typed as Object, so any value can be stored here, and readers must check its runtime type
     * before using it.
     */
    private Object itemStr;
    private int org_id;
    private String org_name;
    private String sign_time;
    private String title;
    private String user_name;
    private int user_ud;
    /**
     * An int with no stated unit; nothing in this class relates it to sign_time.
     */
    private int valid_time;
    /**
     * The element type is package-private, so only code in this package can build this list.
     * getItem returns the stored list itself.
     */
    private List<ItemBean> item;

    /**
     * 状态 签约状态（0：流程未开始,1：待财务复核,2：待销售经理复核,3：待法务复核签约 ,4:待经销商盖章签约,401： 已驳回 , 5： 完成）
     */
    private int wf_state;

    private String point_name;

    public String getPoint_name() {
        return point_name;
    }

    public void setPoint_name(String point_name) {
        this.point_name = point_name;
    }

    public int getWf_state() {
        return wf_state;
    }

    public void setWf_state(int wf_state) {
        this.wf_state = wf_state;
    }

    public int getContract_type() {
        return contract_type;
    }

    public void setContract_type(int contract_type) {
        this.contract_type = contract_type;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Object getItemStr() {
        return itemStr;
    }

    public void setItemStr(Object itemStr) {
        this.itemStr = itemStr;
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

    public String getSign_time() {
        return sign_time;
    }

    public void setSign_time(String sign_time) {
        this.sign_time = sign_time;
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

    public List<ItemBean> getItem() {
        return item;
    }

    public void setItem(List<ItemBean> item) {
        this.item = item;
    }

    //返回空数组
    @Override
    public String[] toStringArray() {
        return new String[0];
    }

    /**
     * Static, so it has no link to an enclosing CompactViewModel and can be created on its own.
     * Because it extends WfProcess, it also carries that type's state.
     */
    static class ItemBean extends WfProcess implements Serializable, TableDisplay {

        /**
         * This is the only long id at this level. The other ids and all prices are ints, so a
         * price with a fractional part cannot be stored.
         */
        private long bear_org_id;
        private int contract_id;
        private int control_price;
        private int id;
        private int price;
        private int product_id;
        private int retail_price;
        private int sign_point_id;
        /**
         * Holds this item's measure rows and stays null until setItemItems runs.
         */
        private List<ItemItemsBean> itemItems;

        public long getBear_org_id() {
            return bear_org_id;
        }

        public void setBear_org_id(long bear_org_id) {
            this.bear_org_id = bear_org_id;
        }

        public int getContract_id() {
            return contract_id;
        }

        public void setContract_id(int contract_id) {
            this.contract_id = contract_id;
        }

        public int getControl_price() {
            return control_price;
        }

        public void setControl_price(int control_price) {
            this.control_price = control_price;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getProduct_id() {
            return product_id;
        }

        public void setProduct_id(int product_id) {
            this.product_id = product_id;
        }

        public int getRetail_price() {
            return retail_price;
        }

        public void setRetail_price(int retail_price) {
            this.retail_price = retail_price;
        }

        public int getSign_point_id() {
            return sign_point_id;
        }

        public void setSign_point_id(int sign_point_id) {
            this.sign_point_id = sign_point_id;
        }

        public List<ItemItemsBean> getItemItems() {
            return itemItems;
        }

        public void setItemItems(List<ItemItemsBean> itemItems) {
            this.itemItems = itemItems;
        }

        //返回空数组
        @Override
        public String[] toStringArray() {
            return new String[0];
        }

        /**
         * Static and package-private, nested inside ItemBean. Holds one row of task and rebate
         * figures for a contract item.
         */
        static class ItemItemsBean implements Serializable, TableDisplay {

            private int contract_item_id;
            private int id;
            private int item_type;
            private int rebate_money_measure;
            /**
             * Each *_standard field is an Object, unlike its int measure, so it can hold any value
             * and readers must check its type.
             */
            private Object rebate_money_measure_standard;
            private int rebate_money_type;
            private int rebate_product_measure;
            private Object rebate_product_measure_standard;
            private int rebate_product_type;
            /**
             * Measures here are whole ints, so a value such as 2.5 cannot be kept, whereas
             * Agreement.Item holds task_measure as a double.
             */
            private int task_measure;
            private Object task_measure_standard;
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

            public int getRebate_money_measure() {
                return rebate_money_measure;
            }

            public void setRebate_money_measure(int rebate_money_measure) {
                this.rebate_money_measure = rebate_money_measure;
            }

            public Object getRebate_money_measure_standard() {
                return rebate_money_measure_standard;
            }

            public void setRebate_money_measure_standard(Object rebate_money_measure_standard) {
                this.rebate_money_measure_standard = rebate_money_measure_standard;
            }

            public int getRebate_money_type() {
                return rebate_money_type;
            }

            public void setRebate_money_type(int rebate_money_type) {
                this.rebate_money_type = rebate_money_type;
            }

            public int getRebate_product_measure() {
                return rebate_product_measure;
            }

            public void setRebate_product_measure(int rebate_product_measure) {
                this.rebate_product_measure = rebate_product_measure;
            }

            public Object getRebate_product_measure_standard() {
                return rebate_product_measure_standard;
            }

            public void setRebate_product_measure_standard(Object rebate_product_measure_standard) {
                this.rebate_product_measure_standard = rebate_product_measure_standard;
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

            public Object getTask_measure_standard() {
                return task_measure_standard;
            }

            public void setTask_measure_standard(Object task_measure_standard) {
                this.task_measure_standard = task_measure_standard;
            }

            public int getTask_type() {
                return task_type;
            }

            public void setTask_type(int task_type) {
                this.task_type = task_type;
            }

            //返回空数组
            @Override
            public String[] toStringArray() {
                // Also returns a fresh empty array, so none of the three levels returns any
                // strings through this method.
                return new String[0];
            }
        }
    }
}
