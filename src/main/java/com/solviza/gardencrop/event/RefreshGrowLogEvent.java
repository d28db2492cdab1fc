/*
 * Has no fields, so only its type carries meaning when it is passed around.
 */
package com.solviza.gardencrop.event;

public class RefreshGrowLogEvent {
}
