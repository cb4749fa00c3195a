/*
 * Wraps FragmentManager transactions that replace, add, remove, show and hide fragments. Most
 * methods commit with commitAllowingStateLoss, which does not throw after the activity's state is
 * saved, and then call executePendingTransactions so the change is applied before they return.
 * addFragmentByTag and removeFragmentByTag use plain commit instead and leave the change pending.
 * The addFragmentById overloads all lead into addFragmentByIdWithAnimation with no animation, and
 * most methods log and return on a null FragmentManager.
 */
package com.fennovo.xplan.util;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

/**
 * Fragment管理的工具类
 */
public class FragmentUtil {

    private static final String TAG = FragmentUtil.class.getSimpleName();

    private FragmentUtil() {

    }

    /**
     * 将contentFragment显示在containerViewId容器内，
     *  如果容器内已经显示了一个Fragment，则将其替换，否则在容器内添加此Fragment
     *
     * 注意：这个方法只有在明确只在显示containerViewId容器显示一个content的情况下使用
     *
     * @param fm  管理Fragment的FragmentManager
     * @param contentFragment  要显示的Fragment
     * @param args  Fragment显示时传入的参数（可以为null）
     * @param tag   被显示的Fragment的tag
     * @param containerViewId   容器id
     */
    public static void replaceFragmentById(FragmentManager fm,
                                           Fragment contentFragment, Bundle args,
                                           String tag, int containerViewId) {
        if (fm == null) {
            LoggerUtil.e(TAG, "replaceFragmentById(), fm = null");
            return;
        }
        FragmentTransaction ft = fm.beginTransaction();
        // Arguments are attached before the transaction runs, so the fragment can read them in its
        // lifecycle callbacks.
        if (contentFragment != null && args != null) {
            contentFragment.setArguments(args);
        }

        // replace removes every fragment currently added to this container and then adds this one;
        // on an empty container it acts as an add.
        ft.replace(containerViewId, contentFragment, tag);

        ft.commitAllowingStateLoss();
        // Running the transaction now lets callers find the fragment by tag or id as soon as this
        // method returns.
        fm.executePendingTransactions();
    }

    /**
     * 从FragmentManager中通过Fragment的tag获取对应的Fragment
     * @param fm  FragmentManager
     * @param tag  Fragment的tag
     * @return Fragment
     */
    public static Fragment findFragmentByTag(FragmentManager fm, String tag) {
        // A null manager or a null or empty tag returns null without a lookup.
        if (fm != null && !TextUtils.isEmpty(tag)) {
            return fm.findFragmentByTag(tag);
        }

        return null;
    }

    /**
     *  根据容器id，从FragmentManager中获取Fragment
     * @param fm  FragmentManager
     * @param id  容器id
     * @return    Fragment  返回根据containerid查到的Fragment
     */
    public static Fragment findFragmentById(FragmentManager fm, int id) {
        // fm must not be null; returns the fragment added with that container id, or null if there
        // is none.
        return fm.findFragmentById(id);
    }

    /**
     * 将一个不放在容器内的Fragment添加到FragmentManager，并给这个Fragment加一个tag
     * @param fm  FragmentManager
     * @param fragment  要添加的Fragment
     * @param tag  tag
     */
    public static void addFragmentByTag(FragmentManager fm, Fragment fragment, String tag){
        if(fm == null){
            LoggerUtil.e(TAG, "addFragmentByTag(), fm = null");
            return;
        }
        FragmentTransaction ft = fm.beginTransaction();

        // Adding without a container gives a fragment with no view in the layout, and its tag is
        // the way to look it up later.
        ft.add(fragment, tag);

        // commit only schedules the change, so findFragmentByTag right after this call can still
        // return null. commit also throws IllegalStateException once the activity's state is
        // saved.
        ft.commit();
    }

    /**
     *  将一个fragment添加到容器上，不带动画，并给添加的fragment加上tag
     */
    public static void addFragmentById(FragmentManager fm, Fragment contentFragment, Bundle args, String tag, int containerViewId){
        FragmentUtil.addFragmentByIdWithAnimation(fm, contentFragment, args, tag, containerViewId, 0);
    }

