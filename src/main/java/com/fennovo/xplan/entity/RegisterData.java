package com.fennovo.xplan.entity;

/**
 * Result of sending an SMS code.
 */
public class RegisterData extends BaseEntity {


}
