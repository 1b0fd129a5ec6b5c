/*
 * Logs a failed report request of this channel to Logan: the bean's event type, then ErrorInfo's
 * b() and a(), two spaces apart.
 */
package com.alveren.updata.http;

import com.alveren.updata.bean.BaiduUpBean;
import com.scorenet.sncomponent.loglib.Logan;

import rxhttp.wrapper.entity.ErrorInfo;

public class BaiduUpHttpApi extends BaseUpHttpApi {

    private static String logTag = "";

    public static void dispatchError(BaiduUpHttpApi api, BaiduUpBean bean, ErrorInfo info) {
        Logan.error(logTag, bean.eventType + info.b() + "  " + info.a());
    }
}
