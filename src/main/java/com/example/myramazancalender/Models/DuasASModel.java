package com.example.myramazancalender.Models;

/**
 * One dua: its Arabic text and its English and Urdu translations.
 */
public class DuasASModel {
       public String arabicText;
       public String englishText;
       public String urduText;

    public DuasASModel() {
    }
}
