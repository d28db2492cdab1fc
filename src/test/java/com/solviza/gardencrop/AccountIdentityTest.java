/*
 * Drives, through Robolectric, the identity screens a user without an identity reaches after
 * password login, then checks the test server's store. identityScreen creates the user, logs in
 * and opens one screen, and pick and choose operate the popup list and alert list those screens
 * show. The tests cover the farmer form with an existing farm, its field checks with a new farm,
 * and the mapper form.
 */
package com.solviza.gardencrop;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.solviza.gardencrop.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static com.solviza.gardencrop.AccountLoginTest.click;
import static com.solviza.gardencrop.AccountLoginTest.identityDialogAfterLogin;
import static com.solviza.gardencrop.AccountLoginTest.newUser;
import static com.solviza.gardencrop.AccountLoginTest.toastOf;
import static com.solviza.gardencrop.AccountLoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The identity a user without one gives after login: farmer (reviewed later) or mapper (at once). */
public class AccountIdentityTest extends AppTestBase {

    /** a new user logs in and taps one row of the identity choice; the screen that row opens */
    static Activity identityScreen(String mobile, int row) throws Exception {
        // The password below matches the one newUser stores, so the login succeeds.
        newUser(mobile);
        Activity login = launch();
        identityDialogAfterLogin(login, mobile, "123456").findViewById(row).performClick();
        return show(started(login));
    }

    /** taps the row of the shown CommonItemPop that reads the text */
    static void pick(String text) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView list = popup.getContentView().findViewById(R.id.rv_common);
        // A RecyclerView creates no row views until measured and laid out, so the popup's list
        // gets a 720 by 1280 px pass before its children are searched.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, 1280);
        // Every row whose texts contain the text is clicked, not just the first.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) list.getChildAt(i).performClick();
        }
    }

    static void choose(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, which, which);
        // Runs the main looper so the dialog's item handler takes effect before the screen is
        // checked.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void farmerIdentityFindsFarmAndAwaitsReview() throws Exception {
        Activity form = identityScreen("13900000020", R.id.ll_farmer);
        AutoCompleteTextView farm = form.findViewById(R.id.tv_farm_info);
        farm.setText("青山");
        // Waits for the completion popup, then takes its first entry; completing is what fills the
        // farm type checked next.
        waitFor(farm::isPopupShowing);
        farm.setListSelection(0);
        farm.performCompletion();
        assertEquals("示范园", texts(form.findViewById(R.id.tv_farm_type)).get(0));
        click(form, R.id.ll_role);
        // The first role makes the duty row visible, so a job duty is typed and then saved.
        choose(0);
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_duty).getVisibility());
        type(form, R.id.et_name, "吴帮手");
        type(form, R.id.et_duty, "采摘");
        click(form, R.id.bt_right);

        // A farmer identity waits for review, shown as an alert holding 待审核 rather than an
        // immediate switch to the main screen. The stored record is checked after that.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("待审核"));
        JSONObject identity = server.store.byId("farmerIdentities", "mobile", "13900000020");
        assertEquals("21", identity.getString("farmId"));
        assertEquals("3", identity.getString("roleId"));
        assertEquals("采摘", identity.getString("jobDuty"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming the alert is what starts MainActivity.
        ShadowLooper.idleMainLooper();
        assertEquals(MainActivity.class.getName(), started(form).getComponent().getClassName());
    }

    @Test
    public void farmerIdentityChecksFarmTypeNameRole() throws Exception {
        Activity form = identityScreen("13900000021", R.id.ll_farmer);
        // Each tap of the submit button reports only the first missing field, so the checks run in
        // order: farm, farm type, name, role.
        assertEquals("请添加农场", toastOf(form, R.id.bt_right));
        ((AutoCompleteTextView) form.findViewById(R.id.tv_farm_info)).setText("新开农场");
        // A typed farm name not picked from the completions counts as a new farm, which needs a
        // farm type.
        assertEquals("请选择农场类型", toastOf(form, R.id.bt_right));
        click(form, R.id.ll_farm_type);
        choose(1);
        assertEquals("客户农场", texts(form.findViewById(R.id.tv_farm_type)).get(0));
        assertEquals("请填写姓名", toastOf(form, R.id.bt_right));
        type(form, R.id.et_name, "郑园主");
        assertEquals("请选择农场职务", toastOf(form, R.id.bt_right));
        click(form, R.id.ll_role);
        choose(1);
        // The second role hides the duty row, so no duty is asked for.
        assertEquals(View.GONE, form.findViewById(R.id.ll_duty).getVisibility());
        click(form, R.id.bt_right);
        waitFor(() -> server.store.byId("farms", "name", "新开农场") != null);
        // The second farm type in the list is stored as farmType 1, the chosen list index.
        assertEquals("1", server.store.byId("farms", "name", "新开农场").getString("farmType"));
    }

    @Test
    public void mapperIdentityPicksCompanyAndCentre() throws Exception {
        Activity form = identityScreen("13900000022", R.id.ll_mapper);
        type(form, R.id.et_name, "钱服务");
        // The service centre can't be chosen before a company.
        assertEquals("请先选择公司", toastOf(form, R.id.ll_serve_center));
        click(form, R.id.ll_company);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        pick("丰禾农业科技公司");
        assertEquals("请选择服务中心", toastOf(form, R.id.bt_right));
        click(form, R.id.ll_serve_center);
        pick("南湖果蔬服务站");
        assertEquals("请填写编号", toastOf(form, R.id.bt_right));
        type(form, R.id.et_number, "M0031");
        assertEquals("请填写邮箱", toastOf(form, R.id.bt_right));
        type(form, R.id.et_email, "qian@example.com");
        click(form, R.id.bt_right);

        // Unlike the farmer, the mapper is accepted at once: a toast, the main screen, and
        // hasAccount set on the stored user.
        waitForToast("认证通过");
        assertEquals(MainActivity.class.getName(), started(form).getComponent().getClassName());
        JSONObject user = server.store.byId("users", "mobile", "13900000022");
        assertEquals("13", user.getJSONObject("serviceCentra").getString("id"));
        assertTrue(user.getBooleanValue("hasAccount"));
    }
}
