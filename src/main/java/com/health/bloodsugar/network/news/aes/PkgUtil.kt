/*
 * Declares the PkgUtil singleton object in the aes package, with no members.
 */
package com.health.bloodsugar.network.news.aes

object PkgUtil
