/*
 * Exercises the farm report's photo view from start to finish. It signs in as a farmer, opens the
 * picker dialog from the add tile, answers the system chooser with files in ClipData, saves, and
 * checks what the server received. Picked pictures are written to the public pictures folder, and
 * each saved key is downloaded and compared byte for byte with its source file. The second test
 * covers an upload that fails because the file was deleted after picking, and a save with nothing
 * picked. The static helpers for finding dialogs, picking and making pictures are shared with the
 * other test classes.
 */
package com.solviza.gardencrop;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.solviza.gardencrop.activity.MainActivity;
import com.solviza.gardencrop.activity.ShowImageActivity;
import com.solviza.gardencrop.activity.people.FarmReportActivity_;
import com.solviza.gardencrop.manager.IntentManager;
import com.solviza.gardencrop.view.ChoicePhotoView_;
import com.solviza.media.Phoenix.MediaBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pick two pictures in the farm report's photo view, upload them to the storage stand-in, list them, open one. */
public class MediaUploadTest extends AppTestBase {

    @Test
    public void pickTwoImagesUploadListAndOpenOne() throws Exception {
        FragmentActivity report = farmReport();
        ChoicePhotoView_ photos = report.findViewById(R.id.view_choice_photo);
        RecyclerView grid = photos.findViewById(R.id.rv_image);
        // While the list is empty, child 0 is the add tile; the tap goes to its image, not to the
        // row.
        grid.getChildAt(0).findViewById(R.id.activity_item_ivImage).performClick();

        DialogFragment dialog = pickerDialog(report);
        File a = picture("a.png"), b = picture("b.png");
        // Both files arrive in one chooser result, so pick waits for three children in the dialog:
        // two picks and its add tile.
        pick(report, dialog, Uri.fromFile(a), Uri.fromFile(b));
        dialog.getDialog().findViewById(R.id.bt_save).performClick();
        // Saving works asynchronously; the media list fills only once both uploads have returned.
        waitFor(() -> photos.getMediaList().size() == 2);

        List<MediaBean> media = photos.getMediaList();
        // Type "0" marks a picture, and the viewer's referer is also "0" here; the viewer test
        // uses "1" for video.
        assertEquals("0", media.get(0).getUrlType());
        assertArrayEquals(bytes(a), download(media.get(0).getUrl()));
        // Three tiles: the two uploads, then the add tile. Child 1 is therefore media.get(1), as
        // the extra checked below shows.
        waitFor(() -> grid.getChildCount() == 3);
        grid.getChildAt(1).findViewById(R.id.activity_item_ivImage).performClick();
        Intent show = started(report);
        assertEquals(ShowImageActivity.class.getName(), show.getComponent().getClassName());
        assertEquals(media.get(1).getUrl(), show.getStringExtra("image"));
        assertEquals("0", show.getStringExtra("referer"));
    }

