/*
 * Four public fields and no constructor: an int index and three strings, which stay 0 and null
 * until the sender assigns them.
 */
package com.solviza.gardencrop.event;

public class TemporaryServeRecordEvent {
    public int index;
    public String id;
    public String farmId;
    public String farmName;
}
