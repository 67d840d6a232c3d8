/*
 * Event with no fields; receivers can only match on its type.
 */
package com.health.bloodsugar.event

class SecondPageSplashEvent()
