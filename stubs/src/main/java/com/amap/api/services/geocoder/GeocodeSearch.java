// Stand-in for AMap's geocoder, in place of AMap's servers: hands the name on to Android's
// Geocoder and reports its answer (an empty list where it finds none) later, on the main thread.
// Without a geocoder service, or when it fails, the search fails: no result and an error code.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {
    public static final int SUCCESS = 1000;
    private static final int SERVICE_FAILED = 1800;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Context context;
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
        this.context = context;
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationNameAsyn(final GeocodeQuery query) {
        final List<GeocodeAddress> found = new ArrayList<>();
        boolean answered = Geocoder.isPresent();
        try {
            if (answered) {
                for (Address address : new Geocoder(context).getFromLocationName(query.getLocationName(), 1)) {
                    found.add(new GeocodeAddress(new LatLonPoint(address.getLatitude(), address.getLongitude())));
                }
            }
        } catch (IOException e) {
            answered = false;
        }
        final boolean succeeded = answered;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onGeocodeSearched(succeeded ? new GeocodeResult(found) : null, succeeded ? SUCCESS : SERVICE_FAILED);
            }
        });
    }
}
