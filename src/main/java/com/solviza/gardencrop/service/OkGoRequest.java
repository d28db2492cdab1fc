/*
 * Wraps the app's server API in a lazily created singleton with one method per endpoint. Each
 * method builds query or form parameters, or a JSON body, and hands the request to OkGo with the
 * caller's callback, which receives the asynchronous result. Callers get the instance through
 * get(). On every call, get() refreshes OkGo's global common parameters through OkGoManager and
 * then stores the device's current longitude and latitude under lon and lat, so those keys hold
 * the location read at the most recent get(). List endpoints page with the PAGE and PAGE_SIZE
 * keys, mostly ten rows at a time, and optional arguments are usually sent only when non-empty.
 */
package com.solviza.gardencrop.service;

import android.content.Context;
import android.text.TextUtils;

import com.google.common.base.Strings;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.solviza.amap.location.LocationManager;
import com.solviza.base.manager.BaseApplication;
import com.solviza.base.manager.LogUtils;
import com.solviza.base.network.okgo.OkGoManager;
import com.solviza.base.network.okgo.callback.CommonCallback;
import com.solviza.base.network.okgo.callback.DialogCallback;
import com.solviza.gardencrop.config.BaseConfig;
import com.solviza.gardencrop.config.UrlValue;
import com.solviza.gardencrop.config.UrlValueOther;

/**
 * Keeps no per-request state. The only shared state it touches is OkGo's global common parameter
 * map, which get() and addLocaton() rewrite.
 */
public class OkGoRequest {
    /**
     * Default rows per page for many paged endpoints. Several methods pass the literal 10 or the
     * string "10" instead, so changing this value does not change those.
     */
    public final static int pageSize = 10;
    /**
     * Query keys used by most paged endpoints. getWeatherStationPhoto sends its page under pageNum
     * instead of PAGE.
     */
    public final static String PAGE = "page";
    public final static String PAGE_SIZE = "pageSize";
    /**
     * The single shared instance, created on the first get() call and kept for the life of the
     * process.
     */
    private static OkGoRequest okgoRequest;

    /**
     * Private, so the only instance comes from get().
     */
    private OkGoRequest() {
    }

    /**
     * Because the method is static synchronized, the null check and creation run under the class
     * lock, so concurrent first calls still create one instance. Every call, not only the first,
     * resets the common parameters and re-reads the location. Calling get() just before a request
     * is therefore what keeps lon and lat current.
     */
    public static synchronized OkGoRequest get() {
        if (okgoRequest == null) {
            synchronized (OkGoRequest.class) {
                okgoRequest = new OkGoRequest();
            }
        }
        // Runs before addLocaton, so the lon and lat written next are the last values put under
        // those keys, whatever this call sets.
        OkGoManager.getInstance().setCommonParams();
        addLocaton();
        return okgoRequest;
    }

    /**
     * Public and static, so the location can be refreshed without calling get(). It writes into
     * OkGo's global common parameters, which OkGo attaches to requests built afterwards.
     */
    public static void addLocaton() {
        // The code reads getLonLat's result as longitude at index 0 and latitude at index 1. The
        // array needs at least two entries or the indexing below throws.
        double[] arr = LocationManager.get().getLonLat(BaseApplication.getContext());
        OkGo.getInstance().getCommonParams().put("lon", arr[0]);
        OkGo.getInstance().getCommonParams().put("lat", arr[1]);
    }

    //get
    public void doGet(HttpParams httpParams, String url, CommonCallback callback) {
        // Generic GET helper that sends httpParams as query parameters to url. getServer uses it.
        OkGo.get(url).params(httpParams).execute(callback);
    }

    //post
    public void doPost(HttpParams httpParams, String url, CommonCallback callback) {
        // Form-POST counterpart to doGet.
        OkGo.post(url).params(httpParams).execute(callback);
    }

    /**
     * Sends json as the raw request body instead of form fields. The serve-plan, serve-record,
     * serve-comment, execute-service and farmer-update calls funnel through here.
     */
    public void doPostJson(String json, String url, CommonCallback callback) {
        OkGo.post(url).upJson(json).execute(callback);
    }

    /**
     * 登录
     *
     * @param phone
     * @param pwd
     * @param callback
     */
    public void loginByPwd(String phone, String pwd, String registrationId, CommonCallback callback) {
        // deviceType and appType are fixed values, so every password login reports itself as the
        // Android crops app. registrationId is sent as given.
        HttpParams params = new HttpParams();
        params.put("mobile", phone);
        params.put("password", pwd);
        params.put("registrationId", registrationId);
        params.put("deviceType", "android");
        params.put("appType", "crops");
        OkGo.post(UrlValue.LOGIN_PWD).params(params).execute(callback);
    }

    public void loginByCode(String phone, String code, CommonCallback callback) {
        // Code login sends only mobile and code, without the registrationId and device fields that
        // loginByPwd adds.
        OkGo.post(UrlValue.LOGIN_CODE).params("mobile", phone).params("code", code)
                .execute(callback);
    }

    /**
     * 注册
     *
     * @param name
     * @param phone
     * @param code
     * @param pwd
     * @param callback
     */
    public void regist(String name, String phone, String code, String pwd, String profession, CommonCallback callback) {
        // All five values are sent as form fields in one chained POST, and none is checked for
        // emptiness here.
        OkGo.post(UrlValue.REGIST).params("userName", name).params("mobile", phone)
                .params("code", code).params("password", pwd).params("profession", profession).execute(callback);
    }

