/*
 * Builds the form for sending a lucky package: an amount field, a count field, a switch between
 * two sub-kinds, and a drop-down that picks the live-room or fans type. Each constructor inflates
 * the layout and looks up the child views before wiring listeners, because every listener reads
 * those fields. The amount and count limits are checked both while typing and on send. A valid
 * send is packed into a LuckyPkgParams and passed to the listener with code 4, and the close icon
 * reports code 0. Form state lives in the views themselves: selected flags, plus a Boolean tag on
 * typeText.
 */
package com.bm.live2.main.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bm.live2.base.utils.TextTinter;
import com.bm.live2.baselib.data.live.data.entity.LuckyPkgParams;
import com.bm.live2.baselib.utils.StringParser;
import com.bm.live2.baselib.utils.SubStringUtil;
import com.bm.live2.common.api.encrypt.StringChartEncrypt;
import com.bm.live2.main.R;
import com.bm.live2.main.manager.LuckyPkgManager;
import com.player.util.ToastUtils;

public class LuckyPkgEditView extends FrameLayout {

    private ImageView closeIcon;

    private TextView subTypeText;

    private ViewGroup typeLayout;
    private ImageView arrowIcon;
    private ViewGroup typeSelectLayout;
    private TextView typeText;
    private ViewGroup liveTypeLayout;
    private ImageView liveIcon;
    private TextView liveText;
    private ViewGroup fansTypeLayout;
    private ImageView fansIcon;
    private TextView fansText;

    private EditText mountInput;
    private EditText numInput;

    private TextView sendButton;

    /**
     * Set by setOnViewClickListener. Every callback checks it for null, so clicks that report to
     * it are ignored until a listener is attached.
     */
    private LuckyPkgManager.OnViewClickListener viewClickListener;

    /**
     * initView must run before bindListeners, because the listeners are attached to the views it
     * looks up; the other two constructors keep the same order.
     */
    public LuckyPkgEditView(@NonNull Context context){
        super(context);
        initView(context);
        bindListeners();
    }

    public LuckyPkgEditView(@NonNull Context context, @Nullable AttributeSet attrs){
        super(context, attrs);
        initView(context);
        bindListeners();
    }

