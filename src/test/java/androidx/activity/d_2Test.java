/*
 * Robolectric tests that pin down the static helpers imported from d_2 by calling each with fixed
 * inputs and asserting exact results: text appended into builders, code-to-name lookups, view
 * visibility codes, RelativeLayout params and view or SDK lookups.
 */
package androidx.activity;

import static androidx.activity.d_2.*;
import static org.junit.Assert.*;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.anythink.basead.ui.SdkBannerATView;
import com.anythink.basead.ui.ThirdPartyBannerATView;
import com.anythink.core.api.ATSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class d_2Test {

    /**
     * The Robolectric application; every view in these tests is created with it.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Appends through four helpers into one builder, so the final text shows their order: a5b,
     * cdef, 1-2., then xy from the call that returns the text.
     */
    @Test
    public void text() {
        StringBuilder sb = new StringBuilder();
        A(sb, "a", 5L, "b");
        B(sb, "c", "d", "e", "f");
        z(sb, 1, "-", 2, ".");
        assertEquals("a5bcdef1-2.xy", r(sb, "x", "y"));
        assertEquals("ab", n(new Exception("b"), new StringBuilder("a")));
        RecyclerView rv = new RecyclerView(ctx);
        // The expected text is built from rv's own exceptionLabel, so the check holds whatever
        // that label says.
        assertEquals("L" + rv.exceptionLabel(), m(rv, new StringBuilder("L")));
        assertEquals("a1b2c", o("a", 1, "b", 2, "c"));
        assertEquals("a1b2c", t("a", 1, "b", 2, "c").toString());
        assertEquals("u:x://y", p("u:", Uri.parse("x://y")));
        Fragment f = new Fragment();
        assertEquals("[" + f + "]", q("[", f, "]"));
        assertEquals("abc", u("a", "b", "c").toString());
        // Keys k, k2 and k3 are distinct, so merging the two maps gives three entries, with k2
        // still mapped to v2.
        Map<String, String> map = w("k", "v", "k2", "v2");
        map.putAll(v("k3", "v3"));
        assertEquals(3, map.size());
        assertEquals("v2", map.get("k2"));
        x().put("a", "b");
        assertThrows(ClassCastException.class, () -> y("a"));
    }

    /**
     * Each lookup is checked at codes that have a name and at one that has none, where null is
     * expected; d is expected to give 0 for 1 and 4 for 5 but throw NullPointerException for 6.
     */
    @Test
    public void names() {
        assertEquals("NONE REMOVING null", C(1) + " " + C(3) + " " + C(4));
        assertEquals("REMOVED INVISIBLE null", D(1) + " " + D(4) + " " + D(0));
        assertEquals("EXPONENTIAL LINEAR null", E(1) + " " + E(2) + " " + E(3));
        assertEquals("RUN_AS_NON_EXPEDITED_WORK_REQUEST DROP_WORK_REQUEST null", F(1) + " " + F(2) + " " + F(0));
        assertEquals(0L, d(1));
        assertEquals(4L, d(5));
        assertThrows(NullPointerException.class, () -> d(6));
        assertEquals(31, e(7, 2, 10, 1));
    }

    /**
     * The loop sets codes 4, 3 and 2 in turn and reads each back unchanged; code 1 then detaches
     * the view, a second 1 on the detached view must not throw, while 0 must.
     */
    @Test
    public void visibility() {
        FrameLayout parent = new FrameLayout(ctx);
        View view = new View(ctx);
        parent.addView(view);
        for (int s = 4; s >= 2; s--) {
            a(s, view);
            assertEquals(s, c(view));
        }
        a(1, view);
        assertNull(view.getParent());
        a(1, view);
        assertThrows(NullPointerException.class, () -> a(0, view));
        // With alpha at 0 the reader is expected to report 4; b maps View.GONE to 3 and rejects 5
        // with the exact message checked below.
        view.setAlpha(0f);
        assertEquals(4, c(view));
        assertEquals(3, b(View.GONE));
        IllegalArgumentException ex = assertThrows(IllegalArgumentException.class, () -> b(5));
        assertEquals("Unknown visibility 5", ex.getMessage());
    }

    /**
     * The first two arguments are width and height; h sets its verb to TRUE, while i sets the verb
     * to the anchor id given last, here BELOW view 7.
     */
    @Test
    public void params() {
        RelativeLayout.LayoutParams lp = h(10, 20, RelativeLayout.ALIGN_PARENT_TOP);
        assertEquals(RelativeLayout.TRUE, lp.getRules()[RelativeLayout.ALIGN_PARENT_TOP]);
        assertEquals(20, lp.height);
        lp = i(10, 20, RelativeLayout.BELOW, 7);
        assertEquals(7, lp.getRules()[RelativeLayout.BELOW]);
        assertEquals(10, lp.width);
    }

    /**
     * f must find the title child of an SdkBannerATView by resource name and type, and g must
     * return null for a ThirdPartyBannerATView without such a child.
     */
    @Test
    public void lookups() {
        SdkBannerATView sdk = new SdkBannerATView(ctx);
        ThirdPartyBannerATView third = new ThirdPartyBannerATView(ctx);
        TextView title = new TextView(ctx);
        title.setId(android.R.id.title);
        sdk.addView(title);
        assertSame(title, f(sdk, "android:id/title", "id"));
        assertNull(g(third, "android:id/title", "id"));
        // After ATSDK.init the config from k is expected to carry app1, and l must return the same
        // instance b_2.a gives for this context.
        ATSDK.init(ctx, "app1", "key");
        assertEquals("app1", j(k()).appId);
        assertSame(com.anythink.expressad.foundation.g.d.b_2.a(ctx), l());
    }
}
