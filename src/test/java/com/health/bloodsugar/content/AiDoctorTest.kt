/*
 * Tests the AI doctor chat through the screens and through AiDoctorChatRepository directly. A
 * reply's status drives the flow: 3 means the answer waits behind a rewarded ad, 1 means it has
 * been answered, and in the repository test 0 means it still has to be fetched with
 * doAskToAiDoctor. Setting adShown on a repository stands in for a watched ad, so answers come at
 * once. Other tests open an answered conversation from the history, send feedback that the server
 * records, and recreate the history screen with its delete prompt open.
 */
package com.health.bloodsugar.content

import android.view.View
import android.widget.EditText
import com.health.bloodsugar.AppDriver
import com.health.bloodsugar.dp.table.AIDoctorMessageEntity
import com.health.bloodsugar.dp.table.MessageContent
import com.health.bloodsugar.ui.aidoctor.AiDoctorChatActivity
import com.health.bloodsugar.ui.aidoctor.AiDoctorConversationAdapter
import com.health.bloodsugar.ui.aidoctor.AiDoctorEvaluateDialog
import com.health.bloodsugar.ui.aidoctor.AiDoctorFaqDialog
import com.health.bloodsugar.ui.aidoctor.AiDoctorChatRepository
import com.health.bloodsugar.ui.aidoctor.AiDoctorHistoryActivity
import com.health.bloodsugar.ui.aidoctor.ChatItemData
import com.health.bloodsugar.ui.dialog.CommonTipDialog
import com.healthapplines.healthsense.bloodsugarhub.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
class AiDoctorTest {

    /** Job 16: the main screen's AI button, two questions from the home's list, each answered after its chat's rewarded ad; the history shows the answers. */
    @Test
    fun homeQuestionsAreAnsweredAfterTheRewardedAd() {
        val main = startMain()
        val home = AppDriver.tap(main, R.id.lottie_ai_robot)
        // Tapping a question on the home opens a chat with that question already in the input. The
        // helper sends it, waits through the ad gate and returns the answer's text.
        fun ask(question: String): String {
            val chat = tapText(home, question) as AiDoctorChatActivity
            assertEquals(question, chat.findViewById<EditText>(R.id.etInput)!!.text.toString())
            AppDriver.tap(chat, R.id.ivSend)
            // Two items are the question and its reply. The play-ad button shows only while the
            // reply is locked.
            AppDriver.waitFor { chat.chatAdapter.data.size == 2 && chat.findViewById<View>(R.id.llyPlayAd) != null }
            // The last item is read again on each call, so every check sees its current status.
            fun reply() = (chat.chatAdapter.data.last() as ChatItemData).message
            assertEquals(3, reply().status)
            AppDriver.tap(chat, R.id.llyPlayAd)
            watchRewardedAd(chat)
            // waitFor only reports a timeout, so the assert that follows is what fails the test.
            AppDriver.waitFor { reply().status == 1 }
            assertEquals(1, reply().status)
            return (reply().content as MessageContent.AiTextMessage).content!!
        }
        val pressure = ask("How can I lower my blood pressure?")
        val sugar = ask("What is a normal blood sugar level?")
        assertTrue(pressure.contains("blood pressure", true) && sugar.contains("blood sugar", true))
        assertNotEquals(pressure, sugar)

        // The history is opened from the same home. Waiting for the later answer means both
        // answers have loaded before the texts are read.
        val history = AppDriver.tap(home, R.id.ll_history_record)
        waitForText(history, sugar)
        assertTrue(AppDriver.texts(history).containsAll(listOf(pressure, sugar)))
    }

    /** A non-VIP chat's first question waits for the ad; once rewarded, three questions are answered, then the gate returns. */
    @Test
    fun aRewardUnlocksThreeAnswersThenTheGateReturns() = runBlocking {
        AppDriver.startServer()
        val repository = AiDoctorChatRepository()
        suspend fun ask(question: String): AIDoctorMessageEntity {
            // The reply comes back from receiverMessage. With status 0 it is filled in by
            // doAskToAiDoctor, so it is returned as answered.
            val reply = repository.receiverMessage(repository.sendMessage(question))
            if (reply.status == 0) repository.doAskToAiDoctor(question, reply) {}
            return reply
        }
        // Without adShown, the first question stays locked (3).
        assertEquals(3, ask("first").status)
        repository.adShown = true
        val answer = ask("second")
        assertEquals(1, answer.status)
        assertTrue((answer.content as MessageContent.AiTextMessage).content!!.startsWith("Thank you"))
        assertEquals("second", repository.currentConversation?.context)
        // After the reward, second, third and fourth are answered and fifth is locked again: three
        // answers per reward.
        assertEquals(listOf(1, 1, 3), listOf(ask("third"), ask("fourth"), ask("fifth")).map { it.status })
    }

