package app.hotfix;

import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import component.toolkit.utils.ZipUtils;

import java.util.List;

public class FontUnzipTask implements Runnable {

    public final String filePath;

    /**
     * Instantiates a new font unzip task.
     *
     * @param filePath the file path
     */
    public FontUnzipTask(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public void run() {
        try {
            List<String> strings = ZipUtils.unZip(filePath, "aigc_font");
            for (String s : strings) {
                LogUtils2.i("devuser", "installFont run: str = " + s);
            }
            // notify listeners that the font package has been unpacked
            EventDispatcher.getInstance().sendEvent(new Event(262, true));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
