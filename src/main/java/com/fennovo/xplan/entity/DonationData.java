package com.fennovo.xplan.entity;

/**
 * No member of it is read.
 */
public class DonationData extends BaseEntity {


}
