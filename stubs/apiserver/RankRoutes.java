/*
 * Part of the stand-in API server (see ApiServer): the contribution ranking of an anchor, which
 * AnchorRankVM loads with anchorId and type (0 day, 1 week). The ranking is computed from the
 * request: the last digit of the anchor id is the number of day entries (so an id ending in 0
 * has an empty day ranking) and a week has two more; the contributors' ids are the anchor id
 * followed by two digits of rank, and a week's values are seven times a day's. Follows of ranked
 * users go to UserRoutes, which takes any id that a week's ranking gives as a user.
 */
package apiserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class RankRoutes {
    private static final long DAY_UNIT = 1000;
    private static final long WEEK_UNIT = 7000;

    void register(ApiServer server) {
        server.route("/v2.0/rooms/anchor/contribution/rank", this::rank);
    }

    /** Whether some anchor's week ranking holds this user id. */
    static boolean ranked(long userId) {
        long rank = userId % 100;
        return rank >= 1 && rank <= userId / 100 % 10 + 2;
    }

    /** Best first. */
    private List<Map<String, Object>> rank(ApiServer.Request r) throws ApiServer.ApiError {
        long anchorId;
        try {
            anchorId = Long.parseLong(r.param("anchorId", ""));
        } catch (NumberFormatException e) {
            throw new ApiServer.ApiError(400, "主播id不对: " + r.param("anchorId"));
        }
        long type = r.longParam("type", -1);
        if (type != 0 && type != 1) {
            throw new ApiServer.ApiError(400, "榜单类型不对: " + r.param("type"));
        }
        int count = (int) (anchorId % 10) + (type == 0 ? 0 : 2);
        long unit = type == 0 ? DAY_UNIT : WEEK_UNIT;
        List<Map<String, Object>> list = new ArrayList<>();
        for (int rank = 1; rank <= count; rank++) {
            String userId = anchorId + String.format("%02d", rank);
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("userId", userId);
            entry.put("nickname", "用户" + userId);
            entry.put("headImgUrl", "");
            entry.put("anchorContribution", (count - rank + 1) * unit);
            entry.put("focusStatus", 0);
            entry.put("fansCount", rank * 10);
            list.add(entry);
        }
        return list;
    }
}
