/*
 * Groups ReportMoneyBack entries under one receipts_time string. Both values are set and read as
 * given, and the list reference is stored and returned without copying.
 */
package com.privovik.sts.function.back_payment.been;

import java.io.Serializable;
import java.util.List;

public class ReportTheMoneyBack implements Serializable {

    private String receipts_time;
    private List<ReportMoneyBack> list;

    public String getReceipts_time() {
        return receipts_time;
    }

    public void setReceipts_time(String receipts_time) {
        this.receipts_time = receipts_time;
    }

    public List<ReportMoneyBack> getList() {
        return list;
    }

    public void setList(List<ReportMoneyBack> list) {
        this.list = list;
    }

}
