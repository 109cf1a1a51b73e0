package com.huawei.gd.lib_esdk;

public final class BuildConfig {
}