    /**
     * 登录获取短信验证码
     *
     * @param phone
     */
    public void sendLoginCode(String phone, CommonCallback callback) {
        OkGo.post(UrlValue.SMS_LOGIN).params("mobile", phone).execute(callback);
    }

    /**
     * 注册获取短信验证码
     *
     * @param phone
     */
    public void sendRegistCode(String phone, CommonCallback callback) {
        OkGo.post(UrlValue.SMS_REGIST).params("mobile", phone).execute(callback);
    }

    /**
     * 获取示例园列表
     */
    public void getDemoGardenList(String name, int page, CommonCallback callback) {
        // Type "0" selects this list in getArchiveList. getClientFarmList uses "1" against the
        // same endpoint.
        getArchiveList(name, "0", page, callback);
    }

    /**
     * 获取客户农场列表
     */
    public void getClientFarmList(String name, int page, CommonCallback callback) {
        // Same request as getDemoGardenList except that type is "1".
        getArchiveList(name, "1", page, callback);
    }

    /**
     * 获取档案列表
     */
    public void getArchiveList(String name, String type, int page, CommonCallback callback) {
        // name is sent as given with no empty check, unlike the optional filters elsewhere. The
        // page size is always the pageSize constant.
        OkGo.get(UrlValue.ARCHIVE_LIST).params("name", name).params("type", type).params(PAGE, page)
                .params(PAGE_SIZE, pageSize)
                .execute(callback);
    }

    /**
     * 获取绘图列表
     */
    public void getMapOnlineList(String name, int page, CommonCallback callback) {
        // The name argument goes under the key serviceName.
        OkGo.get(UrlValue.MAP_ONLINE_LIST).params("serviceName", name).params(PAGE, page)
                .params(PAGE_SIZE, pageSize)
                .execute(callback);
    }

    /**
     * 获取主页农场列表
     */
    public void getFarmsByCentra(String certraId, CommonCallback callback) {
        // The argument goes under the key certraId, the key several other methods here also use
        // for centra ids.
        OkGo.get(UrlValue.GET_FARMS_BY_CENTRA).params("certraId", certraId).execute(callback);
    }

    /**
     * 我的农场列表接口(包括其下的作物信息)
     */
    public void getFarmsByUser(CommonCallback callback) {
        // Adds no parameters of its own, so the request carries only OkGo's common parameters.
        OkGo.get(UrlValue.GET_FARM_BY_USER).execute(callback);
    }

    /**
     * 批量查询方案执行服务接口，根据状态查询
     * <p>
     * farmId            农场ID
     * plantId        作物ID
     * completeState    完工状态：1 未完工，2 已完工
     */
    public void getPlantSchemeExecs(String farmId, String plantId, String completeState, int page, CommonCallback callback) {
        // Delegates with the page size as the string "10". For page 3 this requests farmId, page=3
        // and pageSize=10, plus any non-empty filters.
        getPlantSchemeExecs(farmId, plantId, completeState, page, "10", callback);
    }

    /**
     * 批量查询方案执行服务接口，可指定pageSize
     * <p>
     * farmId            农场ID
     * plantId        作物ID
     * completeState    完工状态：1 未完工，2 已完工
     */
    public void getPlantSchemeExecs(String farmId, String plantId, String completeState, int page, String pageSize, CommonCallback callback) {
        HttpParams params = new HttpParams();
        params.put("farmId", farmId);
        // plantId and completeState are optional: a null or empty value is left out, so the server
        // receives no filter for it.
        if (!TextUtils.isEmpty(plantId)) {
            params.put("plantId", plantId);
        }
        if (!TextUtils.isEmpty(completeState)) {
            params.put("completeState", completeState);
        }
        // pageSize is put as given with no empty check, unlike getListCropsType, so callers of
        // this overload supply the value themselves.
        params.put("pageSize", pageSize);
        params.put("page", page);
        OkGo.get(UrlValue.GET_PLANT_SCHEME_EXECS).params(params).execute(callback);
    }

    /**
     * 根据条件批量查询
     *
     * @param farmId
     * @param plantId
     * @param completeState
     */
    public void getPlantSchemeExecsByCondition(String farmId, String plantId, String completeState, int page, String keyword,
                                               String start, String end, String activityFirstId, CommonCallback callback){
        HttpParams params = new HttpParams();
        params.put("farmId", farmId);
        if (!TextUtils.isEmpty(plantId)) {
            params.put("plantId", plantId);
        }
        if (!TextUtils.isEmpty(completeState)) {
            params.put("completeState", completeState);
        }
        // keyword, start, end and activityFirstId follow the same rule as plantId: each is added
        // only when non-empty. Passing "" for all of them reduces this to a farm-and-state query.
        if (!TextUtils.isEmpty(keyword)) {
            params.put("keyword", keyword);
        }
        if (!TextUtils.isEmpty(start)) {
            params.put("start", start);
        }
        if (!TextUtils.isEmpty(end)) {
            params.put("end", end);
        }
        if (!TextUtils.isEmpty(activityFirstId)) {
            params.put("activityFirstId", activityFirstId);
        }
        params.put(PAGE, page);
        // The page size here is the literal 10, independent of the pageSize constant.
        params.put(PAGE_SIZE, 10);
        OkGo.get(UrlValue.GET_PLANT_SCHEME_EXECS_BY_CONDITION).params(params).execute(callback);
    }

