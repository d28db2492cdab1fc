/*
 * Starts the app's screens through static helpers. Each helper builds an Intent for one target
 * screen, adds the caller's values as extras under fixed string keys, and launches it with the
 * given Context, or with a fragment's startActivityForResult when a result is expected. Targets
 * are built in two ways: with `new Intent(context, Target.class)`, or with the target's static
 * `intent(ctx)` builder, read with `get()` so extras can be added or launched at once with
 * `start()`. Each receiving screen has to read the same key strings written here. The only shared
 * state is one application Context, captured when the class loads and used by the fragment-result
 * helpers.
 */
package com.solviza.gardencrop.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.solviza.base.manager.BaseApplication;
import com.solviza.gardencrop.activity.MainActivity;
import com.solviza.gardencrop.activity.ShowImageActivity;
import com.solviza.gardencrop.activity.archive.AddFarmLocationActivity_;
import com.solviza.gardencrop.activity.archive.FarmArchiveActivity;
import com.solviza.gardencrop.activity.farmwork.AllFarmWorkRecordsActivity_;
import com.solviza.gardencrop.activity.farmwork.ChoiceFarmActivity_;
import com.solviza.gardencrop.activity.farmwork.ChoiceFarmWorkActivity_;
import com.solviza.gardencrop.activity.farmwork.ChoiceNextFarmWorkActivity_;
import com.solviza.gardencrop.activity.farmwork.ChoiceRankActivity_;
import com.solviza.gardencrop.activity.farmwork.ChooseFarmActivity_;
import com.solviza.gardencrop.activity.farmwork.ChooseLandActivity_;
import com.solviza.gardencrop.activity.farmwork.ChoosePhenologicalActivity_;
import com.solviza.gardencrop.activity.farmwork.EditFarmWorkActivity_;
import com.solviza.gardencrop.activity.farmwork.EditFarmWorkPlanActivity_;
import com.solviza.gardencrop.activity.farmwork.EditItemFertilizerActivity_;
import com.solviza.gardencrop.activity.farmwork.ExecutorActivity_;
import com.solviza.gardencrop.activity.farmwork.FarmWorkRecordsActivity_;
import com.solviza.gardencrop.activity.farmwork.LookThroughWorkActivity_;
import com.solviza.gardencrop.activity.farmwork.ReviewFarmWorkActivity_;
import com.solviza.gardencrop.activity.farmwork.SearchFarmWorkActivity_;
import com.solviza.gardencrop.activity.farmwork.SearchWorkResultActivity_;
import com.solviza.gardencrop.activity.farmwork.SelectFertilizerCateActivity_;
import com.solviza.gardencrop.activity.farmwork.SelectFertilizerNameActivity_;
import com.solviza.gardencrop.activity.farmwork.TemporaryFarmWorkActivity_;
import com.solviza.gardencrop.activity.farmwork.fertilizer.AddFertilizerActivity_;
import com.solviza.gardencrop.activity.grow.AddGrowLogActivity_;
import com.solviza.gardencrop.activity.grow.AddGrowLogItemActivity_;
import com.solviza.gardencrop.activity.grow.ChoiceCropActivity_;
import com.solviza.gardencrop.activity.grow.ChoiceLandActivity_;
import com.solviza.gardencrop.activity.grow.ChoicePartActivity_;
import com.solviza.gardencrop.activity.grow.ChoicePhenologicalActivity_;
import com.solviza.gardencrop.activity.grow.GrowLogActivity_;
import com.solviza.gardencrop.activity.grow.GrowLogDetailActivity_;
import com.solviza.gardencrop.activity.grow.SearchGrowActivity_;
import com.solviza.gardencrop.activity.grow.SearchGrowResultActivity_;
import com.solviza.gardencrop.activity.maplib.MapLibSearchResultActivity;
import com.solviza.gardencrop.activity.my.FarmerIdentityActivity;
import com.solviza.gardencrop.activity.my.FarmerInfoActivity;
import com.solviza.gardencrop.activity.my.LoginFastActivity;
import com.solviza.gardencrop.activity.my.LoginPwdActivity_;
import com.solviza.gardencrop.activity.my.MapperIdentityActivity;
import com.solviza.gardencrop.activity.my.RegistActivity;
import com.solviza.gardencrop.activity.people.AgriculturalTypeActivity_;
import com.solviza.gardencrop.activity.people.FarmReportActivity_;
import com.solviza.gardencrop.activity.people.FeedBackActivity_;
import com.solviza.gardencrop.activity.people.MsgCenterActivity_;
import com.solviza.gardencrop.activity.people.MsgDetailActivity_;
import com.solviza.gardencrop.activity.people.PrivateLetterActivity_;
import com.solviza.gardencrop.activity.people.SendLetterActivity_;
import com.solviza.gardencrop.activity.people.SettingActivity_;
import com.solviza.gardencrop.activity.people.ShareAppActivity_;
import com.solviza.gardencrop.activity.people.UpdatePassWordActivity_;
import com.solviza.gardencrop.activity.serve.ServeDetailActivity;
import com.solviza.gardencrop.activity.serve.ServePlanActivity;
import com.solviza.gardencrop.activity.serve.ServePlanCalendarActivity;
import com.solviza.gardencrop.activity.serve.ServePlanForFarmerActivity;
import com.solviza.gardencrop.activity.serve.ServeRecordEditActivity;
import com.solviza.gardencrop.activity.serve.ServerChooseActivity;
import com.solviza.gardencrop.activity.serve.add.ServeCommentAddActivity;
import com.solviza.gardencrop.activity.serve.add.ServeCommentEditActivity;
import com.solviza.gardencrop.activity.serve.add.ServePlanDetailAddActivity;
import com.solviza.gardencrop.activity.serve.add.ServePlanItemAddActivity;
import com.solviza.gardencrop.activity.serve.add.ServePlanItemAddSingleActivity;
import com.solviza.gardencrop.activity.serve.add.ServePlanRecordAddActivity;
import com.solviza.gardencrop.activity.weather.TempRainHistoryActivity_;
import com.solviza.gardencrop.activity.weather.WeatherStationDetailActivity;
import com.solviza.gardencrop.activity.weather.WeatherStationListActivity;
import com.solviza.gardencrop.activity.weather.WeatherStationPhotoActivity_;
import com.solviza.gardencrop.activity.weather.WeatherWebActivity_;
import com.solviza.gardencrop.bean.Agricul;
import com.solviza.gardencrop.bean.AgriculCate;
import com.solviza.gardencrop.bean.AgriculParam;
import com.solviza.gardencrop.bean.Farm;
import com.solviza.gardencrop.bean.GrowLogDetail;
import com.solviza.gardencrop.bean.MapLibSearchFilter;
import com.solviza.gardencrop.bean.Part;
import com.solviza.gardencrop.bean.PartDesc;
import com.solviza.gardencrop.bean.SearchGrowParam;
import com.solviza.gardencrop.bean.SearchWorkParam;
import com.solviza.gardencrop.bean.ServePlanItem;
import com.solviza.gardencrop.bean.ServeRecord;
import com.solviza.gardencrop.bean.Source;
import com.solviza.gardencrop.bean.WeatherStation;
import com.solviza.gardencrop.bean.WorkCate;
import com.solviza.gardencrop.fragment.serve.add.ServePlanDetailAddFragment;
import com.solviza.gardencrop.fragment.serve.detail.ServePlanDetailFragment;
import com.solviza.gardencrop.web.BaseWebActivity;
import com.solviza.media.Phoenix.MediaActivity;
import com.solviza.media.Phoenix.MediaBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class IntentManager {

    /**
     * Read once, when any member of this class is first touched, from
     * BaseApplication.getContext(). Only the two goServerChoose overloads use it, as the package
     * context of an Intent that a fragment then launches.
     */
    private static Context mContext = BaseApplication.getContext();

    /**
     * Convenience form of the generic launcher. It passes a null bundle, so the Intent carries no
     * extras.
     */
    public static void go(Context context, Class c) {
        go(context, c, null);
    }

    /**
     * Generic launcher for any activity class. It sets no flags, so the new screen goes on the
     * caller's current back stack, and the bundle's entries are copied only when a bundle is
     * given.
     */
    public static void go(Context context, Class c, Bundle b) {
        Intent it = new Intent(context, c);
        if (b != null) {
            it.putExtras(b);
        }
        context.startActivity(it);
    }

    /**
     * Plain launch with no flags, unlike goMainNew, so MainActivity is stacked above whatever
     * screens are already open.
     */
    public static void goMain(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    /**
     * The coordinates travel as strings, unparsed and unchecked, under the keys "lat" and "lng".
     */
    public static void goAddFarmLocationView(String lat, String lng, Context context) {
        Intent intent = AddFarmLocationActivity_.intent(context).get();
        intent.putExtra("lat", lat);
        intent.putExtra("lng", lng);
        context.startActivity(intent);
    }

    /**
     * Passes only the farm id, under "farmId". The executor screen has to load everything else
     * itself.
     */
    public static void goExecutorView(String farmId, Context context) {
        Intent intent = ExecutorActivity_.intent(context).get();
        intent.putExtra("farmId", farmId);
        context.startActivity(intent);
    }

    /**
     * The key is "landId", although the target is the phenological chooser.
     * ChoicePhenologicalActivity_ in goChoicePhenologicalView receives "cropId" instead.
     */
    public static void goChoosePhenologicalView(String landId, Context context) {
        Intent intent = ChoosePhenologicalActivity_.intent(context).get();
        intent.putExtra("landId", landId);
        context.startActivity(intent);
    }

    /**
     * NEW_TASK with CLEAR_TASK finishes every activity in the target task before MainActivity
     * starts, so Back from it does not return to earlier screens. CLEAR_TASK takes effect only
     * together with NEW_TASK.
     */
    public static void goMainNew(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Registration and fast login take no arguments and add no flags.
     */
    public static void goRegist(Context context) {
        context.startActivity(new Intent(context, RegistActivity.class));
    }

    public static void goLoginFast(Context context) {
        context.startActivity(new Intent(context, LoginFastActivity.class));
    }

    public static void goFarmArchive(Context context) {
        context.startActivity(new Intent(context, FarmArchiveActivity.class));
    }

    /**
     * CLEAR_TOP closes any activities above an existing FarmArchiveActivity in the task and brings
     * it forward instead of stacking a second copy. NEW_TASK also lets a non-Activity context
     * start it.
     */
    public static void goFarmArchiveNew(Context context) {
        Intent intent = new Intent(context, FarmArchiveActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Shortest web entry. It passes an empty title, which goBaseWeb(context, url, title, type)
     * then leaves out of the bundle.
     */
    public static void goBaseWeb(Context context, String url) {
        goBaseWeb(context, url, "");
    }

    /**
     * Passes an empty type, so only url and title can reach the bundle.
     */
    public static void goBaseWeb(Context context, String url, String title) {
        goBaseWeb(context, url, title, "");
    }

    public static void goBaseWeb(Context context, String url, String title, String type) {
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(url)) {
            bundle.putString("url", url);
        }
        if (!TextUtils.isEmpty(title)) {
            bundle.putString("title", title);
        }
        if (!TextUtils.isEmpty(type)) {
            bundle.putString("type", type);
        }
        goBaseWeb(context, bundle);
    }

    /**
     * Callers that already hold a Bundle can use this overload directly. BaseWebActivity receives
     * exactly the bundle's keys, with no filtering.
     */
    public static void goBaseWeb(Context context, Bundle bundle) {
        Intent intent = new Intent(context, BaseWebActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * New-log entry. It identifies the farm by id and display name.
     */
    public static void goAddGrowLogView(String farmId, String farmName, Context ctx) {
        Intent intent = AddGrowLogActivity_.intent(ctx).get();
        intent.putExtra("farmId", farmId);
        intent.putExtra("farmName", farmName);
        ctx.startActivity(intent);
    }

    /**
     * Edit-style entry. It sends the whole GrowLogDetail object under "growLogDetail" instead of
     * the farm id and name.
     */
    public static void goAddGrowLogView(GrowLogDetail growLogDetail, Context ctx) {
        Intent intent = AddGrowLogActivity_.intent(ctx).get();
        intent.putExtra("growLogDetail", growLogDetail);
        ctx.startActivity(intent);
    }

    /**
     * The raw ArrayList casts select the Serializable putExtra overload. Callers must therefore
     * pass real ArrayList instances, or the cast throws ClassCastException, and every PartDesc and
     * MediaBean must be serializable for the Intent to be delivered. The list goes under
     * "list_tag" and the position under "index_tag".
     */
    public static void goAddGrowLogItemView(String plantPartId, int index, List<PartDesc> partDescs, List<MediaBean> mediaBeans, Context ctx) {
        Intent intent = AddGrowLogItemActivity_.intent(ctx).get();
        intent.putExtra("plantPartId", plantPartId);
        intent.putExtra("list_tag", (ArrayList) partDescs);
        intent.putExtra("mediaBeans", (ArrayList) mediaBeans);
        intent.putExtra("index_tag", index);
        ctx.startActivity(intent);
    }

    /**
     * This overload sends only "list_tag". The target gets no "plantPartId", "index_tag" or
     * "mediaBeans" and must handle their absence.
     */
    public static void goAddGrowLogItemView(String fragTag, ArrayList<PartDesc> partDescs, Context ctx) {
        Intent intent = AddGrowLogItemActivity_.intent(ctx).get();
        intent.putExtra("list_tag", partDescs);
        ctx.startActivity(intent);
    }

    /**
     * No farm filter is passed here. The one-argument overload adds "farmId".
     */
    public static void goGrowLogView(Context ctx) {
        Intent intent = GrowLogActivity_.intent(ctx).get();
        ctx.startActivity(intent);
    }

    public static void goGrowLogView(String farmId, Context ctx) {
        Intent intent = GrowLogActivity_.intent(ctx).get();
        intent.putExtra("farmId", farmId);
        ctx.startActivity(intent);
    }

    /**
     * Launches with no extras.
     */
    public static void goAgriculturalTypeView(Context ctx) {
        Intent intent = AgriculturalTypeActivity_.intent(ctx).get();
        ctx.startActivity(intent);
    }

    /**
     * Sends the farm name and id together, so the records screen can show the name without a
     * lookup.
     */
    public static void goFarmWorkRecordsView(String farmName, String farmId, Context ctx) {
        Intent intent = FarmWorkRecordsActivity_.intent(ctx).get();
        intent.putExtra("farmName", farmName);
        intent.putExtra("farmId", farmId);
        ctx.startActivity(intent);
    }

    /**
     * The builder's start() launches at once, since there are no extras to add.
     */
    public static void goAllFarmWorkRecordsView(Context ctx) {
        AllFarmWorkRecordsActivity_.intent(ctx).start();
    }

    public static void goChoiceFarmWorkView(Context ctx) {
        ChoiceFarmWorkActivity_.intent(ctx).start();
    }

    /**
     * The key is "work_cate", in snake case, unlike the camelCase keys used elsewhere in this
     * class.
     */
    public static void goChoiceNextFarmWorkView(WorkCate workCate, Context ctx) {
        Intent intent = ChoiceNextFarmWorkActivity_.intent(ctx).get();
        intent.putExtra("work_cate", workCate);
        ctx.startActivity(intent);
    }

    /**
     * Opens the work search screen scoped to a farm and a plant. goSearchWorkResultView later
     * passes the same two ids along with the search parameters.
     */
    public static void goSearchFarmWorkView(String farmId, String plantId, Context ctx) {
        Intent intent = SearchFarmWorkActivity_.intent(ctx).get();
        intent.putExtra("farmId", farmId);
        intent.putExtra("plantId", plantId);
        ctx.startActivity(intent);
    }

    /**
     * First step of the grow-log choices. It is scoped by farm id only.
     */
    public static void goChoiceCropView(String farmId, Context ctx) {
        Intent intent = ChoiceCropActivity_.intent(ctx).get();
        intent.putExtra("farmId", farmId);
        ctx.startActivity(intent);
    }

    /**
     * Same raw ArrayList cast as in goAddGrowLogItemView, so parts must be an ArrayList whose
     * elements are serializable.
     */
    public static void goChoicePartView(String farmId, List<Part> parts, Context ctx) {
        Intent intent = ChoicePartActivity_.intent(ctx).get();
        intent.putExtra("farmId", farmId);
        intent.putExtra("parts", (ArrayList) parts);
        ctx.startActivity(intent);
    }

    /**
     * The crop type id narrows the land list within the given farm.
     */
    public static void goChoiceLandView(String farmId, String cropsTypeId, Context ctx) {
        Intent intent = ChoiceLandActivity_.intent(ctx).get();
        intent.putExtra("cropsTypeId", cropsTypeId);
        intent.putExtra("farmId", farmId);
        ctx.startActivity(intent);
    }

    /**
     * Sends "cropId".
     */
    public static void goChoicePhenologicalView(String cropId, Context ctx) {
        Intent intent = ChoicePhenologicalActivity_.intent(ctx).get();
        intent.putExtra("cropId", cropId);
        ctx.startActivity(intent);
    }

    /**
     * The detail screen is given only the log id under "logId".
     */
    public static void goGrowLogDetailView(String logId, Context ctx) {
        Intent intent = GrowLogDetailActivity_.intent(ctx).get();
        intent.putExtra("logId", logId);
        ctx.startActivity(intent);
    }

    /**
     * Review takes just the record id under the generic key "id".
     */
    public static void goReviewFarmWorkView(String id, Context ctx) {
        Intent intent = ReviewFarmWorkActivity_.intent(ctx).get();
        intent.putExtra("id", id);
        ctx.startActivity(intent);
    }

    /**
     * Opens EditItemFertilizerActivity_ with a type code and the id under "firstId", without a
     * fragment tag or preselected items.
     */
    public static void goSelectFertilizerView(int type, String firstId, Context ctx) {
        Intent intent = EditItemFertilizerActivity_.intent(ctx).get();
        intent.putExtra("firstId", firstId);
        intent.putExtra("type", type);
        ctx.startActivity(intent);
    }

    /**
     * Same target as the short overload, plus "fragTag", "agriculCate" and "agricul". These let
     * the screen start from an existing category and item.
     */
    public static void goSelectFertilizerView(String fragTag, int type, String firstId, AgriculCate agriculCate, Agricul agricul, Context ctx) {
        Intent intent = EditItemFertilizerActivity_.intent(ctx).get();
        intent.putExtra("fragTag", fragTag);
        intent.putExtra("firstId", firstId);
        intent.putExtra("type", type);
        intent.putExtra("agriculCate", agriculCate);
        intent.putExtra("agricul", agricul);
        ctx.startActivity(intent);
    }

    /**
     * ChoiceFarmActivity_ and ChooseFarmActivity_ are separate screens, and both are launched with
     * no extras.
     */
    public static void goChoiceFarmView(Context ctx) {
        ChoiceFarmActivity_.intent(ctx).start();
    }

    public static void goChooseFarmView(Context ctx) {
        ChooseFarmActivity_.intent(ctx).start();
    }

    /**
     * Land choice within one farm, keyed "landId" elsewhere but "farmId" here.
     */
    public static void goChooseLandView(String farmId, Context ctx) {
        Intent intent = ChooseLandActivity_.intent(ctx).get();
        intent.putExtra("farmId", farmId);
        ctx.startActivity(intent);
    }

    /**
     * Despite the method name, this opens SelectFertilizerCateActivity_, keyed by "workId".
     */
    public static void goSelectFertilizerNextView(String workId, Context ctx) {
        Intent intent = SelectFertilizerCateActivity_.intent(ctx).get();
        intent.putExtra("workId", workId);
        ctx.startActivity(intent);
    }

    /**
     * Opens the name picker for the category whose id is passed as "firstId".
     */
    public static void goSelectFertilizerNameView(String firstId, Context ctx) {
        Intent intent = SelectFertilizerNameActivity_.intent(ctx).get();
        intent.putExtra("firstId", firstId);
        ctx.startActivity(intent);
    }

    /**
     * Sends the record id with an int type code. The meaning of the code is decided by
     * EditFarmWorkActivity_.
     */
    public static void goEditFarmWorkView(int type, String id, Context ctx) {
        Intent intent = EditFarmWorkActivity_.intent(ctx).get();
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        ctx.startActivity(intent);
    }

    /**
     * The plan editor takes just the plan id.
     */
    public static void goEditFarmWorkPlanView(String id, Context ctx) {
        Intent intent = EditFarmWorkPlanActivity_.intent(ctx).get();
        intent.putExtra("id", id);
        ctx.startActivity(intent);
    }

    /**
     * Built directly on the LookThroughWorkActivity_ class with no extras, unlike the overload
     * that adds "farmName" and "farmId".
     */
    public static void goLookThroughWorkView(Context ctx) {
        Intent intent = new Intent(ctx, LookThroughWorkActivity_.class);
        ctx.startActivity(intent);
    }

    /**
     * Same target, scoped to one farm by name and id.
     */
    public static void goLookThroughWorkView(String farmName, String farmId, Context ctx) {
        Intent intent = LookThroughWorkActivity_.intent(ctx).get();
        intent.putExtra("farmName", farmName);
        intent.putExtra("farmId", farmId);
        ctx.startActivity(intent);
    }

    /**
     * The message center, private letters and the next few screens take no arguments, so the
     * builder's start() launches them directly.
     */
    public static void goMsgCenterView(Context ctx) {
        MsgCenterActivity_.intent(ctx).start();
    }

    public static void goPrivateLetterView(Context ctx) {
        PrivateLetterActivity_.intent(ctx).start();
    }

    /**
     * An ArrayList is Serializable, so the list goes through the Serializable overload and each
     * Source must be serializable.
     */
    public static void goChoiceRankView(ArrayList<Source> sources, Context ctx) {
        Intent intent = ChoiceRankActivity_.intent(ctx).get();
        intent.putExtra("sources", sources);
        ctx.startActivity(intent);
    }

    public static void goFarmReportView(Context ctx) {
        FarmReportActivity_.intent(ctx).start();
    }

    public static void goFeedBackView(Context ctx) {
        FeedBackActivity_.intent(ctx).start();
    }

    public static void goSettingView(Context ctx) {
        SettingActivity_.intent(ctx).start();
    }

    /**
     * Passes the whole Farm object under "farm" instead of its id.
     */
    public static void goTemporaryFarmWorkView(Farm farm, Context ctx) {
        Intent intent = TemporaryFarmWorkActivity_.intent(ctx).get();
        intent.putExtra("farm", farm);
        ctx.startActivity(intent);
    }

    /**
     * Opens the media picker activity from the media library with no extras.
     */
    public static void goMedia(Context ctx) {
        Intent intent = new Intent(ctx, MediaActivity.class);
        ctx.startActivity(intent);
    }

    /**
     * "parentId" and "reciverId" are written exactly as spelled here, and the letter screen must
     * read the same spelling.
     */
    public static void goSendLetterView(String parentId, String reciverId, Context ctx) {
        Intent intent = SendLetterActivity_.intent(ctx).get();
        intent.putExtra("parentId", parentId);
        intent.putExtra("reciverId", reciverId);
        ctx.startActivity(intent);
    }

    public static void goUpdatePassWordView(Context ctx) {
        UpdatePassWordActivity_.intent(ctx).start();
    }

    /**
     * Delegates with a null farm, so the plan screen gets no "farm" key at all.
     */
    public static void goServePlan(Context context) {
        goServePlan(context, null);
    }

    /**
     * The farm is added only when non-null, which lets ServePlanActivity tell "no farm" from a
     * given farm by the key's presence.
     */
    public static void goServePlan(Context context, Farm farm) {
        Intent intent = new Intent(context, ServePlanActivity.class);
        if (farm != null) {
            intent.putExtra("farm", farm);
        }
        context.startActivity(intent);
    }

    /**
     * Same null rule as goServePlan, but it opens the farmer-side plan screen.
     */
    public static void goServePlanForFarmer(Context context, Farm farm) {
        Intent intent = new Intent(context, ServePlanForFarmerActivity.class);
        if (farm != null) {
            intent.putExtra("farm", farm);
        }
        context.startActivity(intent);
    }

    /**
     * No null check here, so "farm" is always present and can hold null. The calendar screen must
     * handle a null Farm.
     */
    public static void goServePlanCalendar(Context context, Farm farm) {
        Intent intent = new Intent(context, ServePlanCalendarActivity.class);
        intent.putExtra("farm", farm);
        context.startActivity(intent);
    }

    public static void goShareAppView(Context ctx) {
        ShareAppActivity_.intent(ctx).start();
    }

    /**
     * Unlike goSelectFertilizerView, this also carries the current parameter list under
     * "agriculParams", as a Serializable ArrayList.
     */
    public static void goAddFertilizerView(int type, String firstId, ArrayList<AgriculParam> agriculParams, Context ctx) {
        Intent intent = AddFertilizerActivity_.intent(ctx).get();
        intent.putExtra("firstId", firstId);
        intent.putExtra("type", type);
        intent.putExtra("agriculParams", agriculParams);
        ctx.startActivity(intent);
    }

    /**
     * Carries the search parameter object along with the same farm and plant ids used to open the
     * search screen.
     */
    public static void goSearchWorkResultView(String farmId, String plantId, SearchWorkParam searchWorkParam, Context context) {
        Intent intent = SearchWorkResultActivity_.intent(context).get();
        intent.putExtra("searchWorkParam", searchWorkParam);
        intent.putExtra("farmId", farmId);
        intent.putExtra("plantId", plantId);
        context.startActivity(intent);
    }

    /**
     * "type" is a String here. Together with "warnId", it tells MsgDetailActivity_ which message
     * to show.
     */
    public static void goMsgDetailView(String type, String warnId, Context context) {
        Intent intent = MsgDetailActivity_.intent(context).get();
        intent.putExtra("type", type);
        intent.putExtra("warnId", warnId);
        context.startActivity(intent);
    }

    /**
     * Grow search results take the parameter object plus the farm and land ids, mirroring
     * goSearchWorkResultView.
     */
    public static void goSearchGrowResultView(String farmId, String landId, SearchGrowParam searchGrowParam, Context context) {
        Intent intent = SearchGrowResultActivity_.intent(context).get();
        intent.putExtra("searchGrowParam", searchGrowParam);
        intent.putExtra("farmId", farmId);
        intent.putExtra("landId", landId);
        context.startActivity(intent);
    }

    /**
     * Opens the grow search screen with the same farm and land scope that the result screen later
     * receives.
     */
    public static void goSearchGrowView(String farmId, String landId, Context context) {
        Intent intent = SearchGrowActivity_.intent(context).get();
        intent.putExtra("farmId", farmId);
        intent.putExtra("landId", landId);
        context.startActivity(intent);
    }

    /**
     * The whole filter object is sent under "bean".
     */
    public static void goMapLibSearchResult(Context context, MapLibSearchFilter bean) {
        Intent intent = new Intent(context, MapLibSearchResultActivity.class);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    /**
     * The Serializable cast needs the runtime List to be serializable, such as an ArrayList, or it
     * throws ClassCastException before any launch.
     */
    public static void goServePlanDetailAdd(Context context, List<ServePlanItem> beans, Farm farm) {
        Intent intent = new Intent(context, ServePlanDetailAddActivity.class);
        intent.putExtra("beans", (Serializable) beans);
        intent.putExtra("farm", farm);
        context.startActivity(intent);
    }

    /**
     * Same NEW_TASK and CLEAR_TASK pair as goMainNew, so the password login becomes the only
     * screen in its task.
     */
    public static void goLoginPwd(Context context) {
        Intent intent = LoginPwdActivity_.intent(context).get();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * The mapper and farmer identity screens both receive just the phone number under "mobile".
     */
    public static void goMapperIdentity(Context context, String mobile) {
        Intent intent = new Intent(context, MapperIdentityActivity.class);
        intent.putExtra("mobile", mobile);
        context.startActivity(intent);
    }

    public static void goFarmerIdentity(Context context, String mobile) {
        Intent intent = new Intent(context, FarmerIdentityActivity.class);
        intent.putExtra("mobile", mobile);
        context.startActivity(intent);
    }

    /**
     * The Intent is built on the application context, but the fragment launches it. The result
     * therefore comes back to this fragment's onActivityResult with requestCode, and the fragment
     * must be attached. "single" is always true, and "position" passes the caller's index along.
     */
    public static void goServerChoose(ServePlanDetailAddFragment context, int requestCode, int position) {
        Intent intent = new Intent(mContext, ServerChooseActivity.class);
        intent.putExtra("single", true);
        intent.putExtra("position", position);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Same as the other goServerChoose overload, but without "position". It is for the detail
     * fragment, which waits on requestCode for the choice.
     */
    public static void goServerChoose(ServePlanDetailFragment context, int requestCode) {
        Intent intent = new Intent(mContext, ServerChooseActivity.class);
        intent.putExtra("single", true);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Both id and type are Strings and are sent as given, null included.
     */
    public static void goServeDetail(Context context, String id, String type) {
        Intent intent = new Intent(context, ServeDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * The farm is sent unconditionally, unlike goServePlan, so the key can hold null.
     */
    public static void goServeItemAdd(Context context, Farm farm) {
        Intent intent = new Intent(context, ServePlanItemAddActivity.class);
        intent.putExtra("farm", farm);
        context.startActivity(intent);
    }

    /**
     * Uses the fragment's own context, unlike goServerChoose. No extras are sent, and the chosen
     * item returns to the fragment under requestCode.
     */
    public static void goServeItemSingleChoose(ServePlanDetailFragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), ServePlanItemAddSingleActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Add and edit comment screens take the same single "id" extra.
     */
    public static void goServeCommentAdd(Context context, String id) {
        Intent intent = new Intent(context, ServeCommentAddActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    public static void goServeCommentEdit(Context context, String id) {
        Intent intent = new Intent(context, ServeCommentEditActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Farmer info is keyed by "id" only.
     */
    public static void goFarmerInfo(Context context, String id) {
        Intent intent = new Intent(context, FarmerInfoActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * The list and detail weather screens both take one "id" string.
     */
    public static void goWeatherStationList(Context context, String id) {
        Intent intent = new Intent(context, WeatherStationListActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    public static void goWeatherStationDetail(Context context, String id) {
        Intent intent = new Intent(context, WeatherStationDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * The context must be an Activity, or the cast after startActivity throws ClassCastException
     * once the image screen is already launched. overridePendingTransition(0, 0) turns off the
     * transition animation and has to follow startActivity directly. The image address is sent
     * under "image", not "url".
     */
    public static void goShowImage(Context context, String url, String referer) {
        Intent intent = new Intent(context, ShowImageActivity.class);
        intent.putExtra("image", url);
        intent.putExtra("referer", referer);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(0, 0);
    }

    /**
     * Unlike goBaseWeb, every value is put even when null or empty, and "type" is an int here
     * rather than a String.
     */
    public static void goWeatherWeb(Context context, String title, String url, int type, String id) {
        Intent intent = new Intent(context, WeatherWebActivity_.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * The whole station object travels under "bean", the same key that goMapLibSearchResult uses
     * for a different type.
     */
    public static void goWeatherStationPhoto(Context context, WeatherStation bean) {
        Intent intent = new Intent(context, WeatherStationPhotoActivity_.class);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    /**
     * Takes an Activity instead of a Context, though it only uses it as a Context. "type" is an
     * int.
     */
    public static void goTempRainHistory(Activity context, int type) {
        Intent intent = new Intent(context, TempRainHistoryActivity_.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * "temp" is always written, so the edit screen can rely on the boolean being present.
     */
    public static void goServeRecordEdit(Context context, ServeRecord serveRecord, boolean temp) {
        Intent intent = new Intent(context, ServeRecordEditActivity.class);
        intent.putExtra("bean", serveRecord);
        intent.putExtra("temp", temp);
        context.startActivity(intent);
    }

    /**
     * As in goServePlan, "farm" is left out when null instead of being stored as a null value.
     */
    public static void goServePlanRecordAdd(Activity context, Farm farm) {
        Intent intent = new Intent(context, ServePlanRecordAddActivity.class);
        if (farm != null){
            intent.putExtra("farm", farm);
        }
        context.startActivity(intent);
    }
}
