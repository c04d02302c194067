/*
 * Handles the code-entry step after an email login: it shows the stored user's email under the
 * form title, checks the typed code with the server, and lets the user ask for a new code. A user
 * stored in preferences by the login screen is required when the view is created. A correct code
 * marks the user logged in, saves the server's user and hands control to LoginActivity.doNathink.
 * An expired code or too many attempts clears the stored login and closes the activity. The
 * send-again row is made visible ten seconds after the view is created, and again ten seconds
 * after each resend.
 */
package com.rr.localizme.modules.login;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.rr.localizme.R;
import com.rr.localizme.api.http.ApiUtils;
import com.rr.localizme.api.http.DefaultResponse;
import com.rr.localizme.api.http.DefaultResponseLogin;
import com.rr.localizme.leak.Singleton;
import com.rr.localizme.models.User;
import com.rr.localizme.util.AppConstant;
import com.rr.localizme.util.Jsonable;
import com.rr.localizme.util.PreferencesFactory;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginFragmentRegisterStep1 extends Fragment {

    /**
     * Delay in milliseconds (ten seconds) before the send-again row is shown.
     */
    private static final long SPLASH_DURATION = 10000;
    EditText loginCode;
    Button btnLogin;
    Button btnSendAgain;
    LinearLayout sendCodeAgain;
    LinearLayout formLogin;
    TextView titleForm;
    String mConfirmationCode;
    private PreferencesFactory mPreferencesFactory;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View fragment = inflater.inflate(R.layout.fragment_login_code, container, false);
        ButterKnife.bind(this, fragment);
        Singleton.getInstance().setContext(getActivity());
        // setUser, called just below, reads the user through this PreferencesFactory, so a user
        // must already be stored or setUser fails.
        mPreferencesFactory = new PreferencesFactory(getContext());
        mConfirmationCode = mPreferencesFactory.getValidationCode();
        setUser();
        setPost();
        return fragment;
    }

    private void setPost() {
        // The runnable can fire after onDestroyView has nulled sendCodeAgain through unbind, hence
        // the null check.
        sendCodeAgain.postDelayed(new Runnable() {
            public void run() {
                if (sendCodeAgain != null)
                    sendCodeAgain.setVisibility(View.VISIBLE);
            }
        }, SPLASH_DURATION);
    }

    public void onBtnLoginClick() {
        // Only a non-empty code is sent; an empty field does nothing and shows no message.
        if (validate()) {
            checkCode(loginCode.getText().toString());
        }
    }

    private void checkCode(String s) {
        formLogin.setAlpha(0.2f);
        if (getActivity() instanceof LoginActivity)
            ((LoginActivity) getActivity()).loadingDataDialogConectando();
        // The email sent with the code comes from the stored user. The same user supplies the
        // country and province that are copied onto the server's user on success.
        User mUser = mPreferencesFactory.getUser();
        ApiUtils
                .getApiInterface()
                .CheckUserCode(mUser.mEmail, s)
                .enqueue(new Callback<DefaultResponseLogin>() {
                    @Override
                    public void onResponse(Call<DefaultResponseLogin> call, Response<DefaultResponseLogin> response) {
                        if (response.isSuccessful()) {
                            mPreferencesFactory.setUserLogin(true);
                            // Copies the country and province chosen on the login screen onto the
                            // user returned by the server, before that user replaces the stored
                            // one. body() is treated as non-null whenever the status is
                            // successful.
                            response.body().user.mCountry = mUser.mCountry;
                            response.body().user.provincia = mUser.provincia;
                            mPreferencesFactory.setUser(response.body().user);
                            if (getActivity() instanceof LoginActivity) {
                                ((LoginActivity) getActivity()).doNathink();
                            }
                        } else {
                            try {
                                // The error body is parsed as DefaultResponse, and its error
                                // string is turned into an int to pick a message. Example:
                                // ERROR_WRONG_CODE shows code_error and lets the user retry.
                                // ERROR_EXPIRE_CODE or ERROR_COUNTE_CODE also wipe the stored
                                // login and user and finish the activity. Any other number shows
                                // no message here.
                                DefaultResponse resp = Jsonable.fromJson(response.errorBody().string(), DefaultResponse.class);
                                int error = Integer.parseInt(resp.error);
                                if (error == AppConstant.ERROR_WRONG_CODE) {
                                    Toast.makeText(getContext(), R.string.code_error, Toast.LENGTH_LONG).show();
                                } else
                                    if (error == AppConstant.ERROR_EXPIRE_CODE) {
                                    Toast.makeText(getContext(), R.string.code_expired, Toast.LENGTH_LONG).show();
                                    mPreferencesFactory.setUserLogin(false);
                                    mPreferencesFactory.setUser(null);
                                    getActivity().finish();
                                } else if (error == AppConstant.ERROR_COUNTE_CODE) {
                                    Toast.makeText(getContext(), R.string.error_to_many, Toast.LENGTH_LONG).show();
                                    mPreferencesFactory.setUserLogin(false);
                                    mPreferencesFactory.setUser(null);
                                    getActivity().finish();
                                }
                            } catch (IOException | NullPointerException | NumberFormatException e) {
                                e.printStackTrace();
                                Toast.makeText(getContext(), R.string.code_error, Toast.LENGTH_LONG).show();
                            }
                            // Runs for every unsuccessful response, after the message, to undo the
                            // dimming and the dialog started in checkCode.
                            if (formLogin != null)
                                formLogin.setAlpha(1f);
                            if (getActivity() instanceof LoginActivity)
                                ((LoginActivity) getActivity()).hideloadingDataDialogConectando();
                        }
                    }

                    @Override
                    public void onFailure(Call<DefaultResponseLogin> call, Throwable t) {
                        // A network failure restores the form and hides the dialog, but leaves the
                        // stored user and login flag unchanged.
                        if (formLogin != null)
                            formLogin.setAlpha(1f);
                        if (getActivity() instanceof LoginActivity)
                            ((LoginActivity) getActivity()).hideloadingDataDialogConectando();
                        Toast.makeText(getContext(), R.string.net_error, Toast.LENGTH_LONG).show();
                    }
                });
    }

    private boolean validate() {
        return !TextUtils.isEmpty(loginCode.getText().toString());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Schedules the row to reappear ten seconds from now, asks for a new code, and hides the row
     * at once. The email and name come from Singleton.getmAppUser, not from the preferences user
     * that checkCode reads.
     */
    public void onViewClicked() {
        setPost();
        askForCodeAgain(Singleton.getInstance().getmAppUser().mEmail,
                Singleton.getInstance().getmAppUser().mName);
        sendCodeAgain.setVisibility(View.GONE);
    }

    private void askForCodeAgain(String email, String name) {
        // Repeats the LoginUser request that the login screen makes. It uses the plain loading
        // dialog pair, not the connecting dialog that checkCode uses, so show and hide stay
        // matched.
        if (getActivity() instanceof LoginActivity)
            ((LoginActivity) getActivity()).loadingDataDialog();
        ApiUtils
                .getApiInterface()
                .LoginUser(email, name)
                .enqueue(new Callback<DefaultResponse>() {
                    @Override
                    public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                        if (response.isSuccessful()) {
                            Toast.makeText(getActivity(), R.string.check_email_field, Toast.LENGTH_LONG).show();
                        } else {
                            if (formLogin != null)
                                formLogin.setAlpha(1f);
                            Toast.makeText(getContext(), R.string.error_try_again, Toast.LENGTH_LONG).show();
                        }
                        if (getActivity() instanceof LoginActivity)
                            ((LoginActivity) getActivity()).hideloadingDataDialog();
                    }

                    @Override
                    public void onFailure(Call<DefaultResponse> call, Throwable t) {
                        if (formLogin != null)
                            formLogin.setAlpha(1f);
                        if (getActivity() instanceof LoginActivity)
                            ((LoginActivity) getActivity()).hideloadingDataDialog();
                        Toast.makeText(getContext(), R.string.net_error, Toast.LENGTH_LONG).show();
                    }
                });
    }

    public void setUser() {
        User mUser = mPreferencesFactory.getUser();
        // Appends the email on a new line after the title text from the layout; for example, a
        // title T becomes T, a line break, then the email.
        titleForm.setText(String.format("%s\n%s",titleForm.getText().toString(), mUser.mEmail));
    }
}
