/*
 * Holds one city's name, coordinates and selection flag as public fields.
 */
package com.example.myramazancalender.Models;

public class PakCitiesASModel {
    public String cityName;
    public double latitude;
    public double longitude;
    public boolean selected;
}