    /**
     * 日志列表
     */
    public void getListGrowLog(String farmId, String landId, String cropsId, String plantPartId, String recordTime, int page, CommonCallback callback) {
        HttpParams params = new HttpParams();
        params.put("farmId", farmId);
        params.put("landId", landId);
        // farmId and landId are always sent. cropsId goes under cropCode and recordTime under
        // plantPartDetailName, each only when non-empty.
        if (!TextUtils.isEmpty(cropsId)) {
            params.put("cropCode", cropsId);
        }
        if (!TextUtils.isEmpty(plantPartId)) {
            params.put("plantPartId", plantPartId);
        }
        if (!TextUtils.isEmpty(recordTime)) {
            params.put("plantPartDetailName", recordTime);
        }
        params.put("page", page);
        params.put("pageSize", 10);
        OkGo.get(UrlValue.LIST_GROW_LOG).params(params).execute(callback);
    }

    /**
     * 获取管理图斑列表(按时间降序)
     *
     * @param page
     * @param callback
     */
    public void getMapLibList(int page, CommonCallback callback) {
        // Passing empty strings makes searchMapLibList skip every filter, so only page and
        // pageSize are sent.
        searchMapLibList("", "", "", page, callback);
    }

    /**
     * 搜索管理图斑列表(按时间降序)
     *
     * @param keyword  搜索文本
     * @param typeCode 种类
     * @param landUse  作物
     * @param page
     * @param callback
     */
    public void searchMapLibList(String keyword, String typeCode, String landUse, int page, CommonCallback callback) {
        HttpParams params = new HttpParams();
        // The request keys differ from the argument names: keyword goes under keyWord, typeCode
        // under typeCodes and landUse under cropCodes.
        if (!TextUtils.isEmpty(keyword)) {
            params.put("keyWord", keyword);
        }
        if (!TextUtils.isEmpty(typeCode)) {
            params.put("typeCodes", typeCode);
        }
        if (!TextUtils.isEmpty(landUse)) {
            params.put("cropCodes", landUse);
        }
        params.put(PAGE, page);
        params.put(PAGE_SIZE, pageSize);
        OkGo.get(UrlValue.MAP_LIB_LIST).params(params).execute(callback);
    }

    /**
     * Paged like the other list calls but takes a DialogCallback. farmId is sent as given.
     */
    public void getToAudits(String farmId, int page, DialogCallback callback) {
        OkGo.get(UrlValue.GET_TO_AUDITS).params("farmId", farmId)
                .params(PAGE, page)
                .params(PAGE_SIZE, pageSize)
                .execute(callback);
    }

    /**
     * 获取公开图斑筛选条件
     *
     * @param callback
     */
    public void getMapLibFilter(CommonCallback callback) {
        OkGo.get(UrlValue.MAP_LIB_FILTER).execute(callback);
    }

    /**
     * 获取服务计划列表(月度)
     */
    public void getServePlanList(String farmId, String month, CommonCallback callback) {
        // Same endpoint as the paged overload below. This one filters by month and sends no paging
        // keys.
        LogUtils.logLzg("ServePlan-month:" + month);
        OkGo.get(UrlValue.SERVE_PLAN_LIST).params("farmId", farmId).params("month", month).execute(callback);
    }

    /**
     * 获取服务计划列表(分页)
     */
    public void getServePlanList(String farmId, int page, CommonCallback callback) {
        LogUtils.logLzg("ServePlan-page:" + page);
        OkGo.get(UrlValue.SERVE_PLAN_LIST).params("farmId", farmId)
                .params(PAGE, page)
                .params(PAGE_SIZE, pageSize)
                .execute(callback);
    }

    /**
     * 农户获取服务计划列表(分页)
     */
    public void getServePlanListForFarmer(String farmId, int page, CommonCallback callback) {
        LogUtils.logLzg("ServePlanForFarmer-page:" + page);
        // Same farmId and paging keys as getServePlanList, sent to the farmer-specific endpoint.
        OkGo.get(UrlValue.SERVE_PLAN_LIST_FARMER).params("farmId", farmId)
                .params(PAGE, page)
                .params(PAGE_SIZE, pageSize)
                .execute(callback);
    }

    /**
     * 获取服务记录列表(月度)
     */
    public void getServeRecordList(String farmId, String month, CommonCallback callback) {
        LogUtils.logLzg("month:" + month);
        OkGo.get(UrlValue.SERVE_RECORD_LIST).params("farmId", farmId).params("month", month).execute(callback);
    }

    /**
     * 获取服务记录列表(分页)
     */
    public void getServeRecordList(String farmId, int page, CommonCallback callback) {
        LogUtils.logLzg("month:" + page);
        // Paged variant on the same endpoint as the month overload above. Java overload resolution
        // picks this one when the second argument is an int and the other when it is a String.
        OkGo.get(UrlValue.SERVE_RECORD_LIST).params("farmId", farmId)
                .params(PAGE, page)
                .params(PAGE_SIZE, pageSize)
                .execute(callback);
    }

    /**
     * 获取服务计划日历
     */
    public void getServePlanCalendar(String farmId, String day, CommonCallback callback) {
        OkGo.get(UrlValue.SERVE_PLAN_CALENDAR).params("farmId", farmId).params("day", day).execute(callback);
    }

    /**
     * 获取服务项
     */
    public void getServeItem(CommonCallback callback) {
        OkGo.get(UrlValue.SERVE_ITEM).execute(callback);
    }

    /**
     * 调整方案
     */
    public void addServePlan(String json, CommonCallback callback) {
        // The string is posted as the JSON body through doPostJson and is not parsed or checked
        // here.
        doPostJson(json, UrlValue.SERVE_PLAN_ADD, callback);
    }

    /**
     * 新增记录
     */
    public void addServeRecord(String json, CommonCallback callback) {
        doPostJson(json, UrlValue.SERVE_RECORD_ADD, callback);
    }

