/*
 * Carries one ArticlesType tab; a plain class, so equality is identity.
 */
package com.health.bloodsugar.event

import com.health.bloodsugar.data.ArticlesType

class ArticlesSwitch(val tab: ArticlesType)
