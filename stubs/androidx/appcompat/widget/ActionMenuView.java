// Stand-in for AppCompat's ActionMenuView: its presenter L.
package androidx.appcompat.widget;

public class ActionMenuView {

    public m_2 L;
}