    /** History, an answered conversation, a question from the FAQ sheet, the evaluate row's "not helpful" and the feedback dialog. */
    @Test
    fun historyConversationTakesFeedback() {
        val main = startMain()
        val asked = runBlocking {
            AiDoctorChatRepository().run {
                // adShown set up front lets this conversation be answered without the ad. Its
                // reply is kept to find the conversation in the history.
                adShown = true
                val reply = receiverMessage(sendMessage("Feedback question"))
                doAskToAiDoctor("Feedback question", reply) {}
                reply
            }
        }
        val home = AppDriver.tap(main, R.id.lottie_ai_robot)
        val list = (AppDriver.tap(home, R.id.ll_history_record) as AiDoctorHistoryActivity).mViewBind.rvHistory
        val adapter = list.adapter as AiDoctorConversationAdapter
        AppDriver.waitFor { adapter.data.any { it.id == asked.conversationId } }
        // The adapter counts header rows in its positions, so the data index plus
        // headerLayoutCount gives the RecyclerView position.
        val row = adapter.data.indexOfFirst { it.id == asked.conversationId } + adapter.headerLayoutCount
        list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.llyConversation)!!.performClick()
        val chat = AppDriver.follow(list.context as AiDoctorHistoryActivity) as AiDoctorChatActivity
        AppDriver.waitFor { chat.chatAdapter.data.isNotEmpty() }
        AppDriver.tap(chat, R.id.llyFaq)
        val faq = chat.supportFragmentManager.fragments.filterIsInstance<AiDoctorFaqDialog>().single()
        // Tapping an FAQ entry only fills the chat's input; nothing is sent.
        tapText(chat, "How much sleep do adults need?", root = faq.requireView())
        assertEquals("How much sleep do adults need?", chat.findViewById<EditText>(R.id.etInput)!!.text.toString())
        AppDriver.tap(chat, R.id.llyEvaluate)
        AppDriver.tap(chat, R.id.llyDisLike)
        val dialog = chat.supportFragmentManager.fragments.filterIsInstance<AiDoctorEvaluateDialog>().single()
        dialog.requireView().findViewById<EditText>(R.id.etInput)!!.setText("Too general")
        dialog.requireView().findViewById<View>(R.id.tvOk)!!.performClick()
        // Item type 21 appears last once the feedback has been handled.
        AppDriver.waitFor { chat.chatAdapter.data.last().itemType == 21 }
        // The server's address comes from the bloodsugar.server property. The uploads it received
        // must contain the typed feedback.
        val uploads = java.net.URL(System.getProperty("bloodsugar.server") + "stub/uploads").readText()
        assertTrue(uploads.contains("Too general"))
        assertEquals(21, chat.chatAdapter.data.last().itemType)
    }

    /** The history's delete prompt, restored after the screen is recreated (a rotation), still asks its question. */
    @Test
    fun deletePromptSurvivesRecreation() {
        val main = startMain()
        // A saved conversation gives the history a row with a delete icon.
        runBlocking { AiDoctorChatRepository().run { adShown = true; receiverMessage(sendMessage("Prompt question")) } }
        // A Robolectric controller is used instead of AppDriver, so the same activity can be
        // recreated.
        val controller = Robolectric.buildActivity(AiDoctorHistoryActivity::class.java, android.content.Intent(main, AiDoctorHistoryActivity::class.java)).setup()
        val list = controller.get().mViewBind.rvHistory
        AppDriver.waitFor { list.findViewById<View>(R.id.ivHistoryDelete) != null }
        list.findViewById<View>(R.id.ivHistoryDelete)!!.performClick()
        AppDriver.idle(300)
        // Recreating the activity restores its fragments. single() asserts that exactly one prompt
        // came back, and its title must be rebuilt too.
        val history = controller.recreate().get()
        AppDriver.idle(300)
        val prompt = history.supportFragmentManager.fragments.filterIsInstance<CommonTipDialog>().single()
        assertEquals(history.getString(R.string.App_Toast4), prompt.mViewBind.tvTitle.text.toString())
    }
}
