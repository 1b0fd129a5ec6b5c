/*
 * Drives the ranking tab of a MainActivity built for the anchor id that open() sets first in the
 * live2.anchorId property. page() looks up the day (0) or week (1) fragment by the tag
 * FragmentPagerAdapter gives its pages. podium() and rows() read the three top slots and the list
 * below them from that page. The follow test switches the login between logged out, the card's own
 * uid, a uid the server does not know and a real password login, and the @After hook clears it
 * again.
 */
package com.bm.live2.main.rank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bm.live2.baselib.data.UserInfo;
import com.bm.live2.baselib.widget.placeholder.PlaceholderView;
import com.bm.live2.common.callback.LifecycleCallback;
import com.bm.live2.common.manager.LoginManager;
import com.bm.live2.main.MainActivity;
import com.bm.live2.main.R;
import com.bm.live2.main.widget.AnchorDialog;
import com.bm.live2.user.api.UserHttpApi;
import com.google.gson.Gson;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testutil.ServerTest;

/**
 * The ranking tab of MainActivity against the stand-in's rankings (an anchor id ending in n ranks
 * n users a day, n + 2 a week), on a screen tall enough for a week's list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class AnchorRankTest extends ServerTest {
    private MainActivity activity;

    @After
    public void logout() {
        // Clears the login so the next test starts logged out.
        LoginManager.saveUserInfo(null);
    }

    private void open(String anchorId) {
        // Set before the build, so the ranking the new activity loads belongs to this anchor id.
        System.setProperty("live2.anchorId", anchorId);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The day (0) or week (1) page. */
    private View page(int index) {
        // The rank fragment is the first fragment in the activity's manager, and the pages are its
        // child fragments.
        Fragment rank = activity.getSupportFragmentManager().getFragments().get(0);
        String tag = "android:switcher:" + R.id.vp_anchor_rank + ":" + index;
        // getView() gives null and this line throws if the pager has not made that page yet.
        return rank.getChildFragmentManager().findFragmentByTag(tag).getView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The podium left to right as "name score", "" for a hidden slot. */
    private List<String> podium(int index) {
        ViewGroup group = page(index).findViewById(R.id.ll_group);
        List<String> slots = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            View slot = group.getChildAt(i);
            // A hidden slot adds "" so that every slot keeps its position.
            slots.add(slot.getVisibility() == View.VISIBLE ? text(slot, R.id.tx_nickname) + " " + text(slot, R.id.tv_score) : "");
        }
        return slots;
    }

    /** The list rows below the podium as "rank name score". */
    private List<String> rows(int index) {
        // Idles the looper so the adapter has laid out its rows before they are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        RecyclerView list = page(index).findViewById(R.id.rv_anchor_ranking);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Children with no tv_rank are skipped, so only ranked rows are returned.
            if (row.findViewById(R.id.tv_rank) != null) {
                rows.add(text(row, R.id.tv_rank) + " " + text(row, R.id.tv_nickname) + " " + text(row, R.id.tv_score));
            }
        }
        return rows;
    }

    @Test
    public void dayAndWeekShowTopThreeOnThePodiumAndTheRestInTheList() {
        // Id 1005 ranks 5 users a day. The podium reads second, first, third from left to right.
        open("1005");
        List<String> dayPodium = List.of("用户100502 4000", "用户100501 5000", "用户100503 3000");
        await(() -> dayPodium.equals(podium(0)));
        assertEquals(List.of("4 用户100504 2000", "5 用户100505 1000"), rows(0));

        ((ViewGroup) activity.findViewById(R.id.selector_view)).getChildAt(1).performClick();
        // Scores of ten thousand or more show in 万 with one decimal, and smaller ones as a plain
        // number, such as 7000. The week has 7 users: 3 on the podium and 4 in the list.
        List<String> weekPodium = List.of("用户100502 4.2万", "用户100501 4.9万", "用户100503 3.5万");
        await(() -> weekPodium.equals(podium(1)));
        assertEquals(List.of("4 用户100504 2.8万", "5 用户100505 2.1万", "6 用户100506 1.4万", "7 用户100507 7000"),
                rows(1));
        // The placeholder is hidden while the list has entries.
        assertFalse(page(1).findViewById(R.id.placeholder).isShown());
    }

    @Test
    public void emptyRankingShowsThePlaceholderAndShortOneLeavesSlotsEmpty() {
        // Id 1000 ranks nobody a day, so the day page shows the placeholder with rank_empty and
        // hides the podium. The week ranks 2.
        open("1000");
        PlaceholderView placeholder = page(0).findViewById(R.id.placeholder);
        await(() -> placeholder.isShown() && activity.getString(R.string.rank_empty).equals(placeholder.getText()));
        assertEquals(View.GONE, page(0).findViewById(R.id.ll_group).getVisibility());

        // two entries: both on the podium (first in the middle), the list empty
        await(() -> List.of("用户100002 7000", "用户100001 1.4万", "").equals(podium(1)));
        // Two entries fit on the podium, so no row is left for the list.
        assertEquals(List.of(), rows(1));
    }

    @Test
    public void followAsksLoggedOutUserToLoginIsNotOfferedOnOwnCardAndFollowsOnceLoggedIn() {
        // In debug mode ARouter shows a toast naming a route it cannot find, which is how the
        // login redirect is checked.
        ARouter.openDebug();
        open("1004");
        // Id 1004 ranks 4 a day: three on the podium and one row.
        await(() -> rows(0).size() == 1);
        RecyclerView list = page(0).findViewById(R.id.rv_anchor_ranking);
        // The single ranked row is child 1 of the list.
        list.getChildAt(1).performClick();
        AnchorDialog dialog = (AnchorDialog) ShadowDialog.getLatestDialog();
        assertEquals("粉丝 40", text(dialog.getWindow().getDecorView(), R.id.tv_fans));
        // tv_cancel is the follow button on the card.
        TextView follow = dialog.findViewById(R.id.tv_cancel);
        assertEquals("关注", follow.getText().toString());
        follow.performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("/USER/LoginRegisterActivity"));

        // With the login set to the card's own uid, the follow button is hidden.
        LoginManager.saveUserInfo(new Gson().fromJson("{\"uid\":100404}", UserInfo.class));
        list.getChildAt(1).performClick();
        assertFalse(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).isShown());

        // a user whose session the server does not know: its answer is shown
        LoginManager.saveUserInfo(new Gson().fromJson("{\"uid\":7}", UserInfo.class));
        // This uid has no session on the server, so the tap gets the server's "请先登录" answer.
        list.getChildAt(1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        await(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));

        // logged in: follow, then the card shows one more fan and offers unfollow
        new UserHttpApi().loginByPassword("13800000004", "pw", "86", false, new LifecycleCallback<UserInfo>(activity) {
            // Saving the returned user stores its token, which the wait below checks for.
            @Override
            public void onSuccess(UserInfo user) {
                LoginManager.saveUserInfo(user);
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
        // Follow waits for a token, since without one it would get the "请先登录" answer again.
        await(() -> LoginManager.getToken() != null && !LoginManager.getToken().isEmpty());
        // Follow changes the card to 41 fans and "取消关注". Unfollow brings it back to 40 and "关注".
        assertEquals("关注成功", follow(list, "关注", "粉丝 40"));
        assertEquals("取消关注成功", follow(list, "取消关注", "粉丝 41"));
        list.getChildAt(1).performClick();
        assertEquals("粉丝 40", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_fans));
    }

    /** Taps the follow button of the list's first row and returns the toast. */
    private String follow(RecyclerView list, String button, String fans) {
        // Each call opens a new card, so the fan count and button text come from the latest state.
        list.getChildAt(1).performClick();
        View card = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(fans + " " + button, text(card, R.id.tv_fans) + " " + text(card, R.id.tv_cancel));
        card.findViewById(R.id.tv_cancel).performClick();
        // The toast from before the tap is kept, and the wait ends when a different one appears.
        // This works only when the expected toast differs from the previous one.
        String before = ShadowToast.getTextOfLatestToast();
        await(() -> !before.equals(ShadowToast.getTextOfLatestToast()));
        return ShadowToast.getTextOfLatestToast();
    }
}
