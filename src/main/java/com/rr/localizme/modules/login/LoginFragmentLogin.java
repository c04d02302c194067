/*
 * Runs the first login screen: the user picks a country and a province, must tick the terms box,
 * and then either logs in with an email or continues as a guest. onCreateView binds the views and
 * fills the country spinner; each country choice refills the province spinner, whose choice is
 * held in mSelectedLocation. An email login stores a User in preferences and posts the email and a
 * derived name to the LoginUser endpoint. On success the chosen location is saved and the host
 * LoginActivity moves to step 1. The guest path saves flags and the location locally and hands
 * control to the activity without any request.
 */
package com.rr.localizme.modules.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatSpinner;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.rr.localizme.R;
import com.rr.localizme.api.http.ApiUtils;
import com.rr.localizme.api.http.DefaultResponse;
import com.rr.localizme.explorer.PreferencesFactoryForExplorer;
import com.rr.localizme.infraestructure.ormhelper.DBConnection;
import com.rr.localizme.infraestructure.ormhelper.DBHelper;
import com.rr.localizme.leak.Singleton;
import com.rr.localizme.models.Country;
import com.rr.localizme.models.Location;
import com.rr.localizme.models.LoginUser;
import com.rr.localizme.models.User;
import com.rr.localizme.util.PreferencesFactory;

import io.michaelrocks.callmemaybe.CallMeMaybe;
import io.reactivex.Single;

