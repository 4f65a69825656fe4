package com.privovik.sts.function.visit.bean;

import java.io.Serializable;

/**
 * The storefront (店招) section of an on-site visit. Nothing reads its values yet, so it holds none.
 */
public class ShopInviting implements Serializable {
}
