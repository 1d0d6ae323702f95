package manager;

import static org.junit.Assert.assertEquals;

import account.AccountManager;
import com.baidu.chengpian.font.entity.FontEntity;
import com.baidu.chengpian.uniformcomponent.configuration.ReaderSettings;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import ReaderServices.PreferenceHelper;

/** The reader's font list built from the configured fonts and the font folder. */
@RunWith(RobolectricTestRunner.class)
public class FontDownloadManagerTest {

    @Test
    public void aDownloadedFontConfiguredWithoutAFileNameIsListedOnce() throws Exception {
        AccountManager.getInstance().setServices((AccountManager.Services) Proxy.newProxyInstance(
                AccountManager.class.getClassLoader(), new Class<?>[] {AccountManager.Services.class},
                (proxy, method, args) -> method.getReturnType() == android.content.Context.class
                        ? RuntimeEnvironment.getApplication()
                        : method.getReturnType() == boolean.class ? (Object) false
                        : method.getReturnType() == int.class ? (Object) 0 : null));
        File dir = new File(ReaderSettings.fontsDir);
        File[] old = dir.listFiles();
        if (old != null) {
            for (File file : old) {
                file.delete();
            }
        }
        dir.mkdirs();
        // Downloaded under its family name, as startDownload stores a font that has no file name.
        try (FileOutputStream out = new FileOutputStream(new File(dir, "Kai.ttf"))) {
            out.write(new byte[] {1});
        }
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).putString(FontDownloadManager.KEY_FONT_LIST,
                "[{\"postScript\":\"Kai\",\"fontTitle\":\"楷体\",\"sort\":1}]");

        List<FontEntity> fonts = FontDownloadManager.getInstance().buildFontList();

        assertEquals(1, fonts.size());
        assertEquals("Kai", fonts.get(0).mFontFamily);
        assertEquals(FontEntity.DOWNLOAD_STATE_ED, fonts.get(0).mLocalDownloadState);
    }
}
