/*
 * Connects the gallery editing fragment to its inflated layout. bind looks up the four image
 * slots, their four caption texts, the progress bar and the loading overlay by id and stores them
 * in the fragment's fields. unbind clears the same ten fields again. The four image slots also get
 * click listeners that forward to the fragment's onClick, so every slot tap goes to one handler
 * that tells the slots apart by view id.
 */
package com.rr.localizme.modules.edit;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rr.localizme.R;

public class BussineFragmentEditGalery$$ViewBinder<T extends BussineFragmentEditGalery> implements ButterKnife.ViewBinder<T> {
  /**
   * Fields are assigned in layout order. findRequiredView fails with an exception naming the field
   * when an id is absent from source, so a layout missing any of these views stops binding at that
   * point.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.place_new_image_1, "field 'placeNewImage1' and method 'onClick'");
    target.placeNewImage1 = finder.castView(view, R.id.place_new_image_1, "field 'placeNewImage1'");
    // DebouncingOnClickListener drops further clicks until the main loop runs again, so a quick
    // double tap on a slot starts only one image pick. The tapped view is passed on so onClick can
    // read its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.place_new_image_2, "field 'placeNewImage2' and method 'onClick'");
    target.placeNewImage2 = finder.castView(view, R.id.place_new_image_2, "field 'placeNewImage2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.place_new_image_3, "field 'placeNewImage3' and method 'onClick'");
    target.placeNewImage3 = finder.castView(view, R.id.place_new_image_3, "field 'placeNewImage3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.place_new_image_4, "field 'placeNewImage4' and method 'onClick'");
    target.placeNewImage4 = finder.castView(view, R.id.place_new_image_4, "field 'placeNewImage4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caption texts, progress bar and loading overlay are bound without listeners; castView
    // returns each view as the field's declared type.
    target.placeNewImage1Text = finder.castView(finder.findRequiredView(source, R.id.place_new_image_1_text, "field 'placeNewImage1Text'"), R.id.place_new_image_1_text, "field 'placeNewImage1Text'");
    target.placeNewImage2Text = finder.castView(finder.findRequiredView(source, R.id.place_new_image_2_text, "field 'placeNewImage2Text'"), R.id.place_new_image_2_text, "field 'placeNewImage2Text'");
    target.placeNewImage3Text = finder.castView(finder.findRequiredView(source, R.id.place_new_image_3_text, "field 'placeNewImage3Text'"), R.id.place_new_image_3_text, "field 'placeNewImage3Text'");
    target.placeNewImage4Text = finder.castView(finder.findRequiredView(source, R.id.place_new_image_4_text, "field 'placeNewImage4Text'"), R.id.place_new_image_4_text, "field 'placeNewImage4Text'");
    target.progressBar = finder.castView(finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'"), R.id.progressBar, "field 'progressBar'");
    target.loadingView = finder.castView(finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'"), R.id.loadingView, "field 'loadingView'");
  }

  /**
   * Sets every field bound above to null, so the fragment holds no views after its view is
   * destroyed, and a null loadingView shows the views are gone.
   */
  @Override public void unbind(T target) {
    target.placeNewImage1 = null;
    target.placeNewImage2 = null;
    target.placeNewImage3 = null;
    target.placeNewImage4 = null;
    target.placeNewImage1Text = null;
    target.placeNewImage2Text = null;
    target.placeNewImage3Text = null;
    target.placeNewImage4Text = null;
    target.progressBar = null;
    target.loadingView = null;
  }
}
