/*
 * Connects the code-entry layout's views to LoginFragmentRegisterStep1's fields. The login button
 * is routed to onBtnLoginClick and the send-again button to onViewClicked, both through debouncing
 * listeners. bind runs from the fragment's ButterKnife.bind call in onCreateView, and unbind runs
 * from onDestroyView. Each of the six fields set in bind is nulled in unbind, so both methods must
 * change together.
 */
package com.rr.localizme.modules.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rr.localizme.R;

public class LoginFragmentRegisterStep1$$ViewBinder<T extends LoginFragmentRegisterStep1> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id, or a view of the wrong type, fails here with the quoted field name in the
        // message.
        view = finder.findRequiredView(source, R.id.login_code, "field 'loginCode'");
        target.loginCode = finder.castView(view, R.id.login_code, "field 'loginCode'");
        view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onBtnLoginClick'");
        target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onBtnLoginClick();
            }
        });
        // sendCodeAgain, bound below, is a separate LinearLayout whose visibility the fragment
        // toggles.
        view = finder.findRequiredView(source, R.id.btn_send_again, "field 'btnSendAgain' and method 'onViewClicked'");
        target.btnSendAgain = finder.castView(view, R.id.btn_send_again, "field 'btnSendAgain'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.send_code_again, "field 'sendCodeAgain'");
        target.sendCodeAgain = finder.castView(view, R.id.send_code_again, "field 'sendCodeAgain'");
        view = finder.findRequiredView(source, R.id.form_login, "field 'formLogin'");
        target.formLogin = finder.castView(view, R.id.form_login, "field 'formLogin'");
        view = finder.findRequiredView(source, R.id.title_form, "field 'titleForm'");
        target.titleForm = finder.castView(view, R.id.title_form, "field 'titleForm'");
    }

    /**
     * After this, the fragment's delayed runnable and network callbacks see null fields, which is
     * why they check before use.
     */
    @Override public void unbind(T target) {
        target.loginCode = null;
        target.btnLogin = null;
        target.btnSendAgain = null;
        target.sendCodeAgain = null;
        target.formLogin = null;
        target.titleForm = null;
    }
}
