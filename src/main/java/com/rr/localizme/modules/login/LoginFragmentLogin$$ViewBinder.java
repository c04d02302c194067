/*
 * Wires the views of a LoginFragmentLogin layout into the fragment's fields and hooks three of
 * them to its click handlers. unbind clears those fields again. ButterKnife.bind(this, fragment)
 * in the fragment's onCreateView calls bind with the inflated layout as source, and
 * ButterKnife.unbind in onDestroyView calls unbind. Every field assigned in bind is nulled in
 * unbind, so a field added to one method must be added to the other.
 */
package com.rr.localizme.modules.login;

import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rr.localizme.R;

public class LoginFragmentLogin$$ViewBinder<T extends LoginFragmentLogin> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup is required: findRequiredView fails with the quoted description when an id is
     * missing from the layout. castView converts the found view to the field's declared type, so a
     * layout and a field type that disagree fail here rather than later.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.login_email, "field 'mLoginEmail'");
        target.mLoginEmail = finder.castView(view, R.id.login_email, "field 'mLoginEmail'");
        view = finder.findRequiredView(source, R.id.login_phone, "field 'mLoginPhone'");
        target.mLoginPhone = finder.castView(view, R.id.login_phone, "field 'mLoginPhone'");
        view = finder.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onBtnLoginClick'");
        target.mBtnLogin = finder.castView(view, R.id.btn_login, "field 'mBtnLogin'");
        // The same view that was cast into mBtnLogin gets this listener. The debouncing listener
        // drops further clicks until the current one has been handled, so a quick double tap
        // starts one login, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onBtnLoginClick();
            }
        });
        view = finder.findRequiredView(source, R.id.form_login, "field 'formLogin'");
        target.formLogin = finder.castView(view, R.id.form_login, "field 'formLogin'");
        view = finder.findRequiredView(source, R.id.spinner_country, "field 'spinnerCountry'");
        target.spinnerCountry = finder.castView(view, R.id.spinner_country, "field 'spinnerCountry'");
        view = finder.findRequiredView(source, R.id.spinner_provincia, "field 'spinnerProvincia'");
        target.spinnerProvincia = finder.castView(view, R.id.spinner_provincia, "field 'spinnerProvincia'");
        view = finder.findRequiredView(source, R.id.btn_invitado, "field 'btnInvitado' and method 'onClickInvitado'");
        target.btnInvitado = finder.castView(view, R.id.btn_invitado, "field 'btnInvitado'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClickInvitado();
            }
        });
        view = finder.findRequiredView(source, R.id.acepto_terminos, "field 'aceptoTerminos'");
        target.aceptoTerminos = finder.castView(view, R.id.acepto_terminos, "field 'aceptoTerminos'");
        view = finder.findRequiredView(source, R.id.see_terms, "field 'seeTerms' and method 'onClickSeeTerms'");
        target.seeTerms = finder.castView(view, R.id.see_terms, "field 'seeTerms'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClickSeeTerms();
            }
        });
    }

    /**
     * Nulling the fields keeps the fragment from holding its views after they are destroyed. Code
     * that runs later, such as network callbacks that arrive afterwards, has to check these fields
     * for null.
     */
    @Override public void unbind(T target) {
        target.mLoginEmail = null;
        target.mLoginPhone = null;
        target.mBtnLogin = null;
        target.formLogin = null;
        target.spinnerCountry = null;
        target.spinnerProvincia = null;
        target.btnInvitado = null;
        target.aceptoTerminos = null;
        target.seeTerms = null;
    }
}
