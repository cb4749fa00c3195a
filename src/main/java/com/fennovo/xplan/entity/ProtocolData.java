package com.fennovo.xplan.entity;

/**
 * The shop agreement, as an HTML body.
 */
public class ProtocolData extends BaseEntity {

    private String protocol;

    public String getProtocol() {
        return protocol;
    }
}