import java.sql.SQLException;
import java.util.List;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginFragmentLogin extends Fragment {
    /**
     * Mirrors the terms checkbox through the listener set in onCreateView. Both the login button
     * and the guest button refuse to continue while it is false.
     */
    boolean termnsAccept = false;
    Pattern patternEmail = Pattern
            .compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@"
                    + "[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*"
                    + "(\\.[A-Za-z]{2,})$");
    Pattern patternPhone = Pattern
            .compile("^\\+([0-9]{1,3})([0-9]{7,10})");
    Country mSelectedCountry;
    /**
     * Set only by the province spinner listener. Both the email login and the guest path read it,
     * so both depend on a province having been selected.
     */
    Location mSelectedLocation;
    EditText mLoginEmail;
    EditText mLoginPhone;
    Button mBtnLogin;
    LinearLayout formLogin;
    AppCompatSpinner spinnerCountry;
    AppCompatSpinner spinnerProvincia;
    Button btnInvitado;
    CheckBox aceptoTerminos;
    TextView seeTerms;
    DBConnection mDb;
    DBHelper<Location, Integer> mLocationsHelper;
    int mStep = 0;
    /**
     * Injected through setLoginActivity and used when a login succeeds to advance the step, so it
     * has to be set before a login response arrives.
     */
    LoginActivity mLoginActivity;
    String mValidationCode;
    PreferencesFactory mPreferencesFactory;
    PreferencesFactoryForExplorer mPf;
    private Listener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setLoginActivity(LoginActivity loginActivity) {
        mLoginActivity = loginActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View fragment = inflater.inflate(R.layout.fragment_login_login, container, false);
        // Binding has to come before any view field is used: loadCountryData below touches
        // spinnerCountry, and the checkbox listener touches aceptoTerminos.
        ButterKnife.bind(this, fragment);
        // The singleton context is set before loadCountryData, whose adapter is built with
        // Singleton.getInstance().getContext().
        Singleton.getInstance().setContext(getActivity());
        mPreferencesFactory = Singleton.getInstance().getmPreferencesFactory();
        CallMeMaybe.attachTo(mLoginPhone);
        loadCountryData();
        mPf = new PreferencesFactoryForExplorer(getActivity());
        mDb = Singleton.getInstance().getDbConnection();
        // If the helper cannot be created, the exception is only printed and mLocationsHelper
        // stays null.
        try {
            mLocationsHelper = new DBHelper<>(mDb, Location.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        aceptoTerminos.setOnCheckedChangeListener((buttonView, isChecked) ->
                termnsAccept = isChecked);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the binder's unbind, which nulls the view fields. The formLogin null checks in the
        // network callbacks cover a response that arrives after this point.
        ButterKnife.unbind(this);
    }

    /**
     * The terms check comes first, then email validation. Nothing is stored or sent unless both
     * pass.
     */
    public void onBtnLoginClick() {
        if (!termnsAccept) {
            Toast.makeText(getContext(), R.string.debe_aceptar, Toast.LENGTH_LONG).show();
            return;
        }
        if (validateData()) {
            User mUser = new LoginUser();
            mUser.mEmail = mLoginEmail.getText().toString();
            mUser.mName = mUser.mEmail.split("@")[0];
            // The country comes from the spinner's current item and is stored as the string form
            // of its id. The province is the id of mSelectedLocation.
            mUser.mCountry = String.valueOf(((com.rr.localizme.models.Country) spinnerCountry.getSelectedItem()).id);
            mUser.provincia = mSelectedLocation.id;
            // The user is stored before the request, so the code-entry step can read its email and
            // the chosen country and province from preferences.
            mPreferencesFactory.setUser(mUser);
            loginUser(mUser.mEmail, mUser.mName);
        } else {
            Toast.makeText(getContext(), R.string.check_email, Toast.LENGTH_LONG).show();
        }
    }

    private void loginUser(String email, String name) {
        // Dimming the form and showing the connecting dialog mark the request as in flight. Each
        // callback branch below hides the dialog, and the error and failure branches restore full
        // opacity.
        formLogin.setAlpha(0.2f);
        if (getActivity() instanceof LoginActivity)
            ((LoginActivity) getActivity()).loadingDataDialogConectando();
        ApiUtils
                .getApiInterface()
                .LoginUser(email, name)
                .enqueue(new Callback<DefaultResponse>() {
                    @Override
                    public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                        // Callbacks arrive asynchronously, so results are dropped when the
                        // fragment is no longer attached to a LoginActivity. The location is saved
                        // only on a successful response.
                        if (getActivity() != null && getActivity() instanceof LoginActivity) {
                            if (response.isSuccessful()) {
                                Singleton.getInstance().getmPreferencesFactory().saveLocation(mSelectedLocation);
                                mLoginActivity.setStep(1);
                            } else {
                                if (formLogin != null)
                                    formLogin.setAlpha(1f);
                                Toast.makeText(getContext(), R.string.some_think_wrong, Toast.LENGTH_LONG).show();
                            }
                            ((LoginActivity) getActivity()).hideloadingDataDialogConectando();
                        }
                    }

                    @Override
                    public void onFailure(Call<DefaultResponse> call, Throwable t) {
                        if (getActivity() != null && getActivity() instanceof LoginActivity) {
                            if (formLogin != null)
                                formLogin.setAlpha(1f);
                            ((LoginActivity) getActivity()).hideloadingDataDialogConectando();
                            Toast.makeText(getContext(), R.string.net_error, Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    private boolean validateData() {
        // Emptiness is checked first, then the full-string email pattern.
        return !TextUtils.isEmpty(mLoginEmail.getText().toString()) &&
                patternEmail.matcher(mLoginEmail.getText().toString()).matches();
    }

    public void onClickInvitado() {
        if (!termnsAccept) {
            Toast.makeText(getContext(), R.string.debe_aceptar, Toast.LENGTH_LONG).show();
            return;
        }
        // Marks the session as guest, not first-time and logged in, and saves the chosen location.
        // It then lets the activity continue through doNathink, without any request.
        Singleton.getInstance().getmPreferencesFactory().setInvitado(true);
        Singleton.getInstance().getmPreferencesFactory().setFirstTime(false);
        Singleton.getInstance().getmPreferencesFactory().setUserLogin(true);
        Singleton.getInstance().getmPreferencesFactory().saveLocation(mSelectedLocation);
        if (getActivity() instanceof LoginActivity) {
            ((LoginActivity) getActivity()).doNathink();
        }
    }

    public void onClickSeeTerms() {
        Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse("http://terms.app-legal.example"));
        startActivity(Intent.createChooser(browse, getString(R.string.chose_browser)));
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public Single<Boolean> validate() {
        // Deferred: the listener receives mValidationCode only when the Single is subscribed. The
        // result is true whether or not a listener is set.
        return Single.fromCallable(() -> {
            if (listener != null) {
                listener.apply(mValidationCode);
            }
            return true;
        });
    }

    private void loadCountryData() {
        // Every country from Country.getAll is offered, and each is shown with the
        // spinner_simple_text layout.
        List<Country> cuntries = Country.getAll();
        ArrayAdapter<Country> adapter =
                new ArrayAdapter<>(
                        Singleton.getInstance().getContext(),
                        R.layout.spinner_simple_text,
                        cuntries);
        spinnerCountry.setAdapter(adapter);
        spinnerCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                // Each country selection rebuilds the province adapter and its listener. A fresh
                // mSelectedLocation is set once the new list reports a selection.
                mSelectedCountry = (Country) spinnerCountry.getAdapter().getItem(i);
                loadLocationsForCountry(mSelectedCountry.id);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    void loadLocationsForCountry(int countryId) {
        // Provinces are filtered by the selected country's id.
        List<Location> provincias = Location.getLocationsByCountryId(countryId);
        ArrayAdapter<Location> adapter =
                new ArrayAdapter<>(
                        Singleton.getInstance().getContext(),
                        R.layout.spinner_simple_text,
                        provincias);
        spinnerProvincia.setAdapter(adapter);
        spinnerProvincia.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                mSelectedLocation = (Location) spinnerProvincia.getAdapter().getItem(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    private String generateValidationCode() {
        return "12345";
    }

    public interface Listener {

        void apply(String mValidationCode);
    }

}
