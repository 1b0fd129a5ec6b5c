/*
 * Builds and starts the app's HTTP requests for accounts, login and registration, messages, wallet
 * and withdrawal, payment orders, follows and live-room details, and most methods return the
 * Disposable of the single request they start. Every method wraps an RxHttp builder in getApi
 * (getUploadApi for avatars), adds key/value pairs or a JSON body, picks the decoded response type
 * and hands the result to the caller's callback. Methods taking a LifecycleCallback pass
 * callback.getOwner() into RxLife.d and finish with b. Methods taking an ApiCallback pass
 * SchedulersUtils.io() and AndroidSchedulers.mainThread() and finish with b0. Each failure goes to
 * ApiCallbackErrorForwarder with that same callback, while the user id, token and stored user
 * come from LoginManager and the base URLs and helpers come from BaseHttpApi.
 */
package com.bm.live2.user.api;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import capture.utils.SchedulersUtils;

import com.bm.live2.base.user.bean.AttentionResult;
import com.bm.live2.baselib.data.ConfigData;
import com.bm.live2.baselib.data.UserAnchor;
import com.bm.live2.baselib.data.UserInfo;
import com.bm.live2.baselib.data.UserWealth;
import com.bm.live2.baselib.data.live.CommonBannerInfo;
import com.bm.live2.baselib.utils.AppUtils;
import com.bm.live2.baselib.utils.DebugUtils;
import com.bm.live2.common.api.BaseHttpApi;
import com.bm.live2.common.api.encrypt.StringChartEncrypt;
import com.bm.live2.common.callback.ApiCallback;
import com.bm.live2.common.callback.LifecycleCallback;
import com.bm.live2.common.manager.LoginManager;
import com.bm.live2.information.data.LoginParams;
import com.bm.live2.information.data.PersonalInfo;
import com.bm.live2.user.data.Amount;
import com.bm.live2.user.data.AttentionResponseData;
import com.bm.live2.user.data.CatalogListBean;
import com.bm.live2.user.data.FileDataBean;
import com.bm.live2.user.data.InviteBean;
import com.bm.live2.user.data.LiveDetailEntityV2;
import com.bm.live2.user.data.MessageInfo;
import com.bm.live2.user.data.OrderCloseEntity;
import com.bm.live2.user.data.OrderEntity;
import com.bm.live2.user.data.PurseData;
import com.bm.live2.user.data.RechargeEntity;
import com.bm.live2.user.data.RemittanceRecord;
import com.bm.live2.user.data.SendReportBean;
import com.bm.live2.user.data.ThirdLoginData;
import com.bm.live2.user.data.UserMessagerBean;
import com.bm.live2.user.data.UserNameAlterData;
import com.bm.live2.user.data.UserTk;
import com.bm.live2.user.data.VisitorRecord;
import com.bm.live2.user.data.WalTabList;
import com.bm.live2.user.data.WallRechargeData;
import com.bm.live2.user.data.WallSpendData;
import com.bm.live2.user.data.WdAccount;
import com.bm.live2.user.data.WdAccountReqBody;
import com.bm.live2.user.data.WdData;
import com.bm.live2.user.data.WdInfoBean;
import com.bm.live2.user.data.WdListBean;
import com.google.gson.Gson;
import com.rxjava.rxlife.RxLife;
import com.scorenet.sncomponent.loglib.Logan;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.error.PlainErrorForwarder;
import app.error.ApiCallbackErrorForwarder;

import rxhttp.RxHttp;

/**
 * Keeps no instance state; the only fields are static path constants made from
 * StringChartEncrypt.SERVICE_PREFIX plus a service path. getBaseUrl, getLiveBaseUrl, fillQuery,
 * getUid, getUidStr, loadUserId and APP_GET_PAY_SWITH_INFO are not declared here, so they come
 * from BaseHttpApi or its superclasses.
 */
public class UserHttpApi extends BaseHttpApi {
    //关注列表
    private static final String focusNewUrl = StringChartEncrypt.SERVICE_PREFIX + "-news/app/post/space/focus/new";
    //banner位置
    private static final String bannerPositionUrl = StringChartEncrypt.SERVICE_PREFIX + "-news/banner/find/position";

    //注销登录
    private static final String logoutUrl = StringChartEncrypt.SERVICE_PREFIX + "-passport/auth/logout";
    //常规登录
    private static final String loginUrl = StringChartEncrypt.SERVICE_PREFIX + "-passport/app/login";
    //通过验证码设置密码
    private static final String setPwdUrl = StringChartEncrypt.SERVICE_PREFIX + "-usercenter/app/setpwd";
    //设置密码
    private static final String setPwdV2Url = StringChartEncrypt.SERVICE_PREFIX + "-usercenter/v2/app/setpwd/" + StringChartEncrypt.AUTH_KEY;
    //通过token设置密码
    private static final String setPwdTokenUrl = StringChartEncrypt.SERVICE_PREFIX + "-usercenter/app/setpwd/" + StringChartEncrypt.AUTH_KEY;
    //获取验证码
    private static final String sendCodeUrl = StringChartEncrypt.SERVICE_PREFIX + "-sms/sms/send/code";
    //账号注销
    private static final String logOffUrl = StringChartEncrypt.SERVICE_PREFIX + "-usercenter/log/off/user";
    //找回密码的时候校验手机号
    private static final String findPwdCheckUrl = StringChartEncrypt.SERVICE_PREFIX + "-usercenter/app/findpwd/check";
    //重置密码
    private static final String findPwdResetUrl = StringChartEncrypt.SERVICE_PREFIX + "-passport/app/findpwd/reset";
    /**
     * This is the v2 usercenter reset path used by resetPassword. findPwdResetUrl above it is the
     * passport path, and registerByPassword targets that one.
     */
    private static final String findPwdResetV2Url = StringChartEncrypt.SERVICE_PREFIX + "-usercenter/v2/app/findpwd/reset";
    //使用手机号进行注册
    private static final String registWithCodeUrl = StringChartEncrypt.SERVICE_PREFIX + "-usercenter/app/regist/" + StringChartEncrypt.AUTH_KEY;
    //使用手机号进行注册 -新接口
    private static final String passportRegistUrl = StringChartEncrypt.SERVICE_PREFIX + "-passport/app/regist";

    //获取资料补充
    private static final String personalUrl = StringChartEncrypt.SERVICE_PREFIX + "-usercenter/v1/user/personal/{userId}";
    //用户等级
    private static final String wealthLevelUrl = StringChartEncrypt.SERVICE_PREFIX + "-usercenter/v1/wealth/level";

    //获取用户信息
    private static final String userInfoUrl = StringChartEncrypt.SERVICE_PREFIX + "-usercenter/v1/user/info/{userId}";
    //获取用户信息模板 新
    private static final String personalTemplateUrl = StringChartEncrypt.SERVICE_PREFIX + "-usercenter/v1/user/personal/{userId}";
    //保存补充用户资料
    private static final String personalV2Url = StringChartEncrypt.SERVICE_PREFIX + "-usercenter/v2/user/personal";

    //问答目录
    private static final String catalogListUrl = StringChartEncrypt.SERVICE_PREFIX + "-support/feedback/catalog/v1/list";
    //提交问答/流程举报
    private static final String feedbackSaveUrl = StringChartEncrypt.SERVICE_PREFIX + "-support/feedback/save";

    //消息列表
    private static final String messageListUrl = StringChartEncrypt.SERVICE_PREFIX + "-sms/user/message/list";
    //删除消息
    private static final String messageDeleteUrl = StringChartEncrypt.SERVICE_PREFIX + "-sms/user/message/delete";
    //消息类型列表
    private static final String messageTypeListUrl = StringChartEncrypt.SERVICE_PREFIX + "-sms/user/message/type/list";
    //阅读消息
    private static final String messageReadUrl = StringChartEncrypt.SERVICE_PREFIX + "-sms/user/message/read";
    //查询是否未读
    private static final String messageHasUrl = StringChartEncrypt.SERVICE_PREFIX + "-sms/user/message/find/has";

    //获取汇款账户信息
    private static final String accountUrl = StringChartEncrypt.SERVICE_PREFIX + "-usercenter/v1/get/account";
    //查询邀请记录
    private static final String inviteRecordUrl = StringChartEncrypt.SERVICE_PREFIX + "-usercenter/find/invite/record";
    //提交提现申请
    private static final String drawMoneyUrl = StringChartEncrypt.SERVICE_PREFIX + "-usercenter/v2/draw/money";
    //查询汇款记录
    private static final String remittanceRecordUrl = StringChartEncrypt.SERVICE_PREFIX + "-usercenter/remittance/record/page";

