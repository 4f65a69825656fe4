package com.privovik.sts.function.approval.been;

import java.io.Serializable;

/**
 * 电子合同查看接口（/bestSign/contract/read）的返回，调用处不读取字段
 */
public class ElectronicContract implements Serializable {
}
