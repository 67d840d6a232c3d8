/*
 * Stateless marker class; it carries no playback state in its fields.
 */
package com.health.bloodsugar.event

class MusicPlayControlState