    //查询钱包余额
    private static final String currentAmountUrl = StringChartEncrypt.SERVICE_PREFIX + "-integral/app/wallet/currentAmount";
    //充值下单
    private static final String rechargeUrl = StringChartEncrypt.SERVICE_PREFIX + "-pay/api/pay/recharge";
    //获取支持的支付渠道
    private static final String payChannelListUrl = StringChartEncrypt.SERVICE_PREFIX + "-pay/app/paychannel/findPayChannelDetailLikeList";

    //判断是否能上传头像
    private static final String canUploadAvatarUrl = StringChartEncrypt.SERVICE_PREFIX + "-usercenter/v1/user/is/can/upload/avatar";

    //查询订单
    private static final String queryOrderUrl = StringChartEncrypt.SERVICE_PREFIX + "-pay/api/pay/query_order";
    //关闭订单
    private static final String closeOrderUrl = StringChartEncrypt.SERVICE_PREFIX + "-pay/api/pay/close_order";
    //查询支付中订单
    private static final String payingOrderUrl = StringChartEncrypt.SERVICE_PREFIX + "-pay/api/pay/paying_order";
    //查询钱包消费列表
    private static final String walletDetailUrl = StringChartEncrypt.SERVICE_PREFIX + "-integral/app/wallet/v1/detail";
    //查询钱包流水
    private static final String queryFlowUrl = StringChartEncrypt.SERVICE_PREFIX + "-pay/app/wallet/queryFlow";
    //查询余额详情
    private static final String queryDetailUrl = StringChartEncrypt.SERVICE_PREFIX + "-integral/app/wallet/queryDetail";

    //模拟器检测结果上报
    private static final String emulatorReportUrl = StringChartEncrypt.SERVICE_PREFIX + "-support/android/emulator/login/data/report";

    /**
     * Path read only by getConfigList.
     */
    private static final String cmsConfigListUrl = StringChartEncrypt.SERVICE_PREFIX + "-support/cms/config/list";

    //完成注册业务
    private static final String regFinishUrl = StringChartEncrypt.SERVICE_PREFIX + "-support/v1/support/app/reg/finish";
    //第三方登录
    private static final String thirdLoginUrl = StringChartEncrypt.SERVICE_PREFIX + "-passport/third/%s";

    //绑定手机号,第三方登陆统一登录接口
    private static final String bindUrl = StringChartEncrypt.SERVICE_PREFIX + "-passport/app/bind";

    //默认头像列表
    private static final String defaultAvatarListUrl = StringChartEncrypt.SERVICE_PREFIX + "-usercenter/user/default/avatar/list";

    /**
     * Path for reportAgentAccess, which sends an access record with accessType 3.
     */
    private static final String agentAccessLogUrl = StringChartEncrypt.SERVICE_PREFIX + "-support/v1/add/agent/access/log";



    //粉丝列表
    public static final String fansUrl = StringChartEncrypt.SERVICE_PREFIX + "-news/app/post/space/focus/fans";
    //用户关注
    private static final String attentionFormatUrl = StringChartEncrypt.SERVICE_PREFIX + "-news/app/post/attention/%s";
    //取消关注
    private static final String cancelAttentionFormatUrl = StringChartEncrypt.SERVICE_PREFIX + "-news/app/post/attention/%s/cancel";


    //查询提现钱包详情
    private static final String cashWalletDetailUrl = StringChartEncrypt.SERVICE_PREFIX + "-integral/cash/wallet/v1/detail";
    //设置提现钱包密码
    private static final String setWalletPasswordUrl = StringChartEncrypt.SERVICE_PREFIX + "-integral/cash/wallet/v1/set/password";
    //修改提现钱包密码
    private static final String editWalletPasswordUrl = StringChartEncrypt.SERVICE_PREFIX + "-integral/cash/wallet/v1/edit/password";
    //现金提现
    private static final String cashUrl = StringChartEncrypt.SERVICE_PREFIX + "-integral/cash/wallet/v1/cash";
    //查询用户绑定提现账户
    private static final String bankUrl = StringChartEncrypt.SERVICE_PREFIX + "-integral/cash/wallet/v1/bank";
    //解绑账号
    private static final String cancelBankUrl = StringChartEncrypt.SERVICE_PREFIX + "-integral/cash/wallet/v1/cancel/bank";
    //绑定账号
    private static final String setBankUrl = StringChartEncrypt.SERVICE_PREFIX + "-integral/cash/wallet/v1/set/bank";
    //绑定账号银行列表
    private static final String bankListUrl = StringChartEncrypt.SERVICE_PREFIX + "-integral/cash/wallet/v1/bank/list";


    //获取作者空间信息
    private static final String authorSpaceUrl = StringChartEncrypt.SERVICE_PREFIX + "-news/app/post/author/space/";
    /**
     * Holds the same path text as authorSpaceUrl. getAuthorPersonalInfo appends a user id to this
     * constant without getBaseUrl(), while getAuthorSpace appends one to authorSpaceUrl after
     * getBaseUrl().
     */
    private static final String authorSpaceCopyUrl = StringChartEncrypt.SERVICE_PREFIX + "-news/app/post/author/space/";


    //我的资讯点攒消息
    private static final String informationLikeUrl = StringChartEncrypt.SERVICE_PREFIX + "-news/app/news/informationLike";
    //评论回复消息
    private static final String commentAndReplyUrl = StringChartEncrypt.SERVICE_PREFIX + "-news/app/news/commentAndReply";
    //查询是否有未读消息
    private static final String unReadUrl = StringChartEncrypt.SERVICE_PREFIX + "-news/app/news/unRead";
    //清空未读消息
    private static final String updateReadUrl = StringChartEncrypt.SERVICE_PREFIX + "-news/app/news/updateRead";

    //查询我的评论消息
    private static final String myCommentAndReplyUrl = StringChartEncrypt.SERVICE_PREFIX + "-news/app/news/myCommentAndReply";
    //分类消息列表
    private static final String messageListNewUrl = StringChartEncrypt.SERVICE_PREFIX + "-sms/user/message/listNew";

    //查询禁言锁定状态
    private static final String freezeStatusUrl = StringChartEncrypt.SERVICE_PREFIX + "-news/app/post/freezeStatus";

    //提现信息
    private static final String withdrawInfoUrl = StringChartEncrypt.SERVICE_PREFIX + "-integral/v1/" + StringChartEncrypt.WITHDRAW_PATH + "/"
            + StringChartEncrypt.INFO_PATH;
    //提交提现
    private static final String withdrawApplyUrl = StringChartEncrypt.SERVICE_PREFIX + "-integral/v1/" + StringChartEncrypt.WITHDRAW_PATH;
    //提现记录
    private static final String withdrawListUrl = StringChartEncrypt.SERVICE_PREFIX + "-integral/v1/" + StringChartEncrypt.WITHDRAW_LIST_PATH;

    // 汇款记录
    public Disposable getRemittanceRecords(int pageSize,
                                           int pageNum,
                                           final LifecycleCallback<RemittanceRecord> callback) {
        // The user id is read from LoginManager when the call is made, not taken from the caller,
        // so the records are always requested for whoever is logged in at that moment.
        long userId = LoginManager.getUserId();
        // Page size and page number are passed through unchanged, and the reply is decoded as a
        // single RemittanceRecord. Failures go to the callback.
        return getApi(RxHttp.w(getBaseUrl() + remittanceRecordUrl))
                .a("userId", userId)
                .a("pageSize",pageSize)
                .a("pageNum", pageNum)
                .q(RemittanceRecord.class)
                .d(RxLife.d(callback.getOwner()))
                .b(callback::onSuccess,new ApiCallbackErrorForwarder(callback));
    }

    /**
     * Requests the current user's UserInfo from userInfoUrl filled with getUid().
     */
    public Disposable getUserInfo(final LifecycleCallback<UserInfo> callback) {
        return getApi(RxHttp.u(getBaseUrl() + fillQuery(userInfoUrl, "userId", getUid())))
                .q(UserInfo.class)
                .d(RxLife.d(callback.getOwner()))
                .b(callback::onSuccess, new ApiCallbackErrorForwarder(callback));
    }
    /**
     * Same chain as getUserInfo, but it targets setPwdV2Url.
     * Failures go to the callback as in getUserInfo.
     */
    public Disposable fetchUserInfoV2(final LifecycleCallback<UserInfo> callback) {
        return getApi(RxHttp.u(getBaseUrl() + setPwdV2Url))
                .q(UserInfo.class)
                .d(RxLife.d(callback.getOwner()))
                .b(callback::onSuccess, new ApiCallbackErrorForwarder(callback));
    }
    /**
     * Requests system notifications a page at a time. The caller's pageIndex is sent as "current",
     * and the page size is fixed at 15.
     */
    public Disposable getSystemMessages(int pageIndex, final LifecycleCallback<UserMessagerBean> callback) {
        // This path is a literal string with no getBaseUrl() prefix, so it does not follow a
        // change to the base URL.
        return getApi(RxHttp.u("/jmfen-sport-provider-sms/notify/v1/sys/list"))
                .a("current", pageIndex)
                .a("size", 15)
                .q(UserMessagerBean.class)
                .d(RxLife.d(callback.getOwner()))
                .b(callback::onSuccess, new ApiCallbackErrorForwarder(callback));
    }

