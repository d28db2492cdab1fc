/*
 * Builds and shows an AlertDialog with a single-choice list of strings. The title, items,
 * preselected row and cancelable flag are kept in fields, set through the constructors or setters.
 * They are read only when initDialog runs, so they must be set before that call. Picking a row
 * passes the dialog and the row index to the listener and then closes the dialog.
 */
package com.solviza.gardencrop.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

public class SimpleSingleChoiceDialog {

    /**
     * Default title, kept when the one-argument constructor is used and setTitle is never called.
     */
    private String title = "请选择";
    private String[] datas;
    /**
     * Index of the row shown as selected when the list opens; the default 0 preselects the first
     * row.
     */
    private int checkedItem = 0;
    private boolean cancelable = true;

    private Context mContext;
    /**
     * A public field, so it can be assigned directly as well as through setOnItemClickListener.
     */
    public OnItemClickListener onItemClickListener;

    public SimpleSingleChoiceDialog(Context context) {
        this.mContext = context;
    }

    public SimpleSingleChoiceDialog(Context context, String title, String[] datas) {
        this.mContext = context;
        this.title = title;
        this.datas = datas;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDatas(String[] datas) {
        this.datas = datas;
    }

    public void setCheckedItem(int checkedItem) {
        this.checkedItem = checkedItem;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    /**
     * show() is the last step of the builder chain, so the returned dialog is already on screen,
     * and each call creates a new dialog.
     */
    public AlertDialog initDialog() {

        AlertDialog dialog = new AlertDialog.Builder(mContext).setTitle(title)
                .setSingleChoiceItems(datas, checkedItem, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The listener runs before dismiss, so the dialog is still open while the
                        // listener handles the choice.
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(dialog, which);
                        }

                        dialog.dismiss();
                    }
                }).setCancelable(cancelable).show();

        return dialog;
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {

        void onItemClick(DialogInterface dialog, int which);

    }
}
