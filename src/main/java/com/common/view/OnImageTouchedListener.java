/*
 * Single-method callback interface; implementers receive a notification with no arguments.
 */
package com.common.view;

public interface OnImageTouchedListener {
    public void onImageTouched();//图片手势操作时触发
}
