/*
 * Shows two tabs, each a PlatformListFragment, that differ only in the type passed in their
 * arguments. The pager base class builds the tabs from the array getPagers returns.
 */
package com.fennovo.xplan.ui.home;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.fennovo.xplan.base.AppDefs;
import com.fennovo.xplan.base.BaseViewPagerFragment;
import com.fennovo.xplan.cilu.R;

public class PlatformInfoFragment extends BaseViewPagerFragment {

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        setToolbarTitleText(R.string.platform_info);
        // MODE_FIXED shows both tabs at once across the bar instead of in a scrollable row.
        mTabNav.setTabMode(TabLayout.MODE_FIXED);
    }

    @Override
    protected PagerInfo[] getPagers() {
        // ARG_TYPE becomes service_id in the list request: the first tab sends yangsheng, the
        // second meirong. Array order is tab order.
        PagerInfo[] pagers = new PagerInfo[2];

        Bundle bundle1 = new Bundle();
        bundle1.putInt(AppDefs.ARG_TYPE, AppDefs.ORDER_TYPE_YANGSHENG);
        pagers[0] = new PagerInfo(getString(R.string.yangsheng), PlatformListFragment.class, bundle1);

        Bundle bundle2 = new Bundle();
        bundle2.putInt(AppDefs.ARG_TYPE, AppDefs.ORDER_TYPE_MEIRONG);
        pagers[1] = new PagerInfo(getString(R.string.meirong), PlatformListFragment.class, bundle2);

        return pagers;
    }
}
