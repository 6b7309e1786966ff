package com.welnonia.escape.jetpack;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