    /**
     * Reads unReadUrl and delivers the reply as an Integer on the ApiCallback path.
     * markMessagesRead works on the neighbouring updateReadUrl.
     */
    public Disposable getUnreadCount(ApiCallback<Integer> callback) {
        return getApi(RxHttp.u(getBaseUrl() + unReadUrl))
                .q(Integer.class)
                .e0(SchedulersUtils.io())
                .N(AndroidSchedulers.mainThread())
                .b0(callback::onSuccess,new ApiCallbackErrorForwarder(callback));
    }

    /**
     * 根据业务订单流水号查询
     */
    public Disposable getPayingOrder(String payOrderId,
                                ApiCallback<OrderCloseEntity> callback) {
        // The only parameter is payOrderId, and the builder is RxHttp.x. queryOrder uses w and
        // closeOrder uses u with the same parameter; all three decode their reply with o.
        return getApi(RxHttp.x(getBaseUrl() + payingOrderUrl)).a("payOrderId", payOrderId)
                .o(OrderCloseEntity.class)
                .e0(SchedulersUtils.io())
                .N(AndroidSchedulers.mainThread())
                .b0(callback::onSuccess,
                        new ApiCallbackErrorForwarder(callback));
    }

    /**
     * args is passed whole through c, so the caller supplies the position and any other filter
     * keys. The reply is a list of CommonBannerInfo.
     */
    public Disposable getBannerList(Map<String, String> args,
                                    ApiCallback<List<CommonBannerInfo>> callback) {
        return getApi(RxHttp.u(getBaseUrl() + bannerPositionUrl)).c(args)
                .r(CommonBannerInfo.class)
                .e0(SchedulersUtils.io())
                .N(AndroidSchedulers.mainThread())
                .b0(callback::onSuccess,
                        new ApiCallbackErrorForwarder(callback));
    }


    /**
     * The success consumer is empty, there is no caller callback, and failures go to
     * PlainErrorForwarder. The caller only gets the returned Disposable.
     */
    public Disposable finishRegistration(String promCode, String uid, String deviceId) {
        // channelType is always the constant "ANDROID". promCode is sent as "channelNumber", and
        // uid and deviceId are sent under their own keys.
        return getApi(RxHttp.w(getBaseUrl()+regFinishUrl))
                .a("channelNumber", promCode)
                .a("channelType", "ANDROID")
                .a("userId", uid)
                .a("deviceId", deviceId)
                .q(String.class)
                .b0(s -> {

                },new PlainErrorForwarder());
    }

    /**
     * The user id comes from loadUserId(), while the other methods here use getUid(), getUidStr()
     * or LoginManager.getUserId().
     */
    public Disposable canUploadAvatar(final LifecycleCallback<String> callback) {
        return getApi(RxHttp.u(getBaseUrl() + canUploadAvatarUrl))
                .a("userId", loadUserId())
                .q(String.class)
                .d(RxLife.d(callback.getOwner()))
                .b(callback::onSuccess, new ApiCallbackErrorForwarder(callback));
    }

    //提现
    public Disposable withdrawMoney(String mobile, String money, int ladderId,
                                    final LifecycleCallback<String> callback) {
        // money is sent as an unparsed string. ladderId goes out as "type" and
        // mobile as "account", and the user id comes from LoginManager.
        long userId = LoginManager.getUserId();
        return getApi(RxHttp.w(getBaseUrl() + drawMoneyUrl))
                .a("userId", userId)
                .a("account",mobile)
                .a("money", money)
                .a("type", ladderId)
                .q(String.class)
                .d(RxLife.d(callback.getOwner()))
                .b(callback::onSuccess,new ApiCallbackErrorForwarder(callback));
    }

    /**
     * The live-product path is appended as a relative string to getBaseUrl(), and the user id
     * comes from getUid().
     */
    public Disposable getAnchorLevelDetails(final LifecycleCallback<UserAnchor> callback){
        return getApi(RxHttp.u(getBaseUrl() + "/live-product/anchor/level/Details"))
                .a("userId",getUid())
                .q(UserAnchor.class)
                .d(RxLife.d(callback.getOwner()))
                .b(callback::onSuccess, new ApiCallbackErrorForwarder(callback));
    }

    //绑定银行卡账号
    public Disposable setBankAccount(WdAccountReqBody body,
                                     ApiCallback<String> callback) {
        // A fresh Gson serializes the whole WdAccountReqBody to JSON, and that string is handed to
        // C. cancelBank repeats this pattern and differs only in its path and error class.
        return getApi(RxHttp.w(getBaseUrl() + setBankUrl))
                .C(new Gson().toJson(body))
                .q(String.class)
                .e0(SchedulersUtils.io())
                .N(AndroidSchedulers.mainThread())
                .b0(callback::onSuccess,
                        new ApiCallbackErrorForwarder(callback));
    }


    public Disposable getFocusNewList(Map<String,String> data,
                                      ApiCallback<AttentionResponseData> callback) {
        // The caller's map is passed whole through c, so the paging and filter keys are the
        // caller's choice. The reply is decoded as AttentionResponseData.
        return getApi(RxHttp.u(getBaseUrl() + focusNewUrl)).c(data)
                .q(AttentionResponseData.class)
                .e0(SchedulersUtils.io())
                .N(AndroidSchedulers.mainThread())
                .b0(callback::onSuccess,
                        new ApiCallbackErrorForwarder(callback));
    }

    //解绑银行卡账号
    public Disposable cancelBank(WdAccountReqBody body,
                                 ApiCallback<String> callback) {
        // Uses the same JSON-body pattern as setBankAccount but targets cancelBankUrl. Failures go
        // to ApiCallbackErrorForwarder.
        return getApi(RxHttp.w(getBaseUrl() + cancelBankUrl))
                .C(new Gson().toJson(body))
                .q(String.class)
                .e0(SchedulersUtils.io())
                .N(AndroidSchedulers.mainThread())
                .b0(callback::onSuccess,
                        new ApiCallbackErrorForwarder(callback));
    }

    //获取评论列表
    public Disposable getMyCommentMessages(Map<String, String> map,
                                        ApiCallback<MessageInfo> callback) {
        // The query comes entirely from map. Unlike getCommentList, this method always targets
        // myCommentAndReplyUrl.
        return getApi(RxHttp.u(getBaseUrl() + myCommentAndReplyUrl)).c(map)
                .q(MessageInfo.class)
                .e0(SchedulersUtils.io())
                .N(AndroidSchedulers.mainThread())
                .b0(callback::onSuccess,
                        new ApiCallbackErrorForwarder(callback));
    }
    /**
     * 根据业务订单流水号查询
     */
    public Disposable queryOrder(String payOrderId,
                                ApiCallback<OrderEntity> callback) {
        // Has the same shape as getPayingOrder but uses RxHttp.w and decodes an OrderEntity
        // instead of an OrderCloseEntity.
        return getApi(RxHttp.w(getBaseUrl() + queryOrderUrl)).a("payOrderId", payOrderId)
                .o(OrderEntity.class)
                .e0(SchedulersUtils.io())
                .N(AndroidSchedulers.mainThread())
                .b0(callback::onSuccess,
                        new ApiCallbackErrorForwarder(callback));
    }

    /**
     * The callback receives a List<String>, and the chain uses r, as every method here whose
     * callback takes a List does.
     */
    public Disposable getDefaultAvatarList(final LifecycleCallback<List<String>> callback) {
        return getApi(RxHttp.u(getBaseUrl() + defaultAvatarListUrl))
                .r(String.class)
                .d(RxLife.d(callback.getOwner()))
                .b(callback::onSuccess, new ApiCallbackErrorForwarder(callback));
    }

    //获取提现账户信息
    public Disposable getWithdrawInfo(ApiCallback<WdInfoBean> callback) {
        // Sends no parameters. withdrawInfoUrl and withdrawApplyUrl share
        // StringChartEncrypt.WITHDRAW_PATH, so changing that constant moves both endpoints;
        // withdrawListUrl uses WITHDRAW_LIST_PATH.
        return getApi(RxHttp.w(getBaseUrl() + withdrawInfoUrl))
                .q(WdInfoBean.class)
                .e0(SchedulersUtils.io())
                .N(AndroidSchedulers.mainThread())
                .b0(callback::onSuccess,
                        new ApiCallbackErrorForwarder(callback));
    }

