/*
 * Shows the settings screen for the prayer-time method, the Ramadan start choice and the city, and
 * saves the first two to shared preferences when the continue button is pressed. onCreate reads
 * the stored values and checks the matching radio buttons before it attaches the change listeners,
 * so restoring the initial state does not go through onCheckedChanged. onCheckedChanged keeps
 * timemethod in step with the five method buttons. onClick writes timemethod and ramadanstart out
 * before opening MainActivity. The city dialog builds its list from a bundled JSON resource and
 * hands that list to CityAdapter, which the search field and the done button listeners also use.
 */
package com.example.myramazancalender;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.as.ramadan.calendar.quran.prayer.hadith.islamicapp.R;
import com.example.myramazancalender.AdsPlugin.AppASController;
import com.example.myramazancalender.Models.PakCitiesASModel;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.prayer.ActivityContext;
import prayer.AppPreferences;
import app.prayer.CityAdapter;
import prayer.CityDoneClickListener;
import app.prayer.CitySearchListener;
import prayer.RadioGroupChangeListener;

/**
 * Acts as the listener for the five method radio buttons and for the three clickable views, and
 * dispatches on the view id.
 */
public class SettingsActivity extends ActivityContext implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    /**
     * Both fields point at this activity: settingsSelf is passed to AppPreferences, and
     * settingsContext is used for the dialog and for the intent.
     */
    public SettingsActivity settingsSelf=this;
    public SettingsActivity settingsContext=this;

    /**
     * Index of the Ramadan start option, 0 to 2 for rm_radio1 to rm_radio3; onCreate replaces the
     * 0 default with the stored value, or with 1 when none is stored.
     */
    public int ramadanstart=DEFAULT_VALUE;
    /**
     * Index of the prayer-time method, 0 to 4 for ptm_radio1 to ptm_radio5; it stays 0 when the
     * time_method key is absent.
     */
    public int timemethod=DEFAULT_VALUE;
    public static final int DEFAULT_VALUE = 0;
    public ImageButton backbtn;
    public ExtendedFloatingActionButton fabContinue;
    public CardView cv_loc_btn;
    public TextView tviAddress;
    public String city;
    public TextView tvcityname;
    public RadioGroup radioGroup;

    public RadioButton ptm_radio1;
    public RadioButton ptm_radio2;
    public RadioButton ptm_radio3;
    public RadioButton ptm_radio4;
    public RadioButton ptm_radio5;

    public AppPreferences appPreferences;
    /**
     * Read from the isFromSplash intent extra, false when the extra is absent; it only changes the
     * continue label and whether the back button is visible.
     */
    public boolean isFromSplash;
    public AdView mAdView;

    @Override
    public void onClick(View view) {
        // Ids other than the three registered in onCreate match no case and do nothing.
        switch (view.getId()) {


            case R.id.backBtn:
                onBackPressed();
                break;

            case R.id.fabContinue:

                // The Ramadan start is written under two keys in two stores: ramzanstart through
                // prefsStore, whose preferences onCreate points at the autoClickerAS file, and
                // ramadan_start in appPreferences.
                prefsStore.setIntSetting(ramadanstart, this,"ramzanstart");
                // commit writes synchronously, so both values are stored before MainActivity is
                // started below.
                appPreferences.editor.putInt("time_method",timemethod);
                appPreferences.editor.commit();
                appPreferences.editor.putInt("ramadan_start",ramadanstart);
                appPreferences.editor.commit();
                // The activity is not finished, so it stays on the back stack beneath
                // MainActivity.
                startActivity(new Intent(settingsContext, MainActivity.class));
                break;

            case R.id.cv_loc_btn:
                showCustomDialog();
                break;


        }
    }



    /**
     * Builds a new city picker on each tap of the location card, and re-reads and re-parses the
     * raw resource every time.
     */
    private void showCustomDialog() {
        final Dialog dialog = new Dialog(settingsContext);
        dialog.setContentView(R.layout.dialog_layout_select_city);
        // Neither an outside touch nor the back key closes the dialog, so it stays open until code
        // holding the dialog reference dismisses it; the done button listener is the only such
        // holder created here.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        // Full width with content height, and a transparent window background, while the activity
        // behind is dimmed.
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        Button buttonSubmit = dialog.findViewById(R.id.doneBtn);
        RecyclerView recyclerView = dialog.findViewById(R.id.recyclerView);
        SearchView searchView = dialog.findViewById(R.id.searchView);
        ArrayList<PakCitiesASModel> cityList = new ArrayList<>();
        // The whole resource is copied into a StringWriter in 1024-character chunks before
        // parsing; if a read throws, the text read so far is still parsed below.
        InputStream is = getResources().openRawResource(R.raw.pak_cities);
        Writer writer = new StringWriter();
        char[] buffer = new char[1024];
        try {
            Reader reader = new BufferedReader(
                    new InputStreamReader(is, StandardCharsets.UTF_8));
            int n;
            while ((n = reader.read(buffer)) != -1) {
                writer.write(buffer, 0, n);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // Closed in finally so that a failed read still releases the stream.
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // A parse error ends the loop, and the dialog then lists only the cities added before it;
        // text that is malformed from the start leaves the list empty.
        try {
            // Parse the entire array as a JSON array

            JSONArray citiesArray = new JSONArray(writer.toString());

            // Iterate through each item in the JSON array
            for (int i = 0; i < citiesArray.length(); i++) {
                PakCitiesASModel pakCitiesASModel = new PakCitiesASModel();

                // Each element must be an object with country, name, lat and lng; a missing or
                // mistyped field throws JSONException and stops at that element, and the country
                // value is read but not kept.
                JSONObject cityObject = citiesArray.getJSONObject(i);

                // Extract the "country" field
                cityObject.getString("country");

                    // Extract the "name" field
                    String name = cityObject.getString("name");
                    pakCitiesASModel.cityName = name;
                    double lat = cityObject.getDouble("lat");
                    pakCitiesASModel.latitude = lat;
                    double lng = cityObject.getDouble("lng");
                    pakCitiesASModel.longitude = lng;

                    // Prints each parsed city to standard output.
                    System.out.println("ssss991-="+pakCitiesASModel.cityName+"::"+pakCitiesASModel.latitude);

                    cityList.add(pakCitiesASModel);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // The same adapter instance goes to the search listener and to the done button listener,
        // so both work on the one adapter that also holds the SearchView.
        CityAdapter cityAdapter=new CityAdapter(this,cityList,searchView);
            recyclerView.setAdapter(cityAdapter);

            searchView.setOnQueryTextListener(new CitySearchListener(cityAdapter));


        buttonSubmit.setOnClickListener(new CityDoneClickListener(this,dialog,cityAdapter));


        dialog.show();
    }


    /**
     * The stored values are read and their buttons checked before any listener is attached, so
     * restoring state never triggers onCheckedChanged or the group listener.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        if (getSupportActionBar() != null)
            getSupportActionBar().hide();

        appPreferences = new AppPreferences(settingsSelf);

        Intent in = getIntent();
        this.isFromSplash = in.getBooleanExtra("isFromSplash", false);

        // The saved city is only displayed here; a null city leaves both labels with their layout
        // text.
        city = appPreferences.preferences.getString("user_city", null);
            // prefsStore comes from ActivityContext; its preferences are pointed at the
            // autoClickerAS file before ramzanstart is read, and onClick writes that key through
            // the same store.
            prefsStore.preferences = getSharedPreferences("autoClickerAS", MODE_PRIVATE);
            // Defaults to 1 when nothing is stored, so the first launch preselects rm_radio2.
            ramadanstart = prefsStore.preferences.getInt("ramzanstart",1);
            // Passing the field itself as the default keeps 0 when nothing is stored, which
            // preselects ptm_radio1.
            timemethod = appPreferences.preferences.getInt("time_method",timemethod);

        backbtn = findViewById(R.id.backBtn);
        cv_loc_btn = findViewById(R.id.cv_loc_btn);
        CardView cv_ramadan_date = findViewById(R.id.cv_ramadan_date);
        fabContinue = findViewById(R.id.fabContinue);

        tvcityname = findViewById(R.id.tv_none2);
        tviAddress = findViewById(R.id.tv_none3);

        radioGroup = findViewById(R.id.radioGroup);

         ptm_radio1 = findViewById(R.id.ptm_radio1);
         ptm_radio2 = findViewById(R.id.ptm_radio2);
         ptm_radio3 = findViewById(R.id.ptm_radio3);
         ptm_radio4 = findViewById(R.id.ptm_radio4);
         ptm_radio5 = findViewById(R.id.ptm_radio5);

        backbtn.setOnClickListener(this);
        fabContinue.setOnClickListener(this);
        cv_loc_btn.setOnClickListener(this);

        // A stored value outside 0 to 4 checks no method button, and timemethod keeps that value
        // and is saved back unchanged unless the user picks a method.
        switch(timemethod) {
            case 0:


                ptm_radio1.setChecked(true);
                break;
            case 1:

                ptm_radio2.setChecked(true);
                break;

            case 2:

                ptm_radio3.setChecked(true);
                break;

            case 3:

                ptm_radio4.setChecked(true);
                break;

            case 4:
                ptm_radio5.setChecked(true);
                break;
            }


        // A ramadanstart outside 0 to 2 likewise leaves all three rm buttons unchecked.
        switch(ramadanstart) {
            case 0:


                ((RadioButton)findViewById(R.id.rm_radio1)).setChecked(true);
                break;
            case 1:

                ((RadioButton)findViewById(R.id.rm_radio2)).setChecked(true);
                break;

            case 2:

                ((RadioButton)findViewById(R.id.rm_radio3)).setChecked(true);
                break;


        }



        // The group listener receives this activity, and each method button reports to
        // onCheckedChanged.
        radioGroup.setOnCheckedChangeListener(new RadioGroupChangeListener(this));
        ptm_radio1.setOnCheckedChangeListener(this);
        ptm_radio2.setOnCheckedChangeListener(this);
        ptm_radio3.setOnCheckedChangeListener(this);
        ptm_radio4.setOnCheckedChangeListener(this);
        ptm_radio5.setOnCheckedChangeListener(this);


        if (city != null) {
            tvcityname.setText(city);
            tviAddress.setText(city);
        }


        // When opened from the splash, the back button is made invisible, which keeps its layout
        // space, and the label reads Save & Continue.
        if (isFromSplash) {
            fabContinue.setText("Save & Continue");
            backbtn.setVisibility(View.INVISIBLE);
        } else {
            fabContinue.setText("Apply Changes");
            backbtn.setVisibility(View.VISIBLE);
        }

        mAdView = findViewById(R.id.adview);
        // AppASController.isPurchased is a static flag that SplashScreenActivity sets from the
        // billing check; when it is true, no ad is requested and the banner is hidden.
        if(!AppASController.isPurchased) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            mAdView.setAdListener(new AdListener() {

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {

                    // A failed load hides the banner so it takes no space; a successful load needs
                    // no extra step.
                    mAdView.setVisibility(View.GONE);
                }
                @Override
                public void onAdLoaded() {
                }
            });
        }else{
            mAdView.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the five method buttons exclusive by hand. When a button becomes checked, its index
     * goes into timemethod and the other four are unchecked. Each of those uncheck calls re-enters
     * this method with b false, which does nothing, so the nesting stops after one level. For
     * example, checking ptm_radio3 sets timemethod to 2 and clears buttons 1, 2, 4 and 5.
     */
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        switch (compoundButton.getId()) {
            case R.id.ptm_radio1:
                if (b) {
                    timemethod = 0;
                    ptm_radio2.setChecked(false);
                    ptm_radio3.setChecked(false);
                    ptm_radio4.setChecked(false);
                    ptm_radio5.setChecked(false);
                }
                break;

            case R.id.ptm_radio2:
                if (b) {
                    timemethod = 1;
                    ptm_radio1.setChecked(false);
                    ptm_radio3.setChecked(false);
                    ptm_radio4.setChecked(false);
                    ptm_radio5.setChecked(false);
                }
                break;

            case R.id.ptm_radio3:
                if (b) {
                    timemethod = 2;
                    ptm_radio1.setChecked(false);
                    ptm_radio2.setChecked(false);
                    ptm_radio4.setChecked(false);
                    ptm_radio5.setChecked(false);
                }
                break;

            case R.id.ptm_radio4:
                if (b) {
                    timemethod = 3;
                    ptm_radio1.setChecked(false);
                    ptm_radio2.setChecked(false);
                    ptm_radio3.setChecked(false);
                    ptm_radio5.setChecked(false);
                }
                break;

            case R.id.ptm_radio5:
                if (b) {
                    timemethod = 4;
                    ptm_radio1.setChecked(false);
                    ptm_radio2.setChecked(false);
                    ptm_radio3.setChecked(false);
                    ptm_radio4.setChecked(false);
                }
                break;

        }

    }
}
