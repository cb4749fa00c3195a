/*
 * Home screen that loads and shows home data for the current city. initData retries until
 * ApplicationDelegate holds a city. getData then asks the presenter for home data using the city
 * and coordinates stored on that singleton, and setHomeData fills the banner, two lists and two
 * category images and may post a voucher event. A city picked in CitySelectActivity arrives as an
 * EventBus event; parseCityData stores it and starts a geocode, and onGeocodeSearched writes the
 * coordinates back and reloads.
 */
package com.fennovo.xplan.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.fennovo.xplan.base.AppDefs;
import com.fennovo.xplan.base.ApplicationDelegate;
import com.fennovo.xplan.base.BaseMvpFragment;
import com.fennovo.xplan.base.StackActivity;
import com.fennovo.xplan.cilu.R;
import com.fennovo.xplan.entity.Banner;
import com.fennovo.xplan.entity.HomeData;
import com.fennovo.xplan.entity.NewsData;
import com.fennovo.xplan.entity.ShopData;
import com.fennovo.xplan.event.ActionEvent;
import com.fennovo.xplan.event.IEventBus;
import com.fennovo.xplan.ui.search.SearchListFragment;
import com.fennovo.xplan.util.AndroidUtil;
import com.fennovo.xplan.util.LoggerUtil;
import com.fennovo.xplan.util.UIDevice;
import com.fennovo.xplan.util.glide.GlideUtil;
import com.fennovo.xplan.widget.FixedLinearLayoutManager;
import com.zaaach.citypicker.model.City;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeFragment extends BaseMvpFragment<HomePresenterImpl, HomeModel> implements HomeContract.View, IEventBus, GeocodeSearch.OnGeocodeSearchListener {
    public static final String TAG = HomeFragment.class.getName();
    @BindView(R.id.banner_guide_content)
    BGABanner mContentBanner;
    @BindView(R.id.recyclerView_information_platform)
    RecyclerView mInfoPlatformRecyclerView;
    @BindView(R.id.recyclerView_recommend)
    RecyclerView mRecommendRecyclerView;
    @BindView(R.id.tv_city)
    TextView mCityTv;
    @BindView(R.id.iv_yangsheng)
    ImageView mCatIv1;
    @BindView(R.id.iv_meirong)
    ImageView mCatIv2;
    private RecommendListAdapter mRecommendListAdapter;
    private InfoPlatformListAdapter mInfoPlatformListAdapter;
    /**
     * Created and given its listener in initData; parseCityData uses it, so a city pick can only
     * be handled once initData has run.
     */
    private GeocodeSearch geocoderSearch;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        mRecommendRecyclerView.setLayoutManager(new FixedLinearLayoutManager(getActivity()));
        mInfoPlatformRecyclerView.setLayoutManager(new FixedLinearLayoutManager(getActivity()));
        // The adapters are created once here; later loads only replace their data.
        mRecommendListAdapter = new RecommendListAdapter(getActivity());
        mRecommendRecyclerView.setAdapter(mRecommendListAdapter);
        mInfoPlatformListAdapter = new InfoPlatformListAdapter(getActivity());
        mInfoPlatformRecyclerView.setAdapter(mInfoPlatformListAdapter);
    }

    @Override
    public void initData() {
        //初始化地理编码
        geocoderSearch = new GeocodeSearch(getActivity());
        geocoderSearch.setOnGeocodeSearchListener(this);
        // While no city has been located, the progress dialog stays up and initData runs again
        // every 500 ms as long as the view exists. Each retry builds a new GeocodeSearch.
        if (TextUtils.isEmpty(ApplicationDelegate.getInstance().mCity)) {
            showProgressDialog();
            // 城市尚未定位，稍后重试
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    if (getView() != null) {
                        initData();
                    }
                }

            }, 500);
        } else {
            dismissProgressDialog();
            getData();
            mCityTv.setText(ApplicationDelegate.getInstance().mCity);
        }
    }

    /**
     * Reads city, lng and lat at call time, so after a geocode it sends the new coordinates. If
     * the presenter is not yet set, nothing is requested and no error is raised.
     */
    private void getData() {
        if (mPresenter != null) {
            String city = ApplicationDelegate.getInstance().mCity;
            String lng = ApplicationDelegate.getInstance().lng;
            String lat = ApplicationDelegate.getInstance().lat;
            mPresenter.getHomeData(city, lng, lat);
        }
    }

    /**
     * The chosen city comes back not as an activity result but as an EVENT_CITY_SELECTED event
     * handled in onEvent.
     */
    @OnClick(R.id.tv_city)
    public void onCityClick() {
        startActivity(new Intent(getActivity(), CitySelectActivity.class));
    }

    /**
     * Bound to the same ed_search view as gotoSearch. One click runs this method and then
     * gotoSearch, and only gotoSearch opens a screen.
     */
    @OnClick(R.id.ed_search)
    public void onSearchClick() {

    }

    /**
     * Category images are loaded by position: with one category only mCatIv1 changes, and mCatIv2
     * keeps whatever it showed before. The voucher event is posted only when isShowVoucher is 1
     * and voucher info is present; a flag of 1 with null info posts nothing.
     */
    @Override
    public void setHomeData(HomeData data) {
        setBanner(data.getBannerList());
        setRecommendRecyclerView(data.getShopList());
        setInfoPlatformRecyclerView(data.getNewsList());
        List<HomeData.Cat> catList = data.getCatList();
        if (catList != null && catList.size() >= 1) {
            GlideUtil.load(getActivity(), catList.get(0).getImage(), mCatIv1);
        }
        if (catList != null && catList.size() >= 2) {
            GlideUtil.load(getActivity(), catList.get(1).getImage(), mCatIv2);
        }
        HomeData.VoucherInfo voucherInfo = data.getVoucherInfo();
        if (data.getIsShowVoucher() == 1 && voucherInfo != null) {
            EventBus.getDefault().post(new ActionEvent(voucherInfo, ActionEvent.EVENT_HOME_SHOW_YOUHUIQUAN));
        }
    }

    /**
     * Each call replaces the banner data, adapter and click delegate. The adapter casts each model
     * back to Banner and loads its image into news_iv.
     */
    private void setBanner(List<Banner> bannerList) {
        mContentBanner.setData(R.layout.item_news_banner, bannerList, null);
        mContentBanner.setAdapter(new BGABanner.Adapter() {
            @Override
            public void fillBannerItem(BGABanner banner, View itemView, Object model, int position) {
                Banner banner1 = (Banner) model;
                ImageView newsIv = (ImageView) itemView.findViewById(R.id.news_iv);
                GlideUtil.load(getActivity(), banner1.getImage(), newsIv);
            }
        });
        mContentBanner.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
                LoggerUtil.d("点击了第" + (position + 1) + "页");
                Banner banner1 = (Banner) model;
                banner1.isIs_link();
            }
        });
    }

    /**
     * Sizes the list to hold every row at 122 dp plus 1 px. For example, with 3 shops and 122 dp
     * converting to 366 px, the height is 3 x 366 + 1 = 1099 px.
     */
    private void setRecommendRecyclerView(List<ShopData> data) {
        mRecommendListAdapter.setData(data);
        int height = AndroidUtil.dip2px(getActivity(), 122) * data.size() + 1;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, height);
        mRecommendRecyclerView.setLayoutParams(params);
    }

    /**
     * Same sizing as the recommend list: 122 dp per news item plus 1 px.
     */
    private void setInfoPlatformRecyclerView(List<NewsData> data) {
        mInfoPlatformListAdapter.setData(data);
        int height = AndroidUtil.dip2px(getActivity(), 122) * data.size() + 1;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, height);
        mInfoPlatformRecyclerView.setLayoutParams(params);
    }

    /**
     * Both the text and the arrow open the platform info list inside StackActivity, with an empty
     * bundle.
     */
    @OnClick(value = {R.id.tv_more_info, R.id.iv_arrow_1})
    public void openPlatformInfoList() {
        Bundle bundle = new Bundle();
        UIDevice.showAdaptiveUI(getActivity(), StackActivity.class, PlatformInfoFragment.class.getName(), bundle);
    }

    /**
     * A login refresh runs only while isVisible() is true, so a hidden fragment keeps its old
     * data. A city selection is handled whether or not the fragment is visible, and other actions
     * are ignored.
     */
    @Subscribe
    public void onEvent(ActionEvent event) {
        if (event == null) return;
        if (event.getAction() == ActionEvent.EVENT_LOGIN_SUCCESS) {
            if (isVisible()) {
                getData();
            }
        } else if (event.getAction() == ActionEvent.EVENT_CITY_SELECTED) {
            City city = (City) event.getObject();
            parseCityData(city);
        }
    }
    /**
     * Stores the new name and province before geocoding, so the reload in onGeocodeSearched uses
     * the new city. If no address is found, the old lat and lng stay paired with it. The city name
     * is given both as the place to find and as the query's city argument.
     */
    private void parseCityData(City city) {
        showProgressDialog();
        ApplicationDelegate.getInstance().mCity = city.getName();
        ApplicationDelegate.getInstance().mProvince = city.getProvince();
        GeocodeQuery query = new GeocodeQuery(city.getName(), city.getName());
        geocoderSearch.getFromLocationNameAsyn(query);
    }

    //逆编码地址信息的回调
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {


    }

    //编码地址信息的回调
    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        // rCode is not consulted. Only a non-empty address list updates the coordinates, and the
        // data reloads either way, also after a failed search that brings no result.
        List<GeocodeAddress> geocodeAddressList = result != null ? result.getGeocodeAddressList() : null;
        if (geocodeAddressList != null && !geocodeAddressList.isEmpty()) {
            ApplicationDelegate.getInstance().lat = String.valueOf(geocodeAddressList.get(0).getLatLonPoint().getLatitude());
            ApplicationDelegate.getInstance().lng = String.valueOf(geocodeAddressList.get(0).getLatLonPoint().getLongitude());
        }
        // The dialog shown in parseCityData is dismissed before reloading, whether or not
        // coordinates were found.
        dismissProgressDialog();
        getData();
        mCityTv.setText(ApplicationDelegate.getInstance().mCity);
    }

    /**
     * No screen opens here; the tab switch is left to subscribers of EVENT_NAVIGATE_TO_TAB, with
     * the target tab given by the AppDefs constant.
     */
    @OnClick(R.id.iv_yangsheng)
    public void gotoYangsheng() {
        EventBus.getDefault().post(new ActionEvent(AppDefs.MAIN_ACTIVITY_NAVIGATE_TO_YANGSHENG, ActionEvent.EVENT_NAVIGATE_TO_TAB));
    }

    @OnClick(R.id.iv_meirong)
    public void gotoMeirong() {
        EventBus.getDefault().post(new ActionEvent(AppDefs.MAIN_ACTIVITY_NAVIGATE_TO_MEIRONG, ActionEvent.EVENT_NAVIGATE_TO_TAB));
    }

    /**
     * Opens SearchListFragment inside StackActivity through UIDevice.showAdaptiveUI, with an empty
     * bundle.
     */
    @OnClick(R.id.ed_search)
    public void gotoSearch() {
        Bundle bundle = new Bundle();
        UIDevice.showAdaptiveUI(getActivity(), StackActivity.class, SearchListFragment.class.getName(), bundle);
    }
}
