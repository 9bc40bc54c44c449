// Stand-in for AndroidX Fragment's Fragment: a plain object that messages name.
package androidx.fragment.app;

public class Fragment {
}
