package app.aiimport;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.importmodule.ai.link.model.LinkImportBean;

import app.download.StatusCallback;
import app.tab2.LinkImportCallback;
import component.toolkit.utils.toast.WenkuToast;
import stats2.ProtocolManager;

/**
 * The answer to the link import request, handed back to the page that asked: a saved link shows the
 * server's message and goes on to the page's import page; a link the server does not take is
 * failure -2 (unsupported link type); no answer or an error status is failure -1.
 */
public class LinkImportAnswerCallback extends StatusCallback {
    public final LinkImportCallback host;

    public LinkImportAnswerCallback(LinkImportCallback host) {
        this.host = host;
    }

    @Override
    public void onSuccess(int code, String result) {
        LinkImportBean bean = null;
        try {
            bean = JSON.parseObject(result, LinkImportBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bean == null || bean.status == null || bean.status.code != 0 || bean.data == null) {
            host.linkImportFailed(-1);
        } else if (!bean.data.submitStatus) {
            host.linkImportFailed(-2);
        } else {
            if (!TextUtils.isEmpty(bean.data.msg)) {
                WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getAppContext(), bean.data.msg);
            }
            host.goImportPage();
        }
    }

    @Override
    public void onFailure(int code, String result) {
        host.linkImportFailed(-1);
    }
}
