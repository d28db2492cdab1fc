/*
 * Fixes BaseRspObj's type argument to WorkDetail and adds no members of its own.
 */
package com.solviza.gardencrop.bean;

public class WorkDetailRsp extends BaseRspObj<WorkDetail> {
}
