/*
 * Provides a fragment holding a services RecyclerView. onCreateView inflates the layout, binds
 * placeServicesList, builds an adapter over a new empty list and then calls initView.
 * onDestroyView unbinds the views so the field no longer points at a destroyed view.
 */
package com.rr.localizme.modules.create_place;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.rr.localizme.R;
import com.rr.localizme.adapters.AdapterForServicio;

import java.util.ArrayList;

public class CreatePlaceFragmentAddServicio extends Fragment {

    RecyclerView placeServicesList;

    AdapterForServicio mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View mView = inflater.inflate(R.layout.fragment_place_servicio, container, false);
        // Binding has to come before initVar and initView so that placeServicesList is already set
        // when they run.
        ButterKnife.bind(this, mView);
        initVar();
        initView();
        return mView;
    }

    private void initVar() {
        mAdapter = new AdapterForServicio(new ArrayList<>());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the superclass teardown and clears the bound field for this fragment.
        ButterKnife.unbind(this);
    }

    private void initView() {

    }
}
