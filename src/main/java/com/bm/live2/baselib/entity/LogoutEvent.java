package com.bm.live2.baselib.entity;

/** Posted on LiveEventBus ("KEY_LogoutEvent") when the user logs out. */
public class LogoutEvent {
}
