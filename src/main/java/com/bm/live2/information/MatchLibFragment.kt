/*
 * Drives a match-library screen whose header holds a followed-matches grid, a nearby-matches grid,
 * ranking shortcuts, sport switches and a region selector, plus a group layer that can be dragged
 * down to the bottom of the top area or pulled up to the top. viewModel must be set by initVM
 * before initView and bindEvent run, because both dereference it with !!. initView finds the views
 * and starts the first group load, bindEvent wires clicks and LiveData observers, and initData
 * reloads the followed list and the region groups. Followed matches fill dragAdapter and
 * followedMap, nearby matches are padded and kept in nearMatchList, and region groups take their
 * follow flags from followedMap before they reach childTabAdapter. Edit mode is shared by the
 * editing field, the two edit icons and dragAdapter, and leaving it runs a save prompt whose
 * outcome comes back through saveResult.
 */
package com.bm.live2.information

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.bm.live2.base.ScreenUtils
import com.bm.live2.base.utils.launcher.ActivityLauncher
import com.bm.live2.base.utils.launcher.entity.MatchLibDetailParams
import com.bm.live2.baselib.api.HotScheduleManager
import com.bm.live2.baselib.api.MatchLibChildTabAdapter
import com.bm.live2.baselib.api.MatchLibParentTabAdapter
import com.bm.live2.baselib.api.MatchLibSubTabAdapter
import com.bm.live2.baselib.api.MatchLibTabAdapter
import com.bm.live2.baselib.api.MatchLibVM
import com.bm.live2.baselib.api.data.LeagueAttentionEvent
import com.bm.live2.baselib.constant.RouterIntent
import com.bm.live2.baselib.data.MatchEnum
import com.bm.live2.baselib.data.UserInfo
import com.bm.live2.baselib.entity.LogoutEvent
import com.bm.live2.baselib.entity.MatchLib
import com.bm.live2.baselib.entity.MatchLibGroup
import com.bm.live2.baselib.widget.drag.ItemDragHelperCallback
import com.bm.live2.baselib.widget.drag.MatchDragAdapter
import com.bm.live2.baselib.widget.drag.NearMatchAdapter
import com.bm.live2.baselib.widget.drag.OnDragAdapterListener
import com.bm.live2.baselib.widget.placeholder.PlaceholderView
import com.bm.live2.common.base.BaseRefreshFragment
import com.bm.live2.common.manager.LoginManager
import com.bm.live2.common.utils.RecyclerViewLayoutManagerUtil
import com.bm.live2.common.widget.CommonTitleBar
import com.bm.live2.common.widget.dialog.ChoiceDialog
import com.bm.live2.manager.RouteManager
import com.bm.live2.manager.VibratorManager
import com.bm.live2.rxjava.RxJavaUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.github.skin.support.content.res.SkinCompatResources
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zhihu.matisse.internal.utils.UIUtils

/**
 * 赛事库页面
 */
class MatchLibFragment : BaseRefreshFragment() {

    // ========== 数据快照 ==========
    /** 就近赛事数据（已补足占位项），用于展开/收起 */
    private var nearMatchList: List<MatchLib>? = null
    /** 关注赛事数据，用于展开/收起 */
    private var matchList: List<MatchLib>? = null
    /** 已关注赛事：赛事ID -> 实体，用于回填分组的关注状态 */
    private var followedMap: Map<Long, MatchLib>? = null

    // ========== UI根节点/根控件 ==========
    private var titleBar: CommonTitleBar? = null
    /** 头部视图 */
    private var headView: View? = null
    /** 页面占位 */
    private var placeholder: PlaceholderView? = null
    /** 赛事分组占位 */
    private var subPlaceholder: PlaceholderView? = null
    /** 下拉时显示的遮罩 */
    private var maskView: View? = null
    /** 顶部区域，其底部为拖拽层的下拉位置 */
    private var topView: LinearLayout? = null
    /** 可下拉拖动的赛事分组层 */
    private var dragLayout: LinearLayout? = null

    // ========== 洲际筛选区 ==========
    private var leftRecycler: RecyclerView? = null
    /**
     * Right list of the region selector; the left list scrolls it to the tapped index, and
     * showGroups gives it childTabAdapter.
     */
    private var rightRecycler: RecyclerView? = null
    /** 分组加载使用的子标签索引 */
    private var subTabIndex: Int = 0
    /**
     * Only read in bindEvent (click listener and skin refresh), so both calls do nothing while it
     * is null.
     */
    private var subTabAdapter: MatchLibSubTabAdapter? = null
    /**
     * Read for currentType when loading region groups; initData falls back to 0 while this is
     * null.
     */
    private var tabAdapter: MatchLibTabAdapter? = null
    /**
     * Created once and reused: showGroups sets it on rightRecycler and replaces its data on every
     * group result.
     */
    private val childTabAdapter = MatchLibChildTabAdapter()
    private val parentTabAdapter = MatchLibParentTabAdapter()
    /** 子标签点击时是否按电竞类型加载 */
    private var useSelector = false

    // ========== 就近/关注切换 ==========
    private var focusTab: TextView? = null
    /**
     * Selecting this shows the nearby grid; both tabs also get vibration feedback bound in
     * initView.
     */
    private var nearTab: TextView? = null
    // ========== 体育切换按钮 ==========
    /** 足球入口 */
    private var footballTab: TextView? = null
    /** 篮球入口 */
    private var basketballTab: TextView? = null
    /** 足球图标 */
    private var footballIcon: ImageView? = null
    /** 篮球图标 */
    private var basketballIcon: ImageView? = null
    /** FIFA 排名入口 */
    private var fifaLayout: ViewGroup? = null
    /** 足球排行入口 */
    private var footballRanking: ViewGroup? = null
    /** 篮球排行入口 */
    private var basketballRanking: ViewGroup? = null
    /** 俱乐部排名入口 */
    private var clubLayout: ViewGroup? = null
    /** FIBA 排名入口 */
    private var fibaLayout: ViewGroup? = null
    /** 电竞排名入口 */
    private var esportRankLayout: ViewGroup? = null
    /** true 选中关注 / false 选中就近 */
    private var focusSelected: Boolean = false

    // ========== 登录提示与展开按钮 ==========
    private var loginTips: RelativeLayout? = null
    /**
     * Background switches between two drawables depending on login state in updateLoginState.
     */
    private var attentionBottom: RelativeLayout? = null
    /**
     * Toggles focusExpanded; it is hidden while logged out, so the followed grid can only be
     * expanded or collapsed after login.
     */
    private var focusExpandButton: FrameLayout? = null
    /**
     * Icon of the nearby expand toggle; it gets one drawable when expanded and another when
     * collapsed.
     */
    private var nearExpandIcon: ImageView? = null
    /**
     * Same two drawables as nearExpandIcon, but for the followed-matches toggle.
     */
    private var focusExpandIcon: ImageView? = null
    /** 关注列表：true 展开 / false 收起 */
    private var focusExpanded = true

