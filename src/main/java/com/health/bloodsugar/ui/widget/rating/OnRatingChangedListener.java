/*
 * Callback with no arguments, fired when a rating value changes.
 */
package com.health.bloodsugar.ui.widget.rating;

/**
 *
 * 评级已更改回调
 */

public interface OnRatingChangedListener {

	void onRatingChanged();

}
