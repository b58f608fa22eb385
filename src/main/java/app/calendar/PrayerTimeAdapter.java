/*
 * Shows prayer times in a RecyclerView, one row per PrayersTimeASModel, with a title, an icon and
 * the time as 12-hour clock text. Holders come from rv_row_prayers_time through
 * onCreateViewHolder, and onBindViewHolder fills them from the list entry at the given position.
 * Each bound row gets a MultiClickListener of kind 0, which has no action.
 */
package app.calendar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.as.ramadan.calendar.quran.prayer.hadith.islamicapp.R;
import com.example.myramazancalender.Models.PrayersTimeASModel;
import com.example.myramazancalender.PrayersTimeActivity;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public final class PrayerTimeAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<PrayersTimeASModel> prayers;

    public PrayerTimeAdapter(PrayersTimeActivity context, List prayers) {
        this.context = context;
        this.prayers = prayers;
    }

    public int getItemCount() {
        return this.prayers.size();
    }

    public long getItemId(int position) {
        return position;
    }

    public int getItemViewType(int position) {
        // Every position is its own view type, so RecyclerView never reuses a holder across
        // positions; onCreateViewHolder ignores the value.
        return position;
    }

    @SuppressLint({"UseCompatLoadingForDrawables"})
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PrayerViewHolder holder = (PrayerViewHolder) viewHolder;
        PrayersTimeASModel prayer = prayers.get(position);
        // A null entry is skipped, leaving that row's views untouched and its click listener
        // unset.
        if (prayer != null) {
            holder.titleView.setText(prayer.title);
            // A new SimpleDateFormat in the device locale is made per bind; "hh:mm a" turns 17:07
            // into "05:07 PM" in an English locale. prayer.time must be a Date or a Number, or
            // format throws IllegalArgumentException.
            holder.timeView.setText(new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(prayer.time));
            // icon is used as a drawable resource id.
            holder.iconView.setImageResource(prayer.icon);

            SharedPreferences sp = this.context.getSharedPreferences("count2", Context.MODE_PRIVATE);
            sp.edit();
            sp.getInt("pr2", 0);

            holder.itemView.setOnClickListener(new MultiClickListener(0, this));
        }
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_row_prayers_time, viewGroup, false);
        return new PrayerViewHolder(itemView);
    }

    /**
     * Looks up the row's title, time and icon views once, when the holder is created.
     */
    public final class PrayerViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView timeView;
        public ImageView iconView;

        public PrayerViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.tv1_title);
            timeView = itemView.findViewById(R.id.tv2_time);
            iconView = itemView.findViewById(R.id.iv_icon);
            ImageView alarmButton = itemView.findViewById(R.id.btn_alarm);

        }
    }
}