    //获取我的（作者）动态空间信息
    public Disposable getAuthorSpace(long userId, ApiCallback<PersonalInfo> callback) {
        // userId is concatenated onto a path that already ends in a slash. For userId 42 the path
        // ends in /author/space/42.
        return getApi(RxHttp.u(getBaseUrl() + authorSpaceUrl+userId))
                .q(PersonalInfo.class)
                .e0(SchedulersUtils.io())
                .N(AndroidSchedulers.mainThread())
                .b0(callback::onSuccess,
                        new ApiCallbackErrorForwarder(callback));
    }

    //充值订单接口提交
    public Disposable createRecharge(String channelId, int money, String subject,
                                     String remarks,
                                     ApiCallback<RechargeEntity> callback) {
        // The user id comes from LoginManager, and currency is fixed to "cny".
        return getApi(RxHttp.w(getBaseUrl() + rechargeUrl))
                .a("channelId", channelId)
                .a("amount", money*100)
                .a("subject", subject)
                .a("userId", LoginManager.getUserId())
                .a("body", remarks)
                .a("currency", "cny")
                .o(RechargeEntity.class)
                .e0(SchedulersUtils.io())
                .N(AndroidSchedulers.mainThread())
                .b0(callback::onSuccess, new ApiCallbackErrorForwarder(callback));
    }
    public Disposable getUserInfoWithUid(ApiCallback<UserInfo> callback) {
        // The {userId} placeholder in userInfoUrl is handed to fillQuery together with getUid().
        // The result is only forwarded to the caller and is not stored, unlike in refreshUserInfo.
        return getApi(RxHttp.u(getBaseUrl() + fillQuery(userInfoUrl, "userId", getUid()))).q(UserInfo.class)
                .e0(SchedulersUtils.io())
                .N(AndroidSchedulers.mainThread())
                .b0(userInfo -> {
                    // Only forwards the user to onSuccess; nothing is cached here.
                    callback.onSuccess(userInfo);
                }, new ApiCallbackErrorForwarder(callback));
    }

    public Disposable getUserInfoById(long userId, final LifecycleCallback<UserInfo> callback) {
        // Uses the same path as getUserInfoWithUid but for any given user id, and it follows the
        // lifecycle pattern with the callback's owner.
        return getApi(RxHttp.u(getBaseUrl() + fillQuery(userInfoUrl, "userId", userId))).q(UserInfo.class)
                .d(RxLife.d(callback.getOwner()))
                .b(userInfo -> {
                            callback.onSuccess(userInfo);
                        }, new ApiCallbackErrorForwarder(callback));
    }

    // 提交举报
    public Disposable sendReport(SendReportBean data, final LifecycleCallback<String> callback) {
        // The report body is built as a string before the request starts.
        String reportJson = "";
        if (TextUtils.isEmpty(reportJson)) {
            try {
                // The data goes through Gson first and then is parsed into org.json's JSONObject,
                // so the string sent is JSONObject.toString() of that parse.
                reportJson = new JSONObject(new Gson().toJson(data)).toString();
            } catch (Exception e) {
                // If Gson yields something that is not a JSON object, for example "null" for a
                // null data, JSONObject throws. The trace is printed, reportJson keeps its
                // starting value, and the request below still goes out.
                e.printStackTrace();
            }
        }
        // The string is handed to C as the request body, and the reply is read as a String.
        return getApi(RxHttp.w(getBaseUrl() + feedbackSaveUrl)).C(reportJson)
                .q(String.class)
                .d(RxLife.d(callback.getOwner()))
                .b(callback::onSuccess, new ApiCallbackErrorForwarder(callback));
    }
    //消息列表
    public Disposable getMessageList(long pageIndex, final LifecycleCallback<String> callback) {
        // messageListUrl is used without getBaseUrl(), and pageIndex is sent under the key
        // "userId". The reply is read with n, as in deleteMessage, readMessageType and
        // getNewMessageList.
        return getApi(RxHttp.u(messageListUrl))
                .a("userId", pageIndex)
                .n(String.class)
                .d(RxLife.d(callback.getOwner()))
                .b(callback::onSuccess,new ApiCallbackErrorForwarder(callback));
    }

    public Disposable setWalletPassword(String password, String code,
                                        ApiCallback<String> callback) {
        // password and code are sent exactly as given, with no trimming or checking in this
        // method.
        return getApi(RxHttp.w(getBaseUrl() + setWalletPasswordUrl))
                .a("code", code)
                .a("password", password)
                .q(String.class)
                .e0(SchedulersUtils.io())
                .N(AndroidSchedulers.mainThread())
                .b0(callback::onSuccess,
                        new ApiCallbackErrorForwarder(callback));
    }


    public Disposable getUserNameAlterData(final LifecycleCallback<UserNameAlterData> callback) {
        // Reuses userInfoUrl filled with the current uid but decodes the reply as
        // UserNameAlterData instead of UserInfo.
        return getApi(RxHttp.u(getBaseUrl() + fillQuery(userInfoUrl, "userId", getUid()))).q(
                UserNameAlterData.class)
                .d(RxLife.d(callback.getOwner()))
                .b(callback::onSuccess, new ApiCallbackErrorForwarder(callback));
    }

    //取消关注
    public Disposable cancelAttention(String id, final LifecycleCallback<String> callback){
        // id fills the %s of cancelAttentionFormatUrl, so id "15" gives a path ending in
        // /attention/15/cancel, and a null id becomes the text "null". No getBaseUrl() prefix is
        // added.
        return getApi(RxHttp.v(String.format(cancelAttentionFormatUrl, id)))
                .q(String.class)
                .d(RxLife.d(callback.getOwner()))
                .b(callback::onSuccess, new ApiCallbackErrorForwarder(callback));
    }

    /**
     * 获取用户等级特权相关信息
     */
    public Disposable getUserWealth(final LifecycleCallback<UserWealth> callback) {
        // Sends no parameters and decodes the wealth-level data as UserWealth.
        return getApi(RxHttp.u(getBaseUrl() + wealthLevelUrl))
                .q(UserWealth.class)
                .d(RxLife.d(callback.getOwner()))
                .b(callback::onSuccess, new ApiCallbackErrorForwarder(callback));
    }

    //账号注销
    public Disposable logOff(String code, String type,ApiCallback<String> callback) {
        // code is sent under "code" and type under "type". The reply is a String on the
        // ApiCallback path.
        return getApi(RxHttp.u(getBaseUrl() + logOffUrl))
                .a("code", code)
                .a("type", type)
                .q(String.class)
                .e0(SchedulersUtils.io())
                .N(AndroidSchedulers.mainThread())
                .b0(callback::onSuccess,
                        new ApiCallbackErrorForwarder(callback));
    }

    //获取充值流水
    public Disposable getWalletRecharge(Map<String,String> data,
                                        ApiCallback<WallRechargeData> callback) {
        // The caller's map goes in through c first, and then the string user id from getUidStr()
        // is added, so data does not need to carry the user id.
        return getApi(RxHttp.u(getBaseUrl() + queryFlowUrl))
                .c(data)
                .a("userId",getUidStr())
                .q(WallRechargeData.class)
                .e0(SchedulersUtils.io())
                .N(AndroidSchedulers.mainThread())
                .b0(callback::onSuccess,
                        new ApiCallbackErrorForwarder(callback));
    }

    /**
     * 上报代理访问
     */
    @SuppressLint("CheckResult")
    public void reportAgentAccess() {
        // Nothing is returned, so the Disposable is dropped, and @SuppressLint("CheckResult")
        // silences the lint warning about that unused result. accessType is fixed at 3, deviceId
        // comes from AppUtils, and agent goes through g rather than a.
        getApi(RxHttp.w(getBaseUrl() + agentAccessLogUrl))
                .a("accessType",3)
                .a("deviceId", AppUtils.getDeviceId())
                .g("agent",AppUtils.getAgent())
                .q(String.class)
                .b0(response -> {
                    // Only writes the reply to Logan. Errors go to PlainErrorForwarder, so no
                    // caller hears about either outcome.
                    Logan.log(response + "代理访问记录:" + response);
                },new PlainErrorForwarder());
    }

    //获取消费流水
    public Disposable getWalletSpend(Map<String,String> data,
                                       ApiCallback<WallSpendData> callback) {
        // Follows the same pattern as getWalletRecharge, with the caller's map first and then the
        // string user id, but decodes the reply as WallSpendData.
        return getApi(RxHttp.u(getBaseUrl() + walletDetailUrl))
                .c(data)
                .a("userId", getUidStr())
                .q(WallSpendData.class)
                .e0(SchedulersUtils.io())
                .N(AndroidSchedulers.mainThread())
                .b0(callback::onSuccess,
                        new ApiCallbackErrorForwarder(callback));
    }

