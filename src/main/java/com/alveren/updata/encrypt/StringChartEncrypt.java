package com.alveren.updata.encrypt;

import com.bm.live.IStringProcessorImpl;

public class StringChartEncrypt {

    public static String baseUrl = IStringProcessorImpl.process("","");

    public static String secondValue = IStringProcessorImpl.process("","");
}
