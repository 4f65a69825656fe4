/*
 * Holds one visit record as plain fields: visit-level facts such as times, the point name, address
 * and two coordinate pairs, plus one section object each for activity, competing products,
 * display, inventory, publicity, policy and arrival. Each section groups lists of Attachment with
 * lists of row objects: ActivityData, Product or Promotion. Every field is reached only through a
 * getter/setter pair with no validation, copying or defaults, so an unset reference reads null and
 * an unset number reads 0. The section and row types are non-static inner classes, so each one
 * must be created from an existing record (for example info.new Display()) and keeps a reference
 * to it. Because VisitListInfo is itself Serializable, serializing a section or row also
 * serializes its enclosing record.
 */
package com.privovik.sts.function.visit.bean;

import com.privovik.sts.model.Attachment;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Only the implicit no-arg constructor exists, so a new record starts with every list and section
 * null and every double at 0.0 until the setters run.
 */
public class VisitListInfo implements Serializable {

    private String user_name;//业务员名字

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }


    /**
     * These section fields are null until set; a caller must check them before reading their
     * lists.
     */
    private Activity activity;
    private Competing competing;
    private Display display;

    /**
     * end_time is stored as text, and nothing here parses or checks its format.
     */
    private String end_time;//拜访结束时间
    /**
     * time is set independently of end_time, so this class does not keep the two consistent.
     */
    private int time;//拜访用时
    private String point_name;//网点

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }


    public String getPoint_name() {
        return point_name;
    }

    public void setPoint_name(String point_name) {
        this.point_name = point_name;
    }


    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }


    private Inventory inventory;
    private Publicity publicity;
    private Policy policy;

    /**
     * gpsx/gpsy pair with end_gpsx/end_gpsy below; as primitives they read 0.0 when never set, so
     * an unset coordinate cannot be told apart from a real 0.0.
     */
    private double gpsx;
    private double gpsy;
    private String address;
    /**
     * forthe is a list of attachments, while outside below holds a single Attachment.
     */
    private ArrayList<Attachment> forthe;

    private double end_gpsx;

    private double end_gpsy;
    private Attachment outside;


    /**
     * Despite its name, is_sale holds an IsItReached section, not a flag; the numeric flag is
     * IsItReached.sale.
     */
    private IsItReached is_sale;

    public IsItReached getIs_sale() {
        return is_sale;
    }

    public void setIs_sale(IsItReached is_sale) {
        this.is_sale = is_sale;
    }

    /**
     * picture_type is free text with no check against a fixed set of values.
     */
    private String picture_type;

    public String getPicture_type() {
        return picture_type;
    }

    public void setPicture_type(String picture_type) {
        this.picture_type = picture_type;
    }

    public Attachment getOutside() {
        return outside;
    }

    public void setOutside(Attachment outside) {
        this.outside = outside;
    }


    public double getEnd_gpsx() {
        return end_gpsx;
    }

    public void setEnd_gpsx(double end_gpsx) {
        this.end_gpsx = end_gpsx;
    }

    public double getEnd_gpsy() {
        return end_gpsy;
    }

    public void setEnd_gpsy(double end_gpsy) {
        this.end_gpsy = end_gpsy;
    }


    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }


    public double getGpsx() {
        return gpsx;
    }

    public void setGpsx(double gpsx) {
        this.gpsx = gpsx;
    }

    public double getGpsy() {
        return gpsy;
    }

    public void setGpsy(double gpsy) {
        this.gpsy = gpsy;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public Competing getCompeting() {
        return competing;
    }

    public void setCompeting(Competing competing) {
        this.competing = competing;
    }

    public Display getDisplay() {
        return display;
    }

    public void setDisplay(Display display) {
        this.display = display;
    }

    /**
     * The stored list itself is returned, so adding to it changes this record.
     */
    public ArrayList<Attachment> getForthe() {
        return forthe;
    }

    /**
     * Only the caller's list reference is kept, so later changes to that list show through
     * getForthe.
     */
    public void setForthe(ArrayList<Attachment> forthe) {
        this.forthe = forthe;
    }

    public Policy getPolicy() {
        return policy;
    }

    public void setPolicy(Policy policy) {
        this.policy = policy;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public void setInventory(Inventory inventory) {
        this.inventory = inventory;
    }

    public Publicity getPublicity() {
        return publicity;
    }

    public void setPublicity(Publicity publicity) {
        this.publicity = publicity;
    }

    /**
     * Pairs activity rows (ActivityData) with their pictures; the two lists are independent, and
     * nothing ties a picture to a row.
     */
    public class Activity implements Serializable {


        private ArrayList<ActivityData> activitylist;
        private ArrayList<Attachment> activityPicture;

        public ArrayList<ActivityData> getActivitylist() {
            return activitylist;
        }

        public void setActivitylist(ArrayList<ActivityData> activitylist) {
            this.activitylist = activitylist;
        }

        public ArrayList<Attachment> getActivityPicture() {
            return activityPicture;
        }

        public void setActivityPicture(ArrayList<Attachment> activityPicture) {
            this.activityPicture = activityPicture;
        }

    }

    /**
     * One activity row; num is an int and reads 0 when never set.
     */
    public class ActivityData implements Serializable {
        private String activity_item_type;
        private String third_product_type;//乔塔压箱,乔塔压货,乔塔其他
        private String itemtype_cost_id;//	产品名称
        private int num;//数量

        public String getActivity_item_type() {
            return activity_item_type;
        }

        public void setActivity_item_type(String activity_item_type) {
            this.activity_item_type = activity_item_type;
        }

        public String getThird_product_type() {
            return third_product_type;
        }

        public void setThird_product_type(String third_product_type) {
            this.third_product_type = third_product_type;
        }

        public String getItemtype_cost_id() {
            return itemtype_cost_id;
        }

        public void setItemtype_cost_id(String itemtype_cost_id) {
            this.itemtype_cost_id = itemtype_cost_id;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }

    /**
     * Both lists hold Product rows, so each entry carries is_have, memo, product_name and a text
     * count.
     */
    public class Competing implements Serializable {
        private ArrayList<Product> competinglist;//竞品图
        private ArrayList<Product> tanlist;//例如:竞品盛开可乐


        public ArrayList<Product> getCompetinglist() {
            return competinglist;
        }

        public void setCompetinglist(ArrayList<Product> competinglist) {
            this.competinglist = competinglist;
        }

        public ArrayList<Product> getTanlist() {
            return tanlist;
        }

        public void setTanlist(ArrayList<Product> tanlist) {
            this.tanlist = tanlist;
        }

    }



    /**
     * displayPicture1 and displayPicture are separate lists; neither is derived from the other,
     * and either may be null on its own.
     */
    public class Display implements Serializable {

        private ArrayList<Attachment> displayPicture1;//终端图
        public ArrayList<Attachment> getDisplayPicture1() {
            return displayPicture1;
        }

        public void setDisplayPicture1(ArrayList<Attachment> displayPicture1) {
            this.displayPicture1 = displayPicture1;
        }


        private ArrayList<Attachment> displayPicture;//陈列图
        private ArrayList<Product> displaylist;//饮料陈列图
        public ArrayList<Attachment> getDisplayPicture() {
            return displayPicture;
        }

        public void setDisplayPicture(ArrayList<Attachment> displayPicture) {
            this.displayPicture = displayPicture;
        }

        public ArrayList<Product> getDisplaylist() {
            return displaylist;
        }

        public void setDisplaylist(ArrayList<Product> displaylist) {
            this.displaylist = displaylist;
        }


    }

    /**
     * A row type reused by Competing, Display and Inventory, so a change here affects all three
     * sections.
     */
    public class Product implements Serializable {

        /**
         * The 0/1 meaning is only a convention; the setter accepts any int, such as 2 or -1.
         */
        private int is_have;//0 无 1 有

        public int getIs_have() {
            return is_have;
        }

        public void setIs_have(int is_have) {
            this.is_have = is_have;
        }


        private String memo;


        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }


        private String product_name;//产品名称

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        /**
         * Unlike Promotion.count, this count is a String, so arithmetic needs parsing first, and a
         * null or non-numeric value must be handled.
         */
        private String count;//		数量


        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

    }
    /**
     * The inner getPolicy returns the String field, while VisitListInfo.getPolicy returns this
     * whole Policy object.
     */
    public class Policy implements Serializable {

        private String policy_type;
        private String policy;

        private ArrayList<Attachment>  policyPicture1;//	 政策图 陈列图1 2
        public ArrayList<Attachment> getPolicyPicture1() {
            return policyPicture1;
        }

        public void setPolicyPicture1(ArrayList<Attachment> policyPicture1) {
            this.policyPicture1 = policyPicture1;
        }

        public String getPolicy_type() {
            return policy_type;
        }

        public void setPolicy_type(String policy_type) {
            this.policy_type = policy_type;
        }

        public String getPolicy() {
            return policy;
        }

        public void setPolicy(String policy) {
            this.policy = policy;
        }





        /**
         * policyPicture is kept apart from policyPicture1 above, and each has its own getter and
         * setter.
         */
        private ArrayList<Attachment> policyPicture;//	 政策图 陈列图1 2


        public ArrayList<Attachment> getPolicyPicture() {
            return policyPicture;
        }

        public void setPolicyPicture(ArrayList<Attachment> policyPicture) {
            this.policyPicture = policyPicture;
        }


    }

    /**
     * Holds two picture lists plus Product rows; any of the three may be null independently.
     */
    public class Inventory implements Serializable {
        private ArrayList<Attachment> inventoryPicture1;//	盘点图 终端图1 2
        private ArrayList<Product> inventorylist;//扫码盘点
        private ArrayList<Attachment> inventoryPicture;


        public ArrayList<Attachment> getInventoryPicture1() {
            return inventoryPicture1;
        }

        public void setInventoryPicture1(ArrayList<Attachment> inventoryPicture1) {
            this.inventoryPicture1 = inventoryPicture1;
        }

        public ArrayList<Product> getInventorylist() {
            return inventorylist;
        }

        public void setInventorylist(ArrayList<Product> inventorylist) {
            this.inventorylist = inventorylist;
        }
        public ArrayList<Attachment> getInventoryPicture() {
            return inventoryPicture;
        }

        public void setInventoryPicture(ArrayList<Attachment> inventoryPicture) {
            this.inventoryPicture = inventoryPicture;
        }
    }

    /**
     * Rows here are Promotion objects with an int count, not Product rows.
     */
    public class Publicity implements Serializable {
        private ArrayList<Promotion> publicitylist;//        推广活动及数量

        private ArrayList<Attachment> publicityPicture1;
        public ArrayList<Attachment> getPublicityPicture1() {
            return publicityPicture1;
        }

        public void setPublicityPicture1(ArrayList<Attachment> publicityPicture1) {
            this.publicityPicture1 = publicityPicture1;
        }


        private ArrayList<Attachment> publicityPicture;//	大众推广

        public ArrayList<Attachment> getPublicityPicture() {
            return publicityPicture;
        }

        public void setPublicityPicture(ArrayList<Attachment> publicityPicture) {
            this.publicityPicture = publicityPicture;
        }


        public ArrayList<Promotion> getPublicitylist() {
            return publicitylist;
        }

        public void setPublicitylist(ArrayList<Promotion> publicitylist) {
            this.publicitylist = publicitylist;
        }
    }

    /**
     * count reads 0 when never set, so a missing count cannot be told apart from zero.
     */
    public class Promotion implements Serializable {private String promotion_name;//名称
        private int count;
        public String getPromotion_name() {
            return promotion_name;
        }

        public void setPromotion_name(String promotion_name) {
            this.promotion_name = promotion_name;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }

    /**
     * sale is the flag that records whether arrival happened; the setter takes any int, and
     * reachPicture and memo are set separately from it.
     */
    public class IsItReached implements Serializable {
        private int sale;//	0 无 1 有

        private ArrayList<Attachment> reachPicture;//到货图

        public int getSale() {
            return sale;
        }

        public void setSale(int sale) {
            this.sale = sale;
        }

        public ArrayList<Attachment> getReachPicture() {
            return reachPicture;
        }

        public void setReachPicture(ArrayList<Attachment> reachPicture) {
            this.reachPicture = reachPicture;
        }

        /**
         * memo is null unless set, and it is kept apart from Product.memo.
         */
        private String memo;//		备注

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }
    }


}
