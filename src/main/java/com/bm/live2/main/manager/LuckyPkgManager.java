/*
 * Drives the lucky packet panel. attach puts a home view and a hidden edit view into the layout
 * and calls load, which fetches the current packet and passes it to show. show keeps the packet
 * and picks one of three states: empty, a running countdown through tick, or the final state at
 * zero. tick reposts itself each second and calls load again once less than a second remains. send
 * and open post their request and reload on success, while both views report clicks back through
 * one shared listener by code.
 */
package com.bm.live2.main.manager;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.bm.live2.baselib.data.live.data.entity.LuckyPkg;
import com.bm.live2.baselib.data.live.data.entity.LuckyPkgParams;
import com.bm.live2.common.api.BaseHttpApi;
import com.bm.live2.common.api.OnError;
import com.bm.live2.common.api.encrypt.StringChartEncrypt;
import com.bm.live2.main.widget.LuckyPkgEditView;
import com.bm.live2.main.widget.LuckyPkgHomeView;
import com.player.util.ToastUtils;
import com.rxjava.rxlife.RxLife;
import com.scorenet.sncomponent.svgalib.SVGAParser;

import rxhttp.RxHttp;

/**
 * Runs the lucky packet panel of the live room: puts the home and edit views into the given
 * layout, loads the current packet from the server and counts it down on the home view, and
 * answers the views' clicks (0 close, 2 open the send form, 4 send a packet, 8 open the packet).
 */
public class LuckyPkgManager {

    /**
     * The three endpoint paths share the StringChartEncrypt prefix; info is read by load, while
     * send and open change the packet.
     */
    private static final String LUCKY_PKG_INFO = StringChartEncrypt.SERVICE_PREFIX + "-live/app/lucky/pkg/info";

    private static final String LUCKY_PKG_SEND = StringChartEncrypt.SERVICE_PREFIX + "-live/app/lucky/pkg/send";

    private static final String LUCKY_PKG_OPEN = StringChartEncrypt.SERVICE_PREFIX + "-live/app/lucky/pkg/open";

    /**
     * Receives the views' click codes, with the packet's values where a click carries them.
     */
    public interface OnViewClickListener {
        void onViewClick(int code);

        void onViewClickWithParams(int code, LuckyPkgParams params);
    }

    private final FragmentActivity activity;
    private final BaseHttpApi api = new BaseHttpApi();
    /**
     * A main-looper handler, so the countdown and reload callbacks run on the UI thread, where the
     * views are touched.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LuckyPkgHomeView homeView;
    private LuckyPkgEditView editView;
    private LuckyPkg luckyPkg;
    /** SystemClock.elapsedRealtime at which the current packet opens. */
    private long openAt;

    /**
     * Reads homeView and luckyPkg, so it must only run after attach and show have set them.
     * elapsedRealtime keeps counting even when the wall clock is changed.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = openAt - SystemClock.elapsedRealtime();
            homeView.updateCountdown(Math.max(left, 0), luckyPkg, luckyPkg.getStatus());
            // With under a second left, the reload is posted for the remaining time instead of
            // another tick. For example, 400 ms left reloads in 400 ms, and a deadline already
            // past reloads at once; the view never gets a negative count.
            if (left < 1000) {
                handler.postDelayed(LuckyPkgManager.this::load, Math.max(left, 0));
            } else {
                // For example, 5300 ms left gives ticks at 5300, 4300, 3300, 2300 and 1300, and
                // then 300 triggers the reload.
                handler.postDelayed(this, 1000);
            }
        }
    };

    private final OnViewClickListener listener = new OnViewClickListener() {
        @Override
        public void onViewClick(int code) {
            // Close hides the edit form if it is open, and otherwise the home view, so each close
            // steps back one level.
            if (code == 0) {
                if (editView.getVisibility() == View.VISIBLE) {
                    editView.setVisibility(View.GONE);
                } else {
                    homeView.setVisibility(View.GONE);
                }
            } else if (code == 2) {
                editView.show(true);
            }
        }

        @Override
        public void onViewClickWithParams(int code, LuckyPkgParams params) {
            if (code == 4) {
                send(params);
            } else if (code == 8 && params != null) {
                open(params.getLuckyPkgId());
            }
        }
    };

    public LuckyPkgManager(FragmentActivity activity) {
        this.activity = activity;
        SVGAParser.g.b().init(activity);
    }

    /**
     * Adds the home view and the hidden edit view to the layout and loads the current packet.
     */
    public void attach(ViewGroup layout) {
        homeView = new LuckyPkgHomeView(activity);
        editView = new LuckyPkgEditView(activity);
        editView.setVisibility(View.GONE);
        homeView.setOnViewClickListener(listener);
        editView.setOnViewClickListener(listener);
        layout.addView(homeView);
        layout.addView(editView);
        load();
    }

    private void load() {
        // Removes a pending tick so an old countdown does not keep running while the new answer is
        // awaited.
        handler.removeCallbacks(tick);
        api.getApi(RxHttp.u(api.getBaseUrl() + LUCKY_PKG_INFO))
                .q(LuckyPkg.class)
                .d(RxLife.d(activity))
                .b(this::show, (OnError) info -> ToastUtils.showToast(info.a()));
    }

    /**
     * Shows the empty state, the countdown until the packet opens, or the open button.
     */
    private void show(LuckyPkg pkg) {
        luckyPkg = pkg;
        // Removing tick before choosing a state keeps at most one countdown pending.
        handler.removeCallbacks(tick);
        // The empty case returns before openAt is set or the tick is started.
        if (pkg.getStatus() == LuckyPkg.STATUS_EMPTY) {
            homeView.updateState(false);
            return;
        }
        homeView.updateState(true);
        if (pkg.getStatus() == LuckyPkg.STATUS_WAIT) {
            // The server countdown is added as milliseconds to a fixed deadline on the monotonic
            // clock. Each tick recomputes what is left from that deadline instead of subtracting a
            // second, so delayed ticks do not make it drift.
            openAt = SystemClock.elapsedRealtime() + pkg.getCountdown();
            tick.run();
        } else {
            // Any other status shows a zero countdown and starts no tick.
            homeView.updateCountdown(0, pkg, pkg.getStatus());
        }
    }

    private void send(LuckyPkgParams params) {
        api.getApi(RxHttp.w(api.getBaseUrl() + LUCKY_PKG_SEND))
                .a("mount", params.getMount())
                .a("num", params.getNum())
                .a("subType", params.getSubType())
                .a("type", params.getType())
                .q(LuckyPkg.class)
                .d(RxLife.d(activity))
                .b(pkg -> {
                    // On success the form closes and the packet is reloaded so the home view shows
                    // the new one; the returned packet itself is not used.
                    editView.setVisibility(View.GONE);
                    load();
                }, (OnError) info -> ToastUtils.showToast(info.a()));
    }

    /**
     * After opening, the state is fetched again by load rather than taken from this answer.
     */
    private void open(long luckyPkgId) {
        api.getApi(RxHttp.x(api.getBaseUrl() + LUCKY_PKG_OPEN))
                .a("luckyPkgId", luckyPkgId)
                .q(LuckyPkg.class)
                .d(RxLife.d(activity))
                .b(pkg -> load(), (OnError) info -> ToastUtils.showToast(info.a()));
    }
}
