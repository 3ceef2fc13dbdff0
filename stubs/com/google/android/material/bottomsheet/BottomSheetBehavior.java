// Stands in for Material Components' BottomSheetBehavior.
package com.google.android.material.bottomsheet;

public class BottomSheetBehavior {
    /** The sheet's state (2 while settling). */
    public int state;
}
