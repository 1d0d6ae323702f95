/*
 * Declares an empty final class with no members.
 */
package com.baidu.chengpian.usercenter.plugin.model.implementation;

public final class PluginModelConstants {
}
