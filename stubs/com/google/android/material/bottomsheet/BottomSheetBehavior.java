// Stand-in for Material's BottomSheetBehavior: its drag helper and state.
package com.google.android.material.bottomsheet;

import drag.DragHelper;

public class BottomSheetBehavior {

    public DragHelper M;
    public int L = 4;

    // setStateInternal
    public void A(int state) {
        // Only sets the state. Material's also tells its callbacks.
        L = state;
    }
}
