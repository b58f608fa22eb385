/*
 * RecyclerView adapter that shows one calendar row per RamadanCalASModel, with a 1-based day
 * number, date, day name, sehri time and iftar time. onCreateViewHolder inflates
 * rv_row_ramadan_calendar, and CalendarViewHolder looks up its five TextViews once.
 * onBindViewHolder then fills them from the list entry at the position. Each bound row gets an
 * ActionClickListener of kind 0, which does nothing when tapped.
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
import com.example.myramazancalender.Models.RamadanCalASModel;
import com.example.myramazancalender.RamzanCalenderActivity;

import java.util.ArrayList;
import java.util.List;

public final class CalendarAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list itself, not a copy; getItemCount and onBindViewHolder read it directly.
     */
    public final List<RamadanCalASModel> days ;
    public final Context context;

    public CalendarAdapter(RamzanCalenderActivity context,  ArrayList days) {
        this.context = context;
        this.days = days;
    }

    public int getItemCount() {
        return this.days.size();
    }

    public long getItemId(int position) {
        return position;
    }

    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView never hands a holder made for one
        // position to another; onCreateViewHolder ignores the value.
        return position;
    }

    @SuppressLint({"UseCompatLoadingForDrawables"})
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CalendarViewHolder holder = (CalendarViewHolder) viewHolder;
        RamadanCalASModel day = this.days.get(position);
        // A null entry is skipped, leaving that row's views as they were and its click listener
        // unset.
        if (day != null) {
            // The number is the position plus one, so position 0 shows "1".
            holder.numberView.setText(String.valueOf(position + 1));
            holder.titleView.setText(day.date);
            holder.subtitleView.setText(day.dayName);
            holder.noteView.setText(day.sehriTime);
            holder.detailView.setText(day.iftarTime);

            SharedPreferences sp = this.context.getSharedPreferences("count2", Context.MODE_PRIVATE);
            sp.edit();
            sp.getInt("pr2", 0);

            holder.itemView.setOnClickListener(new ActionClickListener(0, this));
        }
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_row_ramadan_calendar, parent, false);
        return new CalendarViewHolder(itemView);
    }
    /**
     * Declared as an inner class, so each holder also keeps a reference to its enclosing adapter.
     */
    public final class CalendarViewHolder extends RecyclerView.ViewHolder {
        public TextView numberView;
        public TextView titleView;
        public TextView subtitleView;
        public TextView noteView;
        public TextView detailView;

        public CalendarViewHolder(View itemView) {
            super(itemView);
            numberView = itemView.findViewById(R.id.textView1);
            titleView = itemView.findViewById(R.id.textView2);
            subtitleView = itemView.findViewById(R.id.textView3);
            noteView = itemView.findViewById(R.id.textView4);
            detailView = itemView.findViewById(R.id.textView5);

        }
    }
}
