package com.baidu.chengpian.uniformcomponent.utils;

/**
 * 摘要工具：字符串的 MD5，小写或大写十六进制
 */
public class HashUtils {

    public static String md5(String content) {
        return Md5Utils.md5String(content, false);
    }

    public static String md5Upper(String content) {
        return Md5Utils.md5Upper(content);
    }

    /**
     * 请求签名用的摘要，小写十六进制的 MD5
     */
    public static String digest(String content) {
        return md5(content);
    }
}
