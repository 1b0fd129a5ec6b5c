package com.bm.live2.baselib.api;

import com.bm.live2.baselib.entity.MatchLib;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps the followed leagues (hot schedules) in their saved order for this run of the app.
 */
public final class HotScheduleManager {
    private static List<MatchLib> schedules = Collections.emptyList();

    /** Keeps a copy of the list as the saved hot schedules. */
    public static void saveSchedules(List<MatchLib> list) {
        schedules = Collections.unmodifiableList(new ArrayList<>(list));
    }

    private HotScheduleManager() {
    }
}
