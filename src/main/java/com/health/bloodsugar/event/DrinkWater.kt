/*
 * Stateless marker class; it holds no amount or time, only its type.
 */
package com.health.bloodsugar.event

class DrinkWater
