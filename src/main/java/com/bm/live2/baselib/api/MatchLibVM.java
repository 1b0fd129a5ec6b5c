package com.bm.live2.baselib.api;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import capture.utils.SchedulersUtils;

import com.bm.live2.baselib.entity.MatchLib;
import com.bm.live2.baselib.entity.MatchLibGroup;
import com.bm.live2.common.api.BaseHttpApi;
import com.bm.live2.common.api.OnError;
import com.bm.live2.common.api.encrypt.StringChartEncrypt;
import com.bm.live2.common.livedata.LiveDataResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import rxhttp.RxHttp;
import rxhttp.wrapper.ObservableCall;

/**
 * Loads the match library: the followed leagues (focusMatches), the nearby leagues of a sport
 * (nearMatches, null when the load failed) and the region groups (matchGroups), and saves the
 * edited followed list (saveResult). It keeps the followed list last loaded or saved, which an
 * edit is compared with and a cancelled edit goes back to.
 */
public class MatchLibVM extends ViewModel {
    public static final String FOCUS_LIST = StringChartEncrypt.SERVICE_PREFIX + "-score/app/match/lib/focus/list";
    public static final String FOCUS_SAVE = StringChartEncrypt.SERVICE_PREFIX + "-score/app/match/lib/focus/save";
    public static final String NEAR_LIST = StringChartEncrypt.SERVICE_PREFIX + "-score/app/match/lib/near/list";
    public static final String REGION_GROUPS = StringChartEncrypt.SERVICE_PREFIX + "-score/app/match/lib/region/groups";

    private final MutableLiveData<LiveDataResult<List<MatchLib>>> focusMatches = new MutableLiveData<>();
    private final MutableLiveData<List<MatchLib>> nearMatches = new MutableLiveData<>();
    private final MutableLiveData<LiveDataResult<List<MatchLibGroup>>> matchGroups = new MutableLiveData<>();
    private final MutableLiveData<LiveDataResult<List<MatchLib>>> saveResult = new MutableLiveData<>();
    private final BaseHttpApi api = new BaseHttpApi();
    private final CompositeDisposable disposables = new CompositeDisposable();
    private List<MatchLib> focused = new ArrayList<>();

    public MutableLiveData<LiveDataResult<List<MatchLib>>> getFocusMatches() {
        return focusMatches;
    }

    public MutableLiveData<List<MatchLib>> getNearMatches() {
        return nearMatches;
    }

    public MutableLiveData<LiveDataResult<List<MatchLibGroup>>> getMatchGroups() {
        return matchGroups;
    }

    public MutableLiveData<LiveDataResult<List<MatchLib>>> getSaveResult() {
        return saveResult;
    }

    /** Loads the user's followed leagues. */
    public void loadFocusMatches() {
        disposables.add(onMain(api.getApi(RxHttp.u(FOCUS_LIST)).r(MatchLib.class)).b0(list -> {
            updateFocus(list);
            focusMatches.setValue(LiveDataResult.success(list));
        }, (OnError) info -> focusMatches.setValue(LiveDataResult.error(info.b(), info.a()))));
    }

    /** Loads the nearby leagues of a sport ("1" football, "2" basketball). */
    public void loadNearMatches(String type) {
        disposables.add(onMain(api.getApi(RxHttp.u(NEAR_LIST)).a("type", type).r(MatchLib.class))
                .b0(nearMatches::setValue, (OnError) info -> nearMatches.setValue(null)));
    }

    /** Loads the region groups of a group type (1 football, 0 basketball) for a sub tab index. */
    public void loadRegionGroups(int type, int index) {
        disposables.add(onMain(api.getApi(RxHttp.u(REGION_GROUPS)).a("type", type).a("index", index)
                .r(MatchLibGroup.class)).b0(list -> matchGroups.setValue(LiveDataResult.success(list)),
                (OnError) info -> matchGroups.setValue(LiveDataResult.error(info.b(), info.a()))));
    }

    /** Loads the groups of an esports type, flagging those whose tournament is in followed. */
    public void loadESportGroups(int type, List<MatchLib> followed) {
        disposables.add(onMain(api.getApi(RxHttp.u(REGION_GROUPS)).a("type", type).a("index", 0)
                .r(MatchLibGroup.class)).b0(list -> {
                    for (MatchLibGroup group : list) {
                        group.setFollow(indexOf(followed, group.getId()) >= 0 ? 1 : 0);
                    }
                    matchGroups.setValue(LiveDataResult.success(list));
                }, (OnError) info -> matchGroups.setValue(LiveDataResult.error(info.b(), info.a()))));
    }

    /** Saves list, in its order, as the user's followed leagues. */
    public void saveFocus(List<MatchLib> list) {
        List<Long> ids = new ArrayList<>();
        for (MatchLib lib : list) {
            ids.add(lib.getTournamentId());
        }
        disposables.add(onMain(api.getApi(RxHttp.w(FOCUS_SAVE)).a("tournamentIds", ids).r(MatchLib.class))
                .b0(saved -> saveResult.setValue(LiveDataResult.success(saved)),
                        (OnError) info -> saveResult.setValue(LiveDataResult.error(info.b(), info.a()))));
    }

    /** Takes list as the followed leagues that edits are compared with. */
    public void updateFocus(List<MatchLib> list) {
        focused = new ArrayList<>(list);
    }

    /** Whether list differs from the followed leagues in its leagues or their order. */
    public boolean isFocusChanged(List<MatchLib> list) {
        if (list.size() != focused.size()) {
            return true;
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getTournamentId() != focused.get(i).getTournamentId()) {
                return true;
            }
        }
        return false;
    }

    /** Drops an edit: the followed leagues are shown again as they were. */
    public void cancelEdit() {
        focusMatches.setValue(LiveDataResult.success(new ArrayList<>(focused)));
    }

    private static int indexOf(List<MatchLib> list, long tournamentId) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getTournamentId() == tournamentId) {
                return i;
            }
        }
        return -1;
    }

    private static <T> ObservableCall<T> onMain(ObservableCall<T> call) {
        return call.e0(SchedulersUtils.io()).N(AndroidSchedulers.mainThread());
    }

    @Override
    protected void onCleared() {
        disposables.dispose();
    }
}
