package creative.convert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The deeplinks (bdchengpian://chengpian/operation?module=…) that pick the start screen of the
 * Compose container: which links are taken and what their query and params hold.
 */
@RunWith(RobolectricTestRunner.class)
public class RouteParserTest {
    private static final String BASE = "bdchengpian://chengpian/operation";

    @Test
    public void onlyTheOperationLinkWithAModuleIsTaken() {
        assertNull(RouteParser.INSTANCE.parseUrl("https://chengpian/operation?module=settings"));
        assertNull(RouteParser.INSTANCE.parseUrl("bdchengpian://other/operation?module=settings"));
        assertNull(RouteParser.INSTANCE.parseUrl("bdchengpian://chengpian/open?module=settings"));
        assertNull(RouteParser.INSTANCE.parseUrl(BASE + "?submodule=notification"));
        assertNull(RouteParser.INSTANCE.parseUrl("notification"));

        RouteEntity entity = RouteParser.INSTANCE.parseUrl(BASE + "?module=settings");
        assertEquals("settings", entity.getModule());
        assertNull(entity.getSubmodule());
        assertNull(entity.getAction());
        assertTrue(entity.getParams().isEmpty());
    }

    @Test
    public void queryValuesAreDecodedAfterSplittingAndTheFragmentIsLeftOut() {
        RouteEntity entity = RouteParser.INSTANCE.parseUrl(
                BASE + "?module=settings&submodule=notification&action=open&title=a%26b%3Dc&expr=x=y&flag&=v&title2=%E8%AE%BE#top");
        assertEquals("notification", entity.getSubmodule());
        assertEquals("open", entity.getAction());
        Map<String, String> query = entity.getQueryParams();
        assertEquals("a&b=c", query.get("title"));
        assertEquals("x=y", query.get("expr"));
        assertEquals("设", query.get("title2"));
        // A key without a value and a value without a key are dropped.
        assertEquals(6, query.size());
    }

    @Test
    public void paramsJsonBecomesPlainValuesAndBadParamsLeaveThemEmpty() {
        String params = "%7B%22id%22%3A12%2C%22ratio%22%3A1.5%2C%22on%22%3Atrue%2C%22name%22%3A%2212%22%2C"
                + "%22tags%22%3A%5B%22a%22%2C2%5D%2C%22inner%22%3A%7B%22k%22%3Afalse%7D%7D";
        RouteEntity entity = RouteParser.INSTANCE.parseUrl(BASE + "?module=m&params=" + params);
        Map<String, Object> values = entity.getParams();
        assertEquals(12L, values.get("id"));
        assertEquals(1.5, values.get("ratio"));
        assertEquals(true, values.get("on"));
        assertEquals("12", values.get("name"));
        assertEquals(List.of("a", 2L), values.get("tags"));
        assertEquals(Map.of("k", false), values.get("inner"));

        assertTrue(RouteParser.INSTANCE.parseUrl(BASE + "?module=m&params=%5B1%5D").getParams().isEmpty());
        assertTrue(RouteParser.INSTANCE.parseUrl(BASE + "?module=m&params=%7Bbroken").getParams().isEmpty());
    }
}
