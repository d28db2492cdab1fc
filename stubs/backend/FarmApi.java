/*
 * Backend stand-in: farms, lands and crops (farm/*, land/*, type/*, types/*), farm work (activity/*, agricultural/*:
 * planned and executed work records, audits, work types and inputs) and grow logs (log/*, growing/*, phenology/*).
 * Data file: farm.json. Tables: farms, lands, cropTypes, plantings (a crop on a land; the app's "plant"), phenophases,
 * workCates, agrCates, agriculturals, executors, workLogs (work records, with their display fields kept current for the home reminders), plantParts, partDetails, growLogs.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers the farm, work-record and grow-log routes after loading farm.json and filling in the
 * display fields of each stored work record. The farms a caller sees come from the user's
 * serviceCentra (every farm of that centre), or else from the user's own farm. Work records are
 * rows of workLogs that execPlantScheme, savePlantSchemeModify and auditScheme change in place
 * while holding the store lock. Each change made through applyWork recomputes the record's plantId
 * and display fields, and the work lists sort by activityStartTime, newest first. Grow logs keep
 * the form's samples as growLogJson, from which the list and detail routes derive the media and
 * per-item averages. Each average is rounded to two places with trailing zeros removed, and text
 * values are left out of it.
 */
class FarmApi {

    private static final String A = BackendServer.API;
    /** work-record keys the app may send in AddWorkParams (besides media and inputs) */
    private static final String[] WORK_KEYS = {"landId", "phenologicalPeriodDetailedId", "activityFirstId", "activitySecId",
            "activityStartTime", "activityEndTime", "executorId", "remarks", "executeCondition", "prevention", "agriculturalId",
            "agriculturalName", "operationMethodId", "applicationAmount", "sugarDegree", "harvest", "unit", "schemeId", "fromSchemeDetailId"};
    /** newest work first */
    private static final Comparator<Object> BY_START_DESC = Comparator.comparing((Object o) -> str((JSONObject) o, "activityStartTime"))
            .thenComparing(o -> num(str((JSONObject) o, "id"))).reversed();

