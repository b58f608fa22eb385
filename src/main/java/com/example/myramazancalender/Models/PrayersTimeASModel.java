/*
 * Plain mutable row holder; all fields are public and set through the constructor.
 */
package com.example.myramazancalender.Models;

import java.util.Date;

/**
 * One prayer row of the timeline's day: name, time and icon.
 */
public class PrayersTimeASModel {
    public String title;
    public Date time;
    public int icon;

    public PrayersTimeASModel(String title, Date time, int icon) {
        this.title = title;
        this.time = time;
        this.icon = icon;
    }
}
