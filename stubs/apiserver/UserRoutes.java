/*
 * Part of the stand-in API server (see ApiServer): the user account, profile, message, wallet,
 * pay and follow calls of UserHttpApi. Accounts are made at their first login (the password given
 * then is kept; an empty password or code is refused). A login answers the user with a new token;
 * calls that act for the user (header uid) need that token, else HTTP 401. Profile edits, follows,
 * wallet amounts, orders, bank accounts and read messages are kept in memory so later reads see
 * them. Lists answer the page asked for (current or pageNum, size or pageSize).
 */
package apiserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class UserRoutes {
    private static final int MESSAGE_TOTAL = 40;
    private static final int MESSAGE_TYPES = 3;

    private long lastUid = 10000;
    private final Map<String, Long> accounts = new HashMap<>();
    private final Map<Long, String> passwords = new HashMap<>();
    private final Map<Long, String> tokens = new HashMap<>();
    private final Map<Long, Map<String, Object>> users = new HashMap<>();
    private final Map<Long, Set<Long>> follows = new HashMap<>();
    private final Map<Long, Long> balances = new HashMap<>();
    private final Map<Long, String> walletPasswords = new HashMap<>();
    private final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
    private final Map<Long, List<Map<String, Object>>> spends = new HashMap<>();
    private final Map<Long, Map<String, Map<String, Object>>> banks = new HashMap<>();
    private final Map<Long, Set<String>> readTypes = new HashMap<>();
    private final Map<Long, Set<Long>> deleted = new HashMap<>();
    private final Map<String, String> roomDescs = new HashMap<>();

    void register(ApiServer server) {
        // accounts
        server.route("-passport/app/login", this::login);
        server.route("-passport/app/findpwd/reset", r -> setPassword(r, true));
        server.route("-usercenter/app/setpwd", r -> setPassword(r, false));
        server.route("-usercenter/v2/app/findpwd/reset", r -> setPassword(r, false));
        server.route("-passport/app/regist", r -> enter(r.param("mobile"), r.param("password"), r.param("nickname")));
        server.route("-passport/app/bind", r -> enter(r.param("mobile"), r.param("code"), r.param("displayName")));
        server.route("-usercenter/app/regist/", r -> enter(r.param("mobile"), r.param("verifyCode"), null));
        server.route("-usercenter/app/findpwd/check", this::findAccount);
        server.route("-passport/auth/logout", this::logout);
        server.route("-usercenter/log/off/user", this::logOff);
        server.route("-sms/sms/send/code", r -> Map.of("phone", r.param("phone", ""), "type", r.param("type", "")));
        server.prefix("-passport/third/", r -> Map.of("thirdType", tail(r, "-passport/third/"),
                "openId", r.param("openId", ""), "nickName", "第三方用户" + r.param("openId", "")));
        server.route("-support/v1/support/app/reg/finish", r -> Map.of("userId", r.param("userId", "")));
        server.route("-support/v1/add/agent/access/log", r -> Map.of("accessType", r.param("accessType", "")));
        server.route("-support/android/emulator/login/data/report", r -> List.of());
        // profile
        server.route("-usercenter/v2/app/setpwd/", r -> user(me(r)));
        server.prefix("-usercenter/v1/user/info/", r -> user(id(tail(r, "-usercenter/v1/user/info/"))));
        server.prefix("-usercenter/v1/user/personal/", r -> user(id(tail(r, "-usercenter/v1/user/personal/"))));
        server.route("-usercenter/v2/user/personal", this::savePersonal);
        server.route("-integral/v1/", this::nicknameOrWithdrawals);
        server.prefix("-news/app/post/author/space/", r -> space(id(tail(r, "-news/app/post/author/space/")), uid(r)));
        server.route("-usercenter/v1/user/is/can/upload/avatar", r -> String.valueOf(users.containsKey(me(r))));
        server.route("/upload", this::upload);
        server.route("-usercenter/user/default/avatar/list", r -> List.of("/avatar/1.png", "/avatar/2.png"));
        server.route("-usercenter/v1/wealth/level", r -> Map.of("wealth", balance(me(r)), "level", balance(me(r)) / 100));
        server.route("/live-product/anchor/level/Details", r -> Map.of("userId", r.longParam("userId", 0), "level", 1));
        server.route("/v3/room/desc/modify", this::roomDesc);
        server.route("/v2.0/rooms/liveDetail", this::liveDetail);
        server.route("/live-product/v2.1/anchor/detail/list", this::anchors);
        // messages
        server.route("/jmfen-sport-provider-sms/notify/v1/sys/list", r -> messages(r, "current", "size", "sys"));
        server.route("-sms/user/message/list", r -> messages(r, "userId", "pageSize", "user"));
        server.route("-news/app/news/informationLike", r -> messages(r, "current", "size", "like"));
        server.route("-news/app/news/commentAndReply", r -> messages(r, "current", "size", "comment"));
        server.route("-news/app/news/myCommentAndReply", r -> messages(r, "current", "size", "myComment"));
        server.route("-sms/user/message/type/list", this::messageTypes);
        server.route("-sms/user/message/listNew", this::messageTypes);
        server.route("-sms/user/message/read", this::readMessages);
        server.route("-news/app/news/updateRead", this::readMessages);
        server.route("-sms/user/message/delete", this::deleteMessage);
        server.route("-news/app/news/unRead", r -> MESSAGE_TYPES - readTypes.getOrDefault(uid(r), Set.of()).size());
        server.route("-support/feedback/save", r -> Map.of("content", r.param("content", ""), "type", r.param("type", "")));
        server.route("-support/feedback/catalog/v1/list", r -> Map.of("list", List.of("账号", "充值", "提现")));
        // wallet and pay
        server.route("-integral/app/wallet/currentAmount", r -> Map.of("amount", balance(me(r))));
        server.route("-pay/api/pay/recharge", this::recharge);
        server.route("-pay/api/pay/query_order", r -> order(r.param("payOrderId")));
        server.route("-pay/api/pay/paying_order", r -> order(r.param("payOrderId")));
        server.route("-pay/api/pay/close_order", this::closeOrder);
        server.route("-pay/app/wallet/queryFlow", r -> page(r, "current", "size", recharges(me(r))));
        server.route("-integral/app/wallet/v1/detail", r -> page(r, "current", "size", spends(me(r))));
        server.route("-integral/cash/wallet/v1/detail", r -> Map.of("amount", balance(me(r)),
                "hasPassword", walletPasswords.containsKey(me(r))));
        server.route("-integral/cash/wallet/v1/set/password", this::setWalletPassword);
        server.route("-integral/cash/wallet/v1/cash", r -> withdraw(r, r.param("amount"), r.param("password")));
        server.route("-usercenter/v2/draw/money", r -> withdraw(r, r.param("money"), null));
        server.route("-integral/v1//", r -> Map.of("amount", balance(me(r))));
        server.route("-integral/cash/wallet/v1/set/bank", r -> bank(r, true));
        server.route("-integral/cash/wallet/v1/cancel/bank", r -> bank(r, false));
        server.route("-integral/cash/wallet/v1/bank", r -> accountsOf(me(r), r.param("bankType")));
        server.route("-integral/cash/wallet/v1/bank/list", this::bankNames);
        server.route("-usercenter/v1/get/account", this::remitAccount);
        server.route("-usercenter/remittance/record/page", r -> page(r, "pageNum", "pageSize", spends(me(r))));
        server.route("-usercenter/find/invite/record", r -> page(r, "pageNum", "pageSize", List.of()));
        server.route("-pay/app/paychannel/findPayChannelDetailLikeList", r -> List.of(
                Map.of("channelId", "alipay", "name", "支付宝"), Map.of("channelId", "wxpay", "name", "微信")));
        server.route("-pay/app/get/pay/switch/info", r -> true);
        server.route("-news/app/post/freezeStatus", r -> false);
        server.route("-support/cms/config/list", r -> List.of(Map.of("type", r.param("type", "0"),
                "configKey", "group" + r.param("groupKey", ""), "configValue", "")));
        server.route("-news/banner/find/position", r -> List.of(Map.of("id", 1, "position", r.param("position", ""))));
        // follows
        server.prefix("-news/app/post/attention/", this::attention);
        server.route("-news/app/post/space/focus/new", r -> page(r, "current", "size", spaces(follows(me(r)), uid(r))));
        server.route("-news/app/post/space/focus/fans", r -> page(r, "pageNum", "pageSize",
                spaces(fans(r.longParam("userId", 0)), uid(r))));
    }

    private static String tail(ApiServer.Request r, String prefix) {
        return r.path.substring(prefix.length());
    }

    private static long id(String text) throws ApiServer.ApiError {
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            throw new ApiServer.ApiError(400, "id不对: " + text);
        }
    }

    private static long uid(ApiServer.Request r) {
        try {
            return Long.parseLong(r.header("uid"));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** The user the request acts for; its token must be the one its login gave. */
    private synchronized long me(ApiServer.Request r) throws ApiServer.ApiError {
        long uid = uid(r);
        String token = tokens.get(uid);
        if (token == null || !token.equals(r.header("token"))) {
            throw new ApiServer.ApiError(401, "请先登录", true);
        }
        return uid;
    }

    private synchronized Map<String, Object> user(long uid) throws ApiServer.ApiError {
        Map<String, Object> user = users.get(uid);
        if (user == null) {
            throw new ApiServer.ApiError(4004, "用户不存在");
        }
        return user;
    }

    private synchronized Map<String, Object> login(ApiServer.Request r) throws ApiServer.ApiError {
        String name = r.param("userName", "");
        String secret = r.param("passWord") != null ? r.param("passWord") : r.param("code", "");
        if (name.isEmpty()) {
            throw new ApiServer.ApiError(4001, "账号不能为空");
        }
        if (secret.isEmpty()) {
            throw new ApiServer.ApiError(4002, "密码不能为空");
        }
        Long uid = accounts.get(name);
        if (uid != null && r.param("passWord") != null && passwords.containsKey(uid)
                && !passwords.get(uid).equals(secret)) {
            throw new ApiServer.ApiError(4003, "密码错误");
        }
        return enter(name, r.param("passWord"), null);
    }

    /** Logs the account in, making it first when it is new: the user with a new token. */
    private synchronized Map<String, Object> enter(String name, String password, String nickName) {
        Long uid = accounts.get(name);
        if (uid == null) {
            uid = ++lastUid;
            accounts.put(name, uid);
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("uid", uid);
            user.put("userName", name);
            user.put("nickName", nickName != null ? nickName : "用户" + name);
            user.put("headImg", "");
            users.put(uid, user);
        }
        if (password != null && !passwords.containsKey(uid)) {
            passwords.put(uid, password);
        }
        String token = "tk" + uid + "-" + System.nanoTime();
        tokens.put(uid, token);
        Map<String, Object> answer = new LinkedHashMap<>(users.get(uid));
        answer.put("token", token);
        return answer;
    }

    private synchronized Object setPassword(ApiServer.Request r, boolean login) throws ApiServer.ApiError {
        String name = r.param("userName", "");
        String password = r.param("passWord", "");
        if (name.isEmpty() || password.isEmpty()) {
            throw new ApiServer.ApiError(4002, "账号或密码不能为空");
        }
        Map<String, Object> user = enter(name, null, null);
        passwords.put((Long) user.get("uid"), password);
        return login ? user : "ok";
    }

    private synchronized Map<String, Object> findAccount(ApiServer.Request r) throws ApiServer.ApiError {
        Long uid = accounts.get(r.param("userName", ""));
        if (uid == null) {
            throw new ApiServer.ApiError(4004, "账号不存在");
        }
        return user(uid);
    }

    private synchronized Map<String, Object> logout(ApiServer.Request r) throws ApiServer.ApiError {
        long uid = me(r);
        tokens.remove(uid);
        return user(uid);
    }

    private synchronized String logOff(ApiServer.Request r) throws ApiServer.ApiError {
        long uid = me(r);
        if (r.param("code", "").isEmpty()) {
            throw new ApiServer.ApiError(4002, "验证码不能为空");
        }
        accounts.values().remove(uid);
        users.remove(uid);
        tokens.remove(uid);
        passwords.remove(uid);
        return "ok";
    }

    private synchronized Map<String, Object> savePersonal(ApiServer.Request r) throws ApiServer.ApiError {
        Map<String, Object> user = user(me(r));
        user.put("mobile", r.param("mobile", ""));
        user.put("areaNo", r.param("areaNo", ""));
        return user;
    }

    /** POST with an amount: a withdrawal under a (new) nickname; else the withdrawals, paged. */
    private synchronized Object nicknameOrWithdrawals(ApiServer.Request r) throws ApiServer.ApiError {
        long uid = me(r);
        if (r.param("amount") == null) {
            return page(r, "current", "size", spends(uid));
        }
        String nickname = r.param("nickname", "");
        if (nickname.isEmpty()) {
            throw new ApiServer.ApiError(4002, "昵称不能为空");
        }
        user(uid).put("nickName", nickname);
        return withdraw(r, r.param("amount"), null);
    }

    private synchronized Map<String, Object> space(long userId, long viewer) throws ApiServer.ApiError {
        Map<String, Object> user = user(userId);
        Map<String, Object> space = new LinkedHashMap<>();
        space.put("userId", userId);
        space.put("nickName", user.get("nickName"));
        space.put("headImg", user.get("headImg"));
        space.put("fansCount", fans(userId).size());
        space.put("focusCount", follows(userId).size());
        space.put("focusStatus", follows(viewer).contains(userId) ? 1 : 0);
        return space;
    }

    private synchronized List<Object> spaces(Iterable<Long> ids, long viewer) throws ApiServer.ApiError {
        List<Object> list = new ArrayList<>();
        for (long id : ids) {
            list.add(space(id, viewer));
        }
        return list;
    }

    private synchronized Map<String, Object> upload(ApiServer.Request r) throws ApiServer.ApiError {
        me(r);
        String type = r.param("type", "");
        return Map.of("url", "/upload/" + r.param("uid", "0") + "-" + System.currentTimeMillis(), "type", type);
    }

    private synchronized String roomDesc(ApiServer.Request r) throws ApiServer.ApiError {
        roomDescs.put(String.valueOf(me(r)), r.param("roomDesc", ""));
        return "ok";
    }

    private synchronized Map<String, Object> liveDetail(ApiServer.Request r) {
        Map<String, Object> room = new LinkedHashMap<>();
        room.put("anchorId", r.param("anchorId", ""));
        room.put("roomDesc", roomDescs.getOrDefault(r.param("anchorId", ""), ""));
        room.put("userId", r.param("userId") == null ? null : r.longParam("userId", 0));
        return room;
    }

    private Object anchors(ApiServer.Request r) throws ApiServer.ApiError {
        if (r.json == null || !r.json.isJsonArray()) {
            throw new ApiServer.ApiError(400, "主播id不对");
        }
        List<Object> list = new ArrayList<>();
        r.json.getAsJsonArray().forEach(id -> list.add(Map.of("anchorId", id.getAsString())));
        return list;
    }

    private synchronized Map<String, Object> messages(ApiServer.Request r, String pageKey, String sizeKey,
                                                      String type) {
        long uid = uid(r);
        int current = (int) Math.max(1, r.longParam(pageKey, 1));
        int size = (int) Math.max(1, r.longParam(sizeKey, 15));
        List<Object> records = new ArrayList<>();
        for (long id = (long) (current - 1) * size + 1; id <= MESSAGE_TOTAL && records.size() < size; id++) {
            if (!deleted.getOrDefault(uid, Set.of()).contains(id)) {
                records.add(Map.of("id", id, "type", type, "title", type + " " + id));
            }
        }
        return Map.of("current", current, "size", size, "total", MESSAGE_TOTAL, "records", records);
    }

    private synchronized List<Object> messageTypes(ApiServer.Request r) {
        Set<String> read = readTypes.getOrDefault(uid(r), Set.of());
        List<Object> types = new ArrayList<>();
        for (int type = 1; type <= MESSAGE_TYPES; type++) {
            types.add(Map.of("messageType", type, "unread", !read.contains(String.valueOf(type))));
        }
        return types;
    }

    private synchronized String readMessages(ApiServer.Request r) throws ApiServer.ApiError {
        Set<String> read = readTypes.computeIfAbsent(me(r), k -> new HashSet<>());
        String type = r.param("messageType");
        if (type != null) {
            read.add(type);
        } else {
            for (int t = 1; t <= MESSAGE_TYPES; t++) {
                read.add(String.valueOf(t));
            }
        }
        return "ok";
    }

    private synchronized String deleteMessage(ApiServer.Request r) throws ApiServer.ApiError {
        deleted.computeIfAbsent(me(r), k -> new HashSet<>()).add(r.longParam("id", 0));
        return "ok";
    }

    private synchronized long balance(long uid) {
        return balances.getOrDefault(uid, 0L);
    }

    private synchronized List<Map<String, Object>> spends(long uid) {
        return spends.computeIfAbsent(uid, k -> new ArrayList<>());
    }

    private synchronized List<Map<String, Object>> recharges(long uid) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> order : orders.values()) {
            if (order.get("userId").equals(uid)) {
                list.add(order);
            }
        }
        return list;
    }

    /** A recharge of amount cents, paid at once: the balance grows by amount / 100. */
    private synchronized Map<String, Object> recharge(ApiServer.Request r) throws ApiServer.ApiError {
        long uid = me(r);
        long amount = r.longParam("amount", 0);
        if (amount <= 0) {
            throw new ApiServer.ApiError(4010, "充值金额不对");
        }
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("payOrderId", "P" + (orders.size() + 1));
        order.put("userId", uid);
        order.put("channelId", r.param("channelId", ""));
        order.put("amount", amount);
        order.put("status", 1);
        orders.put((String) order.get("payOrderId"), order);
        balances.put(uid, balance(uid) + amount / 100);
        return order;
    }

    private synchronized Map<String, Object> order(String payOrderId) throws ApiServer.ApiError {
        Map<String, Object> order = orders.get(payOrderId);
        if (order == null) {
            throw new ApiServer.ApiError(4004, "订单不存在");
        }
        return order;
    }

    private synchronized Map<String, Object> closeOrder(ApiServer.Request r) throws ApiServer.ApiError {
        Map<String, Object> order = order(r.param("payOrderId"));
        if (Integer.valueOf(1).equals(order.get("status"))) {
            throw new ApiServer.ApiError(4011, "订单已支付");
        }
        order.put("status", 2);
        return order;
    }

    private synchronized String setWalletPassword(ApiServer.Request r) throws ApiServer.ApiError {
        long uid = me(r);
        if (r.param("password", "").isEmpty() || r.param("code", "").isEmpty()) {
            throw new ApiServer.ApiError(4002, "密码或验证码不能为空");
        }
        walletPasswords.put(uid, r.param("password"));
        return "ok";
    }

    /** Takes amount from the balance (the wallet password checked when one is given). */
    private synchronized Map<String, Object> withdraw(ApiServer.Request r, String amountText, String password)
            throws ApiServer.ApiError {
        long uid = me(r);
        if (password != null && !password.equals(walletPasswords.get(uid))) {
            throw new ApiServer.ApiError(4003, "密码错误");
        }
        long amount;
        try {
            amount = Long.parseLong(amountText);
        } catch (NumberFormatException e) {
            throw new ApiServer.ApiError(4010, "金额不对");
        }
        if (amount <= 0 || amount > balance(uid)) {
            throw new ApiServer.ApiError(4012, "余额不足");
        }
        balances.put(uid, balance(uid) - amount);
        Map<String, Object> spend = new LinkedHashMap<>();
        spend.put("amount", amount);
        spend.put("balance", balance(uid));
        spend.put("account", r.param("account", ""));
        spends(uid).add(spend);
        return spend;
    }

    private synchronized String bank(ApiServer.Request r, boolean bind) throws ApiServer.ApiError {
        long uid = me(r);
        String account = r.param("account", "");
        if (account.isEmpty()) {
            throw new ApiServer.ApiError(4002, "账号不能为空");
        }
        Map<String, Map<String, Object>> mine = banks.computeIfAbsent(uid, k -> new LinkedHashMap<>());
        if (bind) {
            mine.put(account, Map.of("account", account, "bankType", r.longParam("bankType", 0),
                    "name", r.param("name", "")));
        } else if (mine.remove(account) == null) {
            throw new ApiServer.ApiError(4004, "账号没有绑定");
        }
        return "ok";
    }

    private synchronized List<Object> accountsOf(long uid, String bankType) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> account : banks.getOrDefault(uid, Map.of()).values()) {
            if (bankType == null || String.valueOf(account.get("bankType")).equals(bankType)) {
                list.add(account);
            }
        }
        return list;
    }

    private synchronized List<Object> bankNames(ApiServer.Request r) throws ApiServer.ApiError {
        List<Object> names = new ArrayList<>();
        for (Object account : accountsOf(me(r), r.param("bankType"))) {
            names.add(((Map<?, ?>) account).get("name"));
        }
        return names;
    }

    private synchronized Map<String, Object> remitAccount(ApiServer.Request r) throws ApiServer.ApiError {
        long uid = me(r);
        List<Object> mine = accountsOf(uid, null);
        return Map.of("userId", uid, "account", mine.isEmpty() ? "" : ((Map<?, ?>) mine.get(0)).get("account"));
    }

    private static Map<String, Object> page(ApiServer.Request r, String pageKey, String sizeKey, List<?> all) {
        int current = (int) Math.max(1, r.longParam(pageKey, 1));
        int size = (int) Math.max(1, r.longParam(sizeKey, 10));
        int from = Math.min(all.size(), (current - 1) * size);
        List<Object> records = new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
        return Map.of("current", current, "size", size, "total", all.size(), "records", records);
    }

    private synchronized Set<Long> follows(long uid) {
        return follows.computeIfAbsent(uid, k -> new LinkedHashSet<>());
    }

    private synchronized List<Long> fans(long userId) {
        List<Long> fans = new ArrayList<>();
        follows.forEach((uid, followed) -> {
            if (followed.contains(userId)) {
                fans.add(uid);
            }
        });
        return fans;
    }

    /** {id} follows the user, {id}/cancel stops: the user and the follow state after it. */
    private synchronized Map<String, Object> attention(ApiServer.Request r) throws ApiServer.ApiError {
        long uid = me(r);
        String rest = tail(r, "-news/app/post/attention/");
        boolean cancel = rest.endsWith("/cancel");
        long userId = id(cancel ? rest.substring(0, rest.length() - "/cancel".length()) : rest);
        if (!RankRoutes.ranked(userId)) {
            user(userId);
        }
        if (userId == uid) {
            throw new ApiServer.ApiError(4013, "不能关注自己");
        }
        if (cancel) {
            follows(uid).remove(userId);
        } else {
            follows(uid).add(userId);
        }
        return Map.of("userId", String.valueOf(userId), "focusStatus", cancel ? 0 : 1);
    }
}