    static void register(BackendServer server) {
        Store store = server.store;
        store.load("farm.json");
        for (Object o : store.table("workLogs")) display(store, (JSONObject) o);

        // ---------------------------------------------------------------- farms, lands, crops
        server.route(A + "farm/queryFarmListOfService", r -> {
            String name = r.opt("name"), type = r.opt("type");
            JSONArray rows = new JSONArray();
            for (JSONObject farm : visibleFarms(store, r.user)) {
                if (type != null && !type.equals(farm.getString("farmType"))) continue;
                if (name != null && !farm.getString("name").contains(name)) continue;
                JSONObject row = pick(farm, "id", "name", "province", "city", "district", "farmImg");
                JSONArray done = store.where("workLogs", w -> farm.getString("id").equals(w.getString("farmId")));
                long finished = done.stream().filter(w -> "1".equals(((JSONObject) w).getString("completeState"))).count();
                row.put("progress", String.valueOf(done.isEmpty() ? 0 : finished * 100 / done.size()));
                row.put("crops", cropsOfFarm(store, farm.getString("id")));
                rows.add(row);
            }
            return r.page(rows);
        });
        server.route(A + "type/getFarmByUser", r -> farmRows(visibleFarms(store, r.user)));
        server.route(A + "farm/getFarmsByUser", r -> r.list(farmRows(visibleFarms(store, r.user))));
        server.route(A + "farm/getFarmLands", r -> {
            JSONArray reply = new JSONArray();
            for (JSONObject farm : farmsAsked(store, r)) {
                JSONObject row = pick(farm, "id", "name");
                JSONArray plants = new JSONArray();
                for (Object o : store.where("lands", l -> farm.getString("id").equals(l.getString("farmId")))) {
                    JSONObject land = (JSONObject) o;
                    plants.add(pick(land, "id", "name"));
                }
                row.put("plants", plants);
                reply.add(row);
            }
            return reply;
        });
        server.route(A + "admin/activity/getPlantsByFarm", r -> {
            JSONArray reply = new JSONArray();
            for (JSONObject farm : farmsAsked(store, r)) {
                JSONObject row = pick(farm, "id", "name");
                JSONArray plants = new JSONArray();
                for (Object o : store.where("plantings", p -> farm.getString("id").equals(p.getString("farmId")))) {
                    plants.add(pick((JSONObject) o, "id", "name"));
                }
                row.put("plants", plants);
                reply.add(row);
            }
            return reply;
        });
        server.route(A + "land/queryLandMsgOfFarm", r -> {
            String farmId = r.require("farmId", "请先选择农场");
            JSONArray rows = new JSONArray();
            for (Object o : store.where("lands", l -> farmId.equals(l.getString("farmId")))) {
                JSONObject land = (JSONObject) o, row = new JSONObject(true);
                row.put("landId", land.getString("id"));
                row.put("landName", land.getString("name"));
                rows.add(row);
            }
            return r.list(rows);
        });
        server.route(A + "land/queryLandByFarmAndCrop", r -> {
            String farmId = r.opt("farmId"), cropId = r.opt("cropsTypeId");
            JSONArray rows = new JSONArray();
            for (Object o : store.where("plantings", p -> (farmId == null || farmId.equals(p.getString("farmId")))
                    && (cropId == null || cropId.equals(p.getString("cropsTypeId"))))) {
                JSONObject p = (JSONObject) o, row = new JSONObject(true);
                row.put("landId", p.getString("landId"));
                row.put("landName", name(store, "lands", p.getString("landId"), "name"));
                row.put("cropsTypeId", p.getString("cropsTypeId"));
                row.put("crop", name(store, "cropTypes", p.getString("cropsTypeId"), "cropName"));
                rows.add(row);
            }
            return r.list(rows);
        });
        server.route(A + "farm/queryCropsByFarmIdToPage", r -> r.list(cropsOfFarm(store, r.require("farmId", "请先选择农场"))));
        server.route(A + "types/listCropsType", r -> {
            String name = r.opt("cropName"), id = r.opt("id");
            return r.list(store.where("cropTypes", c -> (name == null || c.getString("cropName").contains(name))
                    && (id == null || id.equals(c.getString("id")))));
        });

        // ---------------------------------------------------------------- phenology
        server.route(A + "type/getPhenophaseByLand", r -> {
            String landId = r.require("landId", "请先选择地块");
            List<String> crops = new ArrayList<>();
            for (Object o : store.where("plantings", p -> landId.equals(p.getString("landId")))) {
                crops.add(((JSONObject) o).getString("cropsTypeId"));
            }
            return r.list(phenophases(store, p -> crops.contains(p.getString("cropsTypeId"))));
        });
        server.route(A + "phenology/getPhenological", r -> {
            String cropId = r.opt("cropId");
            JSONObject reply = new JSONObject(true);
            reply.put("list", phenophases(store, p -> cropId == null || cropId.equals(p.getString("cropsTypeId"))));
            return reply;
        });

        // ---------------------------------------------------------------- work types, inputs, executors
        server.route(A + "activity/queryActivityOnelevels", r -> {
            String name = r.opt("name");
            JSONArray rows = new JSONArray();
            for (Object o : store.where("workCates", c -> "0".equals(c.getString("parentId"))
                    && (name == null || c.getString("name").contains(name)))) {
                rows.add(pick((JSONObject) o, "id", "name", "agrFirstId", "displayByType"));
            }
            return r.list(rows);
        });
        server.route(A + "activity/queryActivitySeclevels", r -> {
            String firstId = r.opt("firstId"), name = r.opt("name");
            JSONArray rows = new JSONArray();
            for (Object o : store.where("workCates", c -> !"0".equals(c.getString("parentId"))
                    && (firstId == null || firstId.equals(c.getString("parentId"))) && (name == null || c.getString("name").contains(name)))) {
                rows.add(pick((JSONObject) o, "id", "name", "parentId"));
            }
            return r.list(rows);
        });
        server.route(A + "type/typeAdd", r -> {
            JSONObject body = r.json();
            String name = str(body, "name").trim(), parentId = str(body, "parentId");
            if (name.isEmpty()) throw new BackendServer.ApiError("400", "请输入名称");
            if (store.first("workCates", c -> parentId.equals(c.getString("id")) && "0".equals(c.getString("parentId"))) == null) {
                throw new BackendServer.ApiError("400", "请先选择农事");
            }
            synchronized (store) {
                if (store.first("workCates", c -> parentId.equals(c.getString("parentId")) && name.equals(c.getString("name"))) != null) {
                    throw new BackendServer.ApiError("500", "该农事已存在");
                }
                JSONObject cate = new JSONObject(true);
                cate.put("id", String.valueOf(store.newId()));
                cate.put("parentId", parentId);
                cate.put("name", name);
                cate.put("type", str(body, "type"));
                cate.put("source", str(body, "source"));
                cate.put("createBy", r.user.getIntValue("userId"));
                store.insert("workCates", cate);
            }
            return null;
        });
        server.route(A + "activity/queryAgrSeclevels", r -> {
            String firstId = r.opt("firstId"), name = r.opt("name");
            JSONArray rows = new JSONArray();
            for (Object o : store.where("agrCates", c -> (firstId == null || firstId.equals(c.getString("firstId")))
                    && (name == null || c.getString("name").contains(name)))) {
                rows.add(pick((JSONObject) o, "id", "name"));
            }
            return r.list(rows);
        });
        server.route(A + "agricultural/query", r -> {
            String secId = r.opt("secId"), firstId = r.opt("firstId"), source = r.opt("source"), name = r.opt("name");
            JSONArray rows = new JSONArray();
            for (Object o : store.where("agriculturals", a -> (secId == null || secId.equals(a.getString("secId")))
                    && (firstId == null || firstId.equals(name(store, "agrCates", a.getString("secId"), "firstId")))
                    && (source == null || source.equalsIgnoreCase(a.getString("source")))
                    && (name == null || a.getString("name").contains(name)))) {
                rows.add(agricul(store, (JSONObject) o));
            }
            return r.list(rows);
        });
        server.route(A + "agricultural/saveFromApp", r -> {
            JSONObject body = r.json();
            String name = str(body, "name").trim(), secId = str(body, "secId");
            if (name.isEmpty()) throw new BackendServer.ApiError("400", "请输入名称");
            if (store.byId("agrCates", "id", secId) == null) throw new BackendServer.ApiError("400", "请先选择种类");
            JSONObject row = new JSONObject(true);
            row.put("id", String.valueOf(store.newId()));
            row.put("secId", secId);
            row.put("name", name);
            row.put("effecConstituent", "");
            row.put("effectConsContent", "");
            row.put("effecUnit", "");
            row.put("applicationUnit", "");
            row.put("source", str(body, "source"));
            row.put("displays", body.getJSONArray("displays") == null ? new JSONArray() : body.getJSONArray("displays"));
            row.put("createBy", r.user.getIntValue("userId"));
            store.insert("agriculturals", row);
            return null;
        });
        server.route(A + "activity/getExecutorVos", r -> {
            String farmId = r.opt("farmId"), certraId = r.opt("certraId");
            String centre = farmId != null ? name(store, "farms", farmId, "serviceCentraId") : certraId;
            List<String> farms = new ArrayList<>();
            if (farmId != null) farms.add(farmId);
            else if (certraId != null) store.where("farms", f -> certraId.equals(f.getString("serviceCentraId"))).forEach(f -> farms.add(((JSONObject) f).getString("id")));
            JSONArray rows = new JSONArray();
            for (Object o : store.where("executors", e -> farms.contains(e.getString("farmId"))
                    || (e.getString("serviceCentraId") != null && e.getString("serviceCentraId").equals(centre)))) {
                rows.add(pick((JSONObject) o, "userId", "executorName"));
            }
            return r.list(rows);
        });

        // ---------------------------------------------------------------- work records
        server.route(A + "activity/getPlantSchemeExecs", r -> {
            String farmId = r.require("farmId", "请先选择农场"), plantId = r.opt("plantId"), state = r.opt("completeState");
            JSONArray rows = store.where("workLogs", w -> farmId.equals(w.getString("farmId"))
                    && (plantId == null || plantId.equals(w.getString("plantId"))) && (state == null || state.equals(w.getString("completeState"))));
            return workList(store, r, rows, false);
        });
        server.route(A + "activity/getPlantSchemeExecsByCondition", r -> {
            String farmId = r.require("farmId", "请先选择农场"), plantId = r.opt("plantId"), state = r.opt("completeState");
            String keyword = r.opt("keyword"), start = r.opt("start"), end = r.opt("end"), firsts = r.opt("activityFirstId");
            List<String> firstIds = firsts == null ? null : Arrays.asList(firsts.split(","));
            JSONArray rows = store.where("workLogs", w -> farmId.equals(w.getString("farmId"))
                    && (plantId == null || plantId.equals(w.getString("plantId"))) && (state == null || state.equals(w.getString("completeState")))
                    && (start == null || str(w, "activityEndTime").compareTo(start) >= 0)
                    && (end == null || str(w, "activityStartTime").compareTo(end) <= 0)
                    && (firstIds == null || firstIds.contains(str(w, "activityFirstId")))
                    && (keyword == null || matches(store, w, keyword)));
            return workList(store, r, rows, false);
        });
        server.route(A + "activity/getToAudits", r -> {
            String farmId = r.require("farmId", "请先选择农场");
            JSONArray rows = store.where("workLogs", w -> farmId.equals(w.getString("farmId"))
                    && ("1".equals(w.getString("auditState")) || "2".equals(w.getString("auditState"))));
            return workList(store, r, rows, true);
        });
        // read through Retrofit/Gson (WorkDetail: typed ints, boolean delFlag) and through fastjson
        BackendServer.Handler detail = r -> workDetail(store, work(store, r.require("id", "记录不存在")));
        server.route(A + "activity/getPlantSchemeExec", detail);
        server.route(A + "activity/editPlantSchemeDetail", detail);
        server.route(A + "activity/execPlantScheme", r -> {
            JSONObject body = r.json();
            synchronized (store) {
                JSONObject created = null;
                if ("0".equals(body.getString("type"))) {
                    // an ad-hoc work: recorded as done, waiting for the service centre's audit
                    String farmId = str(body, "farmId");
                    if (store.byId("farms", "id", farmId) == null) throw new BackendServer.ApiError("400", "请选择农场");
                    created = new JSONObject(true);
                    created.put("id", String.valueOf(store.newId()));
                    created.put("farmId", farmId);
                    created.put("serviceCentraId", name(store, "farms", farmId, "serviceCentraId"));
                    created.put("auditState", "1");
                    created.put("operateDisplays", new JSONArray());
                    created.put("createBy", r.user.getIntValue("userId"));
                    created.put("createDate", today());
                    store.insert("workLogs", created);
                }
                JSONObject work = created != null ? created : work(store, str(body, "id"));
                work.put("completeState", "1");
                applyWork(store, work, body, r.user);
                if (!"0".equals(body.getString("type"))) return null;
                JSONArray done = store.where("workLogs", w -> work.getString("farmId").equals(w.getString("farmId"))
                        && "1".equals(w.getString("completeState")));
                done.sort(BY_START_DESC);
                JSONObject back = new JSONObject(true);
                back.put("farmId", work.getString("farmId"));
                back.put("index", String.valueOf(done.indexOf(work) + 1));
                return back;
            }
        });
        server.route(A + "activity/savePlantSchemeModify", r -> {
            JSONObject body = r.json();
            synchronized (store) {
                JSONObject work = work(store, str(body, "id"));
                applyWork(store, work, body, r.user);
                if (!"4".equals(work.getString("auditState"))) work.put("auditState", "2");
            }
            return null;
        });
        server.route(A + "activity/auditScheme", r -> {
            if (r.user.getJSONObject("serviceCentra") == null) throw new BackendServer.ApiError("403", "没有权限");
            String type = r.require("type", "请选择审核结果"), reason = r.opt("reason");
            if (!"0".equals(type) && !"1".equals(type)) throw new BackendServer.ApiError("400", "审核结果错误");
            if ("1".equals(type) && reason == null) throw new BackendServer.ApiError("400", "请输入内容");
            synchronized (store) {
                List<JSONObject> works = new ArrayList<>();
                for (String id : r.require("ids", "暂无选择").split(",")) works.add(work(store, id));
                for (JSONObject work : works) {
                    work.put("auditState", "0".equals(type) ? "4" : "3");
                    work.put("reason", "0".equals(type) ? null : reason);
                    work.put("auditBy", r.user.getIntValue("userId"));
                    work.put("auditDate", today());
                }
            }
            return null;
        });

        // ---------------------------------------------------------------- grow logs
        server.route(A + "growing/listPlantPartLog", r -> r.list(store.where("plantParts", p -> true)));
        server.route(A + "log/getPlantPartDesc", r -> {
            List<String> parts = Arrays.asList(r.require("plantPartId", "请先选择部位").split(","));
            JSONArray reply = new JSONArray();
            for (Object o : store.where("partDetails", d -> parts.contains(d.getString("plantPartId")))) {
                JSONObject row = pick((JSONObject) o, "id", "plantPartDetailName", "unit", "type", "plantPartId");
                row.put("plantPartName", name(store, "plantParts", row.getString("plantPartId"), "plantPartName"));
                row.put("plantPartValue", "");
                reply.add(row);
            }
            return reply;
        });
        server.route(A + "log/saveGrowLog", r -> {
            JSONObject log = new JSONObject(true);
            log.put("id", store.newId());
            log.put("creator", r.user.getString("userName"));
            log.put("createBy", r.user.getIntValue("userId"));
            applyGrowLog(store, log, r);
            store.insert("growLogs", log);
            return null;
        });
        server.route(A + "log/updateGrowLog", r -> {
            JSONObject log = growLog(store, r.require("id", "日志不存在"));
            synchronized (store) {
                applyGrowLog(store, log, r);
            }
            return null;
        });
        server.route(A + "log/listGrowLog", r -> {
            String farmId = r.opt("farmId"), landId = r.opt("landId"), cropCodes = r.opt("cropCode");
            String partIds = r.opt("plantPartId"), keyword = r.opt("plantPartDetailName");
            JSONArray rows = store.where("growLogs", g -> (farmId == null || farmId.equals(g.getString("farmId")))
                    && (landId == null || landId.equals(g.getString("landId")))
                    && (cropCodes == null || Arrays.asList(cropCodes.split(",")).contains(g.getString("cropCode")))
                    && (partIds == null || Arrays.stream(str(g, "plantPartId").split(",")).anyMatch(Arrays.asList(partIds.split(","))::contains))
                    && (keyword == null || averages(store, g).stream().anyMatch(a -> a.getString("plantPartDetailName").contains(keyword))));
            rows.sort(Comparator.comparing((Object o) -> str((JSONObject) o, "recordTime")).thenComparing(o -> ((JSONObject) o).getIntValue("id")).reversed());
            JSONArray out = new JSONArray();
            String month = null;
            for (Object o : rows) {
                JSONObject g = (JSONObject) o, row = new JSONObject(true);
                String m = str(g, "recordTime").length() >= 7 ? str(g, "recordTime").substring(0, 7) : "";
                row.put("id", g.getIntValue("id"));
                row.put("recordTime", g.getString("recordTime"));
                row.put("phenophase", name(store, "phenophases", g.getString("phenophaseId"), "phenophase"));
                row.put("url", media(g));
                row.put("month", m);
                // the month label marks the first log of each month
                row.put("flag", m.equals(month) || m.isEmpty() ? "" : String.valueOf(Integer.parseInt(m.substring(5))));
                month = m;
                JSONArray items = new JSONArray();
                List<JSONObject> avgs = averages(store, g);
                for (String partId : str(g, "plantPartId").split(",")) {
                    StringBuilder desc = new StringBuilder();
                    for (JSONObject a : avgs) {
                        if (!partId.equals(a.getString("plantPartId"))) continue;
                        if (desc.length() > 0) desc.append("，");
                        desc.append(a.getString("plantPartDetailName")).append(" ")
                                .append("1".equals(a.getString("unit")) ? a.getString("plantPartValue") : a.getString("plantPartValueAvg"))
                                .append(a.getString("p_type"));
                    }
                    JSONObject item = new JSONObject(true);
                    item.put("plantPartName", name(store, "plantParts", partId, "plantPartName"));
                    item.put("desc", desc.toString());
                    items.add(item);
                }
                row.put("growLogObject", items);
                out.add(row);
            }
            return r.list(out);
        });
        server.route(A + "log/getGrowLog", r -> {
            JSONObject g = growLog(store, r.require("logId", "日志不存在"));
            JSONObject d = new JSONObject(true);
            d.put("id", g.getString("id"));
            d.put("name", name(store, "farms", g.getString("farmId"), "name"));
            d.put("farmId", g.getString("farmId"));
            d.put("recordTime", g.getString("recordTime"));
            d.put("creator", g.getString("creator"));
            d.put("cropCode", g.getString("cropCode"));
            d.put("cropName", name(store, "cropTypes", g.getString("cropCode"), "cropName"));
            d.put("phenophaseId", g.getString("phenophaseId"));
            d.put("phenophase", name(store, "phenophases", g.getString("phenophaseId"), "phenophase"));
            d.put("plantPartId", g.getString("plantPartId"));
            List<String> partNames = new ArrayList<>();
            for (String id : str(g, "plantPartId").split(",")) partNames.add(name(store, "plantParts", id, "plantPartName"));
            d.put("plantPartName", String.join(",", partNames));
            d.put("landId", g.getString("landId"));
            d.put("landName", name(store, "lands", g.getString("landId"), "name"));
            JSONArray avg = new JSONArray();
            for (JSONObject a : averages(store, g)) {
                a.remove("plantPartId");
                avg.add(a);
            }
            d.put("avgGrowLogObject", avg);
            d.put("url", media(g));
            JSONArray descs = new JSONArray();
            for (Object o : samples(g)) {
                JSONObject s = (JSONObject) o, desc = new JSONObject(true);
                desc.put("growLogId", g.getString("id"));
                desc.put("recordPlace", s.getString("recordPlace"));
                desc.put("order", s.getIntValue("order"));
                // the samples' arrays go back as JSON text, as the edit form re-parses them
                desc.put("mergeDescSampleJson", s.get("mergeDescSampleJson") == null ? null : JSON.toJSONString(s.get("mergeDescSampleJson")));
                desc.put("urlJson", s.get("urlJson") == null ? null : JSON.toJSONString(s.get("urlJson")));
                descs.add(desc);
            }
            d.put("growLogDesc", descs);
            return d;
        });
    }

