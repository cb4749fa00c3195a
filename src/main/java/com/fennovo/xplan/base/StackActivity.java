/*
 * Hosts a stack of fragments in one container, layout_stack. On a fresh start it builds the
 * primary fragment from a class name and an argument bundle in the Intent and pushes it under
 * TAG_PRIMARY_FRAGMENT; later pushes add on top, each as its own back-stack entry. A back press
 * goes first to a top fragment that implements IBackPressedListener; if that fragment does not
 * handle it, one entry is popped, or the activity finishes when only one is left. Activity results
 * are passed on to a top PayOrderFragment.
 */
package com.fennovo.xplan.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.fennovo.xplan.cilu.R;
import com.fennovo.xplan.ui.order.PayOrderFragment;
import com.fennovo.xplan.util.FragmentUtil;

/**
 * 放置所有Fragment的Activity
 */
public class StackActivity extends BaseActivity {
    public static final String EXTRA_PRIMARY_FRAGMENT_CLAZZ = "primary_fragment_clazz";// 主fragment的类名
    public static final String EXTRA_PRIMARY_FRAGMENT_ARGS = "primary_fragment_args";// 主fragment的参数
    public static final String TAG_PRIMARY_FRAGMENT = "fragment_tag_primary";

    /**
     * A fragment returns true from onBack when it has handled the back press itself, which stops
     * the activity from popping or finishing.
     */
    public interface IBackPressedListener {
        boolean onBack();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_stack;
    }

    /**
     * @param savedInstanceState Bundle
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPrimaryFragmentToStack(savedInstanceState);
    }

    /**
     * 将Intent中指定的主fragment添加到Activity中
     */
    protected void addPrimaryFragmentToStack(Bundle savedInstanceState) {
        // Only a fresh start adds the primary fragment; after recreation the fragment manager
        // restores the existing fragments, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            Intent intent = super.getIntent();
            if (intent == null) {
                return;
            }

            String fragmentClassName = intent.getStringExtra(EXTRA_PRIMARY_FRAGMENT_CLAZZ);
            Bundle args = intent.getBundleExtra(EXTRA_PRIMARY_FRAGMENT_ARGS);
            // A missing or empty class name leaves the stack empty; Fragment.instantiate builds
            // the class by name and gives it args, which may be null, as its arguments.
            if (!TextUtils.isEmpty(fragmentClassName)) {
                Fragment fragment = Fragment.instantiate(this, fragmentClassName, args);
                push(fragment, TAG_PRIMARY_FRAGMENT);
            }
        } else {
            FragmentUtil.findFragmentByTag(getSupportFragmentManager(), TAG_PRIMARY_FRAGMENT);
            // 不需要操作fragment
        }
    }

    /**
     * 入栈
     *
     * @param fragment
     * @param tag
     */
    public void push(Fragment fragment, String tag) {
        push(fragment, tag, R.id.layout_stack);
    }

    /**
     * 入栈
     *
     * @param fragment
     * @param tag       String 当前添加的fragment的名称
     * @param resViewId int 添加的fragment的ID
     */
    private void push(Fragment fragment, String tag, int resViewId) {
        if (fragment == null) {
            return;
        }

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // add, not replace, keeps the fragments underneath attached, and each push makes one
        // back-stack entry named by its tag.
        transaction.add(resViewId, fragment, tag);
        transaction.setTransition(FragmentTransaction.TRANSIT_NONE);
        transaction.addToBackStack(tag);
        // commit is asynchronous, so the fragment is not in place until the manager executes the
        // transaction.
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getTopFragment();
        // 当前的fragment实现了IBackPressedListener接口时由它先处理返回键
        boolean finishActivity = true;
        if (fragment instanceof IBackPressedListener) {
            IBackPressedListener listener = (IBackPressedListener) fragment;
            // Inverted on purpose: handled (true) means the activity must not act.
            finishActivity = !listener.onBack();
        }

        // 普通fragment操作
        if (finishActivity) {
            FragmentManager fm = super.getSupportFragmentManager();
            if (fm == null) {
                return;
            }

            // With two entries, such as the primary plus one pushed page, the top one is popped;
            // with only the primary left, the activity finishes instead of popping to an empty
            // container.
            if (fm.getBackStackEntryCount() > 1) {
                fm.popBackStackImmediate();
            } else {
                super.finish();
            }
        }
    }

    /**
     * 返回当前显示的Fragment
     *
     * @return
     */
    protected Fragment getTopFragment() {
        return FragmentUtil.findFragmentById(getSupportFragmentManager(), R.id.layout_stack);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = getTopFragment();
        // Only a top PayOrderFragment gets the result forwarded here; other fragments receive
        // nothing through this path.
        if (fragment instanceof PayOrderFragment) {
            ((PayOrderFragment) fragment).onActivityResult(requestCode, resultCode, data);
        }
    }
}
