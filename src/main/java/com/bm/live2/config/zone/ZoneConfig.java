package com.bm.live2.config.zone;

/**
 * Whether the user zone and its personal homepages are open in this build: settings
 * live2.zoneEnabled and live2.homepageEnabled, both on unless set to false.
 */
public final class ZoneConfig {

    public static boolean isZoneEnabled() {
        return !"false".equals(System.getProperty("live2.zoneEnabled"));
    }

    public static boolean isHomepageEnabled() {
        return !"false".equals(System.getProperty("live2.homepageEnabled"));
    }

    private ZoneConfig() {
    }
}
