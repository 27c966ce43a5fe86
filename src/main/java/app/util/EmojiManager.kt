/*
 * Holds one process-wide EmojiProvider in the companion and forwards each emoji lookup to it.
 * Every lookup returns null until a provider is set, and setting another replaces the previous
 * one.
 */
package app.util

import com.qianfanyun.base.entity.emoji.Emojicon

class EmojiManager {

    companion object {
        private var listener : EmojiProvider? = null

        @JvmStatic
        fun getEmojis(index:Int) = getListener()?.getEmojis(index)

        @JvmStatic
        fun findEmoji(name:String)=getListener()?.findEmoji(name)

        @JvmStatic
        fun getEmojiCodes()=getListener()?.getEmojiCodes()

        @JvmStatic
        fun setListener(listener:EmojiProvider){
            assignListener(listener)
        }

        /**
         * Unlike setListener, accepts null, which clears the provider so later lookups return
         * null.
         */
        fun assignListener(listener: EmojiProvider?) {
            this.listener = listener
        }

        fun getListener(): EmojiProvider? {
            return listener
        }
    }

    interface EmojiProvider {
        fun getEmojis(index:Int):List<Emojicon>

        fun findEmoji(name:String): Emojicon

        fun getEmojiCodes():Map<String, Int>
    }
}
