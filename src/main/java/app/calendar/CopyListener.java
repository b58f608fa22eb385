/*
 * On click, builds one text from a dua's Arabic, English and Urdu texts and the adapter's url,
 * separated by blank lines. It puts that text on the clipboard as plain text labelled
 * "RamadanCalendar" and shows a short toast quoting it, which is scheduled to be cancelled after
 * 1500 ms.
 */
package app.calendar;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.example.myramazancalender.Models.DuasASModel;
import com.example.myramazancalender.RamadanDuaActivity;

public final class CopyListener implements View.OnClickListener {
    public final DuaAdapter adapter;
    public final DuasASModel model;

    public CopyListener(DuaAdapter adapter, DuasASModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        DuaAdapter adapter = this.adapter;
        DuasASModel model = this.model;
        Context context = adapter.context;
        // adapter.url is set in DuaAdapter.onBindViewHolder, which has already run before this
        // row's button can be clicked.
        String text = model.arabicText + "\n\n" + model.englishText + "\n\n" + model.urduText + "\n\n" + adapter.url;
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("RamadanCalendar", text));
        new RamadanDuaActivity();
        Toast msg = Toast.makeText(adapter.context , "\" " + text + " \"\n  Copied",Toast.LENGTH_SHORT );

        // The toast is shown right below and cancelled after 1500 ms.
        new Handler().postDelayed(msg::cancel, 1500);
        if (msg != null) {
            msg.show();
        }
    }
}
