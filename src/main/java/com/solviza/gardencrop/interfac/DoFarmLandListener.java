package com.solviza.gardencrop.interfac;

import com.solviza.gardencrop.bean.FarmLand;

import java.util.List;

/**
 * Receives the farms with their plants/lands loaded for a two-level picker.
 */
public interface DoFarmLandListener {
    void doFarmLand(List<FarmLand> farmLands);
}
