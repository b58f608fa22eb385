/*
 * Builds a thirty-day Ramadan timetable of sehri (Fajr) and iftar (Maghrib) times and shows
 * today's pair with a Hijri date above it. The location defaults to the coordinates in the fields
 * unless a saved location exists. The start day comes from a stored mode, and each day's
 * PrayerTimes uses config 3 with asrMethod set to 2. Rows are formatted into RamadanCalASModel and
 * shown through CalendarAdapter. A banner ad loads unless the app is marked purchased, and it is
 * hidden if loading fails.
 */
package com.example.myramazancalender;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.as.ramadan.calendar.quran.prayer.hadith.islamicapp.R;
import com.example.myramazancalender.AdsPlugin.AppASController;
import com.example.myramazancalender.Models.RamadanCalASModel;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import app.calendar.CalendarAdapter;
import app.prayer.ActivityContext;
import app.prayer.CalculationMethods;
import app.prayer.CalendarDate;
import app.prayer.GeoLocation;
import app.prayer.PrayerConfig;
import helpers.Angles;

public class RamzanCalenderActivity extends ActivityContext implements View.OnClickListener {

    public RecyclerView recyclerView;
    public TextView dateView, seharView, iftarView;
    public RamzanCalenderActivity activity = this;
    public RamzanCalenderActivity appContext = this;
    /**
     * Defaults used when no location has been saved.
     */
    public double latitude = 31.5204, longitude = 74.3587;
    public GeoLocation geoLocation;
    public AdView adView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_ramzan_calender);

        if (getSupportActionBar() != null)
            getSupportActionBar().hide();

        setupWindow(this);

        SharedPreferences sharedPref = appContext.getSharedPreferences("sp_options", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        int adCounter = sharedPref.getInt("ad_counter", 0);

        adView = findViewById(R.id.adview);

        if (!AppASController.isPurchased) {

            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

            // A failed banner load hides the view so it takes no space; a successful load needs no
            // action.
            adView.setAdListener(new AdListener() {
                @Override
                public final void onAdFailedToLoad(LoadAdError adError) {

                    adView.setVisibility(View.GONE);

                }

                @Override
                public final void onAdLoaded() {

                }
            });
        }
        else {
            adView.setVisibility(View.GONE);
        }
        // When "is_loc_added" is set in "sp_options", the saved lat and long replace the defaults;
        // the location name is read but not used.
        boolean isLocationAdded = sharedPref.getBoolean("is_loc_added", false);
        if(isLocationAdded){
            latitude  = prefsStore.getFloatSetting(context, "lat");
            longitude = prefsStore.getFloatSetting(context, "long");
            String locationName = prefsStore.getPrayerLocationName(context);
            System.out.println("vvvvvvvvvvvvvc998-="+latitude+":"+longitude);
        }

        recyclerView = findViewById(R.id.recyclerView);
        dateView = findViewById(R.id.tv_date);
        seharView = findViewById(R.id.tv1_seher);
        iftarView = findViewById(R.id.tv2_iftar);
        ImageButton backBtn = findViewById(R.id.backBtn);
        backBtn.setOnClickListener(this);

        ArrayList<RamadanCalASModel> ramadanCalASModelArrayList = new ArrayList<>();
        // Built after the saved location is applied, so every day below uses the same coordinates.
        geoLocation = new GeoLocation(latitude, longitude);

// start date in March 2023, shifted by the saved start mode
        int startYear = 2023;
        int startMonth = 3;
        int startDate = 23;
        // Rebinds prefsStore.preferences to the "autoClickerAS" file and reads "ramzanstart" with
        // 1 as the default. Mode 0 starts on the 22nd, mode 1 on the 23rd, and any other value on
        // the 24th.
        int startMode = (prefsStore.preferences = getSharedPreferences("autoClickerAS", Context.MODE_PRIVATE)).getInt("ramzanstart", 1);
        if(startMode==0) startDate = startDate-1;
        else if(startMode==1) startDate = startDate;
        else startDate = startDate + 1;

        // lastDay = startDate + 29 with an inclusive bound gives exactly thirty rows, for example
        // 23 to 52.
        int lastDay = startDate + 29;
        // iterate over thirty days from the start date
        for (int day = startDate; day <= lastDay; day++) {
            // Days past 31 stay in month 3; the lenient UTC Calendar inside PrayerTimes rolls such
            // a date, such as day 32, into April.
            CalendarDate dateTime = new CalendarDate(startYear, startMonth, day);
            // A fresh config per day, each with asrMethod set to 2 before use.
            PrayerConfig prayerConfig = CalculationMethods.configFor(3);

            prayerConfig.asrMethod = 2;
            PrayerTimes prayerTimes = new PrayerTimes(geoLocation, dateTime, prayerConfig);

            RamadanCalASModel ramadanCalASModel = new RamadanCalASModel();
            // The UTC instants are formatted in the device's default time zone, giving local
            // 12-hour times.
            SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.getDefault());
            String sehriTime = sdf.format(prayerTimes.fajr);
            String iftarTime = sdf.format(prayerTimes.maghrib);

            // The date label and weekday are both taken from the Fajr instant.
            @SuppressLint("SimpleDateFormat") DateFormat format = new SimpleDateFormat("d MMM");
            String formatted = format.format(prayerTimes.fajr);

            @SuppressLint("SimpleDateFormat") DateFormat formatDay = new SimpleDateFormat("EEE");

            ramadanCalASModel.dayName = formatDay.format(prayerTimes.fajr);
            ramadanCalASModel.date = formatted;
            ramadanCalASModel.sehriTime = sehriTime;
            ramadanCalASModel.iftarTime = iftarTime;

            ramadanCalASModelArrayList.add(ramadanCalASModel);

        }
        CalendarAdapter ramzanCalAdapter = new CalendarAdapter(activity, ramadanCalASModelArrayList);
        recyclerView.setAdapter(ramzanCalAdapter);

        // Today is read in the device's default time zone; its zero-based month gets one added for
        // CalendarDate.
        Calendar c = Calendar.getInstance();
        int day = c.get(Calendar.DAY_OF_MONTH);
        int month = c.get(Calendar.MONTH);
        int year = c.get(Calendar.YEAR);
        CalendarDate dateTime = new CalendarDate(year, month + 1, day);

        PrayerConfig prayerConfig = CalculationMethods.configFor(3);

        prayerConfig.asrMethod = 2;

        // The same config as the timetable rows, so the header matches today's row when today is
        // in range.
        PrayerTimes prayerTimes = new PrayerTimes(geoLocation, dateTime, prayerConfig);
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        String sehriTime = sdf.format(prayerTimes.fajr);
        String iftarTime = sdf.format(prayerTimes.maghrib);
        seharView.setText("Sehar\n" + sehriTime);
        iftarView.setText("Iftar\n" + iftarTime);
        // getHijriDate receives the day minus one and the zero-based month.
        dateView.setText(Angles.getHijriDate(day - 1, month, year) + "");
    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener, and it triggers the normal back
        // behaviour.
        if (v.getId() == R.id.backBtn) {
            onBackPressed();
        }
    }

}
