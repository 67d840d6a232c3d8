/*
 * Two fixed entries, each pairing a numeric id (0 or 1) with a string resource id for its label.
 */
package com.health.bloodsugar.network.entity.resp

import com.healthapplines.healthsense.bloodsugarhub.R

enum class MyMusicCategory(id: Int, strId: Int) {

    MY_COLLECT(0,R.string.App_Aids_MyMusic_MyCollect),
    PLAY_HISTORY(1,R.string.App_Aids_MyMusic_PlayHistory),
    ;

    val id: Int;

    val strId: Int;

    init {
        this.id = id
        this.strId = strId
    }
}
