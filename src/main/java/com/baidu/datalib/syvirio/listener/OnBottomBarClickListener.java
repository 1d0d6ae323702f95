package com.baidu.datalib.syvirio.listener;

/**
 * Taps on the PPT editor bottom bar.
 */
public interface OnBottomBarClickListener {

    void onAddTemplateClick();

    void onShapeColorClick();

    void onShapeClick();

    void d(boolean visible, String type);

    void onInsertTextClick();

    void g();

    void h(boolean visible, String type);

    void i();

    void onTextPanelClick();

    void k();

    void m();

    void o();

    void onAlignInsideClick();

    void e();

    void onAiClick();

    void onDeleteSlideClick();
}
