/*
 * Stateless marker class with no fields; receivers act on type alone.
 */
package com.health.bloodsugar.event

class CloseHealthTestTopicPage