    /**
     * 修改记录
     */
    public void updateServeRecord(String json, CommonCallback callback) {
        doPostJson(json, UrlValue.SERVE_RECORD_UPDATE, callback);
    }

    /**
     * 执行服务
     */
    public void executeServicePlan(String json, CommonCallback callback) {
        doPostJson(json, UrlValue.SERVE_DO, callback);
    }

    /**
     * 评价
     */
    public void addServeComment(String json, CommonCallback callback) {
        doPostJson(json, UrlValue.SERVE_COMMENT, callback);
    }

    /**
     * 获取服务人员信息
     */
    public void getServer(CommonCallback callback) {
        // Passes an empty HttpParams, so the request carries only OkGo's common parameters.
        doGet(new HttpParams(), UrlValue.GET_SERVER, callback);
    }

    /**
     * 获取服务详情
     */
    public void getServeDetail(String serveId, CommonCallback callback) {
        OkGo.get(UrlValue.SERVE_DETAIL).params("serviceId", serveId).execute(callback);
    }

    /**
     * 查询服务人员评论
     */
    public void getServeComment(String serveId, CommonCallback callback) {
        OkGo.get(UrlValue.GET_SERVE_COMMENT).params("serviceId", serveId).execute(callback);
    }

    /**
     * 查询方案执行服务详情
     */
    public void getPlantSchemeExec(String id, DialogCallback callback) {
        OkGo.get(UrlValue.GET_PLANT_SCHEME_EXEC).params("id", id).execute(callback);
    }

    /**
     * 方案修改详情
     */
    public void editPlantSchemeDetail(String schemeId, DialogCallback callback) {
        OkGo.get(UrlValue.EDIT_PLANT_SCHEME_DETAIL).params("id", schemeId).execute(callback);
    }

    /**
     * 查询详情
     */
    public void getGrowLogDetail(String logId, DialogCallback callback) {
        OkGo.get(UrlValue.GET_GROW_LOG_DETAIL).params("logId", logId).execute(callback);
    }

    /**
     * 获取作物类型列表
     */
    public void getListCropsType(String name, String id, int page, String pageSize, DialogCallback callback) {
        HttpParams params = new HttpParams();
        // Both filters are optional, and name goes under cropName.
        if (!TextUtils.isEmpty(name)) {
            params.put("cropName", name);
        }
        if (!TextUtils.isEmpty(id)) {
            params.put("id", id);
        }
        params.put(PAGE, page);
        // A null or empty pageSize falls back to the string "10", so callers can pass "" to get
        // the default page size.
        params.put(PAGE_SIZE, TextUtils.isEmpty(pageSize) ? "10" : pageSize);
        OkGo.get(UrlValue.LIST_CROPS_TYPE).params(params).execute(callback);
    }

    /**
     * 获取消息中心列表
     */
    public void getLetters(String parentId, String reciverId, int page, DialogCallback callback) {
        HttpParams params = new HttpParams();
        // parentId and reciverId are put without empty checks, unlike most optional ids in this
        // class.
        params.put("parentId", parentId);
        params.put("reciverId", reciverId);
        params.put(PAGE, page);
        params.put(PAGE_SIZE, 10);
        OkGo.get(UrlValue.GET_LETTERS).params(params).execute(callback);
    }

    /**
     * 保存或回复我的消息
     */
    public void sendLetter(String senderId, String parentId, String reciverId, String content, String contentType, DialogCallback callback) {
        // Posted as form fields, with all five values put without empty checks.
        HttpParams params = new HttpParams();
        params.put("senderId", senderId);
        params.put("parentId", parentId);
        params.put("content", content);
        params.put("reciverId", reciverId);
        params.put("contentType", contentType);
        OkGo.post(UrlValue.ANSWER_LETTER).params(params).execute(callback);
    }

    /**
     * 日志列表中农场作物列表
     */
    public void queryCropsByFarmIdToPage(String id, int page, DialogCallback callback) {
        HttpParams params = new HttpParams();
        params.put("farmId", id);
        params.put(PAGE, page);
        params.put(PAGE_SIZE, 10);
        OkGo.get(UrlValue.QUERY_CROPS_BY_FARMID_TOPAGE).params(params).execute(callback);
    }

    /**
     * 根据农场id和作物Id查询所有地块列表
     */
    public void queryLandByFarmAndCrop(String farmId, String cropId, int page, DialogCallback callback) {
        HttpParams params = new HttpParams();
        // Either id may be omitted. cropId is sent under cropsTypeId.
        if (!TextUtils.isEmpty(farmId)) {
            params.put("farmId", farmId);
        }
        if (!TextUtils.isEmpty(cropId)) {
            params.put("cropsTypeId", cropId);
        }
        params.put(PAGE, page);
        params.put(PAGE_SIZE, 10);
        OkGo.get(UrlValue.QUERY_LAND_BY_FARM_AND_CROP).params(params).execute(callback);
    }

    /**
     * 分页查询用户下的农场
     */
    public void getFarmsByUser(int page, DialogCallback callback) {
        // Paged overload that hits GET_FARMS_BY_USER, a different endpoint constant from the one
        // the no-argument getFarmsByUser uses.
        HttpParams params = new HttpParams();
        params.put(PAGE, page);
        params.put(PAGE_SIZE, 10);
        OkGo.get(UrlValue.GET_FARMS_BY_USER).params(params).execute(callback);
    }

