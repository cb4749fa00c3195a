// Stand-in for UnionPay's payment control: starts the payment activity, whose answer comes back
// to the caller's onActivityResult.
package com.unionpay;

import android.app.Activity;
import android.content.Intent;

public class UPPayAssistEx {
    public static final int REQUEST_CODE = 10;

    public static int startPayByJAR(Activity activity, Class<?> payActivity, String spId, String sysProvider,
                                    String orderInfo, String mode) {
        activity.startActivityForResult(new Intent(activity, payActivity).putExtra("tn", orderInfo), REQUEST_CODE);
        return 0;
    }
}