    // ========== 就近赛事 ==========
    private var nearRecycler: RecyclerView? = null
    /**
     * Starts with an empty list; it is filled only by the nearMatches observer and the expand
     * toggle.
     */
    private var nearAdapter: NearMatchAdapter? = null
    /** 就近列表：true 展开 / false 收起 */
    private var nearExpanded = false
    /** 就近赛事默认类型 */
    private val defaultType = "1"
    /**
     * Page value for nearby loading; nothing shown reads it.
     */
    private val defaultPage = 1

    // ========== 关注赛事 ==========
    private var headRecycler: RecyclerView? = null
    /**
     * Holds the followed matches being edited, all of matchList or a view of its first three, so
     * edits reach matchList, which is what gets compared and saved; getData() goes to detail screens.
     */
    private var dragAdapter: MatchDragAdapter? = null
    /**
     * Shared by both drag callbacks, which start a drag on the pressed holder only when this is
     * non-null.
     */
    private var touchHelper: ItemTouchHelper? = null
    /**
     * Wraps the followed grid; its height is set again on every expand toggle and it is hidden
     * while logged out.
     */
    private var headLayout: RelativeLayout? = null

    // ========== 编辑模式 ==========
    private var editIcon: ImageView? = null
    /**
     * Shown instead of editIcon during editing; tapping either one toggles the mode.
     */
    private var doneLabel: TextView? = null
    /**
     * Should match dragAdapter's edit mode; the long press, both edit icons and initData update
     * it.
     */
    private var editing = false

    // ========== 顶部体育栏 ==========
    private var sportBarBg: View? = null

    // ========== VM与对话框 ==========
    private var viewModel : MatchLibVM? = null
    /**
     * Created on first use and then reused, so only one save prompt can be open at a time.
     */
    private var choiceDialog: ChoiceDialog? = null

    // ========== 页面初始化 ==========
    override fun initView() {
        // The cast is nullable, so a missing view leaves titleBar null instead of throwing here.
        titleBar = findViewById(R.id.commonTitleBar) as CommonTitleBar?
        headView = findViewById(R.id.headView)
        // Must be non-null before bindEvent and getPlaceholderView, which both use !!.
        placeholder = findViewById(R.id.placeholder) as PlaceholderView?
        maskView = findViewById(R.id.view_mc)

        // The right padding is 80% of the others and truncated, so if dp_14 resolves to 42 px the
        // button gets 42, 42, 33, 42.
        val padding = resources.getDimension(R.dimen.dp_14).toInt()
        // Affects only the title bar's right image button; the other edges keep the full padding.
        titleBar?.rightImageButton?.setPadding(padding,padding,(padding*0.8f).toInt(),padding)

        // The header must be set up first, because initNearView and bindEvent use headView and the
        // adapters it creates.
        initHeadView()
        // This creates nearTab and focusTab, so it has to run before the vibration binding below.
        initNearView()

        // The first nearby load uses defaultType, the same value the football switch sends.
        viewModel!!.loadNearMatches(defaultType)

        // Both !! assume initNearView found the tabs in the layout; a missing view throws here.
        VibratorManager.apply {
            bindViews(nearTab!!)
            bindViews(focusTab!!)
        }
    }


    /**
     * 头部：关注赛事拖拽网格、排名入口
     */
    private fun initHeadView() {
        // The header starts in view mode: editIcon shown and doneLabel hidden by the
        // updateEditIcons(false) call below.
        editIcon = headView?.findViewById<ImageView>(R.id.iv_edit)
        // Label shown in place of editIcon while editing.
        doneLabel = headView?.findViewById<TextView>(R.id.tv_down)
        // Placeholder for the group list, shown on empty or failed group results.
        subPlaceholder = headView?.findViewById<PlaceholderView>(R.id.sub_placeholder)
        // The height is set through the layout params so the empty state fills a fixed part of the
        // screen.
        val layoutParams = subPlaceholder?.layoutParams
        // Two thirds of the screen height in integer math, e.g. 2400 px gives 1600 and 1000 px
        // gives 666.
        layoutParams?.height = ScreenUtils.getScreenHeight(context) * 2 / 3
        // Assigning the params back is what applies the new height.
        subPlaceholder?.layoutParams = layoutParams
        // Icons match the initial editing value of false.
        updateEditIcons(false)

        // The followed grid; later !! calls on it assume the layout has this id.
        headRecycler = headView!!.findViewById<RecyclerView>(R.id.recyclerView_head)
        // Container whose height the followed expand toggle changes.
        headLayout = headView!!.findViewById<RelativeLayout>(R.id.rl_rv_head)
        // Hint shown instead of the followed grid while logged out.
        loginTips = headView?.findViewById<RelativeLayout>(R.id.rl_login_tips)
        // Routed to onClick, which opens login only when not logged in.
        headView?.findViewById<View>(R.id.tv_login)?.setOnClickListener(this)
        // Each ranking entry below gets its click route in bindEvent; these !! lookups throw if
        // the layout lacks an id.
        fifaLayout = headView!!.findViewById<ViewGroup>(R.id.layout_fifa)
        // Football ranking entry.
        footballRanking = headView!!.findViewById<ViewGroup>(R.id.football_ranking)
        // Basketball ranking entry.
        basketballRanking = headView!!.findViewById<ViewGroup>(R.id.baskball_ranking)
        // Club ranking entry.
        clubLayout = headView!!.findViewById<ViewGroup>(R.id.rl_club)
        // FIBA ranking entry.
        fibaLayout = headView!!.findViewById<ViewGroup>(R.id.rl_fiba)
        // No case for this id exists in onClick below, so the click only reaches super.onClick.
        headView?.findViewById<View>(R.id.iv_sjpm)?.setOnClickListener(this)
        // Esports ranking entry.
        esportRankLayout = headView!!.findViewById<ViewGroup>(R.id.rl_esport_rank)

        // Three columns, so three items fill one row; the collapsed followed view shows exactly
        // that many.
        headRecycler?.layoutManager = GridLayoutManager(context, 3)
        // The callback decides how moves are applied; the adapter starts drags by hand through
        // touchHelper.
        val callback = ItemDragHelperCallback()
        // Stored in a field so the adapter callbacks can call startDrag on it.
        touchHelper = ItemTouchHelper(callback)
        // Attaching must come before any drag starts, otherwise startDrag has no RecyclerView to
        // work on.
        touchHelper!!.attachToRecyclerView(headRecycler)

        // Created here so bindEvent can set its click listeners; bindEvent's !! calls depend on
        // this.
        dragAdapter = MatchDragAdapter(context)
        // editing is false at this point, so the grid starts out of edit mode.
        dragAdapter!!.setEditMode(editing)
        // The adapter reports presses to this listener, and the listener turns them into drags
        // through touchHelper.
        dragAdapter?.setDragAdapterListener(
            object : OnDragAdapterListener {
                /**
                 * 长按拖拽
                 */
                override fun onLongPress(viewHolder: BaseViewHolder, position: Int) {
                    // Edit mode is turned on before the drag so delete icons appear while the item
                    // moves.
                    setEditMode(true)
                    // A null touchHelper just skips the drag; the mode and icon changes below
                    // still apply.
                    if (touchHelper != null) {
                        // Starts the drag on the long-pressed item.
                        touchHelper!!.startDrag(viewHolder)
                    }
                    // editing is set after setEditMode, so the field and the adapter agree once
                    // this returns.
                    editing = true
                    // Swaps editIcon for doneLabel so the user can leave edit mode.
                    updateEditIcons(editing)
                }

                /**
                 * 触摸拖拽
                 */
                override fun onPress(viewHolder: BaseViewHolder, position: Int) {
                    // Unlike a long press, this drags without changing the mode or the icons.
                    if (touchHelper != null) {
                        // Starts the drag on the pressed item.
                        touchHelper!!.startDrag(viewHolder)
                    }
                }
            },
        )
        // The adapter is set last, after its listener is in place.
        headRecycler?.adapter = dragAdapter
    }

