/*
 * Draws the four-button bottom navigation and turns a selection into a tab change for
 * MainActivity. Clicks, the resume step that restores sTabSelect, and EVENT_NAVIGATE_TO_TAB events
 * all go through navigateTo. It marks one button selected, stores the tab in the static sTabSelect
 * and posts EVENT_MAIN_ACTIVITY_NAVIGATE_TO. MainActivity handles that event by swapping its
 * fragment.
 */
package com.fennovo.xplan.ui.main;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.fennovo.xplan.base.AppDefs;
import com.fennovo.xplan.base.BaseFragment;
import com.fennovo.xplan.cilu.R;
import com.fennovo.xplan.event.ActionEvent;
import com.fennovo.xplan.event.IEventBus;
import com.fennovo.xplan.widget.NavigationButton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NavFragment extends BaseFragment implements IEventBus {

    /**
     * One of AppDefs.MAIN_ACTIVITY_NAVIGATE_TO_*: home, YangSheng, MeiRong or me. It is static so
     * it outlives instances and MainActivity can read it on resume. Any other value selects no button.
     */
    public static int sTabSelect = AppDefs.MAIN_ACTIVITY_NAVIGATE_TO_HOME;

    @BindView(R.id.nav_item_home)
    NavigationButton mHomeBtn;

    @BindView(R.id.nav_item_yangsheng)
    NavigationButton mYangshengBtn;

    @BindView(R.id.nav_item_meirong)
    NavigationButton mMeirongBtn;

    @BindView(R.id.nav_item_me)
    NavigationButton mMeBtn;

    /**
     * The highlighted button, compared by identity in navigateTo, so the click binder must pass
     * the same view instances that fill the button fields.
     */
    View mSelectedBtn = null;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_nav;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores the stored tab; if that button is already highlighted, navigateTo returns early
        // and posts no event.
        if(sTabSelect == AppDefs.MAIN_ACTIVITY_NAVIGATE_TO_HOME) {
            navigateTo(mHomeBtn);
        }else if(sTabSelect == AppDefs.MAIN_ACTIVITY_NAVIGATE_TO_YANGSHENG) {
            navigateTo(mYangshengBtn);
        }else if(sTabSelect == AppDefs.MAIN_ACTIVITY_NAVIGATE_TO_MEIRONG) {
            navigateTo(mMeirongBtn);
        }else if(sTabSelect == AppDefs.MAIN_ACTIVITY_NAVIGATE_TO_ME) {
            navigateTo(mMeBtn);
        }
    }

    @Override
    protected void initViews(View rootView) {
        mHomeBtn.init(R.drawable.tab_icon_home, R.string.home);
        mYangshengBtn.init(R.drawable.tab_icon_category, R.string.yangsheng);
        mMeirongBtn.init(R.drawable.tab_icon_cart, R.string.meirong);
        mMeBtn.init(R.drawable.tab_icon_me, R.string.me);

        // Home starts highlighted without posting an event, so a later navigateTo(mHomeBtn) does
        // nothing.
        mSelectedBtn = mHomeBtn;
        mHomeBtn.setSelected(true);
    }

    @OnClick({R.id.nav_item_home, R.id.nav_item_yangsheng, R.id.nav_item_meirong, R.id.nav_item_me})
    public void navButtonClick(View button) {
        navigateTo(button);
    }

    private void navigateTo(View button) {
        // Reselecting the current button returns here, so no event is posted and MainActivity does
        // not replace its fragment again.
        if (button == mSelectedBtn) {
            return;
        }
        if (mSelectedBtn != null) {
            mSelectedBtn.setSelected(false);
        }
        mSelectedBtn = button;
        // A view that is none of the four leaves tab at 0, and that 0 is still stored and posted.
        int tab = 0;
        if (button == mHomeBtn) {
            mHomeBtn.setSelected(true);
            tab = AppDefs.MAIN_ACTIVITY_NAVIGATE_TO_HOME;
        }else if(button == mYangshengBtn) {
            mYangshengBtn.setSelected(true);
            tab = AppDefs.MAIN_ACTIVITY_NAVIGATE_TO_YANGSHENG;
        }else if (button == mMeirongBtn) {
            mMeirongBtn.setSelected(true);
            tab = AppDefs.MAIN_ACTIVITY_NAVIGATE_TO_MEIRONG;
        } else if (button == mMeBtn) {
            mMeBtn.setSelected(true);
            tab = AppDefs.MAIN_ACTIVITY_NAVIGATE_TO_ME;
        }
        sTabSelect = tab;
        // The tab goes out as the event payload, which MainActivity's onEvent unboxes.
        EventBus.getDefault().post(new ActionEvent<Integer>(tab,
                ActionEvent.EVENT_MAIN_ACTIVITY_NAVIGATE_TO));
    }

    @Subscribe
    public void onEvent(ActionEvent event) {
        if (event != null && event.getAction() == ActionEvent.EVENT_NAVIGATE_TO_TAB) {
            int tab = (int) event.getObject();
            // Values other than the four constants are ignored.
            switch (tab) {
                case AppDefs.MAIN_ACTIVITY_NAVIGATE_TO_HOME:
                    navigateTo(mHomeBtn);
                    break;
                case AppDefs.MAIN_ACTIVITY_NAVIGATE_TO_YANGSHENG:
                    navigateTo(mYangshengBtn);
                    break;
                case AppDefs.MAIN_ACTIVITY_NAVIGATE_TO_MEIRONG:
                    navigateTo(mMeirongBtn);
                    break;
                case AppDefs.MAIN_ACTIVITY_NAVIGATE_TO_ME:
                    navigateTo(mMeBtn);
                    break;
            }
        }

    }
}
