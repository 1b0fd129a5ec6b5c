/*
 * Hosts two fragments stacked in one container plus a plain layout for the lucky packet panel, and
 * switches between them with three tab buttons. onCreate builds the room params from system
 * properties, with defaults 1001 and room-1001. It adds both fragments with the match library
 * hidden and hands the panel layout to a LuckyPkgManager. showTab hides both fragments and then
 * shows at most one; null means neither is shown, and the panel layout is made visible instead.
 */
package com.bm.live2.main;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.bm.live2.information.MatchLibFragment;
import com.bm.live2.launcher.entity.LiveRoomParams;
import com.bm.live2.main.manager.LuckyPkgManager;
import com.bm.live2.main.ui.fragment.AnchorRankFragment;

/**
 * The launcher: three tabs host the anchor ranking of the live room (settings live2.anchorId and
 * live2.liveUUID), the match library, and the lucky packet panel of the room.
 */
public class MainActivity extends FragmentActivity {
    private Fragment rankFragment;
    private Fragment matchLibFragment;
    private ViewGroup luckyPkgLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        luckyPkgLayout = findViewById(R.id.lucky_pkg_layout);

        LiveRoomParams params = new LiveRoomParams();
        params.setAnchorId(System.getProperty("live2.anchorId", "1001"));
        params.setLiveUUID(System.getProperty("live2.liveUUID", "room-1001"));
        rankFragment = AnchorRankFragment.newInstance(params);
        matchLibFragment = MatchLibFragment.newInstance();
        // commitNow adds both fragments synchronously, so showTab can hide and show them as soon
        // as a tab is tapped. Hiding the match library leaves only the ranking visible at first.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.main_container, rankFragment)
                .add(R.id.main_container, matchLibFragment)
                .hide(matchLibFragment)
                .commitNow();
        new LuckyPkgManager(this).attach(luckyPkgLayout);

        findViewById(R.id.tab_rank).setOnClickListener(v -> showTab(rankFragment));
        findViewById(R.id.tab_match_lib).setOnClickListener(v -> showTab(matchLibFragment));
        findViewById(R.id.tab_lucky_pkg).setOnClickListener(v -> showTab(null));
    }

    /**
     * Shows the fragment's tab, or the lucky packet panel for null.
     */
    private void showTab(Fragment fragment) {
        // Both fragments are hidden on every switch, so the result does not depend on which tab
        // was shown before.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .hide(rankFragment)
                .hide(matchLibFragment);
        if (fragment != null) {
            transaction.show(fragment);
        }
        transaction.commitNow();
        // The panel is a plain layout, not a fragment, so it is toggled by visibility after the
        // commit.
        luckyPkgLayout.setVisibility(fragment == null ? View.VISIBLE : View.GONE);
    }
}