    /**
     * 根据名称查农事活动一级列表
     */
    public void queryActivityOnelevels(String farmId, int page, DialogCallback callback) {
        HttpParams params = new HttpParams();
        if (!TextUtils.isEmpty(farmId)) {
            // The farmId argument is sent under the key name, so this filters the first-level list
            // by whatever text the caller passes.
            params.put("name", farmId);
        }
        params.put(PAGE, page);
        params.put(PAGE_SIZE, 10);
        OkGo.get(UrlValue.QUERY_ACTIVITY_ONE_LEVELS).params(params).execute(callback);
    }

    /**
     * 分页查农事活动一级列表
     */
    public void queryActivityOnelevels(int page, int pageSize, DialogCallback callback) {
        // Takes pageSize as an int and sends no name filter.
        HttpParams params = new HttpParams();
        params.put(PAGE, page);
        params.put(PAGE_SIZE, pageSize);
        OkGo.get(UrlValue.QUERY_ACTIVITY_ONE_LEVELS).params(params).execute(callback);
    }

    /**
     * 根据一级id和名称查二级列表
     */
    public void queryAgrSeclevels(String farmId, String cropId, int page, DialogCallback callback) {
        HttpParams params = new HttpParams();
        if (!TextUtils.isEmpty(farmId)) {
            // farmId is sent as firstId and cropId as name. The two checks use different helpers,
            // but both skip null and empty strings.
            params.put("firstId", farmId);
        }
        if (!Strings.isNullOrEmpty(cropId)) {
            params.put("name", cropId);
        }
        params.put(PAGE, page);
        params.put(PAGE_SIZE, 10);
        OkGo.get(UrlValue.QUERY_AGR_SEC_LEVELS).params(params).execute(callback);
    }

    /**
     * 根据一级id、二级id、来源和名称查询
     */
    public void queryAgrNames(String firstId, String secId, String source, String name, int page, DialogCallback callback) {
        HttpParams params = new HttpParams();
        if (!TextUtils.isEmpty(firstId)) {
            params.put("firstId", firstId);
        }
        if (!TextUtils.isEmpty(secId)) {
            params.put("secId", secId);
        }
        if (!TextUtils.isEmpty(source)) {
            params.put("source", source);
        }
        if (!TextUtils.isEmpty(name)) {
            params.put("name", name);
        }
        params.put(PAGE, page);
        params.put(PAGE_SIZE, 10);
        OkGo.get(UrlValue.QUERY_AGR_NAME).params(params).execute(callback);
    }

    /**
     * 根据一级id和名称查农事活动二级列表
     */
    public void queryActivitySeclevels(String farmId, String cropId, int page, DialogCallback callback) {
        // Passes an empty pageSize, so the full overload falls back to "10".
        queryActivitySeclevels(farmId, cropId, page, "", callback);
    }

    /**
     * 根据一级id和名称查农事活动二级列表
     */
    public void queryActivitySeclevels(String farmId, String cropId, int page, String pageSize, DialogCallback callback) {
        HttpParams params = new HttpParams();
        if (!TextUtils.isEmpty(farmId)) {
            params.put("firstId", farmId);
        }
        if (!TextUtils.isEmpty(cropId)) {
            params.put("name", cropId);
        }
        params.put(PAGE, page);
        params.put(PAGE_SIZE, TextUtils.isEmpty(pageSize) ? "10" : pageSize);
        OkGo.get(UrlValue.QUERY_ACTIVITY_SEC_LEVELS).params(params).execute(callback);
    }

    /**
     * 生育期列表
     */
    public void getPhenological(String cropId, DialogCallback callback) {
        HttpParams params = new HttpParams();
        // With a null or empty cropId no parameters are added, and the request carries only the
        // common ones.
        if (!TextUtils.isEmpty(cropId)) {
            params.put("cropId", cropId);
        }
        OkGo.get(UrlValue.GET_PHENOLOGICAL).params(params).execute(callback);
    }

    /**
     * 目标期列表
     */
    public void queryListPlantPartLog(int page, DialogCallback callback) {
        // The empty pageSize makes the overload below send "10".
        queryListPlantPartLog(page, "", callback);
    }

    /**
     * 目标期列表
     */
    public void queryListPlantPartLog(int page, String pageSize, DialogCallback callback) {
        HttpParams params = new HttpParams();
        params.put(PAGE, page);
        params.put(PAGE_SIZE, TextUtils.isEmpty(pageSize) ? "10" : pageSize);
        OkGo.get(UrlValue.LIST_PLANT_PART_LOG).params(params).execute(callback);
    }

    /**
     * 根据生育期执行情况列表
     */
    public void getPhenophaseByLand(String landId, int page, DialogCallback callback) {
        HttpParams params = new HttpParams();
        // landId is sent without a check, and the page size is fixed at 10.
        params.put("landId", landId);
        params.put(PAGE, page);
        params.put(PAGE_SIZE, 10);
        OkGo.get(UrlValue.GET_PHENOPHASE_BY_LAND).params(params).execute(callback);
    }

    /**
     * 查询长势，虫害描述接口
     */
    public void getPlantPartDesc(String id, DialogCallback callback) {
        OkGo.get(UrlValue.GET_PLANT_PART_DESC).params("plantPartId", id).execute(callback);
    }

