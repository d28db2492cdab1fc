/*
 * Opens screens and fragments directly through Robolectric and checks that their content is shown.
 * Activities are built and set up one by one, and the last one built is reused as the host for a
 * further intent. Each fragment is committed into a fresh FragmentActivity. The no-network screen
 * is checked to finish and start the class it was handed.
 */
package com.solviza.gardencrop;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.solviza.base.activity.NoNetActivity;
import com.solviza.base.bean.ClassBean;
import com.solviza.gardencrop.activity.my.AboutUsActivity;
import com.solviza.gardencrop.activity.my.RecommendAppActivity;
import com.solviza.gardencrop.config.WebUrlValue;
import com.solviza.gardencrop.fragment.DemoFragment;
import com.solviza.gardencrop.fragment.maplib.MapLibSearchFragment1;
import com.solviza.gardencrop.fragment.people.chat.ChatEmotionFragment;
import com.solviza.gardencrop.fragment.serve.detail.ServeRecordResultFragment;
import com.solviza.gardencrop.manager.IntentManager;
import com.solviza.gardencrop.web.demo.WebDemoActivity;
import com.solviza.media.Phoenix.demo.MediaFragmnet2;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The screens that nothing in the app starts open when the host starts them by their intent, showing their layouts. */
public class ScreensTest extends AppTestBase {

    @Test
    public void unstartedActivitiesOpen() throws Exception {
        signIn("13800000001", "123456");
        Activity screen = null;
        // Each type gets its own built activity; the assertion message names the class whose
        // content was not shown.
        for (Class<? extends Activity> type : new Class[]{AboutUsActivity.class, WebDemoActivity.class}) {
            screen = Robolectric.buildActivity(type).setup().get();
            assertTrue(type.getName(), screen.findViewById(android.R.id.content).isShown());
        }
        // Here screen is WebDemoActivity, the last one built in the loop; it only serves as the
        // context that starts the farm-choice screen.
        IntentManager.goChoiceFarmView(screen);
        assertTrue(show(started(screen)).findViewById(android.R.id.content).isShown());

        // the recommend screen hands over to its web page and closes, so back from the page leaves it
        Activity recommend = Robolectric.buildActivity(RecommendAppActivity.class).setup().get();
        assertTrue(recommend.isFinishing());
        // The intent it started carries the page address under "url", which must equal the
        // recommend constant.
        assertEquals(WebUrlValue.RECOMMEND_APP, started(recommend).getStringExtra("url"));
    }

    @Test
    public void noNetRefreshReopensTheGivenScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NoNetActivity.class);
        // The screen to reopen is passed wrapped in a ClassBean under the "class" extra.
        intent.putExtra("class", new ClassBean(AboutUsActivity.class));
        NoNetActivity noNet = Robolectric.buildActivity(NoNetActivity.class, intent).setup().get();
        noNet.findViewById(R.id.refresh).performClick();
        // Refresh closes the no-network screen and starts the class that came with its intent.
        assertTrue(noNet.isFinishing());
        assertEquals(AboutUsActivity.class.getName(), started(noNet).getComponent().getClassName());
    }

    @Test
    public void unstartedFragmentsShowTheirLayouts() throws Exception {
        signIn("13800000001", "123456");
        for (Fragment fragment : new Fragment[]{new DemoFragment(), new MapLibSearchFragment1(), new ServeRecordResultFragment(), new MediaFragmnet2()}) {
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            // commitNow attaches the fragment and creates its view at once, so the assertion needs
            // no looper idling.
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            assertTrue(fragment.getClass().getName(), fragment.getView().isShown());
        }
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChatEmotionFragment noLayout = new ChatEmotionFragment();
        // This fragment is added by tag with no container, so it has no view to check; the test
        // only shows that it attaches.
        host.getSupportFragmentManager().beginTransaction().add(noLayout, "emotion").commitNow();
        assertTrue(noLayout.isAdded());
    }
}
