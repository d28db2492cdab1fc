package com.solviza.gardencrop;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solviza.gardencrop.activity.MainActivity;

import org.robolectric.Robolectric;

/** Helpers of the farm-work tests: the signed-in main screen, the screens it opens and their lists. */
public abstract class FarmWorkTest extends AppTestBase {

    /** signs in and returns the main screen */
    static Activity main(String mobile) throws ClassNotFoundException {
        Intent intent = signIn(mobile, "123456");
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** builds the screen that the given one started last */
    static Activity open(Activity from) {
        Intent next = started(from);
        // as on a phone, the started screen gets its own copy of the extras
        android.os.Parcel parcel = android.os.Parcel.obtain();
        next.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        next = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        try {
            return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** the list of the screen (the n-th pull-to-refresh list that is shown) */
    static ListView list(View root, int n) {
        java.util.List<PullToRefreshListView> found = new java.util.ArrayList<>();
        find(root, found);
        return found.get(n).getRefreshableView();
    }

    private static void find(View v, java.util.List<PullToRefreshListView> into) {
        if (v instanceof PullToRefreshListView) into.add((PullToRefreshListView) v);
        else if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) find(((android.view.ViewGroup) v).getChildAt(i), into);
        }
    }

    /** the texts of the list's rows (the pull header left out) */
    static java.util.List<String> rows(ListView list) {
        java.util.List<String> out = new java.util.ArrayList<>();
        if (list.getAdapter() == null) return out;
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            out.add(String.join("|", texts(list.getAdapter().getView(i, null, list))));
        }
        return out;
    }

    /** clicks the view of the screen by id */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /** the title bar's right button (or image) of the screen */
    static void right(Activity a, boolean image) {
        a.findViewById(R.id.titlebar).findViewById(image ? R.id.iv_right : R.id.bt_right).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /** picks the date in the date dialog that the click opened */
    static void date(Activity a, int id, int year, int month, int day) {
        click(a, id);
        android.app.DatePickerDialog d = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        d.updateDate(year, month - 1, day);
        d.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /** the content of the popup shown last */
    static View popup() {
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        return org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** clicks the view that opens a picker, then taps the picker's row that holds the text; returns the picker */
    static Activity pick(Activity from, int id, String text) {
        click(from, id);
        return choose(open(from), text);
    }

    /** waits for the picker's rows and taps the one that holds the text */
    static Activity choose(Activity picker, String text) {
        View root = picker.getWindow().getDecorView();
        waitFor(() -> rows(list(root, 0)).stream().anyMatch(r -> r.contains(text)));
        clickRow(list(root, 0), text);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        return picker;
    }

    /** clicks the first row that holds the text */
    static void clickRow(ListView list, String text) {
        java.util.List<String> rows = rows(list);
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).contains(text)) {
                clickRow(list, i);
                return;
            }
        }
        throw new AssertionError(text + " not in " + rows);
    }

    /** taps the add tile of the photo view, and picks a new picture file in the media dialog it opens */
    static void addPhoto(Activity a) throws java.io.IOException {
        android.support.v7.widget.RecyclerView rv = a.findViewById(R.id.view_choice_photo).findViewById(R.id.rv_image);
        int before = rv.getAdapter().getItemCount();
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 1000);
        rv.findViewHolderForAdapterPosition(before - 1).itemView.findViewById(R.id.activity_item_ivImage).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        java.io.File file = java.io.File.createTempFile("work", ".jpg");
        java.nio.file.Files.write(file.toPath(), new byte[]{1, 2, 3});
        com.solviza.media.Phoenix.MediaBean photo = new com.solviza.media.Phoenix.MediaBean();
        photo.urlType = "0";
        photo.path = file.getPath();
        media(((android.support.v4.app.FragmentActivity) a).getSupportFragmentManager()).listener.chooseResult(new java.util.ArrayList<>(java.util.Collections.singletonList(photo)));
        waitFor(() -> rv.getAdapter().getItemCount() > before);
    }

    private static com.solviza.media.Phoenix.MediaDialogFragment media(android.support.v4.app.FragmentManager fm) {
        for (android.support.v4.app.Fragment f : fm.getFragments()) {
            if (f instanceof com.solviza.media.Phoenix.MediaDialogFragment) return (com.solviza.media.Phoenix.MediaDialogFragment) f;
            com.solviza.media.Phoenix.MediaDialogFragment found = media(f.getChildFragmentManager());
            if (found != null) return found;
        }
        return null;
    }

    /** picks a work type over the two levels; returns the second-level screen */
    static Activity pickWork(Activity from, String first, String second) {
        Activity choice = pick(from, R.id.tv_choice_farm_work, first);
        return choose(open(choice), second);
    }

    /** clicks the list's row (0-based, past the pull header) */
    static void clickRow(ListView list, int row) {
        int pos = row + list.getHeaderViewsCount();
        View v = list.getAdapter().getView(pos, null, list);
        if (v.findViewById(R.id.ll) != null && v.findViewById(R.id.ll).hasOnClickListeners()) {
            v.findViewById(R.id.ll).performClick();
            return;
        }
        list.performItemClick(list.getAdapter().getView(pos, null, list), pos, list.getAdapter().getItemId(pos));
    }
}
