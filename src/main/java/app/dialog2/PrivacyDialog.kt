/*
 * Shows a consent dialog that only its buttons can close. initView runs from init. It inflates the
 * layout and builds the message from plain text and two clickable title spans that open the
 * service terms and privacy policy through Navigator. It also wires cancel to dismiss.
 * setOkListener both attaches the OK action and shows the dialog, so callers display it through
 * that method. OK runs the supplied callback before dismissing, while cancel just dismisses.
 */
package app.dialog2

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import app.chat.notify.Navigator
import app.util2.ScreenUtils2
import app.util2.setRoundedBackground
import com.quadalio.baidu.R

class PrivacyDialog @JvmOverloads constructor(
    context: Context,
    private var hasOperator: Boolean = false,
    theme: Int = R.style.DialogTheme
) : Dialog(context, theme) {

    private var hostContext: Context? = context

    private var contentText: TextView? = null

    private var okButton: AppCompatButton? = null

    private var cancelButton: AppCompatButton? = null

    private var contentBuilder: SpannableStringBuilder? = null


    init {
        initView()
    }

    fun initView() {
        setContentView(com.belrivel.forum.R.layout.dialog_privacy)

        contentText = findViewById(com.belrivel.forum.R.id.con_privacy)
        okButton = findViewById(com.belrivel.forum.R.id.ok_privacy)
        cancelButton = findViewById(com.belrivel.forum.R.id.cancel_privacy)
        // Gives the container a white rounded background whose 6 dp radius is converted to pixels
        // for this context.
        findViewById<LinearLayout>(com.belrivel.forum.R.id.ll_privacy)?.setRoundedBackground(Color.WHITE, ScreenUtils2.dpToPx(hostContext, 6f))

        // Without LinkMovementMethod, taps on the ClickableSpan text would never reach onClick.
        contentText?.movementMethod = LinkMovementMethod.getInstance()
        // Together with setCancelable(false), neither an outside touch nor back closes the dialog,
        // leaving the two buttons as the only way out.
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        // The message is assembled in order: lead-in text, first linked title, a joining
        // character, second linked title.
        contentBuilder = SpannableStringBuilder()
        contentBuilder?.append("请阅读并同意")

        val policyName = "《软件许可及服务协议》"

        val providerSp = SpannableString(policyName).apply {
            // The span covers the whole title from 0 to its length. EXCLUSIVE_EXCLUSIVE keeps text
            // appended afterward from joining the link.
            setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        Navigator.openServiceProvision(hostContext)

                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // Keeps the span's link styling but drops the default underline.
                        ds.isUnderlineText = false
                    }
                }, 0, policyName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            setSpan(
                ForegroundColorSpan(Color.parseColor("#4B8DFF")),
                0,
                this.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        contentBuilder?.append(providerSp)
        contentBuilder?.append("和")

        val policyName2 = "《隐私政策》"
        val policySpannableString = SpannableString(policyName2).apply {
            setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // Same pattern as the first link, but opens the privacy policy page.
                        Navigator.openPrivacyPolicy(hostContext)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                    }
                }, 0, policyName2.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            setSpan(
                ForegroundColorSpan(Color.parseColor("#4B8DFF")),
                0,
                this.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        contentBuilder?.append(policySpannableString)
        contentText?.text = contentBuilder

        // Cancel is wired here, but OK gets its listener only in setOkListener, so OK does nothing
        // until that call.
        cancelButton?.setOnClickListener {
            onCancelClick(it)
        }

    }

    fun setOkListener(okListener: () -> Unit) {
        okButton?.setOnClickListener {
            onOkClick(okListener, it)
        }
        // Attaching the OK action also displays the dialog; calling this twice replaces the
        // listener and calls show again.
        show()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onOkClick(
        okListener: () -> Unit,
        it: View
    ) {
        // The callback runs before dismiss, so it sees the dialog still showing.
        okListener.invoke()
        dismiss()
    }

}
