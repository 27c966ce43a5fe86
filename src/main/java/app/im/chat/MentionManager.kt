/*
 * Keeps a nickname-to-uid map for @mentions typed in a group chat, turns message text into a JSON
 * array of mentioned uids, and clears a conversation's @ flag through MessageCache.
 */
package app.im.chat

import com.alibaba.fastjson.JSONArray
import com.wangjing.dbhelper.model.im.QfConversation
import app.im.cache.MessageCache
import java.util.HashMap

/**
 * 群聊@提及管理
 */
object MentionManager {

    /**
     * 储存at数据，key为昵称，value为uid。
     */
    private val nicknameToUid = HashMap<String, String>()

    /**
     * 添加一个mention到map集合。key为昵称，value为uid
     */
    fun putNickname(nickname: String, uid: String) {
        nicknameToUid[nickname] = uid
    }

    /**
     * 清除键值对
     */
    fun clearNicknames() {
        nicknameToUid.clear()
    }

    /**
     * 从@文本中获取[uid]集合
     * 规则: 遍历储存的键值对，检查[content]中是否存在有["@${key} "]
     */
    fun getMentionedUids(content: String): JSONArray {
        val uids = JSONArray()
        nicknameToUid.forEach {
            // A match needs the trailing space: "@Tom hi" yields Tom's uid, while "@Tom" at the
            // end of the text does not. Uids come out in HashMap order, and two nicknames mapped
            // to one uid add it twice.
            if (content.contains("@${it.key} ")) {
                uids.add(it.value)
            }
        }
        return uids
    }

    /**
     * 移除掉对应的昵称，成功则返回uid
     */
    fun removeNickname(nickname: String): String? {
        // Trims and strips every "@", so " @Tom " looks up "Tom"; returns null when no entry
        // exists.
        val group = nickname.trim().replace("@", "")
        val uid = nicknameToUid[group]
        nicknameToUid.remove(group)
        return uid
    }

    /**
     * 清除对话@标志位
     */
    fun clearAtFlag(conversation: QfConversation?) {
        if (conversation == null) return
        // Type 1 conversations are skipped, and the cache is written only when hasAt was exactly
        // 1.
        if (conversation.type == 1) return
        if (conversation.hasAt != 1) return
        conversation.hasAt = 0
        MessageCache.updateConversation(conversation)
    }

}
