package com.weltato.core.util;

import java.math.BigDecimal;

/**
 * 格式化工具
 */
public class FormatUtil {

    /**
     * 金额(元) with two decimals: "12.5" gives "12.50". Text that is not a number is shown as it
     * is, null as "".
     */
    public static String formatMoney(String money) {
        if (money == null) {
            return "";
        }
        try {
            // HALF_UP rounds "2.345" to "2.35". toPlainString avoids exponent output, so "1E+3"
            // gives "1000.00". Surrounding spaces are trimmed.
            return new BigDecimal(money.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return money;
        }
    }
}