    public Disposable modifyRoomDesc(String roomDesc, final LifecycleCallback<String> callback){
        // Uses getLiveBaseUrl() instead of getBaseUrl(), as getLiveDetail does. roomDesc is sent
        // exactly as given.
        return getApi(RxHttp.u(getLiveBaseUrl() + "/v3/room/desc/modify"))
                .a("roomDesc",roomDesc)
                .q(String.class)
                .d(RxLife.d(callback.getOwner()))
                .b(callback::onSuccess, new ApiCallbackErrorForwarder(callback));
    }

    public Disposable getPayChannels(ApiCallback<List<WalTabList>> callback) {
        // Sends no parameters and decodes the pay channels with r into a List<WalTabList>.
        return getApi(RxHttp.u(getBaseUrl() + payChannelListUrl))
                .r(WalTabList.class)
                .e0(SchedulersUtils.io())
                .N(AndroidSchedulers.mainThread())
                .b0(callback::onSuccess,
                        new ApiCallbackErrorForwarder(callback));
    }

    //将信息设置为已读
    public Disposable markMessagesRead(ApiCallback<String> callback) {
        // Sends no parameters; failures go to the callback.
        return getApi(RxHttp.u(getBaseUrl() + updateReadUrl))
                .q(String.class)
                .e0(SchedulersUtils.io())
                .N(AndroidSchedulers.mainThread())
                .b0(callback::onSuccess,
                        new ApiCallbackErrorForwarder(callback));
    }

    /**
     * The callback comes first in the parameter list, before amount and nickname, unlike the other
     * methods here.
     */
    public Disposable updateNickname(ApiCallback<String> callback, String amount,String nickname) {
        // The three values are collected in a HashMap and passed together through c to
        // withdrawApplyUrl.
        Map<String, String> postData = new HashMap<>();
        postData.put("amount",amount);
        postData.put("nickname",nickname);
        // getUidStr() is used because the map holds only String values.
        postData.put("userId",getUidStr());
        return getApi(RxHttp.w(getBaseUrl() + withdrawApplyUrl)).c(postData)
                .q(String.class)
                .e0(SchedulersUtils.io())
                .N(AndroidSchedulers.mainThread())
                .b0(callback::onSuccess,
                        new ApiCallbackErrorForwarder(callback));
    }
    /**
     * 获取用户信息【新】
     */
    public Disposable getUserTemplateInfo(Map<String,String> data,
                                          final LifecycleCallback<String> callback) {
        // The {userId} placeholder is filled from LoginManager.getUserId(), and the caller's map
        // is added through c. The reply is kept as a raw String for the caller to parse.
        return getApi(RxHttp.u(getBaseUrl() + fillQuery(personalTemplateUrl, "userId", LoginManager
                .getUserId())))
                .c(data)
                .q(String.class)
                .d(RxLife.d(callback.getOwner()))
                .b(callback::onSuccess, new ApiCallbackErrorForwarder(callback));
    }


    //获取提现账号列表
    public Disposable getBankList( int bankType,ApiCallback<List<WdAccount>> callback) {
        // The reply is a List<WdAccount>.
        return getApi(RxHttp.u(getBaseUrl() + bankUrl))
                .a("bankType", bankType)
                .r(WdAccount.class)
                .e0(SchedulersUtils.io())
                .N(AndroidSchedulers.mainThread())
                .b0(callback::onSuccess,
                        new ApiCallbackErrorForwarder(callback));
    }

    public Disposable verifyMobileCode(String phone, String smsCode,String countryCode,
                                       final LifecycleCallback<String> callback) {
        // Drops one leading zero before sending: "0138" becomes "138", "00138" becomes "0138", and
        // an empty string passes through. A null phone throws NullPointerException here, before
        // any request is built.
        phone = phone.startsWith("0") ? phone.substring(1) : phone;
        // mobile, code and areaNo go to personalV2Url, and the reply is a String.
        return getApi(RxHttp.w(getBaseUrl() + personalV2Url))
                .a("mobile",phone)
                .a("code",smsCode)
                .a("areaNo", countryCode)
                .q(String.class)
                .d(RxLife.d(callback.getOwner()))
                .b(callback::onSuccess, new ApiCallbackErrorForwarder(callback));
    }

    /**
     * Logs in with a mobile code. It clears the token, normalizes the number, adds optional keys
     * and, on success, starts the emulator report before calling the caller's onSuccess.
     */
    public Disposable loginByMobile(String username, String mobileCode, String countryNo,
                                    LoginParams params,
                                    boolean isNeedInitPwd, String promCode,
                                    ApiCallback<UserInfo> callback) {
        // Runs before the builder is made. Nothing in this method puts the old token back if the
        // login then fails.
        LoginManager.setToken("");
        // Applies the same single-leading-zero strip as verifyMobileCode.
        username = username.startsWith("0") ? username.substring(1) : username;
        // The builder is kept in a variable because which keys it gets depends on params and
        // isNeedInitPwd.
        RxHttp rxHttp = getApi(RxHttp.w(getBaseUrl() + loginUrl));
        rxHttp.a("userName", username)
                .a("code", mobileCode)
                .a("inviteCode", promCode)
                .a("areaNo", countryNo)
                .a("type", "android");
        // Channel keys are added only when params is non-null and its channel type is exactly "1".
        // Writing "1".equals(...) stops a null channel type from throwing; for any other value,
        // including null, neither channelType nor anchorId is sent.
        if (params!=null&&"1".equals(params.getChannelType())){
            rxHttp.a("channelType",params.getChannelType())
                    .a("anchorId",params.getAnchorId());
        }
        if (isNeedInitPwd){
            // isOldReg is sent as 1 only when isNeedInitPwd is true. Otherwise the key is left out
            // entirely rather than sent as 0.
            rxHttp.a("isOldReg", 1);
        }
        // phoneType and agent go through g, unlike the body fields, which go through a.
        rxHttp.g("phoneType",AppUtils.getPhoneType());
        rxHttp.g("agent", AppUtils.getAgent());
        return rxHttp.q(UserInfo.class)
                .e0(SchedulersUtils.io())
                .N(AndroidSchedulers.mainThread())
                .b0(info -> {
                    // 模拟器检测结果上报
                    reportEmulatorDevice(info.getNickName(),
                            info.getUid() == null ? "0" : info.getUid().toString());
                    // Runs after reportEmulatorDevice has been started. A null uid is reported as
                    // "0", so the report always receives a string.
                    callback.onSuccess(info);
                },new ApiCallbackErrorForwarder(callback));
    }

    //查询提现记录
    public Disposable getWithdrawList(Map<String,String> data,
                                              ApiCallback<WdListBean> callback) {
        // Sends the caller's map plus the string user id and decodes the reply as WdListBean.
        return getApi(RxHttp.u(getBaseUrl() + withdrawListUrl))
                .c(data)
                .a("userId", getUidStr())
                .q(WdListBean.class)
                .e0(SchedulersUtils.io())
                .N(AndroidSchedulers.mainThread())
                .b0(callback::onSuccess,
                        new ApiCallbackErrorForwarder(callback));
    }

    /**
     * 拉取用户信息
     */
    public void refreshUserInfo() {
        // Refreshes only when a user is already stored. With no stored user, nothing is requested.
        if (LoginManager.getUserInfo() != null) {
            // The Disposable is discarded and there is no caller callback. Failures end in
            // PlainErrorForwarder.
            getApi(RxHttp.u(getBaseUrl() + fillQuery(userInfoUrl, "userId", getUid()))).q(UserInfo.class)
                    .b0(info -> {
                        // The new UserInfo replaces the stored one through saveLoginUser, which
                        // skips a null value.
                        saveLoginUser(info);
                    }, new PlainErrorForwarder());
        }
    }


    /**
     * Sends the phone, the password, the country number as "areaNo" and the invite code under
     * StringChartEncrypt.AUTH_KEY to findPwdResetUrl, using RxHttp.v.
     */
    public Disposable registerByPassword(String phone, String password,String countryNo,
                                         String inviteCode,
                                         ApiCallback<UserInfo> callback) {
        // Strips one leading zero in the same way as the other sign-up and login methods.
        phone = phone.startsWith("0") ? phone.substring(1) : phone;
        return getApi(RxHttp.v(getBaseUrl() + findPwdResetUrl))
                .a("userName", phone)
                .a("passWord", password)
                .a("areaNo", countryNo)
                .a(StringChartEncrypt.AUTH_KEY, inviteCode)
                .a("type", "android")
                .q(UserInfo.class)
                .e0(SchedulersUtils.io())
                .N(AndroidSchedulers.mainThread())
                .b0(callback::onSuccess,
                        new ApiCallbackErrorForwarder(callback));
    }


