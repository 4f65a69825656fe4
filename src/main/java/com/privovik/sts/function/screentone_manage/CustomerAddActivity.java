package com.privovik.sts.function.screentone_manage;

import com.privovik.sts.function.dot.DotAddActivity;

/**
 * 客户管理（CustomerActivity）里的新增/修改客户，与 DotAddActivity 是同一个表单
 */
public class CustomerAddActivity extends DotAddActivity {
}
