/*
 * Presenter for the home screen. getHomeData passes the reply straight to the view. getRegionData
 * keeps the region list in a local file. For a logged-in user it reads that file and fetches from
 * the server only when the file is empty or unreadable, then serializes the reply with Gson and
 * writes it on a background thread through MyAsyncTask.
 */
package com.fennovo.xplan.ui.home;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.fennovo.xplan.base.AppDefs;
import com.fennovo.xplan.base.ApplicationDelegate;
import com.fennovo.xplan.entity.HomeData;
import com.fennovo.xplan.entity.RegionData;
import com.fennovo.xplan.network.SubscriberOnNextListener;
import com.fennovo.xplan.util.FileUtil;
import com.fennovo.xplan.util.LoggerUtil;

import java.util.List;

public class HomePresenterImpl extends HomeContract.Presenter {
    public static final String TAG = HomePresenterImpl.class.getSimpleName();
    @Override
    public void getHomeData(String city, String lng, String lat) {
        SubscriberOnNextListener mSubscriberOnNextListener = new SubscriberOnNextListener<HomeData>() {
            @Override
            public void onNext(HomeData data) {
                if (mView != null) {
                    mView.setHomeData(data);
                }
            }
        };
        addSubscription(mModel.getHomeData(mSubscriberOnNextListener, city, lng, lat));
    }

    @Override
    public void getRegionData() {
        // A user who is not logged in gets neither a file read nor a request.
        if(ApplicationDelegate.getInstance().isLogin()) {
            LoggerUtil.i(TAG, "getRegionData: isLogin");
            FileUtil fileUtil = new FileUtil(ApplicationDelegate.getInstance().getContext());
            String addressRegionData = null;
            try {
                addressRegionData = fileUtil.readFile(AppDefs.ADDRESS_REGION_FILE_NAME);
            } catch (Exception e) {
                e.printStackTrace();
                // A read failure is treated like an empty file, which leads to a server fetch.
                addressRegionData = "";
            }
            // Any non-empty content counts as a cached copy; it is not parsed or checked here.
            if(TextUtils.isEmpty(addressRegionData)) {
                LoggerUtil.i(TAG, "getRegionData: from server");
                SubscriberOnNextListener mSubscriberOnNextListener = new SubscriberOnNextListener<List<RegionData>>() {
                    @Override
                    public void onNext(List<RegionData> data) {
                        Gson gson = new Gson();//声明Gson对象
                        String jsonStr = gson.toJson(data);
                        // The JSON is handed to MyAsyncTask so the file write runs in
                        // doInBackground, off the calling thread.
                        new MyAsyncTask().execute(jsonStr);
                    }
                };
                addSubscription(mModel.getRegionData(mSubscriberOnNextListener));
            } else {
                LoggerUtil.i(TAG, "getRegionData: local file exist");
            }
        }
    }

    /**
     * Saves one JSON string to the region file in doInBackground; the returned result is always
     * empty and is not used.
     */
    class MyAsyncTask extends AsyncTask<String, String, String> {

        protected void onPreExecute() {
            super.onPreExecute();
        }

        protected String doInBackground(String... params) {
            //this method run on non-UI thread
            String jsonStr = params[0];
            FileUtil fileUtil = new FileUtil(ApplicationDelegate.getInstance().getContext());
            try {
                Log.e("0525", "getTempFolder: " + ApplicationDelegate.getTempFolder());
                // A failed save is only printed; the presenter is not told.
                fileUtil.saveFile(AppDefs.ADDRESS_REGION_FILE_NAME, jsonStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
        }
    }
}
