package com.privovik.sts.db;

import org.litepal.crud.DataSupport;

/**
 * LitePal table of the debug screen statementActivity: an attachment reduced to the item it
 * belongs to and its type. id is filled by LitePal on save.
 */
public class Annex1 extends DataSupport {
    private long id;
    private long item_id;
    private int att_type;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getItem_id() {
        return item_id;
    }

    public void setItem_id(long item_id) {
        this.item_id = item_id;
    }

    public int getAtt_type() {
        return att_type;
    }

    public void setAtt_type(int att_type) {
        this.att_type = att_type;
    }
}
