/*
 * Drives the media module's picker screen, built from the intent IntentManager.goMedia starts at
 * login. It checks that each accepted chooser result adds one tile and that a cancelled one adds
 * none. The last grid child is the add tile, so each count runs one more than the number of picks.
 */
package com.solviza.gardencrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;

import com.solviza.gardencrop.manager.IntentManager;
import com.solviza.media.Phoenix.MediaActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The media module's picker screen lists what was picked, and a second pick keeps the first. */
public class MediaPickerTest extends AppTestBase {

    @Test
    public void picksAddUpInTheGrid() throws Exception {
        Activity login = launch();
        IntentManager.goMedia(login);
        // The screen is built from the intent goMedia started, so it sees the same extras the app
        // would pass.
        Activity screen = Robolectric.buildActivity(MediaActivity.class, started(login)).setup().get();
        RecyclerView grid = screen.findViewById(R.id.recycler_view);
        // One child before any pick: the add tile alone.
        waitFor(() -> grid.getChildCount() == 1);

        pick(screen, grid, Uri.fromFile(MediaUploadTest.picture("c.png")));
        waitFor(() -> grid.getChildCount() == 2);
        pick(screen, grid, Uri.fromFile(MediaUploadTest.picture("d.png")));
        waitFor(() -> grid.getChildCount() == 3);

        // Tapping the last child opens the chooser again, this time to be cancelled.
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(screen).getNextStartedActivityForResult();
        // A cancel with no data must leave three children: two picks plus the add tile.
        shadowOf(screen).receiveResult(chooser.intent, Activity.RESULT_CANCELED, null);
        waitFor(() -> true);
        assertEquals(3, grid.getChildCount());
    }

    /**
     * Taps the last tile and checks that a system chooser was asked for. It answers with one file
     * carried as the result's data Uri, not as ClipData.
     */
    private static void pick(Activity screen, RecyclerView grid, Uri file) {
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        shadowOf(screen).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(file));
    }
}
