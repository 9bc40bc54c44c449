package w7;

import j8.Log2;

import java.util.Arrays;

import s8.StringDecoder;

/**
 * Reports the app's events; with no analytics backend here, they are logged.
 */
public final class EventReporter {

    private EventReporter() {
    }

    public static void report(String event, String... params) {
        // With no params this logs "[]"; a null array logs "null".
        Log2.i(StringDecoder.decode("", ""), "event " + event + " " + Arrays.toString(params));
    }
}
