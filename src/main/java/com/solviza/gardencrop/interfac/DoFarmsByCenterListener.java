package com.solviza.gardencrop.interfac;

import com.solviza.gardencrop.bean.Farm;

import java.util.List;

/**
 * Receives the farms the user may pick from.
 */
public interface DoFarmsByCenterListener {
    void DoFarmsByCenter(List<Farm> farms);
}