    //查询禁言锁定状态
    public Disposable getPayAppSwitch(ApiCallback<Boolean> callback) {
        // Reads freezeStatusUrl and delivers the reply as a Boolean. getPayEnabled reads
        // APP_GET_PAY_SWITH_INFO instead.
        return getApi(RxHttp.v(getBaseUrl() + freezeStatusUrl))
                .q(Boolean.class)
                .e0(SchedulersUtils.io())
                .N(AndroidSchedulers.mainThread())
                .b0(callback::onSuccess,
                        new ApiCallbackErrorForwarder(callback));
    }
    public Disposable uploadAvatar(File file, String type, LifecycleCallback<FileDataBean> callback) {
        // Uploads use getUploadApi and getUploadBaseUrl rather than the regular base URL. The _tt
        // value is the current time in milliseconds, so uploads made in different milliseconds get
        // different URLs.
        return getUploadApi(RxHttp.v(getUploadBaseUrl() + "?_tt=" + System.currentTimeMillis()))
                .f("file", file) //图片文件
                .a("uid", LoginManager.getUserId())
                .a("type", type)
                .q(FileDataBean.class)
                .d(RxLife.d(callback.getOwner()))
                .b(callback::onSuccess, new ApiCallbackErrorForwarder(callback));
    }

    /**
     * Logs in with a password. Like loginByMobile, it clears the token and strips one leading
     * zero, but it sends no agent, invite code or channel keys.
     */
    public Disposable loginByPassword(String name, String password,String countryNo,
                                      boolean isNeedInitPwd,
                                       ApiCallback<UserInfo> callback) {
        LoginManager.setToken("");
        name = name.startsWith("0") ? name.substring(1) : name;
        // loginUrl is used here without getBaseUrl(), while loginByMobile prefixes it.
        RxHttp rxHttp = getApi(RxHttp.w(loginUrl));
        if (isNeedInitPwd) {
            // isOldReg is added before the user fields and is present only when isNeedInitPwd is
            // true.
            rxHttp.a("isOldReg", 1);
        }
        // phoneType goes through g, as it does in loginByMobile.
        rxHttp.g("phoneType",AppUtils.getPhoneType());
        return rxHttp.a("userName", name)
                .a("passWord", password)
                .a("type", "android")
                .a("areaNo", countryNo)
                .q(UserInfo.class)
                .e0(SchedulersUtils.io())
                .N(AndroidSchedulers.mainThread())
                .b0(userInfo -> {
                    // A null uid is reported as "0", so the emulator report always receives a
                    // string.
                    reportEmulatorDevice(userInfo.getNickName(),
                            userInfo.getUid() == null ? "0" : userInfo.getUid().toString());
                    // The caller's onSuccess runs only after the emulator report has been started.
                    callback.onSuccess(userInfo);
                },new ApiCallbackErrorForwarder(callback));
    }
    /**
     * 上报模拟器设备信息
     */
    private void reportEmulatorDevice(String nickName, String uid) {
        // Does nothing unless DebugUtils.isEmulator is set. When that flag is false, no report is
        // sent.
        if (DebugUtils.isEmulator) {
            // The values are gathered in a map for a single c call. deviceId comes from AppUtils,
            // and the nickname and user id come from the login reply.
            Map<String, String> postData = new HashMap<>();
            postData.put("deviceId", AppUtils.getDeviceId());
            postData.put("nickname", nickName);
            postData.put("userId", uid);
            Log.d("EmulatorReport","开始上报模拟器设备");
            // The Disposable is dropped. The reply is decoded with r as CommonBannerInfo items
            // that nothing reads, and errors go to PlainErrorForwarder.
            getApi(RxHttp.w(getBaseUrl() + emulatorReportUrl)).c(postData)
                    .r(CommonBannerInfo.class)
                    .e0(SchedulersUtils.io())
                    .N(AndroidSchedulers.mainThread())
                    .b0(bannerInfoList -> {
                        // A log line is the only action taken on success.
                        Log.d("EmulatorReport","登陆时开始上报模拟器设备");
                    },new PlainErrorForwarder());
        }
    }
    //删除消息
    public Disposable deleteMessage(long messageId, final LifecycleCallback<String> callback) {
        // messageDeleteUrl is used without getBaseUrl(), and the message is chosen by "id".
        return getApi(RxHttp.u(messageDeleteUrl))
                .a("id", messageId)
                .n(String.class)
                .d(RxLife.d(callback.getOwner()))
                .b(callback::onSuccess,new ApiCallbackErrorForwarder(callback));
    }
    //注销登录
    public Disposable getAccountInfo(ApiCallback<UserInfo> callback) {
        // Sends the uid to logoutUrl, the same path that logout uses, but decodes the reply as
        // UserInfo on the ApiCallback path.
        return getApi(RxHttp.u(getBaseUrl() + logoutUrl))
                .a("userId",getUid())
                .q(UserInfo.class)
                .e0(SchedulersUtils.io())
                .N(AndroidSchedulers.mainThread())
                .b0(callback::onSuccess,
                        new ApiCallbackErrorForwarder(callback));
    }

    //注销登录
    public Disposable logout(final LifecycleCallback<String> callback) {
        // Sends the uid to logoutUrl and reads the reply as a String. Nothing here clears the
        // token or the stored user.
        return getApi(RxHttp.u(getBaseUrl() + logoutUrl))
                .a("userId", getUid())
                .q(String.class)
                .d(RxLife.d(callback.getOwner()))
                .b(callback::onSuccess, new ApiCallbackErrorForwarder(callback));
    }


    //设置信息已读
    public Disposable readMessageType(int msgType, final LifecycleCallback<String> callback) {
        // msgType is sent as "messageType", and messageReadUrl is used without getBaseUrl().
        return getApi(RxHttp.u(messageReadUrl))
                .a("messageType",msgType)
                .n(String.class)
                .d(RxLife.d(callback.getOwner()))
                .b(callback::onSuccess,new ApiCallbackErrorForwarder(callback));
    }
    //查询消息类型
    public Disposable getMessageTypes(int messageType, long userId,
                                      final LifecycleCallback<String> callback) {
        // Requests the message types for the given type and user. The path has no getBaseUrl()
        // prefix, and the reply stays a raw String.
        return getApi(RxHttp.u(messageTypeListUrl))
                .a("type", messageType)
                .a("userId",userId)
                .q(String.class)
                .d(RxLife.d(callback.getOwner()))
                .b(callback::onSuccess, new ApiCallbackErrorForwarder(callback));
    }
    public Disposable registerByMobile(String phone, String code, String promCode,
                                       String userName,
                                       ApiCallback<UserInfo> callback) {
        // Clears the token before building the request, as the other sign-up and login methods do.
        LoginManager.setToken("");
        // Strips one leading zero from the phone number.
        phone = phone.startsWith("0") ? phone.substring(1) : phone;
        // code is sent under "password", userName under "nickname", and a null promCode is
        // replaced with an empty string under StringChartEncrypt.INVITE_CODE_KEY.
        return getApi(RxHttp.w(getBaseUrl() + passportRegistUrl))
                .a("mobile", phone)
                .a("password", code)
                .a(StringChartEncrypt.INVITE_CODE_KEY,promCode==null?"":promCode)
                .a("nickname", userName)
                .a("type", "android")
                .q(UserInfo.class)
                .e0(SchedulersUtils.io())
                .N(AndroidSchedulers.mainThread())
                .b0(callback::onSuccess,
                        new ApiCallbackErrorForwarder(callback));
    }

    //金额提现接口
    public Disposable withdraw(int bankType,String code,String amount,
                               String account, String tkName, ApiCallback<WdData> callback) {
        // account, amount and bankType go out under their own names, code goes out under
        // "password" and tkName under "code". amount is a String and is passed through unchanged.
        return getApi(RxHttp.w(getBaseUrl() + cashUrl))
                        .a("account", account)
                        .a("amount", amount)
                        .a("bankType",bankType)
                .a("password",code)
                .a("code",tkName)
                .q(WdData.class)
                .e0(SchedulersUtils.io())
                .N(AndroidSchedulers.mainThread())
                .b0(callback::onSuccess,
                        new ApiCallbackErrorForwarder(callback));
    }
    //手机注册
    public Disposable registerWithCode(String phone, String code, String countryNo,ApiCallback<UserTk> callback) {
        // Clears the token before registering.
        LoginManager.setToken("");
        // Strips one leading zero from the phone number.
        phone = phone.startsWith("0") ? phone.substring(1) : phone;
        // The reply is decoded as UserTk, not as UserInfo like the other registration calls.
        return getApi(RxHttp.w(getBaseUrl() + registWithCodeUrl))
                .a("mobile", phone)
                .a("verifyCode", code)
                .a("areaNo", countryNo)
                .q(UserTk.class)
                .e0(SchedulersUtils.io())
                .N(AndroidSchedulers.mainThread())
                .b0(callback::onSuccess,
                        new ApiCallbackErrorForwarder(callback));
    }

