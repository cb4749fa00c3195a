/*
 * Hosts a city picker and reports the chosen city through EventBus. initViews builds a fixed
 * hot-city list, seeds the located city from ApplicationDelegate, and shows the picker. A pick
 * posts an EVENT_CITY_SELECTED ActionEvent carrying the City, which HomeFragment.onEvent casts
 * back and geocodes. The activity finishes on both pick and cancel, so it does not stay open once
 * the picker closes.
 */
package com.fennovo.xplan.ui.home;

import com.fennovo.xplan.base.ApplicationDelegate;
import com.fennovo.xplan.base.BaseActivity;
import com.fennovo.xplan.cilu.R;
import com.fennovo.xplan.event.ActionEvent;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CitySelectActivity extends BaseActivity {

    @Override
    protected void initViews() {
        super.initViews();
        // Each entry takes a name, a province and a code; the first entry is given an empty code.
        List<HotCity> hotCities = new ArrayList<>();
        hotCities.add(new HotCity("合肥", "安徽", ""));
        hotCities.add(new HotCity("北京", "北京", "101010100"));
        hotCities.add(new HotCity("上海", "上海", "101020100"));
        hotCities.add(new HotCity("广州", "广东", "101280101"));
        hotCities.add(new HotCity("深圳", "广东", "101280601"));
        hotCities.add(new HotCity("杭州", "浙江", "101210101"));
        // The located entry uses mLocationCity and mLocationProvince, not the mCity that the home
        // screen reads and overwrites after a pick.
        CityPicker.from(this) //activity或者fragment
                .enableAnimation(true)  //启用动画效果
                .setLocatedCity(new LocatedCity(ApplicationDelegate.getInstance().mLocationCity, ApplicationDelegate.getInstance().mLocationProvince, ""))
                .setHotCities(hotCities)
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City data) {
                        EventBus.getDefault().post(new ActionEvent(data, ActionEvent.EVENT_CITY_SELECTED));
                        finish();
                    }

                    @Override
                    public void onCancel() {
                        finish();
                    }

                    @Override
                    public void onLocate() {

                    }
                })
                .show();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_city_select;
    }
}
