package com.baidu.chengpian.main.exit.model.entity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** When the main screen's exit dialog may carry its operation image: the config's version and channel rules. */
@RunWith(RobolectricTestRunner.class)
public class ExitConfEntityTest {
    @Before
    public void setUp() {
        ExitConfEntity.setCurrentVerName("5.3.6.5");
        ExitConfEntity.setCurrentChannel("1024a");
    }

    @After
    public void tearDown() {
        ExitConfEntity.setCurrentVerName(null);
        ExitConfEntity.setCurrentChannel(null);
    }

    private static ExitConfEntity.YeuduCommonConfEntity conf(String versions, String channels) {
        ExitConfEntity.YeuduCommonConfEntity conf = new ExitConfEntity.YeuduCommonConfEntity();
        conf.dialogShow = true;
        conf.dialogRouteUrl = "bdchengpian://chengpian/operation?type=1";
        conf.dialogImageUrl = "https://example.invalid/exit.png";
        conf.dialogShowVersion = versions;
        conf.dialogShowChannel = channels;
        return conf;
    }

    @Test
    public void theVersionMustLieInOneOfTheRangesWhicheverWayTheBoundsAreWritten() {
        assertTrue(conf("", "").isShowDialog());
        assertTrue(conf("5.3.6.0,5.3.10", "").isShowDialog());
        assertTrue(conf("6.0,5.3.6.5", "").isShowDialog());
        assertTrue(conf("1.0,2.0;5.3,5.4", "").isShowDialog());
        assertFalse(conf("1.0,2.0;5.3.7,6.0", "").isShowDialog());
        assertFalse(conf("5.3.6.5", "").isShowDialog());
    }

    @Test
    public void theChannelMustBeListedExactly() {
        assertTrue(conf("", "baidu,1024a").isShowDialog());
        assertFalse(conf("", "baidu,1024A,1024").isShowDialog());
    }

    @Test
    public void aConfigThatIsOffOrLacksItsRouteOrImageNeverShows() {
        ExitConfEntity.YeuduCommonConfEntity off = conf("", "");
        off.dialogShow = false;
        assertFalse(off.isShowDialog());
        ExitConfEntity.YeuduCommonConfEntity noImage = conf("", "");
        noImage.dialogImageUrl = "";
        assertFalse(noImage.isShowDialog());
        ExitConfEntity.YeuduCommonConfEntity noRoute = conf("", "");
        noRoute.dialogRouteUrl = null;
        assertFalse(noRoute.isShowDialog());
    }
}
