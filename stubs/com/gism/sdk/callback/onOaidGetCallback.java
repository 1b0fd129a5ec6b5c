/*
 * Stand-in for the Gism ad SDK's OAID callback: GismSDK.getOaid answers the device's OAID here.
 * An app callback that does not override it takes the answer and keeps nothing.
 */
package com.gism.sdk.callback;

public interface onOaidGetCallback {

    default void onOaidGet(String oaid) {
    }
}
