package com.fennovo.xplan.util;

import com.tencent.mm.opensdk.openapi.IWXAPI;

public class WechatUtil {
    /**
     * Created and registered by MyApplication.
     */
    public static IWXAPI wx_api;
}
