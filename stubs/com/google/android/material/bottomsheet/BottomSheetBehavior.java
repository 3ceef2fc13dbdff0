// Stands in for Material Components' BottomSheetBehavior.
package com.google.android.material.bottomsheet;

public class BottomSheetBehavior {
    // the sheet's state
    public int x;
}
