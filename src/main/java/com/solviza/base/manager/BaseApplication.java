/*
 * Sets up process-wide services once at startup and exposes the Application as a static context.
 * The instance is stored first, so getContext works for anything set up after it. Startup then
 * initialises Fresco, configures OkGo, registers the updater base URL with RetrofitUrlManager and
 * subscribes the login handler to EventBus.
 */
package com.solviza.base.manager;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.solviza.base.bean.Event;
import com.solviza.base.network.okgo.OkGoManager;
import com.solviza.gardencrop.api.Api;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Holds the application context and sets up the HTTP clients. It also answers the sticky
 * "go to login" Event (401) that CommonCallback posts.
 */
public class BaseApplication extends Application {

    private static BaseApplication application;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        Fresco.initialize(this);
        OkGoManager.getInstance().configOkGo(this);
        RetrofitUrlManager.getInstance().putDomain(Api.UPDATER_DOMAIN_NAME, Api.APP_UPDATER_DOMAIN);
        // The subscription is sticky, so a login event posted before this registration is still
        // delivered right after it.
        EventBus.getDefault().register(new LoginEventSubscriber());
    }

    public static Context getContext() {
        return application;
    }

    public static Application getApplication() {
        return application;
    }

    /**
     * Constant.Event.LOGIN_GO: the token is cleared and the launcher (login) screen opens as a new task.
     */
    public static class LoginEventSubscriber {

        @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
        public void onEvent(Event event) {
            if (event.getCode() != Constant.Event.LOGIN_GO) {
                return;
            }
            // The sticky event is removed first so later registrations do not replay the logout.
            EventBus.getDefault().removeStickyEvent(event);
            TokenManager.getInstance().clearToken(application);
            Intent intent = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
            if (intent != null) {
                // CLEAR_TASK with NEW_TASK drops the existing activities of the task, so back
                // cannot return to screens from the old session.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                application.startActivity(intent);
            }
        }
    }
}
