package com.baidu.chengpian.uniformcomponent.permission.bean;

/**
 * The look of the top permission alert; the alert shows its default look for every style.
 */
public class EasyTopAlertStyle {
}
