package app.subscript.binding

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import app.util2.ColorUtils
import com.qianfanyun.base.entity.TopSearchItemEntity

@BindingAdapter("render_subscript")
fun renderSubscript(tv: TextView, entity: TopSearchItemEntity?) {
    // A fresh copy of the drawable is loaded on every bind, so the color set here is applied to
    // that copy.
    val bg = tv.context.getDrawable(com.wangjing.base.R.drawable.btn_grey)?.mutate() as GradientDrawable
    // Background color from bg_color, only when subscript text is present
    if (!entity?.getSubscript_text().isNullOrEmpty() && !entity?.getSubscript_bg_color().isNullOrEmpty()) {
        bg.setColor(Color.parseColor(ColorUtils.normalizeHexColor(entity?.getSubscript_bg_color())))
    }
    // Subscript 0 hides the label but keeps its space
    tv.visibility = if (entity?.getSubscript() == 0) View.INVISIBLE else View.VISIBLE
    tv.text = entity?.getSubscript_text()

    tv.background = bg
}
