package com.fennovo.xplan.ui.Me;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.OnClick;

import com.fennovo.xplan.base.AppDefs;
import com.fennovo.xplan.base.BaseViewPagerFragment;
import com.fennovo.xplan.cilu.R;
import com.fennovo.xplan.event.ActionEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows the user's favourites in two tabs, shops then services, and lets the toolbar's right text
 * toggle an edit mode. Each toggle flips isEdit, swaps the label between edit and cancel, and
 * posts the new flag on the EventBus as EVENT_FAVORITE_EDIT.
 */
public class FavoriteInfoFragment extends BaseViewPagerFragment {

    /**
     * Starts false to match the edit label set in initViews; the flag and the label must change
     * together.
     */
    private boolean isEdit = false;

    @Override
    protected void initViews(View root) {
        super.initViews(root);
        setToolbarTitleText(R.string.my_favorite);
        setToolbarRightText(R.string.edit);
        mTabNav.setTabMode(TabLayout.MODE_FIXED);
    }

    @Override
    protected PagerInfo[] getPagers() {
        PagerInfo[] pagers = new PagerInfo[2];

        Bundle bundle1 = new Bundle();
        bundle1.putInt(AppDefs.ARG_TYPE, AppDefs.FAVORITE_TYPE_SHOP);
        pagers[0] = new PagerInfo(getString(R.string.shop), MyFavoriteListFragment.class, bundle1);

        Bundle bundle2 = new Bundle();
        bundle2.putInt(AppDefs.ARG_TYPE, AppDefs.FAVORITE_TYPE_SERVICES);
        pagers[1] = new PagerInfo(getString(R.string.services), MyFavoriteListFragment.class, bundle2);
        return pagers;
    }

    @OnClick(R.id.toolbar_right_tv)
    public void onEditClick() {
        // The flag is flipped first, so the label and the posted event both carry the new state.
        // After the first click isEdit is true and the label reads cancel.
        isEdit = !isEdit;
        if (isEdit) {
            setToolbarRightText(R.string.cancel);
        } else {
            setToolbarRightText(R.string.edit);
        }

        // Sends the new state as the event payload: true when entering edit mode, false when
        // leaving it. Both tabs are MyFavoriteListFragment, with ARG_TYPE for shops or for
        // services.
        ActionEvent<Boolean> event = new ActionEvent<>(isEdit, ActionEvent.EVENT_FAVORITE_EDIT);
        EventBus.getDefault().post(event);
    }
}
