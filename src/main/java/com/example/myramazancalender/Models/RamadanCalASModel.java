/*
 * Holds one calendar day's name, date and sehri and iftar times as strings.
 */
package com.example.myramazancalender.Models;

public class RamadanCalASModel {
    public String dayName;
    public String date, sehriTime, iftarTime;

    public RamadanCalASModel() {
    }
}
