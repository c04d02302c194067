/*
 * Binds the gallery fragment's view fields to views looked up by id in its inflated layout, and
 * routes clicks on the update button to the fragment's onClick. ButterKnife.bind runs bind once
 * the layout is inflated, and unbind clears the same six fields when the view is destroyed.
 */
package com.rr.localizme.modules.bussines;

import android.support.constraint.ConstraintLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.LinkagePager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rr.localizme.R;

import me.crosswall.lib.coverflow.core.LinkagePagerContainer;

public class BussineFragmentGalerie$$ViewBinder<T extends BussineFragmentGalerie> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails at bind time if the id is absent from the layout. The quoted text
		// only names the field in that error message.
		view = finder.findRequiredView(source, R.id.pager, "field 'bindingPager'");
		target.bindingPager = (LinkagePager) finder.castView(view, R.id.pager, "field 'bindingPager'");
		view = finder.findRequiredView(source, R.id.pager_container, "field 'pagerContainer'");
		target.pagerContainer = (LinkagePagerContainer) finder.castView(view, R.id.pager_container, "field 'pagerContainer'");
		view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
		target.progressBar = (ProgressBar) finder.castView(view, R.id.progressBar, "field 'progressBar'");
		view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
		target.loadingView = (FrameLayout) finder.castView(view, R.id.loadingView, "field 'loadingView'");
		view = finder.findRequiredView(source, R.id.place_image_update, "field 'placeImageUpdate' and method 'onClick'");
		target.placeImageUpdate = (FloatingActionButton) finder.castView(view, R.id.place_image_update, "field 'placeImageUpdate'");
		// The debouncing listener drops rapid repeat taps, so a quick double tap starts a single
		// image download rather than two.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
				View v
			) {
				target.onClick();
			}
		});
		view = finder.findRequiredView(source, R.id.no_elements, "field 'noElements'");
		target.noElements = (ConstraintLayout) finder.castView(view, R.id.no_elements, "field 'noElements'");
	}

	/**
	 * Nulling the fields lets the fragment drop its views after onDestroyView. The fragment's
	 * async callbacks check loadingView for null to tell whether the view is still alive.
	 */
	@Override
	public void unbind(T target) {
		target.bindingPager = null;
		target.pagerContainer = null;
		target.progressBar = null;
		target.loadingView = null;
		target.placeImageUpdate = null;
		target.noElements = null;
	}
}
