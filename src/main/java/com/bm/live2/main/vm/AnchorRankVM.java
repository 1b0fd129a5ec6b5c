/*
 * Holds an anchor's contribution ranking in rankData as a success or error result, and passes
 * follow and unfollow straight to UserHttpApi. loadRank gives the request chain
 * SchedulersUtils.io() and the Android main-thread scheduler, and it keeps the subscription in a
 * CompositeDisposable that onCleared disposes.
 */
package com.bm.live2.main.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import capture.utils.SchedulersUtils;

import com.bm.live2.baselib.data.live.data.AnchorContribution;
import com.bm.live2.common.api.OnError;
import com.bm.live2.common.callback.LifecycleCallback;
import com.bm.live2.common.livedata.LiveDataResult;
import com.bm.live2.user.api.UserHttpApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import rxhttp.RxHttp;

/**
 * Loads an anchor's contribution ranking (rankData) and follows or unfollows a ranked user.
 */
public class AnchorRankVM extends ViewModel {
    /** On the live server; the answer is the ranked list, best first. */
    public static final String CONTRIBUTION_RANK = "/v2.0/rooms/anchor/contribution/rank";

    private final MutableLiveData<LiveDataResult<List<AnchorContribution>>> rankData = new MutableLiveData<>();
    private final UserHttpApi api = new UserHttpApi();
    private final CompositeDisposable disposables = new CompositeDisposable();

    public MutableLiveData<LiveDataResult<List<AnchorContribution>>> getRankData() {
        return rankData;
    }

    /** Loads the ranking of anchorId for type 0 (day) or 1 (week). */
    public void loadRank(String anchorId, int type) {
        // Each call adds its own subscription without disposing earlier ones, so whichever answer
        // arrives last sets rankData.
        disposables.add(api.getApi(RxHttp.u(api.getLiveBaseUrl() + CONTRIBUTION_RANK))
                .a("anchorId", anchorId).a("type", type)
                .r(AnchorContribution.class)
                .e0(SchedulersUtils.io())
                .N(AndroidSchedulers.mainThread())
                .b0(list -> rankData.setValue(LiveDataResult.success(list)),
                        (OnError) info -> rankData.setValue(LiveDataResult.error(info.b(), info.a()))));
    }

    @SuppressWarnings("unchecked")
    public void follow(String userId, LifecycleCallback callback) {
        // follow and unfollow hand the callback to UserHttpApi and add nothing to disposables, so
        // onCleared does not cancel them.
        api.getAttentionStatus(userId, callback);
    }

    @SuppressWarnings("unchecked")
    public void unfollow(String userId, LifecycleCallback callback) {
        api.cancelAttention(userId, callback);
    }

    @Override
    protected void onCleared() {
        // Disposing stops pending rank loads, so rankData gets no value after the ViewModel is
        // cleared.
        disposables.dispose();
    }
}
