/*
 * Shows the lucky package status panel: a countdown while a package is pending, an open button in
 * its last seconds, or an empty message when none is queued. The owner drives it through
 * updateCountdown and updateState. User actions go back as codes through the shared listener: 0
 * close, 1 queue list, 2 main button, 8 open. updateCountdown keeps the latest package so the open
 * click can send its id. Opening also plays a stamp animation whose SVGA asset is parsed once and
 * then reused.
 */
package com.bm.live2.main.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bm.live2.baselib.data.live.data.entity.LuckyPkg;
import com.bm.live2.baselib.data.live.data.entity.LuckyPkgParams;
import com.bm.live2.common.api.encrypt.StringChartEncrypt;
import com.bm.live2.main.R;
import com.bm.live2.main.manager.LuckyPkgManager;
import com.bm.live2.main.vm.LuckyPkgVM;
import com.scorenet.sncomponent.loglib.Logan;
import com.scorenet.sncomponent.svgalib.SVGACallback;
import com.scorenet.sncomponent.svgalib.SVGADrawable;
import com.scorenet.sncomponent.svgalib.SVGAImageView;
import com.scorenet.sncomponent.svgalib.SVGAParser;
import com.scorenet.sncomponent.svgalib.SVGAVideoEntity;

import org.jetbrains.annotations.NotNull;

public class LuckyPkgHomeView extends FrameLayout {

    private ImageView luckyPkgButton;
    private ViewGroup hasPkgLayout;
    private ViewGroup timerLayout;
    private ViewGroup openLayout;
    private TextView timerText;
    private TextView openTimeText;
    private TextView noPkgText;
    private TextView listText;
    private ImageView closeIcon;
    private TextView tipText;

    private LuckyPkgManager.OnViewClickListener viewClickListener;
    private LuckPkgStampAnimView stampAnimView;

    private SVGAImageView stampSvgView;

    /**
     * Caches the parsed stamp asset so it is decoded only once per view.
     */
    private SVGADrawable stampDrawable;
    private SVGAParser svgaParser;

    private LuckyPkg luckyPkg;

    private LuckyPkgGuideDialog guideDialog;

    /**
     * initView must run before bindClicks, since the click handlers are attached to the views it
     * looks up.
     */
    public LuckyPkgHomeView(@NonNull Context context){
        super(context);
        initView(context);
        bindClicks();
    }

    public LuckyPkgHomeView(@NonNull Context context, @Nullable AttributeSet attrs){
        super(context, attrs);
        initView(context);
        bindClicks();
    }

