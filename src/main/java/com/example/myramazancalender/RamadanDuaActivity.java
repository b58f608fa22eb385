/*
 * Shows a scrollable list of texts read from a bundled JSON resource, picking the section named by
 * the "screenType" intent extra, which also sets the title and header icon. Ads are handled first:
 * a stored counter may trigger an interstitial, and a banner loads unless the app is marked
 * purchased, in which case it is hidden. The header icon is loaded with Glide through explicit
 * steps that choose a transformation from the image view's scale type and a view target. The raw
 * JSON is then read into a string, parsed into DuasASModel objects and handed to DuaAdapter on the
 * RecyclerView.
 */
package com.example.myramazancalender;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.as.ramadan.calendar.quran.prayer.hadith.islamicapp.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.Util;
import com.example.myramazancalender.AdsPlugin.AppASController;
import com.example.myramazancalender.Models.DuasASModel;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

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

import app.calendar.ActionClickListener;
import app.calendar.DuaAdapter;
import app.prayer.ActivityContext;
import app.prayer.DuaAdListener;

public class RamadanDuaActivity extends ActivityContext {

    public static final int NONE = 0;
    public RecyclerView recyclerView;
    public ImageView iconView;
    public TextView titleView;
    /**
     * Both fields refer to this activity and are used where a Context or Activity is passed.
     */
    public RamadanDuaActivity activity = this;
    public RamadanDuaActivity appContext = this;
    public AdView adView;
    /**
     * Serves as the title text, the icon selector and the top-level JSON key, so it must match a
     * key in the resource.
     */
    public String screenType;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_ramadan_dua);
        Integer iconResId = R.drawable.ramadandua_ic;
        // Without the extra, screenType is null; the title keeps its layout text and the JSON
        // lookup uses a null key.
        screenType = getIntent().getStringExtra("screenType");
        if (getSupportActionBar() != null)
            getSupportActionBar().hide();

        setupWindow(this);

        SharedPreferences sharedPref = appContext.getSharedPreferences(
                "sp_options", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        // The counter is read from "sp_options" with 0 as the default.
        int adCounter = sharedPref.getInt("ad_counter", 0);

        AppASController.loadBannerAd(activity);

        if (!AppASController.isPurchased) {
            // display an interstitial when the counter is a multiple of three
            if (adCounter > 0 && adCounter % 3 == 0) {
                InterstitialAd interstitialAd = AppASController.interstitialAd;
                if (interstitialAd != null) {
                    interstitialAd.show(activity);
                } else {
                    Log.d("TAG712", "The interstitial ad wasn't ready yet.");
                }
            }
        }

        recyclerView = findViewById(R.id.recyclerView);
        iconView = findViewById(R.id.mainicon);
        titleView = findViewById(R.id.tv_title);
        adView = findViewById(R.id.adview);
        ImageButton backBtn = findViewById(R.id.backBtn);
        // The click behaviour is set by ActionClickListener with code 2 and this activity.
        backBtn.setOnClickListener(new ActionClickListener(2,this));

        // Purchased users get no ad request, and the banner is removed from layout with GONE.
        if (!AppASController.isPurchased) {

            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

            adView.setAdListener(new DuaAdListener(this));
        }
        else {
            adView.setVisibility(View.GONE);
        }

        if (screenType != null) {
            titleView.setText(screenType);
        }

        // Every screen type other than "Hadith" keeps the default dua icon.
        if ("Hadith".equals(screenType)) {

            iconResId = R.drawable.hadith_sh_ic;
        }

        RequestManager mRequestManager = Glide.with(this);

        RequestBuilder<Drawable> mRequestBuilder = mRequestManager.load(iconResId);

        // Throws when called off the main thread; onCreate runs on it.
        Util.assertMainThread();
        Preconditions.checkNotNull(iconView);
        // transformation chosen from the image view's scale type
        RequestBuilder<Drawable> options;
        // The switch runs only when no transformation was set and one is allowed; it works on a
        // clone, so mRequestBuilder keeps no options. CENTER_CROP crops, CENTER_INSIDE and FIT_XY
        // center inside, and the FIT_* types fit center.
        if (!mRequestBuilder.isTransformationSet() && mRequestBuilder.isTransformationAllowed() && iconView.getScaleType() != null) {
            switch (iconView.getScaleType()) {
                case CENTER_CROP:
                    options = mRequestBuilder.clone().optionalCenterCrop();
                    break;
                case CENTER_INSIDE:
                case FIT_XY:
                    options = mRequestBuilder.clone().optionalCenterInside();
                    break;
                case FIT_CENTER:
                case FIT_START:
                case FIT_END:
                    options = mRequestBuilder.clone().optionalFitCenter();
                    break;
                default:
                    options = mRequestBuilder;
                    break;
            }
        } else {
            options = mRequestBuilder;
        }
        // load() on a RequestManager transcodes to Drawable.
        Class transcodeClass = Drawable.class;
        ViewTarget viewTarget;
        // Drawable.class is fixed, so the Bitmap branch and the exception never run;
        // DrawableImageViewTarget is always chosen.
        if (Bitmap.class.equals(transcodeClass)) {
            viewTarget = new BitmapImageViewTarget(iconView);
        } else {
            if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                        + ", try .as*(Class).transcode(ResourceTranscoder)");
            }
            viewTarget = new DrawableImageViewTarget(iconView);
        }
        // Starts the asynchronous load into the image view.
        options.into(viewTarget);

        ArrayList<DuasASModel> duasASModelArrayList = new ArrayList<DuasASModel>();
        // Copies the raw resource as UTF-8 in 1024-character chunks into the StringWriter.
        InputStream inputStream = activity.getResources().openRawResource(R.raw.duas_and_hadiths);
        Writer writer = new StringWriter();
        char[] buffer = new char[1024];
        try {
            @SuppressLint("NewApi") Reader reader = new BufferedReader(
                    new InputStreamReader(inputStream, StandardCharsets.UTF_8));
            int n;
            while ((n = reader.read(buffer)) != -1) {
                writer.write(buffer, 0, n);
            }
        } catch (Exception e) {
            // A read failure is only logged, so parsing goes on with whatever text was read; the
            // stream is still closed in finally.
            e.printStackTrace();
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        String jsonString = writer.toString();
        try {
            // Parse the JSON string into a JSONObject
            JSONObject jsonObject = new JSONObject(jsonString);

            // Get the array for the screen type from the JSONObject
            JSONArray duasArray = jsonObject.getJSONArray(screenType);

            // The resource must be a JSON object whose value under screenType is an array of
            // objects.
            for (int i = 0; i < duasArray.length(); i++) {
                DuasASModel duasASModel = new DuasASModel();

                // Get the JSON object at the i-th index from the dua array
                JSONObject duaObject = duasArray.getJSONObject(i);

                // Extract dua information from the JSON object
                String id = duaObject.getString("id");
                // getString throws when a key is missing, ending the loop; models added before
                // that stay in the list.
                String title = duaObject.getString("title");
                String arabicText = duaObject.getString("arabic");
                String englishText = duaObject.getString("english");
                String urduText = duaObject.getString("urdu");
                String hindi = duaObject.getString("hindi");

                // Fill the model with the extracted information
                duasASModel.arabicText = arabicText;
                // Only the Arabic, English and Urdu texts go into the model; id, title and hindi
                // are read but not stored.
                duasASModel.englishText = englishText;
                duasASModel.urduText = urduText;

                // Add the model to the list
                duasASModelArrayList.add(duasASModel);
            }
        } catch (JSONException e) {
            // On a parse error the adapter still gets the list, possibly empty or partly filled.
            e.printStackTrace();
        }
        // The adapter is built after parsing, so the list is complete before it reaches the
        // RecyclerView.
        DuaAdapter duaAdapter = new DuaAdapter(activity, duasASModelArrayList);
        recyclerView.setAdapter(duaAdapter);
    }



}
