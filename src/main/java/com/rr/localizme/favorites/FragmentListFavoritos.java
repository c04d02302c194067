package com.rr.localizme.favorites;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rr.localizme.R;
import com.rr.localizme.models.Place;
import com.rr.localizme.modules.bussines.AdapterForListPlace;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of ListadoFavoritosActivity: the favourite places of a parent category, as place rows.
 */
public class FragmentListFavoritos extends Fragment {

    /**
     * Empty until setListOferts is called, so a tab built before that shows no rows.
     */
    private List<Place> mPlaces = new ArrayList<>();

    /**
     * Named as the caller names it; it takes the places of the tab.
     */
    public void setListOferts(List<Place> places) {
        // The list is kept, not copied; it must be set before the view is created, since
        // onCreateView reads it.
        mPlaces = places;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_screen_list, container, false);
        RecyclerView list = view.findViewById(R.id.screen_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // A new adapter each time the view is built, so a list set later shows when the view is
        // rebuilt.
        list.setAdapter(new AdapterForListPlace(mPlaces, getActivity()));
        return view;
    }
}
