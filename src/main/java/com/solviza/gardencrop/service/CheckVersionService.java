/*
 * Asks the server for a newer app version and, when one is offered, shows an update prompt through
 * AllenVersionChecker that downloads from the given URL. NetServer.checkVersion delivers the
 * VersionRsp, and a null data part means no update. That case is announced by toast only when the
 * check was started by hand. Request errors reach an empty error callback, so they end silently.
 */
package com.solviza.gardencrop.service;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;
import com.ixvimex.basis.base.ServiceBase;
import com.solviza.gardencrop.bean.Version;
import com.solviza.gardencrop.bean.VersionRsp;
import com.solviza.gardencrop.manager.net.NetListener;
import com.solviza.gardencrop.manager.net.NetServer;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean
public class CheckVersionService extends ServiceBase {

    @Bean
    NetServer netServer;

    public void updateApp() {
        updateApp(false);
    }

    public void updateApp(final boolean byHand) {

        netServer.checkVersion(new NetListener<VersionRsp>() {
            @Override
            public void success(VersionRsp versionRsp) {

                if (null != versionRsp) {
                    final Version version = versionRsp.getData();

                    if (null == version) {
                        if (byHand) {

                            toast("已是最新版本！");

                        }
                        return;
                    }


                    // Title shows the version name; content shows the size, a blank line, then the
                    // description.
                    DownloadBuilder builder = AllenVersionChecker
                            .getInstance()
                            .downloadOnly(
                                    UIData.create().setTitle("最新版本：" + version.getVersion_name()).setContent("版本大小：" + version.getSize() + "\n\n" + version.getDesc()).setDownloadUrl(version.getDownload_url())
                            );

                    builder.setForceRedownload(true);
                    // Download progress goes to a notification rather than a dialog.
                    builder.setShowDownloadingDialog(false);
                    builder.setShowNotification(true);

                    // Only level 2 registers a ForceUpdateListener; every other level builds the
                    // prompt without one.
                    if (version.getLevel() == 2) {
                        builder.setForceUpdateListener(new ForceUpdateListener() {
                            @Override
                            public void onShouldForceUpdate() {

                            }
                        });
                    }
                    // Starts the prompt with the inherited context, which CheckVersionService_
                    // sets.
                    builder.excuteMission(context);
                }

            }

            @Override
            public void error() {

            }
        });
    }


}
