/*
 * Pairs an AgriculCate with the Agricul chosen from it as one Serializable value. It is built
 * through the two-argument constructor, or empty and then filled by setters.
 */
package com.solviza.gardencrop.bean;

import java.io.Serializable;

public class AgriculParam implements Serializable {
    private static final long serialVersionUID = -5562060701581268822L;

    private AgriculCate agriculCate;
    /**
     * 农用物资
     */
    private Agricul agricul;

    /**
     * Neither argument is checked, so either may be null; toString then prints null for it.
     */
    public AgriculParam(AgriculCate agriculCate, Agricul agricul) {
        this.agriculCate = agriculCate;
        this.agricul = agricul;
    }

    /**
     * Leaves both fields null until the setters are called.
     */
    public AgriculParam() {
    }

    public AgriculCate getAgriculCate() {
        return agriculCate;
    }

    public void setAgriculCate(AgriculCate agriculCate) {
        this.agriculCate = agriculCate;
    }

    public Agricul getAgricul() {
        return agricul;
    }

    public void setAgricul(Agricul agricul) {
        this.agricul = agricul;
    }

    @Override
    public String toString() {
        return "AgriculParam{" +
                "agriculCate=" + agriculCate +
                ", agricul=" + agricul +
                '}';
    }
}