    // ---------------------------------------------------------------- farms

    /** the farms the user may see: a mapper those of the service centre, a farmer the own farm */
    static List<JSONObject> visibleFarms(Store store, JSONObject user) {
        List<JSONObject> farms = new ArrayList<>();
        JSONObject centre = user.getJSONObject("serviceCentra"), own = user.getJSONObject("farm");
        if (centre != null) {
            store.where("farms", f -> centre.getString("id").equals(f.getString("serviceCentraId"))).forEach(f -> farms.add((JSONObject) f));
        } else if (own != null && own.getString("id") != null) {
            JSONObject farm = store.byId("farms", "id", own.getString("id"));
            farms.add(farm != null ? farm : own);
        }
        return farms;
    }

    /** the farms of the farmId (when sent), else of the centre certraId (when sent), else the caller's */
    private static List<JSONObject> farmsAsked(Store store, BackendServer.Request r) {
        String farmId = r.opt("farmId"), certraId = r.opt("certraId");
        List<JSONObject> farms = new ArrayList<>();
        if (farmId != null) {
            JSONObject farm = store.byId("farms", "id", farmId);
            if (farm != null) farms.add(farm);
        } else if (certraId != null) {
            store.where("farms", f -> certraId.equals(f.getString("serviceCentraId"))).forEach(f -> farms.add((JSONObject) f));
        } else {
            farms.addAll(visibleFarms(store, r.user));
        }
        return farms;
    }

