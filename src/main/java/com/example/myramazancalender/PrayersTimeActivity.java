/*
 * Shows the day's prayer times for a location, with a per-prayer alarm switch, location selection
 * and ads. onCreate builds the date-timeline list once with PrayerTimes, using coordinates from
 * the "sp_options" preferences or the defaults. The five text rows are filled by updatePrayerTimes
 * from the separately stored prayer location. That method runs on each resume, on each minute tick
 * and after savePrayerLocation. Fused location updates start only once permission is held, from
 * onResume or onRequestPermissionsResult; each new fix is saved to prefsStore and reverse-geocoded
 * into addressText. The three receivers registered at the end of onCreate are unregistered in
 * onDestroy, so the two lists must stay matched.
 */
package com.example.myramazancalender;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar.ActionClickListener;
import app.calendar.MultiClickListener;
import app.calendar.PrayerTimeAdapter;
import app.prayer.ActivityContext;
import app.prayer.ButtonClickListener;
import app.prayer.CalculationMethods;
import app.prayer.GeoLocation;
import app.prayer.CalendarDate;
import app.prayer.PrayerDataHolder;
import app.prayer.LocationClickListener;
import prayer.LocationLayoutClickListener;
import prayer.LocationSettingsFailureListener;
import app.prayer.PrayerConfig;
import prayer.PrayerTimeCalculator;
import helpers.Angles;

import com.as.ramadan.calendar.quran.prayer.hadith.islamicapp.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.myramazancalender.AdsPlugin.AppASController;
import com.example.myramazancalender.CustomViews.DatePickerASTimeline;
import com.example.myramazancalender.CustomViews.TimelineASView;
import com.example.myramazancalender.Models.PrayersTimeASModel;
import com.example.myramazancalender.Services.AutoResetAfterASBoot;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;

import org.joda.time.DateTime;
import org.joda.time.chrono.IslamicChronology;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Activity that owns every view, receiver and location client named below; the inner geocoding
 * tasks and the receivers read and write its fields directly.
 */
