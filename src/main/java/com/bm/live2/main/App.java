/*
 * Initializes app-wide toasts and routing, then sends two launch reports: one through
 * UcHuiChuanDomains and one as a DianJing360UpBean posted to RxHttp's default domain. The report
 * settings start from DataReturnConfig's configs, overlaid with channel and app id and name
 * strings from resources. The second report reads those same values back, so both reports carry
 * identical identifiers.
 */
package com.bm.live2.main;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alveren.updata.bean.DianJing360UpBean;
import com.alveren.updata.config.DataReturnConfig;
import com.alveren.updata.domain.ReportDomains;
import com.alveren.updata.domain.UcHuiChuanDomains;
import com.alveren.updata.http.DianJing360rUpHttpApi;
import com.alveren.updata.util.AndroidSpUtils;
import com.player.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import rxhttp.RxHttp;

/**
 * The app's start: sets up the toasts and the router, then sends the launch reports.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ToastUtils.init(this);
        ARouter.init(this);
        startReports();
    }

    // UC HuiChuan (once a day, see UcHuiChuanDomains) and 360 DianJing; failures are only logged
    private void startReports() {
        // Initialized first, ahead of the report classes set up below.
        AndroidSpUtils.init(this);
        // A new HashMap, so the puts below add to this map and not to the one getConfigs returns;
        // a resource value replaces any config entry with the same key.
        Map<String, String> certificates = new HashMap<>(DataReturnConfig.getConfigs());
        certificates.put("channel", getString(R.string.reports_channel));
        certificates.put("data_uc_huichuan_appId", getString(R.string.reports_uc_huichuan_app_id));
        certificates.put("data_uc_huichuan_appname", getString(R.string.reports_uc_huichuan_app_name));
        ReportDomains domains = new UcHuiChuanDomains();
        // init and onLaunchApp receive the same map, so both see the resource overrides.
        domains.init(this, certificates);
        domains.onLaunchApp(this, getClass().getName(), certificates, "");

        DianJing360UpBean bean = new DianJing360UpBean();
        bean.eventType = getString(R.string.reports_dianjing360_event_type);
        bean.commonParams = new HashMap<>();
        // Read back from the map, so these are the resource strings put there just above.
        bean.commonParams.put("appId", certificates.get("data_uc_huichuan_appId"));
        bean.commonParams.put("appName", certificates.get("data_uc_huichuan_appname"));
        bean.commonParams.put("channel", certificates.get("channel"));
        new DianJing360rUpHttpApi().sendReport(this, RxHttp.getDefaultDomain(), bean);
    }
}
