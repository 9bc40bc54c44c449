// Stand-in for AppCompat's Toolbar: its action menu view n.
package androidx.appcompat.widget;

public class Toolbar {

    public ActionMenuView n;
}
