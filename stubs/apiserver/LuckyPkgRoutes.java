/*
 * Part of the stand-in API server (see ApiServer): the lucky packets of the live room. Packets
 * sent are kept in memory in sending order; each opens live2.luckyPkgWaitMs milliseconds after it
 * was sent (default 60000; the setting is read at every answer). A packet is empty for a user
 * (header uid) who has opened it, or once as many users as its count have. info answers the first
 * packet that is not empty for the user: status 1 with the countdown until it opens, then 2 open;
 * status 3 when there is none.
 */
package apiserver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class LuckyPkgRoutes {
    private final List<Pkg> packets = new ArrayList<>();

    private static class Pkg {
        long id;
        int mount;
        int num;
        int subType;
        int type;
        long sentAt;
        final Set<String> openedBy = new HashSet<>();

        long openAt() {
            return sentAt + Long.getLong("live2.luckyPkgWaitMs", 60000);
        }

        boolean emptyFor(String uid) {
            return openedBy.contains(uid) || openedBy.size() >= num;
        }
    }

    void register(ApiServer server) {
        server.route("-live/app/lucky/pkg/info", this::info);
        server.route("-live/app/lucky/pkg/send", this::send);
        server.route("-live/app/lucky/pkg/open", this::open);
    }

    private static String uid(ApiServer.Request r) {
        String uid = r.header("uid");
        return uid == null || uid.isEmpty() ? "0" : uid;
    }

    private synchronized Map<String, Object> info(ApiServer.Request r) {
        String uid = uid(r);
        for (Pkg pkg : packets) {
            if (!pkg.emptyFor(uid)) {
                return answer(pkg, uid);
            }
        }
        return answer(null, uid);
    }

    private synchronized Map<String, Object> send(ApiServer.Request r) throws ApiServer.ApiError {
        Pkg pkg = new Pkg();
        pkg.mount = (int) r.longParam("mount", 0);
        pkg.num = (int) r.longParam("num", 0);
        if (pkg.mount < 1 || pkg.mount > 20000 || pkg.num < 1) {
            throw new ApiServer.ApiError(400, "金额或个数不对");
        }
        pkg.subType = (int) r.longParam("subType", 0);
        pkg.type = (int) r.longParam("type", 0);
        pkg.sentAt = System.currentTimeMillis();
        pkg.id = packets.size() + 1;
        packets.add(pkg);
        return answer(pkg, uid(r));
    }

    private synchronized Map<String, Object> open(ApiServer.Request r) throws ApiServer.ApiError {
        long id = r.longParam("luckyPkgId", 0);
        if (id < 1 || id > packets.size()) {
            throw new ApiServer.ApiError(404, "没有这个id");
        }
        Pkg pkg = packets.get((int) id - 1);
        String uid = uid(r);
        if (System.currentTimeMillis() < pkg.openAt()) {
            throw new ApiServer.ApiError(400, "还没到开启时间");
        }
        if (pkg.emptyFor(uid)) {
            throw new ApiServer.ApiError(400, "已经抢完了");
        }
        pkg.openedBy.add(uid);
        return answer(pkg, uid);
    }

    private static Map<String, Object> answer(Pkg pkg, String uid) {
        Map<String, Object> data = new LinkedHashMap<>();
        if (pkg == null || pkg.emptyFor(uid)) {
            data.put("status", 3);
            return data;
        }
        long left = pkg.openAt() - System.currentTimeMillis();
        data.put("id", pkg.id);
        data.put("mount", pkg.mount);
        data.put("num", pkg.num);
        data.put("subType", pkg.subType);
        data.put("type", pkg.type);
        data.put("status", left > 0 ? 1 : 2);
        data.put("countdown", Math.max(left, 0));
        return data;
    }
}
