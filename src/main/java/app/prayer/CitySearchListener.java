package app.prayer;

import androidx.appcompat.widget.SearchView;

import com.example.myramazancalender.Models.PakCitiesASModel;

import java.util.Locale;

/**
 * Keeps a reference to the city adapter it was built for. Each query rebuilds the shown cities
 * from the adapter's full copy, keeping the names that contain the query.
 */
public final class CitySearchListener implements SearchView.OnQueryTextListener {
    public final CityAdapter adapter;

    public CitySearchListener(CityAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return onQueryTextChange(query);
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        String query = newText.toLowerCase(Locale.ROOT);
        adapter.cities.clear();
        for (PakCitiesASModel city : adapter.filteredCities) {
            if (city.cityName.toLowerCase(Locale.ROOT).contains(query)) adapter.cities.add(city);
        }
        // The picked city keeps its check mark at its new place in the shown list.
        adapter.selectedPosition = adapter.cities.indexOf(adapter.selectedCity);
        adapter.notifyDataSetChanged();
        return true;
    }

}
