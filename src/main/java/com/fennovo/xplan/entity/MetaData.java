package com.fennovo.xplan.entity;

/**
 * Basic data.
 */
public class MetaData extends BaseEntity {


}
