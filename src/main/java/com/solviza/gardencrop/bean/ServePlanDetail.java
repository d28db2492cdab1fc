/*
 * Bundles a service plan with its records and comments; both lists start empty rather than null,
 * so they can be iterated or appended to at once, while mainPlan starts null.
 */
package com.solviza.gardencrop.bean;

import java.util.ArrayList;
import java.util.List;

public class ServePlanDetail {
    public ServePlan mainPlan;
    public List<ServeRecord> serviceRecords = new ArrayList<>();

    public List<ServeComment> comments = new ArrayList<>();
    public boolean hasEvaluate;

    /**
     * reportStatus
     * TEMPORARILY_SAVE:暂存
     */
    public boolean wasTemp;

}
