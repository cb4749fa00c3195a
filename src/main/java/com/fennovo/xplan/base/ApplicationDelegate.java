/*
 * Process-wide holder for the Application, the current and main activities, and session values
 * such as location, user data, metadata and category. It persists the auth token, login phone and
 * password, and wechat id through one SharedPreferencesHelper. That helper is created lazily by
 * whichever preference accessor runs first, built from getContext() at that moment and reused
 * afterwards. setApplication or setTopActivity must therefore be called before any preference
 * accessor or temp-folder method.
 */
package com.fennovo.xplan.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.fennovo.xplan.entity.MetaData;
import com.fennovo.xplan.entity.SortData;
import com.fennovo.xplan.entity.UserData;
import com.fennovo.xplan.ui.main.MainActivity;
import com.fennovo.xplan.util.AndroidUtil;
import com.fennovo.xplan.util.SharedPreferencesHelper;

import java.io.File;

public class ApplicationDelegate {

    private Application mApplication;
    private Activity mTopActivity;
    private MainActivity mMainActivity;
    /**
     * Null until the first preference read or write; after that every accessor uses this same
     * instance.
     */
    private SharedPreferencesHelper sharedPreferencesHelper;
    private MetaData mMetaData;
    private int mTag = 1;

    /**
     * 分类ID
     */
    private int mCateId = 0;
    /**
     * Stays null until setUserData is called; callers must handle null.
     */
    private UserData mUserData = null;

    /**
     * 微信openId
     */
    public String mOpenId = "";
    /**
     * 定位的城市
     */
    public String mLocationCity = "";
    /**
     * 定位的省份
     */
    public String mLocationProvince = "";
    /**
     * 定位的所在位置
     */
    public String mLocationLat = "31.836461";
    /**
     * 定位的所在位置
     */
    public String mLocationLng = "117.256059";
    /**
     * 当前省份
     */
    public String mProvince = "";
    /**
     * 当前城市
     */
    public String mCity = "";
    /**
     * 当前 lat
     */
    public String lat = "31.836461";
    /**
     * 当前 lng
     */
    public String lng = "117.256059";

    /**
     * 当前类型
     */
    private SortData mSortData;

    /**
     * The holder class is initialized by the JVM on the first call, so the single instance is
     * created lazily, and class-initialization locking makes that creation thread-safe.
     */
    public static ApplicationDelegate getInstance() {
        return ApplicationDelegate.SingletonHolder.INSTANCE;
    }

    public void setApplication(Application application) {
        mApplication = application;
    }

    public Application getApplication() {
        return mApplication;
    }

    public void setTopActivity(Activity activity) {
        mTopActivity = activity;
    }

    public void setMainActivity(MainActivity activity) {
        mMainActivity = activity;
    }

    public Activity getTopActivity() {
        return mTopActivity;
    }

    public MainActivity getMainActivity() {
        return mMainActivity;
    }

    /**
     * Prefers the top activity and falls back to the Application; returns null if neither has been
     * set.
     */
    public Context getContext() {
        if (mTopActivity != null) {
            return mTopActivity;
        }
        return mApplication;
    }

    public static String getTempFolder() {
        // mkdir creates only the last path element, so the parent of the cache path must already
        // exist. The path is returned whether or not the directory was created.
        String cache_dir = AndroidUtil.getDiskCachePath(getInstance().getContext());
        File temp_dir = new File(cache_dir);
        if (!temp_dir.exists()) {
            temp_dir.mkdir();
        }
        return temp_dir.getAbsolutePath();
    }

    public static String getTempImageFolder() {
        String cache_dir = AndroidUtil.getDiskCachePath(getInstance().getContext());
        // Builds "<cache path>/Image"; only "Image" is created by mkdir, so this relies on the
        // cache directory itself already existing.
        cache_dir += "/Image";
        File temp_dir = new File(cache_dir);
        if (!temp_dir.exists()) {
            temp_dir.mkdir();
        }
        return temp_dir.getAbsolutePath();
    }

    /**
     * 获取基础数据
     */
    public MetaData getMetaData() {
        return mMetaData;
    }

    public void setMetaData(MetaData data) {
        mMetaData = data;
    }

