/*
 * Describes one contract entry for a visit: a progress value, a creation time string, type codes
 * and a list of product rows holding product and promotion names and rebate figures. Both the
 * contract and its Product rows are Serializable. Because Product is an inner class, every row is
 * tied to an enclosing VisitContract, and serializing a row also writes that contract.
 */
package com.privovik.sts.function.visit.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class VisitContract implements Serializable{
    /**
     * Stored as a double so fractional values survive; 0.0 until set.
     */
    private double task_measure;//合同进度
    private String create_time;//创建时间
    private int task_type;//合同类型:代表合同内容类型ID
    /**
     * Null until setContractSituationlist is called, and the getter returns this same list rather
     * than a copy.
     */
    private ArrayList<Product> contractSituationlist;
    private int item_type;

    public double getTask_measure() {
        return task_measure;
    }

    public void setTask_measure(double task_measure) {
        this.task_measure = task_measure;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getTask_type() {
        return task_type;
    }

    public void setTask_type(int task_type) {
        this.task_type = task_type;
    }

    public ArrayList<Product> getContractSituationlist() {
        return contractSituationlist;
    }

    public void setContractSituationlist(ArrayList<Product> contractSituationlist) {
        this.contractSituationlist = contractSituationlist;
    }

    public int getItem_type() {
        return item_type;
    }

    public void setItem_type(int item_type) {
        this.item_type = item_type;
    }

    /**
     * Non-static inner class, so creating a row needs an existing contract, as in contract.new
     * Product(), and each row holds a hidden reference to that contract.
     */
    public class Product implements Serializable{
        private String product_name;//产品名称
        private String promotion_name;//促销名称

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public String getPromotion_name() {
            return promotion_name;
        }

        public void setPromotion_name(String promotion_name) {
            this.promotion_name = promotion_name;
        }

        public double getRebate_product_num() {
            return rebate_product_num;
        }

        public void setRebate_product_num(double rebate_product_num) {
            this.rebate_product_num = rebate_product_num;
        }

        public double getRebate_promotion_num() {
            return rebate_promotion_num;
        }

        public void setRebate_promotion_num(double rebate_promotion_num) {
            this.rebate_promotion_num = rebate_promotion_num;
        }

        public double getRebate_proportion() {
            return rebate_proportion;
        }

        public void setRebate_proportion(double rebate_proportion) {
            this.rebate_proportion = rebate_proportion;
        }

        public int getRebate_type() {
            return rebate_type;
        }

        public void setRebate_type(int rebate_type) {
            this.rebate_type = rebate_type;
        }

        /**
         * The four rebate fields are declared after the accessors, which Java allows. The three
         * numeric ones default to 0.0 and rebate_type defaults to 0.
         */
        private double rebate_product_num;//折扣产品数量
        private double rebate_promotion_num;//折让促销数量
        private double rebate_proportion;//折让比例
        private int rebate_type;//合同折让类型:折让内容类型ID
    }


}
