// Stand-in for the Material time picker part (timepicker.c_2) whose refresh, k(), d.g_2 posts.
package com.google.android.material.timepicker;

public interface c_2 {
    void k();
}
