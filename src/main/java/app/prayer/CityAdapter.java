/*
 * Shows cities as radio buttons in a RecyclerView and tracks a single pick. CityClickListener,
 * attached to each row as it is bound, updates selectedCity, that city's selected flag and
 * selectedPosition, then redraws the list. CitySearchListener narrows cities to match a query and
 * remaps selectedPosition. A row is drawn checked only when its position equals selectedPosition
 * and its city's flag is set.
 */
package app.prayer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.as.ramadan.calendar.quran.prayer.hadith.islamicapp.R;
import com.example.myramazancalender.Models.PakCitiesASModel;
import com.example.myramazancalender.SettingsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows are counted and bound from cities. filteredCities keeps the full list, copied in the
 * constructor; CitySearchListener refills cities from it.
 */
public final class CityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final List<PakCitiesASModel> cities;
    public final ArrayList<PakCitiesASModel> filteredCities;
    public final SearchView searchView;
    /**
     * -1 means nothing is picked, since it matches no row position.
     */
    public int selectedPosition = -1;
    /**
     * The picked city object is kept so its row can be found again after the list is filtered.
     */
    public PakCitiesASModel selectedCity;

    public final class CityViewHolder extends RecyclerView.ViewHolder {
        public RadioButton radioButton;

        public CityViewHolder(View itemView) {
            super(itemView);
            radioButton = itemView.findViewById(R.id.radioButton);
        }
    }

    /*Constructor*/
    public CityAdapter(SettingsActivity context, ArrayList<PakCitiesASModel> cities, SearchView searchView) {
        this.context = context;
        // The list passed in is kept by reference and cleared and refilled by search, so the
        // caller's list changes with it.
        this.cities = cities;
        this.searchView = searchView;
        filteredCities = new ArrayList<>();
        filteredCities.addAll(cities);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so a row's id changes whenever the list is filtered.
        return position;
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_row_cities, parent, false);
        return new CityViewHolder(inflate);
    }

    @Override
    @SuppressLint("UseCompatLoadingForDrawables")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CityViewHolder cityViewHolder = (CityViewHolder) holder;
        PakCitiesASModel city = cities.get(position);

        String str = context.getPackageName();
        if (city != null) {
            cityViewHolder.radioButton.setText(city.cityName);
            // The listener is removed before setChecked, so the listener from a recycled row does
            // not fire on this programmatic change.
            cityViewHolder.radioButton.setOnCheckedChangeListener(null);
            cityViewHolder.radioButton.setChecked(position == selectedPosition);
            // This second call sets the final state. For example, with selectedPosition 2 and the
            // city's flag false after a second tap, row 2 is drawn unchecked.
            cityViewHolder.radioButton.setChecked(city.selected && position == selectedPosition);
            // A new listener is made on each bind, so a click always refers to this row's current
            // city and holder.
            cityViewHolder.radioButton.setOnClickListener(new CityClickListener(this, city, cityViewHolder));
        }

    }

    /*Returning the current position. In simple method it will return 0,1,2...,N-1*/
    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so a holder is only reused for the same position.
        // onCreateViewHolder ignores the type and inflates the same layout for all of them.
        return position;
    }
}
