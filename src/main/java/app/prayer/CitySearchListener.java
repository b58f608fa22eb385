package app.prayer;

import androidx.appcompat.widget.SearchView;

/**
 * Keeps a reference to the city adapter it was built for.
 */
public final class CitySearchListener implements SearchView.m_2 {
    public final CityAdapter adapter;

    public CitySearchListener(CityAdapter adapter) {
        this.adapter = adapter;
    }

}
