/*
 * Backend stand-in: the security/* endpoints (logins, SMS codes, register, password) and the version check.
 * SMS can't be sent from here: an issued code is printed and kept in the table "smsCodes".
 */
package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.Random;

/**
 * Registers the account routes on the given server and keeps users and one-time codes in its
 * store. Password and code logins both end in session, which copies the user without its password
 * and adds a token from the store. A code is four digits, replaces any earlier code for that
 * mobile and is removed once it matches, so each code works once. The version route returns the
 * row with the highest versionCode above the one asked, or null.
 */
class AccountApi {

    private static final Random RANDOM = new Random();

    static void register(BackendServer server) {
        Store store = server.store;
        store.load("account.json");
        server.open(BackendServer.API + "security/login", r -> {
            JSONObject user = store.byId("users", "mobile", r.require("mobile", "请输入手机号"));
            if (user == null || !user.getString("password").equals(r.param("password"))) {
                throw new BackendServer.ApiError("500", "用户名或密码错误");
            }
            return session(store, user);
        });
        server.open(BackendServer.API + "security/sendLoginCode", r -> sendCode(store, r.require("mobile", "请输入手机号"), true));
        server.open(BackendServer.API + "security/sendRegistCode", r -> sendCode(store, r.require("mobile", "请输入手机号"), false));
        server.open(BackendServer.API + "security/codeLogin", r -> {
            String mobile = r.require("mobile", "请输入手机号");
            checkCode(store, mobile, r.param("code"));
            return session(store, store.byId("users", "mobile", mobile));
        });
        server.open(BackendServer.API + "security/regist", r -> {
            String mobile = r.require("mobile", "请输入手机号");
            checkCode(store, mobile, r.param("code"));
            if (store.byId("users", "mobile", mobile) != null) throw new BackendServer.ApiError("500", "该手机号已注册");
            JSONObject user = new JSONObject(true);
            user.put("userId", store.newId());
            user.put("userIdentityId", store.newId());
            user.put("mobile", mobile);
            user.put("userName", r.require("userName", "请输入姓名"));
            user.put("password", r.require("password", "请输入密码"));
            user.put("profession", r.param("profession"));
            user.put("hasAccount", false);
            user.put("checkStatus", "");
            store.insert("users", user);
            return null;
        });
        server.route(BackendServer.API + "security/updatePassword", r -> {
            if (!r.user.getString("password").equals(r.param("password"))) throw new BackendServer.ApiError("500", "原密码错误");
            r.user.put("password", r.require("newPassword", "请输入新密码"));
            return null;
        });
        // the version check (Retrofit, Gson): the newest build above the asking versionCode, or null
        server.open("/api/common/appUpdateDetail", r -> {
            int asked = r.intParam("versionCode", 0);
            JSONObject newest = null;
            for (Object row : store.table("versions")) {
                JSONObject version = (JSONObject) row;
                if (version.getIntValue("versionCode") > asked
                        && (newest == null || version.getIntValue("versionCode") > newest.getIntValue("versionCode"))) {
                    newest = version;
                }
            }
            return newest;
        });
    }

    /** a new token for the user, and the user as the app stores it */
    static JSONObject session(Store store, JSONObject user) {
        if (user == null) throw new BackendServer.ApiError("500", "用户不存在");
        JSONObject reply = appUser(user);
        reply.put("token", store.issueToken(user.getIntValue("userId")));
        return reply;
    }

    /** the user without what only the server keeps */
    static JSONObject appUser(JSONObject user) {
        JSONObject reply = new JSONObject(true);
        reply.putAll(user);
        reply.remove("password");
        return reply;
    }

    private static Object sendCode(Store store, String mobile, boolean mustExist) {
        if (mustExist && store.byId("users", "mobile", mobile) == null) throw new BackendServer.ApiError("500", "该手机号未注册");
        String code = String.format("%04d", RANDOM.nextInt(10000));
        synchronized (store) {
            store.table("smsCodes").removeIf(row -> mobile.equals(((JSONObject) row).getString("mobile")));
            JSONObject row = new JSONObject();
            row.put("mobile", mobile);
            row.put("code", code);
            store.insert("smsCodes", row);
        }
        System.out.println("SMS code for " + mobile + ": " + code);
        return null;
    }

    private static void checkCode(Store store, String mobile, String code) {
        JSONObject sent = store.byId("smsCodes", "mobile", mobile);
        if (sent == null || !sent.getString("code").equals(code)) throw new BackendServer.ApiError("500", "验证码错误");
        store.table("smsCodes").remove(sent);
    }
}
