/*
 * Lists DebugBean entries as label and value rows, and can also draw a QR code for an entry.
 * setData replaces the list and redraws all rows, and until it is called the list is empty. For
 * each row, onBindViewHolder picks one of two layouts. A copyable entry shows its value in a card
 * with a copy button that puts the value on the clipboard, and any other entry shows plain text.
 * When an entry carries codeImg, showQrCode encodes that string into a bitmap for the row's image
 * view.
 */
package com.belrivel.forum.activity.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.belrivel.forum.R
import com.belrivel.forum.entity.DebugBean

import app.util2.ScreenUtils2

import java.util.Hashtable

class DebugDetailInfoAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null until setData is called, so getItemCount reports 0 before then.
     */
    private var data: List<DebugBean>? = null
    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = data?.get(position)
        val hold = holder as ItemHold
        hold.desText.text = bean?.typeName
        // A true isHasCopy also proves bean is non-null, which is why the branch can read
        // bean.typeValue without a safe call.
        if (bean?.isHasCopy == true) {
            hold.nameText.text = bean.typeValue
            hold.card.visibility = View.VISIBLE
            hold.valueText.visibility = View.GONE
            hold.copyText.visibility = View.VISIBLE
            // The label passed to newPlainText is null, and a null typeValue is copied as "". A
            // short confirmation toast follows the copy.
            hold.copyText.setOnClickListener {
                val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText(null, bean.typeValue ?: "")
                clipboardManager.setPrimaryClip(clip);
                Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
            }
        } else {
            // This branch hides copyText, so a listener left over from a recycled copyable row
            // cannot be reached.
            hold.valueText.text = bean?.typeValue
            hold.valueText.visibility = View.VISIBLE
            hold.card.visibility = View.GONE
            hold.copyText.visibility = View.GONE
        }
        // The QR is drawn only when codeImg is non-empty. Otherwise codeImage is cleared.
        if (!TextUtils.isEmpty(bean?.codeImg)) {
            showQrCode(bean?.codeImg, hold.codeImage)
        } else {
            hold.codeImage.setImageDrawable(null)
        }
    }

    /**
     * Draws codeUrl as a 200 dp square QR bitmap in iv. A null or empty codeUrl returns before
     * touching iv. A WriterException is printed and also leaves iv unchanged.
     */
    fun showQrCode(codeUrl: String?, iv: ImageView) {
        try {
            // The size is converted from dp to pixels once, so the QR matrix, the pixel array and
            // the bitmap all share the same pixel size.
            val width = ScreenUtils2.dp2px(context, 200f)
            val height = ScreenUtils2.dp2px(context, 200f)
            if (codeUrl == null || "" == codeUrl || codeUrl.length < 1) {
                return
            }
            val hst = Hashtable<EncodeHintType, String>()
            // Hints a UTF-8 character set so non-ASCII text is encoded as UTF-8 in the code.
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8")
            val writter = QRCodeWriter()
            val m = writter.encode(codeUrl, BarcodeFormat.QR_CODE, width, height, hst)
            val pixels = IntArray(width * height)
            // Fills pixels row by row: a set module becomes opaque black, and any other module
            // becomes opaque white. The index is y * width + x, so with width 400, the point x =
            // 3, y = 2 lands at 803.
            for (y in 0 until height) {
                for (x in 0 until width) {
                    if (m.get(x, y)) {
                        pixels[y * width + x] = 0xff000000.toInt()
                    } else {
                        pixels[y * width + x] = 0xffffffff.toInt()
                    }
                }
            }
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            // The stride equals width because the pixel array holds one full row per width
            // entries, with no padding.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
            iv.setImageBitmap(bitmap)
        } catch (e: WriterException) {
            e.printStackTrace()
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemHold(LayoutInflater.from(context).inflate(R.layout.item_debug_info_detail, parent, false))
    }

    /**
     * Keeps the given list by reference and rebinds every row.
     */
    fun setData(data: List<DebugBean>) {
        this.data = data
        notifyDataSetChanged()
    }

    inner class ItemHold(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var desText: TextView
        var valueText: TextView
        var card: CardView
        var nameText: TextView
        var copyText: TextView
        var codeImage: ImageView

        init {
            desText = itemView.findViewById<TextView>(R.id.des_debug_info_item)!!
            valueText = itemView.findViewById<TextView>(R.id.value_debug_info_item)!!
            card = itemView.findViewById<CardView>(R.id.card_debug_info_item)!!
            nameText = itemView.findViewById<TextView>(R.id.name_debug_info_item)!!
            copyText = itemView.findViewById<TextView>(R.id.copy_debug_info_item)!!
            codeImage = itemView.findViewById<ImageView>(R.id.codeIv_debug_info_item)!!
        }
    }

}