    private static JSONArray farmRows(List<JSONObject> farms) {
        JSONArray rows = new JSONArray();
        for (JSONObject farm : farms) rows.add(pick(farm, "id", "name", "farmType"));
        return rows;
    }

    /** the crop types planted on the farm, each once */
    private static JSONArray cropsOfFarm(Store store, String farmId) {
        Map<String, JSONObject> crops = new LinkedHashMap<>();
        for (Object o : store.where("plantings", p -> farmId.equals(p.getString("farmId")))) {
            String id = ((JSONObject) o).getString("cropsTypeId");
            JSONObject type = store.byId("cropTypes", "id", id);
            if (type == null || crops.containsKey(id)) continue;
            JSONObject crop = new JSONObject(true);
            crop.put("cropsTypeId", id);
            crop.put("cropName", type.getString("cropName"));
            crop.put("icon", str(type, "icon"));
            crops.put(id, crop);
        }
        return new JSONArray(new ArrayList<>(crops.values()));
    }

    private static JSONArray phenophases(Store store, java.util.function.Predicate<JSONObject> test) {
        JSONArray rows = new JSONArray();
        for (Object o : store.where("phenophases", test)) rows.add(pick((JSONObject) o, "id", "phenophase"));
        return rows;
    }

    private static JSONObject agricul(Store store, JSONObject a) {
        JSONObject row = pick(a, "id", "name", "effecConstituent", "effectConsContent", "effecUnit", "applicationUnit");
        row.put("secName", name(store, "agrCates", a.getString("secId"), "name"));
        row.put("amount", "");
        return row;
    }

