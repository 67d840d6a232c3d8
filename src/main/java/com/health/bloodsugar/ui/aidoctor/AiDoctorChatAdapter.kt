/*
 * Binds a chat list for an AI doctor screen, where each row is a ChatItemData wrapping an
 * AIDoctorMessageEntity and its itemType picks one of four layouts. Rows never act on their own:
 * button clicks post the message, its id or its text to a LiveData in uiObserver, and a host that
 * observes those decides what to do. Reply rows change their layout from message.status, so
 * changing the status and then calling notifyItemChanged or updateMessage redraws the row. Keys
 * and updates match rows by message id.
 */
package com.health.bloodsugar.ui.aidoctor

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.dp.table.AIDoctorMessageEntity
import com.health.bloodsugar.dp.table.MessageContent
import com.health.bloodsugar.network.UserControl
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.adapter.BaseDataAdapter
import com.health.bloodsugar.ui.widget.TypingAnimTextView
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.onClick
import com.ui.basers.util.DrawableUtils

/**
 * Item types 18 to 21 select the sent, reply, rating and result layouts. A ChatItemData whose
 * itemType is not registered here has no layout.
 */
class AiDoctorChatAdapter() : BaseDataAdapter<MultiItemEntity>() {
    /**
     * Registers each type's layout. The numbers must match the values that itemType returns and
     * the branches in convert below.
     */
    init {
        addItemType(
            18,
            R.layout.item_ai_doctor_chat_send
        )
        addItemType(
            19,
            R.layout.item_ai_doctor_chat_receiver
        )
        addItemType(
            20,
            R.layout.item_ai_doctor_chat_recevier_evaluate
        )
        addItemType(
            21,
            R.layout.item_ai_doctor_chat_recevier_result
        )
    }

    /**
     * Passed to the reply row's animateText on each bind. Changing it affects only rows bound
     * after the change.
     */
    var enableTypingAnim = false
    /**
     * Created on first access and shared by every row. Each click handler writes to one of its
     * LiveData fields, so the host must observe them to get any result from a click.
     */
    val uiObserver: ApapterUIObserver by lazy { ApapterUIObserver() }

    /**
     * The cast means every item in the list must be a ChatItemData, or this throws
     * ClassCastException. The key is the message id as text, so two rows with the same id share a
     * key.
     */
    override fun getItemKey(item: MultiItemEntity): String {
        val chatItemData = item as ChatItemData
        return chatItemData.message.id.toString()
    }

