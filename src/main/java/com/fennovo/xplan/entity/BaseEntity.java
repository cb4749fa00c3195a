package com.fennovo.xplan.entity;

import java.io.Serializable;

/**
 * Base实体类
 */
public class BaseEntity implements Serializable {
}
