/*
 * A dialog fragment that fills the screen with one image and closes when that image is tapped. The
 * caller sets a drawable resource id with setImageResid before showing it. onCreateDialog then
 * inflates the layout, sets width and height to match the parent, applies the id as the image
 * background and builds a centered dialog.
 */
package com.solviza.gardencrop.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solviza.gardencrop.R;
import com.solviza.gardencrop.base.BaseDialogFragment;

public class FullImageDialog extends BaseDialogFragment {

    private View view;
    private ImageView iv_full;
    /**
     * Zero means no image was chosen; in that case setImage leaves the view without a background.
     */
    private int resid = 0;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        view = addView(R.layout.full_image_view);
        initView();
        return super.createCenterDialog(view);
    }

    private void initView() {
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        iv_full = (ImageView) view.findViewById(R.id.iv_full);
        iv_full.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setImage();
    }

    /**
     * The id is read only when the dialog is created, so calling this afterwards does not change a
     * dialog that is already built.
     */
    public void setImageResid(int resid) {
        this.resid = resid;
    }

    private void setImage() {
        if (iv_full != null && resid != 0) {
            iv_full.setBackgroundResource(resid);
        }
    }
}
