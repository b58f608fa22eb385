package app.calendar;

import android.content.Intent;
import android.view.View;

import com.example.myramazancalender.Models.DuasASModel;

/**
 * Shares one dua as plain text through the system chooser.
 */
public final class ShareListener implements View.OnClickListener {
    public final DuaAdapter adapter;
    public final DuasASModel model;

    public ShareListener(DuaAdapter adapter, DuasASModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        DuaAdapter adapter = this.adapter;
        DuasASModel model = this.model;

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // The body is the Arabic, English and Urdu texts and app URL, separated by blank lines. The
        // URL also goes in as the subject.
        String text = model.arabicText + "\n\n" + model.englishText + "\n\n" + model.urduText + "\n\n" + adapter.url;
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, adapter.url);
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        adapter.context.startActivity(Intent.createChooser(shareIntent, "Select App"));
    }
}
