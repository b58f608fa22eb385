/*
 * Builds the home screen. It reads the saved coordinates and city, computes today's prayer times
 * with calculation method 3 and Asr method 2, and shows the date with its Hijri form plus the
 * Sehar (Fajr) and Iftar (Maghrib) times. When a city is saved, an IftarCountdown ticks the time
 * left until Maghrib into a text view; otherwise a prompt opens PrayersTimeActivity. Four cards
 * open other screens through onClick. The countdown is cancelled in onDestroyView, and onResume
 * refreshes only the city label.
 */
package app.prayer;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.as.ramadan.calendar.quran.prayer.hadith.islamicapp.R;
import com.example.myramazancalender.PrayerTimes;
import com.example.myramazancalender.PrayersTimeActivity;
import com.example.myramazancalender.RamadanDuaActivity;
import com.example.myramazancalender.RamzanCalenderActivity;
import com.google.android.material.card.MaterialCardView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import base.BaseFragment;
import helpers.Angles;

public class HomeFragment extends BaseFragment  implements View.OnClickListener {
    public TextView currentDateText, iftarCountdownText, seharText, iftarText, cityText;
    public MaterialCardView cardCalendar, cardPrayerTimes, cardDuas, cardHadith;
    /**
     * Defaults, which onCreateView overwrites with the stored values before any times are
     * computed.
     */
    public double latitude = 31.5204, longitude = 74.3587;
    public boolean hasLocation = false;
    /**
     * Milliseconds from the moment cal1 was taken until Maghrib. It is set only when a city is
     * known.
     */
    public long remainingMillis ;
    public String countdownText ;
    public String city = null ;
    /**
     * Countdown tick interval, in milliseconds.
     */
    public int tickInterval = 1000;
    public IftarCountdown countdown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_home, container, false);

        currentDateText = root.findViewById(R.id.tv1_crnt_date);
        iftarCountdownText = root.findViewById(R.id.tv2_iftar_time);
        seharText = root.findViewById(R.id.tv3_seher);
        iftarText = root.findViewById(R.id.tv4_iftar);
        cityText = root.findViewById(R.id.tv_city);

        MaterialCardView cardPrayer = root.findViewById(R.id.mcvBtn1);
        MaterialCardView cardRamadan = root.findViewById(R.id.mcvBtn2);
        cardCalendar = root.findViewById(R.id.mcvBtn3);
        cardPrayerTimes = root.findViewById(R.id.mcvBtn4);
        cardDuas = root.findViewById(R.id.mcvBtn5);
        cardHadith = root.findViewById(R.id.mcvBtn6);


        // Selecting the view lets it scroll when it is set up as a marquee.
        cityText.setSelected(true);
        cardCalendar.setOnClickListener(this);
        cardPrayerTimes.setOnClickListener(this);
        cardDuas.setOnClickListener(this);
        cardHadith.setOnClickListener(this);
         SharedPreferences sp_options = requireActivity().getSharedPreferences("sp_options", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor= sp_options.edit();
        // is_loc_added reads as false when it was never written.
        hasLocation = sp_options.getBoolean("is_loc_added",false);
        latitude = AppUtils.getDouble(context,"lat");
        longitude = AppUtils.getDouble(context,"long");
        city = AppUtils.getCity(context);

        System.out.println("vvvvvvvvvvvvvc998-="+ latitude +":"+longitude);

         if (hasLocation){
            latitude = AppUtils.getDouble(context,"lat");
             longitude = AppUtils.getDouble(context,"long");
             city = AppUtils.getCity(context);
             System.out.println("vvvvvvvvvvvvvc998-="+ latitude +":"+longitude);
        }


        Calendar cal1 = Calendar.getInstance();
        int currentDay = cal1.get(Calendar.DAY_OF_MONTH);
        int currentMonth = cal1.get(Calendar.MONTH);
        int currentYear = cal1.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so one is added: March comes back as 2 and is passed as
        // 3.
        CalendarDate date = new CalendarDate(currentYear, currentMonth +1, currentDay);

        // Starts from the method 3 preset, then sets Asr method 2 in place of PrayerConfig's
        // default of 1.
        PrayerConfig config = CalculationMethods.configFor(3);
        config.asrMethod = 2;
        GeoLocation location = new GeoLocation(latitude, longitude);
        PrayerTimes prayerTimes = new PrayerTimes(location, date, config);

        DateFormat monthDayFormat = new SimpleDateFormat("MMMM dd");
        SimpleDateFormat weekdayFormat = new SimpleDateFormat("EEE");
         // Weekday and month-day are formatted from the Fajr instant with the default locale, for
         // example "Mon, March 11".
         String currentDate = weekdayFormat.format(prayerTimes.fajr) + ", " + monthDayFormat.format(prayerTimes.fajr) ;

         // getHijriDate receives the day minus one and the zero-based month. The Hijri line sits
         // under the Gregorian one.
         String finalDate = currentDate+"\n"+Angles.getHijriDate(currentDay - 1, currentMonth, currentYear);

        currentDateText.setText(finalDate);


        //Format time

        DateFormat dateFormat = new SimpleDateFormat("hh:mm a" , Locale.getDefault());

        String formattedFajrTime = dateFormat.format(prayerTimes.fajr);
        String formattedmaghribTime = dateFormat.format(prayerTimes.maghrib);

        seharText.setText("Sehar\n"+formattedFajrTime);
        iftarText.setText("Iftar\n"+formattedmaghribTime);

        if (city!=null){
            cityText.setText(city);
            cityText.setVisibility(View.VISIBLE);
        }else {

            iftarCountdownText.setText("");
            cityText.setVisibility(View.VISIBLE);
            cityText.setText("Undefined Location...");
            cityText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(context, PrayersTimeActivity.class));
                }
            });
        }
        // An empty city is handled like a missing one. The prompt replaces any name set above, and
        // no countdown is started.
        if (city == null || city.equals("")){
            iftarCountdownText.setText("");
            cityText.setVisibility(View.VISIBLE);
            cityText.setText("Undefined Location...");
        cityText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, PrayersTimeActivity.class));
            }
        });

        }else{
         // Worked example: Maghrib at 18:30 and now 17:15 gives 4,500,000 ms.
         remainingMillis = prayerTimes.maghrib.getTime() - cal1.getTime().getTime();
       System.out.println("vvvvvvvvvvvvvvv001-="+remainingMillis);
        // At or after Maghrib the difference is zero or negative, so no countdown starts and the
        // countdown text is left unset.
        if (remainingMillis > 0){
            countdown = new IftarCountdown(remainingMillis,tickInterval);
            countdown.start();
        }
        }





        return root;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The countdown ticks into this view; onCreateView starts a new one for the next view.
        if (countdown != null) {
            countdown.cancel();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public void onResume() {
        super.onResume();
         // Re-reads the city whenever the fragment resumes and shows it only if it is non-empty.
         // The countdown is not started here, and the prompt's click listener stays in place.
         city = AppUtils.getCity(context);
        if (city != null && !city.equals("")){

            cityText.setText(city);
            cityText.setVisibility(View.VISIBLE);
        }
    }

    // Countdown Timer class
    public final class IftarCountdown extends CountDownTimer {
         public IftarCountdown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Splits the remaining milliseconds into hours, minutes and seconds. For example,
            // 4,500,000 ms gives 1 h 15 min 0 s, shown as -01:15:00.
            long hours = millisUntilFinished / (60 * 60 * 1000);
            long minutes = (millisUntilFinished % (60 * 60 * 1000)) / (60 * 1000);
            long seconds = ((millisUntilFinished % (60 * 60 * 1000)) % (60 * 1000)) / 1000;

            countdownText = String.format("%02d:%02d:%02d", hours, minutes, seconds);
            iftarCountdownText.setText("-" + countdownText);
            long totalSeconds = remainingMillis / 1000; // Total seconds
            long remainingSeconds = millisUntilFinished / 1000; // in seconds

        }


        @Override
        public void onFinish() {
            // At Maghrib the label stops at zeros, without the minus sign shown during ticks.
            iftarCountdownText.setText("00:00:00");
        }
    }

    @Override
    public void onClick(View v) {
        // Only the four cards registered in onCreateView send clicks here. The Duas and Hadith
        // cards open the same activity and differ only by the screenType extra.
        switch (v.getId()) {

            case R.id.mcvBtn3: {
                Intent i = new Intent(requireActivity(), RamzanCalenderActivity.class);
                startActivity(i);
                break;
            }
            case R.id.mcvBtn4: {
                Intent i = new Intent(requireActivity(), PrayersTimeActivity.class);
                startActivity(i);
                break;
            }

            case R.id.mcvBtn5: {
                Intent i = new Intent(requireActivity(), RamadanDuaActivity.class).putExtra("screenType", "Duas");
                startActivity(i);
                break;
            }
            case R.id.mcvBtn6: {
                Intent i = new Intent(requireActivity(), RamadanDuaActivity.class).putExtra("screenType", "Hadith");
                startActivity(i);
                break;
            }
        }
    }
}
