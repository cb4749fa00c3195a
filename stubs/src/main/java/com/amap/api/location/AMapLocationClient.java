// Stand-in for AMap's location client, in place of the location device: startLocation reports one
// fix to the listener, on the main thread. The fix is a setting: the system properties
// amap.province, amap.city, amap.lat and amap.lng, by default Hefei, Anhui. A nonzero amap.error
// makes the attempt fail with that code, as one without network or signal does.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        int error = Integer.parseInt(System.getProperty("amap.error", "0"));
        final AMapLocation fix = error != 0 ? new AMapLocation(error)
                : new AMapLocation(System.getProperty("amap.province", "安徽"),
                System.getProperty("amap.city", "合肥"),
                Double.parseDouble(System.getProperty("amap.lat", "31.836461")),
                Double.parseDouble(System.getProperty("amap.lng", "117.256059")));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLocationChanged(fix);
                }
            }
        });
    }

    /** Releases the client; it reports nothing more. */
    public void onDestroy() {
        listener = null;
    }
}
