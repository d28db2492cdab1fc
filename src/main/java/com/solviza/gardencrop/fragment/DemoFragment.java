/*
 * Drives a sample screen with a progress bar and a row of buttons. Views are bound when the
 * fragment's view is created and released when it is destroyed. Every button click goes to one
 * handler that switches on the view id to open a web page, the media screen, an identity dialog or
 * the main screen, or to send the getOss request. Once loading finishes, the progress bar is set
 * to half full.
 */
package com.solviza.gardencrop.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solviza.base.fragment.BaseFragment;
import com.solviza.base.network.okgo.callback.DialogCallback;
import com.solviza.gardencrop.R;
import com.solviza.gardencrop.config.WebUrlValue;
import com.solviza.gardencrop.dialog.DialogUtils;
import com.solviza.gardencrop.manager.IntentManager;
import com.solviza.gardencrop.service.OkGoRequest;
import com.solviza.gardencrop.web.demo.WebDemoActivity;

public class DemoFragment extends BaseFragment {

    @Bind(R.id.ProgressBar)
    ProgressBar ProgressBar;
    String date = "2018-08";

    @Override
    public int getViewId() {

        // This layout must hold every id the generated binder looks up, or binding fails.
        return R.layout.fg_sample;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding runs after the base class inflates the view, so the lookups search the returned
        // root.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the view is destroyed drops the progress bar reference.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.bt_web,
            R.id.bt_add_media,
            R.id.bt_h5,
            R.id.bt_map,
            R.id.bt_identity,
            R.id.bt_main,
            R.id.bt_update
    })
    public void onViewClicked(View view) {
        // The id picks the action. The same handler serves every button listed in the annotation.
        switch (view.getId()) {
            case R.id.bt_web:
                IntentManager.goBaseWeb(getContext(), WebUrlValue.RECOMMEND_APP);
                break;

            case R.id.bt_add_media:
                IntentManager.goMedia(getContext());
                break;

            // This opens the same URL as bt_web, but in WebDemoActivity, which receives it through
            // the "url" extra.
            case R.id.bt_h5:
                String url = WebUrlValue.RECOMMEND_APP;
                Intent intent = new Intent(getContext(), WebDemoActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
                break;
            case R.id.bt_identity:
                DialogUtils.showIdentityDialog(getContext(), "");
                break;
            case R.id.bt_main:
                IntentManager.goMain(getContext());
                break;
            case R.id.bt_update:
                // DialogCallback takes the context. The result is only printed, in
                // onResponseSucess.
                OkGoRequest.get().getOss(new DialogCallback(getContext()) {
                    @Override
                    public void onSucess(String data) {

                    }

                    @Override
                    public void onResponseSucess(String info) {
                        System.out.println("inf----->" + info);
                    }
                });
                break;

        }
    }

    @Override
    protected void onLoaded() {
        super.onLoaded();
        // With a max of 200 and a progress of 100, the bar shows 50%.
        ProgressBar.setMax(200);
        ProgressBar.setProgress(100);
    }
}