    /**
     * Kotlin resolves this call to the ChatItemData overload because its parameter type is more
     * specific, so the binding code lives there.
     */
    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        val chatItemData = item as ChatItemData
        convert(holder, chatItemData)
    }

    /**
     * Checks every row, so each row whose message id matches is replaced and redrawn, not only the
     * first.
     */
    fun updateMessage(entity: AIDoctorMessageEntity) {
        data.forEachIndexed { index, chatItemData ->
            if ((chatItemData as ChatItemData).message.id == entity.id) {
                chatItemData.message = entity
                // Data index and adapter position differ by one when a header is shown, for
                // example data index 3 becomes adapter position 4.
                notifyItemChanged(index + if (hasHeaderLayout()) 1 else 0)
            }
        }
    }

    fun convert(holder: BaseViewHolder, item: ChatItemData) {
        super.convert(holder, item)
        val messageContent = item.message.content
        when (item.itemType) {
            18 -> {
                val ivAvatar = holder.getView<ImageView>(R.id.ivAvatar)
                // A logged-in user with no third-party account info or no avatar URL gets the
                // default avatar, the same as a logged-out user.
                if (UserControl.isLogin()) {
                    val avatar = if (UserControl.isLogin() && UserControl.thirdAccountInfo != null) {
                        UserControl.thirdAccountInfo!!.avatar ?: ""
                    } else {
                        ""
                    }
                    if (avatar.isNotEmpty()) {
                        // The default avatar serves as both the placeholder and the error image,
                        // so a failed load still shows an avatar.
                        Glide.with(context).load(
                            avatar
                        ).circleCrop()
                            .placeholder(CustomApp.flavorCommon.userDefaultAvatar())
                            .error(CustomApp.flavorCommon.userDefaultAvatar())
                            .into(ivAvatar)
                    } else {
                        ivAvatar.setImageResource(CustomApp.flavorCommon.userDefaultAvatar())
                    }
                } else {
                    ivAvatar.setImageResource(CustomApp.flavorCommon.userDefaultAvatar())
                }
                val ivCopy = holder.getView<ImageView>(R.id.ivCopy)
                DrawableUtils.tintImageView(ContextCompat.getColor(ivCopy.context, R.color.t4), ivCopy)

                val ivEdit = holder.getView<ImageView>(R.id.ivEdit)
                DrawableUtils.tintImageView(ContextCompat.getColor(ivEdit.context, R.color.t4), ivEdit)

                val tvContent = holder.getView<TextView>(R.id.tvSendContent)

                // Non-text sent messages return after the icons are tinted, so their content text
                // and copy and edit clicks are not set in this bind.
                if (messageContent !is MessageContent.TextMessage) {
                    return
                }
                holder.setText(R.id.tvSendContent, messageContent.content)
                // Copies the raw text to the clipboard, using the package name as the clip label,
                // then shows a toast and reports the click.
                ivCopy.onClick {
                    val content = (messageContent as MessageContent.TextMessage).content
                    val cmb =
                        Utils.getApp().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    cmb.setPrimaryClip(
                        ClipData.newPlainText(
                            Utils.getApp().packageName,
                            content
                        )
                    )
                    ToastUtils.showShort(R.string.App_CopySeccess)

                    EventReport.reportEvent("AI_Chat_Copy_Click")
                }

                // Posts the sent text to textLiveData so the host can put it back into the input.
                ivEdit.onClick {
                    uiObserver.textLiveData.value =
                        (messageContent as MessageContent.TextMessage).content

                    EventReport.reportEvent("AI_Chat_ReEdit_Click")
                }
            }
            19 -> {
                val ivCopy = holder.getView<ImageView>(R.id.ivCopy)
                val ivShare = holder.getView<ImageView>(R.id.ivShare)
                DrawableUtils.tintImageView(ContextCompat.getColor(ivShare.context, R.color.t4), ivShare)
                DrawableUtils.tintImageView(ContextCompat.getColor(ivCopy.context, R.color.t4), ivCopy)
                val tvContent = holder.getView<TextView>(R.id.tvContent)
                // Status chooses which panel the reply row shows. Status 2 shows the network
                // error, 3 shows the ad panel, 0 shows loading with a stop button, and any other
                // value shows the content.
                when (item.message.status) {
                    2 -> {
                        holder.setText(R.id.tvContent, "")
                        holder.getView<View>(R.id.tvContent).visibility = View.GONE

                        holder.getView<View>(R.id.ivCopy).visibility = View.GONE
                        holder.getView<View>(R.id.ivShare).visibility = View.GONE

                        holder.getView<View>(R.id.llyStop).visibility = View.GONE
                        holder.getView<View>(R.id.lottieLoading).visibility = View.GONE
                        holder.getView<View>(R.id.netError).visibility = View.VISIBLE
                        holder.getView<View>(R.id.ad).visibility = View.GONE

                        val ivRetry = holder.getView<ImageView>(R.id.ivRetry)
                        // The retry click spins the icon for one full turn over 600 ms, then
                        // resends the message through messageLiveData.
                        holder.getView<View>(R.id.llyNetRetry).onClick {
                            ivRetry.visibility = View.VISIBLE
                            ivRetry.rotation = 0f
                            ivRetry.animate().setDuration(600).rotation(360f)
                            // back to the loading state before asking again
                            item.message.status = 0
                            // The status is set to 0 before the redraw, so the rebind takes the
                            // loading branch at once. The host is notified only after that.
                            notifyItemChanged(holder.layoutPosition)
                            uiObserver.messageLiveData.value = item.message
                        }
                    }
                    3 -> {
                        holder.setText(R.id.tvContent, "")
                        holder.getView<View>(R.id.tvContent).visibility = View.GONE


                        holder.getView<View>(R.id.ivCopy).visibility = View.GONE
                        holder.getView<View>(R.id.ivShare).visibility = View.GONE

                        holder.getView<View>(R.id.llyStop).visibility = View.GONE
                        holder.getView<View>(R.id.lottieLoading).visibility = View.GONE
                        holder.getView<View>(R.id.netError).visibility = View.GONE

                        holder.getView<View>(R.id.ad).visibility = View.VISIBLE
                        // Watching the ad posts the message to deleteLiveData and reports the
                        // click. The subscribe button below posts it to retryLiveData instead.
                        holder.getView<View>(R.id.llyPlayAd).onClick {
                            EventReport.reportEvent("AI_Chat_RewardedAd_WatchAds_Click")
                            uiObserver.deleteLiveData.value = item.message
                        }
                        holder.getView<View>(R.id.llySubcribeVip).onClick {
                            uiObserver.retryLiveData.value = item.message
                        }
                    }
                    0 -> {
                        holder.setText(R.id.tvContent, "")
                        holder.getView<View>(R.id.tvContent).visibility = View.GONE


                        holder.getView<View>(R.id.ivCopy).visibility = View.GONE
                        holder.getView<View>(R.id.ivShare).visibility = View.GONE

                        holder.getView<View>(R.id.llyStop).visibility = View.VISIBLE
                        holder.getView<View>(R.id.lottieLoading).visibility = View.VISIBLE
                        holder.getView<View>(R.id.netError).visibility = View.GONE
                        holder.getView<View>(R.id.ad).visibility = View.GONE

                        // Stop posts only the message id to countLiveData and reports the click.
                        holder.getView<View>(R.id.llyStop).onClick {
                            uiObserver.countLiveData.value = item.message.id

                            EventReport.reportEvent("AI_Chat_Stop_Click")
                        }
                    }
                    else -> {
                        // The copy, share and stop changes in this block apply only to AI text
                        // content. For other content types those views keep the visibility they
                        // had before.
                        if (messageContent is MessageContent.AiTextMessage) {
                            // A null content animates as an empty string. The callback sets
                            // contentShowAll to true and posts the message to copyLiveData, and
                            // the next bind passes that flag back to animateText.
                            holder.getView<TypingAnimTextView>(R.id.tvContent).animateText(
                                messageContent.content
                                    ?: "", enableTypingAnim, messageContent.contentShowAll
                            ) {
                                messageContent.contentShowAll = true
                                uiObserver.copyLiveData.value = item.message
                            }

                            holder.getView<View>(R.id.ivCopy).visibility = View.VISIBLE
                            // Reads the content again when clicked, so a null content is copied as
                            // null.
                            ivCopy.onClick {
                                val content = messageContent.content
                                val cmb =
                                    Utils.getApp()
                                        .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                cmb.setPrimaryClip(
                                    ClipData.newPlainText(
                                        Utils.getApp().packageName,
                                        content
                                    )
                                )
                                ToastUtils.showShort(R.string.App_CopySeccess)

                                EventReport.reportEvent("AI_Chat_Copy_Click")
                            }

                            holder.getView<View>(R.id.ivShare).visibility = View.VISIBLE
                            ivShare.onClick {
                                // Sends the reply as plain text through the system chooser, titled
                                // with the App_Share string.
                                val shareIntent = Intent(Intent.ACTION_SEND)
                                shareIntent.type = "text/plain"

                                shareIntent.putExtra(
                                    Intent.EXTRA_TEXT,
                                    messageContent.content
                                )

                                ivShare.context.startActivity(
                                    Intent.createChooser(
                                        shareIntent,
                                        ivShare.context.getString(R.string.App_Share)
                                    )
                                )

                                EventReport.reportEvent("AI_Chat_Share_Click")
                            }

                            holder.getView<View>(R.id.llyStop).visibility = View.GONE
                        }

                        // These lines run for every status other than 0, 2 and 3, whatever the
                        // content type, so the text shows and the loading, error and ad views
                        // hide.
                        holder.getView<View>(R.id.tvContent).visibility = View.VISIBLE
                        holder.getView<View>(R.id.lottieLoading).visibility = View.GONE
                        holder.getView<View>(R.id.netError).visibility = View.GONE
                        holder.getView<View>(R.id.ad).visibility = View.GONE
                    }
                }
            }
            20 -> {
                // Rows whose content is not an EvaluateMessage keep whatever state their views had
                // before.
                if (messageContent is MessageContent.EvaluateMessage) {
                    // rating is still possible only while no result has been given
                    val evaluate = messageContent.evaluateResult == 0
                    val tvLike = holder.getView<TextView>(R.id.tvLike)
                    val tvDislike = holder.getView<TextView>(R.id.tvDisLike)
                    val ivLike = holder.getView<ImageView>(R.id.ivLike)
                    val ivDislike = holder.getView<ImageView>(R.id.ivDisLike)
                    if (evaluate) {
                        DrawableUtils.tintImageView(
                            ContextCompat.getColor(
                                ivLike.context,
                                R.color.color_ai_doctor_like
                            ),
                            ivLike
                        )
                        DrawableUtils.tintImageView(
                            ContextCompat.getColor(
                                ivDislike.context,
                                R.color.color_ai_doctor_dislike
                            ),
                            ivDislike
                        )
                    } else {
                        DrawableUtils.tintImageView(ContextCompat.getColor(ivLike.context, R.color.t4), ivLike)
                        DrawableUtils.tintImageView(
                            ContextCompat.getColor(
                                ivDislike.context,
                                R.color.t4
                            ),
                            ivDislike
                        )
                    }

                    val llyLike = holder.getView<View>(R.id.llyLike)
                    val llyDisLike = holder.getView<View>(R.id.llyDisLike)
                    // Clickable and enabled are both cleared once a result exists. The click
                    // listeners are still attached below, but the disabled state stops them from
                    // firing.
                    tvLike.isEnabled = evaluate
                    tvDislike.isEnabled = evaluate
                    llyLike.isClickable = evaluate
                    llyLike.isEnabled = evaluate
                    llyDisLike.isClickable = evaluate
                    llyDisLike.isEnabled = evaluate

                    llyLike.onClick {
                        EventReport.reportEvent("AI_Chat_ChooseScore_Good_Click")
                        // The pair carries the message with 1 for like. The dislike handler below
                        // sends 2.
                        uiObserver.messageIndexLiveData.value = Pair(item.message, 1)
                    }

                    llyDisLike.onClick {
                        EventReport.reportEvent("AI_Chat_ChooseScore_Bad_Click")
                        uiObserver.messageIndexLiveData.value = Pair(item.message, 2)
                    }
                }
            }
            // Result rows only look up the result TextView. No field of the message is bound here.
            21 -> {
                val tvEvaluateRasult = holder.getView<TextView>(R.id.tvEvaluateResult)
            }
        }
    }
}
