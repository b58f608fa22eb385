package com.example.myramazancalender.Models;

/**
 * One dua: its title, Arabic text and translation.
 */
public class DuasASModel {
       public String title;
       public String arabicText;
       public String translation;

    public DuasASModel() {
    }
}
