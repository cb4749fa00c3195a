/*
 * Builds a tabbed pager from the PagerInfo array the subclass returns. Each entry gives a tab
 * title, the fragment class to create and its arguments, and the tabs take their titles from the
 * pager. getPagers is called only once, while the views are set up, and the adapter keeps that
 * array.
 */
package com.fennovo.xplan.base;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.fennovo.xplan.cilu.R;

/**
 * Tabs over a pager of the fragments the subclass gives, in tab order.
 */
public abstract class BaseViewPagerFragment extends BaseFragment {

    protected TabLayout mTabNav;
    protected ViewPager mBaseViewPager;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_base_view_pager;
    }

    protected abstract PagerInfo[] getPagers();

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        // mBaseViewPager and mTabNav must already be non-null here, because they are used without
        // a lookup.
        final PagerInfo[] pagers = getPagers();
        mBaseViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Creates the page by class name with the entry's arguments, so each class needs a
                // public no-argument constructor.
                return Fragment.instantiate(getActivity(), pagers[position].clazz.getName(), pagers[position].args);
            }

            @Override
            public int getCount() {
                return pagers.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return pagers[position].title;
            }
        });
        // Every page stays alive, so each one hears what is broadcast to the tabs.
        mBaseViewPager.setOffscreenPageLimit(pagers.length);
        // Runs after the adapter is set, so the tabs can take their titles from getPageTitle.
        mTabNav.setupWithViewPager(mBaseViewPager);
    }

    public static class PagerInfo {
        public String title;
        public Class<?> clazz;
        public Bundle args;

        public PagerInfo(String title, Class<?> clazz, Bundle args) {
            this.title = title;
            this.clazz = clazz;
            this.args = args;
        }
    }
}