    public LuckyPkgHomeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        initView(context);
        bindClicks();
    }



    private void bindClicks(){
        luckyPkgButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(viewClickListener!=null){
                    viewClickListener.onViewClick(2);
                }
            }
        });

        listText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(viewClickListener!=null){
                    viewClickListener.onViewClick(1);
                }
            }
        });

        closeIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(viewClickListener!=null){
                    viewClickListener.onViewClick(0);
                }
            }
        });

        tipText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The guide dialog is created on the first tap and reused afterwards; a tap while
                // it is showing does nothing.
                if(guideDialog == null){
                    guideDialog = new LuckyPkgGuideDialog(getContext());
                }
                if(!guideDialog.isShowing()) {
                    guideDialog.show();
                }
            }
        });

        openLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is sent only when updateCountdown has stored a package. Otherwise the
                // listener still receives code 8, with null params.
                if(viewClickListener != null){
                    if(luckyPkg!=null) {
                        LuckyPkgParams params = new LuckyPkgParams();
                        params.setLuckyPkgId(luckyPkg.getId());
                        viewClickListener.onViewClickWithParams(8, params);
                    }else{
                        viewClickListener.onViewClickWithParams(8, null);
                    }
                }
                // The stamp animation runs on every tap, even when no listener is attached.
                loadStampSvga();
            }
        });
    }

    private void initView(Context context){
        View layoutView = LayoutInflater.from(context).inflate(R.layout.m_s,this);
        luckyPkgButton = layoutView.findViewById(R.id.bt_lucky_pkg);
        hasPkgLayout = layoutView.findViewById(R.id.layout_has_lucky_pkg);
        noPkgText = layoutView.findViewById(R.id.tv_no_lucky_pkg);
        timerText = layoutView.findViewById(R.id.tv_timer);
        listText = layoutView.findViewById(R.id.tv_lucky_pkg_list);
        closeIcon = layoutView.findViewById(R.id.iv_close);
        timerLayout = layoutView.findViewById(R.id.layout_timer);
        openLayout = layoutView.findViewById(R.id.layout_open_click);
        openTimeText = layoutView.findViewById(R.id.tv_open_time);
        tipText = layoutView.findViewById(R.id.tv_lucky_pkg_tip);

        // These two views are looked up on this view rather than on layoutView, which finds the
        // same children because the layout was inflated into it.
        stampAnimView = findViewById(R.id.stamp_anim_view);
        stampSvgView = findViewById(R.id.svg_stamp);
        svgaParser = SVGAParser.g.b();

        TextView nextText = layoutView.findViewById(R.id.tv_next1111);
        nextText.setText("下一个"+StringChartEncrypt.luckyPkgName+"即将来袭");

        noPkgText.setText("现在还没有"+StringChartEncrypt.luckyPkgName+"\n来做第一个发"+StringChartEncrypt.luckyPkgName+"的壕吧！");

        listText.setText("查看"+StringChartEncrypt.luckyPkgName+"队列 >>");

        tipText.setText("屏蔽领取"+StringChartEncrypt.luckyPkgName+"弹窗?");
    }

    private void startStampAnim(){
        // The stamp view's own animation always starts. When d() returns true, the SVGA view is
        // left as it is and nothing more is started.
        stampAnimView.startAnim();
        if(stampSvgView.d()){
            return;
        }

        stampSvgView.setImageDrawable(stampDrawable);
        stampSvgView.setVisibility(VISIBLE);
        stampSvgView.c();
        // On callback c, the SVGA view becomes INVISIBLE and keeps its space in the layout;
        // callbacks a and b do nothing.
        stampSvgView.setCallback(new SVGACallback() {
            @Override
            public void c() {
                if(stampSvgView!=null){
                    stampSvgView.setVisibility(INVISIBLE);
                }
            }

            @Override
            public void a(int i, double v) {

            }

            @Override
            public void b() {

            }
        });
        stampSvgView.h();
    }

    public void loadStampSvga(){
        // Without a parser nothing plays, not even stampAnimView.
        if(svgaParser == null){
            return;
        }

        // The first call parses svga_rp_stamp.svga and starts the animation from the completion
        // callback; later calls reuse stampDrawable and start at once. Errors, whether reported or
        // thrown, are only logged, and no animation plays then.
        if(stampDrawable == null) {
            try {
                svgaParser.o("svga_rp_stamp.svga", new SVGAParser.ParseCompletion() {
                    @Override
                    public void a(@NotNull SVGAVideoEntity svgaVideoEntity) {
                        stampDrawable = new SVGADrawable(svgaVideoEntity);
                        startStampAnim();
                    }

                    @Override
                    public void onError() {
                        Logan.w("rp stamp svg play error");
                    }
                });
            } catch (Exception e){
                e.printStackTrace();
                Logan.w("decode rp stamp svg assets error: " + e.getMessage());
            }
        }else{
            startStampAnim();
        }

    }


    public void updateCountdown(long millisLeft, LuckyPkg luckyPkg, int status){
        // The timer text changes only when formatTime returns a non-empty string; otherwise the
        // previous text stays.
        String text = LuckyPkgVM.formatTime(millisLeft);
        if(!TextUtils.isEmpty(text)){
            timerText.setText(text);
        }

        hasPkgLayout.setVisibility(VISIBLE);
        noPkgText.setVisibility(GONE);
        // Under one second while waiting, the panel falls back to the empty state. Otherwise,
        // under 11 seconds, the open button shows whole seconds by integer division: millisLeft
        // 10500 gives 10, and 800 in another status gives 0.
        if(millisLeft<1000 && status == LuckyPkg.STATUS_WAIT){
            hasPkgLayout.setVisibility(GONE);
            noPkgText.setVisibility(VISIBLE);
            listText.setVisibility(GONE);
            luckyPkgButton.setSelected(false);
        }else {
            if (millisLeft < 11000) {
                openTimeText.setText(millisLeft/1000+"秒开");
                openLayout.setVisibility(VISIBLE);
                timerLayout.setVisibility(GONE);
                listText.setVisibility(VISIBLE);
                luckyPkgButton.setSelected(true);
            } else {
                // At 11000 ms or more, the countdown shows and the main button is deselected.
                openLayout.setVisibility(GONE);
                timerLayout.setVisibility(VISIBLE);
                listText.setVisibility(VISIBLE);
                luckyPkgButton.setSelected(false);
            }
        }

        // Stored on every call, even when null, and read by the open click.
        this.luckyPkg = luckyPkg;
    }

    public void updateState(boolean hasPkg){
        // Unlike updateCountdown, this also makes the whole panel visible.
        setVisibility(VISIBLE);
        if(hasPkg) {
            hasPkgLayout.setVisibility(VISIBLE);
            noPkgText.setVisibility(GONE);
            listText.setVisibility(VISIBLE);
        }else{
            hasPkgLayout.setVisibility(GONE);
            noPkgText.setVisibility(VISIBLE);
            listText.setVisibility(GONE);
        }
    }

    public void setOnViewClickListener(LuckyPkgManager.OnViewClickListener viewClickListener){
        this.viewClickListener = viewClickListener;
    }

    /**
     * Takes a View visibility constant such as VISIBLE or GONE.
     */
    public void setTipVisibility(int visibility){
        if(tipText!=null){
            tipText.setVisibility(visibility);
        }
    }
}
