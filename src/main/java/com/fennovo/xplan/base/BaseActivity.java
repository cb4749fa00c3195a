/*
 * Gives each subclass one start-up order: the layout from getLayoutResId is set, then views are
 * bound, then the activity is recorded in ApplicationDelegate, then it joins the bus, and
 * initViews runs last. The shared top-activity slot is written again on every resume, and on
 * destroy it is cleared only if it still points here.
 */
package com.fennovo.xplan.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.fennovo.xplan.event.IEventBus;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;

/**
 * Base for activities: sets the layout, binds it, registers IEventBus activities on the bus and
 * keeps ApplicationDelegate's top activity current.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        // Binding needs the content view to exist already, so this has to follow setContentView.
        ButterKnife.bind(this);
        ApplicationDelegate.getInstance().setTopActivity(this);
        if (this instanceof IEventBus) {
            EventBus.getDefault().register(this);
        }
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ApplicationDelegate.getInstance().setTopActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this instanceof IEventBus) {
            EventBus.getDefault().unregister(this);
        }
        // Another activity may have taken the slot in its own onResume; clearing only our own
        // entry leaves that value in place.
        if (ApplicationDelegate.getInstance().getTopActivity() == this) {
            ApplicationDelegate.getInstance().setTopActivity(null);
        }
    }

    /**
     * 获取布局文件id
     */
    protected abstract int getLayoutResId();

    /**
     * 初始化View
     */
    protected void initViews() {

    }
}
