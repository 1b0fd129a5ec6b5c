/*
 * Runs the app's start reporting under Robolectric and reads three records: GismSDK.calls, the
 * list of SDK calls as strings; ReportRoutes.received(), the DianJing reports the test server got
 * as field maps; and the log lines under the "Logan" tag through ShadowLog. The first test starts
 * the app again with App.onCreate and counts launch calls with launches() after each start. It
 * matches each DianJing report by the md5 of the saved user id, which the report carries as its
 * oaid. The other two tests call DianJing360rUpHttpApi and UcHuiChuanDomains directly and check
 * only the log and the SDK call record.
 */
package com.alveren.updata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.alveren.updata.bean.DianJing360UpBean;
import com.alveren.updata.domain.UcHuiChuanDomains;
import com.alveren.updata.http.BaseUpHttpApi;
import com.alveren.updata.http.DianJing360rUpHttpApi;
import com.alveren.updata.util.AndroidSpUtils;
import com.bm.live2.main.App;
import com.gism.sdk.GismSDK;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import apiserver.ReportRoutes;
import testutil.ServerTest;

/**
 * The launch reports that the app's start sends: UC HuiChuan through the Gism SDK stand-in (once
 * a day) and 360 DianJing to the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest extends ServerTest {
    private final App app = (App) RuntimeEnvironment.getApplication();

    /**
     * The "%032x" format pads the hex to 32 digits, so a digest whose first byte is 0x0f prints as
     * "0f…" and not "f…". Signum 1 makes BigInteger read the digest as positive, so a high first
     * bit gives no minus sign.
     */
    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
        return String.format("%032x", new BigInteger(1, digest));
    }

    /**
     * Counts only entries equal to "onLaunchApp", so the "init …" and "onEvent …" entries in the
     * same list are left out.
     */
    private static long launches() {
        return GismSDK.calls.stream().filter("onLaunchApp"::equals).count();
    }

    /** The last report the server received with this md5 oaid, after waiting for it. */
    private static Map<String, String> reportOf(String oaidMd5, String imeiMd5) {
        // The wait matches on both oaid and imei, so the second start's report (imei md5 set) is
        // not mistaken for the first start's report, whose imei is empty.
        await(() -> ReportRoutes.received().stream().anyMatch(r -> oaidMd5.equals(r.get("oaid"))
                && imeiMd5.equals(r.get("imei"))));
        // reduce((a, b) -> b) keeps the last match by oaid alone. get() cannot find the result
        // empty here, because the wait above has already seen a match.
        return ReportRoutes.received().stream().filter(r -> oaidMd5.equals(r.get("oaid"))).reduce((a, b) -> b).get();
    }

    /**
     * Matches the log priority exactly and the message by substring.
     */
    private static boolean logged(int type, String text) {
        return ShadowLog.getLogsForTag("Logan").stream().anyMatch(l -> l.type == type && l.msg.contains(text));
    }

    @Test
    public void firstLaunchReportsOnceAndDianJingGetsMd5Ids() throws Exception {
        // the app's start (Robolectric ran App.onCreate): one launch report, the DianJing report sent
        assertEquals("init com.bm.live2.main live2 official debug", GismSDK.calls.get(0));
        // One launch call on the first start, since no day has been recorded yet.
        assertEquals(1, launches());
        // The reported oaid is the md5 of this saved id, not the id itself.
        String userId = AndroidSpUtils.getString(BaseUpHttpApi.USER_ID_KEY, "");
        assertFalse(userId.isEmpty());
        Map<String, String> report = reportOf(md5(userId), "");
        assertEquals("launch", report.get("eventType"));
        assertEquals("com.bm.live2.main", report.get("appId"));

        // second launch the same day: no launch report; DianJing again, now with the device's imei
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Permission and IMEI are set before the next onCreate so that this start's report carries
        // md5 of the IMEI in place of an empty imei.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setImei(0, "860000000000001");
        app.onCreate();
        assertEquals(0, launches());
        assertTrue(logged(Log.ERROR, "onLaunchApp 本地控制不上传"));
        reportOf(md5(userId), md5("860000000000001"));

        // a launch on a later day reports the retention once
        AndroidSpUtils.put("SP_IS_OPEN_TODAY", "2000-01-01");
        // With SP_IS_OPEN_TODAY set to a past date, this start counts as a later day and reports
        // once. The start after it falls on the same day and reports nothing.
        app.onCreate();
        assertEquals(1, launches());
        app.onCreate();
        assertEquals(0, launches());
    }

    @Test
    public void serverErrorIsLogged() {
        // Empty eventType and commonParams make the server answer 400. The logged line holds the
        // status and the server's message.
        DianJing360UpBean bean = new DianJing360UpBean();
        bean.eventType = "";
        bean.commonParams = Collections.emptyMap();
        new DianJing360rUpHttpApi().sendReport(app, rxhttp.RxHttp.getDefaultDomain(), bean);
        await(() -> logged(Log.ERROR, "400  eventType and oaid are required"));
    }

    @Test
    public void emptyAppIdOrNameStopsTheReport() {
        Map<String, String> certificates = new HashMap<>();
        certificates.put("data_uc_huichuan_appId", "");
        certificates.put("data_uc_huichuan_appname", "live2");
        UcHuiChuanDomains empty = new UcHuiChuanDomains();
        // Each UcHuiChuanDomains is given through init the same map that onRegisterEvent receives
        // later.
        empty.init(app, certificates);
        empty.onRegisterEvent(app, "", certificates, "");
        assertTrue(logged(Log.ERROR, "onRegisterEvent 因为必传字段为空中断请求appId='', appName='live2'"));
        // With the appId empty, the request stops before any onEvent reaches the SDK.
        assertFalse(GismSDK.calls.stream().anyMatch(c -> c.startsWith("onEvent")));

        certificates.put("data_uc_huichuan_appId", "id1");
        UcHuiChuanDomains set = new UcHuiChuanDomains();
        set.init(app, certificates);
        set.onRegisterEvent(app, "", certificates, "");
        // With appId "id1" the same call reaches the SDK.
        assertTrue(GismSDK.calls.contains("onEvent register success=true type="));
    }
}