    public Disposable setPassword(String phone, String password,String countryNo,
                                  final LifecycleCallback<String> callback) {
        // phone is sent exactly as given, with no zero stripping. countryNo goes under
        // StringChartEncrypt.AUTH_KEY.
        return getApi(RxHttp.u(getBaseUrl() + setPwdUrl))
                .a("userName", phone)
                .a("passWord", password)
                .a(StringChartEncrypt.AUTH_KEY, countryNo)
                .q(String.class)
                .d(RxLife.d(callback.getOwner()))
                .b(callback::onSuccess, new ApiCallbackErrorForwarder(callback));
    }
    public Disposable resetPassword(String phone, String password,String countryNo, String code,
                                    final LifecycleCallback<String> callback) {
        // phone is sent unstripped, as in setPassword. code is added, and "type" carries
        // AppUtils.getAgent().
        return getApi(RxHttp.u(getBaseUrl() + findPwdResetV2Url))
                .a("userName", phone)
                .a("passWord", password)
                .a(StringChartEncrypt.AUTH_KEY, countryNo)
                .a("code",code)
                .a("type", AppUtils.getAgent())
                .q(String.class)
                .d(RxLife.d(callback.getOwner()))
                .b(callback::onSuccess, new ApiCallbackErrorForwarder(callback));
    }

    public Disposable attentionUser(String id, ApiCallback<AttentionResult> callback){
        // id fills the %s of attentionFormatUrl, so id "15" gives a path ending in /attention/15,
        // with no getBaseUrl() prefix. getAttentionStatus builds the same request but returns a
        // String through a lifecycle callback.
        return getApi(RxHttp.v(String.format(attentionFormatUrl, id)))
                .q(AttentionResult.class)
                .e0(SchedulersUtils.io())
                .N(AndroidSchedulers.mainThread())
                .b0(callback::onSuccess,
                        new ApiCallbackErrorForwarder(callback));
    }

    public Disposable cancelAttentionUser(String id, ApiCallback<AttentionResult> callback){
        // Uses the same URL as cancelAttention but decodes an AttentionResult for an ApiCallback.
        return getApi(RxHttp.v(String.format(cancelAttentionFormatUrl, id)))
                .q(AttentionResult.class)
                .e0(SchedulersUtils.io())
                .N(AndroidSchedulers.mainThread())
                .b0(callback::onSuccess,
                        new ApiCallbackErrorForwarder(callback));
    }


    /**
     * Both inputs are parsed before anything is sent, so bad input throws from this method instead
     * of failing as a request.
     */
    public Disposable getAuthCode(String phoneNumber, String areaNo, String type,
                                  ApiCallback<String> callback) {
        // After one leading zero is dropped, the rest is parsed with Long.valueOf: "0138" becomes
        // 138, and "00138" also becomes 138 because parsing drops further zeros. Letters, spaces
        // or an empty string throw NumberFormatException, and a null phoneNumber throws
        // NullPointerException at startsWith.
        Long phone = Long.valueOf(phoneNumber.startsWith("0") ? phoneNumber.substring(1) :
                phoneNumber);
        // type must be an integer string: "2" becomes 2, while null or any non-numeric text throws
        // NumberFormatException.
        int smsType = Integer.parseInt(type);
        return getApi(RxHttp.w(getBaseUrl() + sendCodeUrl))
                .a("phone", phone)
                .a("type", smsType)
                .a("areaNo", areaNo)
                .q(String.class)
                .e0(SchedulersUtils.io())
                .N(AndroidSchedulers.mainThread())
                .b0(callback::onSuccess,
                        new ApiCallbackErrorForwarder(callback));
    }

    /**
     * Binds a phone number to a third-party account and logs in with it, clearing the token first
     * and starting the emulator report on success.
     */
    public Disposable thirdLogin(String phone,String smsCode, String countryCode,
                                 ThirdLoginData data,
                                 ApiCallback<UserInfo> callback) {
        LoginManager.setToken("");
        // The four third-party fields start as empty strings, so a null data still produces a
        // request with every key present.
        String name = "";
        String headImg = "";
        String openId = "";
        String thirdType = "";
        // When data is given, its getter results are used as they are, null included.
        if (data != null) {
            name = data.getNickName();
            headImg = data.getHeadImg();
            openId = data.getOpenId();
            thirdType = data.getThirdType();
        }
        // source is fixed to "android", and phoneType goes through a here, whereas the other login
        // methods use g.
        return getApi(RxHttp.w(getBaseUrl()+ bindUrl))
                .a("code",smsCode)
                .a("mobile", phone)
                .a("areaNo", countryCode)
                .a("displayName", name)
                .a("imageUrl", headImg)
                .a("source", "android")
                .a("thirdKey", openId)
                .a("thirdType", thirdType)
                .a("phoneType", AppUtils.getPhoneType())
                .q(UserInfo.class)
                .e0(SchedulersUtils.io())
                .N(AndroidSchedulers.mainThread())
                .b0(userInfo -> {
                    // 模拟器检测结果上报
                    reportEmulatorDevice(userInfo.getNickName(),
                            userInfo.getUid() == null ? "0" : userInfo.getUid().toString());
                    // The caller receives the user only after the emulator report has been
                    // started, with a null uid reported as "0".
                    callback.onSuccess(userInfo);
                },new ApiCallbackErrorForwarder(callback));
    }
    public Disposable findPasswordCheck(String phoneNumber, String code,
                                        String countryCode,
                                        ApiCallback<UserInfo> callback) {
        // Strips one leading zero, as the login methods do.
        phoneNumber = phoneNumber.startsWith("0") ? phoneNumber.substring(1) : phoneNumber;
        // Checks the number and code against findPwdCheckUrl and decodes the reply as UserInfo.
        return getApi(RxHttp.u(getBaseUrl() + findPwdCheckUrl))
                .a("userName", phoneNumber)
                .a("code", code)
                .a("areaNo", countryCode)
                .q(UserInfo.class)
                .e0(SchedulersUtils.io())
                .N(AndroidSchedulers.mainThread())
                .b0(callback::onSuccess,
                        new ApiCallbackErrorForwarder(callback));
    }

    //获取第三方登录信息返回的结果。
    public Disposable getThirdLoginInfo(String authCode, String openId, String type,
                                        ApiCallback<ThirdLoginData> callback) {
        // type is used twice: it is formatted into the path's %s and also sent as "thirdType". For
        // type "abc", the path ends in /third/abc.
        return getApi(RxHttp.u(getBaseUrl() + String.format(thirdLoginUrl, type)))
                .a("code", authCode)
                .a("openId",openId)
                .a("thirdType", type)
                .q(ThirdLoginData.class)
                .e0(SchedulersUtils.io())
                .N(AndroidSchedulers.mainThread())
                .b0(callback::onSuccess,
                        new ApiCallbackErrorForwarder(callback));
    }

    public Disposable closeOrder(String payOrderId,
                                ApiCallback<OrderCloseEntity> callback) {
        // Sends only payOrderId, like queryOrder and getPayingOrder, but builds the request with
        // RxHttp.u.
        return getApi(RxHttp.u(getBaseUrl() + closeOrderUrl)).a("payOrderId", payOrderId)
                .o(OrderCloseEntity.class)
                .e0(SchedulersUtils.io())
                .N(AndroidSchedulers.mainThread())
                .b0(callback::onSuccess,
                        new ApiCallbackErrorForwarder(callback));
    }

    public Disposable getAttentionStatus(String id, final LifecycleCallback<String> callback){
        // Builds the same follow request as attentionUser but reads the reply as a String on the
        // lifecycle path.
        return getApi(RxHttp.v(String.format(attentionFormatUrl, id)))
                .q(String.class)
                .d(RxLife.d(callback.getOwner()))
                .b(callback::onSuccess, new ApiCallbackErrorForwarder(callback));
    }

    //查询汇款账户信息及汇款记录
    public Disposable getInviteRecords(ApiCallback<InviteBean> callback) {
        // The id comes from LoginManager at call time.
        long userId = LoginManager.getUserId();
        // Reads accountUrl and decodes the reply as InviteBean.
        return getApi(RxHttp.u(getBaseUrl() + accountUrl))
                .a("userId",userId)
                .q(InviteBean.class)
                .e0(SchedulersUtils.io())
                .N(AndroidSchedulers.mainThread())
                .b0(callback::onSuccess,
                        new ApiCallbackErrorForwarder(callback));
    }

