/*
 * Callback pair: success gets the decoded response, error gets no details.
 */
package com.solviza.gardencrop.manager.net;

public interface NetListener<T> {

    void success(T data);
    void error();

}
