/*
 * Holds action strings for a custom URL scheme; each action is the shared head followed by the
 * action name.
 */
package com.solviza.gardencrop.config;

public interface WebAction {
    String ACTION_HEAD = "gardencrop://appAction?act=";
    String ACTION_ADD_COMMENT = ACTION_HEAD + "addComment";//添加评论

}
