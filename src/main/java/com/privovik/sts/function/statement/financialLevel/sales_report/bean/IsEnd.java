/*
 * Wraps a single int flag, set through the only constructor or through setIs_end; there is no
 * no-argument constructor.
 */
package com.privovik.sts.function.statement.financialLevel.sales_report.bean;

import java.io.Serializable;

public class IsEnd implements Serializable {
    private int is_end;
    public  IsEnd(int issEnd){
        is_end=issEnd;
    }
    public int getIs_end() {
        return is_end;
    }

    public void setIs_end(int is_end) {
        this.is_end = is_end;
    }
}
