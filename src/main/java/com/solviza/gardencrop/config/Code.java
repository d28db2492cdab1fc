/*
 * Shared constants: keys for cached notices, chat message and item types, an add-button marker for
 * image lists, a push type, and flags for whether a recording was added to a survey form.
 */
package com.solviza.gardencrop.config;

public class Code {

    public  static final String CASH_ILLNESSPEST = "cashillnesspest";
    public  static final String CASH_WARNING = "cashwarning";
    public static final int MSG_TEXT = 0x00;//text
    public static final int MSG_IMG = 0x01;//图片
    public static final int MSG_MEDIA = 0x02;//媒体（语音和视频）

    /**
     * Negative, so it differs from the message-type codes 0 to 2 above.
     */
    public static final int IMAGE_ITEM_ADD = -1;//添加按钮
    //对话item类型--1=左方，2=右方
    public static final int CHAT_ITEM_TYPE_LEFT = 1;
    public static final int CHAT_ITEM_TYPE_RIGHT = 2;

    public static final String EXPERTADVICE = "expertadvice";//专家建议推送

    public static final int WORK_FINISH = 1;//录音加入调查单完成
    public static final int WORK_UN_FINISH = 0;//录音加入调查单未完成
}
