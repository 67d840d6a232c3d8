/*
 * Groups the AI doctor data calls, and each must be called from a coroutine. The two server calls
 * wrap a NetApi request in NetApi.requestWithNetApi. The two local calls move the conversation
 * table work onto Dispatchers.IO. The companion holds one shared color list.
 */
package com.health.bloodsugar.ui.aidoctor

import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.dp.table.AIDoctorConversationEntity
import com.health.bloodsugar.ext.getColor
import com.health.bloodsugar.network.NetApi
import com.health.bloodsugar.network.entity.req.AiDoctorFaqReq
import com.health.bloodsugar.network.entity.req.AiDoctorFeedbackReq
import com.healthapplines.healthsense.bloodsugarhub.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AiDoctorRepository {

    companion object {

        /**
         * Holds the values getColor returns for six palette entries, built once when the class is
         * first loaded and shared by every caller.
         */
        val colorResIds = arrayListOf<Int>(
            getColor(R.color.c7_1),
            getColor(R.color.c7_3),
            getColor(R.color.c7_4),
            getColor(R.color.c7_6),
            getColor(R.color.c7_7),
            getColor(R.color.c7_8)
        )
    }

        suspend fun loadHistoryQaFromServer() =
            NetApi.requestWithNetApi { NetApi.getApi().getAiDoctorFaqList(AiDoctorFaqReq()) }

        suspend fun aiDoctorFeedback(feedbackText: String) =
            NetApi.requestWithNetApi { NetApi.getApi().submitAiDoctorFeedback(AiDoctorFeedbackReq(feedbackText)) }

        /**
         * Runs on Dispatchers.IO so the database delete stays off the calling thread, and returns
         * whatever the dao's delete returns.
         */
        suspend fun deleteConversation(conversationEntity: AIDoctorConversationEntity) = withContext(Dispatchers.IO) {
            SQLDatabase.getDatabase().aiDoctorConversationDao.delete(conversationEntity)
        }

        /**
         * Reads every stored conversation on the IO dispatcher and hands back the dao's result
         * unchanged.
         */
        suspend fun loadConversationFromLocal() = withContext(Dispatchers.IO) {
            SQLDatabase.getDatabase().aiDoctorConversationDao.queryAllConversation()
        }
}
