package com.solviza.gardencrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.webkit.MimeTypeMap;

import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What the people tests share: opening the screen an intent names, and picking an image in the media dialog. */
public abstract class PeopleTestBase extends AppTestBase {

    /** shows the activity that the intent names and lets it settle */
    static Activity open(Intent intent) throws ClassNotFoundException {
        Activity activity = show(intent);
        waitFor(() -> true);
        return activity;
    }

    /** the media dialog that a tap opened in the given fragment manager: adds one picked picture, then taps its save button */
    static void pickImageAndSave(Activity host, FragmentManager manager) throws Exception {
        waitFor(() -> manager.findFragmentByTag("mediaDialogFragmnet") != null);
        DialogFragment media = (DialogFragment) manager.findFragmentByTag("mediaDialogFragmnet");
        RecyclerView grid = media.getDialog().findViewById(R.id.recycler_view);
        // the grid is laid out on a display frame, which comes when the clock moves on
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return grid.getChildCount() > 0;
        });
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(host).getNextStartedActivityForResult();
        assertNotNull(pick);
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png");
        File png = new File(host.getCacheDir(), "pick" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(host).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        media.getDialog().findViewById(R.id.bt_save).performClick();
    }
}