    // ---------------------------------------------------------------- work records

    private static JSONObject work(Store store, String id) {
        JSONObject work = store.byId("workLogs", "id", id);
        if (work == null) throw new BackendServer.ApiError("500", "农事记录不存在");
        return work;
    }

    /** stores what the app sent for a work record (execution, ad-hoc record or plan change) */
    private static void applyWork(Store store, JSONObject work, JSONObject body, JSONObject user) {
        for (String key : WORK_KEYS) {
            if (body.containsKey(key) && body.get(key) != null) work.put(key, body.getString(key));
        }
        if (body.get("displays") != null) work.put("displays", body.getJSONArray("displays"));
        if (body.get("plantSchemeAgriVos") != null) work.put("plantSchemeAgriVos", body.getJSONArray("plantSchemeAgriVos"));
        JSONObject planting = store.first("plantings", p -> str(work, "landId").equals(p.getString("landId")));
        work.put("plantId", planting == null ? "" : planting.getString("id"));
        work.put("updateBy", user.getIntValue("userId"));
        work.put("updateDate", today());
        display(store, work);
    }

    /** the display fields of a work record (WorkLog / Scheme rows), kept in the row */
    private static void display(Store store, JSONObject w) {
        boolean done = "1".equals(w.getString("completeState"));
        w.put("prefix", done ? execName(store, w) : "执行");
        w.put("activityName", activityName(store, w));
        w.put("activityTime", activityTime(w));
        w.put("landName", name(store, "lands", w.getString("landId"), "name"));
        w.put("execName", execName(store, w));
        w.put("state", done ? "已完成" : "未完成");
    }

