package com.fennovo.xplan.network;

/**
 * An unsuccessful backend answer, carrying its message.
 */
public class ApiException extends RuntimeException {
    public ApiException(String msg) {
        super(msg);
    }
}
