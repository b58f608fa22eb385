/*
 * Names the daily prayer slots, with NONE first and SUNRISE between FAJR and DHUHR.
 */
package com.example.myramazancalender;

public enum Prayer {
    NONE,
    FAJR,
    SUNRISE,
    DHUHR,
    ASR,
    MAGHRIB,
    ISHA
}
