package com.baidu.bdlayout.ui.widget.bookviewpage.transformer;

/**
 * How the reader turns pages: sliding pages side by side, stacking the next page over the current
 * one, or scrolling vertically.
 */
public enum TransformerEffect {
    NORMAL,
    STACK,
    VERTICAL
}
