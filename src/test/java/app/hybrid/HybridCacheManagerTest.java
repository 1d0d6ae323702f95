package app.hybrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import component.toolkit.utils.encrypt.MD5;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The offline H5 packages named in hybrid.cfg: a zip whose sign matches is unpacked where the page loader reads it. */
@RunWith(RobolectricTestRunner.class)
public class HybridCacheManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private File cacheDir;
    private HybridCacheManager manager;

    @Before
    public void setUp() {
        cacheDir = new File(app.getFilesDir(), "hybrid_cache");
        cacheDir.mkdirs();
        manager = new HybridCacheManager();
    }

    private String zipWithIndex(String name) throws Exception {
        File zip = new File(cacheDir, name + ".zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("index.html"));
            out.write("<html>offline</html>".getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        }
        return MD5.getFileMD5String(zip);
    }

    private void writeConfig(String moduleId, String version, String sign) throws Exception {
        try (FileWriter w = new FileWriter(new File(cacheDir, "hybrid.cfg"))) {
            w.write("{\"data\":[{\"module_id\":\"" + moduleId + "\",\"latest_version\":\"" + version
                    + "\",\"file_sign\":\"" + sign + "\"}]}");
        }
    }

    @Test
    public void aPackageWhoseSignMatchesIsUnpackedIntoTheCacheAndServed() throws Exception {
        String sign = zipWithIndex("12226_3");
        writeConfig("12226", "3", sign);

        manager.loadLocalConfig();

        assertEquals("12226_3", manager.getUnzippedVersion("12226"));
        assertTrue(new File(cacheDir, "12226_3/index.html").isFile());
        assertEquals(sign, manager.getFileSign("12226_3"));
    }

    @Test
    public void aPackageWhoseSignDiffersIsNotServed() throws Exception {
        zipWithIndex("12227_1");
        writeConfig("12227", "1", "0000");

        manager.loadLocalConfig();

        assertEquals("", manager.getUnzippedVersion("12227"));
        assertTrue(!new File(cacheDir, "12227_1").exists());
    }

    @Test
    public void aModuleForbiddenOfflineIsNeitherUnpackedNorKept() throws Exception {
        String sign = zipWithIndex("12228_2");
        try (FileWriter w = new FileWriter(new File(cacheDir, "hybrid.cfg"))) {
            w.write("{\"data\":[{\"module_id\":\"12228\",\"latest_version\":\"2\",\"file_sign\":\"" + sign
                    + "\",\"android_forbid_offline\":\"1\"}]}");
        }

        manager.loadLocalConfig();

        assertNull(manager.getOfflineBean("12228"));
        assertTrue(!new File(cacheDir, "12228_2").exists());
    }
}