    /**
     * Fragment进场 但不带Fragment动画效果的添加方法（没有tag）
     * @param args  传给目标Fragment的参数
     */
    public static void addFragmentById(FragmentManager fm, Fragment contentFragment, Bundle args, int containerViewId){
        FragmentUtil.addFragmentById(fm, contentFragment, args, null, containerViewId);
    }

    public static void addFragmentById(FragmentManager fm, Fragment contentFragment, int containerViewId){
        FragmentUtil.addFragmentById(fm, contentFragment, null, containerViewId);
    }

    public static void removeFragmentById(FragmentManager fm, int containerViewId) {
        // fm must not be null, since findFragmentById does not check it. At most one fragment is
        // removed per call, and the removal stays pending until the manager runs it.
        Fragment fragment = FragmentUtil.findFragmentById(fm, containerViewId);
        if (fragment != null) {
            FragmentTransaction ft = fm.beginTransaction();
            ft.remove(fragment);

            ft.commitAllowingStateLoss();
        }
    }

    public static void removeFragmentByTag(FragmentManager fm, String tag) {
        Fragment fragment = FragmentUtil.findFragmentByTag(fm, tag);
        if (fragment != null) {
            FragmentTransaction ft = fm.beginTransaction();
            ft.remove(fragment);

            ft.commit();
        }
    }
    public static void addFragmentByIdWithAnimation(FragmentManager fm,
                                                    Fragment contentFragment, Bundle args, String tag, int containerViewId,
                                                    int inAnimRes) {

        if(fm == null){
            LoggerUtil.e(TAG, "addFragmentById(), fm = null");
            return;
        }
        FragmentTransaction ft = fm.beginTransaction();

        // Only a positive resource id sets an enter animation; the 0 in the exit slot means no
        // exit animation.
        if(inAnimRes > 0) {
            ft.setCustomAnimations(inAnimRes, 0);
        }
        if(args != null) {
            // contentFragment must not be null here, since it is used without a check.
            contentFragment.setArguments(args);
        }
        if(tag == null) {
            ft.add(containerViewId, contentFragment);
        } else {
            ft.add(containerViewId, contentFragment, tag);
        }
        ft.commitAllowingStateLoss();
        fm.executePendingTransactions();
    }

    public static void showFragmentWithAnimation(FragmentManager fm,
                                                 Fragment contentFragment, int inAnimRes) {

        if(fm == null){
            LoggerUtil.e(TAG, "showFragmentWithAnimation(), fm = null");
            return;
        }
        FragmentTransaction ft = fm.beginTransaction();

        // show only makes a hidden fragment's view visible again, so the fragment must already be
        // added.
        if(inAnimRes > 0) {
            ft.setCustomAnimations(inAnimRes, 0);
        }
        ft.show(contentFragment);
        ft.commitAllowingStateLoss();
        fm.executePendingTransactions();
    }

    public static void hideFragmentWithAnimation(FragmentManager fm,
                                                 Fragment contentFragment, int outAnimRes) {

        if(fm == null){
            LoggerUtil.e(TAG, "hideFragmentWithAnimation(), fm = null");
            return;
        }
        FragmentTransaction ft = fm.beginTransaction();

        if(outAnimRes > 0) {
            // The animation goes in the exit slot, so it plays as the fragment is hidden.
            ft.setCustomAnimations(0, outAnimRes);
        }
        ft.hide(contentFragment);
        ft.commitAllowingStateLoss();
        fm.executePendingTransactions();
    }
    public static void addAndHideFragment(FragmentManager fm,
                                          Fragment contentFragment, Bundle args, String tag,
                                          int containerViewId) {

        if(fm == null){
            LoggerUtil.e(TAG, "hideFragmentWithAnimation(), fm = null");
            return;
        }
        FragmentTransaction ft = fm.beginTransaction();

        if(args != null) {
            contentFragment.setArguments(args);
        }

        if(tag == null) {
            ft.add(containerViewId, contentFragment);
        } else {
            ft.add(containerViewId, contentFragment, tag);
        }

        // Adding and hiding in one transaction creates the fragment and its view without
        // displaying them; showFragmentWithAnimation can reveal it later.
        ft.hide(contentFragment);

        ft.commitAllowingStateLoss();
        fm.executePendingTransactions();
    }
}
