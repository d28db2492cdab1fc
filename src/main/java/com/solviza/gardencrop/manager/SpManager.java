package com.solviza.gardencrop.manager;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.common.utils.SPUtil;
import com.solviza.gardencrop.bean.SearchGrowParam;
import com.solviza.gardencrop.bean.SearchWorkParam;

import java.util.List;

/**
 * Search histories of the farm-work and grow-log searches, stored as JSON arrays.
 */
public class SpManager {

    private static final String SEARCH_WORK = "SearchWorkHistory";
    private static final String SEARCH_GROW = "SearchGrowHistory";

    /**
     * The stored farm-work searches, or null when none was saved.
     */
    public static List<SearchWorkParam> getSearchWork(Context context) {
        String json = (String) SPUtil.getParam(context, SEARCH_WORK, "");
        return TextUtils.isEmpty(json) ? null : JSON.parseArray(json, SearchWorkParam.class);
    }

    public static void saveSearchWork(Context context, String json) {
        SPUtil.setParam(context, SEARCH_WORK, json);
    }

    /**
     * The stored grow-log searches, or null when none was saved.
     */
    public static List<SearchGrowParam> getSearchGrow(Context context) {
        String json = (String) SPUtil.getParam(context, SEARCH_GROW, "");
        return TextUtils.isEmpty(json) ? null : JSON.parseArray(json, SearchGrowParam.class);
    }

    public static void saveSearchGrow(Context context, String json) {
        SPUtil.setParam(context, SEARCH_GROW, json);
    }
}
