/*
 * Names five integer codes, 0 to 4, for layout modes: partial-or-full, one-chapter, multi-chapter,
 * whole-book and continuous partial.
 */
package com.baidu.bdlayout.layout.entity;

public class WKLayoutTypes {
    public static final int PARTIALANDFULL   = 0;   //部分或全部排版
    public static final int PARTIALONECHARPTER = 1; //部分单章排版
    public static final int PARTIALMULTICHARPTER = 2; //部分多章排版
    public static final int ONLYFULL           = 3; //全本排版
    public static final int PARTIALCONTINUE    = 4; //部分连续排版
}
