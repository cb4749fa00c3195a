/*
 * Each method builds a Bundle with the one id its target screen needs, under its own key from
 * AppDefs, and passes the fragment's class name and the bundle to UIDevice.showAdaptiveUI, which
 * starts StackActivity with them. Login passes no bundle, so its intent carries no arguments
 * extra.
 */
package com.fennovo.xplan.util;

import android.content.Context;
import android.os.Bundle;

import com.fennovo.xplan.base.AppDefs;
import com.fennovo.xplan.base.StackActivity;
import com.fennovo.xplan.ui.Me.OrderDetailFragment;
import com.fennovo.xplan.ui.login.LoginFragment;
import com.fennovo.xplan.ui.shop.ShopDetailFragment;
import com.fennovo.xplan.ui.shop.ShopServicesFragment;

/**
 * Opens the login, shop, service and order screens, each in a new StackActivity.
 */
public class Navigator {

    public static void navigatorToLogin(Context context) {
        UIDevice.showAdaptiveUI(context, StackActivity.class, LoginFragment.class.getName(), null);
    }

    public static void navigatorToOrderDetail(Context context, int orderId) {
        Bundle bundle = new Bundle();
        // The target fragment must read ARG_ORDER_ID with getInt; any other key or type would miss
        // this id.
        bundle.putInt(AppDefs.ARG_ORDER_ID, orderId);
        UIDevice.showAdaptiveUI(context, StackActivity.class, OrderDetailFragment.class.getName(), bundle);
    }

    public static void navigatorToShopDetail(Context context, int shopId) {
        Bundle bundle = new Bundle();
        bundle.putInt(AppDefs.ARG_SHOP_ID, shopId);
        UIDevice.showAdaptiveUI(context, StackActivity.class, ShopDetailFragment.class.getName(), bundle);
    }

    public static void navigatorToShopServicesDetail(Context context, int serviceId) {
        Bundle bundle = new Bundle();
        bundle.putInt(AppDefs.ARG_SERVICES_ID, serviceId);
        UIDevice.showAdaptiveUI(context, StackActivity.class, ShopServicesFragment.class.getName(), bundle);
    }
}