    /**
     * 用来获取保存在本地的数据
     */
    public String getToken() {
        if (sharedPreferencesHelper == null)
            sharedPreferencesHelper = new SharedPreferencesHelper(getContext(),
                    AppDefs.SHARE_PREFERENCE_NAME);
        // Defaults to null, so a missing token yields null rather than an empty string.
        return (String) sharedPreferencesHelper.getSharedPreference(AppDefs.AUTH_TOKEN, null);
    }

    public void setToken(String token) {
        if (sharedPreferencesHelper == null)
            sharedPreferencesHelper = new SharedPreferencesHelper(getContext(),
                    AppDefs.SHARE_PREFERENCE_NAME);
        sharedPreferencesHelper.put(AppDefs.AUTH_TOKEN, token);
    }

    public boolean isLogin() {
        // TextUtils.isEmpty treats null and "" alike, so both an unset token and one saved as ""
        // count as logged out.
        return !TextUtils.isEmpty(getToken());
    }

    public int getTag() {
        return mTag;
    }

    public void setTag(int mTag) {
        this.mTag = mTag;
    }

    public UserData getUserData() {
        return mUserData;
    }

    public void setUserData(UserData mUserData) {
        this.mUserData = mUserData;
    }

    public int getCateId() {
        return mCateId;
    }

    public void setCateId(int mCateId) {
        this.mCateId = mCateId;
    }


    public SortData getSortData() {
        return mSortData;
    }

    public void setSortData(SortData mSortData) {
        this.mSortData = mSortData;
    }


    public String getOpenId() {
        return mOpenId;
    }

    public void setOpenId(String mOpenId) {
        this.mOpenId = mOpenId;
    }

    /**
     * 获取登录手机号
     */
    public String getLoginDataPhone() {
        if (sharedPreferencesHelper == null)
            sharedPreferencesHelper = new SharedPreferencesHelper(getContext(),
                    AppDefs.SHARE_PREFERENCE_NAME);
        return (String) sharedPreferencesHelper.getSharedPreference(AppDefs.AUTH_USER_PHONE, null);
    }

    /**
     * 获取登录密码
     */
    public String getLoginDataPass() {
        if (sharedPreferencesHelper == null)
            sharedPreferencesHelper = new SharedPreferencesHelper(getContext(),
                    AppDefs.SHARE_PREFERENCE_NAME);
        return (String) sharedPreferencesHelper.getSharedPreference(AppDefs.AUTH_USER_PASS, null);
    }

    /**
     * 保存登录数据
     */
    public void setLoginData(String phone, String pass) {
        if (sharedPreferencesHelper == null)
            sharedPreferencesHelper = new SharedPreferencesHelper(getContext(),
                    AppDefs.SHARE_PREFERENCE_NAME);
        // Phone and password are stored under two separate keys by two puts, and each getter reads
        // one of them independently.
        sharedPreferencesHelper.put(AppDefs.AUTH_USER_PHONE, phone);
        sharedPreferencesHelper.put(AppDefs.AUTH_USER_PASS, pass);
    }

    /**
     * 保存微信id
     */
    public void setWechatId(String wechatId) {
        if (sharedPreferencesHelper == null)
            sharedPreferencesHelper = new SharedPreferencesHelper(getContext(),
                    AppDefs.SHARE_PREFERENCE_NAME);
        sharedPreferencesHelper.put(AppDefs.AUTH_UNION_ID, wechatId);
    }

    /**
     * 获取保存的微信id
     */
    public String getWechatId() {
        if (sharedPreferencesHelper == null)
            sharedPreferencesHelper = new SharedPreferencesHelper(getContext(),
                    AppDefs.SHARE_PREFERENCE_NAME);
        // Returns null if setWechatId has never stored a value.
        return (String) sharedPreferencesHelper.getSharedPreference(AppDefs.AUTH_UNION_ID, null);
    }

    /**
     * Loaded only when getInstance first references INSTANCE, which is what makes the singleton
     * lazy.
     */
    private static class SingletonHolder {
        private static final ApplicationDelegate INSTANCE = new ApplicationDelegate();
    }
}
