package com.privovik.sts.utils;

import cn.jpush.android.service.JCommonService;

/**
 * 极光推送Service服务
 **/
public class MyJPushService extends JCommonService {
}
