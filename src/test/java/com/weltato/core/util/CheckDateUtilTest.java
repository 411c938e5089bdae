/*
 * Pins CheckUtil's phone and password-character checks and DateUtil's parse, format and
 * day-difference helpers by calling their static methods with fixed inputs. Input that does not
 * match the pattern gives "" from the formatters and null from strToDate, and getDaysDiff gives 0
 * for a date it cannot read. The daylight-saving case changes the JVM-wide default time zone, so
 * it puts the old zone back in a finally block.
 */
package com.weltato.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.TimeZone;

import org.junit.Test;

/** The input checks of the login and register screens and the dates the lists and dialogs show. */
public class CheckDateUtilTest {

    /**
     * The source pattern handed to format and strToDate, so an input must carry both the date and
     * the time to parse.
     */
    private static final String FULL = "yyyy-MM-dd HH:mm:ss";

    @Test
    public void checkPhoneTakesExactlyElevenDigits() {
        assertTrue(CheckUtil.checkPhone("13800000000"));
        // Length alone is not enough: a letter, spaces or a plus sign also fail, as do ten or
        // twelve digits.
        for (String bad : new String[] {null, "", "1380000000", "138000000000", "1380000000a", "138 0000 00", "+8613800000"}) {
            assertFalse(bad, CheckUtil.checkPhone(bad));
        }
    }

    @Test
    public void passwordMayHoldLettersDigitsAndSymbolsOnly() {
        // The check answers true when it finds a character that is not allowed, so false here
        // means that letters, digits and these ASCII symbols are all accepted.
        assertFalse(CheckUtil.checkSpecialCharacter("Abc123!@#_~"));
        // A space, CJK characters, a tab and a surrogate pair (an emoji) each count as not
        // allowed.
        for (String bad : new String[] {"abc 123", "密码123456", "abc\t123", "pass\uD83D\uDE00word"}) {
            assertTrue(bad, CheckUtil.checkSpecialCharacter(bad));
        }
    }

    @Test
    public void formatShowsTimePartAndBlanksBadTimes() {
        assertEquals("13:45", DateUtil.format("2020-01-02 13:45:00", FULL, "HH:mm"));
        assertEquals("02", DateUtil.format("2020-01-02 13:45:00", FULL, "dd"));
        // "13:45" fails because it lacks the date part of FULL, not because it is empty.
        for (String bad : new String[] {null, "", "13:45", "明天"}) {
            assertEquals(bad, "", DateUtil.format(bad, FULL, "HH:mm"));
            assertNull(bad, DateUtil.strToDate(bad, FULL));
        }
        assertEquals("", DateUtil.dateToStr(null, "HH:mm"));
    }

    @Test
    public void daysDiffCountsWholeDaysEvenAcrossDaylightSaving() {
        assertEquals(1, DateUtil.getDaysDiff("2018-07-10", "2018-07-09"));
        assertEquals(0, DateUtil.getDaysDiff("2018-07-09", "2018-07-09"));
        assertEquals(-1, DateUtil.getDaysDiff("2018-07-08", "2018-07-09"));
        // The first date minus the second: 22 days to the end of July, then 31+30+31+30+31, then 7
        // more days, for 182.
        assertEquals(182, DateUtil.getDaysDiff("2019-01-07", "2018-07-09"));
        assertEquals(0, DateUtil.getDaysDiff("bad", "2018-07-09"));
        TimeZone zone = TimeZone.getDefault();
        try {
            // New York moved its clocks forward on 2018-03-11, so the two midnights are only 23
            // hours apart, which a plain truncating division by 24 hours would count as 0 days.
            TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
            assertEquals(1, DateUtil.getDaysDiff("2018-03-12", "2018-03-11"));
        } finally {
            // The default zone is shared by the whole JVM, so leaving New York in place would
            // change the results of later tests.
            TimeZone.setDefault(zone);
        }
    }
}
