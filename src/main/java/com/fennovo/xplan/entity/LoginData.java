package com.fennovo.xplan.entity;

/**
 * Result of a login: the session id is stored as the token.
 */
public class LoginData extends BaseEntity {

    private String sessionID;

    public String getSessionID() {
        return sessionID;
    }
}
