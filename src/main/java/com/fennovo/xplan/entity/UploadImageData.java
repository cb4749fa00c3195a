package com.fennovo.xplan.entity;

/**
 * Result of an upload.
 */
public class UploadImageData extends BaseEntity {


}
