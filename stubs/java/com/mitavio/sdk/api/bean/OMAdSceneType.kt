// Stands in for the mitavio ad SDK's OMAdSceneType: the kind of ad a scene shows.
package com.mitavio.sdk.api.bean

enum class OMAdSceneType { OPEN, INTER, NATIVE, BANNER, REWARD }
