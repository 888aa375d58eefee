/*
 * Process-wide SDK state is kept in static fields, so every caller sees the same app credentials,
 * context, user, token, account and extras map. reset clears login-related data and leaves app
 * configuration such as appId, appKey and context in place. resetFlags clears only the two process
 * flags.
 */
package com.cyvatix.sdk.inner.base;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * SDK 运行时会话数据。
 */
public class SdkSession {

    public static int status = 1;

    // 登录前是否须重启
    public static boolean restartRequired = false;

    // 应用 id、key 与上下文
    public static String appId = "";
    public static String appKey = "";
    public static Context context = null;

    // 用户/渠道/会话
    public static String userId = null;
    public static String channel = "";
    public static String accessToken = null;
    public static String deviceId = "";

    // 账号信息
    public static AccountInfo account = new AccountInfo();

    // 额外运行时信息
    public static Map<String, Object> extras = new HashMap<String, Object>();

    // 运行时开关
    public static boolean payInProgress = false;
    public static boolean registerShown = false;

    // 从 extras 中读取运行时信息。
    public static Object getExtra(String key) {
        return extras.get(key);
    }


    // 重置登录态
    public static void reset() {
        // Assigns a fresh AccountInfo and map instead of clearing the old ones, so a reference
        // obtained earlier keeps its old contents. registerShown and userId are left unchanged
        // here.
        account = new AccountInfo();
        extras = new HashMap<String, Object>();
        accessToken = null;
        payInProgress = false;
    }

    // 重置过程标记
    public static void resetFlags() {
        payInProgress = false;
        registerShown = false;
    }
    // 特殊字段写入
    public static void putExtra(String key, Object value) {
        extras.put(key, value);
    }

}
