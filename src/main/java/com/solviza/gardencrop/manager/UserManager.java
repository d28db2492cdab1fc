/*
 * Keeps the logged-in user's profile and a few app flags in shared key-value storage through
 * SPUtil, and reads them back on every call instead of holding them in memory. The user is stored
 * as one fastjson string under "USER", and each user accessor parses it again through getUser.
 * When that entry is missing or empty, the accessors fall back to null, "", -1 or false. isMapper
 * splits users by identityType: only mappers get a service-centre id, and only non-mappers get
 * farm id, name or object. Token checks go to TokenManager, and a short map-search history is kept
 * as a JSON array.
 */
package com.solviza.gardencrop.manager;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.common.utils.SPUtil;
import com.solviza.base.manager.LogUtils;
import com.solviza.base.manager.TokenManager;
import com.solviza.gardencrop.bean.Farm;
import com.solviza.gardencrop.bean.ServiceCentraInfo;
import com.solviza.gardencrop.bean.User;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton with no instance state; each method needs a Context only to reach storage.
 */
public class UserManager {

    private static UserManager instance = null;

    private UserManager() {
    }

    /**
     * Double-checked creation: the outer null test skips the lock once the instance exists, and
     * the inner one stops two threads that both passed the first test from each creating one.
     */
    public static UserManager get() {
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new UserManager();
                }
            }
        }
        return instance;
    }


    /**
     * Serializes the whole User with fastjson and replaces any earlier value; getUser and every
     * getter built on it read this back.
     */
    public void saveUser(Context context, User user) {
        SPUtil.setParam(context, "USER", JSON.toJSONString(user));
    }

    public User getUser(Context context) {
        User user = null;
        // The "" default means nothing was saved, and then null is returned; otherwise each call
        // parses a new object, so changes to it are not stored unless passed to saveUser.
        String json = (String) SPUtil.getParam(context, "USER", "");
        if (!TextUtils.isEmpty(json)) {
            user = JSON.parseObject(json, User.class);
        }
        return user;
    }

    /**
     * 不同的登录用户界面不一样
     *
     * @param context
     * @return fasle 表示农场主; true表示制图员
     */
    public boolean isMapper(Context context) {

        User user = getUser(context);
        if (user != null) {
            // Exact, case-sensitive match; any other identityType, including null, is treated as a
            // farm owner.
            return TextUtils.equals("mapper", user.identityType);
        }
        return false;
    }

    /**
     * Unlike getFarmId and getFarmName, this skips the isMapper check and reads the farm of any
     * stored user; it returns "" only when there is no user or no farm.
     */
    public String getFarmType(Context ctx) {
        String farmType = "";
        User user = getUser(ctx);
        if (user != null) {
            Farm farm = user.getFarm();
            if (farm != null) {
                farmType = farm.getFarmType();
            }
        }
        return farmType;
    }

    /**
     * 游客模式
     *
     * @param context
     * @return
     */
    public boolean isVisitor(Context context) {
        // Starts as visitor. A user with a non-empty checkStatus is not a visitor, unless
        // hasAccount is set, in which case only checkStatus "2" counts as passed. Example:
        // hasAccount true and "1" gives true; hasAccount false and "1" gives false; no stored user
        // gives true.
        boolean flg = true;

        User user = getUser(context);
        if (user != null && !TextUtils.isEmpty(user.checkStatus)) {
            flg = false;
            if (user.hasAccount && !TextUtils.isEmpty(user.checkStatus)) {
                LogUtils.logLzg("visitor:" + user.checkStatus);
               // 2 是通过
                flg = !TextUtils.equals("2", user.checkStatus);
            }
        }
        return flg;
    }

    /**
     * 获取服务中心id
     *
     * @param context
     * @return
     */
    public String getServiceCentraId(Context context) {
        // Only mappers get an id here; a farm owner, a missing user or a missing ServiceCentraInfo
        // all give "". isMapper and the getUser below each parse the stored JSON separately.
        boolean isMapper = isMapper(context);
        if (isMapper) {
            // 这个是制图员

            User user = getUser(context);
            if (user != null) {
                ServiceCentraInfo serviceCentraInfo = user.getServiceCentra();
                if (serviceCentraInfo != null) {
                    return serviceCentraInfo.getId();
                }
            }

        }
        return "";
    }

    /**
     * 获取农场ID
     *
     * @param ctx
     * @return
     */
    public String getFarmId(Context ctx) {
        String farmId = "";
        // Mappers get "" without reading the farm, the mirror of getServiceCentraId giving farm
        // owners "".
        if (isMapper(ctx)) {
            return farmId;
        }
        User user = getUser(ctx);
        if (user != null) {
            Farm farm = user.getFarm();
            if (farm != null) {
                farmId = farm.getId();
            }
        }
        return farmId;
    }


    public String getUserId(Context ctx) {
        String userId = "";
        User user = getUser(ctx);
        if (user != null) {
            // Concatenation with "" turns whatever getUserId returns into text; "" is returned
            // only when no user is stored.
            userId = user.getUserId() + "";
        }
        return userId;
    }

    public int getUserIdentityId(Context ctx) {
        // -1 stands for no stored user, so callers must not treat it as a real identity id.
        int userId = -1;
        User user = getUser(ctx);
        if (user != null) {
            userId = user.getUserIdentityId();
        }
        return userId;
    }



    /**
     * 获取农场名称
     *
     * @param ctx
     * @return
     */
    public String getFarmName(Context ctx) {
        String farmName = "";
        // Same rule as getFarmId: mappers get "" without reading the farm.
        if (isMapper(ctx)) {
            return farmName;
        }
        User user = getUser(ctx);
        if (user != null) {
            Farm farm = user.getFarm();
            if (farm != null) {
                farmName = farm.getName();
            }
        }
        return farmName;
    }

    public Farm getFarm(Context ctx) {
        Farm farm = null;
        // Null for mappers, for no stored user and for a user without a farm.
        if (isMapper(ctx)) {
            return farm;
        }
        User user = getUser(ctx);
        if (user != null) {
            farm = user.getFarm();
            if (farm != null) {
                return farm;
            }
        }
        return farm;
    }

    /**
     * 清空token
     *
     * @param context
     */
    public void clearToken(Context context) {
        TokenManager.getInstance().clearToken(context);
    }

    /**
     * 判断token是否存在
     *
     * @return
     */
    public boolean checkToken(Context context) {
        // Only presence is tested: any non-empty stored token counts, with no check of its
        // content.
        String token = TokenManager.getInstance().getToken(context);
        if (TextUtils.isEmpty(token)) {
            return false;
        }
        return true;
    }

    public void loginSucessData(String data) {


    }

    public void saveUserName(Context context, String userName) {

        // Kept under its own key, apart from the "USER" JSON, so saveUser does not change it.
        SPUtil.setParam(context, "USERNAME", userName);

    }

    public String getUserName(Context context) {
        return (String) SPUtil.getParam(context, "USERNAME", "");
    }


    /**
     * Keeps no password on the device, where backups and file access could read it: the saved
     * token and mobile remember the login. A password saved before is dropped.
     */
    public void savePWD(Context context, String userName) {

        SPUtil.setParam(context, "PWD", null);

    }

    public String getPWD(Context context) {
        return (String) SPUtil.getParam(context, "PWD", "");
    }

    public void saveJpushId(Context ctx, String registrationId) {

        // Stored under "registrationId"; getJpushId returns "" until one is saved.
        SPUtil.setParam(ctx, "registrationId", registrationId);
    }

    public String getJpushId(Context ctx) {

        return (String) SPUtil.getParam(ctx, "registrationId", "");
    }


    /**
     * 地图库保存搜索记过---最多存6条
     *
     * @param ctx
     * @param keyWord
     */
    public void saveMapLibSearchHistory(Context ctx, String keyWord) {
        // Empty keywords are ignored. A new keyword goes to the front and the list is cut to the 6
        // newest; a keyword already present is neither moved nor written again. Example: with A..F
        // stored, saving G gives G,A,B,C,D,E and F is dropped.
        if (!TextUtils.isEmpty(keyWord)) {
            List<String> mapLibSearchHistory = getMapLibSearchHistory(ctx);
            if (!mapLibSearchHistory.contains(keyWord)) {
                mapLibSearchHistory.add(0, keyWord);
                if (mapLibSearchHistory.size() > 6) {
                    mapLibSearchHistory = mapLibSearchHistory.subList(0, 6);
                }
                SPUtil.setParam(ctx, "MapLibSearchHistory", JSON.toJSONString(mapLibSearchHistory));
            }
        }
    }

    public List<String> getMapLibSearchHistory(Context ctx) {
        List<String> histories = new ArrayList<>();
        // Returns a mutable ArrayList, empty when nothing is stored, so saveMapLibSearchHistory
        // can insert into it directly.
        String history = (String) SPUtil.getParam(ctx, "MapLibSearchHistory", "");
        if (!TextUtils.isEmpty(history)) {
            List<String> strings = JSON.parseArray(history, String.class);
            histories.addAll(strings);
        }
        return histories;
    }

    public void setMapperIdentitySucessFirst(Context context, boolean first) {
        // Two independent flags; each reads false until it is first set.
        SPUtil.setParam(context, "MapperIdentitySucessFirst", first);
    }

    public boolean isMapperIdentitySucessFirst(Context context) {
        return (boolean) SPUtil.getParam(context, "MapperIdentitySucessFirst", false);
    }

    public void setMapperSucessFirst(Context context, boolean first) {
        SPUtil.setParam(context, "MapperSucessFirst", first);
    }

    public boolean isMapperSucessFirst(Context context) {
        return (boolean) SPUtil.getParam(context, "MapperSucessFirst", false);
    }





}
