/*
 * A singleton holding a phone-number check.
 */
package com.yq008.basepro.util;

public class StringHelper {
    private static final StringHelper instance = new StringHelper();

    private StringHelper() {}

    public static StringHelper getInstance() {
        return instance;
    }

    /**
     * Mainland mobile numbers: 11 digits, 1 then 3 to 9.
     */
    public boolean isMobileNo(String number) {
        // matches needs the whole string to fit, so 12 digits fail; null gives false.
        return number != null && number.matches("1[3-9]\\d{9}");
    }
}
