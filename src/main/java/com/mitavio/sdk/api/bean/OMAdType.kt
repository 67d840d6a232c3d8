/*
 * Declares a member-free object for ad types in the bean package.
 */
package com.mitavio.sdk.api.bean

object OMAdType
