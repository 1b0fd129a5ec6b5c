/*
 * Part of the stand-in API server (see ApiServer): the 360 DianJing conversion reports. Each
 * report's values (event type, md5 imei and oaid, common values) are kept in memory in arrival
 * order, readable through received(). A report without eventType or oaid is answered with the
 * error code 400; otherwise the answer echoes the event and counts the reports of that oaid.
 */
package apiserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ReportRoutes {
    private static final List<Map<String, String>> reports = new ArrayList<>();

    void register(ApiServer server) {
        server.route("-support/anonymous/cn360/report", ReportRoutes::report);
    }

    /** The reports received so far, oldest first. */
    public static synchronized List<Map<String, String>> received() {
        return new ArrayList<>(reports);
    }

    private static synchronized Map<String, Object> report(ApiServer.Request r) throws ApiServer.ApiError {
        String eventType = r.param("eventType", "");
        String oaid = r.param("oaid", "");
        if (eventType.isEmpty() || oaid.isEmpty()) {
            throw new ApiServer.ApiError(400, "eventType and oaid are required");
        }
        reports.add(new LinkedHashMap<>(r.params));
        int count = 0;
        for (Map<String, String> report : reports) {
            if (oaid.equals(report.get("oaid"))) {
                count++;
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("eventType", eventType);
        answer.put("reports", count);
        return answer;
    }
}
