/*
 * Holds strings that IStringProcessorImpl.process computes once, when the class first loads;
 * BaseHttpApi puts SERVICE_PREFIX in front of request paths such as the pay switch path.
 */
package com.bm.live2.common.api.encrypt;

import com.bm.live.IStringProcessorImpl;

public class StringChartEncrypt {

    public static String SERVICE_PREFIX = IStringProcessorImpl.process("", "");

    public static String AUTH_KEY = IStringProcessorImpl.process("", "");

    public static String INVITE_CODE_KEY = IStringProcessorImpl.process("", "");

    public static String WITHDRAW_PATH = IStringProcessorImpl.process("", "");

    public static String INFO_PATH = IStringProcessorImpl.process("", "");

    public static String WITHDRAW_LIST_PATH = IStringProcessorImpl.process("", "");

    public static String luckyPkgName = IStringProcessorImpl.process("", "");
}
