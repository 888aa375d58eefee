package com.lorbenia.hcqxz.w6kw;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
