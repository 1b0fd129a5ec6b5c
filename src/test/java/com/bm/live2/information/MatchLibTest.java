/*
 * Drives the match library tab of a MainActivity built by Robolectric against the test server's
 * leagues, either logged in under a uid or logged out. open() saves a UserInfo that carries only a
 * uid, builds the activity and selects the tab. The @After hook clears the login, so each test
 * begins logged out. Lists are read through shown(), which runs the main looper and collects one
 * TextView per laid-out child, and awaitShown() retries until the exact ordered list appears. The
 * editing tests each use their own uid and reopen with it, so the order they see after the reload
 * is the one the server saved for that uid.
 */
package com.bm.live2.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bm.live2.baselib.data.UserInfo;
import com.bm.live2.baselib.widget.drag.ItemDragHelperCallback;
import com.bm.live2.common.manager.LoginManager;
import com.bm.live2.main.MainActivity;
import com.google.gson.Gson;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testutil.ServerTest;

/**
 * The match library tab of MainActivity against the stand-in server's leagues.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchLibTest extends ServerTest {
    /**
     * The four leagues each logged-in uid here follows at the start, in this order.
     */
    private static final String F1 = "洲际足球联赛1";
    private static final String F2 = "洲际足球联赛2";
    private static final String B1 = "洲际篮球联赛1";
    private static final String B2 = "洲际篮球联赛2";

    private MainActivity activity;

    @After
    public void logout() {
        // Saving null clears the login, so a test that calls open(0) starts logged out.
        LoginManager.saveUserInfo(null);
    }

    private void open(long uid) {
        // A uid of 0 or less skips the login, which the logged-out test relies on.
        if (uid > 0) {
            LoginManager.saveUserInfo(new Gson().fromJson("{\"uid\":" + uid + "}", UserInfo.class));
        }
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(R.id.tab_match_lib);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private RecyclerView list(int id) {
        return activity.findViewById(id);
    }

    /** The texts of the tiles (or rows) the list shows, after a layout pass. */
    private static List<String> shown(RecyclerView list, int textId) {
        // Idling 50 ms of looper time lets pending adapter and layout work run before the children
        // are read. Only laid-out children are read, so rows scrolled out of view are missing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every child must hold a TextView under textId, or the cast or getText fails.
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    private void awaitShown(int listId, List<String> expected) {
        // Compares the whole list in order, so a reorder counts as a difference.
        await(() -> expected.equals(shown(list(listId), R.id.tv_name)));
    }

    @Test
    public void showsFollowedAndNearbyLeaguesOfBothSports() {
        open(11);
        // The nearby grid puts the followed F1 first, then one league per region. tv_lq switches
        // it to basketball.
        awaitShown(R.id.recyclerView_match_near, List.of(F1, "欧洲足球联赛1", "亚洲足球联赛1"));
        click(R.id.tv_lq);
        awaitShown(R.id.recyclerView_match_near, List.of(B1, "欧洲篮球联赛1", "亚洲篮球联赛1"));
        // expanded: the seven regions padded with blank tiles to nine
        click(R.id.iv_xiala_hotpoint);
        // Read once without a retry, because shown() idles the looper after the expand click.
        List<String> nine = shown(list(R.id.recyclerView_match_near), R.id.tv_name);
        assertEquals(List.of(B1, "欧洲篮球联赛1", "亚洲篮球联赛1", "南美篮球联赛1", "北美篮球联赛1",
                "非洲篮球联赛1", "大洋篮球联赛1", "", ""), nine);
        // a detail with no route in this part of the app opens nothing and does not crash
        list(R.id.recyclerView_match_near).getChildAt(0).performClick();

        // Logged in, the followed tab shows the grid and the edit icon and hides the login tip.
        click(R.id.tv_focus);
        awaitShown(R.id.recyclerView_head, List.of(F1, F2, B1, B2));
        assertFalse(activity.findViewById(R.id.rl_login_tips).isShown());
        assertTrue(activity.findViewById(R.id.iv_edit).isShown());
    }

    @Test
    public void regionGroupsMarkTheFollowedLeagues() {
        open(12);
        click(R.id.tv_focus);
        awaitShown(R.id.recyclerView_head, List.of(F1, F2, B1, B2));
        click(R.id.iv_zq);
        // rv_right has seven region groups. The wait ends only when the first group's text begins
        // with F1 followed by two spaces, the form a followed mark takes.
        await(() -> list(R.id.rv_right).getAdapter().getItemCount() == 7
                && shown(list(R.id.rv_right), R.id.tv_leagues).get(0).startsWith(F1 + "  "));
        assertEquals("洲际", shown(list(R.id.rv_right), R.id.tv_name).get(0));
        // Each league sits on its own line. Followed ones get "  已关注" appended, so only F1 and F2
        // in the 洲际 group are marked.
        assertEquals(F1 + "  已关注\n" + F2 + "  已关注\n洲际足球联赛3",
                shown(list(R.id.rv_right), R.id.tv_leagues).get(0));
        assertEquals("欧洲足球联赛1\n欧洲足球联赛2\n欧洲足球联赛3", shown(list(R.id.rv_right), R.id.tv_leagues).get(1));
    }

    @Test
    public void editedFollowedListIsSavedAndShownAfterReload() {
        open(13);
        click(R.id.tv_focus);
        awaitShown(R.id.recyclerView_head, List.of(F1, F2, B1, B2));
        RecyclerView head = list(R.id.recyclerView_head);
        // a long press starts editing: delete icons show and 完成 replaces the edit icon
        head.getChildAt(0).performLongClick();
        // Called for its looper idle, so edit mode has laid out the delete icons before they are
        // checked.
        shown(head, R.id.tv_name);
        assertTrue(head.getChildAt(0).findViewById(R.id.iv_delete).isShown());
        assertTrue(activity.findViewById(R.id.tv_down).isShown());
        head.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        awaitShown(R.id.recyclerView_head, List.of(F2, B1, B2));
        // Calls onMove directly in place of a drag gesture: from [F2, B1, B2], moving position 0
        // to position 2 gives [B1, B2, F2].
        new ItemDragHelperCallback().onMove(head, head.getChildViewHolder(head.getChildAt(0)),
                head.getChildViewHolder(head.getChildAt(2)));
        awaitShown(R.id.recyclerView_head, List.of(B1, B2, F2));

        // Confirming in the dialog saves. The "操作成功" toast marks the end of the save, and after it
        // the delete icons hide again.
        click(R.id.tv_down);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(head.getChildAt(0).findViewById(R.id.iv_delete).isShown());

        // Reopening with the same uid loads the list again, so the new order must come from what
        // was saved.
        open(13);
        click(R.id.tv_focus);
        awaitShown(R.id.recyclerView_head, List.of(B1, B2, F2));
    }

    @Test
    public void collapsedGridSavesTheLeaguesItHides() {
        open(15);
        click(R.id.tv_focus);
        awaitShown(R.id.recyclerView_head, List.of(F1, F2, B1, B2));
        // Collapsing shows only the first three tiles, and B2 is hidden.
        click(R.id.iv_xiala_hotpoint_2);
        awaitShown(R.id.recyclerView_head, List.of(F1, F2, B1));
        click(R.id.iv_edit);
        shown(list(R.id.recyclerView_head), R.id.tv_name);
        list(R.id.recyclerView_head).getChildAt(0).findViewById(R.id.iv_delete).performClick();
        awaitShown(R.id.recyclerView_head, List.of(F2, B1));
        click(R.id.tv_down);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));

        open(15);
        click(R.id.tv_focus);
        // B2 was hidden while the list was saved, yet it is back after the reload, so the save
        // kept the leagues it did not show.
        awaitShown(R.id.recyclerView_head, List.of(F2, B1, B2));
    }

    @Test
    public void cancelledEditGoesBackAndUnchangedEditAsksNothing() {
        open(14);
        click(R.id.tv_focus);
        awaitShown(R.id.recyclerView_head, List.of(F1, F2, B1, B2));
        click(R.id.iv_edit);
        // Finishing an edit with no change opens no dialog and shows the edit icon again.
        click(R.id.tv_down);
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertTrue(activity.findViewById(R.id.iv_edit).isShown());

        click(R.id.iv_edit);
        shown(list(R.id.recyclerView_head), R.id.tv_name);
        // Deletes the fourth tile, B2.
        list(R.id.recyclerView_head).getChildAt(3).findViewById(R.id.iv_delete).performClick();
        awaitShown(R.id.recyclerView_head, List.of(F1, F2, B1));
        click(R.id.tv_down);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The negative button throws the edit away and brings back all four.
        awaitShown(R.id.recyclerView_head, List.of(F1, F2, B1, B2));

        open(14);
        click(R.id.tv_focus);
        // Nothing was saved, so the reload shows the original four.
        awaitShown(R.id.recyclerView_head, List.of(F1, F2, B1, B2));
    }

    @Test
    public void loggedOutShowsTheLoginTipInsteadOfTheFollowedGrid() {
        // Logged out, the followed tab hides the grid, the edit icon and the collapse icon, and
        // shows the login tip.
        open(0);
        click(R.id.tv_focus);
        assertTrue(activity.findViewById(R.id.rl_login_tips).isShown());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_rv_head).getVisibility());
        assertFalse(activity.findViewById(R.id.iv_edit).isShown());
        assertFalse(activity.findViewById(R.id.iv_xiala_hotpoint_2).isShown());
        // the login screen has no route in this part of the app: nothing opens, nothing crashes
        click(R.id.tv_login);
    }
}
