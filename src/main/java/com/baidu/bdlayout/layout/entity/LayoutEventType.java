package com.baidu.bdlayout.layout.entity;

/**
 * Phase of the layout engine reported with events 10070 (layout running) and 10090 (layout done).
 */
public enum LayoutEventType {
    TYPE_LAYOUTING,
    TYPE_LAYOUTCOMPLETE
}
