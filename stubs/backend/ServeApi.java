/*
 * Backend stand-in: service plans and their records and ratings (plan/*, security/getServiceMapper), the map library
 * and the service-centre map (admin/mapIntelligent/app/*, security/getServiceCentraList), the web
 * pages of the farm archive and the other plain web pages the app opens under /h5/ (the archive list itself,
 * farm/queryFarmListOfService, is served by FarmApi from its farms table, which the plans here refer to).
 * Plans are kept per farm with serviceStatus "1" to do, "2" in progress, "3" done; executing a plan moves it on.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;

class ServeApi {

    private static final String[] RECORD_KEYS = {"serviceRecord", "displayList", "nextStartTime", "nextEndTime", "nextServiceContent"};
    private static final String[] PLAN_KEYS = {"serviceType", "serviceTypeName", "startTime", "endTime", "serviceWorkerId",
            "serviceWorkerName", "serviceContent"};

    static void register(BackendServer server) {
        Store store = server.store;
        store.load("serve.json");
        String api = BackendServer.API;

        // ---- service plans
        server.route(api + "plan/findServicePlanList", r -> plans(store, r, farmId(r)));
        server.route(api + "plan/findServicePlanListByFarmer", r -> plans(store, r, farmId(r)));
        server.route(api + "plan/findServciePlanRecord", r -> {
            JSONArray rows = recordPlans(store, farmId(r), r.opt("month"));
            String last = null;
            for (Object row : rows) {
                JSONObject plan = (JSONObject) row;
                String month = plan.getString("startTime").length() >= 7 ? plan.getString("startTime").substring(5, 7) + "月" : "";
                plan.put("prefix", month.equals(last) ? "" : month);
                last = month;
            }
            return r.opt("month") != null ? rows : r.page(rows);
        });
        server.route(api + "plan/findServicePlanByDate", r -> {
            String day = r.opt("day") != null ? r.opt("day") : LocalDate.now().toString();
            String farmId = farmId(r);
            return sorted(store.where("servePlans", p -> farmId.equals(p.getString("farmId"))
                    && p.getString("startTime").compareTo(day) <= 0 && p.getString("endTime").compareTo(day) >= 0));
        });
        server.route(api + "plan/findServiceItem", r -> store.table("serveItems"));
        server.route(api + "security/getServiceMapper", r -> {
            String centre = centreId(store, r.user);
            return store.where("centreMappers", m -> m.getString("serviceCentraId").equals(centre));
        });
        server.route(api + "plan/saveServicePlan", r -> {
            JSONArray sent = r.jsonArray();
            if (sent == null || sent.isEmpty()) throw new BackendServer.ApiError("500", "请选择服务项目");
            for (Object item : sent) {
                JSONObject plan = newPlan(store, (JSONObject) item, "1", false);
                store.insert("servePlans", plan);
            }
            return null;
        });
        server.route(api + "plan/saveServiceRecord", r -> {
            JSONObject sent = r.json();
            if (blank(sent.getString("serviceRecord"))) throw new BackendServer.ApiError("500", "请添加记录");
            JSONObject plan = newPlan(store, sent, "3", true);
            store.insert("servePlans", plan);
            JSONObject record = newRecord(store, plan, sent);
            record.put("serviceRecordStatus", "2");
            store.insert("serveRecords", record);
            JSONArray list = recordPlans(store, plan.getString("farmId"), null);
            JSONObject reply = new JSONObject(true);
            for (int i = 0; i < list.size(); i++) {
                if (list.getJSONObject(i).getString("id").equals(plan.getString("id"))) reply.put("index", i);
            }
            reply.put("id", plan.getString("id"));
            reply.put("farmId", plan.getString("farmId"));
            reply.put("farmName", plan.getString("farmName"));
            return reply;
        });
        server.route(api + "plan/findServicePlanInfoById", r -> {
            JSONObject plan = plan(store, r.require("serviceId", "服务不存在"));
            JSONObject reply = new JSONObject(true);
            reply.put("mainPlan", planReply(plan));
            reply.put("serviceRecords", store.where("serveRecords", rec -> plan.getString("id").equals(rec.getString("serviceId"))));
            JSONArray comments = store.where("serveComments", c -> plan.getString("id").equals(c.getString("serviceId")));
            reply.put("comments", comments);
            reply.put("hasEvaluate", comments.stream().anyMatch(c -> r.user.getString("userId").equals(((JSONObject) c).getString("userId"))));
            reply.put("wasTemp", plan.getBooleanValue("wasTemp"));
            return reply;
        });
        server.route(api + "plan/executeServicePlan", r -> {
            JSONObject sent = r.json();
            JSONObject plan = plan(store, sent.getString("serviceId"));
            if ("3".equals(plan.getString("serviceStatus"))) throw new BackendServer.ApiError("500", "该服务已完成");
            JSONObject sentRecord = sent.getJSONObject("serviceRecord");
            if (sentRecord == null || blank(sentRecord.getString("serviceRecordStatus"))) throw new BackendServer.ApiError("500", "请选择状态");
            JSONObject mainPlan = sent.getJSONObject("mainPlan");
            synchronized (store) {
                if (mainPlan != null) {
                    for (String key : PLAN_KEYS) {
                        if (!blank(mainPlan.getString(key))) plan.put(key, mainPlan.getString(key));
                    }
                    plan.put("executorName", plan.getString("serviceWorkerName"));
                }
                JSONObject record = newRecord(store, plan, sentRecord);
                record.put("serviceRecordStatus", sentRecord.getString("serviceRecordStatus"));
                store.insert("serveRecords", record);
                plan.put("serviceStatus", "2".equals(record.getString("serviceRecordStatus")) ? "3" : "2");
                plan.put("updateTime", LocalDate.now().toString());
            }
            return null;
        });
        server.route(api + "plan/updateEveryServiceRecord", r -> {
            JSONObject sent = r.json();
            JSONObject record = store.byId("serveRecords", "id", sent.getString("id"));
            if (record == null) throw new BackendServer.ApiError("500", "服务记录不存在");
            synchronized (store) {
                for (String key : new String[]{"startTime", "endTime", "serviceRecordStatus"}) {
                    if (!blank(sent.getString(key))) record.put(key, sent.getString(key));
                }
                for (String key : RECORD_KEYS) {
                    if (sent.containsKey(key)) record.put(key, sent.get(key));
                }
                JSONObject plan = store.byId("servePlans", "id", record.getString("serviceId"));
                if (plan != null) plan.put("updateTime", LocalDate.now().toString());
            }
            return null;
        });
        server.route(api + "plan/saveServiceEvaluate", r -> {
            JSONObject sent = r.json();
            JSONObject plan = plan(store, sent.getString("serviceId"));
            if (!"3".equals(plan.getString("serviceStatus"))) throw new BackendServer.ApiError("500", "服务完成后才能评价");
            for (String key : new String[]{"serviceAttitude", "professionalAbility", "serviceEffect"}) {
                float value = sent.getFloatValue(key);
                if (value <= 0 || value > 5) throw new BackendServer.ApiError("500", "请完成评分");
            }
            String userId = r.user.getString("userId");
            synchronized (store) {
                JSONObject comment = sent.getString("id") != null ? store.byId("serveComments", "id", sent.getString("id"))
                        : store.first("serveComments", c -> plan.getString("id").equals(c.getString("serviceId")) && userId.equals(c.getString("userId")));
                if (comment == null) {
                    comment = new JSONObject(true);
                    comment.put("id", String.valueOf(store.newId()));
                    comment.put("serviceId", plan.getString("id"));
                    comment.put("userId", userId);
                    comment.put("userName", r.user.getString("userName"));
                    store.insert("serveComments", comment);
                } else if (!userId.equals(comment.getString("userId"))) {
                    throw new BackendServer.ApiError("403", "没有权限");
                }
                JSONObject farm = store.byId("farms", "id", plan.getString("farmId"));
                comment.put("serviceWorkerId", plan.getString("serviceWorkerId"));
                comment.put("serviceWorkerName", plan.getString("serviceWorkerName"));
                comment.put("farmName", plan.getString("farmName"));
                comment.put("farmImg", farm == null ? "" : farm.getString("farmImg"));
                comment.put("commentTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
                comment.put("commentContent", sent.getString("commentContent") == null ? "" : sent.getString("commentContent"));
                comment.put("serviceAttitude", sent.getFloatValue("serviceAttitude"));
                comment.put("professionalAbility", sent.getFloatValue("professionalAbility"));
                comment.put("serviceEffect", sent.getFloatValue("serviceEffect"));
            }
            return null;
        });
        server.route(api + "plan/getCommentByServiceId", r -> {
            String serviceId = r.require("serviceId", "服务不存在");
            JSONObject own = store.first("serveComments", c -> serviceId.equals(c.getString("serviceId"))
                    && r.user.getString("userId").equals(c.getString("userId")));
            return own != null ? own : store.first("serveComments", c -> serviceId.equals(c.getString("serviceId")));
        });

        // ---- map library, service-centre map, farm archive
        server.route(api + "admin/mapIntelligent/app/diseaseInfoList", r -> {
            String keyWord = r.opt("keyWord");
            String type = r.opt("typeCodes");
            String crops = r.opt("cropCodes");
            return r.page(store.where("diseases", d -> (keyWord == null || contains(d, keyWord, "name", "latinName", "title", "crop"))
                    && (type == null || type.equals(d.getString("typeCode")))
                    && (crops == null || anyIn(d.getJSONArray("cropCodes"), crops))));
        });
        server.route(api + "admin/mapIntelligent/app/diseaseAndCropsQuery", r -> {
            JSONObject reply = new JSONObject(true);
            reply.put("diseaseTypeList", store.table("diseaseTypes"));
            JSONArray crops = new JSONArray();
            for (Object crop : store.table("cropTypes")) {
                JSONObject row = new JSONObject(true);
                row.put("id", ((JSONObject) crop).getString("id"));
                row.put("cropName", ((JSONObject) crop).getString("cropName"));
                crops.add(row);
            }
            reply.put("cropsTypeList", crops);
            return reply;
        });
        server.route(api + "security/getServiceCentraList", r -> {
            String name = r.opt("serviceName");
            return r.page(store.where("serviceCentres", c -> name == null || contains(c, name, "serviceName", "mainCrop", "addrDetail")));
        });

        // ---- web pages (base /h5/)
        server.open("/h5/serviceCenterDetails.html", r -> {
            JSONObject c = store.byId("serviceCentres", "id", r.param("id"));
            return c == null ? page("服务中心", "<p>未找到该服务中心</p>")
                    : page(c.getString("serviceName"), "<p>主要服务作物：" + esc(c.getString("mainCrop")) + "</p><p>地址："
                    + esc(c.getString("addrDetail")) + "</p><p>电话：" + esc(c.getString("mobile")) + "</p><p>" + esc(c.getString("introduce")) + "</p>");
        });
        server.open("/h5/pestwarn.html", r -> {
            JSONObject d = store.byId("diseases", "id", r.param("id"));
            return d == null ? page("病虫害", "<p>未找到该病虫害</p>")
                    : page(d.getString("name"), "<p><i>" + esc(d.getString("latinName")) + "</i> · " + esc(d.getString("sourceType"))
                    + "</p><p>危害作物：" + esc(d.getString("crop")) + "</p><p>症状：" + esc(d.getString("title"))
                    + "</p><h3>防治方案</h3><p>" + esc(d.getString("prevention")) + "</p>");
        });
        server.open("/h5/demonstrationGarden.html", r -> farmPage(store, r));
        server.open("/h5/farmDetails.html", r -> farmPage(store, r));
        server.open("/h5/addFarmarchives.html", r -> addFarmPage(store, r, "0"));
        server.open("/h5/addFarmarchivesClient.html", r -> addFarmPage(store, r, "1"));
        server.open("/h5/recommend.html", r -> page("推荐给好友", "<p>扫码或搜索应用名称即可下载安装。</p>"));
    }

    // ---- plans

    /** the farm a list is asked for: the sent farmId, or the farmer's own farm */
    private static String farmId(BackendServer.Request r) {
        String farmId = r.opt("farmId");
        JSONObject farm = r.user.getJSONObject("farm");
        if (farmId == null && farm != null) farmId = farm.getString("id");
        if (farmId == null) throw new BackendServer.ApiError("500", "请选择农场");
        return farmId;
    }

    /** the service centre of a mapper, or of a farmer's farm */
    static String centreId(Store store, JSONObject user) {
        JSONObject centre = user.getJSONObject("serviceCentra");
        if (centre != null) return centre.getString("id");
        JSONObject farm = user.getJSONObject("farm");
        JSONObject row = farm == null ? null : store.byId("farms", "id", farm.getString("id"));
        return row == null ? "" : row.getString("serviceCentraId");
    }

    /** the farm's plans, newest first; a month (yyyy-MM) filter replaces paging */
    private static JSONArray plans(Store store, BackendServer.Request r, String farmId) {
        String month = r.opt("month");
        JSONArray rows = sorted(store.where("servePlans", p -> farmId.equals(p.getString("farmId"))
                && (month == null || p.getString("startTime").startsWith(month))));
        return month != null ? rows : r.page(rows);
    }

    /** the farm's plans that have records (the record list), newest first */
    private static JSONArray recordPlans(Store store, String farmId, String month) {
        return sorted(store.where("servePlans", p -> farmId.equals(p.getString("farmId"))
                && (month == null || p.getString("startTime").startsWith(month))
                && store.first("serveRecords", rec -> p.getString("id").equals(rec.getString("serviceId"))) != null));
    }

    private static JSONArray sorted(JSONArray plans) {
        JSONArray rows = new JSONArray();
        plans.stream().map(p -> (JSONObject) p)
                .sorted(Comparator.comparing((JSONObject p) -> p.getString("startTime"))
                        .thenComparing(p -> Long.parseLong(p.getString("id"))).reversed())
                .forEach(p -> rows.add(planReply(p)));
        return rows;
    }

    private static JSONObject planReply(JSONObject plan) {
        JSONObject reply = new JSONObject(true);
        reply.putAll(plan);
        reply.remove("wasTemp");
        reply.put("month", "");
        reply.put("prefix", "");
        return reply;
    }

    private static JSONObject plan(Store store, String id) {
        JSONObject plan = store.byId("servePlans", "id", id);
        if (plan == null) throw new BackendServer.ApiError("500", "服务不存在");
        return plan;
    }

    private static JSONObject newPlan(Store store, JSONObject sent, String status, boolean temp) {
        if (blank(sent.getString("farmId"))) throw new BackendServer.ApiError("500", "请选择农场");
        if (blank(sent.getString("serviceType"))) throw new BackendServer.ApiError("500", "请选择服务项目");
        if (blank(sent.getString("startTime")) || blank(sent.getString("endTime"))) throw new BackendServer.ApiError("500", "请选择服务时间");
        if (blank(sent.getString("serviceWorkerId"))) throw new BackendServer.ApiError("500", "请选择服务人员");
        JSONObject farm = store.byId("farms", "id", sent.getString("farmId"));
        JSONObject plan = new JSONObject(true);
        plan.put("id", String.valueOf(store.newId()));
        plan.put("farmId", sent.getString("farmId"));
        plan.put("farmName", blank(sent.getString("farmName")) && farm != null ? farm.getString("name") : sent.getString("farmName"));
        for (String key : PLAN_KEYS) plan.put(key, sent.getString(key) == null ? "" : sent.getString(key));
        plan.put("serviceStatus", status);
        plan.put("executorName", plan.getString("serviceWorkerName"));
        plan.put("updateTime", LocalDate.now().toString());
        plan.put("wasTemp", temp);
        return plan;
    }

    private static JSONObject newRecord(Store store, JSONObject plan, JSONObject sent) {
        JSONObject record = new JSONObject(true);
        record.put("id", String.valueOf(store.newId()));
        record.put("farmId", plan.getString("farmId"));
        record.put("serviceId", plan.getString("id"));
        record.put("serviceWorkerId", plan.getString("serviceWorkerId"));
        record.put("serviceWorkerName", plan.getString("serviceWorkerName"));
        record.put("startTime", blank(sent.getString("startTime")) ? plan.getString("startTime") : sent.getString("startTime"));
        record.put("endTime", blank(sent.getString("endTime")) ? plan.getString("endTime") : sent.getString("endTime"));
        record.put("serviceContent", plan.getString("serviceContent"));
        record.put("serviceRecord", sent.getString("serviceRecord") == null ? "" : sent.getString("serviceRecord"));
        record.put("serviceRecordStatus", "");
        record.put("nextStartTime", sent.getString("nextStartTime"));
        record.put("nextEndTime", sent.getString("nextEndTime"));
        record.put("nextServiceContent", sent.getString("nextServiceContent") == null ? "" : sent.getString("nextServiceContent"));
        record.put("displayList", sent.getJSONArray("displayList") == null ? new JSONArray() : sent.getJSONArray("displayList"));
        return record;
    }

    /** the share of a farm's plans that are done, 0..100 */
    private static int progress(Store store, String farmId) {
        JSONArray plans = store.where("servePlans", p -> farmId.equals(p.getString("farmId")));
        long done = plans.stream().filter(p -> "3".equals(((JSONObject) p).getString("serviceStatus"))).count();
        return plans.isEmpty() ? 0 : (int) (done * 100 / plans.size());
    }

    // ---- helpers

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static boolean contains(JSONObject row, String keyword, String... keys) {
        for (String key : keys) {
            if (row.getString(key) != null && row.getString(key).contains(keyword)) return true;
        }
        return false;
    }

    /** whether a row's codes include any of the comma-joined codes asked for */
    private static boolean anyIn(JSONArray codes, String asked) {
        for (String code : asked.split(",")) {
            if (!code.isEmpty() && codes != null && codes.contains(code)) return true;
        }
        return false;
    }

    private static byte[] farmPage(Store store, BackendServer.Request r) {
        JSONObject farm = store.byId("farms", "id", r.param("id"));
        if (farm == null) return page("农场档案", "<p>未找到该农场</p>");
        StringBuilder body = new StringBuilder("<p>地址：" + esc(farm.getString("province") + farm.getString("city") + farm.getString("district"))
                + "</p><p>服务计划完成：" + progress(store, farm.getString("id")) + "%</p><h3>服务计划</h3><ul>");
        for (Object p : sorted(store.where("servePlans", p -> farm.getString("id").equals(p.getString("farmId"))))) {
            JSONObject plan = (JSONObject) p;
            body.append("<li>").append(esc(plan.getString("serviceTypeName"))).append(' ').append(plan.getString("startTime"))
                    .append("~").append(plan.getString("endTime")).append("</li>");
        }
        body.append("</ul>");
        if (farm.getString("lat") != null) {
            body.append("<button onclick=\"appInterface.goMapThere(").append(farm.getString("lat")).append(',').append(farm.getString("lon"))
                    .append(',').append(esc(JSON.toJSONString(farm.getString("name")))).append(")\">到这里去</button>");
        }
        return page(farm.getString("name"), body.toString());
    }

    /**
     * The archive's add page of a demo (farmType "0") or client farm: a form for the name and the place, picked on the
     * app's map (openMap, answered by getPosition). Posted back to the same address, it stores the farm for the
     * serviceCentraId of the address.
     */
    private static byte[] addFarmPage(Store store, BackendServer.Request r, String farmType) {
        String title = "0".equals(farmType) ? "添加示范农场" : "添加客户农场";
        if (!"POST".equals(r.method)) {
            return page(title, "<form method=\"post\"><p>名称：<input name=\"name\"></p><p>位置：<input id=\"place\" name=\"place\" readonly>"
                    + "<button type=\"button\" onclick=\"appInterface.openMap('','')\">地图选点</button></p><input type=\"hidden\" id=\"lat\" name=\"lat\">"
                    + "<input type=\"hidden\" id=\"lon\" name=\"lon\"><button>保存</button></form><script>function getPosition(t){var p=JSON.parse(t);"
                    + "document.getElementById('place').value=p.name;document.getElementById('lat').value=p.point.latitude;"
                    + "document.getElementById('lon').value=p.point.longitude;}</script>");
        }
        if (store.userByToken(r.param("_gt")) == null) return page(title, "<p>请重新登录</p>");
        if (blank(r.param("name")) || blank(r.param("lat"))) return page(title, "<p>请填写名称并选择位置</p>");
        JSONObject farm = new JSONObject(true);
        farm.put("id", String.valueOf(store.newId()));
        farm.put("name", r.param("name").trim());
        farm.put("farmType", farmType);
        farm.put("serviceCentraId", r.param("serviceCentraId"));
        farm.put("province", "");
        farm.put("city", "");
        farm.put("district", r.param("place"));
        farm.put("farmImg", "");
        farm.put("lat", r.param("lat"));
        farm.put("lon", r.param("lon"));
        store.insert("farms", farm);
        return page(title, "<p>已添加：" + esc(farm.getString("name")) + "</p><button onclick=\"goBack()\">完成</button>");
    }

    /** a plain page with the functions the app calls into (goBack, getPosition, getPicRes) */
    static byte[] page(String title, String body) {
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title><script>function goBack(){if(window.appInterface)appInterface.finish();else history.back();}"
                + "function getPosition(t){}function getPicRes(t){}</script></head><body><h2>" + esc(title) + "</h2>" + body
                + "</body></html>").getBytes(StandardCharsets.UTF_8);
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
