package com.fennovo.xplan.network;

/**
 * The envelope of every backend answer: code 0 with the data, or another code with a message.
 */
public class HttpResult<T> {
    public static final int SUCCESS = 0;

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
