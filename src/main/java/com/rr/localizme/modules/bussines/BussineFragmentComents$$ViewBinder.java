/*
 * Connects the comments fragment to its inflated layout. bind looks up six views by id and stores
 * each in the matching fragment field. It also gives the load-more view a click handler that calls
 * onClickLoadMore. unbind clears those same fields, so it must follow bind and runs at the
 * fragment's teardown.
 */
package com.rr.localizme.modules.bussines;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rr.localizme.R;

public class BussineFragmentComents$$ViewBinder<T extends com.rr.localizme.modules.bussines.BussineFragmentComents> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout lacking one of these ids makes binding fail rather than
   * leave a null field. The description string names the field in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.place_coments_list, "field 'placeComentsList'");
    target.placeComentsList = finder.castView(view, R.id.place_coments_list, "field 'placeComentsList'");
    view = finder.findRequiredView(source, R.id.place_add_comment, "field 'placeAddComment'");
    target.placeAddComment = finder.castView(view, R.id.place_add_comment, "field 'placeAddComment'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.load_more_comments, "field 'loadMoreComments' and method 'onClickLoadMore'");
    target.loadMoreComments = finder.castView(view, R.id.load_more_comments, "field 'loadMoreComments'");
    // The debouncing listener drops rapid repeat taps, so a quick double tap triggers one page
    // load.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClickLoadMore();
      }
    });
    view = finder.findRequiredView(source, R.id.no_elements, "field 'noElements'");
    target.noElements = finder.castView(view, R.id.no_elements, "field 'noElements'");
  }

  /**
   * Reached through ButterKnife.unbind in onDestroyView, so the fragment keeps no views after its
   * layout is gone.
   */
  @Override public void unbind(T target) {
    target.placeComentsList = null;
    target.placeAddComment = null;
    target.progressBar = null;
    target.loadingView = null;
    target.loadMoreComments = null;
    target.noElements = null;
  }
}
