/*
 * Empty Serializable base that beans can extend to travel in bundles.
 */
package com.solviza.base.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {

}
