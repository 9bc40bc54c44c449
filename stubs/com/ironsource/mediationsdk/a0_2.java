// Stand-in for the string-joining helper that R8 merged into ironSource's a0: text then number.
package com.ironsource.mediationsdk;

public class a0_2 {

    public static String f(String text, int n) {
        return text + n;
    }
}
