/*
 * Backend stand-in: identities and profiles (mapper / farmer, their review), the home reminders and notices,
 * the private letters, feedback and farm reports, the place name of the home page and the file store that
 * stands in for the object storage (properties, upload, serving the stored bytes back).
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

class PeopleApi {

    /** tables of the other areas read here */
    static final String FARMS = "farms", LANDS = "lands", WORK_LOGS = "workLogs", PLANS = "servePlans", MAPPERS = "centreMappers";
    /** how long an upload token of getproperties stays valid */
    static final long OSS_TOKEN_MS = 3600_000L;

    static void register(BackendServer server) {
        Store store = server.store;
        store.load("people.json");
        identity(server, store);
        messages(server, store);
        letters(server, store);
        misc(server, store);
        files(server, store);
    }

    // ---------------------------------------------------------------- identities and profiles (§2.2)

    private static void identity(BackendServer server, Store store) {
        String api = BackendServer.API;
        server.route(api + "security/getServiceCentra", r -> store.table("companies"));
        server.route(api + "security/checkMapper", r -> {
            JSONObject body = r.json();
            JSONObject company = store.byId("companies", "companyId", body.getString("companyId"));
            if (company == null) throw new BackendServer.ApiError("500", "请选择公司");
            JSONObject centre = null;
            for (Object c : company.getJSONArray("serviceCentraMinVos")) {
                if (same(((JSONObject) c).get("serviceCentraId"), body.get("serviceCentraId"))) centre = (JSONObject) c;
            }
            if (centre == null) throw new BackendServer.ApiError("500", "请选择服务中心");
            if (isEmpty(body.getString("mapperName"))) throw new BackendServer.ApiError("500", "请填写姓名");
            JSONObject mapper = mapperOf(store, r.user);
            if (mapper == null) {
                mapper = new JSONObject(true);
                mapper.put("id", r.user.getString("userIdentityId"));
                mapper.put("userIdentityId", r.user.getString("userIdentityId"));
                store.insert(MAPPERS, mapper);
            }
            for (String key : new String[]{"mapperName", "mapperCode", "mapperEmail", "selfIntroduce", "companyId"}) {
                mapper.put(key, body.getString(key));
            }
            mapper.put("companyName", company.getString("companyName"));
            mapper.put("serviceCentraId", centre.getString("serviceCentraId"));
            mapper.put("serviceName", centre.getString("serviceCentraName"));
            mapper.put("mobile", isEmpty(body.getString("mobile")) ? r.user.getString("mobile") : body.getString("mobile"));
            mapper.put("headImg", r.user.getString("headImg"));
            JSONObject serviceCentra = new JSONObject(true);
            serviceCentra.put("id", centre.getString("serviceCentraId"));
            serviceCentra.put("serviceName", centre.getString("serviceCentraName"));
            r.user.put("identityType", "mapper");
            r.user.put("roleType", "1");
            r.user.put("hasAccount", true);
            r.user.put("checkStatus", "2");
            r.user.put("serviceCentra", serviceCentra);
            r.user.remove("farm");
            return AccountApi.appUser(r.user);
        });
        server.route(api + "security/getMapperInfo", r -> {
            JSONObject mapper = mapperOf(store, r.user);
            return mapper == null ? new JSONObject() : mapper;
        });
        server.route(api + "security/updateMapperInfo", r -> {
            JSONObject mapper = mapperOf(store, r.user);
            if (mapper == null) throw new BackendServer.ApiError("500", "请先完成认证");
            mapper.put("selfIntroduce", r.param("selfIntroduce"));
            return null;
        });
        server.route(api + "security/getMapperCentra", r -> {
            JSONObject centre = r.user.getJSONObject("serviceCentra");
            if (centre == null) throw new BackendServer.ApiError("403", "没有权限");
            JSONArray farms = store.where(FARMS, f -> same(f.get("serviceCentraId"), centre.get("id")));
            JSONObject serviceFarm = new JSONObject(true);
            serviceFarm.put("standardFarmNum", String.valueOf(farms.stream().filter(f -> "0".equals(((JSONObject) f).getString("farmType"))).count()));
            serviceFarm.put("clientFarmNum", String.valueOf(farms.stream().filter(f -> "1".equals(((JSONObject) f).getString("farmType"))).count()));
            JSONObject reply = new JSONObject(true);
            reply.put("userName", r.user.getString("userName"));
            reply.put("headImg", r.user.getString("headImg"));
            reply.put("serviceCentra", centre);
            reply.put("serviceFarm", serviceFarm);
            return reply;
        });
        server.route(api + "farmer/getPersonCenter", r -> {
            JSONObject farm = r.user.getJSONObject("farm");
            Object farmId = farm == null ? null : farm.get("id");
            JSONObject identity = store.byId("farmerIdentities", "userId", r.user.get("userId"));
            JSONObject reply = new JSONObject(true);
            reply.put("farmerName", identity == null ? r.user.getString("userName") : identity.getString("name"));
            reply.put("farmName", farm == null ? "" : farm.getString("name"));
            reply.put("avatar", r.user.getString("headImg"));
            reply.put("landNum", String.valueOf(store.where(LANDS, l -> same(l.get("farmId"), farmId)).size()));
            reply.put("farmerNum", String.valueOf(store.where("farmerIdentities",
                    f -> same(f.get("farmId"), farmId) && "2".equals(f.getString("status"))).size()));
            return reply;
        });
        server.route(api + "farmer/changeAvatar", r -> {
            String avatar = r.require("avatar", "请上传头像");
            r.user.put("headImg", avatar);
            JSONObject mapper = mapperOf(store, r.user);
            if (mapper != null) mapper.put("headImg", avatar);
            return null;
        });
        server.route(api + "farm/queryFarmLikeName", r -> {
            String name = r.opt("name");
            JSONArray farms = new JSONArray();
            for (Object row : store.where(FARMS, f -> name == null || f.getString("name").contains(name))) {
                farms.add(farmRef((JSONObject) row));
            }
            return farms;
        });
        server.route(api + "farmer/saveFarmerIdentity", r -> {
            JSONObject body = r.json();
            String farmName = body.getString("farmName");
            if (isEmpty(farmName)) throw new BackendServer.ApiError("500", "请填写农场名称");
            if (isEmpty(body.getString("name"))) throw new BackendServer.ApiError("500", "请填写姓名");
            JSONObject farm = store.byId(FARMS, "name", farmName);
            if (farm == null) {
                // a farm not known yet: created, served by no centre until a centre approves its first member
                farm = new JSONObject(true);
                farm.put("id", String.valueOf(store.newId()));
                farm.put("name", farmName);
                farm.put("farmType", "0".equals(body.getString("farmType")) ? "0" : "1");
                farm.put("serviceCentraId", null);
                farm.put("farmImg", "");
                store.insert(FARMS, farm);
            }
            JSONObject identity = store.byId("farmerIdentities", "userId", r.user.get("userId"));
            if (identity == null) {
                identity = new JSONObject(true);
                identity.put("id", String.valueOf(store.newId()));
                identity.put("userId", r.user.getIntValue("userId"));
                store.insert("farmerIdentities", identity);
            }
            for (String key : new String[]{"name", "roleId", "jobDuty", "selfIntroduce"}) {
                identity.put(key, body.getString(key));
            }
            identity.put("mobile", isEmpty(body.getString("mobile")) ? r.user.getString("mobile") : body.getString("mobile"));
            identity.put("farmId", farm.getString("id"));
            identity.put("farmName", farm.getString("name"));
            identity.put("farmType", farm.getString("farmType"));
            identity.put("status", "1");
            identity.put("createTime", now());
            r.user.put("identityType", "farmer");
            r.user.put("roleType", body.getString("roleId"));
            r.user.put("hasAccount", true);
            r.user.put("checkStatus", "1");
            r.user.put("farm", farmRef(farm));
            r.user.remove("serviceCentra");
            return AccountApi.appUser(r.user);
        });
        server.route(api + "farmer/queryFarmerIdentityList", r -> {
            String centreId = r.opt("serviceCentraId") != null ? r.opt("serviceCentraId") : centreOf(r.user);
            if (centreId == null) throw new BackendServer.ApiError("403", "没有权限");
            JSONArray pending = new JSONArray();
            for (Object row : store.where("farmerIdentities", f -> "1".equals(f.getString("status")))) {
                JSONObject farm = store.byId(FARMS, "id", ((JSONObject) row).get("farmId"));
                Object farmCentre = farm == null ? null : farm.get("serviceCentraId");
                if (farmCentre == null || same(farmCentre, centreId)) pending.add(farmer(store, (JSONObject) row));
            }
            return r.page(pending);
        });
        server.route(api + "farmer/getFarmerIdentity", r -> {
            String id = r.opt("farmerIdentityId");
            JSONObject identity = id != null ? store.byId("farmerIdentities", "id", id)
                    : store.byId("farmerIdentities", "userId", r.user.get("userId"));
            if (identity == null) throw new BackendServer.ApiError("500", "未找到认证信息");
            return farmer(store, identity);
        });
        server.route(api + "farmer/reviewFarmerIdentity", r -> {
            String centreId = centreOf(r.user);
            if (centreId == null) throw new BackendServer.ApiError("403", "没有权限");
            JSONObject identity = store.byId("farmerIdentities", "id", r.require("farmerIdentityId", "缺少认证信息"));
            if (identity == null) throw new BackendServer.ApiError("500", "未找到认证信息");
            JSONObject farm = store.byId(FARMS, "id", identity.get("farmId"));
            if (farm != null && farm.get("serviceCentraId") != null && !same(farm.get("serviceCentraId"), centreId)) {
                throw new BackendServer.ApiError("403", "没有权限");
            }
            String status = "1".equals(r.param("flag")) ? "2" : "3";
            identity.put("status", status);
            if ("2".equals(status) && farm != null && farm.get("serviceCentraId") == null) farm.put("serviceCentraId", centreId);
            JSONObject user = store.byId("users", "userId", identity.get("userId"));
            if (user != null) user.put("checkStatus", status);
            return null;
        });
        server.route(api + "farmer/updateFarmerIdentity", r -> {
            JSONObject body = r.json();
            JSONObject identity = store.byId("farmerIdentities", "id", body.getString("id"));
            if (identity == null || !same(identity.get("userId"), r.user.get("userId"))) {
                throw new BackendServer.ApiError("500", "未找到认证信息");
            }
            if ("1".equals(identity.getString("status"))) throw new BackendServer.ApiError("500", "审核中，暂不能修改");
            if (isEmpty(body.getString("name"))) throw new BackendServer.ApiError("500", "请填写姓名");
            for (String key : new String[]{"name", "jobDuty", "selfIntroduce"}) {
                if (body.containsKey(key)) identity.put(key, body.getString(key));
            }
            if ("3".equals(identity.getString("status"))) {
                // a rejected application that is edited goes back to review
                identity.put("status", "1");
                identity.put("createTime", now());
                r.user.put("checkStatus", "1");
            }
            return null;
        });
    }

    private static JSONObject mapperOf(Store store, JSONObject user) {
        return store.byId(MAPPERS, "userIdentityId", user.get("userIdentityId"));
    }

    /** the service-centre id of a mapper, or null */
    private static String centreOf(JSONObject user) {
        JSONObject centre = user.getJSONObject("serviceCentra");
        return centre == null || !"mapper".equals(user.getString("identityType")) ? null : centre.getString("id");
    }

    private static JSONObject farmRef(JSONObject farm) {
        JSONObject ref = new JSONObject(true);
        ref.put("id", farm.getString("id"));
        ref.put("name", farm.getString("name"));
        ref.put("farmType", farm.getString("farmType"));
        return ref;
    }

    /** an identity record with the picture and place of its farm */
    private static JSONObject farmer(Store store, JSONObject identity) {
        JSONObject reply = new JSONObject(true);
        reply.putAll(identity);
        JSONObject farm = store.byId(FARMS, "id", identity.get("farmId"));
        for (String key : new String[]{"farmImg", "province", "city", "district", "address", "lon", "lat", "regionCode"}) {
            if (farm != null && farm.get(key) != null) reply.put(key, farm.getString(key));
        }
        return reply;
    }

    // ---------------------------------------------------------------- reminders and notices (§2.8), home place

    private static void messages(BackendServer server, Store store) {
        String api = BackendServer.API;
        server.route(api + "push/getWorkbenchRemind", r -> {
            String farmId = r.opt("farmId"), centreId = r.opt("serviceCentraId");
            JSONArray farms = farmId != null ? store.where(FARMS, f -> same(f.get("id"), farmId))
                    : centreId != null ? store.where(FARMS, f -> same(f.get("serviceCentraId"), centreId)) : new JSONArray();
            JSONArray farmingRemind = new JSONArray(), farmingCheck = new JSONArray(), serviceRemind = new JSONArray();
            for (Object o : farms) {
                JSONObject farm = (JSONObject) o;
                addRemind(store, farmingRemind, farm, store.where(WORK_LOGS,
                        w -> same(w.get("farmId"), farm.get("id")) && "0".equals(w.getString("completeState"))));
                addRemind(store, farmingCheck, farm, store.where(WORK_LOGS,
                        w -> same(w.get("farmId"), farm.get("id")) && auditPending(w)));
                JSONArray contents = new JSONArray();
                for (Object p : store.where(PLANS, p -> same(p.get("farmId"), farm.get("id"))
                        && ("1".equals(p.getString("serviceStatus")) || "2".equals(p.getString("serviceStatus"))))) {
                    JSONObject plan = (JSONObject) p;
                    contents.add(text(plan.getString("startTime")) + " " + text(plan.getString("serviceTypeName"))
                            + (isEmpty(plan.getString("serviceContent")) ? "" : "：" + plan.getString("serviceContent")));
                }
                if (!contents.isEmpty()) {
                    JSONObject row = new JSONObject(true);
                    row.put("farmId", farm.getIntValue("id"));
                    row.put("farmName", farm.getString("name"));
                    row.put("farmImg", farm.getString("farmImg"));
                    row.put("serviceContent", contents);
                    serviceRemind.add(row);
                }
            }
            JSONObject reply = new JSONObject(true);
            reply.put("farmingRemind", farmingRemind);
            reply.put("farmingCheck", farmingCheck);
            reply.put("serviceRemind", serviceRemind);
            return reply;
        });
        server.route(api + "push/selectCashNoitceMessageList", r -> {
            JSONArray notices = notices(store, r);
            JSONObject reply = new JSONObject(true);
            reply.put("weatherWarns", ofType(notices, "cashwarning"));
            reply.put("pestWarns", ofType(notices, "cashillnesspest"));
            reply.put("expertAdvices", ofType(notices, "expertadvice"));
            return reply;
        });
        server.route(api + "push/queryCashNoitceMessageList", r -> r.list(notices(store, r)));
        server.route(api + "push/getWarnRemind", r -> {
            String warnId = r.require("warnId", "缺少消息编号"), type = r.opt("type");
            JSONObject warn = store.first("warns", w -> same(w.get("warnId"), warnId) && (type == null || type.equals(w.getString("type"))));
            if (warn == null) throw new BackendServer.ApiError("500", "消息不存在");
            for (Object n : notices(store, r)) {
                JSONObject notice = (JSONObject) n;
                JSONObject map = notice.getJSONObject("remindMap");
                if (map != null && same(map.get("warnId"), warnId)) notice.put("isRead", 1);
            }
            JSONObject reply = new JSONObject(true);
            reply.putAll(warn);
            reply.remove("warnId");
            // the detail's type row shows the warning's own name for it, not the remind-type code
            reply.put("type", reply.remove("typeName"));
            return reply;
        });
        server.route(api + "farm/getHomePagePlaceMsg", r -> {
            double lon = Double.parseDouble(r.require("lon", "缺少位置")), lat = Double.parseDouble(r.require("lat", "缺少位置"));
            JSONObject nearest = null;
            double best = Double.MAX_VALUE;
            for (Object o : store.table("places")) {
                JSONObject place = (JSONObject) o;
                double d = Math.pow(place.getDoubleValue("lon") - lon, 2) + Math.pow(place.getDoubleValue("lat") - lat, 2);
                if (d < best) {
                    best = d;
                    nearest = place;
                }
            }
            JSONObject reply = new JSONObject(true);
            reply.put("name", nearest == null ? "" : nearest.getString("name"));
            return reply;
        });
    }

    /** a farm-work record that waits for the centre's audit */
    private static boolean auditPending(JSONObject workLog) {
        String state = workLog.getString("auditState");
        return "1".equals(state) || "2".equals(state);
    }

    private static void addRemind(Store store, JSONArray into, JSONObject farm, JSONArray workLogs) {
        if (workLogs.isEmpty()) return;
        JSONArray schemes = new JSONArray();
        for (Object o : workLogs) {
            JSONObject w = (JSONObject) o, scheme = new JSONObject(true);
            for (String key : new String[]{"id", "prefix", "activityName", "operationStandard", "activityStartTime", "activityEndTime",
                    "activityTime", "landName", "executorId", "execName", "completeState", "state"}) {
                scheme.put(key, w.get(key));
            }
            if (scheme.get("landName") == null) {
                JSONObject land = store.byId(LANDS, "id", w.get("landId"));
                scheme.put("landName", land == null ? "" : land.getString("name"));
            }
            if (scheme.get("activityName") == null) {
                JSONObject first = store.byId("workCates", "id", w.get("activityFirstId")), sec = store.byId("workCates", "id", w.get("activitySecId"));
                scheme.put("activityName", (first == null ? "" : first.getString("name")) + (sec == null ? "" : "," + sec.getString("name")));
            }
            schemes.add(scheme);
        }
        JSONObject row = new JSONObject(true);
        row.put("id", farm.getIntValue("id"));
        row.put("name", farm.getString("name"));
        row.put("farmImg", farm.getString("farmImg"));
        row.put("schemes", schemes);
        into.add(row);
    }

    /** the notices of the user, of its farm or of its centre (mapperId is the centre id), newest first */
    private static JSONArray notices(Store store, BackendServer.Request r) {
        String userId = r.opt("userId") != null ? r.opt("userId") : r.user.getString("userId");
        String farmId = r.opt("farmId"), centreId = r.opt("mapperId");
        JSONArray rows = store.where("notices", n -> same(n.get("userId"), userId)
                || farmId != null && same(n.get("farmId"), farmId) || centreId != null && same(n.get("mapperId"), centreId));
        rows.sort((a, b) -> text(((JSONObject) b).getString("createTime")).compareTo(text(((JSONObject) a).getString("createTime"))));
        return rows;
    }

    private static JSONArray ofType(JSONArray notices, String type) {
        JSONArray rows = new JSONArray();
        for (Object n : notices) {
            if (type.equals(((JSONObject) n).getString("remindType"))) rows.add(n);
        }
        return rows;
    }

    // ---------------------------------------------------------------- private letters (§2.8)

    private static void letters(BackendServer server, Store store) {
        String api = BackendServer.API;
        server.route(api + "security/getPrivateLetter", r -> {
            int me = r.user.getIntValue("userId");
            String keyword = r.opt("userName");
            JSONArray rows = new JSONArray();
            for (Object t : store.where("letterThreads", t -> t.getJSONArray("userIds").contains(me))) {
                JSONObject thread = (JSONObject) t;
                JSONObject other = otherOf(store, thread, me);
                JSONArray letters = lettersOf(store, thread.getString("parentId"));
                if (other == null || letters.isEmpty()) continue;
                if (keyword != null && !text(other.getString("userName")).contains(keyword)) continue;
                JSONObject last = letters.getJSONObject(0), row = new JSONObject(true);
                row.put("parentId", thread.getString("parentId"));
                row.put("belongName", belongName(other));
                row.put("userName", other.getString("userName"));
                int type = last.getIntValue("contentType");
                row.put("content", type == 1 ? "[图片]" : type == 2 ? "[视频]" : last.getString("content"));
                row.put("createTime", last.getString("createTime"));
                row.put("headImg", other.getString("headImg"));
                rows.add(row);
            }
            rows.sort((a, b) -> ((JSONObject) b).getString("createTime").compareTo(((JSONObject) a).getString("createTime")));
            return r.list(rows);
        });
        server.route(api + "security/getLetters", r -> {
            JSONObject thread = thread(store, r.user, r.opt("parentId"), r.opt("reciverId"));
            return r.list(thread == null ? new JSONArray() : lettersOf(store, thread.getString("parentId")));
        });
        server.route(api + "security/answerLetter", r -> {
            String content = r.require("content", "请输入内容");
            int me = r.user.getIntValue("userId");
            JSONObject thread = thread(store, r.user, r.opt("parentId"), r.opt("reciverId"));
            if (thread == null) {
                JSONObject other = userOf(store, r.require("reciverId", "缺少收信人"));
                if (other == null || other.getIntValue("userId") == me) throw new BackendServer.ApiError("500", "收信人不存在");
                thread = new JSONObject(true);
                thread.put("parentId", String.valueOf(store.newId()));
                thread.put("userIds", new JSONArray(java.util.Arrays.asList(me, other.getIntValue("userId"))));
                store.insert("letterThreads", thread);
            }
            JSONObject other = otherOf(store, thread, me);
            JSONObject letter = new JSONObject(true);
            letter.put("id", String.valueOf(store.newId()));
            letter.put("parentId", thread.getString("parentId"));
            letter.put("senderId", r.user.getIntValue("userIdentityId"));
            letter.put("reciverId", other == null ? "" : other.getString("userId"));
            letter.put("content", content);
            letter.put("contentType", r.intParam("contentType", 0));
            letter.put("headImg", r.user.getString("headImg"));
            letter.put("createTime", now());
            store.insert("letters", letter);
            JSONObject reply = new JSONObject(true);
            reply.put("parentId", thread.getString("parentId"));
            return reply;
        });
    }

    /** the caller's thread by its id, or else the caller's thread with the receiver (a user id), or null */
    private static JSONObject thread(Store store, JSONObject user, String parentId, String reciverId) {
        int me = user.getIntValue("userId");
        if (parentId != null) {
            JSONObject thread = store.byId("letterThreads", "parentId", parentId);
            if (thread == null || !thread.getJSONArray("userIds").contains(me)) throw new BackendServer.ApiError("500", "会话不存在");
            return thread;
        }
        JSONObject other = reciverId == null ? null : userOf(store, reciverId);
        if (other == null) return null;
        int them = other.getIntValue("userId");
        return store.first("letterThreads", t -> t.getJSONArray("userIds").contains(me) && t.getJSONArray("userIds").contains(them));
    }

    /** a user by user id (the pages' sendMsg) or by identity id */
    private static JSONObject userOf(Store store, String id) {
        JSONObject user = store.byId("users", "userId", id);
        return user != null ? user : store.byId("users", "userIdentityId", id);
    }

    private static JSONObject otherOf(Store store, JSONObject thread, int me) {
        for (Object id : thread.getJSONArray("userIds")) {
            if (((Number) id).intValue() != me) return store.byId("users", "userId", id);
        }
        return null;
    }

    /** the letters of a thread (kept in the order sent), newest first (the chat lays them out reversed) */
    private static JSONArray lettersOf(Store store, String parentId) {
        JSONArray letters = store.where("letters", l -> same(l.get("parentId"), parentId));
        java.util.Collections.reverse(letters);
        return letters;
    }

    private static String belongName(JSONObject user) {
        JSONObject centre = user.getJSONObject("serviceCentra"), farm = user.getJSONObject("farm");
        return centre != null ? centre.getString("serviceName") : farm != null ? farm.getString("name") : "";
    }

    // ---------------------------------------------------------------- misc (§2.10)

    private static void misc(BackendServer server, Store store) {
        String api = BackendServer.API;
        server.route(api + "security/getAgriculturalType", r -> store.table("agriculturalTypes"));
        server.route(api + "security/addFarmReport", r -> {
            JSONObject body = r.json(), report = new JSONObject(true);
            if (isEmpty(body.getString("address")) || isEmpty(body.getString("description"))) {
                throw new BackendServer.ApiError("500", "请填写地点和描述");
            }
            if (body.getString("agriculturalId") != null && store.byId("agriculturalTypes", "id", body.getString("agriculturalId")) == null) {
                throw new BackendServer.ApiError("500", "农情类型不存在");
            }
            report.put("id", String.valueOf(store.newId()));
            report.putAll(body);
            report.put("userId", r.user.getIntValue("userId"));
            report.put("createTime", now());
            store.insert("farmReports", report);
            return null;
        });
        server.route(api + "security/submitFeedBack", r -> {
            JSONObject feedback = new JSONObject(true);
            feedback.put("id", String.valueOf(store.newId()));
            feedback.put("userId", r.user.getIntValue("userId"));
            feedback.put("content", r.require("content", "请输入反馈内容"));
            feedback.put("createTime", now());
            store.insert("feedbacks", feedback);
            return null;
        });
    }

    // ---------------------------------------------------------------- object storage stand-in (§5)

    /**
     * getproperties hands out a short-lived upload token with the addresses of this server; the upload
     * (PUT or POST /oss/upload?key=&securityToken=, the raw bytes as body) keeps the bytes under the key,
     * and GET /oss/files?key= sends them back (further parameters, e.g. image processing, are ignored), or the
     * weather stand-in's placeholder for a station photo or icon key.
     */
    private static void files(BackendServer server, Store store) {
        Map<String, byte[]> files = new ConcurrentHashMap<>();
        server.route(BackendServer.OTHER + "common/oss/getproperties", r -> {
            JSONObject token = new JSONObject(true);
            token.put("securityToken", UUID.randomUUID().toString().replace("-", ""));
            token.put("expires", System.currentTimeMillis() + OSS_TOKEN_MS);
            token.put("userId", r.user.getIntValue("userId"));
            store.insert("ossTokens", token);
            SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            iso.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
            JSONObject reply = new JSONObject(true);
            reply.put("accessKeyId", "local");
            reply.put("accessKeySecret", "local");
            reply.put("securityToken", token.getString("securityToken"));
            reply.put("expiration", iso.format(new Date(token.getLongValue("expires"))));
            reply.put("endpoint", server.url());
            reply.put("bucketName", "gardencrop");
            reply.put("uploadUrl", server.url() + "/oss/upload");
            reply.put("baseUrl", server.url() + "/oss/files?key=");
            return reply;
        });
        server.open("/oss/upload", r -> {
            if (!"PUT".equals(r.method) && !"POST".equals(r.method)) throw new BackendServer.ApiError("405", "PUT or POST");
            String key = r.require("key", "缺少对象名");
            String securityToken = r.require("securityToken", "缺少上传凭证");
            JSONObject token = store.byId("ossTokens", "securityToken", securityToken);
            if (token == null || token.getLongValue("expires") < System.currentTimeMillis()) {
                throw new BackendServer.ApiError("403", "上传凭证无效");
            }
            files.put(key, r.body);
            JSONObject reply = new JSONObject(true);
            reply.put("key", key);
            reply.put("url", server.url() + "/oss/files?key=" + key);
            reply.put("size", r.body.length);
            return reply;
        });
        server.open("/oss/files", r -> {
            String key = r.require("key", "缺少对象名");
            byte[] bytes = files.containsKey(key) ? files.get(key) : WeatherApi.placeholder(key);
            if (bytes == null) throw new BackendServer.ApiError("404", "文件不存在");
            return bytes;
        });
    }

    // ---------------------------------------------------------------- helpers

    private static boolean same(Object a, Object b) {
        return a != null && b != null && Objects.equals(String.valueOf(a), String.valueOf(b));
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
