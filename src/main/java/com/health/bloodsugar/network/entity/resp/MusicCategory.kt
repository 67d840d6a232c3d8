/*
 * Fixed music categories, each pairing a numeric id with a string resource id that supplies its
 * display title.
 */
package com.health.bloodsugar.network.entity.resp

import com.blankj.utilcode.util.Utils
import com.healthapplines.healthsense.bloodsugarhub.R

enum class MusicCategory(id: Int, strId: Int) {
    SOOTHING(2, R.string.App_Sleep_Content55),
    ASMR(3, R.string.App_Sleep_Content54),
    NOISE(1, R.string.App_Sleep_Content56),
    CLASSICAL(4, R.string.App_Classical),
    STORY(14, R.string.App_Home_Aids_Story),
    MEDITATION(15,R.string.App_Home_Aids_Story)

    ;

    val id: Int;

    val strId: Int;


    init {
        this.id = id
        this.strId = strId
    }


    /**
     * Scans the entries for the first one whose id matches this one's id and returns its position.
     * The shown ids are distinct, so the result equals the constant's own position; for example,
     * NOISE (id 1) gives 2.
     */
    fun findIndex(): Int {
        var entry: MusicCategory? = null
        for (value in MusicCategory.entries) {
            if (value.id == this.id) {
                entry = value;
                break
            }
        }
        return MusicCategory.entries.indexOf(entry)
    }

    /**
     * Looks up the string from the application resources on every access; no text is cached.
     */
    val title: String
        get() = Utils.getApp().resources.getString(strId)

}
