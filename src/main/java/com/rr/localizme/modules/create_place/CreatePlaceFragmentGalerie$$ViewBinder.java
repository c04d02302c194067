/*
 * Connects the gallery fragment's four image slots and four caption texts to views in the layout,
 * and detaches them again. bind runs first. It finds each view by id in source and stores it on
 * the target. unbind clears the same eight fields, so the fragment holds no views after its view
 * is gone. Each image slot also gets a debouncing click listener that forwards to the target's
 * single onClick, which tells the slots apart by view id.
 */
package com.rr.localizme.modules.create_place;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rr.localizme.R;

public class CreatePlaceFragmentGalerie$$ViewBinder<T extends CreatePlaceFragmentGalerie> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is not in source, and castView throws when a view has the
   * wrong type. In both cases the description string names the field in the error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.place_new_image_1, "field 'placeNewImage1' and method 'onClick'");
    target.placeNewImage1 = finder.castView(view, R.id.place_new_image_1, "field 'placeNewImage1'");
    // DebouncingOnClickListener ignores a click that arrives right after one it has already
    // handled, so a quick double tap opens the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.place_new_image_2, "field 'placeNewImage2' and method 'onClick'");
    target.placeNewImage2 = finder.castView(view, R.id.place_new_image_2, "field 'placeNewImage2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.place_new_image_3, "field 'placeNewImage3' and method 'onClick'");
    target.placeNewImage3 = finder.castView(view, R.id.place_new_image_3, "field 'placeNewImage3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.place_new_image_4, "field 'placeNewImage4' and method 'onClick'");
    target.placeNewImage4 = finder.castView(view, R.id.place_new_image_4, "field 'placeNewImage4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The caption views get no listener. They are only looked up and cast.
    target.placeNewImage1Text = finder.castView(finder.findRequiredView(source, R.id.place_new_image_1_text, "field 'placeNewImage1Text'"), R.id.place_new_image_1_text, "field 'placeNewImage1Text'");
    target.placeNewImage2Text = finder.castView(finder.findRequiredView(source, R.id.place_new_image_2_text, "field 'placeNewImage2Text'"), R.id.place_new_image_2_text, "field 'placeNewImage2Text'");
    target.placeNewImage3Text = finder.castView(finder.findRequiredView(source, R.id.place_new_image_3_text, "field 'placeNewImage3Text'"), R.id.place_new_image_3_text, "field 'placeNewImage3Text'");
    target.placeNewImage4Text = finder.castView(finder.findRequiredView(source, R.id.place_new_image_4_text, "field 'placeNewImage4Text'"), R.id.place_new_image_4_text, "field 'placeNewImage4Text'");
  }

  /**
   * Nulls every field that bind filled. The click listeners stay attached to the views themselves.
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
  }
}