    private static boolean matches(Store store, JSONObject w, String keyword) {
        for (String text : new String[]{activityName(store, w), name(store, "lands", w.getString("landId"), "name"),
                execName(store, w), str(w, "remarks"), str(w, "operationStandard")}) {
            if (text.contains(keyword)) return true;
        }
        return false;
    }

    private static JSONObject workList(Store store, BackendServer.Request r, JSONArray rows, boolean audit) {
        rows.sort(BY_START_DESC);
        JSONArray out = new JSONArray();
        for (Object o : rows) out.add(workLog(store, (JSONObject) o, audit));
        return r.list(out);
    }

    /** a row of the work lists (WorkLog) */
    private static JSONObject workLog(Store store, JSONObject w, boolean audit) {
        JSONObject row = new JSONObject(true);
        row.put("id", w.getString("id"));
        row.put("prefix", w.getString("prefix"));
        row.put("activityName", w.getString("activityName"));
        row.put("activityTime", w.getString("activityTime"));
        row.put("activityStartTime", millis(w.getString("activityStartTime")));
        row.put("activityEndTime", millis(w.getString("activityEndTime")));
        row.put("landName", w.getString("landName"));
        row.put("executorId", w.getString("executorId"));
        row.put("execName", w.getString("execName"));
        row.put("completeState", str(w, "completeState"));
        row.put("state", audit ? auditLabel(w.getString("auditState")) : w.getString("state"));
        row.put("operationStandard", str(w, "operationStandard"));
        row.put("remarks", str(w, "remarks"));
        row.put("displays", w.getJSONArray("displays") == null ? new JSONArray() : w.getJSONArray("displays"));
        row.put("operateDisplays", w.getJSONArray("operateDisplays") == null ? new JSONArray() : w.getJSONArray("operateDisplays"));
        return row;
    }

