// Stand-in for the AnyThink (TopOn) resource helper: a resource id by its name and type.
package com.anythink.core.common.o;

import android.content.Context;

public class i_2 {

    public static int a(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
