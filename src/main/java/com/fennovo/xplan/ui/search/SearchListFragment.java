/*
 * Shows a searchable, paged list of shops with a search box in the list header and the current
 * province and city in the toolbar title. Pressing search on the keyboard, or picking a city,
 * reloads the list. Tapping the title opens the city picker. The chosen city comes back as an
 * ActionEvent and is geocoded asynchronously; its coordinates are stored in the
 * ApplicationDelegate singleton, which SearchListModel reads for every request. Results come back
 * from the presenter through setData and are handed to the base list along with a has-next flag.
 */
package com.fennovo.xplan.ui.search;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.fennovo.xplan.base.AppDefs;
import com.fennovo.xplan.base.ApplicationDelegate;
import com.fennovo.xplan.base.BaseListFragment;
import com.fennovo.xplan.cilu.R;
import com.fennovo.xplan.entity.ShopData;
import com.fennovo.xplan.entity.ShopListData;
import com.fennovo.xplan.event.ActionEvent;
import com.fennovo.xplan.event.IEventBus;
import com.fennovo.xplan.ui.home.CitySelectActivity;
import com.fennovo.xplan.util.AndroidUtil;
import com.fennovo.xplan.viewholder.RecommendViewHolder;
import com.fennovo.xplan.widget.pullrecycler.BaseViewHolder;
import com.zaaach.citypicker.model.City;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * The base list fragment supplies the header, list, paging index, empty view and presenter, and
 * this class plugs in the search-specific pieces.
 */
public class SearchListFragment extends BaseListFragment<SearchListPresenterImpl, SearchListModel, ShopData> implements
        SearchListContract.View, GeocodeSearch.OnGeocodeSearchListener, IEventBus {

    public static final String TAG = "SearchListFragment";
    /**
     * Set in addViewStub. Its text is read as the keyword each time a page is requested.
     */
    private EditText mSearchEd;
    /**
     * Created in initData and used by parseCityData to look up the coordinates of a chosen city.
     */
    private GeocodeSearch geocoderSearch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);

        setToolbarEnable(true);
        // Province and city are joined with no separator. The same text is rebuilt after a city
        // change in onGeocodeSearched.
        setToolbarTitleText(ApplicationDelegate.getInstance().mProvince + ApplicationDelegate.getInstance().mCity);
        setEmptyViewData(R.mipmap.ic_search_null, "暂无搜索结果，换个关键词试试");
        Drawable drawable = getResources().getDrawable(R.mipmap.ic_home_arrow_down);
        // setCompoundDrawables draws nothing unless bounds are set, so the arrow is given a size
        // of 7 by 4 dp, converted to pixels.
        drawable.setBounds(0, 0, AndroidUtil.dip2px(getActivity(), 7), AndroidUtil.dip2px(getActivity(), 4));
        mToolbarTitleTv.setCompoundDrawables(null, null, drawable, null);
        mToolbarTitleTv.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.margin_small));
        addViewStub();
    }

    private void addViewStub() {
        // The layout is inflated without a parent, so its root's XML layout params are dropped.
        // Full-width, wrap-content params are therefore set by hand before it joins the header.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_search, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        mSearchEd = (EditText) view.findViewById(R.id.ed_search);
        mSearchEd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a reload. Returning false for other
                // actions leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    refreshData();
                    return true;
                }
                return false;
            }
        });

        mHeaderView.addView(view);
        mHeaderView.setVisibility(View.VISIBLE);
    }

    @Override
    protected BaseViewHolder getViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_recommend, parent, false);
        // The holder is given the fragment's shared data list, so it sees the rows the base list
        // currently holds.
        return new RecommendViewHolder(view, mDataList);
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        // Returning null means no divider is added between rows.
        return null;
    }

    @Override
    protected void initData() {
        super.initData();

        geocoderSearch = new GeocodeSearch(getActivity());
        geocoderSearch.setOnGeocodeSearchListener(this);
    }

    @Override
    protected void requestData() {
        getData();
    }

    private void getData() {
        String keyword = mSearchEd.getText().toString();
        // No request is made for an empty keyword or while no presenter is attached.
        if (mPresenter != null && !TextUtils.isEmpty(keyword)) {
            mPresenter.getData(keyword, mPageIndex, AppDefs.LIST_SIZE);
        }
    }

    @Override
    public void setData(ShopListData data) {
        if (data == null) {
            return;
        }

        // For example, currentpage 0 and maxpage 3 gives 1 < 3, so more pages follow. Currentpage
        // 2 and maxpage 3 gives 3 < 3, so this is the last page.
        boolean hasNext = (data.getCurrentpage() + 1) < data.getMaxpage();
        setListData(data.getList(), hasNext);
    }

    /**
     * The click is wired through the view binding. The picked city is not returned here but
     * arrives later as an event in onEvent.
     */
    @OnClick(R.id.toolbar_title)
    public void onCityClick() {
        Intent intent = new Intent(getActivity(), CitySelectActivity.class);
        startActivity(intent);
    }

    @Subscribe
    public void onEvent(ActionEvent event) {
        if (event == null) {
            return;
        }

        // Other actions are ignored. For this action, the event's object is expected to be a City.
        if (event.getAction() == ActionEvent.EVENT_CITY_SELECTED) {
            parseCityData((City) event.getObject());
        }
    }

    private void parseCityData(City city) {
        showProgressDialog();
        // The global name and province change at once, before the coordinates are known. The
        // progress dialog stays up until onGeocodeSearched.
        ApplicationDelegate.getInstance().mCity = city.getName();
        ApplicationDelegate.getInstance().mProvince = city.getProvince();
        // The city name is used both as the address text and as the city that limits the search.
        GeocodeQuery query = new GeocodeQuery(city.getName(), city.getName());
        geocoderSearch.getFromLocationNameAsyn(query);
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        // When no address comes back (or a failed search brings no result), lat and lng keep the
        // previous city's values while the name has already changed.
        List<GeocodeAddress> geocodeAddressList = result != null ? result.getGeocodeAddressList() : null;
        if (geocodeAddressList != null && !geocodeAddressList.isEmpty()) {
            ApplicationDelegate.getInstance().lat = String.valueOf(geocodeAddressList.get(0).getLatLonPoint().getLatitude());
            ApplicationDelegate.getInstance().lng = String.valueOf(geocodeAddressList.get(0).getLatLonPoint().getLongitude());
        }
        dismissProgressDialog();
        // The title and list are refreshed whether or not geocoding succeeded, so the next search
        // uses the new city name.
        setToolbarTitleText(ApplicationDelegate.getInstance().mProvince + ApplicationDelegate.getInstance().mCity);
        refreshData();
    }

    /**
     * Only forward geocoding is requested, so this callback has no work to do.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

    }
}
