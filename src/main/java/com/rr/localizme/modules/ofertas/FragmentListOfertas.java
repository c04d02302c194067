package com.rr.localizme.modules.ofertas;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rr.localizme.R;
import com.rr.localizme.adapters.AdapterOferts;
import com.rr.localizme.models.Oferta;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of ListadoOfertasActivity: the offers of a category. setListOferts is called before the
 * view exists, and the adapter is made there so the host can refresh it at any time.
 */
public class FragmentListOfertas extends Fragment {

    /**
     * Public so the host activity can refresh it. Null until setListOferts or onCreateView runs.
     */
    public AdapterOferts mAdapter;

    public void setListOferts(List<Oferta> oferts) {
        // Each call makes a new adapter. A view created earlier keeps the adapter it was given in
        // onCreateView.
        mAdapter = new AdapterOferts(oferts);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_screen_list, container, false);
        // The tab can be created before setListOferts is called. An empty adapter keeps mAdapter
        // non-null for the host.
        if (mAdapter == null)
            mAdapter = new AdapterOferts(new ArrayList<>());
        RecyclerView list = view.findViewById(R.id.screen_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(mAdapter);
        return view;
    }
}
