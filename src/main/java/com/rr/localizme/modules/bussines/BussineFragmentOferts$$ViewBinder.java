/*
 * Binds the offers fragment's list, spinner, loading overlay, add button and empty-state view by
 * id. unbind clears the same five fields when the view is destroyed.
 */
package com.rr.localizme.modules.bussines;

import android.support.constraint.ConstraintLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.rr.localizme.R;

public class BussineFragmentOferts$$ViewBinder<T extends BussineFragmentOferts> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails at bind time if the layout lacks the id. The quoted text only
		// names the field in that error.
		view = finder.findRequiredView(source, R.id.place_oferts, "field 'placeOferts'");
		target.placeOferts = (RecyclerView) finder.castView(view, R.id.place_oferts, "field 'placeOferts'");
		view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
		target.progressBar = (ProgressBar) finder.castView(view, R.id.progressBar, "field 'progressBar'");
		view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
		target.loadingView = (FrameLayout) finder.castView(view, R.id.loadingView, "field 'loadingView'");
		view = finder.findRequiredView(source, R.id.add_oferts, "field 'addOferts'");
		target.addOferts = (FloatingActionButton) finder.castView(view, R.id.add_oferts, "field 'addOferts'");
		view = finder.findRequiredView(source, R.id.no_elements, "field 'noElements'");
		target.noElements = (ConstraintLayout) finder.castView(view, R.id.no_elements, "field 'noElements'");
	}

	/**
	 * After unbind, the fragment's network callbacks find these fields null and skip their UI
	 * updates.
	 */
	@Override
	public void unbind(T target) {
		target.placeOferts = null;
		target.progressBar = null;
		target.loadingView = null;
		target.addOferts = null;
		target.noElements = null;
	}
}
