/*
 * A titled screen that shows a MediaFragment as its content, under an image and video selection
 * title.
 */
package com.solviza.media.Phoenix;

import com.solviza.base.activity.BaseTitleActivity;

public class MediaActivity extends BaseTitleActivity {
    @Override
    protected void setView() {
        setContentFragment(new MediaFragment());
        setTitle("图片视频选择");
    }
}
