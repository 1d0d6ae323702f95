/*
 * Serves the host the Office downloader instance, the PDF plugin manager instance, and a list for
 * display. The list holds one entry per PluginType value, filled by a per-type switch. Office text
 * is written literally; the PDF title and description are read from the host context's resources,
 * so that context must be available when getData runs.
 */
package com.baidu.chengpian.usercenter.plugin.model.implementation;

import com.baidu.chengpian.usercenter.R;
import com.baidu.chengpian.usercenter.plugin.model.PluginInfo;

import app.plugin2.PluginEntry;

import plugin.host.PluginHost;

import java.util.ArrayList;
import java.util.List;

import stats2.ProtocolManager;

public class PluginListProvider implements PluginHost {

    @Override
    public OfficePluginDownloader getPluginAdapter() {
        return OfficePluginDownloader.getInstance();
    }

    @Override
    public PdfPluginManager getPluginManager() {
        return PdfPluginManager.getInstance();
    }

    @Override
    public List<PluginEntry> getData() {
        List<PluginEntry> data = new ArrayList<>();
        {
            // Every enum value adds an entry; a value without a matching case is still added, with
            // its fields left at their defaults.
            for (PluginInfo.PluginType type : PluginInfo.PluginType.values()) {
                PluginEntry dataItem = new PluginEntry();
                // Each case sets the same six fields: versionCode gets a drawable resource id, url
                // a sentence of text, and description the size from PluginSize.
                switch (type) {
                    case OFFICE:
                        dataItem.type = PluginInfo.PluginType.OFFICE;
                        dataItem.versionCode = com.baidu.chengpian.uniformcomponent.R.drawable.icon;
                        dataItem.pluginName = "Office格式安装";
                        // isSupported returns true, so the Office entry is always marked
                        // installed.
                        dataItem.installed = OfficePluginDownloader.getInstance().isSupported();
                        dataItem.url = "安装本产品的Office插件后，即可阅读本地的Office格式文档";
                        dataItem.description = PluginInfo.PluginSize.OFFICE.getSize();
                        break;
                    case PDF:
                        dataItem.type = PluginInfo.PluginType.PDF;
                        dataItem.versionCode = R.drawable.ic_plugin_pdf;
                        dataItem.pluginName = ProtocolManager.getInstance().getHostProvider().getContext().getString(R.string.plugin_pdf_title);
                        // Unlike the Office entry, this reflects the PDF manager's actual install
                        // check.
                        dataItem.installed = PdfPluginManager.getInstance().isPluginInstalled();
                        dataItem.url = ProtocolManager.getInstance().getHostProvider().getContext().getString(R.string.plugin_pdf_description);
                        dataItem.description = PluginInfo.PluginSize.PDF.getSize();
                        break;
                }
                data.add(dataItem);
            }
        }
        return data;
    }


}