public class PrayersTimeActivity extends ActivityContext implements View.OnClickListener {
    /**
     * Fallback coordinates for the timeline list; onCreate replaces them when "sp_options" has
     * "is_loc_added" set.
     */
    public double defaultLatitude = 31.5204;
    public double defaultLongitude = 74.3587;
    public AdView adView;
    /**
     * Static and rebuilt on every onCreate; keys 1 to 12 match Joda-Time's 1-based Islamic
     * month-of-year, so updatePrayerTimes can look names up directly.
     */
    public static HashMap<Integer, String> islamicMonthNames;
    public TextView dateText, hijriDateText;
    /**
     * Seven time strings from PrayerTimeCalculator; the rows show indexes 0, 2, 3, 5 and 6, while
     * all seven are scanned for the next prayer.
     */
    public ArrayList<String> prayerTimeStrings;
    /**
     * One icon per model built in onCreate, indexed in the order Fajar, Zuhar, Asar, Maghrib,
     * Isha.
     */
    public int[] prayerIconIds = new int[]{
            R.mipmap.ic_launcher, R.mipmap.ic_launcher, R.mipmap.ic_launcher, R.mipmap.ic_launcher, R.mipmap.ic_launcher
    };
    /**
     * Same pattern as the calculator strings, so LocalTime.parse can read both sides of the
     * next-prayer comparison.
     */
    public SimpleDateFormat currentTimeFormat = new SimpleDateFormat("HH:mm:ss");
    /**
     * Picked when the "timeFormat" setting is 0; the other pattern is used for any other value.
     */
    public SimpleDateFormat fullDateFormat12h = new SimpleDateFormat("EEEE\ndd MMMM, yyyy\nhh:mm aa", Locale.getDefault());
    public SimpleDateFormat fullDateFormat24h = new SimpleDateFormat("EEEE\ndd MMMM, yyyy\nHH:mm", Locale.getDefault());
    /**
     * Together with time24hFormat, this turns a calculator string into 12-hour text: "18:05:00" is
     * parsed as 24-hour and formatted as "06:05:00 PM" in an English locale.
     */
    public SimpleDateFormat time12hFormat = new SimpleDateFormat("hh:mm:ss aa");
    public SimpleDateFormat time24hFormat = new SimpleDateFormat("HH:mm:ss");
    public RelativeLayout locationLayout;
    public TextView fajarTimeText, zuharTimeText, asrTimeText, maghribTimeText, ishaTimeText, locationText;
    public SwitchCompat fajarSoundSwitch, zuharSoundSwitch, asrSoundSwitch, maghribSoundSwitch, ishaSoundSwitch;
    public ImageView refreshIcon, backgroundImage;
    /**
     * Must be true together with selectLocationPending for onRequestPermissionsResult to open the
     * location dialog; it is reset once the dialog is shown.
     */
    public boolean selectLocationDialogShown = false;
    public Button enableLocationsButton;
    /**
     * A 0 in either coordinate counts as no location, and updatePrayerTimes hides the rows in that
     * case.
     */
    public double prayerLatitude, prayerLongitude;
    /**
     * When true, the Hijri fallback text is computed from the previous Gregorian day.
     */
    public boolean useCurrentDay = true;
    public ConstraintLayout fajarRow, zuharRow, asrRow, maghribRow, ishaRow;
    public boolean selectLocationPending;
    public TextView dialogAddressText;
    public Dialog locationDialog;
    public LocationManager locationManager;
    public FusedLocationProviderClient fusedLocationClient;
    public LocationRequest locationRequest;
    /**
     * Last device fix; seeded from the stored "lat"/"long" values and read by ReverseGeocodeTask
     * on its background thread.
     */
    public Location currentLocation = null;
    public LocationCallback locationCallback;
    /**
     * Keeps requestLocationUpdates to at most one call per activity instance, whichever of
     * onResume or onRequestPermissionsResult gets there first.
     */
    public boolean locationUpdatesRequested;
    /**
     * Written by GeocodeTask from its background thread, copied from the task's own latitude and
     * longitude.
     */
    public double geocodeLatitude, geocodeLongitude;
    /**
     * Latest address line from ReverseGeocodeTask, or its placeholder when geocoding gives
     * nothing.
     */
    public String addressText = "";
    public PrayersTimeActivity thisActivity = this;
    public PrayersTimeActivity thisActivityAlias = this;
    private TextView nextPrayerNameText;
    private TextView dateTimeText;
    // Not bound to any view in this layout.
    private TextView hijriDateTimeText;
    /* *
     * Check time
     */
    public BroadcastReceiver timeTickReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null && intent.getAction().compareTo(Intent.ACTION_TIME_TICK) == 0) {
                try {
                    updatePrayerTimes();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };
    public boolean gpsEnabled = false;
    /**
     * When the GPS provider is switched on, asks for both location permissions under request code
     * 100, which onRequestPermissionsResult answers by starting updates.
     */
    public final BroadcastReceiver providersChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (LocationManager.PROVIDERS_CHANGED_ACTION.equals(action)) {
                gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

                if (gpsEnabled)
                    ActivityCompat.requestPermissions(PrayersTimeActivity.this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 100);
            }
        }
    };
    /**
     * Registered in onCreate for the "unitsSettingsChanged" action and unregistered in onDestroy.
     */
    public UnitsChangedReceiver unitsChangedReceiver = new UnitsChangedReceiver();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prayers_time);
        backgroundImage = findViewById(R.id.imageView3);
        // Places may be initialized only once per process, so a recreated activity skips the call.
        if (!Places.isInitialized()) {
            Places.initialize(getApplicationContext(), getString(R.string.google_maps_api_key), Locale.US);
        }
        setupWindow(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        adView = findViewById(R.id.adview);
        // A purchase skips the request and hides the banner; a failed load hides it as well.
        if (!AppASController.isPurchased) {
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    adView.setVisibility(View.GONE);
                }
            });
        } else {
            adView.setVisibility(View.GONE);
        }
        Glide.with(context).load(R.drawable.main_bg).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, Transition<? super Drawable> transition) {
                backgroundImage.setImageDrawable(resource);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });

        // The stored device fix is restored only when both values are non-zero.
        double lat = prefsStore.getFloatSetting(context, "lat");
        double lng = prefsStore.getFloatSetting(context, "long");
        if (lat != 0 && lng != 0) {
            currentLocation = new Location(LocationManager.GPS_PROVIDER);
            currentLocation.setLatitude(lat);
            currentLocation.setLongitude(lng);
        }
        locationManager = (LocationManager) context.getSystemService(LOCATION_SERVICE);
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(PrayersTimeActivity.this);

        locationRequest = LocationRequest.create();
        // High accuracy with a 1000 ms interval; the callback below filters out repeated identical
        // fixes.
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(1000);

        // Takes the newest location of a batch (the last entry) and ignores empty batches.
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult == null) {
                    return;
                }
                Location location = null;
                List<Location> mLocations = locationResult.getLocations();
                int size = mLocations.size();
                if (size != 0) {
                    location = mLocations.get(size - 1);
                }
                if (location == null) {
                    return;
                }
                // Saving and geocoding happen only when the coordinates change, so fixes every
                // second at the same spot start no tasks. currentLocation keeps full doubles, but
                // the restored seed was stored as a float, so the first live fix after a restart
                // nearly always counts as changed.
                if (currentLocation == null || location.getLatitude() != currentLocation.getLatitude() || location.getLongitude() != currentLocation.getLongitude()) {
                    currentLocation = location;
                    prefsStore.setFloatSetting(context, "lat", (float) location.getLatitude());
                    prefsStore.setFloatSetting(context, "long", (float) currentLocation.getLongitude());
                    // The task reads currentLocation when it runs, which is the fix just assigned
                    // above.
                    new ReverseGeocodeTask().execute("");
                }
            }
        };
        SharedPreferences prefs = thisActivityAlias.getSharedPreferences("sp_options", Context.MODE_PRIVATE);
        prefs.edit();

        int adCounter = prefs.getInt("ad_counter", 0);
        AppASController.loadBannerAd(thisActivity);

        // With counter values 3, 6 and 9 the interstitial is shown; with 0, 1, 2 or 4 it is not.
        if (!AppASController.isPurchased && ((adCounter > 0) && (adCounter % 3 == 0))) {
            InterstitialAd interstitialAd = AppASController.interstitialAd;
            if (interstitialAd != null) {
                interstitialAd.show(thisActivity);
            } else {
                Log.d("TAG712", "The interstitial ad wasn't ready yet.");
            }
        }

        // A user-added location in "sp_options" replaces the defaults for the timeline only; the
        // text rows use prayerLatitude/prayerLongitude.
        if (prefs.getBoolean("is_loc_added", false)) {
            defaultLatitude = prefs.getFloat("user_latitude", 31.5204f);//latitude and longitude are fetched from Shared Pref
            defaultLongitude = prefs.getFloat("user_longitude", 74.3587f);
            prefs.getString("user_city", null);
            System.out.println("vvvvvvvvvvvvvc998-=" + defaultLatitude + ":" + defaultLongitude);

        }
        dateText = findViewById(R.id.tv_date);
        hijriDateText = findViewById(R.id.tv_hijri_date);
        nextPrayerNameText = findViewById(R.id.tvNextPrayerName);
        dateTimeText = findViewById(R.id.tvDateTime);
        findViewById(R.id.backBtn).setOnClickListener(this);
        DatePickerASTimeline aSTimeline = findViewById(R.id.datePickerASTimeline);
        ArrayList<PrayersTimeASModel> dayNamesList = new ArrayList<>();
        // Captured once here, so later location changes don't reach the timeline listener.
        GeoLocation coordinates = new GeoLocation(defaultLatitude, defaultLongitude);

        TimelineASView timelineView = aSTimeline.timelineView;
        // Lower bound for the timeline; invalidate() redraws it with the new limits.
        timelineView.minYear = 2022;
        timelineView.minMonth = 0;
        timelineView.minDay = 1;
        timelineView.invalidate();
        Calendar calendar = Calendar.getInstance();
        // Adding 0 days leaves today as the active date.
        calendar.add(Calendar.DAY_OF_YEAR, 0);
        aSTimeline.setActiveASDate(calendar);
        aSTimeline.setDateASTextColor(getResources().getColor(R.color.maincolor));
        aSTimeline.setMonthASTextColor(getResources().getColor(R.color.maincolor));
        aSTimeline.setDayTextASColor(getResources().getColor(R.color.maincolor));

        // Gets the same list object that is filled below and handed to the adapter, so all three
        // share one list.
        aSTimeline.setOnDateSelectedASListener(new PrayerDataHolder(PrayersTimeActivity.this, dayNamesList, coordinates));
        Calendar cal = Calendar.getInstance();

        int dayOfTheMonth = cal.get(Calendar.DAY_OF_MONTH);
        int month = cal.get(Calendar.MONTH);
        int year1 = cal.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so CalendarDate gets month + 1.
        CalendarDate date = new CalendarDate(year1, month + 1, dayOfTheMonth);
        // Config 3 with asrMethod set to 2 feeds PrayerTimes for today at the captured
        // coordinates.
        PrayerConfig parameters = CalculationMethods.configFor(3);
        parameters.asrMethod = 2;
        PrayerTimes prayerTimes = new PrayerTimes(coordinates, date, parameters);
        // Formats the date from the computed fajr instant, so the header shows the day the times
        // belong to.
        String currentDate = new SimpleDateFormat("dd MMMM, yyyy").format(prayerTimes.fajr);

        dateText.setText(currentDate);
        // Gets the day minus one and the 0-based Calendar month, unlike the CalendarDate built
        // above, which uses month + 1.
        String hijri1 = Angles.getHijriDate(dayOfTheMonth - 1, month, year1);
        hijriDateText.setText(hijri1);
        // Five models in prayer order; each icon index matches its position in the list.
        PrayersTimeASModel fajarModel = new PrayersTimeASModel("Fajar", prayerTimes.fajr, prayerIconIds[0]);
        PrayersTimeASModel zuharModel = new PrayersTimeASModel("Zuhar", prayerTimes.dhuhr, prayerIconIds[1]);
        PrayersTimeASModel asar = new PrayersTimeASModel("Asar", prayerTimes.asr, prayerIconIds[2]);
        PrayersTimeASModel maghrib = new PrayersTimeASModel("Maghrib", prayerTimes.maghrib, prayerIconIds[3]);
        PrayersTimeASModel isha = new PrayersTimeASModel("Isha", prayerTimes.isha, prayerIconIds[4]);

        dayNamesList.add(fajarModel);
        dayNamesList.add(zuharModel);
        dayNamesList.add(asar);
        dayNamesList.add(maghrib);
        dayNamesList.add(isha);
        ((RecyclerView) findViewById(R.id.rvPrayerTimes)).setAdapter(new PrayerTimeAdapter(thisActivity, dayNamesList));
        AlarmManager mAlarmManager = (AlarmManager) context.getSystemService(ALARM_SERVICE);
        LocationManager manager = (LocationManager) context.getSystemService(LOCATION_SERVICE);
        islamicMonthNames = new HashMap<>();
        islamicMonthNames.put(1, "Muharram");
        islamicMonthNames.put(2, "Safar");
        islamicMonthNames.put(3, "Rabi al Awwal");
        islamicMonthNames.put(4, "Rabi al Thani");
        islamicMonthNames.put(5, "Jumadi al Ula");
        islamicMonthNames.put(6, "Jumadi al Akhirah");
        islamicMonthNames.put(7, "Rajab");
        islamicMonthNames.put(8, "Shaban");
        islamicMonthNames.put(9, "Ramadan");
        islamicMonthNames.put(10, "Shawwal");
        islamicMonthNames.put(11, "Zul Qadah");
        islamicMonthNames.put(12, "Zul Hajjah");
        // Clips each icon to its view's outline.
        findViewById(R.id.ivASFajar).setClipToOutline(true);

        findViewById(R.id.ivASZuhar).setClipToOutline(true);
        findViewById(R.id.ivASAsr).setClipToOutline(true);
        findViewById(R.id.ivASMagrib).setClipToOutline(true);
        findViewById(R.id.ivASsha).setClipToOutline(true);
        locationLayout = findViewById(R.id.llASLocation);
        refreshIcon = findViewById(R.id.ivASSalahRefresh);
        locationText = findViewById(R.id.tvASLocation);
        locationLayout = findViewById(R.id.llASLocation);
        locationText = findViewById(R.id.tvASLocation);
        fajarTimeText = findViewById(R.id.tvASFajarTime);
        zuharTimeText = findViewById(R.id.tvASZuharTime);
        asrTimeText = findViewById(R.id.tvASAsrTime);
        maghribTimeText = findViewById(R.id.tvASMagribTime);
        ishaTimeText = findViewById(R.id.tvASIshaTime);
        fajarSoundSwitch = findViewById(R.id.switchASFajarSound);
        zuharSoundSwitch = findViewById(R.id.switchASZuharSound);
        asrSoundSwitch = findViewById(R.id.switchAsrSound);
        maghribSoundSwitch = findViewById(R.id.switchASMagribSound);
        ishaSoundSwitch = findViewById(R.id.switchASIshaSound);
        enableLocationsButton = findViewById(R.id.btnEnableLocations);
        fajarRow = findViewById(R.id.clASFajar);
        zuharRow = findViewById(R.id.clASZuhar);
        asrRow = findViewById(R.id.clASAsr);
        maghribRow = findViewById(R.id.clASMagrib);
        ishaRow = findViewById(R.id.clASIsha);
        fajarSoundSwitch.setOnClickListener(this);
        zuharSoundSwitch.setOnClickListener(this);
        asrSoundSwitch.setOnClickListener(this);
        maghribSoundSwitch.setOnClickListener(this);
        ishaSoundSwitch.setOnClickListener(this);
        // A stored mode of 1 means the switch is on; onClick writes the same keys as 1 or 0.
        fajarSoundSwitch.setChecked(prefsStore.getIntSetting(context, "fajarAlarmMode") == 1);
        zuharSoundSwitch.setChecked(prefsStore.getIntSetting(context, "dhuhrAlarmMode") == 1);
        asrSoundSwitch.setChecked(prefsStore.getIntSetting(context, "asrAlarmMode") == 1);
        maghribSoundSwitch.setChecked(prefsStore.getIntSetting(context, "maghribAlarmMode") == 1);
        ishaSoundSwitch.setChecked(prefsStore.getIntSetting(context, "ishaAlarmMode") == 1);
        // The prayer location is kept apart from both the device fix and the "sp_options"
        // location.
        prayerLatitude = prefsStore.getFloatSetting(context, "prayerLocationLatitude");
        prayerLongitude = prefsStore.getFloatSetting(context, "prayerLocationLongitude");
        String prayerLocationString = prefsStore.getPrayerLocationName(context);
        enableLocationsButton.setOnClickListener(new ActionClickListener(1, this));
        locationLayout.setOnClickListener(new LocationLayoutClickListener(this));
        // An empty name, or one holding GeocodeTask's "Searching for location..." placeholder, is
        // shown as undefined.
        if (prayerLocationString.isEmpty() || prayerLocationString.contains("Searching for location")) {
            locationText.setText("Undefined Location");
            Toast.makeText(thisActivity, "undefined", Toast.LENGTH_SHORT).show();
        } else {
            locationText.setText(prayerLocationString);
            Toast.makeText(thisActivity, "Defined", Toast.LENGTH_SHORT).show();
        }
        // Selection lets a marquee-ellipsized label scroll.
        locationText.setSelected(true);


        refreshIcon.setOnClickListener(new app.prayer.ActionClickListener(1, this));

        // The receivers registered here are unregistered in onDestroy; each pair must stay
        // matched.
        registerReceiver(this.timeTickReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
        IntentFilter filter = new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION);
        filter.addAction(Intent.ACTION_PROVIDER_CHANGED);
        registerReceiver(this.providersChangedReceiver, filter);
        registerReceiver(unitsChangedReceiver, new IntentFilter("unitsSettingsChanged"));

    }

    /**
     * Either shows only the date when no prayer location is set, or computes seven times with the
     * zone's current offset, fills the five rows in the chosen format, then names the first prayer
     * still ahead today.
     */
    public final void updatePrayerTimes() {
        PrayerTimeCalculator prayerTimeCalculator = new PrayerTimeCalculator(context);
        prayerTimeCalculator.calculationMethod = 3;

        Calendar calendar = Calendar.getInstance();
        double mPrayerLatitude = prayerLatitude;
        double mPrayerLongitude = prayerLongitude;
        // Returning early here keeps the row code below from reading prayerTimeStrings for a
        // missing location.
        if (mPrayerLatitude == 0 || mPrayerLongitude == 0) {
            fajarRow.setVisibility(View.GONE);
            zuharRow.setVisibility(View.GONE);
            asrRow.setVisibility(View.GONE);
            maghribRow.setVisibility(View.GONE);
            ishaRow.setVisibility(View.GONE);
            enableLocationsButton.setVisibility(View.VISIBLE);
            try {
                Calendar cal = Calendar.getInstance();
                try {
                    if (prefsStore.getIntSetting(context, "timeFormat") == 0) {
                        dateTimeText.setText(fullDateFormat12h.format(cal.getTime()));
                    } else {
                        dateTimeText.setText(fullDateFormat24h.format(cal.getTime()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The Hijri text is built only when formatting the Gregorian date threw.
                    try {
                        // For example, on 10 March the Hijri date shown is that of 9 March.
                        if (useCurrentDay)
                            cal.add(Calendar.DATE, -1);

                        // Calendar months are 0-based and Joda-Time's are 1-based, hence the + 1.
                        DateTime hijriDate = new DateTime(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE));
                        hijriDate = hijriDate.withChronology(IslamicChronology.getInstance());
                        String year = Integer.toString(hijriDate.getYear());
                        String month = Integer.toString(hijriDate.getMonthOfYear());
                        String day = Integer.toString(hijriDate.getDayOfMonth());
                        // The Hijri month number (1 to 12) picks its name from islamicMonthNames.
                        String strMonth = islamicMonthNames.get(Integer.parseInt(month));
                        hijriDateTimeText.setText("Hijri: " +
                                day + " " +
                                strMonth + " " +
                                year + " AH");

                    } catch (Exception e2) {
                        e2.printStackTrace();
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return;
        } else {
            // The zone's offset now, daylight saving included: UTC+05:30 is 19,800,000 ms and gives
            // 5.5.
            double timeZoneHours = calendar.getTimeZone().getOffset(calendar.getTimeInMillis()) / 3600000d;
            // Returns seven strings; slots 1 and 4 are not shown as rows but still count when
            // finding the next prayer.
            prayerTimeStrings = prayerTimeCalculator.getPrayerTimes(calendar, mPrayerLatitude, mPrayerLongitude, timeZoneHours);
            fajarRow.setVisibility(View.VISIBLE);
            zuharRow.setVisibility(View.VISIBLE);
            asrRow.setVisibility(View.VISIBLE);
            maghribRow.setVisibility(View.VISIBLE);
            ishaRow.setVisibility(View.VISIBLE);
            enableLocationsButton.setVisibility(View.GONE);
        }

        int timeFormat = prefsStore.getIntSetting(context, "timeFormat");
        // 0 means 12-hour display: each shown time is parsed as 24-hour and reformatted, and a
        // string that won't parse is shown unchanged.
        if (timeFormat == 0) {
            Date fajarDate = null;
            try {
                fajarDate = time24hFormat.parse(prayerTimeStrings.get(0));
                fajarTimeText.setText(time12hFormat.format(fajarDate));
            } catch (ParseException e) {
                e.printStackTrace();
                fajarTimeText.setText(prayerTimeStrings.get(0));
            }
            try {
                Date dohrDate = time24hFormat.parse(prayerTimeStrings.get(2));
                zuharTimeText.setText(time12hFormat.format(dohrDate));
            } catch (ParseException e) {
                e.printStackTrace();
                zuharTimeText.setText(prayerTimeStrings.get(2));
            }
            try {
                Date asrDate = time24hFormat.parse(prayerTimeStrings.get(3));
                asrTimeText.setText(time12hFormat.format(asrDate));
            } catch (ParseException e) {
                e.printStackTrace();
                asrTimeText.setText(prayerTimeStrings.get(3));
            }
            try {
                Date maghribDate = time24hFormat.parse(prayerTimeStrings.get(5));
                maghribTimeText.setText(time12hFormat.format(maghribDate));
            } catch (ParseException e) {
                e.printStackTrace();
                maghribTimeText.setText(prayerTimeStrings.get(5));
            }
            try {
                Date ishaDate = time24hFormat.parse(prayerTimeStrings.get(6));
                ishaTimeText.setText(time12hFormat.format(ishaDate));
            } catch (ParseException e) {
                e.printStackTrace();
                ishaTimeText.setText(prayerTimeStrings.get(6));
            }
        } else {
            fajarTimeText.setText(prayerTimeStrings.get(0));
            zuharTimeText.setText(prayerTimeStrings.get(2));
            asrTimeText.setText(prayerTimeStrings.get(3));
            maghribTimeText.setText(prayerTimeStrings.get(5));
            ishaTimeText.setText(prayerTimeStrings.get(6));
        }
        try {
            Calendar cal = Calendar.getInstance();
            String currentTime = currentTimeFormat.format(cal.getTime());
            try {
                // Needs exactly seven entries. Scans in list order for the first time later than
                // now: at 13:00:00, if index 2 is the first later entry, prayerNames.get(2) is
                // shown. If no time is later, the label keeps its previous text. The check runs
                // only on API 26 and up, where LocalTime exists.
                if (prayerTimeStrings != null && prayerTimeStrings.size() == 7) {
                    for (int i = 0; i < 7; i++) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            if ((LocalTime.parse(prayerTimeStrings.get(i)).isAfter(LocalTime.parse(currentTime)))) {
                                // The next prayer is named from the calculator's list, in the order of the times
                                switch (i) {
                                    case 0:
                                        nextPrayerNameText.setText(new PrayerTimeCalculator(context).prayerNames.get(0));
                                        break;
                                    case 1:
                                        nextPrayerNameText.setText(new PrayerTimeCalculator(context).prayerNames.get(1));
                                        break;
                                    case 2:
                                        nextPrayerNameText.setText(new PrayerTimeCalculator(context).prayerNames.get(2));
                                        break;
                                    case 3:
                                        nextPrayerNameText.setText(new PrayerTimeCalculator(context).prayerNames.get(3));
                                        break;
                                    case 4:
                                        nextPrayerNameText.setText(new PrayerTimeCalculator(context).prayerNames.get(4));
                                        break;
                                    case 5:
                                        nextPrayerNameText.setText(new PrayerTimeCalculator(context).prayerNames.get(5));
                                        break;
                                    case 6:
                                        nextPrayerNameText.setText(new PrayerTimeCalculator(context).prayerNames.get(6));
                                        break;
                                }
                                // Stops at the first later time so a later prayer cannot overwrite
                                // the name.
                                return;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Stores the prayer location in the fields and in prefsStore, tells AutoResetAfterASBoot
     * through an explicit "eventSetterTrigger" broadcast, saves the name, then recomputes the
     * rows; onActivityResult calls it after a place is picked.
     */
    public final void savePrayerLocation(double lat, double lng, String locationName) {
        prayerLatitude = lat;
        prayerLongitude = lng;
        prefsStore.setFloatSetting(context, "prayerLocationLatitude", (float) lat);
        prefsStore.setFloatSetting(context, "prayerLocationLongitude", (float) prayerLongitude);
        context.sendBroadcast(new Intent(context, AutoResetAfterASBoot.class).setAction("eventSetterTrigger"));
        // The name is written to "autoClickerAS" only when the label exists, so both change
        // together.
        if (locationText != null) {
            locationText.setText(locationName);
            locationText.setSelected(true);
            prefsStore.preferences = context.getSharedPreferences("autoClickerAS", Context.MODE_PRIVATE);
            prefsStore.editor = prefsStore.preferences.edit();
            prefsStore.editor.putString("prayerLocationName", locationName);
            // commit() writes synchronously before the refresh below.
            prefsStore.editor.commit();
            Toast.makeText(thisActivity, "data settled", Toast.LENGTH_SHORT).show();
        }
        try {
            updatePrayerTimes();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timeTickReceiver != null) {
            unregisterReceiver(timeTickReceiver);
        }
        if (fusedLocationClient != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }

        if (fusedLocationClient != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
        unregisterReceiver(providersChangedReceiver);
        if (unitsChangedReceiver != null)
            unregisterReceiver(unitsChangedReceiver);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length <= 0 || requestCode != 100) return;
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            LocationRequest locationRequest = LocationRequest.create();
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            ArrayList<LocationRequest> alLs = new ArrayList<LocationRequest>();
            alLs.add(locationRequest);

            SettingsClient client = LocationServices.getSettingsClient(context);
            LocationSettingsRequest requestSettings = new LocationSettingsRequest.Builder().addAllLocationRequests(alLs).build();
            Task<LocationSettingsResponse> task = client.checkLocationSettings(requestSettings);

            if (!locationUpdatesRequested) {
                // Returns only when both permissions are missing; either one is enough to request
                // updates. This return also skips the dialog and the failure listener below.
                if (ContextCompat.checkSelfPermission(PrayersTimeActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(PrayersTimeActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                    return;
                fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
                locationUpdatesRequested = true;
            }
            if (selectLocationPending && selectLocationDialogShown) {
                // Full-screen dialog for choosing the current location; its address label is the
                // one GeocodeTask fills.
                locationDialog = new Dialog(context, R.style.Theme_Dialog_FullScreen);
                locationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                locationDialog.setContentView(R.layout.sm_qibla_dialog_current_location_selector);
                dialogAddressText = locationDialog.findViewById(R.id.tvASAddress);
                Button setLocationButton = locationDialog.findViewById(R.id.btnASSetLocation);
                ImageView refreshIcon = locationDialog.findViewById(R.id.ivASRefreshLocation);
                ImageView closeIcon = locationDialog.findViewById(R.id.ivASClose);

                setLocationButton.setOnClickListener(new ButtonClickListener(1, this));
                refreshIcon.setOnClickListener(new LocationClickListener(PrayersTimeActivity.this, 1));
                closeIcon.setOnClickListener(new MultiClickListener(2, this));
                locationDialog.show();
                // Triggers the refresh at once so the dialog starts resolving an address without a
                // tap.
                refreshIcon.performClick();
                selectLocationDialogShown = false;
            }
            selectLocationPending = false;
            // A Task listener added after completion still fires, so attaching it late still
            // reports a failed settings check.
            task.addOnFailureListener(new LocationSettingsFailureListener(this));

        } else {
            showToast("Please enable location permissions");
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        try {
            updatePrayerTimes();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!locationUpdatesRequested) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                return;
            fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
            locationUpdatesRequested = true;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                Place place = Autocomplete.getPlaceFromIntent(data);
                String locationName = place.getAddress();
                LatLng placeLatLng = place.getLatLng();
                savePrayerLocation(placeLatLng.latitude, placeLatLng.longitude, locationName);
            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                Status status = Autocomplete.getStatusFromIntent(data);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        switch (viewId) {
            case R.id.switchASFajarSound:
                prefsStore.setIntSetting(fajarSoundSwitch.isChecked() ? 1 : 0, context, "fajarAlarmMode");
                break;
            case R.id.switchASZuharSound:
                prefsStore.setIntSetting(zuharSoundSwitch.isChecked() ? 1 : 0, context, "dhuhrAlarmMode");
                break;
            case R.id.switchAsrSound:
                prefsStore.setIntSetting(asrSoundSwitch.isChecked() ? 1 : 0, context, "asrAlarmMode");
                break;
            case R.id.switchASMagribSound:
                prefsStore.setIntSetting(maghribSoundSwitch.isChecked() ? 1 : 0, context, "maghribAlarmMode");
                break;
            case R.id.switchASIshaSound:
                prefsStore.setIntSetting(ishaSoundSwitch.isChecked() ? 1 : 0, context, "ishaAlarmMode");
                break;
            case R.id.backBtn:
                onBackPressed();
        }
    }

    /**
     * The caller sets latitude and longitude before execute(). doInBackground asks the Geocoder
     * for one address and also copies the coordinates into the activity fields. onPostExecute
     * writes the address, or a placeholder, into the dialog label.
     */
    public final class GeocodeTask extends AsyncTask<String, Integer, List<Address>> {
        public double latitude;
        public double longitude;

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public final List<Address> doInBackground(String... params) {
            List<Address> addresses;
            try {
                // Locale.ENGLISH makes the address lines come back in English.
                Geocoder geocoder = new Geocoder(context, Locale.ENGLISH);
                geocodeLatitude = this.latitude;
                geocodeLongitude = this.longitude;
                addresses = geocoder.getFromLocation(geocodeLatitude, geocodeLongitude, 1);
            } catch (Exception e) {
                e.printStackTrace();
                // Any geocoder failure becomes an empty list, which onPostExecute shows as the
                // placeholder.
                addresses = new ArrayList<>();
            }
            return addresses;
        }

        @Override
        public final void onPostExecute(List<Address> addresses) {
            super.onPostExecute(addresses);
            // The task can finish after the dialog is gone or the activity is destroyed; in either
            // case nothing is written.
            if (dialogAddressText != null && !isDestroyed()) {
                try {
                    if (addresses != null && !addresses.isEmpty() && addresses.get(0).getAddressLine(0) != null) {

                        String address = addresses.get(0).getAddressLine(0);
                        dialogAddressText.setText(address);
                    } else {
                        dialogAddressText.setText("Searching for location...");
                    }
                } catch (Exception e) {
                    dialogAddressText.setText("Searching for location...");
                }
            }
        }
    }

    /**
     * Resolves the device fix to one address line and keeps it in addressText; it touches no view.
     */
    public final class ReverseGeocodeTask extends AsyncTask<String, Integer, List<Address>> {

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public final List<Address> doInBackground(String... params) {
            List<Address> addresses;
            try {
                Geocoder geocoder = new Geocoder(context, Locale.ENGLISH);
                // currentLocation is read on the background thread and was set before execute() in
                // the location callback.
                addresses = geocoder.getFromLocation(currentLocation.getLatitude(), currentLocation.getLongitude(), 1);
            } catch (Exception e) {
                e.printStackTrace();
                addresses = new ArrayList<>();
            }
            return addresses;
        }

        @Override
        public final void onPostExecute(List<Address> addresses) {
            super.onPostExecute(addresses);
            if (!isDestroyed()) {
                try {
                    if (!addresses.isEmpty() && addresses.get(0).getAddressLine(0) != null) {
                        String address = addresses.get(0).getAddressLine(0);
                        // Reassigns only when the text differs, ignoring case.
                        if (!addressText.equalsIgnoreCase(address)) {
                            addressText = address;
                        }
                    } else {
                        addressText = "Searching for Address...";
                    }
                } catch (Exception e) {
                    addressText = "Searching for Address...";
                }
            }
        }
    }
}
