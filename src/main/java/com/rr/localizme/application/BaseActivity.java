package com.rr.localizme.application;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.rr.localizme.R;
import com.rr.localizme.leak.Singleton;
import com.rr.localizme.util.AppConstant;

/**
 * Base of every screen: keeps the Singleton's current activity, sets up the toolbar and shows one
 * shared loading dialog. A subclass may put its own dialog in mDialogLoading before calling
 * loadingDataDialog(); it is shown as it is and dropped when hidden.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected android.app.AlertDialog.Builder mProgressDialog;
    protected android.app.AlertDialog mDialogLoading;
    /**
     * Text for the next dialog shown; cleared when the dialog is hidden.
     */
    private String mDialogMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every screen registers itself, so the Singleton always points at the newest activity
        // created.
        Singleton.getInstance().setContext(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set again on resume so that after going back, the Singleton points to the screen in
        // front again.
        Singleton.getInstance().setContext(this);
    }

    @Override
    protected void onPause() {
        // Raised on every pause; this class never lowers it.
        AppConstant.IS_ON_PAUSE = true;
        super.onPause();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts like the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Uses the layout's R.id.toolbar as action bar when the window has none; may be called again
     * to change the title.
     */
    public void initActionBar(String title) {
        View toolbar = findViewById(R.id.toolbar);
        // The layout's toolbar is only installed when the window has no action bar yet, so calling
        // again only changes the title.
        if (getSupportActionBar() == null && toolbar instanceof Toolbar) {
            setSupportActionBar((Toolbar) toolbar);
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    public void enableBackButton() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    public void loadingDataDialog() {
        // A finishing or destroyed activity has no window for a dialog, so nothing is shown then.
        if (isFinishing() || isDestroyed()) return;
        // Built at most once per show and hide cycle; a dialog a subclass put here is used as it
        // is.
        if (mDialogLoading == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.view_common_loader_dialog_no_map, null);
            ((TextView) view.findViewById(R.id.text_dialog)).setText(mDialogMessage != null ? mDialogMessage : "Cargando...");
            // The user cannot cancel it with back or a touch outside; only hideloadingDataDialog
            // removes it.
            mProgressDialog = new android.app.AlertDialog.Builder(this).setView(view).setCancelable(false);
            mDialogLoading = mProgressDialog.create();
            mDialogLoading.setCanceledOnTouchOutside(false);
        }
        if (!mDialogLoading.isShowing()) {
            mDialogLoading.show();
        }
        // A dialog that already existed keeps its old text, so the current message is written into
        // it again.
        if (mDialogMessage != null) {
            setDialogText(mDialogMessage);
        }
    }

    public void hideloadingDataDialog() {
        // Cleared even when no dialog exists, so the next dialog starts with the default text.
        mDialogMessage = null;
        if (mDialogLoading == null) return;
        try {
            if (mDialogLoading.isShowing()) {
                mDialogLoading.dismiss();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        // Dropped so the next show inflates a fresh view carrying the current message.
        mDialogLoading = null;
    }

    public void loadingData() {
        loadingDataDialog();
    }

    public void hideloadingData() {
        hideloadingDataDialog();
    }

    public void loadingDataDialogConectando() {
        setDialogMessage("Conectando...");
        loadingDataDialog();
    }

    public void hideloadingDataDialogConectando() {
        hideloadingDataDialog();
    }

    public void setDialogMessage(String msg) {
        mDialogMessage = msg;
        // A showing dialog changes at once; the message also stays for the next dialog.
        setDialogText(msg);
    }

    /**
     * Shows the percent done after the current message.
     */
    public void setProgressDialog(long percent) {
        // mDialogMessage is not changed, so repeated calls replace the percent: "Descargando" and
        // 40 give "Descargando 40%", no message gives "40%".
        setDialogText((mDialogMessage != null ? mDialogMessage + " " : "") + percent + "%");
    }

    private void setDialogText(String text) {
        // With no dialog the text is lost, except what setDialogMessage kept in mDialogMessage.
        if (mDialogLoading == null) return;
        View view = mDialogLoading.findViewById(R.id.text_dialog);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }
}
