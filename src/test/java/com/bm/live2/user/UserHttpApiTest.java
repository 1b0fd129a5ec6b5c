/*
 * Runs UserHttpApi under Robolectric against the in-memory server that ServerTest starts once for
 * the whole class. Accounts, balances and follows made in one test therefore stay on the server
 * for the next, and the two tests log in different numbers. Each request gets its own Call, whose
 * get or failed runs the main looper until the answer arrives through onSuccess or onFailed. login
 * saves the answered user in LoginManager so later requests act as that user, and logout clears it
 * after each test.
 */
package com.bm.live2.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.bm.live2.base.user.bean.AttentionResult;
import com.bm.live2.baselib.data.UserInfo;
import com.bm.live2.baselib.data.UserWealth;
import com.bm.live2.common.callback.LifecycleCallback;
import com.bm.live2.common.manager.LoginManager;
import com.bm.live2.information.data.PersonalInfo;
import com.bm.live2.main.MainActivity;
import com.bm.live2.user.api.UserHttpApi;
import com.bm.live2.user.data.Amount;
import com.bm.live2.user.data.RechargeEntity;
import com.bm.live2.user.data.UserMessagerBean;
import com.bm.live2.user.data.WdData;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testutil.ServerTest;

/**
 * UserHttpApi from the app's start against the stand-in server's accounts, wallet and follows.
 */
@RunWith(RobolectricTestRunner.class)
public class UserHttpApiTest extends ServerTest {
    private final UserHttpApi api = new UserHttpApi();
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /** Keeps what the request handed to its callback. */
    private class Call<T> extends LifecycleCallback<T> {
        /**
         * Each Call serves one request: once result or failure is set, the waits below return at
         * once, so a reused Call would hand back the old answer.
         */
        T result;
        String failure;

        Call() {
            super(activity);
        }

        @Override
        public void onSuccess(T value) {
            result = value;
        }

        @Override
        public void onFailed(int code, String msg) {
            failure = code + " " + msg;
        }

        T get() {
            // Waits for either outcome rather than the result alone, so a failed request shows up
            // as the assertion's message instead of a five-second timeout.
            await(() -> result != null || failure != null);
            assertNull(failure);
            return result;
        }

        String failed() {
            await(() -> result != null || failure != null);
            return failure;
        }
    }

    @After
    public void logout() {
        LoginManager.saveUserInfo(null);
    }

    /**
     * Logs in with password pw, asserting success, and saves the user so later requests carry its
     * token; the server makes the account on its first login and keeps pw as its password.
     */
    private UserInfo login(String name) {
        Call<UserInfo> login = new Call<>();
        api.loginByPassword(name, "pw", "86", false, login);
        LoginManager.saveUserInfo(login.get());
        return login.result;
    }

    @Test
    public void loginProfileMessagesWalletAndFollow() {
        // This account is logged in only for its uid; the next login replaces it in LoginManager,
        // so every call below acts as the second account.
        long other = login("13900000001").getUid();
        UserInfo me = login("013800000001");
        assertEquals("用户13800000001", me.getNickName());
        assertEquals(me.getToken(), LoginManager.getToken());

        Call<RechargeEntity> recharge = new Call<>();
        api.createRecharge("alipay", 5, "充值", "", recharge);
        recharge.get();
        Call<String> rename = new Call<>();
        api.updateNickname(rename, "2", "小明");
        rename.get();
        Call<UserInfo> profile = new Call<>();
        api.getUserInfoWithUid(profile);
        assertEquals("小明", profile.get().getNickName());
        Call<UserInfo> mine = new Call<>();
        api.getUserInfo(mine);
        assertEquals("小明", mine.get().getNickName());
        Call<Amount> amount = new Call<>();
        api.getCurrentAmount(amount);
        // The expected 3 is the 5 recharged less the 2 passed to updateNickname, so the recharge
        // has to run before the rename.
        assertEquals(3, amount.get().amount);

        Call<UserMessagerBean> messages = new Call<>();
        api.getSystemMessages(2, messages);
        assertEquals(2, messages.get().current);
        // Page 2 at 15 records a page starts at (2 - 1) * 15 + 1 = 16, and Gson reads an untyped
        // JSON number as a Double, hence 16.0.
        assertEquals(16.0, messages.result.records.get(0).get("id"));

        Call<AttentionResult> follow = new Call<>();
        api.attentionUser(String.valueOf(other), follow);
        assertEquals("{\"userId\":\"" + other + "\",\"focusStatus\":1}", new Gson().toJson(follow.get()));
        Call<PersonalInfo> space = new Call<>();
        api.getAuthorSpace(other, space);
        assertEquals(1, space.get().focusStatus);
        assertEquals(1, space.result.fansCount);

        Call<AttentionResult> unfollow = new Call<>();
        api.cancelAttentionUser(String.valueOf(other), unfollow);
        unfollow.get();
        Call<PersonalInfo> after = new Call<>();
        api.getAuthorSpace(other, after);
        assertEquals(0, after.get().focusStatus);
    }

    @Test
    public void failuresReachOnFailedWithCodeAndMessage() {
        Call<UserInfo> empty = new Call<>();
        api.loginByPassword("13800000002", "", "86", false, empty);
        assertEquals("4002 密码不能为空", empty.failed());

        login("13800000002");
        Call<UserInfo> wrong = new Call<>();
        api.loginByPassword("13800000002", "other", "86", false, wrong);
        // The login above stored pw for this number, so a different password is refused with 4003.
        assertEquals("4003 密码错误", wrong.failed());

        // the token went with the failed login: HTTP 401 on both callback paths
        Call<Amount> amount = new Call<>();
        api.getCurrentAmount(amount);
        assertEquals("401 请先登录", amount.failed());
        Call<UserWealth> wealth = new Call<>();
        api.getUserWealth(wealth);
        assertEquals("401 请先登录", wealth.failed());

        login("13800000002");
        Call<WdData> cash = new Call<>();
        // No wallet password was ever set for this account, and the server compares the password
        // before it looks at the amount, so 4003 comes back rather than a balance error.
        api.withdraw(1, "", "5", "acc", "", cash);
        assertEquals("4003 密码错误", cash.failed());
        Call<AttentionResult> self = new Call<>();
        api.attentionUser(String.valueOf(LoginManager.getUserId()), self);
        assertEquals("4013 不能关注自己", self.failed());
    }
}
