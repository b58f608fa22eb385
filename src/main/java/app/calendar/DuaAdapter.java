/*
 * Binds each DuasASModel to a row inflated from rv_row_duas and wires that row's share and copy
 * buttons to a ShareListener and a CopyListener for the same dua. Both listeners read the
 * adapter's context and url, so the adapter is the state they share. url is reloaded from the
 * appurl string resource on every bind.
 */
package app.calendar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.as.ramadan.calendar.quran.prayer.hadith.islamicapp.R;
import com.example.myramazancalender.Models.DuasASModel;
import com.example.myramazancalender.RamadanDuaActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per dua, showing number, Arabic text and English and Urdu translations, with share and
 * copy buttons.
 */
public final class DuaAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<DuasASModel> duas;
    /**
     * Public and mutable; it stays null until the first onBindViewHolder call.
     */
    public String url;

    public DuaAdapter(RamadanDuaActivity context, ArrayList duas) {
        this.context = context;
        this.duas = duas;
    }

    public int getItemCount() {
        return this.duas.size();
    }

    public long getItemId(int position) {
        return position;
    }

    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is never reused for a different
        // position.
        return position;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DuaViewHolder holder = (DuaViewHolder)viewHolder;
        DuasASModel dua = this.duas.get(position);
        // Set before the null check, so it is filled even when the entry is null; the listeners
        // read it only when clicked.
        this.url = this.context.getResources().getString(R.string.appurl);
        if (dua != null) {
            // Shown 1-based with a hash, so position 4 displays "#5".
            holder.numberView.setText("#" + String.valueOf(position + 1));
            holder.arabicView.setText(dua.arabicText);
            holder.englishView.setText(dua.englishText);
            holder.urduView.setText(dua.urduText);
            SharedPreferences sp = this.context.getSharedPreferences("count2", Context.MODE_PRIVATE);
            sp.edit();
            sp.getInt("pr2", 0);

            // New listeners are created on each bind, each capturing this row's dua, so the
            // buttons of a rebound row act on its current entry.
            holder.shareButton.setOnClickListener(new ShareListener(this, dua));
            holder.copyButton.setOnClickListener(new CopyListener(this, dua));
        }

    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_row_duas, parent, false);
        return new DuaViewHolder(itemView);
    }

    public final class DuaViewHolder extends RecyclerView.ViewHolder {
        public TextView numberView;
        public TextView arabicView;
        public TextView englishView;
        public TextView urduView;
        public FloatingActionButton shareButton;
        public FloatingActionButton copyButton;

        public DuaViewHolder(View itemView) {
            super(itemView);

            numberView = itemView.findViewById(R.id.tv1_number);
            arabicView = itemView.findViewById(R.id.tv2_arabic);
            englishView = itemView.findViewById(R.id.tv3_english);
            urduView = itemView.findViewById(R.id.tv4_urdu);

            shareButton = itemView.findViewById(R.id.shareBtn);
            copyButton = itemView.findViewById(R.id.copyBtn);

        }
    }
}