    public void saveGrowLog(String farmId, String landId, String cropId, String phenophaseId, String startDateStr,
                            String desc, String paths, DialogCallback callback) {
        HttpParams params = new HttpParams();
        // farmId, landId, cropCode, recordTime and plantPartId are always put, with cropId going
        // under cropCode and desc under plantPartId. phenophaseId and growLogJson are added only
        // when non-empty.
        params.put("farmId", farmId);
        params.put("landId", landId);
        params.put("cropCode", cropId);
        if (!TextUtils.isEmpty(phenophaseId)) {
            params.put("phenophaseId", phenophaseId);
        }
        params.put("recordTime", startDateStr);
        params.put("plantPartId", desc);
        if (!TextUtils.isEmpty(paths)) {
            params.put("growLogJson", paths);
        }
        OkGo.post(UrlValue.SAVE_GROW_LOG).params(params).execute(callback);
    }

    public void updateGrowLog(String id, String farmId, String landId, String cropId, String phenophaseId,
                              String startDateStr, String desc, String paths, DialogCallback callback) {
        HttpParams params = new HttpParams();
        // Same fields and rules as saveGrowLog plus id, posted to the update endpoint. A change to
        // one field set applies to the other as well.
        params.put("id", id);
        params.put("farmId", farmId);
        params.put("landId", landId);
        params.put("cropCode", cropId);
        if (!TextUtils.isEmpty(phenophaseId)) {
            params.put("phenophaseId", phenophaseId);
        }
        params.put("recordTime", startDateStr);
        params.put("plantPartId", desc);
        if (!TextUtils.isEmpty(paths)) {
            params.put("growLogJson", paths);
        }
        OkGo.post(UrlValue.UPDATE_GROW_LOG).params(params).execute(callback);
    }

    /**
     * 根据服务中心ID和农场ID获取作物列表 可不传农场ID，
     * 若传农场ID，表示只获取包含当前农场的作物列表，
     * 否则获取包含所有农场的作物列表
     */
    public void getPlantsByFarm(String centraId, String farmId, DialogCallback callback) {
        HttpParams params = new HttpParams();
        // Both ids are optional, and centraId is sent under certraId.
        if (!Strings.isNullOrEmpty(centraId)) {
            params.put("certraId", centraId);
        }
        if (!Strings.isNullOrEmpty(farmId)) {
            params.put("farmId", farmId);
        }
        OkGo.get(UrlValue.GET_PLANTS_BY_FARM).params(params).execute(callback);
    }

    /**
     * 获取农场或者客户下所有地块列表
     */
    public void getFarmLands(String centraId, String farmId, DialogCallback callback) {
        HttpParams params = new HttpParams();
        if (!Strings.isNullOrEmpty(farmId)) {
            params.put("farmId", farmId);
        }
        // certraId is put unconditionally, while farmId is skipped when null or empty.
        params.put("certraId", centraId);
        OkGo.get(UrlValue.GET_FARM_LANDS).params(params).execute(callback);
    }

    public void getFarmLands(String centraId, DialogCallback callback) {
        // The empty farmId leaves the farmId key out, so the request is scoped by certraId alone.
        getFarmLands(centraId, "", callback);
    }

    /**
     * oss临时密钥
     *
     * @param callback
     */
    public void getOss(DialogCallback callback) {
        // The URL comes from BaseConfig rather than UrlValue.
        OkGo.get(BaseConfig.get().OSS_PROPERTIES).execute(callback);
    }

    /**
     * 执行人列表
     *
     * @param farmId 农场id
     */
    public void getExecutorVos(String farmId, String centraId, int page, DialogCallback callback) {
        HttpParams params = new HttpParams();
        if (!Strings.isNullOrEmpty(farmId)) {
            params.put("farmId", farmId);
        }
        if (!Strings.isNullOrEmpty(centraId)) {
            params.put("certraId", centraId);
        }
        params.put(PAGE, page);
        params.put(PAGE_SIZE, pageSize);
        OkGo.get(UrlValue.GET_EXECUTORVOS).params(params).execute(callback);
    }

    public void queryLandMsgOfFarm(String farmId, int page, DialogCallback callback) {
        // Puts PAGE_SIZE before PAGE. The order does not change which keys are sent.
        OkGo.get(UrlValue.QUERY_LAND_MSG_OFFARM).params("farmId", farmId)
                .params(PAGE_SIZE, pageSize)
                .params(PAGE, page)
                .execute(callback);
    }

    public void getFarmPageByCentra(String id, int page, DialogCallback callback) {
        OkGo.get(UrlValue.GET_FARM_PAGE_BY_CENTRA).params("certraId", id)
                .params(PAGE_SIZE, pageSize)
                .params(PAGE, page)
                .execute(callback);
    }

    /**
     * Unpaged variant: userId is always sent, and mapperId and farmId only when non-empty.
     */
    public void queryCashNoitceMessageList(String userId, String farmId, String mapperId, CommonCallback callback) {
        HttpParams params = new HttpParams();
        params.put("userId", userId);
        if (!TextUtils.isEmpty(mapperId)) {
            params.put("mapperId", mapperId);
        }
        if (!TextUtils.isEmpty(farmId)) {
            params.put("farmId", farmId);
        }
        OkGo.get(UrlValue.QUERY_CASHNOITCE_MESSAGE_LIST).params(params).execute(callback);
    }

    /**
     * The argument order differs from the unpaged overload: farmId comes first and userId second
     * here. Moving a call between the two overloads therefore needs its arguments reordered.
     */
    public void queryCashNoitceMessageList(String farmId, String userId, String mapperId, int page, DialogCallback callback) {
        HttpParams params = new HttpParams();
        params.put("userId", userId);
        if (!TextUtils.isEmpty(mapperId)) {
            params.put("mapperId", mapperId);
        }
        if (!TextUtils.isEmpty(farmId)) {
            params.put("farmId", farmId);
        }
        params.put(PAGE, page);
        params.put(PAGE_SIZE, pageSize);
        OkGo.get(UrlValue.QUERY_CASHNOITCE_MESSAGE_LIST).params(params).execute(callback);
    }

