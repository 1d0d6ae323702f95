package com.baidu.chengpian.uniformcomponent.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Pair;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The count, address and text rules that lists, the user centre and push messages show through. */
@RunWith(RobolectricTestRunner.class)
public class StringFormatUtilsTest {

    @Test
    public void countsSwitchToTenThousandsAndHundredMillions() {
        assertEquals("9999", StringFormatUtils.formatCountTrimmed(9999));
        assertEquals("0", StringFormatUtils.formatCountTrimmed(-5));
        assertEquals("2万", StringFormatUtils.formatCountTrimmed(20000));
        assertEquals("2.5万", StringFormatUtils.formatCountTrimmed(25000));
        assertEquals("1.5亿", StringFormatUtils.formatCountTrimmed(150000000));

        assertEquals("9999", StringFormatUtils.formatWan(9999));
        assertEquals("2万", StringFormatUtils.formatWan(20000));
        assertEquals("1.2万", StringFormatUtils.formatWan(12345));

        assertEquals("10000", StringFormatUtils.formatCountCapped(10000));
        assertEquals("超过1万", StringFormatUtils.formatCountCapped(10001));

        assertEquals("12万", StringFormatUtils.formatNumericString("123456", 0));
        assertEquals("12.3万", StringFormatUtils.formatNumericString("123456", 1));
        assertEquals("abc", StringFormatUtils.formatNumericString("abc", 1));
    }

    @Test
    public void smallFloatCountsDropTrailingZerosAndLargeOnesAreBucketed() {
        assertEquals("12", StringFormatUtils.formatWanCount(12f));
        assertEquals("12.5", StringFormatUtils.formatWanCount(12.5f));
        assertEquals("12.34", StringFormatUtils.formatWanCount(12.34f));
        assertEquals("2万+", StringFormatUtils.formatWanCount(29999f));
        assertEquals("超过10万", StringFormatUtils.formatWanCount(100000f));
    }

    @Test
    public void queryParametersAreAddedOnlyWhenMissingAndStrippedWhole() {
        String url = "https://example.com/view?doc=1";
        assertEquals(url, StringFormatUtils.appendQueryParam(url, "doc", "2"));
        assertEquals(url + "&from=push", StringFormatUtils.appendQueryParam(url, "from", "push"));
        assertEquals(url, StringFormatUtils.appendQueryParam(url, "from", ""));
        assertTrue(StringFormatUtils.hasQueryParam(url, "doc"));
        assertFalse(StringFormatUtils.hasQueryParam("https://example.com/view?doc=", "doc"));

        assertEquals("https://example.com/view", StringFormatUtils.stripQuery(url + "#top"));
        assertEquals("", StringFormatUtils.stripQuery("  "));
    }

    @Test
    public void pushParamsTakeTheFirstValueOfEachName() {
        Pair<String, String> both = StringFormatUtils.parsePushParams("a=1&pushType=7&pushSubType=3&pushType=9");
        assertEquals("7", both.first);
        assertEquals("3", both.second);
        Pair<String, String> none = StringFormatUtils.parsePushParams("a=1");
        assertNull(none.first);
        assertNull(none.second);
    }

    @Test
    public void textHelpersBreakJoinMaskAndHash() {
        assertEquals("abc\ndef\ng", StringFormatUtils.insertLineBreaks("abcdefg", 3));
        assertEquals("abcdef", StringFormatUtils.insertLineBreaks("abcdef", 0));
        assertEquals("a, b, c", StringFormatUtils.joinWithSeparator(Arrays.asList("a", "b", "c"), ", "));
        assertNull(StringFormatUtils.joinWithSeparator(Collections.<String>emptyList(), ", "));
        assertTrue(StringFormatUtils.isMaskedPhone("138******12"));
        assertFalse(StringFormatUtils.isMaskedPhone("138*****12"));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", StringFormatUtils.md5("abc"));
        assertEquals("cba", StringFormatUtils.reverseStringInPlace("abc"));
    }
}
