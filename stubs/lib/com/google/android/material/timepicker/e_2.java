package com.google.android.material.timepicker;

/**
 * Stand-in for a Material time-picker internal (its obfuscated name is kept).
 */
public interface e_2 {
    void p();
}
