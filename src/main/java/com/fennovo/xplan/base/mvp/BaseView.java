package com.fennovo.xplan.base.mvp;

/**
 * View和Presenter的交互:
 * 定义基本信息行为
 */
public interface BaseView {
    void onRequestStart();// 开始

    void onRequestEnd();// 结束

    void onRequestError(String msg);// 错误

    /**
     * Network failures come here rather than to onRequestError with a message.
     */
    void onInternetError();// 网络错误
}
