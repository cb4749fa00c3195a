package com.fennovo.xplan.entity;

/**
 * A region of the region list.
 */
public class RegionData extends BaseEntity {


}
