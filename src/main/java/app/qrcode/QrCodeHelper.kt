/*
 * Renders text as a QR code into an ImageView. A square of 200 dp is converted to pixels and
 * encoded with ZXing under a UTF-8 hint. The resulting bit matrix is copied row by row into an
 * ARGB pixel array, with black for set modules and white otherwise. Null or empty content returns
 * early and leaves the image unchanged. A WriterException is printed and swallowed, while other
 * exceptions propagate.
 */
package app.qrcode

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import app.util2.ScreenUtils2
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import java.util.Hashtable

class QrCodeHelper {

   companion object{
        fun showQrCode(context: Context, content: String?, imageView: ImageView) {
            try {
                //二维码的宽高
                val widthPix: Int = ScreenUtils2.dp2px(context, 200f)
                val heightPix: Int = ScreenUtils2.dp2px(context, 200f)
                // The pixel size is computed before this check. The length test adds nothing
                // beyond the empty-string test.
                if (content == null || "" == content || content.length < 1) {
                    return
                }
                val hints = Hashtable<EncodeHintType, String>()
                hints[EncodeHintType.CHARACTER_SET] = "utf-8"
                val bitMatrix: BitMatrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hints)
                // Pixels are stored row-major at y * widthPix + x. For example, with widthPix 600,
                // the point (5, 2) lands at index 1205.
                val pixels = IntArray(widthPix * heightPix)
                for (y in 0 until heightPix) {
                    for (x in 0 until widthPix) {
                        if (bitMatrix.get(x, y)) {
                            // -0x1000000 is the ARGB int 0xFF000000, which is opaque black. -0x1
                            // below is 0xFFFFFFFF, which is opaque white.
                            pixels[y * widthPix + x] = -0x1000000
                        } else {
                            pixels[y * widthPix + x] = -0x1
                        }
                    }
                }
                val bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888)
                // A stride of widthPix matches the row-major layout of the pixel array, so each
                // row is copied without gaps.
                bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix)
                imageView.setImageBitmap(bitmap)
            } catch (e: WriterException) {
                e.printStackTrace()
            }


        }

    }
}
