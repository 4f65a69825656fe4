/*
 * Carries one return order as ReturnScanListAdapter lists it: when it was created, at which point
 * and by whom, the return warehouse, the reason and its scanned items. It implements Serializable,
 * so ScanCodeData must also be serializable for an instance holding items to be written out.
 */
package com.privovik.sts.function.scan_return.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 返回列表数据的javabean
 */
public class ReturnListData implements Serializable {
   //时间
    private String create_date;
    //网点名字
    private String point_name;
    //用户名（创建订单的人）
    private String user_name;
    //返回仓库
    private String return_house_name;
    //原因
    private String memo;
    //存放扫描信息的数组
    private ArrayList<ScanCodeData> orderFiveReturnItems;

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getPoint_name() {
        return point_name;
    }

    public void setPoint_name(String point_name) {
        this.point_name = point_name;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getReturn_house_name() {
        return return_house_name;
    }

    public void setReturn_house_name(String return_house_name) {
        this.return_house_name = return_house_name;
    }

    /**
     * Returns the stored list itself. ReturnScanListAdapter iterates it and hands it to the
     * product adapter, so it must be set and non-null before a row binds.
     */
    public ArrayList<ScanCodeData> getOrderFiveReturnItems() {
        return orderFiveReturnItems;
    }

    public void setOrderFiveReturnItems(ArrayList<ScanCodeData> orderFiveReturnItems) {
        this.orderFiveReturnItems = orderFiveReturnItems;
    }
}
