package com.baidu.chengpian.bdreader.ui.widget;

import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import i5.ReaderInterceptHelper;

/**
 * Click handler for the reader's read-intercept footer, tied to one card view. Only the open-VIP
 * click is handled here; the other clicks are passed to ReaderInterceptHelper.
 */
public class OpenVipClickListener implements ReaderFooterReadInterceptView.OnClickListener {
    // Set by the hotfix runtime; when present it may take over the methods below
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final NewReaderVipCardView cardView;

    public OpenVipClickListener(NewReaderVipCardView view) {
        this.cardView = view;
    }

    @Override // com.baidu.chengpian.bdreader.ui.widget.ReaderFooterReadInterceptView.OnClickListener
    public void onSendClick() {
        ReaderInterceptHelper.handleSend(this.cardView);
    }

    @Override // com.baidu.chengpian.bdreader.ui.widget.ReaderFooterReadInterceptView.OnClickListener
    public void onOpenVipClick() {
        Interceptable interceptable = $ic;
        // A non-null result means the hotfix hook handled the click, so nothing below runs.
        if (interceptable != null && interceptable.invokeV(1048578, this) != null) {
            return;
        }
        // When MagiRain intercepts, its replacement body runs instead and the original is skipped.
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/bdreader/ui/widget/NewReaderVipCardView$1", "onOpenVipClick", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Tag the request with the intercept-footer source before the VIP flow opens.
        NewReaderVipCardView.accessOpenVipPage(this.cardView, "reader_intercept_open_vip");
    }

    @Override // com.baidu.chengpian.bdreader.ui.widget.ReaderFooterReadInterceptView.OnClickListener
    public void onContinueClick() {
        ReaderInterceptHelper.handleContinue(this.cardView);
    }

    @Override // com.baidu.chengpian.bdreader.ui.widget.ReaderFooterReadInterceptView.OnClickListener
    public void onCopyClick() {
        ReaderInterceptHelper.handleCopy(this.cardView);
    }
}
