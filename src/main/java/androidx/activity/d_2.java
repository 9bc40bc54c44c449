/*
 * Static helpers with no state of their own: shortcuts that append to or build strings and
 * StringBuilders, small HashMap builders, code-to-name lookups, RelativeLayout parameter builders,
 * and view lookups inside two banner view types. One group shares a 1-based state code: 1 is
 * removal, 2 visible, 3 gone and 4 invisible. b and c derive that code from a view, a applies it
 * back to a view, and D turns it into text. Each call works only on its arguments or on objects
 * fetched fresh through o_2.a().
 */
package androidx.activity;

import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.anythink.basead.ui.SdkBannerATView;
import com.anythink.basead.ui.ThirdPartyBannerATView;
import com.ironsource.mediationsdk.a0_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class d_2 {

    /**
     * Appends the three parts in order with no separators, writing the long in decimal, so A(sb,
     * "n=", 42L, ";") adds n=42; to the builder.
     */
    public static void A(StringBuilder sb, String prefix, long value, String suffix) {
        sb.append(prefix);
        sb.append(value);
        sb.append(suffix);
    }

    /**
     * A null argument is appended as the text null, as StringBuilder does for null strings, so
     * this never throws on null parts.
     */
    public static void B(StringBuilder sb, String first, String second, String third, String fourth) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
    }

    /**
     * Codes 1 to 3 map to names, and any other code, including 0, yields the literal text null
     * rather than a null reference, so callers can print the result directly.
     */
    public static String C(int impact) {
        return impact != 1 ? impact != 2 ? impact != 3 ? "null" : "REMOVING" : "ADDING" : "NONE";
    }

    /**
     * Uses the same codes that a applies and b and c produce, so D(c(view)) names a view's current
     * state; codes outside 1 to 4 give the text null.
     */
    public static String D(int state) {
        return state != 1 ? state != 2 ? state != 3 ? state != 4 ? "null" : "INVISIBLE" : "GONE" : "VISIBLE" : "REMOVED";
    }

    /**
     * As with C, an unknown policy code yields the string null, never a null reference.
     */
    public static String E(int policy) {
        return policy != 1 ? policy != 2 ? "null" : "LINEAR" : "EXPONENTIAL";
    }

    public static String F(int policy) {
        return policy != 1 ? policy != 2 ? "null" : "DROP_WORK_REQUEST" : "RUN_AS_NON_EXPEDITED_WORK_REQUEST";
    }

    /**
     * Code 0 is rejected with a NullPointerException from throw null, and codes above 4 change
     * nothing. Every other branch logs only when FragmentManager verbose logging is on.
     */
    public static final void a(int state, View view) {
        if (state == 0) {
            throw null;
        }
        // Shifting to a 0-based index makes 0 the removal branch and 1, 2 and 3 the visible, gone
        // and invisible branches.
        int index = state - 1;
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    if (index == 3) {
                        if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                            Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to INVISIBLE");
                        }
                        view.setVisibility(View.INVISIBLE);
                        return;
                    }
                    return;
                }
                if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to GONE");
                }
                view.setVisibility(View.GONE);
                return;
            }
            if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to VISIBLE");
            }
            view.setVisibility(View.VISIBLE);
            return;
        }
        // A view with no parent is already detached, so removal is skipped silently.
        ViewGroup viewGroup = (ViewGroup) view.getParent();
        if (viewGroup != null) {
            if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                Log.v("FragmentManager", "SpecialEffectsController: Removing view " + view + " from container " + viewGroup);
            }
            viewGroup.removeView(view);
        }
    }

    /**
     * Inverse of the visibility branches in a: VISIBLE gives 2, GONE gives 3 and INVISIBLE gives
     * 4. Any other int throws IllegalArgumentException, with the value in its message.
     */
    public static int b(int visibility) {
        if (visibility == View.VISIBLE) {
            return 2;
        }
        if (visibility != View.INVISIBLE) {
            if (visibility == View.GONE) {
                return 3;
            }
            throw new IllegalArgumentException(a0_2.f("Unknown visibility ", visibility));
        }
        return 4;
    }

    public static int c(View view) {
        // A fully transparent visible view counts as invisible.
        if (view.getAlpha() == 0.0F && view.getVisibility() == View.VISIBLE) {
            return 4;
        }
        return b(view.getVisibility());
    }

    // Maps the values 1..5 to 0..4.
    public static long d(int ordinal) {
        if (ordinal == 1) {
            return 0L;
        }
        if (ordinal == 2) {
            return 1L;
        }
        if (ordinal == 3) {
            return 2L;
        }
        if (ordinal == 4) {
            return 3L;
        }
        // Any value outside 1 to 5, including 0 and negatives, throws a NullPointerException
        // through throw null.
        if (ordinal != 5) {
            throw null;
        }
        return 4L;
    }

    /**
     * Integer division truncates before scaling, so e(7, 2, 3, 1) computes 7 / 2 = 3 and then 3 *
     * 3 + 1 = 10. A divisor of 0 throws ArithmeticException.
     */
    public static int e(int value, int divisor, int factor, int offset) {
        return ((value / divisor) * factor) + offset;
    }

    /**
     * The id comes from i_2.a, given the banner's own context, and only that view's hierarchy is
     * searched. findViewById returns null when nothing has that id.
     */
    public static View f(SdkBannerATView sdkBannerATView, String name, String type) {
        return sdkBannerATView.findViewById(com.anythink.core.common.o.i_2.a(sdkBannerATView.getContext(), name, type));
    }

    public static View g(ThirdPartyBannerATView thirdPartyBannerATView, String name, String type) {
        return thirdPartyBannerATView.findViewById(com.anythink.core.common.o.i_2.a(thirdPartyBannerATView.getContext(), name, type));
    }

    /**
     * Builds parameters of the given size with a single rule that takes no anchor view.
     */
    public static RelativeLayout.LayoutParams h(int width, int height, int verb) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
        layoutParams.addRule(verb);
        return layoutParams;
    }

    /**
     * Same as h, but the rule is anchored to the view id passed as subject.
     */
    public static RelativeLayout.LayoutParams i(int width, int height, int verb, int subject) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
        layoutParams.addRule(verb, subject);
        return layoutParams;
    }

    /**
     * The argument to b is read from o_2.a() on every call, so the result follows its current
     * value and nothing is cached here.
     */
    public static com.anythink.core.d.a_2 j(com.anythink.core.d.b_2 settings) {
        return settings.b(com.anythink.core.common.b.o_2.a().o());
    }

    public static com.anythink.core.d.b_2 k() {
        return com.anythink.core.d.b_2.a(com.anythink.core.common.b.o_2.a().f());
    }

    public static com.anythink.expressad.foundation.g.d.b_2 l() {
        return com.anythink.expressad.foundation.g.d.b_2.a(com.anythink.core.common.b.o_2.a().f());
    }

    /**
     * The label is appended to the caller's builder and the whole text is returned, so the builder
     * keeps the label afterwards.
     */
    public static String m(RecyclerView recyclerView, StringBuilder sb) {
        sb.append(recyclerView.exceptionLabel());
        return sb.toString();
    }

    /**
     * A null exception message is appended as the text null.
     */
    public static String n(Exception exc, StringBuilder sb) {
        sb.append(exc.getMessage());
        return sb.toString();
    }

    /**
     * Builds the text in one chain; t does the same but returns the builder so more text can
     * follow.
     */
    public static String o(String prefix, int first, String middle, int second, String suffix) {
        return new StringBuilder(prefix).append(first).append(middle).append(second).append(suffix).toString();
    }

    public static String p(String prefix, Uri uri) {
        return new StringBuilder(prefix).append(uri).toString();
    }

    public static String q(String prefix, Fragment fragment, String suffix) {
        return new StringBuilder(prefix).append(fragment).append(suffix).toString();
    }

    /**
     * e_2 uses this to build a thread name from a builder that already holds a prefix.
     */
    public static String r(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    public static String s(StringBuilder sb, String first, String second, String third) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        return sb.toString();
    }

    public static StringBuilder t(String prefix, int first, String middle, int second, String suffix) {
        return new StringBuilder(prefix).append(first).append(middle).append(second).append(suffix);
    }

    public static StringBuilder u(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    /**
     * Returns a new raw, mutable HashMap with one entry; null keys and values are accepted, as
     * HashMap allows.
     */
    public static HashMap v(String key, String value) {
        HashMap map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    /**
     * If both keys are equal, the second value replaces the first and the map ends with one entry.
     */
    public static HashMap w(String firstKey, String firstValue, String secondKey, String secondValue) {
        HashMap map = new HashMap<>();
        map.put(firstKey, firstValue);
        map.put(secondKey, secondValue);
        return map;
    }

    /**
     * Each call makes a new empty map, and iterating it still requires the caller to synchronize
     * on the returned map.
     */
    public static Map x() {
        return Collections.synchronizedMap(new HashMap<>());
    }

    // Always fails; stands in for a cast that can never succeed.
    public static void y(Object value) {
        throw new ClassCastException();
    }

    /**
     * Like A but for two ints with text after each, so z(sb, 3, "x", 4, "") adds 3x4.
     */
    public static void z(StringBuilder sb, int first, String middle, int second, String suffix) {
        sb.append(first);
        sb.append(middle);
        sb.append(second);
        sb.append(suffix);
    }
}