    public void getPrivateLetter(String userId, int page, DialogCallback callback) {
        HttpParams params = new HttpParams();
        if (!Strings.isNullOrEmpty(userId)) {
            // The userId argument is sent under the key userName, and only when non-empty.
            params.put("userName", userId);
        }
        params.put(PAGE, page);
        params.put(PAGE_SIZE, pageSize);
        OkGo.get(UrlValue.GET_PRIVATE_LETTER).params(params).execute(callback);
    }

    /**
     * Same parameters and rules as the unpaged queryCashNoitceMessageList, sent to
     * SELECT_CASHNOITCE_MESSAGE_LIST instead.
     */
    public void selectCashNoitceMessageList(String userId, String farmId, String mapperId, CommonCallback callback) {
        HttpParams params = new HttpParams();
        params.put("userId", userId);
        if (!TextUtils.isEmpty(mapperId)) {
            params.put("mapperId", mapperId);
        }
        if (!TextUtils.isEmpty(farmId)) {
            params.put("farmId", farmId);
        }
        OkGo.get(UrlValue.SELECT_CASHNOITCE_MESSAGE_LIST).params(params).execute(callback);
    }

    public void execPlantScheme(String params, DialogCallback callback) {
        // params is a JSON string posted as the request body, not as form parameters.
        OkGo.post(UrlValue.EXEC_PLANT_SCHEME).upJson(params).execute(callback);
    }

    public void savePlantSchemeModify(String params, DialogCallback callback) {
        OkGo.post(UrlValue.SAVE_PLANT_SCHEME_MODIFY).upJson(params).execute(callback);
    }

    /**
     * 工作台提醒
     */
    public void getWorkbenchRemind(String farmId, String serviceCentraId, CommonCallback callback) {
        HttpParams params = new HttpParams();
        // Both ids are optional. With neither set, the request carries only the common parameters.
        if (!TextUtils.isEmpty(farmId)) {
            params.put("farmId", farmId);
        }
        if (!TextUtils.isEmpty(serviceCentraId)) {
            params.put("serviceCentraId", serviceCentraId);
        }
        OkGo.get(UrlValue.GET_WORKBENCH_REMIND).params(params).execute(callback);
    }

    /**
     * 获取当前天气
     *
     * @param longitude 经度
     * @param latitude  纬度
     * @param callback
     */
    public void getWeather(String longitude, String latitude, CommonCallback callback) {
        // Sends the caller's longitude and latitude strings under lon and lat, the same keys
        // addLocaton writes into the common parameters.
        OkGo.get(UrlValue.GET_WEATHER).params("lon", longitude).params("lat", latitude).execute(callback);
    }

    /**
     * 获取市县行政区码
     */
    public void getHomePagePlaceMsg(CommonCallback callback) {
        OkGo.get(UrlValue.GET_HOME_PAGE_PLACE_MSG).execute(callback);
    }

    /**
     * 获取全部服务中心
     */
    public void getServeCenterWithCompany(CommonCallback callback) {
        OkGo.get(UrlValue.SERVE_CENTER_WITH_COMPANY).execute(callback);
    }

    /**
     * 查询绘图员信息
     */
    public void getMapperInfo(CommonCallback callback) {
        OkGo.get(UrlValue.MAPPER_INFO).execute(callback);
    }

    /**
     * 审核方案
     */
    public void auditScheme(String id, String reason, String type, DialogCallback callback) {
        HttpParams params = new HttpParams();
        if (!TextUtils.isEmpty(id)) {
            // id is sent under the key ids, and each of the three fields is left out when empty.
            params.put("ids", id);
        }
        if (!TextUtils.isEmpty(reason)) {
            params.put("reason", reason);
        }
        if (!TextUtils.isEmpty(type)) {
            params.put("type", type);
        }
        OkGo.post(UrlValue.AUDIT_SCHEME).params(params).execute(callback);
    }

    /**
     * 新增农场报告
     */
    public void addFarmReport(String content, DialogCallback callback) {
        OkGo.post(UrlValue.ADD_FARM_REPORT).upJson(content).execute(callback);
    }

    /**
     * 意见反馈
     */
    public void submitFeedBack(String content, DialogCallback callback) {
        // content is sent as a form field, unlike addFarmReport, which posts its content as a JSON
        // body.
        OkGo.post(UrlValue.SUBMIT_FEED_BACK).params("content", content).execute(callback);
    }

    /**
     * 绘图员认证接口
     */
    public void identityMapper(String json, CommonCallback callback) {
        OkGo.post(UrlValue.MAPPER_IDENTITY).upJson(json).execute(callback);
    }

    /**
     * 农户认证接口
     */
    public void identityFarmer(String json, CommonCallback callback) {
        OkGo.post(UrlValue.FARMER_IDENTITY).upJson(json).execute(callback);
    }

    /**
     * 服务中心获取农户认证列表
     */
    public void getFarmerCheckList(String centraId, int page, CommonCallback callback) {
        // centraId goes under serviceCentraId, not the certraId key used by other methods.
        OkGo.get(UrlValue.FARMER_CHECK_LIST).params("serviceCentraId", centraId).params(PAGE_SIZE, pageSize)
                .params(PAGE, page).execute(callback);
    }

    /**
     * 服务中心审核农户认证
     */
    public void checkFarmer(String farmerIdentityId, String flag, CommonCallback callback) {
        OkGo.post(UrlValue.FARMER_CHECK).params("farmerIdentityId", farmerIdentityId).params("flag", flag).execute(callback);
    }

