/*
 * Serializable holder for a Class, so it can be passed in intent extras.
 */
package com.solviza.base.bean;

import java.io.Serializable;

/**
 * Description:无网络链接
 */
public class  ClassBean implements Serializable {
   public Class name;
   public String id;
public ClassBean(Class name){
    this.name=name;
}
}
