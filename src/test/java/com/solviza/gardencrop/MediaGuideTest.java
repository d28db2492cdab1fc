/*
 * Checks two media behaviours: the login screen's clip starts playing, looping and silent, once
 * its surface is created, and the mapper's guide dialog opened through the web bridge appears only
 * after the first-approval flag is set, and not again once dismissed. The first test reaches the
 * player by reflection on the login video view's superclass. The second reuses the page, bridge
 * and dialog helpers of the web-container and upload tests.
 */
package com.solviza.gardencrop;

import android.media.MediaPlayer;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.solviza.gardencrop.manager.UserManager;
import com.solviza.gardencrop.web.JsInteration;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The login screen's background video and the mapper's one-time guide image. */
public class MediaGuideTest extends AppTestBase {

    @Test
    public void loginPlaysBackgroundVideoMutedAndLooping() throws Exception {
        // the device can decode the clip (Robolectric's player knows no media by itself)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // The provider is installed before launch so that any source the screen prepares from here
        // on is known to the shadow player.
        FragmentActivity login = (FragmentActivity) launch();
        SurfaceView surface = login.findViewById(R.id.videoview);
        // Robolectric creates no real surface, so each callback registered on the fake holder is
        // fired by hand. The assertions below rely on the screen reacting to surfaceCreated.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        // The field is looked up on the superclass of the view's runtime class, so readField only
        // works if that parent declares player.
        MediaPlayer player = (MediaPlayer) readField(login.findViewById(R.id.view_login_video), "player");
        ShadowMediaPlayer shadow = shadowOf(player);
        assertEquals(ShadowMediaPlayer.State.STARTED, shadow.getState());
        assertTrue(player.isLooping());
        // Only the left channel is checked; a volume of zero counts as muted.
        assertEquals(0f, shadow.getLeftVolume(), 0f);
    }

    @Test
    public void guideShowsOnceAfterMapperApproval() throws Exception {
        FragmentActivity web = WebContainerTest.serveCentrePage();
        JsInteration page = WebContainerTest.bridge(web);
        page.openGlide();
        // An always-true condition only gives queued work a turn before the absence check.
        waitFor(() -> true);
        assertNull(MediaUploadTest.findDialog(web));

        // With the flag set, the next openGlide must bring up the guide.
        UserManager.get().setMapperSucessFirst(web, true);
        page.openGlide();
        DialogFragment guide = MediaUploadTest.pickerDialog(web);
        // Tapping the full image dismisses the guide. The third openGlide then shows nothing, so
        // showing the guide once uses up the flag.
        guide.getDialog().findViewById(R.id.iv_full).performClick();
        waitFor(() -> MediaUploadTest.findDialog(web) == null);
        page.openGlide();
        waitFor(() -> true);
        assertNull(MediaUploadTest.findDialog(web));
    }

    /**
     * Reads a field by reflection from the direct superclass only. A field declared on the class
     * itself, or further up, throws NoSuchFieldException.
     */
    private static Object readField(Object target, String name) throws Exception {
        java.lang.reflect.Field field = target.getClass().getSuperclass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }
}
