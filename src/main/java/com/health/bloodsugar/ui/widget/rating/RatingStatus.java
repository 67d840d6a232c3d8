/*
 * Two rating control states; the int passed to each constant is not stored.
 */
package com.health.bloodsugar.ui.widget.rating;

public enum RatingStatus {

    Disable(0),

    Enable(1);

    RatingStatus(int value) {
    }

}
