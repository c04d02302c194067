/*
 * Handles the server's reply to a travel confirmation sent from the confirm-taxi holder. On
 * success it stores an accepted-request flag, closes the holder, shows a toast and opens
 * NotificationActivity. On a non-success reply it shows an expired-request message. Every path
 * hides the connecting dialog at the end.
 */
package com.rr.localizme.modules.map;

import android.content.Intent;
import android.widget.Toast;

import com.rr.localizme.R;
import com.rr.localizme.api.http.DefaultResponse;
import com.rr.localizme.leak.Singleton;
import com.rr.localizme.modules.notifications.NotificationActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
 * clase que responde al intentar confirmar que hara un viaje
 */
class MapActivityConfirmTaxiCallback implements Callback<DefaultResponse> {
    /**
     * The holder supplies the activity used for toasts, resources, navigation and hiding the
     * dialog.
     */
    final MapActivity.ViewHolderConfirmTaxi holder;

    MapActivityConfirmTaxiCallback(MapActivity.ViewHolderConfirmTaxi holder) {
        this.holder = holder;
    }

    @Override
    public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
        if (response.isSuccessful()) {

            // The flag is written before the holder closes and before NotificationActivity starts.
            Singleton.getInstance().getmPreferencesFactory().setAcceptTravelRequest(true);

            holder.close();
            Toast.makeText(holder.activity, R.string.offer_sent, Toast.LENGTH_LONG).show();

            Intent i = new Intent(holder.activity, NotificationActivity.class);
            holder.activity.startActivity(i);
        } else {
            // Any exception thrown while showing the toast is printed and ignored, so the dialog
            // is still hidden below.
            try {
                Toast.makeText(holder.activity, holder.activity.getResources().getString(R.string.expired_request_messge), Toast.LENGTH_LONG).show();
            }
            catch (Exception ex){
                ex.printStackTrace();
            }

        }

        // Runs for both successful and unsuccessful replies.
        holder.activity.hideloadingDataDialogConectando();
    }

    @Override
    public void onFailure(Call<DefaultResponse> call, Throwable t) {
        holder.activity.hideloadingDataDialogConectando();
        // Uses the singleton's context for the toast but reads the message from the holder's
        // activity resources.
        Toast.makeText(Singleton.getInstance().getContext(), holder.activity.getResources().getString(R.string.error_server), Toast.LENGTH_LONG).show();

    }
}
