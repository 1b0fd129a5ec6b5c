/*
 * Shows a day or week contribution ranking for one anchor, with the first three entries in a
 * podium header and the rest in a RecyclerView list. loadData asks AnchorRankVM for the rank of
 * anchorId and type. The LiveData observer set in observeRankData splits the result, clears
 * whichever loading indicator was shown, and picks the content, empty or error state. Tapping a
 * row opens an AnchorDialog that leads to the user's homepage or to follow/unfollow. Follow
 * results are broadcast through FollowState, and onFollowChanged patches the matching list rows.
 * initView must build the adapter and header before bindEvent registers observers, because the
 * callbacks use both.
 */
package com.bm.live2.main.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bm.live2.base.event.MainEventUtil;
import com.bm.live2.baselib.data.UserInfo;
import com.bm.live2.baselib.data.live.data.AnchorContribution;
import com.bm.live2.baselib.entity.LogoutEvent;
import com.bm.live2.baselib.widget.dialog.BFDialogLoading;
import com.bm.live2.baselib.widget.placeholder.PlaceholderView;
import com.bm.live2.common.base.BaseRefreshFragment;
import com.bm.live2.common.callback.LifecycleCallback;
import com.bm.live2.common.data.bean.FollowState;
import com.bm.live2.common.livedata.LiveDataObserver;
import com.bm.live2.common.manager.LoginManager;
import com.bm.live2.config.zone.ZoneConfig;
import com.bm.live2.main.R;
import com.bm.live2.main.ui.adapter.AnchorRankAdapter;
import com.bm.live2.main.vm.AnchorRankVM;
import com.bm.live2.main.widget.AnchorDialog;
import com.bm.live2.main.widget.RankHeadTopView;
import com.player.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AnchorRankDayWeekFragment extends BaseRefreshFragment {

    /**
     * Anchor whose ranking is loaded; read from the arguments and passed to loadRank unchanged.
     */
    private String anchorId;
    /**
     * Ranking period passed to loadRank; the parent uses 0 for day and 1 for week, and setType can
     * change it after creation.
     */
    private int type;

    /**
     * Small loading dialog used for refreshes and follow requests; stays null when
     * initDialogLoading had no Context, and then show and dismiss do nothing.
     */
    private BFDialogLoading loadingDialog;
    private AnchorRankVM viewModel;
    private PlaceholderView placeholderView;
    private RecyclerView recyclerView;
    private AnchorRankAdapter rankAdapter;

    /**
     * Inflated in addHeaderView and read by updateTopThree, so rank data must not arrive before
     * initView has run.
     */
    private View headerView;
    private SmartRefreshLayout refreshLayout;

    private void observeRankData() {
        viewModel.getRankData()
                .observe(this, new LiveDataObserver<List<AnchorContribution>>() {
                    @Override
                    public void onSuccess(List<AnchorContribution> data) {
                        // Called first so every loading indicator goes away whatever the result.
                        hideLoading();

                        if (data != null && data.size() > 0) {

                            // the first three entries are shown in the header
                            List<AnchorContribution> head = new ArrayList<>();
                            // The list from the view model is consumed in place: remove(0) moves
                            // the leaders out, e.g. 5 entries give a 3-entry head and a 2-entry
                            // list, while 2 entries give a 2-entry head and an emptied list.
                            int size = Math.min(3, data.size());
                            for (int i = 0; i < size; i++) {
                                head.add(data.remove(0));
                            }
                            updateTopThree(head);

                            if (data.size() > 0) {
                                rankAdapter.setNewData(data);
                            } else {
                                // When every entry went to the header, the adapter is reset with
                                // null rather than left with the previous rows.
                                rankAdapter.setNewData(null);
                            }
                        } else {
                            // A null or empty result hides the header group and shows the empty
                            // page.
                            updateTopThree(null);
                            showPageEmpty(getResources().getString(R.string.rank_empty));
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        updateTopThree(null);
                        hideLoading();
                        // An error with code 200 is treated as an empty ranking, not a failure;
                        // other codes show the error page, whose retry calls loadData(false).
                        if (code == 200) {
                            showPageEmpty(getResources().getString(R.string.rank_empty));
                        } else {

                            showPageError("");
                        }
                    }
                });
    }


    /**
     * Stores anchorId and type under the keys that readArguments reads back during initView.
     */
    public static AnchorRankDayWeekFragment newInstance(String anchorId, int type) {
        Bundle arguments = new Bundle();
        arguments.putString("anchorId", anchorId);
        arguments.putInt("type", type);
        AnchorRankDayWeekFragment fragment = new AnchorRankDayWeekFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Only changes the field; the caller must call loadData afterwards for it to take effect, as
     * AnchorRankFragment does.
     */
    public void setType(int type) {
        this.type = type;
    }


    /**
     * 关注或取消
     */
    private void toggleFollow(final AnchorContribution data) {

        if (data == null) return;

        final String userId = data.getUserId();
        showDialogLoading();

        // Focus status 0 means not followed and leads to follow; any other value leads to
        // unfollow. The entry itself is not changed here: on success a FollowState event is
        // posted, and onFollowChanged updates the rows.
        final boolean notFollowed = data.getFocusStatus() == 0;
        if (!notFollowed) {
            viewModel.unfollow(userId, new LifecycleCallback(this) {
                @Override
                public void onFailed(int errorType, String errorMsg) {

                    dismissDialogLoading();
                    // An empty server message falls back to a fixed text.
                    ToastUtils.show(TextUtils.isEmpty(errorMsg) ? "取消关注失败" : errorMsg);
                }

                @Override
                public void onSuccess(Object result) {
                    dismissDialogLoading();
                    ToastUtils.show("取消关注成功");
                    FollowState.postFollowChangeEvent(false, userId);
                }
            });
        } else {
            viewModel.follow(userId, new LifecycleCallback(this) {
                @Override
                public void onFailed(int errorType, String errorMsg) {

                    dismissDialogLoading();
                    ToastUtils.show(TextUtils.isEmpty(errorMsg) ? "关注失败" : errorMsg);
                }

                @Override
                public void onSuccess(Object result) {
                    dismissDialogLoading();
                    ToastUtils.show("关注成功");
                    FollowState.postFollowChangeEvent(true, userId);
                }
            });
        }
    }

    /**
     * 更改关注状态
     *
     * @apiNote follow 标记状态。
     */
    private void updateFollowState(boolean follow, final AnchorContribution data) {

        // Following adds one fan and clamps to at least 1, which also catches int wrap-around,
        // e.g. Integer.MAX_VALUE + 1 turns negative and becomes 1.
        if (follow) {
            if (data != null) {
                data.setFocusStatus(1);
                int count = 1 + data.getFansCount();
                data.setFansCount(count >= 1 ? count : 1);
            }
        } else {
            if (data != null) {
                data.setFocusStatus(0);

                // Unfollowing subtracts one and clamps at 0, so a count of 0 stays 0 instead of
                // becoming -1.
                int count = data.getFansCount() - 1;

                data.setFansCount(count >= 0 ? count : 0);
            }

        }
    }

    private void bindAdapterClick() {
        rankAdapter.setOnClickListener(this::onItemClick);
    }

    private void registerEvents() {

        // All three subscriptions follow this fragment's lifecycle; a user info change or a logout
        // reloads the ranking with the dialog indicator.
        FollowState.registerFollowChangeEvent(this, this::onFollowChanged);

        MainEventUtil.observeUserInfo(this, this::onUserInfoChanged);

        MainEventUtil.observeLogout(this, this::onLogout);
    }

    private void dismissDialogLoading() {
        // Any exception from dismiss is printed and ignored.
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showAnchorDialog(final AnchorContribution data) {
        try {
            Context context = getContext();
            if (context != null) {

                // Compares the logged-in numeric user id, turned into a string, with the entry's
                // userId, e.g. 1001 matches "1001"; stays false when logged out.
                boolean isSelf = false;

                if (isLoggedIn()) {
                    isSelf = String.valueOf(LoginManager.getUserId()).equals(data.getUserId());
                }

                final AnchorDialog dialog = new AnchorDialog(context, isSelf);
                dialog.show();
                dialog.setData(data);

                dialog.setSureOrCancelListener(new AnchorDialog.SureOrCancelListener() {
                    @Override
                    public void onSure() {
                        dialog.dismiss();
                        // The confirm button leads to the homepage, which only opens when the zone
                        // flags allow it.
                        gotoHomepage(data.getUserId());

                    }

                    @Override
                    public void onCancel() {
                        dialog.dismiss();

                        // The cancel button does follow or unfollow: logged-out users are sent to
                        // login, and following oneself is refused with a toast.
                        if (isLoggedIn()) {

                            if (String.valueOf(LoginManager.getUserId()).equals(data.getUserId())) {
                                ToastUtils.show("不能关注自己");
                                return;
                            }
                            toggleFollow(data);
                        } else {
                            gotoLogin();
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Runs first in initView, so the initial request starts during view setup with the page
     * loading placeholder; loadData skips the request while viewModel is null.
     */
    private void readArguments() {

        Bundle arguments = getArguments();
        if (arguments != null) {
            anchorId = arguments.getString("anchorId");

            type = arguments.getInt("type");
            loadData(false);
        }
    }

    /**
     * Clears the page placeholder, the dialog and the pull-to-refresh spinner together, because a
     * result doesn't record which of them loadData started.
     */
    private void hideLoading() {
        hidePageLoading();
        dismissDialogLoading();
        finishRefresh();
    }

    private void addHeaderView() {
        // Must run after rankAdapter exists and before any data arrives, since updateTopThree
        // looks up ll_group inside this view.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.header_anchor_rank, null);
        rankAdapter.addHeaderView(headerView);
    }


    private void initDialogLoading() {
        try {

            Context context = getContext();
            if (context != null) {
                loadingDialog = new BFDialogLoading(context);
                try {

                    //设置位置
                    Window window = loadingDialog.getWindow();
                    if (window != null) {

                        WindowManager.LayoutParams attr = window.getAttributes();
                        if (attr != null) {
                            // Sets the window's y offset to 100dp, converted to pixels for the
                            // device density.
                            attr.y = DensityUtil.dp2px(100);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setRetryListener() {
        placeholderView.setPageErrorRetryListener(this::onRetryClick);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_anchor_rank_day_week;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void processClick(View v) {

    }


    @Override
    public void initVM() {
        viewModel = getViewModel(AnchorRankVM.class);
    }

    @Override
    protected void initView() {
        readArguments();
        initDialogLoading();
        refreshLayout = findView(R.id.smart_refresh_layout);
        placeholderView = findView(R.id.placeholder);
        recyclerView = findView(R.id.rv_anchor_ranking);

        initRefreshLayout();

        // The adapter starts empty, and the header is attached before the adapter is set on the
        // list.
        rankAdapter = new AnchorRankAdapter(new ArrayList<>());
        addHeaderView();
        recyclerView.setAdapter(rankAdapter);
        // Pull-to-refresh is on and load-more is off; loadRank takes no page argument.
        setEnableRefresh(true);
        setEnableLoadMore(false);
        setRetryListener();
    }


    @Override
    protected void bindEvent() {
        // Observers are registered here, after initView has built the adapter and header that
        // their callbacks touch.
        registerEvents();
        observeRankData();
        bindAdapterClick();
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }


    @Override
    protected void onRefreshData() {

        // Pull-to-refresh uses the dialog indicator; hideLoading later ends the refresh spinner.
        loadData(true);
    }

    private boolean isLoggedIn() {
        // Login is judged only by whether cached user info is present.
        return LoginManager.getUserInfo() != null;
    }

    private void onItemClick(AnchorContribution data) {
        showAnchorDialog(data);
    }

    private void onFollowChanged(FollowState event) {

        // Ignored until initView has created the adapter.
        if (event == null || rankAdapter == null) return;

        List<AnchorContribution> data = rankAdapter.getData();
        if (data == null || data.isEmpty()) return;

        for (AnchorContribution contribution : data) {
            if (contribution != null) {
                if (event.getUserId().equals(contribution.getUserId())) {
                    // notFollowed is true when the row is currently not followed, so only a real
                    // change applies: a follow event updates a row at 0, an unfollow event updates
                    // a followed row, and a repeated event leaves the fan count alone.
                    boolean notFollowed = contribution.getFocusStatus() == 0;
                    if (event.isFollow() == notFollowed) {
                        updateFollowState(event.isFollow(), contribution);
                    }
                }
            }
        }
    }

    private void onUserInfoChanged(UserInfo event) {

        if (event != null) {
            loadData(true);
        }
    }

    private void onLogout(LogoutEvent event) {

        if (event != null) {
            loadData(true);
        }
    }

    private void onRetryClick(View v) {

        loadData(false);
    }

    /**
     * Expects ll_group to hold three RankHeadTopView children, used as the left, middle and right
     * slots.
     */
    private void updateTopThree(List<AnchorContribution> data) {

        LinearLayout llGroup = headerView.findViewById(R.id.ll_group);
        if (data != null && data.size() > 0) {

            // first place goes to the middle slot
            if (data.size() >= 2) {
                // The swap puts rank 1 at index 1, the middle slot: [A,B,C] becomes [B,A,C], so B
                // goes left, A middle and C right; [A,B] becomes [B,A] and the right slot is
                // hidden. The caller's list is changed in place.
                Collections.swap(data, 0, 1);
            }

            for (int i = 0; i < 3; i++) {
                RankHeadTopView topView = (RankHeadTopView) llGroup.getChildAt(i);

                // A single entry shows only in the middle slot; INVISIBLE keeps the space of the
                // other slots, so it stays centred.
                if (data.size() == 1) {
                    if (i == 1) {
                        topView.setData(data.get(0));
                        topView.setVisibility(View.VISIBLE);
                    } else {
                        topView.setVisibility(View.INVISIBLE);
                    }
                } else {
                    if (i < data.size()) {
                        topView.setData(data.get(i));
                        topView.setVisibility(View.VISIBLE);
                    } else {
                        topView.setVisibility(View.INVISIBLE);
                    }
                }
            }
            llGroup.setVisibility(View.VISIBLE);
        } else {
            // GONE removes the group's space when there is nothing to show.
            llGroup.setVisibility(View.GONE);
        }

    }

    /**
     * 去登录页面登录
     */
    private void gotoLogin() {
        // Opens the login screen for a result with request code 3000, delivered to the host
        // activity.
        ARouter.getInstance()
                .build("/USER/LoginRegisterActivity")
                .navigation(getActivity(), 3000);
    }

    private void gotoHomepage(String userId) {
        // Navigates only when both zone flags are enabled; otherwise the dialog just closes.
        if (ZoneConfig.isZoneEnabled() && ZoneConfig.isHomepageEnabled()) {
            ARouter.getInstance()
                    .build("/USER/PersonalHomepageActivity")
                    .withString("userId", userId)
                    .withInt("type", 0)
                    .navigation(getActivity(), 0);

        }
    }

    public void loadData(boolean isRefresh) {
        try {

            // A first load or a retry covers the page with the placeholder loading state, while
            // refreshes use the smaller dialog; hideLoading clears both.
            if (!isRefresh) {
                showPageLoading();
            } else {
                showDialogLoading();
            }

            if (viewModel != null) {
                // The result is not returned; it comes back through getRankData, which
                // observeRankData observes.
                viewModel.loadRank(anchorId, type);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    protected void showDialogLoading() {
        try {
            if (loadingDialog != null) {
                loadingDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
