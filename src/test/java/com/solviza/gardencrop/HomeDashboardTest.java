package com.solviza.gardencrop;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;

import com.solviza.gardencrop.activity.MainActivity;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home refresh on open and on pull-down: permission, location, place, weather, reminder cards, warning strips. */
public class HomeDashboardTest extends HomeTestBase {

    @Test
    public void farmerSeesPlaceWeatherCardsAndStrips() throws Exception {
        grantLocation();
        placePhone(114.343, 30.505);
        MainActivity shell = openMain("13800000002");
        View root = home(shell).getView();
        waitFor(() -> text(root, R.id.tv_week_two).length() > 0 && text(root, R.id.tv_map_name).length() > 0
                && part(shell, "WarnAdviceFragment") != null && texts(part(shell, "WorkWarnFragment")).contains("青山示范园"));
        assertEquals("武汉市", text(root, R.id.tv_place_name));
        assertEquals("武汉市洪山区", text(root, R.id.tv_map_name));
        assertTrue(text(root, R.id.tv_date_and_week).startsWith(java.time.LocalDate.now().toString()));
        assertTrue(text(root, R.id.tv_rh).endsWith("%rh"));
        assertTrue(text(root, R.id.tv_temperature_one).matches("-?[\\d.]+--?[\\d.]+"));
        // the farm's open work (the first rows), no service or audit card for a farmer
        List<String> work = texts(part(shell, "WorkWarnFragment"));
        assertTrue(work.toString(), work.contains("2025-04-10   1号大棚病虫草害,病害防治"));
        assertNull(part(shell, "ServiceWarnFragment"));
        assertNull(part(shell, "WorkVerifyFragment"));
        // one strip per kind of notice of the farm
        List<String> strips = texts(part(shell, "WarnAdviceFragment"));
        assertTrue(strips.toString(), strips.containsAll(List.of("天气预警", "未来24小时有大到暴雨，请及时清沟排水",
                "病虫害预警", "专家建议", "抹除夏梢，控制树冠")));
    }

    @Test
    public void cardsAndStripsFollowTheRole() throws Exception {
        grantLocation();
        placePhone(114.343, 30.505);
        // a mapper: all three cards, for the farms of the centre, and the centre's pest notice
        MainActivity mapper = openMain("13800000001");
        waitFor(() -> part(mapper, "WarnAdviceFragment") != null && part(mapper, "WorkVerifyFragment") != null
                && texts(part(mapper, "WorkVerifyFragment")).contains("绿源家庭农场"));
        assertTrue(texts(part(mapper, "ServiceWarnFragment")).contains("青山示范园"));
        assertTrue(texts(part(mapper, "WorkWarnFragment")).contains("绿源家庭农场"));
        assertEquals(List.of("病虫害预警", "服务区内多个农场需防治红蜘蛛"), texts(part(mapper, "WarnAdviceFragment")));
        // a farmer still in review is a visitor: the cards stay unfilled and no strip comes
        MainActivity visitor = openMain("13800000004");
        View root = home(visitor).getView();
        waitFor(() -> text(root, R.id.tv_week_one).length() > 0 && part(visitor, "WorkVerifyFragment") != null);
        later(500);
        assertFalse(texts(part(visitor, "WorkWarnFragment")).contains("青山示范园"));
        assertFalse(texts(part(visitor, "ServiceWarnFragment")).contains("青山示范园"));
        assertEquals(0, ((ViewGroup) root.findViewById(R.id.ll_warn_contain)).getChildCount());
    }

    @Test
    public void deniedPermissionGivesNoLocationUntilGranted() throws Exception {
        placePhone(114.343, 30.505);
        MainActivity shell = openMain("13800000002");
        View root = home(shell).getView();
        ShadowActivity.PermissionsRequest ask = shadowOf(shell).getLastRequestedPermission();
        assertTrue(List.of(ask.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        shell.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        waitFor(() -> texts(part(shell, "WorkWarnFragment")).contains("青山示范园"));
        later(2000);
        assertEquals("", text(root, R.id.tv_place_name));
        assertEquals("", text(root, R.id.tv_week_one));
        // the user grants it in the settings and pulls down: no dialog now, the refresh locates
        grantLocation();
        ((SmoothRefreshLayout) root.findViewById(R.id.refreshLayout)).autoRefresh();
        waitFor(() -> text(root, R.id.tv_map_name).length() > 0 && text(root, R.id.tv_week_one).length() > 0);
        assertEquals("武汉市", text(root, R.id.tv_place_name));
    }
}
