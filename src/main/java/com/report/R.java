package com.report;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
}
