/*
 * Connects the fields of MapActivity.ViewHolderForBook to views found by id under source, and sets
 * them to null again in unbind. Eight fields go through findRequiredView followed by castView into
 * their declared types. Three fields keep the raw View returned by the lookup. If any id is
 * missing, bind throws at that field, and the fields after it stay unset.
 */
package com.rr.localizme.modules.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rr.localizme.R;

public class MapActivity$ViewHolderForBook$$ViewBinder<T extends MapActivity.ViewHolderForBook> implements ButterKnife.ViewBinder<T> {
    /**
     * Both route fields are required, bookRoute and bookRouteNoGps, so every layout used with this
     * holder must contain both ids even if only one is shown.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.book_name, "field 'bookName'");
        target.bookName = finder.castView(view, R.id.book_name, "field 'bookName'");
        view = finder.findRequiredView(source, R.id.book_description, "field 'bookDescription'");
        target.bookDescription = finder.castView(view, R.id.book_description, "field 'bookDescription'");
        view = finder.findRequiredView(source, R.id.book_email, "field 'bookEmail'");
        target.bookEmail = finder.castView(view, R.id.book_email, "field 'bookEmail'");
        view = finder.findRequiredView(source, R.id.book_phone, "field 'bookPhone'");
        target.bookPhone = finder.castView(view, R.id.book_phone, "field 'bookPhone'");
        view = finder.findRequiredView(source, R.id.book_route, "field 'bookRoute'");
        target.bookRoute = finder.castView(view, R.id.book_route, "field 'bookRoute'");
        view = finder.findRequiredView(source, R.id.book_route_no_gps, "field 'bookRouteNoGps'");
        target.bookRouteNoGps = finder.castView(view, R.id.book_route_no_gps, "field 'bookRouteNoGps'");
        view = finder.findRequiredView(source, R.id.mark_text_phone, "field 'markTextPhone'");
        target.markTextPhone = finder.castView(view, R.id.mark_text_phone, "field 'markTextPhone'");
        view = finder.findRequiredView(source, R.id.mark_text_email, "field 'markTextEmail'");
        target.markTextEmail = finder.castView(view, R.id.mark_text_email, "field 'markTextEmail'");
        // viewPhone, viewEmail and imageBook are assigned without castView, so each field holds
        // the result of findRequiredView as a plain View.
        target.viewPhone = finder.findRequiredView(source, R.id.view_phone, "field 'viewPhone'");
        target.viewEmail = finder.findRequiredView(source, R.id.view_email, "field 'viewEmail'");
        target.imageBook = finder.findRequiredView(source, R.id.image_book_mark, "field 'imageBook'");

    }

    /**
     * Sets to null every field that bind assigns, eleven in total.
     */
    @Override
    public void unbind(T target) {
        target.bookName = null;
        target.bookDescription = null;
        target.bookEmail = null;
        target.bookPhone = null;
        target.bookRoute = null;
        target.bookRouteNoGps = null;
        target.markTextPhone = null;
        target.markTextEmail = null;
        target.viewPhone = null;
        target.viewEmail = null;
        target.imageBook = null;

    }
}
