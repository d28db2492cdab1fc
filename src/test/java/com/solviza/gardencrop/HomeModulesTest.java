/*
 * Checks that the home tab's module tiles depend on the signed-in user's role. For the mapper,
 * each tile is tapped and the screen it starts is named through opens. For the farmer of farm 21,
 * the tiles pass that farm in extras or in a web URL. A new client farm opens the farm detail URL
 * instead, and a user still in review gets a toast and no screen.
 */
package com.solviza.gardencrop;

import android.content.Intent;
import android.view.View;

import com.solviza.gardencrop.activity.MainActivity;
import com.solviza.gardencrop.bean.Farm;
import com.solviza.gardencrop.config.WebUrlValue;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The module tiles open the screens of the user's role; a visitor is refused. */
public class HomeModulesTest extends HomeTestBase {

    @Test
    public void mapperTilesOpenTheirScreens() throws Exception {
        MainActivity shell = openMain("13800000001");
        View tiles = home(shell).getView().findViewById(R.id.view_module);
        // The physical control tile is hidden for the mapper.
        assertEquals(View.GONE, tiles.findViewById(R.id.ll_physical_control).getVisibility());
        assertEquals("FarmArchiveActivity", opens(shell, tiles.findViewById(R.id.ll_farm_archives)));
        assertEquals("ServePlanActivity", opens(shell, tiles.findViewById(R.id.ll_service_plan)));
        assertEquals("GrowLogActivity_", opens(shell, tiles.findViewById(R.id.ll_growth_log)));
        tiles.findViewById(R.id.ll_agricultural_records).performClick();
        Intent records = started(shell);
        assertEquals("FarmWorkRecordsActivity_", name(records));
        // Records opened from the tile carry an empty farm id, so they are not tied to one farm.
        assertEquals("", records.getStringExtra("farmId"));
    }

    @Test
    public void farmerTilesFollowTheFarmAndVisitorIsRefused() throws Exception {
        MainActivity shell = openMain("13800000002");
        View tiles = home(shell).getView().findViewById(R.id.view_module);
        // The growth log tile is hidden for a farmer.
        assertEquals(View.GONE, tiles.findViewById(R.id.ll_growth_log).getVisibility());
        tiles.findViewById(R.id.ll_farm_archives).performClick();
        // The archive tile opens the demo garden page with id=21 and an empty serviceCentraId
        // value.
        assertEquals(WebUrlValue.DEMO_GARDEN + "id=21&serviceCentraId=", started(shell).getStringExtra("url"));
        tiles.findViewById(R.id.ll_service_plan).performClick();
        Intent plan = started(shell);
        assertEquals("ServePlanForFarmerActivity", name(plan));
        // The plan screen gets the whole Farm as a serialized extra.
        assertEquals("21", ((Farm) plan.getSerializableExtra("farm")).getId());
        tiles.findViewById(R.id.ll_physical_control).performClick();
        Intent stations = started(shell);
        assertEquals("WeatherStationListActivity", name(stations));
        assertEquals("21", stations.getStringExtra("id"));
        // a client farm (type "1") shows its detail page
        String farmId = newFarmer("13900000701", "1");
        MainActivity client = openMain("13900000701");
        home(client).getView().findViewById(R.id.ll_farm_archives).performClick();
        assertEquals(WebUrlValue.FARM_DETAIL + "id=" + farmId + "&serviceCentraId=", started(client).getStringExtra("url"));
        // a farmer in review
        MainActivity visitor = openMain("13800000004");
        // opens returns null because the tap started no screen.
        assertNull(opens(visitor, home(visitor).getView().findViewById(R.id.ll_service_plan)));
        assertEquals("您的信息正在审核", ShadowToast.getTextOfLatestToast());
    }
}
