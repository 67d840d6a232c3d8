/*
 * Declares an empty singleton object that has no members.
 */
package com.library.picker

object StringUtils
