package com.solviza.base.bean;

/**
 * EventBus message carrying a code (see Constant.Event, e.g. 10001 = go to login).
 */
public class Event {

    private int code;

    public Event(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
