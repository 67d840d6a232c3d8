/*
 * Validates lists for the div2 parser, accepting any list with one or more elements.
 */
package com.yandex.div2

import com.yandex.div.internal.parser.ListValidator

// Each kind accepts only lists that hold at least one element.
class k(@JvmField val a: Int): ListValidator<Any> {
  /**
   * Every branch, including else, tests the same condition, so a has no effect on the result. For
   * example, an empty list gives false and a one-element list gives true for a = 3 or a = 99.
   */
  override fun isValid(list: List<Any>): Boolean = when (a) {
    0 -> {
    list.size >= 1
  }
    1 -> {
    list.size >= 1
  }
    2 -> {
    list.size >= 1
  }
    3 -> {
    list.size >= 1
  }
    4 -> {
    list.size >= 1
  }
    5 -> {
    list.size >= 1
  }
    6 -> {
    list.size >= 1
  }
    7 -> {
    list.size >= 1
  }
    8 -> {
    list.size >= 1
  }
    9 -> {
    list.size >= 1
  }
    10 -> {
    list.size >= 1
  }
    11 -> {
    list.size >= 1
  }
    12 -> {
    list.size >= 1
  }
    13 -> {
    list.size >= 1
  }
    14 -> {
    list.size >= 1
  }
    15 -> {
    list.size >= 1
  }
    16 -> {
    list.size >= 1
  }
    17 -> {
    list.size >= 1
  }
    18 -> {
    list.size >= 1
  }
    19 -> {
    list.size >= 1
  }
    20 -> {
    list.size >= 1
  }
    21 -> {
    list.size >= 1
  }
    22 -> {
    list.size >= 1
  }
    23 -> {
    list.size >= 1
  }
    24 -> {
    list.size >= 1
  }
    25 -> {
    list.size >= 1
  }
    else -> {
    list.size >= 1
  }
  }
}
