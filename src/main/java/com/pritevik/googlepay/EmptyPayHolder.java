/*
 * Declares an empty class with no fields or methods.
 */
package com.pritevik.googlepay;

public class EmptyPayHolder {
}
