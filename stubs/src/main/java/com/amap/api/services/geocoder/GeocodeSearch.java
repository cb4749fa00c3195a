// Stand-in for AMap's geocoder, in place of AMap's servers: hands the name on to Android's
// Geocoder and reports its answer (an empty list where it finds none) later, on the main thread.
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
        try {
            for (Address address : new Geocoder(context).getFromLocationName(query.getLocationName(), 1)) {
                found.add(new GeocodeAddress(new LatLonPoint(address.getLatitude(), address.getLongitude())));
            }
        } catch (IOException ignored) {
            // No geocoder service: reported as no address.
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onGeocodeSearched(new GeocodeResult(found), SUCCESS);
            }
        });
    }
}
