package com.baidu.cpcommunity.comment.emoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Comment text is shortened by units, where a bracket emoji tag counts as one. */
@RunWith(RobolectricTestRunner.class)
public class EmojiSpanHelperTest {
    @Test
    public void anEmojiTagCountsAsOneUnitAndIsNeverCut() {
        assertEquals("ab[smile]...", EmojiSpanHelper.truncateWithEmoji("ab[smile]cd", 3));
        assertEquals("[a][b]...", EmojiSpanHelper.truncateWithEmoji("[a][b][c]", 2));
    }

    @Test
    public void textThatFitsIsKeptWithoutAnEllipsis() {
        assertEquals("ab[smile]", EmojiSpanHelper.truncateWithEmoji("ab[smile]", 3));
        assertEquals("abc", EmojiSpanHelper.truncateWithEmoji("abc", 0));
        assertNull(EmojiSpanHelper.truncateWithEmoji(null, 3));
    }
}
