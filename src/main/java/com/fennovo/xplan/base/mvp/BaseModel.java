package com.fennovo.xplan.base.mvp;

/**
 * Model和Presenter的交互
 */
public interface BaseModel {
}
