package com.weltato.core.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The double-tap guard that every screen's click handler asks, often twice for one click. */
public class UiUtilsTest {

    @Test
    public void aHandlersSecondCheckPassesAndATapWithin500MsIsDropped() throws InterruptedException {
        // Waiting past 500 ms first keeps a tap from another test from counting as the one before.
        Thread.sleep(510);
        assertFalse(UiUtils.isFastDoubleClick());
        // The super handler's check and the subclass's check of one click, the clock ticking between.
        Thread.sleep(5);
        assertFalse(UiUtils.isFastDoubleClick());
        Thread.sleep(200);
        // 200 ms after the passed check, inside 500 ms, so this tap is dropped.
        assertTrue(UiUtils.isFastDoubleClick());
        Thread.sleep(510);
        assertFalse(UiUtils.isFastDoubleClick());
    }
}
