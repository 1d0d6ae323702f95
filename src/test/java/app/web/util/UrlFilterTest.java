package app.web.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app-version ranges that switch the offline page cache on. */
@RunWith(RobolectricTestRunner.class)
public class UrlFilterTest {
    @Test
    public void rangesIncludeTheirLowerBoundExcludeTheUpperAndStarHasNoUpper() {
        UrlFilter.UrlRules rules = UrlFilter.UrlRules.parse("1.0~2.0,3.0~*");
        assertEquals(2, rules.rules.size());
        assertTrue(rules.matches("1.0"));
        assertTrue(rules.matches("1.9.9"));
        assertFalse(rules.matches("2.0"));
        assertFalse(rules.matches("0.9"));
        assertTrue(rules.matches("3.0"));
        assertTrue(rules.matches("12.4"));
    }

    @Test
    public void rulesWithoutARangeOrWithoutAnUpperBoundMatchNothing() {
        assertFalse(UrlFilter.UrlRules.parse("1.0").matches("1.0"));
        assertFalse(UrlFilter.UrlRules.parse("1.0~").matches("1.5"));
        assertTrue(UrlFilter.isExcluded(""));
        assertTrue(UrlFilter.isExcluded("0.0.1~*"));
    }
}
