package com.privovik.sts.function.screentone_manage;

/**
 * 网点合同
 */
public class PointContract {
}
