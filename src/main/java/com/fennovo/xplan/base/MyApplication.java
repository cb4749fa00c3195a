/*
 * Sets up process-wide state at start: it records the Application with ApplicationDelegate, builds
 * a shared logger exposed through getLogger, and creates and registers the WeChat API object
 * stored in WechatUtil.wx_api. MultiDex is installed in attachBaseContext, which runs before
 * onCreate.
 */
package com.fennovo.xplan.base;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.jiongbull.jlog.Logger;
import com.fennovo.xplan.util.WechatUtil;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

public class MyApplication extends Application{

    private static Logger sLogger;

    @Override
    public void onCreate() {
        super.onCreate();
        // Done first so the logger and WeChat steps after it, and later callers of
        // ApplicationDelegate, can reach the Application.
        ApplicationDelegate.getInstance().setApplication(this);
        initLogger();
        regToWx(); // 注册微信
    }

    /**
     * logger 统计log
     */
    private void initLogger() {
        List<String> list = new ArrayList<>();
        list.add("ERROR");
        list.add("WTF");

        // The zone offset is 3600000 ms × 8 = 28,800000 ms, i.e. UTC+8, used with the given time
        // format; ERROR and WTF are passed as the levels for file output, while debug and file
        // writing are both switched off.
        sLogger = Logger.Builder.newBuilder(getApplicationContext(), "jlog")
                .setDebug(false)
                .setWriteToFile(false)
                .setLogDir("jlog")
                .setLogPrefix("")
                .setLogSegment(12)
                .setLogLevelsForFile(list)
                .setZoneOffset(3600000L * 8)
                .setTimeFormat("yyyy-MM-dd HH:mm:ss")
                .setPackagedLevel(0)
                .setStorage(null)
                .build();
    }

    /**
     * log
     * @return
     */
    public static Logger getLogger() {
        // Returns null until onCreate has run initLogger.
        return sLogger;
    }

    /**
     * 注册微信
     */
    private void regToWx() {
        // The same app id goes to createWXAPI and registerApp, and the API object must be stored
        // before registerApp is called on it.
        WechatUtil.wx_api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        WechatUtil.wx_api.registerApp("YOUR_WX_APP_ID");
    }

    /**
     * 多个dex
     * @param base
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super.attachBaseContext so a base context exists, and before onCreate so
        // classes in secondary dex files can be loaded there.
        MultiDex.install(this);
    }

}
