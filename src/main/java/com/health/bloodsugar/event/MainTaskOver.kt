package com.health.bloodsugar.event

/**
 * Stateless marker class; it holds no result, only its type.
 */
class MainTaskOver
