package com.solviza.gardencrop.interfac;

/**
 * Clicks on the home entry tiles.
 */
public interface ModuleListener {
    void farmArchivesClick();

    void servicePlanClick();

    void growthLogClick();

    void phycialControlClick();

    void agriculturalRecordsClick();
}
