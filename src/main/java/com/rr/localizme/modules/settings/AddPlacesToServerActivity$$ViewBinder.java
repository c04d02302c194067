/*
 * Connects the activity's listNewPlaces field to the RecyclerView with the list_new_places id when
 * bind runs, and sets that field back to null in unbind.
 */
package com.rr.localizme.modules.settings;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.rr.localizme.R;

public class AddPlacesToServerActivity$$ViewBinder<T extends AddPlacesToServerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with the given field description if the layout has no view with this
    // id, so the field is never left null after bind.
    view = finder.findRequiredView(source, R.id.list_new_places, "field 'listNewPlaces'");
    target.listNewPlaces = (RecyclerView) finder.castView(view, R.id.list_new_places, "field 'listNewPlaces'");
  }

  @Override
  public void unbind(T target) {
    target.listNewPlaces = null;
  }
}
