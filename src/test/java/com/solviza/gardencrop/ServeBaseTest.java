package com.solviza.gardencrop;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solviza.gardencrop.activity.MainActivity;
import com.solviza.gardencrop.fragment.tab.HomeFragment_;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** What the service tests share: the way in from the home tile, starting what a screen started, and driving its lists and pickers. */
public abstract class ServeBaseTest extends AppTestBase {

    /** signs in and taps the home tile "服务计划"; returns the screen it opened */
    static Activity serviceTile(String mobile) throws Exception {
        FragmentActivity shell = Robolectric.buildActivity(MainActivity.class, signIn(mobile, "123456")).setup().get();
        for (Fragment f : shell.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment_) f.getView().findViewById(R.id.ll_service_plan).performClick();
        }
        return show(started(shell));
    }

    /** stores a plan of a farm on the stand-in server, as earlier work would have left it */
    static JSONObject plan(String farmId, String name, String start, String end, String status) {
        JSONObject plan = new JSONObject(true);
        plan.put("id", String.valueOf(server.store.newId()));
        plan.put("farmId", farmId);
        plan.put("farmName", "");
        plan.put("serviceType", "TYPE_SOIL_SAMPLING");
        plan.put("serviceTypeName", name);
        plan.put("startTime", start);
        plan.put("endTime", end);
        plan.put("serviceStatus", status);
        plan.put("serviceWorkerId", "101");
        plan.put("serviceWorkerName", "王服务");
        plan.put("executorName", "王服务");
        plan.put("serviceContent", "内容");
        plan.put("updateTime", start);
        plan.put("wasTemp", false);
        server.store.insert("servePlans", plan);
        return plan;
    }

    static List<Object> rows(String table, String key, String value) {
        return server.store.where(table, row -> value.equals(row.getString(key)));
    }

    /** waits for a toast of this test with the text (screens left open by the way in may toast after it) */
    public static void waitForToast(String text) {
        waitFor(() -> ShadowToast.showedToast(text));
    }

    static void clickRight(Activity screen) {
        screen.findViewById(R.id.bt_right).performClick();
    }

    /** the list of a refresh-list fragment */
    static ListView list(View root) {
        return ((PullToRefreshListView) root.findViewById(R.id.prlv)).getRefreshableView();
    }

    static int count(ListView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** the first row of a list that shows the text (null if none) */
    static View rowWith(ListView list, String text) {
        for (int i = 0; i < count(list); i++) {
            View row = list.getAdapter().getView(i + list.getHeaderViewsCount(), null, list);
            if (String.join("|", texts(row)).contains(text)) return row;
        }
        return null;
    }

    /** taps the farm chooser under a view and picks the farm of that name from the popup */
    static void pickFarm(View root, String name) {
        // the list of the farm chosen first has come, so its reply can't land after the one for this farm
        waitFor(() -> list(root).getAdapter() != null);
        root.findViewById(R.id.ll_farm).performClick();
        View content = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 1080, 1920);
        RecyclerView rv = (RecyclerView) content.findViewById(R.id.rv_choose_farm);
        waitFor(() -> texts(rv).contains(name));
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (texts(rv.getChildAt(i)).contains(name)) rv.getChildAt(i).performClick();
        }
    }

    /** taps a date row (ChooseDateView) and sets yyyy-MM-dd in its picker */
    static void pickDate(View dateView, String ymd) {
        dateView.findViewById(R.id.ll_item).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        String[] p = ymd.split("-");
        dialog.updateDate(Integer.parseInt(p[0]), Integer.parseInt(p[1]) - 1, Integer.parseInt(p[2]));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** the form of a new record inside the detail screen */
    static View recordForm(Activity detail) {
        Fragment records = ((FragmentActivity) detail).getSupportFragmentManager().findFragmentById(R.id.ServeRecordDetailFragment);
        return records.getChildFragmentManager().findFragmentById(R.id.ServeRecordDetailAddFragment).getView();
    }

    /** stores a record of a plan on the stand-in server */
    static JSONObject record(JSONObject plan, String text, String status) {
        JSONObject record = new JSONObject(true);
        record.put("id", String.valueOf(server.store.newId()));
        record.put("farmId", plan.getString("farmId"));
        record.put("serviceId", plan.getString("id"));
        record.put("serviceWorkerId", "101");
        record.put("serviceWorkerName", "王服务");
        record.put("startTime", plan.getString("startTime"));
        record.put("endTime", plan.getString("endTime"));
        record.put("serviceContent", "内容");
        record.put("serviceRecord", text);
        record.put("serviceRecordStatus", status);
        record.put("nextStartTime", "2099-12-20");
        record.put("nextServiceContent", "旧下次");
        record.put("displayList", new com.alibaba.fastjson.JSONArray());
        server.store.insert("serveRecords", record);
        return record;
    }

    /** taps the tab of that title */
    static void tapTab(Activity screen, int title) {
        View tab = find(screen.findViewById(R.id.tab), screen.getString(title));
        while (!tab.hasOnClickListeners()) tab = (View) tab.getParent();
        tab.performClick();
    }

    private static View find(View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static boolean shown(Activity screen, int id) {
        View view = screen.findViewById(id);
        return view != null && view.isShown();
    }

    /** picks an item of the single-choice dialog shown last */
    static void pickItem(int position) {
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        items.performItemClick(items.getAdapter().getView(position, null, items), position, position);
    }
}
