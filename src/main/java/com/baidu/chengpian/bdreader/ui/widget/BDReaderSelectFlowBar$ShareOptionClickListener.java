/*
 * Handles a choice made in the share-options dialog. Position 0 opens the flow bar's share dialog
 * and position 1 shares the selected content as text, each followed by its own statistics event;
 * other positions do nothing. The click first passes through $ic and MagiRain, and is handled here
 * only if neither takes it.
 */
package com.baidu.chengpian.bdreader.ui.widget;

import com.baidu.chengpian.bdreader.ui.dialog.ReaderContentShareOptionsDialog;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class BDReaderSelectFlowBar$ShareOptionClickListener implements ReaderContentShareOptionsDialog.OnItemClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public BDReaderSelectFlowBar flowBar;

    public BDReaderSelectFlowBar$ShareOptionClickListener(BDReaderSelectFlowBar bDReaderSelectFlowBar) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] args = {bDReaderSelectFlowBar};
            newInitContext.initArgs = args;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // When bit 1 of flag is set, the constructor returns early through invokeInitBody and
            // flowBar is not assigned.
            if ((flag & 1) != 0) {
                int bodyFlag = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.flowBar = bDReaderSelectFlowBar;
    }

    @Override // com.baidu.chengpian.bdreader.ui.dialog.ReaderContentShareOptionsDialog.OnItemClickListener
    public void onItemClick(int position) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048576, this, position) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{position}, "com/baidu/chengpian/bdreader/ui/widget/BDReaderSelectFlowBar$2", "onItemClick", "V", "I")) {
                MagiRain.doElseIfBody();
                return;
            }
            // Both branches read the book's mWkId for the statistics event. A null value must
            // therefore end the click before any action runs.
            if (this.flowBar.book == null) {
                // With no book, positions 0 and 1 end up as no-ops, just like any other position.
                return;
            }
            // Example: position 0 runs showShareDialog and then logs "7794", position 1 runs
            // shareContentAsText and then logs "7795", and position 2 matches neither branch, so
            // nothing happens.
            if (position == 0) {
                this.flowBar.showShareDialog();
                // The event carries the doc id from the book and the content from the
                // selected text, both read after the action has run.
                BdStatisticsService.getInstance().addAct("7794", "act_id", "7794", "doc_id", this.flowBar.book.mWkId, "content", this.flowBar.selectedText);
            } else if (position == 1) {
                this.flowBar.shareContentAsText();
                // Uses the same key order as the position 0 event. selectedText is passed in
                // whatever state the share left it, null included.
                BdStatisticsService.getInstance().addAct("7795", "act_id", "7795", "doc_id", this.flowBar.book.mWkId, "content", this.flowBar.selectedText);
            }
        }
    }
}
