package com.example.administrator.xwjh;

import android.Manifest;

/**
 * 需要申请的权限
 */
public final class Permissions {

    /**
     * 必须用到的权限
     */
    public static final String[] permissions = new String[] {
        Manifest.permission.WRITE_EXTERNAL_STORAGE, //写入文件权限
        Manifest.permission.READ_EXTERNAL_STORAGE, //读取文件权限
        Manifest.permission.CAMERA,
    };
}
