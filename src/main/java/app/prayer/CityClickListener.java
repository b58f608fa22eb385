/*
 * Handles a tap on a city row. It moves the adapter's pick to this city, flips the city's selected
 * flag, records the row's position, shows the city name as the search hint and redraws every row.
 */
package app.prayer;

import android.view.View;

import com.example.myramazancalender.Models.PakCitiesASModel;

public final class CityClickListener implements View.OnClickListener {
    public final CityAdapter adapter;
    public final PakCitiesASModel city;
    public final CityAdapter.CityViewHolder viewHolder;

    public CityClickListener(CityAdapter adapter, PakCitiesASModel city, CityAdapter.CityViewHolder viewHolder) {
        this.adapter = adapter;
        this.city = city;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        CityAdapter adapter = this.adapter;
        PakCitiesASModel pakCitiesASModel = this.city;
        CityAdapter.CityViewHolder cityViewHolder = this.viewHolder;
        // The city picked before loses its flag, so tapping it again later checks it anew.
        if (adapter.selectedCity != null && adapter.selectedCity != pakCitiesASModel) {
            adapter.selectedCity.selected = false;
        }
        adapter.selectedCity = pakCitiesASModel;
        // Flipping means a second tap on the same city clears its flag, so the row is drawn
        // unchecked even though selectedPosition still points at it.
        boolean toggled = !pakCitiesASModel.selected;
        pakCitiesASModel.selected = toggled;
        // getAdapterPosition gives the row's place in the current list, which may be filtered.
        adapter.selectedPosition = cityViewHolder.getAdapterPosition();
        adapter.searchView.setQueryHint(pakCitiesASModel.cityName);
        adapter.notifyDataSetChanged();
    }

}
