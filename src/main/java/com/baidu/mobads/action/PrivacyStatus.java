/*
 * Integer privacy consent codes for agree, disagree and not yet chosen.
 */
package com.baidu.mobads.action;

public class PrivacyStatus {
    public static final int AGREE = 1;
    public static final int DISAGREE = -1;
    public static final int NOT_OP = 0;
}
