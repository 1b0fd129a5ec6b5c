package com.alveren.updata.config;

import java.util.HashMap;
import java.util.Map;

public final class DataReturnConfig {

    private static final Map<String, String> configs = new HashMap<>();

    static {
        configs.put("", "");

        configs.put("", "kuaishou_api_channel");

        configs.put("", "");

        // vivo srcId
        configs.put("data_vivo_srcid", "");

        // vivo广告主id
        configs.put("data_vivo_advertiserid", "");

        // vivo clientId
        configs.put("data_vivo_clientid", "");

        // 小米渠道类型
        configs.put("data_xiaomi_channelType", "");

        configs.put("", "");

        configs.put("", "1847");

        // 小米秘钥
        configs.put("data_xiaomi_secretKey", "");

        // 微博 company
        configs.put("data_weibo_company", "");

        // 快手应用ID
        configs.put("data_kuaishou_appId_pls", "");

        // 快手应用名
        configs.put("data_kuaishou_appname", "");

        // 汇川appId
        configs.put("data_uc_huichuan_appId", "");

        // 汇川appname
        configs.put("data_uc_huichuan_appname", "");

        // 字节AppId
        configs.put("data_toutiao_appId", "");

        // 荣耀证书
        configs.put("data_rongyao_honor_certificate", "");

        // 百度 akey
        configs.put("data_baidu_akey", "");

    }

    public static Map<String, String> getConfigs() {
        return configs;
    }


    private DataReturnConfig() {

    }
}