    /**
     * 搜索农场单位
     */
    public void searchFarm(String key, CommonCallback callback) {
        OkGo.get(UrlValue.FARM_SEARCH).params("name", key).execute(callback);
    }

    /**
     * 获取提醒详情
     */
    public void getWarnRemind(String type, String warnId, DialogCallback callback) {
        OkGo.get(UrlValue.GET_WARN_REMIND).params("type", type).params("warnId", warnId).execute(callback);
    }

    /**
     * 保存农事活动方案
     */
    public void saveFromApp(String json, DialogCallback callback) {
        OkGo.post(UrlValue.SAVE_FROM_APP).upJson(json).execute(callback);
    }

    /**
     * 作物类型新增
     */
    public void typeAdd(String cropsName, DialogCallback callback) {
        // cropsName is sent unchanged as the JSON request body through upJson, not as a form
        // field.
        OkGo.post(UrlValue.TYPE_ADD).upJson(cropsName).execute(callback);
    }

    /**
     * 获取农户认证信息
     */
    public void getFarmerInfo(String id, CommonCallback callback) {
        HttpParams params = new HttpParams();
        // Without an id, no farmerIdentityId is sent.
        if (!TextUtils.isEmpty(id)) {
            params.put("farmerIdentityId", id);
        }
        OkGo.get(UrlValue.FARMER_INFO).params(params).execute(callback);
    }

    /**
     * 获取个人中心信息(农户)
     */
    public void getPersonCenterFarmer(CommonCallback callback) {
        OkGo.get(UrlValue.FARMER_PERSON_CENTER).execute(callback);
    }

    /**
     * 获取个人中心信息(绘图员)
     */
    public void getPersonCenterMapper(CommonCallback callback) {
        OkGo.get(UrlValue.MAPPER_PERSON_CENTER).execute(callback);
    }

    /**
     * 获取农事类型
     */
    public void getAgriculturalType(DialogCallback callback) {
        OkGo.get(UrlValue.GET_AGRICULTURAL_TYPE).execute(callback);
    }

    /**
     * 农服小站列表
     */
    public void getWeatherStationList(String farmId, CommonCallback callback) {
        OkGo.get(UrlValue.WEATHER_STATION_LIST).params("farmId", farmId).execute(callback);
    }

    /**
     * 农服小站详情
     */
    public void getWeatherStationDetail(String stationId, CommonCallback callback) {
        // The detail, photo and rain and temperature history endpoints come from UrlValueOther,
        // not UrlValue.
        OkGo.get(UrlValueOther.WEATHER_STATION_DETAIL).params("weatherStationId", stationId).execute(callback);
    }

    /**
     * 根据设备ID和日期获取图像列表
     */
    public void getWeatherStationPhoto(String id, String date, int page, CommonCallback callback) {
        // The page goes under pageNum while the size still uses PAGE_SIZE, and date is sent under
        // aDate.
        OkGo.get(UrlValueOther.WEATHER_STATION_PHOTO).params("realDeviceId", id)
                .params("aDate", date).params("pageNum", page)
                .params(PAGE_SIZE, pageSize).execute(callback);
    }

    /**
     * 获取年降水历史数据统计
     */
    public void getRainHistory(Context context, String year, CommonCallback callback) {
        // Reads the location from the passed context, not the application context that addLocaton
        // uses. Index 1 is latitude and index 0 longitude. String concatenation formats each
        // double with Double.toString, so 30.5 becomes "30.5".
        double[] arr = LocationManager.get().getLonLat(context);
        String latStr = arr[1] + "";
        String lonStr = arr[0] + "";
        LogUtils.logLzg("lat:" + latStr + "-lon:" + lonStr);
        OkGo.get(UrlValueOther.RAIN_HISTORY).params("lat", latStr).params("lon", lonStr)
                .params("year", year)
                .execute(callback);
    }

    /**
     * 平均气温历史数据统计
     */
    public void getTempHistory(Context context, String year, CommonCallback callback) {
        // Same location handling as getRainHistory, sent to the temperature endpoint.
        double[] arr = LocationManager.get().getLonLat(context);
        String latStr = arr[1] + "";
        String lonStr = arr[0] + "";
        LogUtils.logLzg("lat:" + latStr + "-lon:" + lonStr);
        OkGo.get(UrlValueOther.TEMP_HISTORY).params("lat", latStr).params("lon", lonStr)
                .params("year", year)
                .execute(callback);
    }

    /**
     * 修改密码
     */
    public void updatePassword(String pwd, String newPwd, DialogCallback callback) {
        // Sends the current and new passwords as the form fields password and newPassword.
        OkGo.post(UrlValue.UPDATE_PASSWORD).params("password", pwd).params("newPassword", newPwd).execute(callback);
    }

    /**
     * 修改头像
     */
    public void updateHeadImg(String key, CommonCallback callback) {
        // key is sent under the form field avatar.
        OkGo.post(UrlValue.UPDATE_HEADIMG).params("avatar", key).execute(callback);
    }

    /**
     * 修改个人简介
     */
    public void updateMapperInfo(String info, CommonCallback callback) {
        OkGo.post(UrlValue.UPDATE_MAPPER_INFO).params("selfIntroduce", info).execute(callback);
    }

    /**
     * 修改农户信息
     */
    public void updateFarmer(String json, CommonCallback callback) {
        // Posted as a JSON body through doPostJson.
        doPostJson(json, UrlValue.UPDATE_FARMER, callback);
    }
}
