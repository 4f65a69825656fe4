package com.privovik.sts.function.outgoing.bean;

import java.io.Serializable;

/**
 * Reply type of ApiService.getStock (query_stock_fromSTS), which nothing calls.
 */
public class Warehouse implements Serializable {
}