    /** the whole record (WorkDetail); also parsed by Gson, so the int fields are numbers and delFlag a boolean */
    private static JSONObject workDetail(Store store, JSONObject w) {
        JSONObject d = new JSONObject(true);
        for (String key : new String[]{"id", "farmId", "serviceCentraId", "schemeId", "fromSchemeDetailId", "landId",
                "phenologicalPeriodDetailedId", "activitySecId", "activityStartTime", "activityEndTime", "prevention", "agriculturalName",
                "applicationAmount", "unit", "operationMethodId", "operationStandard", "executeCondition", "harvest", "sugarDegree",
                "executorId", "auditState", "completeState", "createDate", "updateDate", "remarks"}) {
            d.put(key, w.getString(key));
        }
        JSONObject phen = store.byId("phenophases", "id", w.getString("phenologicalPeriodDetailedId"));
        d.put("phenologicalPeriodDetailedName", phen == null ? "" : phen.getString("phenophase"));
        d.put("continueDays", w.get("activityStartTime") == null || w.get("activityEndTime") == null ? 0
                : (int) ChronoUnit.DAYS.between(LocalDate.parse(w.getString("activityStartTime")), LocalDate.parse(w.getString("activityEndTime"))) + 1);
        d.put("activityFirstId", num(w.getString("activityFirstId")));
        JSONArray agris = new JSONArray();
        if (w.getJSONArray("plantSchemeAgriVos") != null) {
            for (Object o : w.getJSONArray("plantSchemeAgriVos")) {
                JSONObject vo = (JSONObject) ((JSONObject) o).clone();
                JSONObject a = store.byId("agriculturals", "id", vo.getString("agriculturalId"));
                JSONObject agricul = a != null ? agricul(store, a) : new JSONObject(true);
                if (a == null) {
                    agricul.put("id", vo.getString("agriculturalId"));
                    agricul.put("name", vo.getString("agriculturalName"));
                    for (String k : new String[]{"effecConstituent", "effectConsContent", "effecUnit", "applicationUnit"}) agricul.put(k, vo.getString(k));
                }
                agricul.put("amount", vo.getString("applicationAmount"));
                vo.put("agricultural", agricul);
                agris.add(vo);
            }
        }
        d.put("plantSchemeAgriVos", agris);
        d.put("agriculturalId", num(agris.isEmpty() ? w.getString("agriculturalId") : agris.getJSONObject(0).getString("agriculturalId")));
        JSONObject first = store.byId("workCates", "id", w.getString("activityFirstId"));
        d.put("agrFirstId", first == null ? null : first.getString("agrFirstId"));
        d.put("displayByType", first == null ? null : first.getJSONObject("displayByType"));
        String method = "";
        if (first != null && first.getJSONObject("displayByType") != null && first.getJSONObject("displayByType").getJSONArray("source") != null) {
            for (Object o : first.getJSONObject("displayByType").getJSONArray("source")) {
                if (((JSONObject) o).getString("id").equals(w.getString("operationMethodId"))) method = ((JSONObject) o).getString("label");
            }
        }
        d.put("operationMethodName", method);
        d.put("predictedCost", 0);
        d.put("type", "1".equals(w.getString("completeState")) ? "1" : "0");
        d.put("createBy", w.getIntValue("createBy"));
        d.put("updateBy", w.getIntValue("updateBy"));
        d.put("delFlag", false);
        d.put("activityName", activityName(store, w));
        d.put("activityTime", activityTime(w));
        d.put("landName", name(store, "lands", w.getString("landId"), "name"));
        d.put("execName", execName(store, w));
        d.put("state", auditLabel(w.getString("auditState")));
        d.put("reason", w.getString("reason"));
        d.put("displays", w.getJSONArray("displays") == null ? new JSONArray() : w.getJSONArray("displays"));
        d.put("operateDisplays", w.getJSONArray("operateDisplays") == null ? new JSONArray() : w.getJSONArray("operateDisplays"));
        return d;
    }

    private static String activityName(Store store, JSONObject w) {
        String first = name(store, "workCates", w.getString("activityFirstId"), "name"), sec = name(store, "workCates", w.getString("activitySecId"), "name");
        return sec.isEmpty() ? first : first + "," + sec;
    }

    private static String activityTime(JSONObject w) {
        String start = str(w, "activityStartTime"), end = str(w, "activityEndTime");
        return end.isEmpty() || end.equals(start) ? start : start + "至" + end;
    }

    private static String execName(Store store, JSONObject w) {
        return name(store, "executors", w.getString("executorId"), "userId", "executorName");
    }

