/*
 * Builds a fixed list of four help entries (QR scanning, text extraction, translation and picture
 * scanning), each with a title, icon and description. It hands the list to the attached
 * DataLoader. The loader can be swapped with setView, and if it is null the list is simply
 * dropped.
 */
package help;

import com.baidu.chengpian.newscanmodule.R;

import app.loader2.DataLoader;
import app.help.HelpItem;

import java.util.ArrayList;
import java.util.List;

public class HelpPresenter {
    public DataLoader view;

    public HelpPresenter(DataLoader view) {
        this.view = view;
    }

    /**
     * A new list is built on every call, so repeated calls deliver fresh lists with equal
     * contents.
     */
    public void loadHelpItems() {

        List<HelpItem> list = new ArrayList<>();

        HelpItem item = new HelpItem();
        item.title = "扫二维码";
        item.iconRes = R.drawable.help_qr;
        item.description = "扫描二维码，可在手机上阅读文库电脑端的文档，也可访问其他网页。";
        list.add(item);

        item = new HelpItem();
        item.title = "转文字";
        item.iconRes = R.drawable.help_extract_text;
        item.description = "对准文字后，点击底部\"转文字\"可对当前画面进行拍照和转换文字。";
        list.add(item);

        item = new HelpItem();
        item.title = "翻译文字";
        item.iconRes = R.drawable.help_translate;
        item.description = "对准文字后，点击底部\"翻译文字\"对画面中文字进行逐行翻译，点击翻译结果可对比查看原文。";
        list.add(item);

        item = new HelpItem();
        item.title = "图文扫描";
        item.iconRes = R.drawable.help_picscan;
        item.description = "对准文字拍照进行扫描，也可导入已经拍好的文字照片，扫描文字/图片，并转化为pdf形式。";
        list.add(item);

        if (view != null) {
            view.loadData(list);
        }
    }

    public void setView(DataLoader view) {
        this.view = view;
    }
}