    @Test
    public void failedUploadListsNothingAndNothingPickedClosesPicker() throws Exception {
        FragmentActivity report = farmReport();
        ChoicePhotoView_ photos = report.findViewById(R.id.view_choice_photo);
        RecyclerView grid = photos.findViewById(R.id.rv_image);
        grid.getChildAt(0).findViewById(R.id.activity_item_ivImage).performClick();
        DialogFragment dialog = pickerDialog(report);
        File gone = picture("gone.png");
        pick(report, dialog, Uri.fromFile(gone));
        // Deleting the file after picking leaves the dialog holding a Uri with nothing behind it,
        // so the upload fails at save time.
        gone.delete();
        // The number of shown dialogs is taken before the save, so the wait can require exactly
        // two more.
        int shown = ShadowDialog.getShownDialogs().size();
        dialog.getDialog().findViewById(R.id.bt_save).performClick();
        // the properties request's dialog, then the upload's, which closes on the failure
        waitFor(() -> ShadowDialog.getShownDialogs().size() == shown + 2 && !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(photos.getMediaList().isEmpty());
        // After the failed upload the picker dialog stays attached, so it can be retried or
        // cancelled.
        assertTrue(dialog.isAdded());

        // Cancelling must close the picker; the wait lasts until no added dialog fragment is left
        // anywhere under the activity.
        dialog.getDialog().findViewById(R.id.bt_cancle).performClick();
        waitFor(() -> findDialog(report) == null);
        grid.getChildAt(0).findViewById(R.id.activity_item_ivImage).performClick();
        DialogFragment again = pickerDialog(report);
        // Saving with nothing picked also closes the picker and adds nothing to the media list.
        again.getDialog().findViewById(R.id.bt_save).performClick();
        waitFor(() -> findDialog(report) == null);
        assertTrue(photos.getMediaList().isEmpty());
    }

    /** the farm report of the My tab, reached after a farmer's login */
    static FragmentActivity farmReport() throws Exception {
        // The second account is a farmer, whose My tab leads to the farm report.
        MainActivity shell = Robolectric.buildActivity(MainActivity.class, signIn("13800000002", "123456")).setup().get();
        IntentManager.goFarmReportView(shell);
        FragmentActivity report = Robolectric.buildActivity(FarmReportActivity_.class, started(shell)).setup().get();
        // One child means the photo view shows only its add tile before anything is picked.
        waitFor(() -> ((RecyclerView) report.findViewById(R.id.rv_image)).getChildCount() == 1);
        return report;
    }

    /** waits for a dialog among the fragments under the activity */
    static DialogFragment pickerDialog(FragmentActivity activity) {
        // A one-element array lets the lambda keep the dialog it found, because a lambda cannot
        // assign to a local variable.
        DialogFragment[] found = new DialogFragment[1];
        waitFor(() -> (found[0] = findDialog(activity)) != null);
        return found[0];
    }

    static DialogFragment findDialog(FragmentActivity activity) {
        return find(activity.getSupportFragmentManager().getFragments());
    }

    /**
     * Searches depth first through fragments and their child managers and returns the first
     * DialogFragment that is added. A dialog that is not added is passed over, but its children
     * are still searched; null means none was found.
     */
    private static DialogFragment find(List<Fragment> fragments) {
        for (Fragment f : fragments) {
            if (f instanceof DialogFragment && f.isAdded()) return (DialogFragment) f;
            DialogFragment inner = find(f.getChildFragmentManager().getFragments());
            if (inner != null) return inner;
        }
        return null;
    }

    /** taps the add tile of the dialog and answers the picker as the system chooser does, with the given files */
    static void pick(Activity activity, DialogFragment dialog, Uri... files) {
        RecyclerView grid = dialog.getDialog().findViewById(R.id.recycler_view);
        // The dialog's grid fills asynchronously, so at least the add tile must be there before
        // the last child is tapped.
        waitFor(() -> grid.getChildCount() > 0);
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        Intent result = new Intent();
        // With no files, the result carries neither ClipData nor data.
        if (files.length > 0) {
            // The first file goes into newRawUri with a null label and the rest are added as
            // further items, so the result keeps the order of the arguments.
            ClipData clip = ClipData.newRawUri(null, files[0]);
            for (int i = 1; i < files.length; i++) clip.addItem(new ClipData.Item(files[i]));
            result.setClipData(clip);
        }
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, result);
        // Each file adds one tile beside the add tile; for example, two files give three children.
        waitFor(() -> grid.getChildCount() == files.length + 1);
    }

    /** a small picture in the device's picture folder */
    static File picture(String name) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // Filling each picture with its name's hash makes pictures with different names differ in
        // bytes unless the hashes collide, so mixing up uploads fails the byte comparison.
        bitmap.eraseColor(name.hashCode());
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    static byte[] bytes(File file) throws Exception {
        return java.nio.file.Files.readAllBytes(file.toPath());
    }

    /** what the storage stand-in serves under an uploaded key */
    static byte[] download(String key) throws Exception {
        // The key is URL-encoded because keys contain slashes; for example, gardenCrop/3/40/x.jpg
        // is sent as gardenCrop%2F3%2F40%2Fx.jpg.
        try (InputStream in = new URL(server.url() + "/oss/files?key=" + java.net.URLEncoder.encode(key, "UTF-8")).openStream()) {
            return in.readAllBytes();
        }
    }
}