    private static String auditLabel(String state) {
        switch (state == null ? "" : state) {
            case "1": return "待审核";
            case "2": return "已修改待审核";
            case "3": return "审核未通过";
            case "4": return "审核通过";
            default: return "";
        }
    }

    // ---------------------------------------------------------------- grow logs

    private static JSONObject growLog(Store store, String id) {
        JSONObject log = store.byId("growLogs", "id", id);
        if (log == null) throw new BackendServer.ApiError("500", "日志不存在");
        return log;
    }

    /** stores the grow-log form: farm, land, crop, phenophase, time, parts and up to 3 samples */
    private static void applyGrowLog(Store store, JSONObject log, BackendServer.Request r) {
        String farmId = r.require("farmId", "农场不能为空"), landId = r.require("landId", "请选择地块");
        if (store.byId("farms", "id", farmId) == null) throw new BackendServer.ApiError("400", "农场不能为空");
        if (store.byId("lands", "id", landId) == null) throw new BackendServer.ApiError("400", "请选择地块");
        log.put("farmId", farmId);
        log.put("landId", landId);
        log.put("cropCode", r.require("cropCode", "请选择作物"));
        log.put("phenophaseId", r.opt("phenophaseId"));
        log.put("recordTime", r.require("recordTime", "请选择记录时间"));
        log.put("plantPartId", r.require("plantPartId", "请选择部位"));
        String json = r.opt("growLogJson");
        log.put("growLogJson", json == null ? new JSONArray() : JSON.parseArray(json));
        log.put("updateDate", today());
    }

    private static JSONArray samples(JSONObject log) {
        JSONArray samples = log.getJSONArray("growLogJson");
        return samples == null ? new JSONArray() : samples;
    }

    /** all photos and videos of the samples */
    private static JSONArray media(JSONObject log) {
        JSONArray urls = new JSONArray();
        for (Object o : samples(log)) {
            JSONArray list = ((JSONObject) o).getJSONArray("urlJson");
            if (list != null) urls.addAll(list);
        }
        return urls;
    }

    /** per measured item of the samples: its values, their count and average (GrowLogObject, plus plantPartId) */
    private static List<JSONObject> averages(Store store, JSONObject log) {
        Map<String, List<String>> values = new LinkedHashMap<>();
        Map<String, String> parts = new LinkedHashMap<>();
        for (Object s : samples(log)) {
            JSONArray merge = ((JSONObject) s).getJSONArray("mergeDescSampleJson");
            if (merge == null) continue;
            for (Object o : merge) {
                JSONObject m = (JSONObject) o;
                String value = str(m, "plantPartValue").trim();
                if (value.isEmpty()) continue;
                values.computeIfAbsent(m.getString("plantPartDetailId"), k -> new ArrayList<>()).add(value);
                parts.put(m.getString("plantPartDetailId"), m.getString("plantPartId"));
            }
        }
        List<JSONObject> avgs = new ArrayList<>();
        for (Map.Entry<String, List<String>> e : values.entrySet()) {
            JSONObject detail = store.byId("partDetails", "id", e.getKey());
            JSONObject a = new JSONObject(true);
            a.put("plantPartId", parts.get(e.getKey()));
            a.put("plantPartDetailName", detail == null ? "" : detail.getString("plantPartDetailName"));
            a.put("plantPartValue", String.join("/", new java.util.LinkedHashSet<>(e.getValue())));
            BigDecimal sum = BigDecimal.ZERO;
            int count = 0;
            for (String v : e.getValue()) {
                try {
                    sum = sum.add(new BigDecimal(v));
                    count++;
                } catch (NumberFormatException ignored) {
                    // a text value (a colour, say) has no average
                }
            }
            a.put("plantPartValueAvg", count == 0 ? "" : sum.divide(BigDecimal.valueOf(count), 2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString());
            a.put("plantPartValueNum", String.valueOf(e.getValue().size()));
            a.put("p_type", detail == null ? "" : str(detail, "type"));
            a.put("unit", detail == null ? "1" : detail.getString("unit"));
            avgs.add(a);
        }
        return avgs;
    }

    // ---------------------------------------------------------------- helpers

    private static JSONObject pick(JSONObject row, String... keys) {
        JSONObject out = new JSONObject(true);
        for (String key : keys) out.put(key, row.get(key));
        return out;
    }

    private static String name(Store store, String table, String id, String field) {
        return name(store, table, id, "id", field);
    }

    private static String name(Store store, String table, String id, String key, String field) {
        JSONObject row = store.byId(table, key, id);
        return row == null ? "" : str(row, field);
    }

    private static String str(JSONObject row, String key) {
        String v = row.getString(key);
        return v == null ? "" : v;
    }

    private static int num(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static long millis(String date) {
        try {
            return date == null ? 0 : new SimpleDateFormat("yyyy-MM-dd").parse(date).getTime();
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
