/*
 * Shared constants for the whole app: string keys for passing values between components and for
 * entries in the preference file, plus integer and string type codes. The TEAM_LEVEL strings are
 * read from resources while the class is being initialized, through ApplicationDelegate's context.
 * So the first use of any member of AppDefs must come after ApplicationDelegate has an application
 * or top activity set.
 */
package com.fennovo.xplan.base;

import com.fennovo.xplan.cilu.R;

public class AppDefs {
    /**
     * Every ARG_ key value is distinct, so values stored under different keys in the same
     * container don't overwrite each other. Some values, such as "shop_id" and "address", have no
     * "arg_" prefix.
     */
    public static String ARG_CONTENT = "arg_content";
    public static String ARG_TITLE = "arg_title";
    public static String ARG_NAME = "arg_name";
    public static String ARG_MOBILE = "arg_mobile";
    public static String ARG_STATUS = "arg_status";
    public static String ARG_URL = "arg_url";
    public static String ARG_DATA = "arg_data";
    public static String ARG_KEY_1="arg_key_1";
    public static String ARG_KEY_2="arg_key_2";
    public static String ARG_SHOP_ID = "shop_id";
    public static String ARG_SERVICES_ID = "services_id";
    public static String ARG_ORDER_ID = "order_id";
    public static String ARG_COMMIT_ORDER = "arg_commit_order";
    public static String ARG_FOUNDATION_CODE = "arg_invitation_code";
    public static String ARG_CUSTOMER = "arg_customer";
    public static String ARG_ADDRESS = "address";
    public static String ARG_UNION_ID = "arg_union_id";
    public static String ARG_TYPE = "arg_type";
    public static String ARG_MY_ORDER_TYPE = "order_type";
    /**
     * Name of the region data file; only the name is held here, not a path.
     */
    public static String ADDRESS_REGION_FILE_NAME = "region.json";
    /**
     * Keys in the preference file named by SHARE_PREFERENCE_NAME, read and written by
     * ApplicationDelegate. AUTH_UNION_ID ("union_id") differs from ARG_UNION_ID ("arg_union_id").
     */
    public static String AUTH_USER_PHONE = "sp_user_phone";
    public static String AUTH_USER_PASS = "sp_user_pass";
    public static String AUTH_TOKEN = "sp_token";
    public static String AUTH_UNION_ID = "union_id";


    public static String SHARE_PREFERENCE_NAME = "CiluSP";
    public static final int LIST_SIZE = 10;
    /**
     * Both FAVORITE_TYPE and COMMIT_ORDER_TYPE codes use 1 and 2, so a value is only meaningful
     * together with the constant group it was taken from.
     */
    public static final int FAVORITE_TYPE_SHOP = 1;
    public static final int FAVORITE_TYPE_SERVICES = 2;
    public static final int COMMIT_ORDER_TYPE_DAODIAN = 1;
    public static final int COMMIT_ORDER_TYPE_SHANGMEN = 2;
    /**
     * These account type codes are Strings ("1", "2"), unlike the int codes around them, so
     * compare them with equals rather than ==.
     */
    public static final String TYPE_ADD_ACCOUNT_BANK = "2";
    public static final String TYPE_ADD_ACCOUNT_ALIPAY = "1";
    public static final int ORDER_TYPE_MEIRONG = 1;
    public static final int ORDER_TYPE_YANGSHENG = 2;
    /**
     * Resolved once, when the class is initialized, using whatever context getContext() returns at
     * that moment; a later change of context does not update them.
     */
    public static final String TEAM_LEVEL_1 = ApplicationDelegate.getInstance().getContext().getString(R.string.level_one);
    public static final String TEAM_LEVEL_2 = ApplicationDelegate.getInstance().getContext().getString(R.string.level_two);
    public static final String TEAM_LEVEL_3 = ApplicationDelegate.getInstance().getContext().getString(R.string.level_three);
    public static final int MAIN_ACTIVITY_NAVIGATE_TO_HOME = 1;
    public static final int MAIN_ACTIVITY_NAVIGATE_TO_YANGSHENG = 2;
    public static final int MAIN_ACTIVITY_NAVIGATE_TO_MEIRONG = 3;
    public static final int MAIN_ACTIVITY_NAVIGATE_TO_ME = 4;
    /**
     * Order status codes are not contiguous (1 to 4, then 10, 20, 30), so they can't be used as
     * array indexes or iterated as a range.
     */
    public static final int TYPE_ORDER_WAIT_PAY = 1;
    public static final int TYPE_ORDER_WAIT_DIV = 2;
    public static final int TYPE_ORDER_WAIT_TAKE = 3;
    public static final int TYPE_ORDER_WAIT_CONFIRM = 4;
    public static final int TYPE_ORDER_CANCEL = 10;
    public static final int TYPE_ORDER_COMPLETED = 20;
    public static final int TYPE_ORDER_WAIT_EVALUATE = 30;

    /**
     * 订单操作 取消订单
     */
    public static final int ACTION_CANCEL_ORDER = 1001;
    /**
     * 订单操作 确认收货
     */
    public static final int ACTION_CONFIRM_ORDER = 1002;
    /**
     * 订单操作 评价
     */
    public static final int ACTION_EVALUATE = 1003;
    /**
     * 订单操作 删除订单
     */
    public static final int ACTION_DELETE = 1004;


    /**
     * CARDS_TYPE and SERVICES_TYPE share values 1 and 2 but with their meanings swapped by name
     * order; SERVICES_TYPE also has 3.
     */
    public static final int CARDS_TYPE_USED = 2;
    public static final int CARDS_TYPE_UNUSED = 1;
    public final static int SERVICES_TYPE_UNUSED = 1;
    public final static int SERVICES_TYPE_USED = 2;
    public final static int SERVICES_TYPE_CANCEL = 3;

}
