/*
 * List item for a multi-type adapter; `itemType` returns the `type` passed to the primary
 * constructor. Each secondary constructor fills one payload (a recommendation, typed info, or a
 * place ID) and leaves the other fields at their defaults.
 */
package com.health.bloodsugar.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.health.bloodsugar.network.entity.resp.Recommend

class InfoDetailBean<T>(val type: Int) : MultiItemEntity {
    var title = ""
    var splitContent = ""

    var info: T? = null
    var placeID = ""
    var recommend: Recommend? = null

    constructor(recommend: Recommend, dataType: Int) : this(dataType) {
        this.recommend = recommend
    }


    constructor(info: T, dataType: Int) : this(dataType) {
        this.info = info
    }

     /**
      * This constructor always uses item type 500 and stores the text in `splitContent`.
      */
     constructor(info: T, splitContent: String) : this(500) {
        this.info = info
        this.splitContent = splitContent
    }

     constructor(placeID: String, dataType: Int) : this(dataType) {
        this.placeID = placeID
    }

    override val itemType get() = type
}
