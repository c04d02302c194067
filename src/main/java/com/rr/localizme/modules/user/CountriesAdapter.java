/*
 * Supplies the rows of the phone-code spinner from a list of Country objects. Each row is one
 * TextView showing the country name and its dial code in brackets. The list is held as given, so
 * the adapter reflects whatever that list contains.
 */
package com.rr.localizme.modules.user;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rr.localizme.R;
import com.rr.localizme.models.Country;

import java.util.List;

/**
 * Phone-code spinner rows: country name and dial code.
 */
public class CountriesAdapter extends BaseAdapter {

    private final List<Country> mCountries;

    public CountriesAdapter(List<Country> countries) {
        mCountries = countries;
    }

    @Override
    public int getCount() {
        return mCountries.size();
    }

    @Override
    public Country getItem(int position) {
        return mCountries.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the country's own id, not its position.
        return mCountries.get(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as is, so the root of R.layout.spinner_simple_text has to be a
        // TextView for the cast to hold.
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.spinner_simple_text, parent, false));
        Country country = getItem(position);
        view.setText(country.name + " (" + country.dialCode + ")");
        return view;
    }
}
