/*
 * Opens an external web page from the transfer guide's see link, shows a short toast with a fixed
 * tip string, and records a click event through the statistics logger.
 */
package com.baidu.chengpian.onlinewenku.view.widget;

import android.view.View;

import com.baidu.chengpian.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import component.toolkit.utils.App;
import component.toolkit.utils.toast.WenkuToast;

import app.h5.H5Navigator;

import stats2.ProtocolManager;

public class NetDiskTransGuideView$TransSeeClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final NetDiskTransGuideView guideView;

    public NetDiskTransGuideView$TransSeeClickListener(NetDiskTransGuideView netDiskTransGuideView) {
        this.guideView = netDiskTransGuideView;
    }

    @Override
    public void onClick(View v) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, v) == null) {
            // Launches from the guide view's own context; the page title and address are fixed
            // strings.
            H5Navigator.startOutH5(this.guideView.getContext(), "转存文档到百度网盘", "https://pan.baidu.com/wap/home");
            WenkuToast.showShort(App.getInstance().app, R.string.trans_doc_net_disk_tip);
            ProtocolManager.getInstance().getLogger().addAct("reader_trans_save_see_click", "act_id", 6155);
        }
    }
}
