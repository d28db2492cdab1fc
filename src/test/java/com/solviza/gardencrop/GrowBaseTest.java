package com.solviza.gardencrop;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;

import com.solviza.base.view.titlebar.CommonTitleBar;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solviza.gardencrop.activity.MainActivity;
import com.solviza.gardencrop.fragment.tab.HomeFragment_;

import org.robolectric.Robolectric;

import static org.junit.Assert.assertNotNull;

/** What the grow-log tests share: the way in from the home tile "生长日志" (mappers only), starting what a screen started, its list rows. */
public abstract class GrowBaseTest extends AppTestBase {

    /** signs in as the mapper and taps the home tile; returns the grow-log screen it opened */
    static Activity growTile() throws Exception {
        FragmentActivity shell = Robolectric.buildActivity(MainActivity.class, signIn("13800000001", "123456")).setup().get();
        for (Fragment f : shell.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment_) f.getView().findViewById(R.id.ll_growth_log).performClick();
        }
        return show(started(shell));
    }

    /** the activity that a screen started, started */
    static Activity next(Activity screen) throws ClassNotFoundException {
        Intent intent = screenStarted(screen);
        assertNotNull("nothing started", intent);
        return show(intent);
    }

    /** the next screen a screen started, past the permission requests */
    static Intent screenStarted(Activity screen) {
        Intent intent = started(screen);
        while (intent != null && intent.getComponent() == null) intent = started(screen);
        return intent;
    }

    /** taps the title bar's right button (search, save, edit, confirm) */
    static void titleButton(Activity screen) {
        ((CommonTitleBar) screen.findViewById(R.id.titlebar)).getRightButton().performClick();
    }

    /** the rows of a list screen, once the server has answered */
    static ListView loaded(Activity screen, int rows) {
        ListView list = list(screen);
        waitFor(() -> list.getAdapter() != null && count(list) >= rows);
        return list;
    }

    static int count(ListView list) {
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** on a picker list screen: taps the row at the position, once loaded */
    static void choose(Activity picker, int position) {
        ListView list = loaded(picker, position + 1);
        list.performItemClick(row(list, position), position + list.getHeaderViewsCount(), 0);
    }

    static ListView list(Activity screen) {
        return ((PullToRefreshListView) screen.findViewById(R.id.prlv)).getRefreshableView();
    }

    /** the row view of a list, laid out */
    static View row(ListView list, int position) {
        return list.getAdapter().getView(position + list.getHeaderViewsCount(), null, list);
    }

    static String shown(View view) {
        return String.join("|", texts(view));
    }
}