    public LuckyPkgEditView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        initView(context);
        bindListeners();
    }

    /**
     * 事件绑定
     */
    private void bindListeners(){
        // While the amount field has focus, its hint is cleared. When focus leaves an empty field,
        // the hint "0" returns, so an empty field always shows 0.
        mountInput.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if(hasFocus){
                    mountInput.setHint("");
                }else{
                    if(TextUtils.isEmpty(mountInput.getText().toString())){
                        mountInput.setHint("0");
                    }

                }
            }
        });

        mountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Reads the field rather than the callback's sequence. When a leading zero is
                // stripped, setText fires this watcher again with the shorter text, and a lone "0"
                // becomes empty, so the field never holds just zero.
                String content = mountInput.getText().toString();
                String trimmed = trimLeadingZeros(content);
                if(!content.equals(trimmed)){
                    mountInput.setText(trimmed);
                }

                // Checking starts at five digits, the first length that can exceed 20000 (for
                // instance 20001), so shorter entries raise no toast while typing.
                if(trimmed.length()>=5){
                   checkMount();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        numInput.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if(hasFocus){
                    numInput.setHint("");
                }else{
                    if(TextUtils.isEmpty(numInput.getText().toString())){
                        numInput.setHint("0");
                    }
                }
            }
        });

        numInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                String content= numInput.getText().toString();
                String trimmed = trimLeadingZeros(content);
                if(!content.equals(trimmed)){
                    numInput.setText(trimmed);
                    return;
                }

                // Trimmed text comes back through this listener. Any other non-empty count is
                // validated at once, which also tests it against the amount currently entered.
                if(content.length()>0){
                   checkNum();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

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

        subTypeText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selected flag holds the sub-kind and is what the send button turns into
                // subType; the label is rebuilt to match.
                subTypeText.setSelected(!subTypeText.isSelected());
                setSubTypeText(subTypeText);
            }
        });

        typeLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggling the selected state opens or closes the type list, turning the arrow 180
                // degrees while it is open.
                typeLayout.setSelected(!typeLayout.isSelected());
                if(typeLayout.isSelected()){
                    arrowIcon.setRotation(180f);
                    typeSelectLayout.setVisibility(View.VISIBLE);
                }else{
                    arrowIcon.setRotation(0f);
                    typeSelectLayout.setVisibility(View.GONE);
                }
            }
        });

        liveTypeLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tag of false means the live-room type. The UI is refreshed from the tag, and
                // the click on typeLayout closes the list, which had to be open for this row to be
                // tapped.
                typeText.setTag(false);
                updateTypeUi();
                typeLayout.performClick();
            }
        });

        fansTypeLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tag of true means the fans type; the list closes the same way.
                typeText.setTag(true);
                updateTypeUi();
                typeLayout.performClick();
            }
        });

        sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The && stops at the first failing check, so only one toast shows. The amount is
                // checked first because the count limit depends on it.
                if(checkMount() && checkNum()){
                    if(viewClickListener!=null){
                        LuckyPkgParams params = new LuckyPkgParams();
                        // Both fields were just confirmed non-empty. subType is 1 when the
                        // sub-kind switch is selected, and type is 1 for the fans type; otherwise
                        // each is 0.
                        params.setMount(StringParser.parseInt(mountInput.getText().toString()));
                        params.setNum(StringParser.parseInt(numInput.getText().toString()));
                        params.setSubType(subTypeText.isSelected()?1:0);
                        params.setType(isFansType()?1:0);
                        viewClickListener.onViewClickWithParams(4,params);
                    }
                }
            }
        });
    }

    /**
     * Returns false with a toast when the amount is empty or above 20000; exactly 20000 passes.
     */
    private boolean checkMount(){
        String mountStr = mountInput.getText().toString();
        if(TextUtils.isEmpty(mountStr)){
            ToastUtils.showToast("请输入"+ StringChartEncrypt.luckyPkgName+"金额!");
            return false;
        }

        double amount = StringParser.parseDouble(mountStr);
        if(amount>20000){
            ToastUtils.showToast(StringChartEncrypt.luckyPkgName+"金额单次最高20000球钻");
            return false;
        }

        return true;
    }

    /**
     * The count cap depends on the amount. With amount 5, a count of 150 fails the first rule;
     * with amount 10, a count of 1000 passes and 1001 fails the second. An empty count fails with
     * its own toast.
     */
    private boolean checkNum(){
        String numStr = numInput.getText().toString();
        if(TextUtils.isEmpty(numStr)){
            ToastUtils.showToast("请输入"+StringChartEncrypt.luckyPkgName+"个数!");
            return false;
        }

        double count = StringParser.parseDouble(numStr);
        double amount = StringParser.parseDouble(mountInput.getText().toString());
        if(amount<10 && count>100){
            ToastUtils.showToast(StringChartEncrypt.luckyPkgName+"总球钻小于10时，最多设置100个"+StringChartEncrypt.luckyPkgName);
            return false;
        }

        if(amount>=10 && count>1000){
            ToastUtils.showToast(StringChartEncrypt.luckyPkgName+"总球钻大于等于10时，最多设置1000个"+StringChartEncrypt.luckyPkgName);
            return false;
        }
        return true;
    }

    /**
     * Inflates m_e into this view, caches the children and writes labels that embed luckyPkgName.
     * It then resets, so a new view starts with empty fields and the live-room type.
     */
    private void initView(Context context){
        View layoutView = LayoutInflater.from(context).inflate(R.layout.m_e,this);
        mountInput = layoutView.findViewById(R.id.et_input_mount);
        numInput = layoutView.findViewById(R.id.et_input_num);
        closeIcon = layoutView.findViewById(R.id.iv_close);
        subTypeText = layoutView.findViewById(R.id.tv_lucky_pkg_sub_type);
        typeLayout = layoutView.findViewById(R.id.layout_lucky_pkg_type);
        arrowIcon = layoutView.findViewById(R.id.iv_lucky_pkg_type);
        typeSelectLayout = layoutView.findViewById(R.id.layout_select_lucky_pkg_type);
        typeText = layoutView.findViewById(R.id.tv_lucky_pkg_type);
        liveTypeLayout = layoutView.findViewById(R.id.layout_lucky_pkg_type_01);
        fansTypeLayout = layoutView.findViewById(R.id.layout_lucky_pkg_type_02);
        liveIcon = layoutView.findViewById(R.id.iv_lucky_pkg_type_live);
        liveText = findViewById(R.id.tv_luck_pkg_type_live);
        fansIcon = layoutView.findViewById(R.id.iv_lucky_pkg_type_fans);
        fansText = findViewById(R.id.tv_luck_pkg_type_fans);
        sendButton = layoutView.findViewById(R.id.tv_send);

        TextView numText = layoutView.findViewById(R.id.tv_num);
        numText.setText(StringChartEncrypt.luckyPkgName+"个数");

        TextView typeLabel = layoutView.findViewById(R.id.tv_type);
        typeLabel.setText(StringChartEncrypt.luckyPkgName+"类型");

        TextView tipsText = layoutView.findViewById(R.id.tv_tips);
        tipsText.setText("单个"+StringChartEncrypt.luckyPkgName+"不能超过20,000球钻");

        typeText.setText("直播间"+StringChartEncrypt.luckyPkgName);

        liveText.setText("直播间"+StringChartEncrypt.luckyPkgName);

        sendButton.setText("立即发"+StringChartEncrypt.luckyPkgName);

        fansText.setText("粉丝"+StringChartEncrypt.luckyPkgName);

        reset();
    }

    /**
     * reset page
     */
    private void reset(){
        // Clears both fields and restores their hints, selects the normal sub-kind, closes the
        // type list, turns its arrow back and sets the live-room type. Focus is cleared last so that no field is left
        // active.
        mountInput.getEditableText().clear();
        numInput.getEditableText().clear();
        mountInput.setHint("0");
        numInput.setHint("0");
        subTypeText.setSelected(false);
        setSubTypeText(subTypeText);
        typeLayout.setSelected(false);
        typeSelectLayout.setVisibility(GONE);
        arrowIcon.setRotation(0f);
        typeText.setTag(false);
        updateTypeUi();
        mountInput.clearFocus();
        numInput.clearFocus();
    }

    /**
     * 设置子类型切换文字
     */
    private void setSubTypeText(TextView textView){
        // Builds the label from the current selection. Selected means the lucky sub-kind is
        // current and the normal one is offered, tinted #fde5af; unselected is the reverse.
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        if(textView.isSelected()){
            ssb.append("当前为运气"+StringChartEncrypt.luckyPkgName+"，改为")
                    .append(TextTinter.tint("普通"+StringChartEncrypt.luckyPkgName, Color.parseColor("#fde5af")));
        }else{
            ssb.append("当前为普通"+StringChartEncrypt.luckyPkgName+"，改为")
                    .append(TextTinter.tint("运气"+StringChartEncrypt.luckyPkgName, Color.parseColor("#fde5af")));
        }
        textView.setText(ssb);
    }

    /**
     * 去掉开头多余0
     */
    private String trimLeadingZeros(String string){
        // Empty or null input, and input that doesn't start with "0", come back unchanged. Zeros are
        // dropped one at a time, so "0" and "00" become an empty string and "005" gives "5".
        if(!TextUtils.isEmpty(string) && string.startsWith("0")){
            if(string.equals("0")){
                return "";
            }

            string = SubStringUtil.substring(string,1,string.length());
            string = trimLeadingZeros(string);

        }
        return string;
    }

    /**
     * update layout
     */
    private void updateTypeUi(){
        // Reads the type from typeText's tag and marks either the live-room pair or the fans pair
        // as selected, never both. typeText shows the chosen name.
        if(isFansType()){
            typeText.setText("粉丝"+StringChartEncrypt.luckyPkgName);
            liveIcon.setSelected(false);
            liveText.setSelected(false);
            fansIcon.setSelected(true);
            fansText.setSelected(true);
        }else{
            typeText.setText("直播间"+StringChartEncrypt.luckyPkgName);
            liveIcon.setSelected(true);
            liveText.setSelected(true);
            fansIcon.setSelected(false);
            fansText.setSelected(false);
        }
    }

    /**
     * is select fans type
     */
    private boolean isFansType(){
        // A missing or non-Boolean tag counts as the live-room type, so only a tag of true yields
        // the fans type.
        return typeText.getTag()!=null && (typeText.getTag() instanceof Boolean) && (boolean)typeText.getTag();
    }

    public void setOnViewClickListener(LuckyPkgManager.OnViewClickListener viewClickListener){
        this.viewClickListener = viewClickListener;
    }

    /**
     * Passing true restores the default form before showing; false keeps whatever the user entered
     * last.
     */
    public void show(boolean needReset){
        if(needReset) {
            reset();
        }
        setVisibility(VISIBLE);
    }
}