    /**
     * 就近赛事、关注切换及大洲筛选
     */
    private fun initNearView() {
        // Nearby grid, found inside the header like every other view here.
        nearRecycler =
            headView?.findViewById(R.id.recyclerView_match_near)
        // Empty list until nearMatches delivers data.
        nearAdapter =
            NearMatchAdapter(ArrayList<MatchLib>())
        // Three columns, matching the three items shown when collapsed and nine (three rows) when
        // expanded.
        nearRecycler?.layoutManager =
            RecyclerViewLayoutManagerUtil.createGridLayoutManager(
                context,
                3,
            )
        // Its bottom is the lowered resting position of the drag layer.
        topView = headView?.findViewById(R.id.view_top)

        // This and focusTab switch between the nearby and followed grids through onClick.
        nearTab = headView?.findViewById(R.id.tv_near)
        // Followed tab.
        focusTab = headView?.findViewById(R.id.tv_focus)
        // Bar under the followed grid; updateLoginState changes its background.
        attentionBottom = headView?.findViewById(R.id.rl_attention_bottom)
        // Followed expand toggle; only visible while logged in.
        focusExpandButton = headView?.findViewById(R.id.iv_xiala_hotpoint_2)
        // Both tabs route to onClick.
        nearTab?.setOnClickListener(this)
        // Followed tab click.
        focusTab?.setOnClickListener(this)

        // Background of the sport bar; changed by the football and basketball switches.
        sportBarBg = headView?.findViewById<View>(R.id.title_bg_2)
        // Nearby expand icon.
        nearExpandIcon = headView?.findViewById<ImageView>(R.id.iv_xiala)
        // Followed expand icon.
        focusExpandIcon = headView?.findViewById<ImageView>(R.id.iv_xiala_2)

        // The adapter is attached while its list is still empty.
        nearRecycler?.adapter = nearAdapter

        // Must be assigned before bindDragGesture, which installs the touch listener on it.
        dragLayout = headView?.findViewById<LinearLayout>(R.id.ll_drag)
        // Installs the pull gesture that moves dragLayout between the top and topView's bottom.
        bindDragGesture()
        // Football text switch; its click reloads the nearby leagues with type "1".
        footballTab = headView?.findViewById(R.id.tv_zq)
        // Football icon; tapping it reloads region groups.
        footballIcon = headView?.findViewById(R.id.iv_zq)
        // Basketball icon.
        basketballIcon = headView?.findViewById(R.id.iv_lq)
        // Routed to onClick.
        footballTab?.setOnClickListener(this)
        // Basketball text switch; its click reloads the nearby leagues with type "2".
        basketballTab = headView?.findViewById(R.id.tv_lq)
        // Routed to onClick.
        basketballTab?.setOnClickListener(this)
        // Nearby expand toggle.
        headView?.findViewById<View>(R.id.iv_xiala_hotpoint)?.setOnClickListener(this)
        // Followed expand toggle.
        focusExpandButton?.setOnClickListener(this)
        // Basketball icon click.
        headView?.findViewById<View>(R.id.iv_lq)?.setOnClickListener(this)
        // Football icon click.
        headView?.findViewById<View>(R.id.iv_zq)?.setOnClickListener(this)

        // Left list shows the region names; the right list holds the groups.
        leftRecycler = headView?.findViewById<RecyclerView>(R.id.rv_left)
        // The same rightRecycler that showGroups fills.
        rightRecycler = headView?.findViewById<RecyclerView>(R.id.rv_right)
        // Vertical list of regions.
        leftRecycler?.layoutManager = LinearLayoutManager(context)
        // A local adapter separate from the parentTabAdapter field; only this instance is attached
        // to the left list.
        val regionAdapter = MatchLibParentTabAdapter()
        // Attached before data is set.
        leftRecycler?.adapter = regionAdapter
        // Seven fixed region entries, the first marked selected.
        regionAdapter.setNewData(buildRegionSelectors())
        // Index 0 is highlighted to match the first entry's selected flag.
        regionAdapter.setSelectedPosition(0)
        // A tap highlights the region and scrolls the right list to the same index; no data is
        // reloaded.
        regionAdapter.setOnItemClickListener {
                _,
                _,
                position,
            ->
            regionAdapter.setSelectedPosition(position)
            // Throws if rightRecycler was not found; the right list must already have a layout
            // manager, which is set on the next line during setup.
            smoothScrollToPosition(rightRecycler!!, position)
        }
        // Needed by smoothScrollToPosition, which dereferences the layout manager with !!.
        rightRecycler?.layoutManager = LinearLayoutManager(context)
    }

