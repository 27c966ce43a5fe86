/*
 * Shows a dismissible banner asking the user to turn on push notifications. Every constructor
 * inflates the same layout and wires only the open-push action. The banner text and the close icon
 * are set by setNotiLocation, which acts only on two cache keys; any other value leaves the
 * layout's own text and a close icon with no listener. Closing hides the banner and stores a date
 * string in CacheManager under the same key that was passed in.
 */
package com.belrivel.forum.wedgit

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.util.NotificationHelper
import app.util2.cache.CacheManager
import app.util2.log.LogFileHelper
import com.belrivel.forum.R

class GuidePushLine : RelativeLayout {
    /**
     * All three views are bound in every constructor through findViewById with !!, so the layout
     * must contain all three ids or construction throws.
     */
    private lateinit var guideText: TextView
    private lateinit var openPushText: TextView
    private lateinit var closeIcon: ImageView

    constructor(context: Context?) : super(context) {
        val view: View = LayoutInflater.from(getContext()).inflate(R.layout.layout_guide_push_line, this, true)
        guideText = view.findViewById<TextView>(R.id.tv_guide_text)!!
        openPushText = view.findViewById<TextView>(R.id.tv_open_push)!!
        closeIcon = view.findViewById<ImageView>(R.id.iv_guide_push_close)!!
        openPushText.setOnClickListener { v -> onOpenPushClicked(v) }
    }

    fun setNotiLocation(location: String) {
        // The date is formatted here, when the location is set, so a later close click stores this
        // value rather than the date at the moment of the click.
        val strDate: String = LogFileHelper.formatCurrentDate("yyyy-MM-dd")
        if (location == "notification_chathistory_dialog_close_date") {
            guideText.setText("打开推送，接收重要信息")
            // Each call replaces the previous close listener, so only the most recent location
            // decides which key is written.
            closeIcon.setOnClickListener { v -> onChatHistoryCloseClicked(strDate, v) }
        } else if (location == "notification_chatactivity_dialog_close_date") {
            guideText.setText("不要错过TA给您发的重要信息")
            closeIcon.setOnClickListener { v -> onChatActivityCloseClicked(strDate, v) }
        }
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        val view: View = LayoutInflater.from(getContext()).inflate(R.layout.layout_guide_push_line, this, true)
        guideText = view.findViewById<TextView>(R.id.tv_guide_text)!!
        openPushText = view.findViewById<TextView>(R.id.tv_open_push)!!
        closeIcon = view.findViewById<ImageView>(R.id.iv_guide_push_close)!!
        openPushText.setOnClickListener { v -> onOpenPushClicked(v) }
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val view: View = LayoutInflater.from(getContext()).inflate(R.layout.layout_guide_push_line, this, true)
        guideText = view.findViewById<TextView>(R.id.tv_guide_text)!!
        openPushText = view.findViewById<TextView>(R.id.tv_open_push)!!
        closeIcon = view.findViewById<ImageView>(R.id.iv_guide_push_close)!!
        openPushText.setOnClickListener { v -> onOpenPushClicked(v) }
    }

    private fun onOpenPushClicked(v: View?) {
        val context: Context = getContext()
        // This only calls NotificationHelper; the banner stays visible after the click.
        NotificationHelper.showCloseGuide(context)
    }

    private fun onChatHistoryCloseClicked(strDate: String, view: View?) {
        // GONE, unlike INVISIBLE, also gives the banner's space back to the parent layout.
        setVisibility(View.GONE)
        CacheManager.getInstance().putString("notification_chathistory_dialog_close_date", strDate)
    }

    private fun onChatActivityCloseClicked(strDate: String, view: View?) {
        setVisibility(View.GONE)
        CacheManager.getInstance().putString("notification_chatactivity_dialog_close_date", strDate)
    }
}
