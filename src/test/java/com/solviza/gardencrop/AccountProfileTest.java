package com.solviza.gardencrop;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.CommonTabLayout;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solviza.gardencrop.activity.MainActivity;
import com.solviza.gardencrop.activity.my.FarmerInfoActivity;
import com.solviza.gardencrop.activity.my.MapperIdentityActivity;
import com.solviza.gardencrop.fragment.tab.MyFragment_;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;


import static com.solviza.gardencrop.AccountLoginTest.click;
import static com.solviza.gardencrop.AccountLoginTest.newUser;
import static com.solviza.gardencrop.AccountLoginTest.toastOf;
import static com.solviza.gardencrop.AccountLoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Profiles of mappers and farmers, and the review of farmers by the mapper of their centre. */
public class AccountProfileTest extends AppTestBase {

    /** logs in and taps a row of the My tab; the screen that row opens */
    static Activity fromMyTab(String mobile, int row) throws Exception {
        // The intent that the login started becomes MainActivity's launch intent, so the main
        // screen gets whatever the login put into it; setup takes the activity through to resumed.
        FragmentActivity shell = Robolectric.buildActivity(MainActivity.class, signIn(mobile, "123456")).setup().get();
        ((CommonTabLayout) shell.findViewById(R.id.tab_layout)).setCurrentTab(3);
        // Only the MyFragment_ instance gets the click; if no such fragment is present, nothing
        // starts, started returns null and show fails.
        for (Fragment f : shell.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment_) f.getView().findViewById(row).performClick();
        }
        // The row's click only records a start on the shell; show builds that screen the way the
        // system would.
        return show(started(shell));
    }

    /**
     * texts skips hidden views and empty texts, so an empty or hidden title throws
     * IndexOutOfBoundsException instead of returning "".
     */
    static String title(Activity screen) {
        return texts(screen.findViewById(R.id.tv_title)).get(0);
    }

    /** a farmer application of a new user at farm 21, waiting for review */
    static void pendingFarmer(String mobile, String name) {
        // The stored user row that newUser created is looked up by mobile and edited in place, so
        // the app reads it as a farmer at farm 21 with checkStatus 1.
        newUser(mobile);
        JSONObject user = server.store.byId("users", "mobile", mobile);
        user.putAll(JSONObject.parseObject("{identityType:'farmer',roleType:'3',hasAccount:true,checkStatus:'1',"
                + "farm:{id:'21',name:'青山示范园',farmType:'0'}}"));
        // The true flag keeps insertion order; userId ties this identity row to the user row
        // above, and status 1 is the value the review tests expect to become 2 or 3.
        JSONObject identity = new JSONObject(true);
        identity.put("id", String.valueOf(server.store.newId()));
        identity.put("userId", user.get("userId"));
        identity.put("farmId", "21");
        identity.put("farmName", "青山示范园");
        identity.put("farmType", "0");
        identity.put("name", name);
        identity.put("mobile", mobile);
        identity.put("roleId", "3");
        identity.put("status", "1");
        identity.put("createTime", "2024-06-20 10:00:00");
        server.store.insert("farmerIdentities", identity);
    }

    /** the mapper opens the review list, taps the application of the name and decides with the button */
    static void review(String name, int button) throws Exception {
        // Uses the account that the mapper test shows opening MapperIdentityActivity.
        Activity list = fromMyTab("13800000001", R.id.ll_farmer_check);
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.prlv)).getRefreshableView();
        // The list fills in after a server answer on another thread, so this waits for at least
        // one row before reading it.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
        ListAdapter adapter = rows.getAdapter();
        // Each position's row view is built fresh through the adapter instead of read from the
        // ListView's children. Every row whose texts include the applicant label for the name is
        // clicked. If none matches, nothing starts and show fails on the null intent.
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, rows);
            if (row != null && texts(row).contains("申请人：" + name)) row.findViewById(R.id.ll_item).performClick();
        }
        Activity info = show(started(list));
        assertEquals("农场身份认证", title(info));
        // The detail loads asynchronously, so the name check waits until the EditText holds the
        // applicant's name.
        waitFor(() -> name.equals(((EditText) info.findViewById(R.id.et_name)).getText().toString()));
        // Passes when the name field is disabled or not focusable; it fails only when the field is
        // both.
        assertFalse(info.findViewById(R.id.et_name).isEnabled() && info.findViewById(R.id.et_name).isFocusable());
        // Tapping the right button opens the confirm dialog; button picks the decision, and the
        // tests below expect BUTTON_POSITIVE to give status 2 and BUTTON_NEGATIVE to give status
        // 3.
        click(info, R.id.bt_right);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        waitForToast("操作成功");
        assertTrue(info.isFinishing());
    }

    @Test
    public void mapperProfileShowsLockedFieldsAndSavesIntroduction() throws Exception {
        Activity profile = fromMyTab("13800000001", R.id.ll_person);
        assertTrue(profile instanceof MapperIdentityActivity);
        assertEquals("保存", texts(profile.findViewById(R.id.bt_right)).get(0));
        waitFor(() -> texts(profile.findViewById(R.id.CompanyAndCenterChooseFragment)).contains("城东服务中心"));
        assertEquals("M0011", ((EditText) profile.findViewById(R.id.et_number)).getText().toString());
        assertFalse(profile.findViewById(R.id.et_name).isFocusable());
        // The same store object is read again after the save, so the assertion sees the server's
        // write; 105 puts the old introduction back.
        JSONObject mapper = server.store.byId("centreMappers", "userIdentityId", "101");
        String before = mapper.getString("selfIntroduce");
        type(profile, R.id.et_introduce, "果树植保");
        click(profile, R.id.bt_right);
        waitForToast("更新成功");
        assertEquals("果树植保", mapper.getString("selfIntroduce"));
        mapper.put("selfIntroduce", before);
    }

    @Test
    public void farmerEditsOwnProfile() throws Exception {
        Activity profile = fromMyTab("13800000002", R.id.ll_person);
        assertTrue(profile instanceof FarmerInfoActivity);
        waitFor(() -> texts(profile.findViewById(R.id.tv_farm)).contains("青山示范园"));
        assertEquals("个人资料", title(profile));
        // The duty row is hidden for a farmer's profile.
        assertEquals(View.GONE, profile.findViewById(R.id.ll_duty).getVisibility());
        // Row 31 is the identity behind this farmer's profile; its name is checked after the save
        // and then set back.
        JSONObject identity = server.store.byId("farmerIdentities", "id", "31");
        type(profile, R.id.et_name, "李农民");
        click(profile, R.id.bt_right);
        waitForToast("更新成功");
        assertEquals("李农民", identity.getString("name"));
        identity.put("name", "李农");
    }

    @Test
    public void farmerUnderReviewCannotSave() throws Exception {
        Activity profile = fromMyTab("13800000004", R.id.ll_person);
        waitFor(() -> title(profile).equals("个人资料--您的信息正在审核"));
        // While the identity is under review, tapping save yields the review message as its toast.
        assertEquals("您的信息正在审核", toastOf(profile, R.id.bt_right));
    }

    @Test
    public void mapperPassesPendingFarmer() throws Exception {
        pendingFarmer("13900000030", "冯申请");
        review("冯申请", AlertDialog.BUTTON_POSITIVE);
        // A pass changes both rows: the identity status and the user's checkStatus each become 2.
        assertEquals("2", server.store.byId("farmerIdentities", "mobile", "13900000030").getString("status"));
        assertEquals("2", server.store.byId("users", "mobile", "13900000030").getString("checkStatus"));
    }

    @Test
    public void rejectedFarmerSeesItInProfile() throws Exception {
        pendingFarmer("13900000031", "陈申请");
        review("陈申请", AlertDialog.BUTTON_NEGATIVE);
        assertEquals("3", server.store.byId("farmerIdentities", "mobile", "13900000031").getString("status"));
        Activity profile = fromMyTab("13900000031", R.id.ll_person);
        // After a rejection, the applicant's own profile title carries the not-passed suffix.
        waitFor(() -> title(profile).equals("个人资料--未通过审核"));
    }
}
