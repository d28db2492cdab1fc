/*
 * Endpoint addresses built by appending fixed paths to the base from BaseConfig.getBaseUrl().
 * Interface fields are implicitly public static final and are evaluated once, when the interface
 * is first initialized, so changing gardencrop.server later does not change them. OSS is a
 * complete literal and is the only constant not built from URL. Every path is sent exactly as
 * written, so changing its spelling changes the request.
 */
package com.solviza.gardencrop.config;

public interface UrlValue {
    String OSS = "http://mobile.sample-crops.example/m/common/oss/getproperties";
    /**
     * Reading this creates the BaseConfig singleton if nothing has done so yet. For example, with
     * gardencrop.server set to S, URL is S + "/api/m/crops/" and LOGIN_PWD is S +
     * "/api/m/crops/security/login".
     */
    String URL = BaseConfig.get().getBaseUrl();
    /**
     * The paths have no leading slash because the base already ends with one; adding a slash would
     * give a double slash in the address.
     */
    String LOGIN_PWD = URL + "security/login";
    String LOGIN_CODE = URL + "security/codeLogin";
    String REGIST = URL + "security/regist";
    String SMS_LOGIN = URL + "security/sendLoginCode";
    String SMS_REGIST = URL + "security/sendRegistCode";
    /**
     * From here on, the first path segment (farm, security, plan, activity, log, land, push and so
     * on) groups the endpoints on the server side; the constant names do not always follow it, so
     * check the path, not the name.
     */
    String ARCHIVE_LIST = URL + "farm/queryFarmListOfService";
    String MAP_ONLINE_LIST = URL + "security/getServiceCentraList";
    String MAP_LIB_LIST = URL + "admin/mapIntelligent/app/diseaseInfoList";
    String GET_TO_AUDITS = URL + "activity/getToAudits";//获取审核方案列表
    String MAP_LIB_FILTER = URL + "admin/mapIntelligent/app/diseaseAndCropsQuery";
    /**
     * The plan/ endpoints list, read, save, update, execute and evaluate service plans and
     * records; SERVE_PLAN_LIST and SERVE_PLAN_LIST_FARMER share the base and differ only in the
     * final segment.
     */
    String SERVE_PLAN_LIST = URL + "plan/findServicePlanList";
    String SERVE_PLAN_LIST_FARMER = URL + "plan/findServicePlanListByFarmer";
    String SERVE_RECORD_LIST = URL + "plan/findServciePlanRecord";
    String SERVE_PLAN_CALENDAR = URL + "plan/findServicePlanByDate";
    String SERVE_ITEM = URL + "plan/findServiceItem";
    String SERVE_PLAN_ADD = URL + "plan/saveServicePlan";
    String SERVE_RECORD_ADD = URL + "plan/saveServiceRecord";
    String SERVE_RECORD_UPDATE = URL + "plan/updateEveryServiceRecord";
    String SERVE_DETAIL = URL + "plan/findServicePlanInfoById";
    String SERVE_DO = URL + "plan/executeServicePlan";
    String SERVE_COMMENT = URL + "plan/saveServiceEvaluate";
    String GET_SERVE_COMMENT = URL + "plan/getCommentByServiceId";
    String GET_SERVER = URL + "security/getServiceMapper";
    String GET_FARMS_BY_CENTRA = URL + "activity/getFarmsByCentra";
    String GET_FARM_BY_USER = URL + "type/getFarmByUser";
    /**
     * GET_PLANT_SCHEME_EXECS, its ByCondition variant and GET_PLANT_SCHEME_EXEC are three distinct
     * activity/ paths; the singular and plural names map to different requests.
     */
    String GET_PLANT_SCHEME_EXECS = URL + "activity/getPlantSchemeExecs";
    String GET_PLANT_SCHEME_EXECS_BY_CONDITION = URL + "activity/getPlantSchemeExecsByCondition";
    String LIST_GROW_LOG = URL + "log/listGrowLog";
    String GET_PLANT_SCHEME_EXEC = URL + "activity/getPlantSchemeExec";
    String EDIT_PLANT_SCHEME_DETAIL = URL + "activity/editPlantSchemeDetail";
    String GET_GROW_LOG_DETAIL = URL + "log/getGrowLog";
    String LIST_CROPS_TYPE = URL + "types/listCropsType";
    String GET_LETTERS = URL + "security/getLetters";
    String ANSWER_LETTER = URL + "security/answerLetter";
    String QUERY_CROPS_BY_FARMID_TOPAGE = URL + "farm/queryCropsByFarmIdToPage";
    String GET_PHENOLOGICAL = URL + "phenology/getPhenological";//生育期展示
    String QUERY_LAND_BY_FARM_AND_CROP = URL + "land/queryLandByFarmAndCrop";
    String GET_FARMS_BY_USER = URL + "farm/getFarmsByUser";
    String QUERY_ACTIVITY_ONE_LEVELS = URL + "activity/queryActivityOnelevels";
    String QUERY_AGR_SEC_LEVELS = URL + "activity/queryAgrSeclevels";
    String QUERY_AGR_NAME = URL + "agricultural/query";
    String QUERY_ACTIVITY_SEC_LEVELS = URL + "activity/queryActivitySeclevels";
    String LIST_PLANT_PART_LOG = URL + "growing/listPlantPartLog";
    String GET_PHENOPHASE_BY_LAND = URL + "type/getPhenophaseByLand";
    String GET_PLANT_PART_DESC = URL + "log/getPlantPartDesc";
    String SAVE_GROW_LOG = URL + "log/saveGrowLog";
    String UPDATE_GROW_LOG = URL + "log/updateGrowLog";
    /**
     * This path starts with admin/ under the same base, as MAP_LIB_LIST and MAP_LIB_FILTER also
     * do.
     */
    String GET_PLANTS_BY_FARM = URL + "admin/activity/getPlantsByFarm";//获取农场下用户创建过的全部方案
    String GET_FARM_LANDS = URL + "farm/getFarmLands";
    String GET_EXECUTORVOS = URL + "activity/getExecutorVos";
    String QUERY_LAND_MSG_OFFARM = URL + "land/queryLandMsgOfFarm";

