/*
 * Hosts the main screen. It holds a container whose content fragment is swapped among four tabs, a
 * voucher banner, and a one-shot location lookup. Tab changes arrive as ActionEvents on the event
 * bus, posted by NavFragment, and setFragment turns each tab constant into a tagged fragment that
 * replaces the container's content. The selected tab is shared through the static
 * NavFragment.sTabSelect, which onCreate resets to home and onResume reapplies. On setup, location
 * permission is requested; once it is granted, a single location fix is written into
 * ApplicationDelegate.
 */
package com.fennovo.xplan.ui.main;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.fennovo.xplan.base.AppDefs;
import com.fennovo.xplan.base.ApplicationDelegate;
import com.fennovo.xplan.base.BaseActivity;
import com.fennovo.xplan.cilu.R;
import com.fennovo.xplan.entity.HomeData;
import com.fennovo.xplan.event.ActionEvent;
import com.fennovo.xplan.event.IEventBus;
import com.fennovo.xplan.ui.Me.MeFragment;
import com.fennovo.xplan.ui.home.HomeFragment;
import com.fennovo.xplan.ui.meirong.MeiRongListFragment;
import com.fennovo.xplan.ui.yangsheng.YangShengListFragment;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import io.reactivex.functions.Consumer;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseActivity implements IEventBus {

    /**
     * Banner shown when a voucher event arrives and hidden by the close icon; the two TextViews
     * below hold the amount and the spending condition.
     */
    @BindView(R.id.layout_youhuiquan)
    View mYouhuiquanLayout;

    @BindView(R.id.tv_youhuiquan_count)
    TextView mYouhuiquanCountTv;

    @BindView(R.id.tv_youhuiquan_info)
    TextView mYouhuiquanInfoTv;

    /**
     * Created in checkPermission and holds the request that delivers the location permission
     * result.
     */
    RxPermissions rxPermissions;

    /**
     * Created when the activity is constructed on the main thread, so its posts run there;
     * showErrorMsg relies on this to show a toast from any thread.
     */
    Handler mHandler = new Handler();

    private static final int REQUEST_CODE_LOCATION = 100;
    private static final int REQUEST_CODE_SETTING = 200;

    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            if (requestCode == REQUEST_CODE_LOCATION) {
                location();
            }
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            if (AndPermission.hasAlwaysDeniedPermission(MainActivity.this, deniedPermissions)) {
                AndPermission.defaultSettingDialog(MainActivity.this, REQUEST_CODE_SETTING).show();
            }
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new instance starts on the home tab even if an earlier one left another tab in the
        // shared static, so the onResume that follows shows home.
        NavFragment.sTabSelect = AppDefs.MAIN_ACTIVITY_NAVIGATE_TO_HOME;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the delegate always refers to the most recently resumed
        // instance.
        ApplicationDelegate.getInstance().setMainActivity(this);
        // Reapplies whichever tab NavFragment last stored; e.g. coming back to this activity after
        // the me tab was chosen shows MeFragment again.
        setFragment(NavFragment.sTabSelect);
    }

    @Override
    protected void initViews() {
        // Shows home first, then asks for location permission; the location lookup starts only
        // after the permission result arrives.
        setFragment(AppDefs.MAIN_ACTIVITY_NAVIGATE_TO_HOME);
        checkPermission();
    }

    @Subscribe
    public void onEvent(ActionEvent event) {
        // Only the two actions below are handled; any other action is ignored.
        if (event != null) {
            if (event.getAction() == ActionEvent.EVENT_MAIN_ACTIVITY_NAVIGATE_TO) {
                // The payload must be an Integer tab constant; a null payload fails when it is
                // unboxed here.
                int tab = (int) event.getObject();
                setFragment(tab);
            }else if(event.getAction() == ActionEvent.EVENT_HOME_SHOW_YOUHUIQUAN){
                HomeData.VoucherInfo voucher = (HomeData.VoucherInfo) event.getObject();
                // A null voucher leaves the banner as it is, so an earlier voucher stays shown.
                if (voucher != null) {
                    mYouhuiquanLayout.setVisibility(View.VISIBLE);
                    // The amount gets the yuan sign in front, e.g. money 20 shows "¥20"; the info
                    // line formats getMoney_meet into the youhuiquan_manjian_2 string.
                    mYouhuiquanCountTv.setText("¥" + voucher.getMoney());
                    mYouhuiquanInfoTv.setText(getString(R.string.youhuiquan_manjian_2, voucher.getMoney_meet()));
                }
            }
        }
    }

    @OnClick(R.id.iv_close)
    public void closeYouhuiquanLayout() {
        // GONE rather than INVISIBLE, so the banner takes no layout space until the next voucher
        // event shows it again.
        mYouhuiquanLayout.setVisibility(View.GONE);
    }

    private void setFragment(int tab) {
        // Starts at the home tag so an unknown tab value falls back to home; e.g. tab 99 matches
        // no case and looks up HomeFragment.TAG.
        String tag = HomeFragment.TAG;
        switch (tab) {
            case AppDefs.MAIN_ACTIVITY_NAVIGATE_TO_HOME:
                tag = HomeFragment.TAG;
                break;
            case AppDefs.MAIN_ACTIVITY_NAVIGATE_TO_YANGSHENG:
                tag = YangShengListFragment.TAG;
                break;
            case AppDefs.MAIN_ACTIVITY_NAVIGATE_TO_MEIRONG:
                tag = MeiRongListFragment.TAG;
                break;
            case AppDefs.MAIN_ACTIVITY_NAVIGATE_TO_ME:
                tag = MeFragment.TAG;
                break;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Reuses a fragment the manager still holds under this tag; replace removes other
        // fragments from the container, so this mainly matches when the shown tab is requested
        // again.
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            // This switch creates the fragment and sets the tag again; its default case keeps an
            // unknown tab consistent with the home tag chosen by the first switch.
            switch (tab) {
                case AppDefs.MAIN_ACTIVITY_NAVIGATE_TO_HOME:
                    fragment = new HomeFragment();
                    tag = HomeFragment.TAG;
                    break;
                case AppDefs.MAIN_ACTIVITY_NAVIGATE_TO_YANGSHENG:
                    fragment = new YangShengListFragment();
                    tag = YangShengListFragment.TAG;
                    break;
                case AppDefs.MAIN_ACTIVITY_NAVIGATE_TO_MEIRONG:
                    fragment = new MeiRongListFragment();
                    tag = MeiRongListFragment.TAG;
                    break;
                case AppDefs.MAIN_ACTIVITY_NAVIGATE_TO_ME:
                    fragment = new MeFragment();
                    tag = MeFragment.TAG;
                    break;
                default:
                    fragment = new HomeFragment();
                    tag = HomeFragment.TAG;
                    break;
            }
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The tag passed here is the one findFragmentByTag looks up on the next call.
        transaction.replace(R.id.contains, fragment, tag);
        // commit schedules the swap, which runs later on the main thread rather than inside this
        // call.
        transaction.commit();
    }

    public void showErrorMsg(final String msg) {
        // Posting lets callers on background threads show a toast; msg is final so the Runnable
        // can capture it.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(MainActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void checkPermission() {
        rxPermissions = new RxPermissions(this);
        // RxPermissions emits true only if both permissions are granted; on false nothing further
        // happens and no new request is made here.
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            location();
                        }
                    }
                });
    }

    private void location() {
        // Built with the application context so the client does not hold this activity; it is
        // final so the listener can release it.
        final AMapLocationClient mLocationClient = new AMapLocationClient(ApplicationDelegate.getInstance().getApplication());
//设置定位回调监听
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                // The single fix has come, so the client is released. A failed attempt keeps the
                // stored location.
                mLocationClient.onDestroy();
                // Only error code 0 counts as a fix.
                if (amapLocation.getErrorCode() != 0) {
                    return;
                }
                Log.i("0525", amapLocation.toStr());
                // Both field pairs receive the same values; e.g. latitude 31.23 is stored as the
                // string "31.23" in both mLocationLat and lat.
                ApplicationDelegate.getInstance().mLocationProvince = amapLocation.getProvince();
                ApplicationDelegate.getInstance().mLocationCity = amapLocation.getCity();
                ApplicationDelegate.getInstance().mLocationLat = String.valueOf(amapLocation.getLatitude());
                ApplicationDelegate.getInstance().mLocationLng = String.valueOf(amapLocation.getLongitude());
                ApplicationDelegate.getInstance().mProvince = amapLocation.getProvince();
                ApplicationDelegate.getInstance().mCity = amapLocation.getCity();
                ApplicationDelegate.getInstance().lat = String.valueOf(amapLocation.getLatitude());
                ApplicationDelegate.getInstance().lng = String.valueOf(amapLocation.getLongitude());
            }
        });
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        // With once-location set, the listener fires for a single result, and disabling the cache
        // asks for a fresh fix rather than a stored one.
        mLocationOption.setOnceLocation(true);//只定位一次
        mLocationOption.setLocationCacheEnable(false);

        mLocationClient.setLocationOption(mLocationOption);
//开始定位
        mLocationClient.startLocation();
    }
}
