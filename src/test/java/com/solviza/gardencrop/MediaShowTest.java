/*
 * Checks the grow log's read-only photo grid and the viewer it opens. Tapping a tile starts
 * ShowImageActivity with the storage key and a referer of "0", and the viewer shows either its
 * image view or its video view depending on what it is given. The second test builds the viewer
 * intent directly, with an mp4 key and referer "1", and checks that the video source is the key
 * appended to Constant.ossPath.
 */
package com.solviza.gardencrop;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.VideoView;

import com.solviza.base.manager.Constant;
import com.solviza.gardencrop.activity.MainActivity;
import com.solviza.gardencrop.activity.ShowImageActivity;
import com.solviza.gardencrop.activity.grow.GrowLogDetailActivity_;
import com.solviza.gardencrop.manager.IntentManager;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 2 and 3: the read-only media grid of a grow log and the full-screen viewer it opens. */
public class MediaShowTest extends AppTestBase {

    @Test
    public void growLogPhotosOpenFullScreen() throws Exception {
        // Signs in with the first account; the main screen only serves as the host whose started
        // intent opens the detail.
        MainActivity shell = Robolectric.buildActivity(MainActivity.class, signIn("13800000001", "123456")).setup().get();
        IntentManager.goGrowLogDetailView("301", shell);
        GrowLogDetailActivity_ detail = Robolectric.buildActivity(GrowLogDetailActivity_.class, started(shell)).setup().get();
        View list = detail.findViewById(R.id.view_photo);
        RecyclerView grid = list.findViewById(R.id.rv_image);
        // A single child means log "301" served exactly one medium. With it present, the
        // empty-state text stays hidden.
        waitFor(() -> grid.getChildCount() == 1);
        assertEquals(View.GONE, list.findViewById(R.id.tv_no_data).getVisibility());

        grid.getChildAt(0).performClick();
        Intent show = started(detail);
        // The extra is the storage key as served, not a full URL; the video case below shows the
        // viewer adding the prefix itself.
        assertEquals("gardenCrop/3/40/1713144600000456.jpg", show.getStringExtra("image"));
        assertEquals("0", show.getStringExtra("referer"));
        ShowImageActivity viewer = Robolectric.buildActivity(ShowImageActivity.class, show).setup().get();
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.iv_image).getVisibility());
        assertEquals(View.GONE, viewer.findViewById(R.id.vv_video).getVisibility());
        // Tapping the picture closes the viewer.
        viewer.findViewById(R.id.iv_image).performClick();
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void videoPlaysFromStorage() {
        Intent video = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ShowImageActivity.class)
                .putExtra("image", "gardenCrop/farmingRecord/1/2.mp4").putExtra("referer", "1");
        // Referer "1" together with an mp4 key makes the viewer show the video view and hide the
        // image view.
        ShowImageActivity viewer = Robolectric.buildActivity(ShowImageActivity.class, video).setup().get();
        VideoView player = viewer.findViewById(R.id.vv_video);
        assertEquals(View.VISIBLE, player.getVisibility());
        assertEquals(View.GONE, viewer.findViewById(R.id.iv_image).getVisibility());
        // The source is the key concatenated after Constant.ossPath; no local file is involved.
        assertEquals(Constant.ossPath + "gardenCrop/farmingRecord/1/2.mp4", shadowOf(player).getVideoURIString());
    }
}
