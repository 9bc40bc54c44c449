/*
 * Holds the store name and three keys, each computed once by StringDecoder when the class
 * initializes.
 */
package m8;

import s8.StringDecoder;

/**
 * The attribution store's name and keys.
 */
public final class StoreKeys {

    public static final String STORE_NAME = StringDecoder.decode("", "");
    public static final String REFERRER_KEY = StringDecoder.decode("", "");
    public static final String ADJUST_KEY = StringDecoder.decode("", "");
    public static final String GAID_KEY = StringDecoder.decode("", "");

    private StoreKeys() {
    }
}
