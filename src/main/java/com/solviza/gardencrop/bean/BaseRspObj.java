/*
 * A generic reply envelope whose data type is chosen per call, with status and message kept as
 * strings and the payload typed as T.
 */
package com.solviza.gardencrop.bean;

/**
 * Envelope of the Retrofit replies: {status, message, data}. status "200" means success.
 */
public class BaseRspObj<T> {

    /**
     * Kept as a string, so success checks compare text, not numbers.
     */
    private String status;
    private String message;
    private T data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // data is printed through its own toString, so how the payload appears depends on how T
        // formats itself.
        return "BaseRspObj{" +
                "status='" + status + '\'' +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
