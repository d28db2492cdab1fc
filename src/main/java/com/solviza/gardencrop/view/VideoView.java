/*
 * Plays a bundled raw video silently and on a loop on a SurfaceView inside a custom view. Once
 * views are bound, a SurfaceHolder callback ties the player's life to the surface: a player is
 * created and started when the surface appears, and released when the surface goes away. The
 * player field is the only state the callbacks share.
 */
package com.solviza.gardencrop.view;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.solviza.base.manager.BaseApplication;
import com.solviza.base.view.ViewBase;
import com.solviza.gardencrop.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class VideoView extends ViewBase {

    @ViewById(R.id.videoview)
    SurfaceView surface;

    private SurfaceHolder surfaceHolder;
    /**
     * Null until a surface exists and null again after it is destroyed, so each new surface gets a
     * fresh player.
     */
    private MediaPlayer player;

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoView(Context context) {
        super(context);
    }

    @Override
    public int getViewId() {
        return R.layout.view_video;
    }

    @Override
    public void init() {

    }

    @AfterViews
    public void initSurfaceView() {
        surfaceHolder = surface.getHolder();
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        surfaceHolder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                player = MediaPlayer.create(BaseApplication.getApplication(), R.raw.login);
                player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                player.setDisplay(surfaceHolder);
                // Both channels are set to zero so the clip plays muted.
                player.setVolume(0f, 0f);
                player.setLooping(true);
                // A failure in prepare is only printed, and start is still called afterwards.
                try {
                    player.prepare();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                player.start();
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width,
                           int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // The null check makes a second destroy call, or a destroy with no player, do
                // nothing.
                if (player != null) {
                    player.release();
                    player = null;
                }
            }
        });
    }


}
