/*
 * Builds a plain Dialog with a shared style, then applies a configurable width, height, gravity
 * and outside-touch cancelling to its window. Subclasses adjust these values through the setters,
 * then pass their inflated content view to one of the create methods. The bottom and center
 * variants only change the stored gravity before delegating to createCommomDialog.
 */
package com.solviza.gardencrop.base;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.solviza.gardencrop.R;

public class BaseDialogFragment extends DialogFragment {

    protected FragmentActivity context;
    /**
     * Public, and also set through setOnSureListener; subclasses call sure with their chosen
     * string.
     */
    public OnSureListener onSureListener;
    /**
     * -1 equals LayoutParams.MATCH_PARENT, so by default the dialog spans the window width.
     */
    private int width = -1;
    /**
     * -2 equals LayoutParams.WRAP_CONTENT, so by default the height follows the content.
     */
    private int height = -2;
    private int gravity = Gravity.CENTER;
    private boolean canceledOnTouchOutside = true;

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The create methods read this context, so they need onCreate to have run first; before
        // that, context is still null.
        context = getActivity();
    }

    protected Dialog createBottomDialog(View view) {
        // The stored gravity is overwritten and stays BOTTOM for any later createCommomDialog
        // call.
        gravity = Gravity.BOTTOM;
        return createCommomDialog(view);
    }


    protected Dialog createCenterDialog(View view) {
        gravity = Gravity.CENTER;
        return createCommomDialog(view);
    }

    protected Dialog createCommomDialog(View view) {
        Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        // Width and height take effect only because the changed attributes are written back
        // through setAttributes below.
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.width = width;
        p.height = height;
        Window window = dialog.getWindow();
        window.setAttributes(p);
        window.setGravity(gravity);
        return dialog;
    }

    public View addView(int resouce) {
        // With a null root, the layout's own root layout parameters are dropped, and the view
        // comes back unattached.
        return LayoutInflater.from(getContext()).inflate(resouce, null);
    }


    public void setOnSureListener(OnSureListener onSureListener) {
        this.onSureListener = onSureListener;
    }

    public interface OnSureListener {
        void sure(String yearMonth);
    }
}
