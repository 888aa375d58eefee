/*
 * Holds the game's app id, app key, channel and Android context for the SDK. Each setter only
 * stores what it gets and nothing is checked here, so a field stays null until it is set.
 */
package com.cyvatix.sdk.inner.base;

import android.content.Context;

/*
 * 游戏的应用信息
 */
public class AppInfo {

    private String appId;

    private String appKey;

    private String channel;

    private Context ctx;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public Context getCtx() {
        return ctx;
    }

    public void setCtx(Context ctx) {
        this.ctx = ctx;
    }
}
