/*
 * Wraps one stored message so a multi-type list adapter can pick its layout from the message's
 * direction and content type.
 */
package com.health.bloodsugar.ui.aidoctor

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.health.bloodsugar.dp.table.AIDoctorMessageEntity

class ChatItemData(var message: AIDoctorMessageEntity):MultiItemEntity {

    // view types: 18 user text, 20 AI picture, 21 AI picture reasoning, 19 AI text
    override val itemType: Int
        get() = if (message.direct == 0) {
            18
        } else {
            // Any nonzero direct lands here, and a null content fails both msgType checks, so it
            // falls through to 19.
            if (message.content?.msgType == 2) {
                20
            } else if (message.content?.msgType == 3) {
                21
            } else {
                19
            }
        }
}
