/*
 * Hosts the ranking tab of a live room: a two-item Selector labelled day and week drives a
 * ViewPager of two AnchorRankDayWeekFragment pages, built for the room's anchor with types 0 and
 * 1. The fragments list is shared with FragmentAdapter, so the page order fixed in initView (day
 * at 0, week at 1) is also what refreshDayWeekFragments and onPageSelected rely on. Selecting a
 * page, or a tab-change event for this room naming the ranking tab, reloads pages as a refresh.
 */
package com.bm.live2.main.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.bm.live2.common.base.BaseRefreshFragment;
import com.bm.live2.common.widget.Selector;
import com.bm.live2.launcher.ParamsUtil;
import com.bm.live2.launcher.entity.LiveRoomParams;
import com.bm.live2.main.R;
import com.bm.live2.main.vm.AnchorRankVM;
import com.bm.live2.manager.VibratorManager;
import com.github.skin.support.content.res.SkinCompatResources;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

public class AnchorRankFragment extends BaseRefreshFragment {

    private Selector selectorView;
    private ViewPager viewPager;


    /**
     * Filled once in initView and handed to FragmentAdapter by reference; index 0 is day and index
     * 1 is week.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private AnchorRankVM viewModel;
    /**
     * Set in initVM and never null afterwards; supplies the anchor id for the pages and the live
     * UUID for the event key.
     */
    private LiveRoomParams params;


    /**
     * Serves pages straight from the given list; getCount follows its current size.
     */
    public static class FragmentAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments;

        public FragmentAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            fragments = fragmentList;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }


    public static AnchorRankFragment newInstance(LiveRoomParams params) {
        AnchorRankFragment fragment = new AnchorRankFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("params", params);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * 刷新排行榜
     */
    private void refreshRank() {
        refreshDayWeekFragments();
    }

    /**
     * 刷新日周 Fragment
     */
    private void refreshDayWeekFragments() {
        try {
            // The casts and fixed indexes assume the two pages added in initView; with fewer pages
            // or other types the exception is printed and ignored. The type is set again before
            // each loadData, so each page keeps its day or week period.
            if (fragments != null && !fragments.isEmpty()) {
                AnchorRankDayWeekFragment dayFragment = (AnchorRankDayWeekFragment) fragments.get(0);
                dayFragment.setType(0);
                dayFragment.loadData(true);

                AnchorRankDayWeekFragment weekFragment = (AnchorRankDayWeekFragment) fragments.get(1);
                weekFragment.setType(1);
                weekFragment.loadData(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void bindEvent() {

        // The channel key ends with the room's live UUID, so only this room's tab changes arrive;
        // this relies on initVM having set params.
        LiveEventBus.get("KEY_LIVE_TAB_CHANGE_EVENT" + params.getLiveUUID(), String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String event) {

                        // Only the tab named 排行榜 triggers a reload of both pages.
                        if ("排行榜".equals(event)) {
                            refreshDayWeekFragments();
                        }
                    }
                });
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_anchor_rank;
    }

    @Override
    protected void initData() {
        // Does nothing while the fragments list is still empty.
        refreshRank();
    }

    @Override
    public void initVM() {
        viewModel = getViewModel(AnchorRankVM.class);

        // Missing arguments fall back to an empty LiveRoomParams, so later getAnchorId and
        // getLiveUUID calls always have an object.
        params = ParamsUtil.getParams(getArguments(), LiveRoomParams.class);

        if (params == null) {
            params = new LiveRoomParams();
        }
    }

    @Override
    protected void initView() {
        refreshRank();

        viewPager = findView(R.id.vp_anchor_rank);
        selectorView = findView(R.id.selector_view);
        selectorView.setItems("日榜", "周榜");

        // Both pages get the same anchor id; only the type differs, 0 for day and 1 for week.
        fragments.add(AnchorRankDayWeekFragment.newInstance(params.getAnchorId(), 0));
        fragments.add(AnchorRankDayWeekFragment.newInstance(params.getAnchorId(), 1));

        viewPager.setAdapter(new FragmentAdapter(getChildFragmentManager(), fragments));
        // A limit equal to the page count keeps both pages alive when switching.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setCurrentItem(0);
        // Keeps the selector in step with the pager's starting page.
        selectorView.setSelectItemNoAction(0);
        selectorView.setBackground(SkinCompatResources.getDrawable(selectorView.getContext(), R.drawable.bg_rank_selector));


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The selector highlight follows swipes; taps on the selector also arrive here
                // through setCurrentItem.
                selectorView.setSelectItemNoAction(position);

                try {
                    Fragment page = fragments.get(position);
                    if (page != null && page instanceof AnchorRankDayWeekFragment) {

                        // Each newly selected page is reloaded with the dialog indicator, with its
                        // type forced to match its position.
                        if (position == 0) {
                            ((AnchorRankDayWeekFragment) page).setType(0);
                            ((AnchorRankDayWeekFragment) page).loadData(true);
                        } else {
                            ((AnchorRankDayWeekFragment) page).setType(1);
                            ((AnchorRankDayWeekFragment) page).loadData(true);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        selectorView.setOnItemClickListener(new Selector.OnItemClickListener() {

            @Override
            public void onItemClick(int position) {
                // Taps only move the pager, and the reload happens in onPageSelected; tapping the
                // page already shown fires no page change and no reload.
                viewPager.setCurrentItem(position);
            }
        });

        VibratorManager.INSTANCE.attach(selectorView);
    }

    @Override
    protected void processClick(View v) {

    }
}
