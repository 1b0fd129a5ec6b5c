/*
 * Logs a failed report request of this channel to Logan: ErrorInfo's b() and a(), two spaces
 * apart.
 */
package com.alveren.updata.http;

import com.scorenet.sncomponent.loglib.Logan;

import rxhttp.wrapper.entity.ErrorInfo;

public class OppoUpHttpApi extends BaseUpHttpApi {

    private static String logTag = "";

    public static void dispatchError(OppoUpHttpApi api, ErrorInfo info) {
        Logan.error(logTag, info.b() + "  " + info.a());
    }
}
