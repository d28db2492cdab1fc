package com.solviza.gardencrop.interfac;

/**
 * Audit choice: type "0" = pass, "1" = reject with a reason.
 */
public interface LookThroughListener {
    void LookThroughClick(String reason, String type);
}
