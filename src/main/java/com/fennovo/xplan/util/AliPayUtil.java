/*
 * Holds the app id and the merchant RSA2 and RSA private key strings as public constants.
 */
package com.fennovo.xplan.util;

public class AliPayUtil {
    public static final String APP_ID = "YOUR_ALIPAY_APP_ID";

    // 商户RSA2私钥
    public static final String RSA2_PRIVATE = "YOUR_ALIPAY_PRIVATE_KEY";

    // 商户RSA私钥
    public static final String RSA_PRIVATE = "YOUR_ALIPAY_PRIVATE_KEY";
}
