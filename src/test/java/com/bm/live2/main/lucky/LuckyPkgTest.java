/*
 * Drives the lucky packet panel that MainActivity shows after the tab_lucky_pkg click. The first
 * test follows the home view against the test server, shaping each server answer by setting
 * live2.luckyPkgWaitMs before the request. A value of 30500 brings back a packet that counts down
 * from "00:30", and 0 brings back one that is open. The next two tests take LuckyPkgEditView
 * straight from the layout and check how it filters input, and they catch what it sends with their
 * own listener. The last test checks LuckyPkgVM.formatTime alone.
 */
package com.bm.live2.main.lucky;

import static com.bm.live2.common.api.encrypt.StringChartEncrypt.luckyPkgName;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bm.live2.baselib.data.live.data.entity.LuckyPkgParams;
import com.bm.live2.main.MainActivity;
import com.bm.live2.main.R;
import com.bm.live2.main.manager.LuckyPkgManager;
import com.bm.live2.main.vm.LuckyPkgVM;
import com.bm.live2.main.widget.LuckyPkgEditView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testutil.ServerTest;

/**
 * The lucky packet panel of MainActivity against the stand-in server's packets.
 */
@RunWith(RobolectricTestRunner.class)
public class LuckyPkgTest extends ServerTest {

    /**
     * Each call builds a new activity and opens the lucky packet tab in it.
     */
    private static MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.tab_lucky_pkg).performClick();
        return activity;
    }

    private static String text(MainActivity root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void homeViewShowsCountdownThenOpenThenEmpty() {
        // 30500 ms appears as "00:30", because formatTime drops the part under a second, just as
        // 999 gives "00:00".
        System.setProperty("live2.luckyPkgWaitMs", "30500");
        MainActivity activity = launch();
        View noPkg = activity.findViewById(R.id.tv_no_lucky_pkg);
        // A new user starts with no packet.
        await(noPkg::isShown);

        // the main button opens the send form, whose packet comes back from the server counting down
        activity.findViewById(R.id.bt_lucky_pkg).performClick();
        ((EditText) activity.findViewById(R.id.et_input_mount)).setText("100");
        ((EditText) activity.findViewById(R.id.et_input_num)).setText("10");
        // Sends an amount of 100 split into 10 packets. The server answers with the counting
        // packet.
        activity.findViewById(R.id.tv_send).performClick();
        await(() -> activity.findViewById(R.id.layout_timer).isShown());
        assertEquals("00:30", text(activity, R.id.tv_timer));
        // Once the packet shows, the send form and the open button are hidden.
        assertFalse(activity.findViewById(R.id.et_input_mount).isShown());
        assertFalse(activity.findViewById(R.id.layout_open_click).isShown());

        // when the countdown ends the packet is loaded again, now open
        System.setProperty("live2.luckyPkgWaitMs", "0");
        // Advancing looper time 31 s passes the 30.5 s countdown, which sets off the reload. The
        // property was set to 0 first, so that reload finds the packet open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        View open = activity.findViewById(R.id.layout_open_click);
        await(() -> open.isShown() && "0秒开".equals(text(activity, R.id.tv_open_time)));
        // The main button is selected while an open packet is shown.
        assertTrue(activity.findViewById(R.id.bt_lucky_pkg).isSelected());

        // opening plays the stamp (its asset parsed) and leaves the user no packet
        open.performClick();
        // The stamp is visible right after the click, before the server answers.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.stamp_anim_view).getVisibility());
        await(noPkg::isShown);
        assertFalse(activity.findViewById(R.id.tv_lucky_pkg_list).isShown());

        activity.findViewById(R.id.tv_lucky_pkg_tip).performClick();
        // The tip opens a dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void editViewChecksEntriesAndSendsCode4() {
        ViewGroup layout = launch().findViewById(R.id.lucky_pkg_layout);
        // The edit view is the second child of the panel layout.
        LuckyPkgEditView edit = (LuckyPkgEditView) layout.getChildAt(1);
        List<LuckyPkgParams> sent = new ArrayList<>();
        edit.setOnViewClickListener(new LuckyPkgManager.OnViewClickListener() {
            @Override
            public void onViewClick(int code) {
            }

            @Override
            public void onViewClickWithParams(int code, LuckyPkgParams params) {
                // Sending from the edit view always reports code 4 together with the params.
                assertEquals(4, code);
                sent.add(params);
            }
        });
        edit.show(true);
        EditText mount = edit.findViewById(R.id.et_input_mount);
        EditText num = edit.findViewById(R.id.et_input_num);
        View send = edit.findViewById(R.id.tv_send);

        // 20001 is over the 20000 cap, so the toast shows as soon as the amount is typed, and the
        // send below passes nothing on.
        mount.setText("20001");
        assertEquals(luckyPkgName + "金额单次最高20000球钻", ShadowToast.getTextOfLatestToast());
        num.setText("5");
        send.performClick();
        assertTrue(sent.isEmpty());

        mount.setText("100");
        // An empty count shows a toast and sends nothing.
        num.setText("");
        send.performClick();
        assertEquals("请输入" + luckyPkgName + "个数!", ShadowToast.getTextOfLatestToast());
        assertTrue(sent.isEmpty());

        num.setText("7");
        send.performClick();
        assertEquals(1, sent.size());
        // With no kind picked, both subType and type are 0.
        assertEquals(100, sent.get(0).getMount());
        assertEquals(7, sent.get(0).getNum());
        assertEquals(0, sent.get(0).getSubType());
        assertEquals(0, sent.get(0).getType());

        // the lucky sub-kind and the fans type
        edit.findViewById(R.id.tv_lucky_pkg_sub_type).performClick();
        // The type layout opens the selector. Picking _02 closes it and sets type 1, and the
        // sub-type tap sets subType 1.
        edit.findViewById(R.id.layout_lucky_pkg_type).performClick();
        edit.findViewById(R.id.layout_lucky_pkg_type_02).performClick();
        assertFalse(edit.findViewById(R.id.layout_select_lucky_pkg_type).isShown());
        send.performClick();
        assertEquals(1, sent.get(1).getSubType());
        assertEquals(1, sent.get(1).getType());
    }

    @Test
    public void countLimitDependsOnAmountAndLeadingZerosGo() {
        ViewGroup layout = launch().findViewById(R.id.lucky_pkg_layout);
        LuckyPkgEditView edit = (LuckyPkgEditView) layout.getChildAt(1);
        edit.show(true);
        EditText mount = edit.findViewById(R.id.et_input_mount);
        EditText num = edit.findViewById(R.id.et_input_num);

        // Leading zeros are removed while typing: "009" becomes "9", and a count of "0" is
        // cleared.
        mount.setText("009");
        assertEquals("9", mount.getText().toString());
        num.setText("0");
        assertEquals("", num.getText().toString());
        // An amount of 9 is under 10, so the count cap is 100 and 101 shows a toast.
        num.setText("101");
        assertEquals(luckyPkgName + "总球钻小于10时，最多设置100个" + luckyPkgName, ShadowToast.getTextOfLatestToast());

        // The reset lets the null check below see only toasts made after this point.
        ShadowToast.reset();
        mount.setText("10");
        // At 10 the cap becomes 1000: 1000 passes with no toast and 1001 shows one.
        num.setText("1000");
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        num.setText("1001");
        assertEquals(luckyPkgName + "总球钻大于等于10时，最多设置1000个" + luckyPkgName, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void formatTime() {
        // Input is in ms: 65000 gives "01:05", 3601000 gives "01:00:01" with an hours field, and a
        // negative value gives an empty string.
        assertEquals("00:00", LuckyPkgVM.formatTime(999));
        assertEquals("01:05", LuckyPkgVM.formatTime(65000));
        assertEquals("01:00:01", LuckyPkgVM.formatTime(3601000));
        assertEquals("", LuckyPkgVM.formatTime(-1));
    }
}
