// Stand-in for AppCompat's toolbar action bar: its window callback and its menu.
package common;

import android.view.Menu;
import android.view.Window;

public class ToolbarMenuBar {

    public Window.Callback windowCallback;
    private final Menu menu;

    public ToolbarMenuBar(Window.Callback windowCallback, Menu menu) {
        this.windowCallback = windowCallback;
        this.menu = menu;
    }

    public Menu getMenu() {
        return menu;
    }
}
