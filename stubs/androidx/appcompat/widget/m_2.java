// Stand-in for AppCompat's ActionMenuPresenter: l() shows the overflow menu.
package androidx.appcompat.widget;

public class m_2 {

    public boolean overflowShown;

    public void l() {
        overflowShown = true;
    }
}