    /**
     * This is the only method here that can return null instead of a Disposable.
     */
    public Disposable getAnchorDetailList(List<String> anchorIds, final LifecycleCallback<String> callback){
        // A null list returns null at once, with no request and no callback, so callers must check
        // the result before disposing it.
        if(anchorIds == null) return null;
        // The body is the list's toString(). For the JDK list classes, ["7","9"] becomes [7, 9],
        // with no quotes around the elements.
        // The path is passed without getBaseUrl(), and the reply is read with n.
        return getApi(RxHttp.w("/live-product/v2.1/anchor/detail/list")).C(anchorIds.toString())
                .n(String.class)
                .d(RxLife.d(callback.getOwner()))
                .b(callback::onSuccess, new ApiCallbackErrorForwarder(callback));

    }

    public Disposable getCatalogList(final LifecycleCallback<CatalogListBean> callback) {
        // Sends no parameters and decodes the reply as CatalogListBean.
        return getApi(RxHttp.u(getBaseUrl() + catalogListUrl))
                .q(CatalogListBean.class)
                .d(RxLife.d(callback.getOwner()))
                .b(callback::onSuccess, new ApiCallbackErrorForwarder(callback));
    }

    public Disposable getPurse(ApiCallback<PurseData> callback) {
        // Sends no parameters and decodes the cash wallet detail as PurseData.
        return getApi(RxHttp.u(getBaseUrl() + cashWalletDetailUrl))
                .q(PurseData.class)
                .e0(SchedulersUtils.io())
                .N(AndroidSchedulers.mainThread())
                .b0(callback::onSuccess,
                        new ApiCallbackErrorForwarder(callback));
    }
    /**
     * 查询配置信息
     */
    public Disposable getConfigList(int configGroup,
                                    ApiCallback<List<ConfigData>> callback) {
        // The builder is kept in a variable so that "type" can be added only in some cases.
        RxHttp rxHttp = getApi(RxHttp.u(getBaseUrl() + cmsConfigListUrl));
        // configGroup 0 leaves the "type" key out entirely, while configGroup 5 passes "type" with
        // the value 5.
        if(configGroup != 0) rxHttp.a("type", configGroup);
        // groupKey is always 1, and the reply is a List<ConfigData>.
        return rxHttp
                .a("groupKey",1)
                .r(ConfigData.class)
                .e0(SchedulersUtils.io())
                .N(AndroidSchedulers.mainThread())
                .b0(callback::onSuccess,
                        new ApiCallbackErrorForwarder(callback));
    }

    public Disposable getCurrentAmount(ApiCallback<Amount> callback) {
        // Sends no parameters and decodes the balance as Amount.
        return getApi(RxHttp.u(getBaseUrl() + currentAmountUrl))
                .q(Amount.class)
                .e0(SchedulersUtils.io())
                .N(AndroidSchedulers.mainThread())
                .b0(callback::onSuccess,
                        new ApiCallbackErrorForwarder(callback));
    }
    //粉丝列表
    public Disposable getFansList(String userId, int pageNum, int pageSize,
                                  ApiCallback<String> callback) {
        // The public fansUrl is used without getBaseUrl(). userId comes from the caller as a
        // String rather than from LoginManager.
        return getApi(RxHttp.u(fansUrl))
                .a("userId",userId)
                .a("pageNum",pageNum)
                .a("pageSize",pageSize)
                .q(String.class)
                .e0(SchedulersUtils.io())
                .N(AndroidSchedulers.mainThread())
                .b0(callback::onSuccess,
                        new ApiCallbackErrorForwarder(callback));
    }

    /**
     * 获取作者个人信息
     */
    public Disposable getAuthorPersonalInfo(String userId,
                                            ApiCallback<PersonalInfo> callback) {
        // userId is concatenated onto authorSpaceCopyUrl without getBaseUrl(), so "42" gives a
        // path ending in /author/space/42.
        return getApi(RxHttp.u(authorSpaceCopyUrl + userId))
                .q(PersonalInfo.class)
                .e0(SchedulersUtils.io())
                .N(AndroidSchedulers.mainThread())
                .b0(callback::onSuccess,
                        new ApiCallbackErrorForwarder(callback));
    }

    //查询邀请记录
    public Disposable getVisitorRecords(int pageSize,
                                        int pageNum,ApiCallback<VisitorRecord> callback) {
        // The id comes from LoginManager, and paging comes from the caller.
        long userId = LoginManager.getUserId();
        // Queries inviteRecordUrl and decodes the reply as VisitorRecord.
        return getApi(RxHttp.u(getBaseUrl() + inviteRecordUrl))
                .a("userId",userId)
                .a("pageSize",pageSize)
                .a("pageNum", pageNum)
                .q(VisitorRecord.class)
                .e0(SchedulersUtils.io())
                .N(AndroidSchedulers.mainThread())
                .b0(callback::onSuccess,
                        new ApiCallbackErrorForwarder(callback));
    }

    //获取评论列表
    public Disposable getCommentList(Map<String, String> map,boolean isInformation,
                                              ApiCallback<MessageInfo> callback) {
        // isInformation chooses the path: true reads informationLikeUrl and false reads
        // commentAndReplyUrl. Both decode MessageInfo and take the caller's map.
        return getApi(RxHttp.u(getBaseUrl() + (isInformation ? informationLikeUrl :
                commentAndReplyUrl)))
                .c(map)
                .q(MessageInfo.class)
                .e0(SchedulersUtils.io())
                .N(AndroidSchedulers.mainThread())
                .b0(callback::onSuccess,
                        new ApiCallbackErrorForwarder(callback));
    }

    /**
     * 展示直播间
     */
    public Disposable getLiveDetail(String anchorId, final Long currentUserId, final LifecycleCallback<LiveDetailEntityV2> callback) {
        // The query values are collected as strings in one map for c.
        Map<String, String> map = new HashMap<>();
        map.put("anchorId", anchorId);
        // currentUserId is optional: null leaves the key out, and 42 sends "42".
        if (currentUserId != null) {
            map.put("currentUserId", currentUserId + "");
        }
        // userId is added only for a logged-in user whose stored uid is not null. Guests send just
        // anchorId and possibly currentUserId.
        if (LoginManager.isLogin()) {
            Long uid = LoginManager.getUserInfo().getUid();
            if (uid != null) {
                map.put("userId",uid+"");
            }
        }
        // Goes to getLiveBaseUrl() rather than getBaseUrl().
        return getApi(RxHttp.u(getLiveBaseUrl() + "/v2.0/rooms/liveDetail")).c(map)
                .q(LiveDetailEntityV2.class)
                .d(RxLife.d(callback.getOwner()))
                .b(callback::onSuccess, new ApiCallbackErrorForwarder(callback));
    }

    //消息列表
    public Disposable getNewMessageList(ApiCallback<String> callback) {
        // Sends no parameters, reads the reply with n and delivers it as a raw String.
        return getApi(RxHttp.u(getBaseUrl() + messageListNewUrl))
                .n(String.class)
                .e0(SchedulersUtils.io())
                .N(AndroidSchedulers.mainThread())
                .b0(callback::onSuccess,
                        new ApiCallbackErrorForwarder(callback));
    }
    //支付开关
    public Disposable getPayEnabled(ApiCallback<Boolean> callback) {
        // APP_GET_PAY_SWITH_INFO comes from the base class, and the reply is a Boolean.
        return getApi(RxHttp.v(getBaseUrl() +APP_GET_PAY_SWITH_INFO))
                .q(Boolean.class)
                .e0(SchedulersUtils.io())
                .N(AndroidSchedulers.mainThread())
                .b0(payEnabled -> {
                    // Only forwards the Boolean to the caller.
                    callback.onSuccess(payEnabled);
                },new ApiCallbackErrorForwarder(callback));
    }

    //获取提现账号列表
    public Disposable getWithdrawBanks(int bankType,
                                       ApiCallback<List<String>> callback) {
        // bankType is passed along with the request, and the callback receives a List<String>.
        return getApi(RxHttp.u(getBaseUrl() + bankListUrl))
                .a("bankType",bankType)
                .r(String.class)
                .e0(SchedulersUtils.io())
                .N(AndroidSchedulers.mainThread())
                .b0(callback::onSuccess,
                        new ApiCallbackErrorForwarder(callback));
    }


    /**
     * Called from refreshUserInfo with the new reply.
     */
    private void saveLoginUser(UserInfo userInfo) {
        // Only non-null users reach LoginManager.saveUserInfo, so a null reply never overwrites
        // the stored user.
        if (userInfo != null) {
            LoginManager.saveUserInfo(userInfo);
        }
    }

}