    // ========== 事件绑定 ==========
    override fun bindEvent() {
        // Retry reloads the full page data, not just the part that failed.
        placeholder!!.setPageErrorRetryListener {
            // Same path as the first load.
            initData()
        }

        // Empty listener; title bar events are ignored.
        titleBar!!.setListener { _, _, _ -> }

        // 切换编辑模式，退出编辑时询问是否保存
        editIcon!!.setOnClickListener {
            // editIcon and doneLabel share this toggle; the field, the icons and the adapter are
            // updated together.
            editing = !editing
            // Swaps the visible edit control.
            updateEditIcons(editing)
            // Updates delete icons in the grid.
            setEditMode(editing)
            // Leaving edit mode asks to save when the list changed.
            if (!editing) {
                // May show a dialog or just end editing when nothing changed.
                confirmSaveEdit()
            }
        }
        // Same toggle as editIcon, so either control can leave edit mode.
        doneLabel?.setOnClickListener {
            // Flips the shared flag.
            editing = !editing
            // Updates the icons.
            updateEditIcons(editing)
            // Updates the adapter.
            setEditMode(editing)
            // Runs only when leaving edit mode.
            if (!editing) {
                // Asks to save changes.
                confirmSaveEdit()
            }
        }

        // 排名入口
        fifaLayout!!.setOnClickListener {
            // Integer type values pick the rank list shown by the target screen; this entry sends
            // 2.
            ARouter.getInstance().build("/SCORE/MatchLibDetailRankActivity").withInt("type", 2).navigation(mContext)
        }

        // Football and basketball rankings open the same route and differ only in the sport_type
        // string.
        footballRanking!!.setOnClickListener {
            // Bundle carrying the sport type.
            val bundle = Bundle()
            // Sport type for football.
            bundle.putString("sport_type", "football")
            // Opens the ranking screen with the bundle.
            RouteManager.navigate(activity, bundle, "/SCORE/FootRankingActivity")
        }
        // Same route as the football entry with a different sport_type.
        basketballRanking!!.setOnClickListener {
            // Bundle carrying the sport type.
            val bundle = Bundle()
            // Sport type string sent for basketball.
            bundle.putString("sport_type", "basekball")
            // Opens the ranking screen.
            RouteManager.navigate(activity, bundle, "/SCORE/FootRankingActivity")
        }
        // This entry sends type 1.
        clubLayout!!.setOnClickListener {
            // Navigates with the type value.
            ARouter.getInstance().build("/SCORE/MatchLibDetailRankActivity").withInt("type", 1).navigation(mContext)
        }
        // This entry sends type 3.
        fibaLayout!!.setOnClickListener {
            // Navigates with the type value.
            ARouter.getInstance().build("/SCORE/MatchLibDetailRankActivity").withInt("type", 3).navigation(mContext)
        }
        // Esports ranking opens through its own helper, without a type value.
        esportRankLayout!!.setOnClickListener {
            // Uses the host activity.
            RouterIntent.startESportRank(activity)
        }

        // 关注赛事
        viewModel!!.focusMatches.observe(this) { res ->
            hidePageLoading()
            // On failure the whole page shows the error; earlier followed data stays in matchList.
            if (res.isSuccess()) {
                // Kept in full so the expand toggle can switch between all items and the first
                // three without reloading.
                matchList = res.getData()
                // Only items with getIsEdit() true count as followed; associateBy keeps the last
                // item when tournament ids repeat.
                followedMap = matchList?.filter { it.getIsEdit() }?.associateBy { it.getTournamentId() }
                // The current expand state decides how many items appear.
                if (focusExpanded) {
                    // Expanded shows every followed match.
                    dragAdapter?.setNewData(matchList)
                } else {
                    // Collapsed shows the first three (one grid row) when there are at least
                    // three; 5 items show 3, 2 items show 2.
                    if ((matchList?.size ?: 0) >= 3) {
                        // First row only.
                        dragAdapter?.setNewData(matchList?.subList(0, 3))
                    } else {
                        // Fewer than three: show them all.
                        dragAdapter?.setNewData(matchList)
                    }
                }
            } else {
                // The message comes from the result.
                showPageError(res.getMessage())
            }
        }
        // 就近赛事
        viewModel!!.nearMatches.observe(this) { list ->
            hideDialogLoading()
            // Skipped when the adapter or the list is null.
            nearAdapter?.let {
                // matches must be mutable, since placeholders are added to it in place.
                list?.let { matches ->
                    // 不足 9 项时补占位项
                    if (matches.size < 9) {
                        // E.g. 4 matches give 5 placeholders, and 9 or more give none.
                        val padCount = 9 - matches.size
                        // Each placeholder is a new MatchLib flagged isEmpty.
                        for (i in 1..padCount) {
                            // Blank entity used as a placeholder.
                            val matchLib = MatchLib()
                            // Marks the entry as a placeholder.
                            matchLib.isEmpty = true
                            // Added to the same list, so nearMatchList sees the padding too.
                            matches.add(matchLib)
                        }
                    }
                    // Stored after padding, so it always holds at least nine items.
                    nearMatchList = matches
                    // Expanded shows nine; after padding there are always at least nine, so
                    // subList(0, 9) cannot go out of range.
                    if (nearExpanded) {
                        // First three rows.
                        nearAdapter?.setNewData(matches.subList(0, 9))
                    } else {
                        // Collapsed shows the first three.
                        if (matches.size >= 3) {
                            // One row only.
                            nearAdapter?.setNewData(
                                matches.subList(
                                    0,
                                    3,
                                ),
                            )
                        } else {
                            // Branch for fewer than three items.
                            nearAdapter?.setNewData(matches.subList(0, 9))
                        }
                    }
                    // Refresh after replacing the data.
                    nearAdapter?.notifyDataSetChanged()
                }
            }
        }
        // Result of saveFocus, started from the save prompt.
        viewModel!!.saveResult.observe(this) { res ->
            hideDialogLoading()
            // On success the saved order becomes the new reference and is passed to
            // HotScheduleManager.
            if (res.isSuccess()) {
                // Edit mode ends only on success; a failure leaves the grid editable.
                setEditMode(false)
                // Success message.
                showToastMsgLong("操作成功")
                // Tells the view model the saved list is now the followed list, so
                // isFocusChanged compares against it from now on.
                viewModel!!.updateFocus(matchList.orEmpty())
                // Saves the same list.
                HotScheduleManager.saveSchedules(matchList.orEmpty())
            } else {
                // Failure message; the edited list stays in the grid.
                showToastMsgLong("操作失败")
            }
        }

        // 洲际点击切换数据
        subTabAdapter?.setOnItemClickListener(
            object : BaseQuickAdapter.OnItemClickListener {
                // Each tap vibrates, shows the loading dialog and highlights the item; the
                // matchGroups observer hides the dialog.
                override fun onItemClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View?,
                    position: Int,
                ) {
                    // Feedback for the tap.
                    VibratorManager.vibrate()
                    // Hidden by the matchGroups observer.
                    showDialogLoading()
                    // Highlights the tapped item.
                    subTabAdapter?.setSelectedPosition(position)
                    // With useSelector, the item's name is mapped to an esports type; otherwise
                    // the position is used as the region index.
                    if (useSelector) {
                        // Hard cast; a different item type would throw here.
                        val item: MatchLibSubTabAdapter.SelectorBean = adapter?.getItem(position) as MatchLibSubTabAdapter.SelectorBean
                        // The current followed grid is passed along with the type.
                        viewModel!!.loadESportGroups(
                            mapSportType(item.name ?: ""),
                            dragAdapter!!.getData(),
                        )
                        // Skips the region load.
                        return
                    }
                    // Throws if tabAdapter is null.
                    viewModel!!.loadRegionGroups(tabAdapter!!.currentType, position)
                }
            },
        )

