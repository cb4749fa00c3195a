package com.fennovo.xplan.entity;

/**
 * No member of it is read.
 */
public class CustomerData extends BaseEntity {


}
