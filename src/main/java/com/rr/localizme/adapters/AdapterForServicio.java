/*
 * Lists services, each row showing its title and a nested list of items parsed from the JSON held
 * in the service's description. The current activity and context are read from the shared
 * `Singleton` each time they are needed rather than stored. When that activity is an
 * `EditActivity`, rows also offer editing, which opens `CreateServiceActivity` for a result, and
 * deletion. Deletion asks for confirmation, calls the API and then tells `EditActivity` to remove
 * the service.
 */
package com.rr.localizme.adapters;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.rr.localizme.R;
import com.rr.localizme.api.http.ApiUtils;
import com.rr.localizme.api.http.DefaultResponse;
import com.rr.localizme.leak.Singleton;
import com.rr.localizme.models.Servicios;
import com.rr.localizme.modules.edit.AdapterItemsServices;
import com.rr.localizme.modules.edit.CreateServiceActivity;
import com.rr.localizme.modules.edit.EditActivity;
import com.rr.localizme.modules.edit.ServicioModelToSend;
import com.rr.localizme.util.AppConstant;
import com.rr.localizme.util.Jsonable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdapterForServicio extends RecyclerView.Adapter<AdapterForServicio.ViewHolder> {
    /**
     * Starts as the caller's list; `clearItems` swaps it for a new list.
     */
    private List<Servicios> mItems;

    public AdapterForServicio(List<Servicios> items) {
        this.mItems = items;
    }

    /**
     * Appends to the current list and rebinds all rows.
     */
    public void addAllItems(List<Servicios> items) {
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Empties the current list, which may be the caller's, and then switches to a fresh list, so
     * later additions no longer reach the list given to the constructor.
     */
    public void clearItems() {
        mItems.clear();
        mItems = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.model_servicio, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setup(mItems.get(position));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        View mRootView;
        TextView placeServTitle;

        TextView placeServResume;

        TextView placeServDescription;

        Button btnActionSolicitarService;

        View btnDeleteAction;

        View readMore;

        View mEdit;

        RecyclerView mList;

        AdapterItemsServices mAdapter;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            mRootView = view;
            // Each holder owns one nested adapter that is kept across binds; `setup` only replaces
            // its items.
            mAdapter = new AdapterItemsServices();
        }

        void setup(Servicios mService) {
            // The layout manager and adapter are attached again on every bind, so a recycled
            // holder always shows its own nested adapter.
            mList.setLayoutManager(new LinearLayoutManager(mRootView.getContext()));
            mList.setHasFixedSize(true);
            mList.setAdapter(mAdapter);
            try {
                // The service description holds its item list as JSON
                ServicioModelToSend mItem = (ServicioModelToSend) Jsonable.fromJson(mService.description, ServicioModelToSend.class);
                // If parsing fails, the trace is printed and the nested list keeps the items it
                // last held.
                mAdapter.setmItems(mItem.mItems);
            } catch (Exception e) {
                e.printStackTrace();
            }

            placeServTitle.setText(mService.title);
            // The edit and delete controls are set up only while the current activity is an
            // `EditActivity`.
            if (Singleton.getInstance().getmNowActivity() instanceof EditActivity) {
                mEdit.setVisibility(View.VISIBLE);
                mEdit.setOnClickListener(v -> AdapterForServicio.this.editService(mService));
                mRootView.setOnClickListener(v -> AdapterForServicio.this.editService(mService));
                mRootView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        dialogDelete(mService);
                        // Returning true consumes the long click, so the click handler does not
                        // also run.
                        return true;
                    }
                });
                btnDeleteAction.setVisibility(View.VISIBLE);
                btnDeleteAction.setOnClickListener(v -> AdapterForServicio.this.dialogDelete(mService));
            }
        }
    }

    /**
     * Uses the `Singleton` context for the dialog. Deletion starts only from the positive button,
     * which also closes the dialog.
     */
    private void dialogDelete(Servicios mService) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(Singleton.getInstance().getContext());
        builder.setMessage("Esta seguro desea eliminar este servicio");
        builder.setPositiveButton("SEGURO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deleteService(mService);
                dialog.cancel();
            }
        });
        builder.show();
    }


    /**
     * Shows the edit screen's loading dialog, then asks the API to delete the service using the
     * app user's code and the service id.
     */
    private void deleteService(Servicios mService) {
        if (Singleton.getInstance().getmNowActivity() instanceof EditActivity) {
            ((EditActivity) Singleton.getInstance().getmNowActivity()).loadingDataDialog();
        }
        ApiUtils.getApiInterface().deleteService(Singleton.getInstance().getmAppUser().mCode, mService.id).enqueue(new Callback<DefaultResponse>() {
            @Override
            public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                // On success the service is removed from the edit screen and a confirmation toast
                // is shown. Any other status only shows an error toast.
                if (response.isSuccessful()) {
                    if (Singleton.getInstance().getmNowActivity() instanceof EditActivity) {
                        ((EditActivity) Singleton.getInstance().getmNowActivity()).removeService(mService);
                    }
                    Toast.makeText(Singleton.getInstance().getContext(), "Servicio eliminado", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(Singleton.getInstance().getContext(), "Ha ocurrido un error al intentar eliminar", Toast.LENGTH_LONG).show();
                }
                // Hides the loading dialog after either outcome, but only if the edit screen is
                // still current.
                if (Singleton.getInstance().getmNowActivity() instanceof EditActivity) {
                    ((EditActivity) Singleton.getInstance().getmNowActivity()).hideloadingDataDialog();
                }
            }

            @Override
            public void onFailure(Call<DefaultResponse> call, Throwable t) {
                // On a network failure, the toast and the loading dialog are handled only when the
                // current activity is still an `EditActivity`.
                if (Singleton.getInstance().getmNowActivity() instanceof EditActivity) {
                    Toast.makeText(Singleton.getInstance().getContext(), R.string.net_error, Toast.LENGTH_LONG).show();
                    ((EditActivity) Singleton.getInstance().getmNowActivity()).hideloadingDataDialog();
                }
            }
        });
    }


    /**
     * Casts the current activity to `EditActivity` without checking, so it relies on being reached
     * only from the edit-mode listeners set in `setup`.
     */
    private void editService(Servicios mService) {
        Intent mIntent = new Intent(Singleton.getInstance().getContext(), CreateServiceActivity.class);
        mIntent.putExtra("MODE_EDIT", true);
        mIntent.putExtra("place_id", ((EditActivity) Singleton.getInstance().getmNowActivity()).getPlace().id);
        mIntent.putExtra("category_id", ((EditActivity) Singleton.getInstance().getmNowActivity()).getPlace().category_id);
        // Sends the whole service as JSON, together with the edit flag and the owning place's id
        // and category, for the edit screen to prefill.
        mIntent.putExtra("OFERT_DATA", Jsonable.toJson(mService));
        AppConstant.COMING_FROM_NO_MAP = true;
        // Starts the edit screen for a result using the `ADD_SERVICE` request code, so the result
        // returns to the current activity.
        Singleton.getInstance().getmNowActivity().startActivityForResult(mIntent, AppConstant.ADD_SERVICE);
    }
}