        // Handles group results from every load path: initial, sport switches, region taps and
        // initData.
        viewModel!!.matchGroups.observe(
            this,
            { res ->
                hideDialogLoading()
                // The placeholder's own loading state ends on any result.
                subPlaceholder!!.hideLoading()
                // Null and empty data both show the empty state; a failure shows the result's
                // message.
                if (res.isSuccess()) {
                    // List of groups.
                    val list = res.getData()
                    // The empty state uses a different image from the error state.
                    if (list == null || list.isEmpty()) {
                        // Shown over the group area.
                        subPlaceholder!!.visibility = View.VISIBLE
                        // Empty image.
                        subPlaceholder!!.setEmptyImage(R.drawable.o_o5)
                        // Empty text.
                        subPlaceholder!!.showEmpty("暂无数据")
                    } else {
                        // Hidden when there is data.
                        subPlaceholder!!.visibility = View.GONE
                        // Follow flags are set before showGroups so the list draws with current
                        // follow states.
                        list.forEach { group ->
                            if (group != null && group.isESport) {
                                // Esports groups are flagged as a whole by group id, as 1 or 0; a
                                // null followedMap gives 0.
                                group.isFollow = if (followedMap?.containsKey(group.id) == true) 1 else 0
                            } else {
                                // Other groups flag each item by tournament id.
                                group?.list?.forEach { lib ->
                                    lib.setFollow(followedMap?.containsKey(lib.getTournamentId()) == true)
                                }
                            }
                        }
                        // Fills the right list and re-aligns the drag layer.
                        showGroups(list)
                    }
                } else {
                    // Failure reuses the empty view with the error image and the result message.
                    subPlaceholder!!.visibility = View.VISIBLE
                    // Error image.
                    subPlaceholder!!.setEmptyImage(R.drawable.o_r0)
                    // Shows the message.
                    subPlaceholder!!.showEmpty(res.getMessage())
                }
            },
        )

        // Padding placeholders are items too, so tapping one also runs this handler.
        nearAdapter!!.setOnItemClickListener(
            BaseQuickAdapter.OnItemClickListener { _, _, position ->
                val matchLib: MatchLib = nearAdapter!!.getItem(position) ?: return@OnItemClickListener
                // DOTA, CS, LOL and KOG open the esports library; every other type opens the
                // standard detail screen.
                if (matchLib.getSportType() == MatchEnum.DOTA.code || matchLib.getSportType() == MatchEnum.CS.code || matchLib.getSportType() == MatchEnum.LOL.code || matchLib.getSportType() == MatchEnum.KOG.code) {
                    // Nearby items pass getId and getSportId, and a copy of the shown items, which
                    // may be a subList view.
                    RouterIntent.startESportMatchLib(activity, matchLib.getId(), matchLib.getSportId(), true, ArrayList(nearAdapter!!.getData()))
                } else {
                    // Standard detail screen.
                    ActivityLauncher.startMatchLibDetail(
                        activity,
                        MatchLibDetailParams(matchLib.getSportId(), matchLib.getId().toString(), matchLib.currentSeasonId.toString()),
                    )
                }
            },
        )
        // Followed items use tournament id, sport type and season id, unlike nearby items, which
        // use id and sport id.
        dragAdapter!!.setOnItemClickListener(
            BaseQuickAdapter.OnItemClickListener { _, _, position ->
                val matchLib: MatchLib = dragAdapter!!.getItem(position) ?: return@OnItemClickListener
                // Same esports type check as the nearby grid.
                if (matchLib.getSportType() == MatchEnum.DOTA.code || matchLib.getSportType() == MatchEnum.CS.code || matchLib.getSportType() == MatchEnum.LOL.code || matchLib.getSportType() == MatchEnum.KOG.code) {
                    // Opens the esports library with the followed list.
                    RouterIntent.startESportMatchLib(activity, matchLib.getTournamentId(), matchLib.getSportType(), true, ArrayList(dragAdapter!!.getData()))
                } else {
                    // Standard detail screen.
                    ActivityLauncher.startMatchLibDetail(
                        activity,
                        MatchLibDetailParams(matchLib.getSportType(), matchLib.getTournamentId().toString(), matchLib.getSeasonId().toString()),
                    )
                }
            },
        )
        // Setting the listener again replaces the one set just above.
        dragAdapter!!.setOnItemClickListener(
            BaseQuickAdapter.OnItemClickListener { _, _, position ->
                val matchLib: MatchLib = dragAdapter!!.getItem(position) ?: return@OnItemClickListener
                // Same esports type check.
                if (matchLib.getSportType() == MatchEnum.DOTA.code || matchLib.getSportType() == MatchEnum.CS.code || matchLib.getSportType() == MatchEnum.LOL.code || matchLib.getSportType() == MatchEnum.KOG.code) {
                    // Opens the esports library.
                    RouterIntent.startESportMatchLib(activity, matchLib.getTournamentId(), matchLib.getSportType(), true, ArrayList(dragAdapter!!.getData()))
                } else {
                    // Standard detail screen.
                    ActivityLauncher.startMatchLibDetail(
                        activity,
                        MatchLibDetailParams(matchLib.getSportType(), matchLib.getTournamentId().toString(), matchLib.getSeasonId().toString()),
                    )
                }
            },
        )
        // 编辑模式下删除关注赛事
        dragAdapter!!.setOnItemChildClickListener(
            BaseQuickAdapter.OnItemChildClickListener { _, view, position ->
                if (view.id == R.id.iv_delete) {
                    // The item is read before removal so it can be unfollowed.
                    val matchLib = dragAdapter!!.getItem(position)
                    // A missing item does nothing.
                    if (matchLib != null) {
                        // Clears the follow flag on the entity itself.
                        matchLib.setFollow(false)
                        // Only the adapter list changes; nothing is sent until the user confirms
                        // on leaving edit mode.
                        dragAdapter!!.remove(position)
                    }
                }
            },
        )

        // A skin change only redraws the sub tabs; the other views keep their colors until their
        // next update.
        LiveEventBus.get("KEY_SKIN_CHANGE", String::class.java).observe(this) { _ ->
            subTabAdapter?.notifyDataSetChanged()
        }

