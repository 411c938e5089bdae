package com.weltato.core.util;

/**
 * 输入校验
 */
public class CheckUtil {

    /**
     * 手机号: exactly 11 digits
     */
    public static boolean checkPhone(String phone) {
        // The whole string must match, and \d covers only ASCII digits. A "+86" prefix, spaces or
        // dashes fail.
        return phone != null && phone.matches("\\d{11}");
    }

    /**
     * True when str holds a character other than a letter, digit or symbol of printable ASCII
     * (a space, a Chinese character, an emoji...), which a password may not contain.
     */
    public static boolean checkSpecialCharacter(String str) {
        // Accepts only characters 0x21 to 0x7E, which leaves out the space. An empty string
        // returns false.
        return str != null && !str.matches("[\\x21-\\x7E]*");
    }
}
