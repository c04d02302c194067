/*
 * Screen that binds its views, sets the offers title and requests the first page of offers from
 * the API when created. Pressing back always leads to the map screen instead of the previous
 * activity.
 */
package com.rr.localizme.modules.ofertas;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.rr.localizme.R;
import com.rr.localizme.api.http.ApiUtils;
import com.rr.localizme.api.http.DefaultResponse;
import com.rr.localizme.application.BaseActivity;
import com.rr.localizme.leak.Singleton;
import com.rr.localizme.modules.map.MapActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OfertasActivity extends BaseActivity {

    Toolbar toolbar;
    RecyclerView listOfertas;
    ProgressBar progressBar;
    FrameLayout loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ofertas);
        ButterKnife.bind(this);
        initActionBar(getString(R.string.offers_label));
        loadOferts();
    }

    private void loadOferts() {
        // Requests page 1. The response is only checked for success, and a failure does nothing.
        ApiUtils.getApiInterface().GetAllOferts(1).enqueue(new Callback<DefaultResponse>() {
            @Override
            public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                response.isSuccessful();
            }

            @Override
            public void onFailure(Call<DefaultResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Starts the map screen and finishes this one, so back never returns to whatever opened this
     * screen.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(Singleton.getInstance().getContext(), MapActivity.class));
        finish();
    }
}