        // Login leaves edit mode, reloads the data and updates the header.
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo::class.java).observe(this) { _ ->
            setEditMode(false)
            // Reload after login.
            initData()
            // initData already calls updateLoginState, so this runs it a second time.
            updateLoginState()
        }
        // Logout leaves edit mode and reloads.
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent::class.java).observe(this) { _ ->
            setEditMode(false)
            // initData hides the edit icons when logged out.
            initData()
        }
        // A follow change elsewhere reloads this page.
        LiveEventBus.get("KEY_MATCH_LIB_LEAGUE_ATTENTION", LeagueAttentionEvent::class.java).observe(this) { _ ->
            setEditMode(false)
            // Reload.
            initData()
        }
        // Any hot schedule change reloads the page data; the tournament id is not used.
        LiveEventBus.get("SCORE_HOT_SCHEDULE_CHANGE", Long::class.java).observe(this) { _ ->
            RxJavaUtils.execute(
                object : Runnable {
                    // Runnable passed to RxJavaUtils.execute.
                    override fun run() {
                        // Full reload.
                        initData()
                    }
                },
            )
        }
    }

    /**
     * 应用编辑态下的图标显隐
     */
    private fun updateEditIcons(editing: Boolean) {
        // Exactly one of the two edit controls is visible at a time.
        if (editing) {
            // Hides editIcon.
            editIcon?.visibility = View.GONE
            // Shows doneLabel.
            doneLabel?.visibility = View.VISIBLE
        } else {
            // Shows editIcon.
            editIcon?.visibility = View.VISIBLE
            // Hides doneLabel.
            doneLabel?.visibility = View.GONE
        }
    }

    /**
     * 按登录状态切换显示
     */
    private fun updateLoginState() {
            // Login is judged by getUserInfo() being non-null here, but by LoginManager.isLogin()
            // in initData and onClick.
            if (LoginManager.getUserInfo() != null) {
                // Logged in: show the grid.
                headLayout?.visibility = View.VISIBLE
                // Hides the login hint.
                loginTips?.visibility = View.GONE
                // Background for the logged-in state.
                attentionBottom?.setBackgroundResource(R.drawable.n_if)
                // The expand toggle appears only with the grid.
                focusExpandButton?.visibility = View.VISIBLE
            } else {
                // Logged out: hide the grid.
                headLayout?.visibility = View.GONE
                // Shows the login hint.
                loginTips?.visibility = View.VISIBLE
                // Background for the logged-out state.
                attentionBottom?.setBackgroundResource(R.drawable.n_ij)
                // Hides the expand toggle.
                focusExpandButton?.visibility = View.GONE
            }
    }

    /**
     * 编辑有改动时询问是否保存
     */
    private fun confirmSaveEdit() {
        // With no change, editing just ends: no dialog and no save.
        if (!viewModel!!.isFocusChanged(matchList.orEmpty())) {
            // Leaves edit mode.
            setEditMode(false)
            // Nothing to save.
            return
        }
        // Created once, on first need.
        if (choiceDialog == null) {
            // Needs an attached context; requireContext throws otherwise.
            choiceDialog = ChoiceDialog(requireContext(), "是否保存此次编辑内容？")
        }
        // Prevents stacking a second prompt.
        if (choiceDialog!!.isShowing) {
            return
        }
        // The listener is set again each time, so it always uses the current dragAdapter.
        choiceDialog!!.setSureOrCancelListener(
            object : ChoiceDialog.SureOrCancelListener {
                // Cancel leaves edit mode and asks the view model to drop the edit.
                override fun cancel() {
                    // Closes the prompt.
                    choiceDialog!!.dismiss()
                    // Leaves edit mode.
                    setEditMode(false)
                    // Drops the edit in the view model.
                    viewModel?.cancelEdit()
                }

                // Save keeps the grid in edit mode until saveResult reports success.
                override fun sure() {
                    // Closes the prompt.
                    choiceDialog!!.dismiss()
                    // Hidden by the saveResult observer.
                    showDialogLoading()
                    // Sends the whole followed list, in the grid's order.
                    viewModel?.saveFocus(matchList.orEmpty())
                }
            },
        )
        // Shows the prompt.
        choiceDialog?.show()
    }

    /**
     * 切换拖拽列表的编辑模式
     */
    private fun setEditMode(value: Boolean) {
        // Only the adapter changes; callers keep editing and the icons in step.
        dragAdapter!!.setEditMode(value)
    }

    /**
     * 切换就近/关注标签
     */
    private fun switchNearFocusTab(isNear: Boolean) {
        // The selected tab gets 12 sp and the theme color, the other gets 10 sp and the secondary
        // color.
        if (isNear) {
            // Theme color for the nearby tab.
            nearTab?.setTextColor(SkinCompatResources.getColor(context, R.color.color_theme_color))
            // Selected size.
            nearTab?.textSize = 12f
            // Unselected size.
            focusTab?.textSize = 10f
            // Secondary color for the followed tab.
            focusTab?.setTextColor(SkinCompatResources.getColor(context, R.color.skin_20242D_B2FFFFFF))
            // Shows the nearby container.
            headView?.findViewById<View>(R.id.ll_recycler_near)?.visibility = View.VISIBLE
            // Hides the followed container.
            headView?.findViewById<View>(R.id.ll_recycler_focus)?.visibility = View.GONE
            // rl_bj is shown only on the followed tab.
            headView?.findViewById<View>(R.id.rl_bj)?.visibility = View.GONE
        } else {
            // Unselected size.
            nearTab?.textSize = 10f
            // Selected size.
            focusTab?.textSize = 12f
            // Theme color for the followed tab.
            focusTab?.setTextColor(SkinCompatResources.getColor(context, R.color.color_theme_color))
            // Shows rl_bj.
            headView?.findViewById<View>(R.id.rl_bj)?.visibility = View.VISIBLE
            // Secondary color for the nearby tab.
            nearTab?.setTextColor(SkinCompatResources.getColor(context, R.color.skin_20242D_B2FFFFFF))
            // Hides the nearby container.
            headView?.findViewById<View>(R.id.ll_recycler_near)?.visibility = View.GONE
            // Shows the followed container.
            headView?.findViewById<View>(R.id.ll_recycler_focus)?.visibility = View.VISIBLE
            // The followed view checks login again each time it opens.
            updateLoginState()
        }
    }

    /**
     * 显示赛事分组
     */
    private fun showGroups(list: List<MatchLibGroup>) {
        // Assigned on every call; the adapter instance is the same each time.
        rightRecycler?.adapter = childTabAdapter
        // Replaces the groups.
        childTabAdapter.setNewData(list)
        // New groups change the header size, so the drag layer is placed again.
        alignDragLayoutDelayed()
    }

    /**
     * 加载数据
     */
    override fun initData() {
        // Hidden by the focusMatches observer.
        showPageLoading()
        // Result arrives through focusMatches.
        viewModel!!.loadFocusMatches()
        // Uses tabAdapter's currentType, or 0 while tabAdapter is null.
        viewModel!!.loadRegionGroups(
            tabAdapter?.currentType ?: 0,
            subTabIndex,
        )
        // Only the field is reset; dragAdapter's mode is changed by callers such as the event
        // observers.
        editing = false
        // Logged out hides both edit controls; logged in shows only editIcon.
        if (!LoginManager.isLogin()) {
            // Hides the edit icon.
            editIcon?.visibility = View.GONE
            // Hides the done label.
            doneLabel?.visibility = View.GONE
        } else {
            // doneLabel is not touched here, since editing is now false.
            editIcon?.visibility = View.VISIBLE
        }
        // Syncs the grid and login hint.
        updateLoginState()
    }

    // ========== 辅助方法 ==========

    /**
     * 平滑滚动到指定位置，顶部对齐
     */
    fun smoothScrollToPosition(recyclerView: RecyclerView, position: Int) {
        // Uses the list's own context.
        // SNAP_TO_START puts the target item at the top of the list instead of the nearest edge.
        val smoothScroller: RecyclerView.SmoothScroller = object : LinearSmoothScroller(recyclerView.context) {
            // Aligns to the top.
            override fun getVerticalSnapPreference(): Int = SNAP_TO_START
        }
        // Target adapter position.
        smoothScroller.targetPosition = position
        // Throws if the list has no layout manager.
        recyclerView.layoutManager!!.startSmoothScroll(smoothScroller)
    }

    /**
     * 左侧大洲筛选数据
     */
    private fun buildRegionSelectors(): ArrayList<MatchLibSubTabAdapter.SelectorBean> {
        // Only the first entry starts selected, matching setSelectedPosition(0).
        val data = ArrayList<MatchLibSubTabAdapter.SelectorBean>()
        // First entry, preselected.
        data.add(MatchLibSubTabAdapter.SelectorBean("洲际", true))
        // Entry 1.
        data.add(MatchLibSubTabAdapter.SelectorBean("欧洲", false))
        // Entry 2.
        data.add(MatchLibSubTabAdapter.SelectorBean("亚洲", false))
        // Entry 3.
        data.add(MatchLibSubTabAdapter.SelectorBean("南美", false))
        // Entry 4.
        data.add(MatchLibSubTabAdapter.SelectorBean("北美", false))
        // Entry 5.
        data.add(MatchLibSubTabAdapter.SelectorBean("非洲", false))
        // Entry 6; seven entries in all.
        data.add(MatchLibSubTabAdapter.SelectorBean("大洋", false))
        // Returns the seven-entry list.
        return data
    }

    /**
     * 按名称匹配电竞类型，无匹配时为 KOG
     */
    private fun mapSportType(name: String?): Int {
        // Matches against each enum's desc; a null or unknown name, including an empty one, gives
        // KOG.code.
        return when (name) {
            // DOTA.
            MatchEnum.DOTA.desc -> MatchEnum.DOTA.code
            // CS.
            MatchEnum.CS.desc -> MatchEnum.CS.code
            // LOL.
            MatchEnum.LOL.desc -> MatchEnum.LOL.code
            else -> MatchEnum.KOG.code
        }
    }

    /**
     * 将拖拽层移到顶部区域底部，20ms 后再校正一次
     */
    fun alignDragLayoutDelayed() {
        // Throws if topView is null; the value is read now and again after the delay.
        dragLayout?.translationY = topView!!.bottom.toFloat()
        // The second read picks up topView's bottom after a relayout triggered by the data change.
        dragLayout?.postDelayed(
             {
                // Re-applies the position.
                dragLayout?.translationY = topView!!.bottom.toFloat()
            },
            20,
        )
    }

    /**
     * 绑定下拉事件
     */
    private fun bindDragGesture() {
        // Drags the group layer between 0 (top) and topView's bottom.
        dragLayout?.setOnTouchListener(
            object : View.OnTouchListener {
                // Raw Y at finger-down, used as the base for the drag distance.
                private var startY = 0f
                // Translation at finger-down; a short drag returns here.
                private var startTranslationY = 0f

                // Drags longer than this many pixels snap to an end; shorter ones return to the
                // start.
                private val pullThreshold = 150f
                // Duration of every snap animation, also used to delay hiding the mask.
                private val animDuration = 300L
                // Nothing in this listener reads it.
                private val maxPullFactor = 1.5f

                // Returns true for DOWN and UP/CANCEL and false for MOVE.
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    when (event.action) {
                        // Raises the layer and stops the parent from intercepting the gesture.
                        MotionEvent.ACTION_DOWN -> {
                            // Raw coordinates stay stable while the view itself moves.
                            startY = event.rawY
                            // Start position.
                            startTranslationY = v.translationY
                            // Raised above siblings while pressed.
                            ViewCompat.setElevation(v, 16f)
                            // Same lift through translationZ.
                            ViewCompat.setTranslationZ(v, 16f)
                            // Keeps the parent from taking the gesture; released on UP/CANCEL.
                            v.parent.requestDisallowInterceptTouchEvent(true)
                            // Consumes DOWN so that later events arrive.
                            return true
                        }
                        // The mask shows during any move and is hidden only by a snap that ends
                        // away from the top.
                        MotionEvent.ACTION_MOVE -> {
                            // Shows the mask when hidden.
                            if (maskView?.visibility != View.VISIBLE) {
                                // Mask shown.
                                maskView?.visibility = View.VISIBLE
                            }
                            // Positive when the finger moves down.
                            val deltaY = event.rawY - startY
                            // Follows the finger with no lower limit.
                            val newTranslationY = startTranslationY + deltaY
                            // Clamped at 0, so the layer never goes above the top; there is no
                            // clamp at the bottom.
                            if (newTranslationY <= 0f) {
                                // Held at the top.
                                v.translationY = 0f
                            } else {
                                // Follows the finger.
                                v.translationY = newTranslationY
                            }
                            // Lift removed as soon as it moves.
                            ViewCompat.setElevation(v, 0f)
                            // Same for translationZ.
                            ViewCompat.setTranslationZ(v, 0f)
                            // MOVE is not consumed.
                            return false
                        }
                        MotionEvent.ACTION_UP,
                        MotionEvent.ACTION_CANCEL,
                        -> {
                            // E.g. start 600, finger up 200 px: translation 400, distance 200 >
                            // 150, so it snaps to the top.
                            val dragLength = Math.abs(v.translationY - startTranslationY)
                            // Beyond the threshold the direction decides the end position.
                            if (dragLength > pullThreshold) {
                                // Upward: animate to 0 and keep the mask.
                                if (v.translationY - startTranslationY < 0) {
                                    // Animates translationY to 0.
                                    val anim =
                                        ObjectAnimator.ofFloat(
                                            v,
                                            "translationY",
                                            v.translationY,
                                            0f,
                                        )
                                    // Same duration.
                                    anim.duration = animDuration
                                    // Starts the animation.
                                    anim.start()
                                } else {
                                    // Downward: animate to topView's bottom.
                                    val anim =
                                        ObjectAnimator.ofFloat(
                                            v,
                                            "translationY",
                                            v.translationY,
                                            topView!!.bottom.toFloat(),
                                        )
                                    // Same duration.
                                    anim.duration = animDuration
                                    // Starts the animation.
                                    anim.start()
                                    // The mask hides when the animation should be done.
                                    maskView?.postDelayed(
                                         { maskView?.visibility = View.GONE },
                                        animDuration,
                                    )
                                }
                            } else {
                                // Short drag: back to the start, e.g. start 0, down 100 px,
                                // returns to 0.
                                val anim =
                                    ObjectAnimator.ofFloat(
                                        v,
                                        "translationY",
                                        v.translationY,
                                        startTranslationY,
                                    )
                                // Same duration.
                                anim.duration = animDuration
                                // Starts the animation.
                                anim.start()
                                // A return to 0 keeps the mask; a return to a lowered position
                                // hides it.
                                if (startTranslationY != 0f) {
                                    // Hides the mask after the animation.
                                    maskView?.postDelayed(
                                         { maskView?.visibility = View.GONE },
                                        animDuration,
                                    )
                                }
                            }
                            // Lets the parent intercept again.
                            v.parent.requestDisallowInterceptTouchEvent(false)
                            // UP/CANCEL is consumed.
                            return true
                        }
                        else -> return false
                    }
                }
            },
        )
    }

    /**
     * Factory for hosts that create the fragment.
     */
    companion object {
        /**
         * 创建实例
         */
        @JvmStatic
        fun newInstance() = MatchLibFragment()
    }

    /**
     * Empty; clicks are handled in onClick instead.
     */
    override fun processClick(v: View) {}

    /**
     * All header views registered with setOnClickListener(this) arrive here.
     */
    override fun onClick(v: View) {
        // The base handling runs before the switch.
        super.onClick(v)
        when (v.id) {
            // Opens login only when logged out.
            R.id.tv_login -> {
                // Logged in: nothing happens.
                if (!LoginManager.isLogin()) {
                    // Opens the login screen.
                    ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(context)
                }
            }
            // The text switch reloads the nearby leagues and restyles the bar; the icon switches below load
            // region groups.
            R.id.tv_zq -> {
                // Shown while the nearby leagues load.
                showDialogLoading()
                // Feedback.
                VibratorManager.vibrate()
                // Same value as defaultType.
                viewModel?.loadNearMatches(
                    "1",
                )
                // Football background.
                sportBarBg?.background = SkinCompatResources.getDrawable(context, R.drawable.n_5s)
                // Active color.
                footballTab?.setTextColor(SkinCompatResources.getColor(context, R.color.skin_67B6FF_0238E0))
                // Inactive color.
                basketballTab?.setTextColor(SkinCompatResources.getColor(context, R.color.skin_74829B_99FFFFFF))
            }
            // Mirrors the football switch.
            R.id.tv_lq -> {
                // Shown while the nearby leagues load.
                showDialogLoading()
                // Feedback.
                VibratorManager.vibrate()
                // Basketball type value.
                viewModel?.loadNearMatches(
                    "2",
                )
                // Active color.
                basketballTab?.setTextColor(SkinCompatResources.getColor(context, R.color.skin_67B6FF_0238E0))
                // Inactive color.
                footballTab?.setTextColor(SkinCompatResources.getColor(context, R.color.skin_74829B_99FFFFFF))
                // Basketball background.
                sportBarBg?.background = SkinCompatResources.getDrawable(context, R.drawable.n_5e)
            }
            // Swaps the icons and loads region groups with type 1 and index 0.
            R.id.iv_zq -> {
                // Selected football icon.
                footballIcon?.setImageResource(R.drawable.iv_zq_select)
                // Unselected basketball icon.
                basketballIcon?.setImageResource(R.drawable.iv_lq_un)
                // Uses viewModel?, so it is skipped if viewModel is null.
                viewModel?.loadRegionGroups(
                    1,
                    0,
                )
            }
            // Loads with type 0 and index 0.
            R.id.iv_lq -> {
                // Unselected football icon.
                footballIcon?.setImageResource(R.drawable.iv_zq_un)
                // Selected basketball icon.
                basketballIcon?.setImageResource(R.drawable.iv_lq_select)
                // Loads region groups.
                viewModel?.loadRegionGroups(
                    0,
                    0,
                )
            }
            // Toggles between up to nine (expanded) and up to three (collapsed) nearby items.
            R.id.iv_xiala_hotpoint -> {
                // Flips the state.
                nearExpanded = !nearExpanded
                // Expanded shows at most nine.
                if (nearExpanded) {
                    // nearMatchList is padded to at least nine when loaded; null gives size 0 and
                    // passes null.
                    if ((nearMatchList?.size ?: 0) >= 9) {
                        // First nine.
                        nearAdapter?.setNewData(nearMatchList?.subList(0, 9))
                    } else {
                        // Fewer than nine.
                        nearAdapter?.setNewData(nearMatchList)
                    }
                    // Expanded icon.
                    nearExpandIcon?.setImageResource(R.drawable.n_e1)
                } else {
                    // Collapsed shows at most three.
                    if ((nearMatchList?.size ?: 0) >= 3) {
                        // First row.
                        nearAdapter?.setNewData(nearMatchList?.subList(0, 3))
                    } else {
                        // Fewer than three.
                        nearAdapter?.setNewData(nearMatchList)
                    }
                    // Collapsed icon.
                    nearExpandIcon?.setImageResource(R.drawable.n_ek)
                }
                // The header height changed, so the drag layer is placed again.
                alignDragLayoutDelayed()
            }
            // Toggles the followed grid between all items and the first three, and resizes its
            // container.
            R.id.iv_xiala_hotpoint_2 -> {
                // Flips the state.
                focusExpanded = !focusExpanded
                // Full width; the height comes from UIUtils.a with 154.
                if (focusExpanded) {
                    // Expanded height.
                    headLayout?.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.a(context, 154f))
                    // Shows all.
                    dragAdapter?.setNewData(matchList)
                    // Expanded icon.
                    focusExpandIcon?.setImageResource(R.drawable.n_e1)
                } else {
                    // Collapsed height from UIUtils.a with 54.
                    headLayout?.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.a(context, 54f))
                    // Collapsed shows at most three.
                    if ((matchList?.size ?: 0) >= 3) {
                        // First three.
                        dragAdapter?.setNewData(matchList?.subList(0, 3))
                    } else {
                        // Fewer than three.
                        dragAdapter?.setNewData(matchList)
                    }
                    // Collapsed icon.
                    focusExpandIcon?.setImageResource(R.drawable.n_ek)
                }
            }
            // Switches to the nearby grid.
            R.id.tv_near -> {
                // Shows the nearby grid.
                switchNearFocusTab(true)
                // Records the selection.
                focusSelected = false
                // The container changed, so the drag layer is placed again.
                alignDragLayoutDelayed()
            }
            // Switches to the followed grid.
            R.id.tv_focus -> {
                // Records the selection.
                focusSelected = true
                // Shows the followed grid and checks login.
                switchNearFocusTab(false)
                // Re-aligns the drag layer.
                alignDragLayoutDelayed()
            }
        }
    }

    /**
     * Adds nothing to the base behavior.
     */
    override fun onResume() {
        // Base only.
        super.onResume()
    }

    /**
     * Layout inflated for the fragment.
     */
    override fun getLayoutId(): Int = R.layout.o_n

    /**
     * Throws if called before initView sets placeholder.
     */
    override fun getPlaceholderView(): PlaceholderView = placeholder!!

    /**
     * Must run before initView and bindEvent, which use viewModel with !!.
     */
    override fun initVM() {
        // Obtained through the base class.
        viewModel = getViewModel(MatchLibVM::class.java)
    }
}
