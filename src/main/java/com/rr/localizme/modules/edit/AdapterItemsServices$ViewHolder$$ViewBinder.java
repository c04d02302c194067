/*
 * Generated ButterKnife binder that copies the title, description and remove views of one service
 * row into an AdapterItemsServices.ViewHolder, and clears those fields again on unbind.
 */
package com.rr.localizme.modules.edit;

import android.view.View;

import butterknife.ButterKnife;

import com.rr.localizme.R;

public class AdapterItemsServices$ViewHolder$$ViewBinder<T extends com.rr.localizme.modules.edit.AdapterItemsServices.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name if the layout lacks this id, and castView
    // then casts the view to the field's TextView type.
    view = finder.findRequiredView(source, R.id.item_title, "field 'itemTitle'");
    target.itemTitle = finder.castView(view, R.id.item_title, "field 'itemTitle'");
    view = finder.findRequiredView(source, R.id.item_description, "field 'itemDescription'");
    target.itemDescription = finder.castView(view, R.id.item_description, "field 'itemDescription'");
    view = finder.findRequiredView(source, R.id.remove_item, "field 'mRemoveItem'");
    // No cast is needed here because mRemoveItem is declared as a plain View.
    target.mRemoveItem = view;
  }

  /**
   * Nulls exactly the three fields that bind set.
   */
  @Override public void unbind(T target) {
    target.itemTitle = null;
    target.itemDescription = null;
    target.mRemoveItem = null;
  }
}
