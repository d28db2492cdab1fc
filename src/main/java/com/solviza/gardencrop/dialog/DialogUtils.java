/*
 * Static helpers that open two dialogs. showIdentityDialog inflates a layout into a full-width
 * Dialog pinned to the bottom of the screen; its two tappable rows each pass the given mobile to a
 * different IntentManager call. showMapperGuidDialog shows one fixed image full-screen through
 * FullImageDialog, under a fixed fragment tag.
 */
package com.solviza.gardencrop.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.solviza.gardencrop.R;
import com.solviza.gardencrop.manager.IntentManager;

public class DialogUtils {
    public static void showIdentityDialog(final Context context, final String mobile) {

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_identity, null);
        final Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(view);

        // A touch outside the dialog does not close it, but the back key still does because the
        // dialog is cancelable.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);

        // The width is changed on the window attributes after setContentView so the dialog spans
        // the screen width. The gravity call then anchors it to the bottom.
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        Window window = dialog.getWindow();
        window.setAttributes(p);

        window.setGravity(Gravity.BOTTOM);
        view.findViewById(R.id.ll_mapper).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Neither row handler dismisses the dialog; each one only starts the matching
                // IntentManager call with the same mobile value.
                IntentManager.goMapperIdentity(context,mobile);

            }
        });
        view.findViewById(R.id.ll_farmer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               IntentManager.goFarmerIdentity(context,mobile);
            }
        });
        dialog.show();
    }
    public static void showMapperGuidDialog(FragmentManager fm) {



        // setImageResid has to be called before show, because FullImageDialog reads the id only
        // while it builds its dialog.
        FullImageDialog full=new FullImageDialog();
        full.setImageResid(R.mipmap.glide);
        full.show(fm,"showMapperGuidDialog");

    }
}
