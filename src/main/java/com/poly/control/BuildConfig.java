package com.poly.control;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
