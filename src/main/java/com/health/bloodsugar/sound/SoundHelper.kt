/*
 * Declares an empty SoundHelper class that has no members or behaviour.
 */
package com.health.bloodsugar.sound

class SoundHelper {
   }
