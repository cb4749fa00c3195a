/*
 * Shows the user's coupons in two tabs, unused first and then used, under a fixed tab bar. The
 * base pager fragment builds its pages from the PagerInfo array that getPagers returns.
 */
package com.fennovo.xplan.ui.Me;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.fennovo.xplan.base.AppDefs;
import com.fennovo.xplan.base.BaseViewPagerFragment;
import com.fennovo.xplan.cilu.R;

public class CardsInfoFragment extends BaseViewPagerFragment {

    @Override
    protected void initViews(View root) {
        super.initViews(root);
        setToolbarTitleText(R.string.my_youhuiquan);
        // MODE_FIXED shows both tabs at once instead of letting the tab strip scroll.
        mTabNav.setTabMode(TabLayout.MODE_FIXED);
    }

    @Override
    protected PagerInfo[] getPagers() {
        // Both tabs use MyCardsListFragment, and only the ARG_TYPE value tells them apart. Tab
        // order follows array index.
        PagerInfo[] pagers = new PagerInfo[2];

        Bundle bundle1 = new Bundle();
        bundle1.putInt(AppDefs.ARG_TYPE, AppDefs.CARDS_TYPE_UNUSED);
        pagers[0] = new PagerInfo(getString(R.string.unused), MyCardsListFragment.class, bundle1);

        Bundle bundle2 = new Bundle();
        bundle2.putInt(AppDefs.ARG_TYPE, AppDefs.CARDS_TYPE_USED);
        pagers[1] = new PagerInfo(getString(R.string.used), MyCardsListFragment.class, bundle2);
        return pagers;
    }

}
