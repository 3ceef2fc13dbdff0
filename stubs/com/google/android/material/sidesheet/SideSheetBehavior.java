// Stands in for Material Components' SideSheetBehavior.
package com.google.android.material.sidesheet;

public class SideSheetBehavior {
    /** The sheet's state (2 while settling). */
    public int state;
}
