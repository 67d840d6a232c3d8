/*
 * Chat input panel that sizes a placeholder under the input to match the soft keyboard, or instead
 * posts keyboard changes as a SoftKeyboradEvant when interceptorKeyboard is set. The constructor
 * requires a FragmentActivity. It builds a KeyboardStateHelper and registers this panel for its
 * callbacks, and the panel unregisters when detached. The send button hides the keyboard, clears
 * the field and hands the captured text to AiDoctorTextSetter after 100 ms. Other buttons forward
 * to the export/delete listener, the FAQ dialog or the UiObserver returned by ui.
 */
package com.health.bloodsugar.ui.widget.aidoctor

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.common.android.flowbus.postEvent
import com.health.bloodsugar.databinding.LayoutAiDoctorChatInputPanelBinding
import com.health.bloodsugar.ext.addAfterTextChanged
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.aidoctor.AiDoctorFaqDialog
import com.health.bloodsugar.utils.MMKVUtils
import com.health.bloodsugar.utils.filter.MaxLengthFilter
import com.ui.basers.click

class AiDoctorInputPanel : FrameLayout, KeyboardStateHelper.KeyBoardListener {

  /**
   * The UiObserver is created on the first read of ui.
   */
  private val uiLazy = lazy {
    UiObserver()
  }
  val ui: UiObserver get() = uiLazy.value

  var uiProxy: AiDoctorUiProxy? = null
  val binding: LayoutAiDoctorChatInputPanelBinding
  private val keyboardStateHelper: KeyboardStateHelper
  /**
   * When true, keyboard changes are posted as events and the placeholder is left untouched.
   */
  var interceptorKeyboard = false
  var interceptorTouch = false
  /**
   * Visibility changes only when the value differs, so assigning the same value does nothing.
   */
  var showEvaluate = true
    set(value) {
      if (field != value) {
        field = value
        binding.llyEvaluate.visibility = if (value) View.VISIBLE else View.GONE
      }
    }

  interface OnExportAndDeleteListener{
    fun onExportChat()
    fun onDeleteChat()
  }

  private var exportAndDeleteListener: OnExportAndDeleteListener? = null

  override fun onKeyboardChanged(height: Int, show: Boolean) {
    if (interceptorKeyboard) {
      SoftKeyboradEvant(show, height).postEvent<SoftKeyboradEvant>()
    } else {
      if (show) {
        // The placeholder takes the reported keyboard height, for example 800 px.
        binding.flyKeybord.layoutParams.height = height
        binding.flyKeybord.visibility = View.VISIBLE
        ui.booleanData.value = true
        // The height is written to storage only when it changes; KeyboardHeight reads the same
        // "keyboard_height" key at startup.
        if (KeyboardHeight.savedHeight != height) {
          KeyboardHeight.savedHeight = height
          MMKVUtils.putInt(KeyboardHeight.savedHeight, "keyboard_height", false)
        }
      } else {
        // On hide only the placeholder changes; ui.booleanData is not reset here.
        binding.flyKeybord.visibility = View.GONE
      }
    }
  }

  constructor(context: Context) : this(context, null)

  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
    context,
    attrs,
    defStyleAttr
  ) {
    // Both KeyboardStateHelper and the FAQ dialog's fragment manager need a FragmentActivity, so
    // any other context fails fast.
    if (context !is FragmentActivity) {
      throw IllegalArgumentException("AiDoctorInputPanel context Error")
    }
    binding = LayoutAiDoctorChatInputPanelBinding
        .inflate(LayoutInflater.from(context), this, true)
    keyboardStateHelper = KeyboardStateHelper(context)
    ViewSwitcher(context, keyboardStateHelper, binding.etInput)
    // This listener is removed again in onDetachedFromWindow.
    keyboardStateHelper.listeners.add(this)
    // The send button's enabled state starts from whatever text the field already holds.
    binding.ivSend.isEnabled = binding.etInput.text?.isNotEmpty() == true
    // Input is capped at 200 characters.
    binding.etInput.filters = arrayOf(
      MaxLengthFilter(200),
    )
    initListeners()
  }

  private fun initListeners() {
    binding.ivSend.click() {
      EventReport.logEvent("AI_Chat_Send_Click")
      KeyBoardUtils.hide(context, binding.etInput)
      interceptorTouch = true
      // The text is captured before the field is cleared, then delivered 100 ms later through this
      // view's message queue.
      binding.etInput.text.toString().let {
        binding.etInput.setText("")
        postDelayed(AiDoctorTextSetter(this@AiDoctorInputPanel, it), 100)
      }
    }
    binding.llyFaq.click() {
      EventReport.logEvent("AI_Chat_FAQ_Click")
      val dialog = AiDoctorFaqDialog()
      // Setting the FAQ text also fires the text watcher, which enables send.
      dialog.onFaqSelected = { text ->
        binding.etInput.setText(text)
      }
      dialog.show((context as FragmentActivity).supportFragmentManager, "")
    }

    binding.llyExportChat.click {
      exportAndDeleteListener?.onExportChat()
    }

    binding.llyDeleteChat.click {
      exportAndDeleteListener?.onDeleteChat()
    }

    binding.llyEvaluate.click() {
      EventReport.logEvent("AI_Chat_Score_Click")
      // Assigning null to unitData notifies its observers that evaluate was clicked.
      ui.unitData.value = null
    }
    binding.etInput.addAfterTextChanged {
      // Whitespace-only input leaves send disabled.
      binding.ivSend.isEnabled = it.isNotBlank()
    }
  }

  fun setShowExportAndDelete(show: Boolean) {
    binding.llyDeleteChat.isVisible = show
    binding.llyExportChat.isVisible = show
  }

  /**
   * Only one listener is held, and a new call replaces the previous one.
   */
  fun setOnListener(exportAndDeleteListener: OnExportAndDeleteListener){
    this.exportAndDeleteListener = exportAndDeleteListener
  }

  override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
    // While the proxy reports interception, children receive no touches; with no proxy, default
    // handling applies.
    return if (uiProxy?.isInterceptingTouch() == true) {
      true
    } else {
      super.onInterceptTouchEvent(ev)
    }
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // Unregistering stops the helper from calling back into a detached view.
    keyboardStateHelper.listeners.remove(this)
  }

  override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
    return super.dispatchTouchEvent(ev)
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // Keyboard state is refreshed before each measure pass.
    keyboardStateHelper.measureKeyboard()
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
  }
}
