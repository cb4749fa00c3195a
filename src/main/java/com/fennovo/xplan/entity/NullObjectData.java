package com.fennovo.xplan.entity;

/**
 * 空对象
 */
public class NullObjectData extends BaseEntity{
}
