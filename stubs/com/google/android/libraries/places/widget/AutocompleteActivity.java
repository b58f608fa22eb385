// Stand-in for the Places SDK's picker screen: a search box whose text Android's Geocoder looks up;
// tapping a found address returns it as a Place (RESULT_OK).
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.common.api.Status;

import java.util.List;

/**
 * Back returns RESULT_CANCELED; a failed lookup returns RESULT_ERROR with a Status.
 */
public class AutocompleteActivity extends Activity {
    public static final int RESULT_ERROR = 2;

    private EditText searchBox;
    private LinearLayout results;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        searchBox = new EditText(this);
        searchBox.setHint("Search a place");
        searchBox.setSingleLine(true);
        searchBox.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchBox.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            search();
            return true;
        });
        Button searchButton = new Button(this);
        searchButton.setText("Search");
        searchButton.setOnClickListener(v -> search());
        results = new LinearLayout(this);
        results.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(results);
        root.addView(searchBox);
        root.addView(searchButton);
        root.addView(scroll);
        setContentView(root);
    }

    private void search() {
        final String query = searchBox.getText().toString().trim();
        if (query.isEmpty()) return;
        new Thread(() -> {
            try {
                // Lookup is by Android's Geocoder, capped at five matches, instead of the Places
                // predictions the SDK's picker shows.
                List<Address> found = new Geocoder(this).getFromLocationName(query, 5);
                runOnUiThread(() -> show(query, found));
            } catch (Exception e) {
                runOnUiThread(() -> {
                    setResult(RESULT_ERROR, new Intent().putExtra(Autocomplete.EXTRA_STATUS, new Status(13, String.valueOf(e.getMessage()))));
                    finish();
                });
            }
        }).start();
    }

    private void show(String query, List<Address> found) {
        results.removeAllViews();
        if (found == null || found.isEmpty()) {
            TextView none = new TextView(this);
            none.setText("No results for \"" + query + "\"");
            results.addView(none);
            return;
        }
        for (Address address : found) {
            String line = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : query;
            TextView row = new TextView(this);
            row.setText(line);
            row.setPadding(24, 24, 24, 24);
            row.setOnClickListener(v -> {
                // Only the address and coordinates are returned; this Place has no name, even when
                // NAME was among the fields requested.
                setResult(RESULT_OK, new Intent()
                        .putExtra(Autocomplete.EXTRA_ADDRESS, line)
                        .putExtra(Autocomplete.EXTRA_LAT, address.getLatitude())
                        .putExtra(Autocomplete.EXTRA_LNG, address.getLongitude()));
                finish();
            });
            results.addView(row);
        }
    }
}