    /**
     * These push/ and weather/ endpoints use the same base, so they follow the gardencrop.server
     * override like the rest.
     */
    String GET_FARM_PAGE_BY_CENTRA = URL + "activity/getFarmPageByCentra";
    String QUERY_CASHNOITCE_MESSAGE_LIST = URL + "push/queryCashNoitceMessageList";
    String GET_PRIVATE_LETTER = URL + "security/getPrivateLetter";
    String SELECT_CASHNOITCE_MESSAGE_LIST = URL + "push/selectCashNoitceMessageList";
    String EXEC_PLANT_SCHEME = URL + "activity/execPlantScheme";
    String SAVE_PLANT_SCHEME_MODIFY = URL + "activity/savePlantSchemeModify";
    String GET_WORKBENCH_REMIND = URL + "push/getWorkbenchRemind";
    String GET_WEATHER = URL + "weather/getWeather"; //获取天气
    String GET_HOME_PAGE_PLACE_MSG = URL+"farm/getHomePagePlaceMsg";

    String AUDIT_SCHEME = URL + "activity/auditScheme";//审核方案
    String ADD_FARM_REPORT = URL + "security/addFarmReport";
    String SUBMIT_FEED_BACK = URL + "security/submitFeedBack";

    /**
     * Identity and profile endpoints for the two user kinds are split: farmer/ paths for one and
     * security/ paths for the other, in both this group and the personal-center group below.
     */
    String SERVE_CENTER_WITH_COMPANY = URL + "security/getServiceCentra";
    String MAPPER_INFO = URL + "security/getMapperInfo";
    String MAPPER_IDENTITY = URL + "security/checkMapper";
    String FARMER_IDENTITY = URL + "farmer/saveFarmerIdentity";
    String FARMER_CHECK_LIST = URL + "farmer/queryFarmerIdentityList";
    String FARMER_INFO = URL + "farmer/getFarmerIdentity";//获取信息接口
    String FARMER_CHECK = URL + "farmer/reviewFarmerIdentity";
    String FARM_SEARCH = URL + "farm/queryFarmLikeName";

    /**
     * Constants may be joined to the base with or without spaces around the plus sign; the
     * resulting string is the same.
     */
    String GET_WARN_REMIND = URL +"push/getWarnRemind";//消息检测
    String SAVE_FROM_APP = URL +"agricultural/saveFromApp";//治理农药
    String TYPE_ADD = URL +"type/typeAdd"; //服务超市添加分类

    /**
     * Profile updates: the password and mapper-info changes go through security/, while the avatar
     * and farmer-identity changes go through farmer/.
     */
    String FARMER_PERSON_CENTER = URL + "farmer/getPersonCenter";
    String MAPPER_PERSON_CENTER = URL + "security/getMapperCentra";
    String GET_AGRICULTURAL_TYPE = URL + "security/getAgriculturalType";
    String WEATHER_STATION_LIST = URL + "weather/queryWeatherStationOfFarm";
    String UPDATE_PASSWORD = URL + "security/updatePassword";
    String UPDATE_HEADIMG = URL + "farmer/changeAvatar";
    String UPDATE_MAPPER_INFO = URL + "security/updateMapperInfo";
    String UPDATE_FARMER = URL + "farmer/updateFarmerIdentity";
}
