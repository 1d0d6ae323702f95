package pluginitem;

import android.content.Context;
import android.view.View;

import com.baidu.chengpian.usercenter.R;
import com.baidu.chengpian.usercenter.databinding.ItemPluginBinding;
import com.baidu.chengpian.usercenter.plugin.model.PluginInfo;
import com.baidu.chengpian.usercenter.plugin.model.implementation.OfficePluginDownloader;
import com.baidu.chengpian.usercenter.plugin.model.implementation.PdfPluginManager;
import com.baidu.common.adapter.CommonRcvAdapter;

import app.adapter.ItemAdapter;
import app.forum.adapter.ListItemDelegate;
import app.plugin2.PluginEntry;

/**
 * A row of the plugin manager: icon, name, description, size and install state; the button starts
 * the download of a plugin that is not installed.
 */
public class PluginItemDelegate implements ListItemDelegate<PluginEntry> {

    public ItemPluginBinding binding;

    @Override
    public void initView(View convertView, Context context) {
        binding = ItemPluginBinding.bind(convertView);
    }

    @Override
    public void bindAdapter(CommonRcvAdapter<PluginEntry> adapter, int position) {
    }

    @Override
    public void bindItem(ItemAdapter<PluginEntry> adapter, int position) {
        final PluginEntry entry = adapter.getItem(position);
        if (binding == null || entry == null) {
            return;
        }
        // PluginListProvider keeps the icon in versionCode, the description text in url and the
        // size in description.
        if (entry.versionCode != 0) {
            binding.icPlugin.setImageResource(entry.versionCode);
        }
        binding.txtPluginName.setText(entry.pluginName);
        binding.txtPluginDesc.setText(entry.url);
        binding.txtPluginSize.setText(entry.description);
        binding.txtPluginInstallState.setText(entry.installed ? "已安装" : "未安装");
        binding.btnPluginOperate.setVisibility(entry.installed ? View.GONE : View.VISIBLE);
        binding.btnPluginOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (entry.type == PluginInfo.PluginType.PDF) {
                    PdfPluginManager.getInstance().startDownload();
                } else if (entry.type == PluginInfo.PluginType.OFFICE) {
                    OfficePluginDownloader.getInstance().startDownload();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_plugin;
    }

    @Override
    public void release() {
    }
}
