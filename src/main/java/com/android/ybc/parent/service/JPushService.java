/*
 * Subclasses the JPush JCommonService without adding any behaviour of its own.
 */
package com.android.ybc.parent.service;

import cn.jpush.android.service.JCommonService;

public class JPushService extends JCommonService {
}
