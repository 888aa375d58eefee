/*
 * Holds the app's custom message permission name as a string constant.
 */
package com.lorbenia.hcqxz.w6kw;

public final class Manifest {

    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.lorbenia.hcqxz.w6kw.permission.JPUSH_MESSAGE";
    }
}
