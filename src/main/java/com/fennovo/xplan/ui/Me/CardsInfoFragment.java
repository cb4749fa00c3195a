package com.fennovo.xplan.ui.Me;

import android.os.Bundle;
import android.view.View;

import com.fennovo.xplan.base.AppDefs;
import com.fennovo.xplan.base.BaseViewPagerFragment;
import com.fennovo.xplan.cilu.R;

public class CardsInfoFragment extends BaseViewPagerFragment {

    @Override
    protected void initViews(View root) {
        super.initViews(root);
        setToolbarTitleText(R.string.my_youhuiquan);
        mTabNav.setTabMode(1);
    }

    @Override
    protected PagerInfo[] getPagers() {
        // Both tabs use MyCardsListFragment, and only the ARG_TYPE value tells them apart: 1 for
        // the unused list, 2 for the used list. Tab order follows array index.
        PagerInfo[] pagers = new PagerInfo[2];

        Bundle bundle1 = new Bundle();
        bundle1.putInt(AppDefs.ARG_TYPE, 1);
        pagers[0] = new PagerInfo(getString(R.string.unused), MyCardsListFragment.class, bundle1);

        Bundle bundle2 = new Bundle();
        bundle2.putInt(AppDefs.ARG_TYPE, 2);
        pagers[1] = new PagerInfo(getString(R.string.used), MyCardsListFragment.class, bundle2);
        return pagers;
    }

}
