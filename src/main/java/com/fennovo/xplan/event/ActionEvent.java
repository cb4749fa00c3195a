/*
 * Carries an int action code and, optionally, a payload of type T on the EventBus. Receivers
 * branch on getAction and cast getObject to the type that action implies.
 */
package com.fennovo.xplan.event;

/**
 * An action posted on the EventBus, with an optional payload.
 */
public class ActionEvent<T> {
    /**
     * The codes are plain ints from 1 to 17 and must stay distinct, because receivers tell events
     * apart only by this number.
     */
    public static final int EVENT_MAIN_ACTIVITY_NAVIGATE_TO = 1;
    public static final int EVENT_NAVIGATE_TO_TAB = 2;
    public static final int EVENT_HOME_SHOW_YOUHUIQUAN = 3;
    public static final int EVENT_CITY_SELECTED = 4;
    public static final int EVENT_LOGIN_SUCCESS = 5;
    public static final int EVENT_LOGOUT = 6;
    public static final int EVENT_ORDER_CHARGE_SUCCESS = 7;
    public static final int EVENT_ORDER_TIXIAN_SUCCESS = 8;
    public static final int EVENT_ORDER_UPDATE = 9;
    public static final int EVENT_ORDER_PAY_SUCCESS = 10;
    public static final int EVENT_MY_ORDER_LIST_TYPE = 11;
    public static final int EVENT_FAVORITE_EDIT = 12;
    public static final int EVENT_SEND_SMS_CODE = 13;
    public static final int EVENT_SEND_SMS_CODE_SUCCESS = 14;
    public static final int EVENT_AUTHENTICATION_SUCCESS = 15;
    public static final int EVENT_AUTHENTICATION_FAILED = 16;
    public static final int EVENT_WECHAT_PAY_SUCCESS = 17;

    private T object;
    private int action;

    /**
     * The payload comes first and the code second, unlike the one-argument form.
     */
    public ActionEvent(T object, int action) {
        this.object = object;
        this.action = action;
    }

    /**
     * Without a payload, getObject returns null.
     */
    public ActionEvent(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }

    public T getObject() {
        return object;
    }
}
