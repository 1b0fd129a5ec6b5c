/*
 * Part of the stand-in API server (see ApiServer): the match library's leagues. A league's id
 * tells all about it: sport * 1000 + sub tab * 100 + region * 10 + n (sport 1 football,
 * 2 basketball; 7 regions; n 1..3), so every answer is computed from the ids and values asked.
 * The followed list of each user (header uid) is kept in memory; a user who never saved one
 * follows the first two 洲际 leagues of each sport.
 */
package apiserver;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class MatchLibRoutes {
    private static final String[] REGIONS = {"洲际", "欧洲", "亚洲", "南美", "北美", "非洲", "大洋"};
    private static final String[] SPORTS = {"", "足球", "篮球"};
    private final Map<String, List<Long>> followed = new ConcurrentHashMap<>();

    void register(ApiServer server) {
        server.route("-score/app/match/lib/focus/list", r -> focusList(uid(r)));
        server.route("-score/app/match/lib/near/list", this::nearList);
        server.route("-score/app/match/lib/region/groups", this::regionGroups);
        server.route("-score/app/match/lib/focus/save", this::save);
    }

    private static String uid(ApiServer.Request r) {
        String uid = r.header("uid");
        return uid == null || uid.isEmpty() ? "0" : uid;
    }

    private List<Map<String, Object>> focusList(String uid) throws ApiServer.ApiError {
        List<Long> ids = followed.get(uid);
        if (ids == null) {
            ids = List.of(1001L, 1002L, 2001L, 2002L);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (long id : ids) {
            Map<String, Object> league = new LinkedHashMap<>();
            league.put("tournamentId", id);
            league.put("sportType", id / 1000);
            league.put("seasonId", id * 10);
            league.put("name", name(id));
            league.put("isEdit", true);
            list.add(league);
        }
        return list;
    }

    /** Nearby leagues of a sport ("type" 1 or 2): the first league of each region. */
    private List<Map<String, Object>> nearList(ApiServer.Request r) throws ApiServer.ApiError {
        int sport = sport(r.longParam("type", 0));
        List<Map<String, Object>> list = new ArrayList<>();
        for (int region = 0; region < REGIONS.length; region++) {
            list.add(near(sport * 1000L + region * 10 + 1));
        }
        return list;
    }

    /** One group per region with its three leagues, for group "type" 1 football or 0 basketball. */
    private List<Map<String, Object>> regionGroups(ApiServer.Request r) throws ApiServer.ApiError {
        long type = r.longParam("type", -1);
        if (type != 0 && type != 1) {
            throw new ApiServer.ApiError(400, "unknown type " + r.param("type"));
        }
        long index = r.longParam("index", 0);
        List<Map<String, Object>> groups = new ArrayList<>();
        for (int region = 0; region < REGIONS.length; region++) {
            long first = (type == 1 ? 1000 : 2000) + index * 100 + region * 10;
            List<Map<String, Object>> leagues = new ArrayList<>();
            for (int n = 1; n <= 3; n++) {
                Map<String, Object> league = near(first + n);
                league.put("tournamentId", first + n);
                leagues.add(league);
            }
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("id", first);
            group.put("name", REGIONS[region]);
            group.put("list", leagues);
            groups.add(group);
        }
        return groups;
    }

    /** Stores the user's followed leagues in the order sent ("tournamentIds"). */
    private List<Map<String, Object>> save(ApiServer.Request r) throws ApiServer.ApiError {
        String uid = uid(r);
        if ("0".equals(uid)) {
            throw new ApiServer.ApiError(401, "请先登录");
        }
        if (r.json == null || !r.json.isJsonObject() || !r.json.getAsJsonObject().has("tournamentIds")) {
            throw new ApiServer.ApiError(400, "tournamentIds missing");
        }
        List<Long> ids = new ArrayList<>();
        for (JsonElement e : r.json.getAsJsonObject().getAsJsonArray("tournamentIds")) {
            long id = e.getAsLong();
            name(id); // rejects an unknown id
            ids.add(id);
        }
        followed.put(uid, ids);
        return focusList(uid);
    }

    private static Map<String, Object> near(long id) throws ApiServer.ApiError {
        Map<String, Object> league = new LinkedHashMap<>();
        league.put("id", id);
        league.put("sportId", id / 1000);
        league.put("currentSeasonId", id * 10);
        league.put("name", name(id));
        return league;
    }

    private static int sport(long type) throws ApiServer.ApiError {
        if (type != 1 && type != 2) {
            throw new ApiServer.ApiError(400, "unknown sport " + type);
        }
        return (int) type;
    }

    /** e.g. 1012 is 欧洲足球联赛2 and 2131 南美篮球杯赛A1 (sub tab 0 联赛, 1 杯赛A, 2 杯赛B...). */
    private static String name(long id) throws ApiServer.ApiError {
        int region = (int) (id % 100 / 10);
        long n = id % 10;
        if (region >= REGIONS.length || n < 1 || n > 3) {
            throw new ApiServer.ApiError(400, "unknown tournament " + id);
        }
        int index = (int) (id % 1000 / 100);
        String kind = index == 0 ? "联赛" : "杯赛" + (char) ('A' + index - 1);
        return REGIONS[region] + SPORTS[sport(id / 1000)] + kind + n;
    }
}
