/*
 * Declares a generic class with type parameter T and no members.
 */
package com.health.bloodsugar.ui.rate.analyzer;

public class Measurement<T> {
}
