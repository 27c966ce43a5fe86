/*
 * Base class for converters that turn an EmSyncMessage into a QfMessage. Subclasses say which
 * messages they accept through supports and build the result in convertMessage. createBaseMessage
 * maps the incoming codes to local codes and builds the ext JSON from the message's ext map,
 * looking up group targets in GroupNameCache.
 */
package app.push.em

import app.im.chat.MentionManager
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.JSONValidator
import com.belrivel.forum.qfim.entity.EmSyncMessage
import com.wangjing.dbhelper.model.im.QfMessage

/*
  消息装换器基类。
 */
abstract class EmMessageConverter {
    /**
     * EmMessageDispatcher calls this to decide whether convertMessage is used for a message.
     */
    abstract fun supports(emMessage: EmSyncMessage): Boolean

    abstract fun convertMessage(emMessage: EmSyncMessage): QfMessage

    /*
        装换消息。
     */
    fun createBaseMessage(emMessage: EmSyncMessage): QfMessage {
        // 1：单聊，2：群聊
        val chatType =
            if (emMessage.msgType == 0) {
                // msgType 0 is single chat (1); any other value is treated as group chat (2).
                1
            } else {
                2
            }
        // "img" and "file" both become 2, "cmd" becomes 0, and an unrecognized type falls back to
        // 1 like text.
        val msgType =
            when (emMessage.type) {
                "txt" -> {
                    1
                }

                "img",
                "file",
                -> {
                    2
                }

                "audio" -> 3
                "loc" -> {
                    5
                }

                "video" -> {
                    4
                }

                "cmd" -> {
                    0
                }

                else -> 1
            }
        // Inverts the direction code: 0 becomes 1 and any other value becomes 0.
        val msgDir =
            if (emMessage.msgDirection == 0) {
                1
            } else {
                0
            }
        // Read flag 1 becomes 2; anything else, including 0, becomes 1.
        val isRead =
            if (emMessage.isRead == 1) {
                2
            } else {
                1
            }
        val ts = emMessage.msgTime
        val content: String =
            if (emMessage.type == "txt"
            ) {
                // Only text messages carry content here, taken from the body's "msg" key; every
                // other type gets an empty string.
                emMessage.body.getString("msg")
            } else {
                ""
            }
        val from = emMessage.from
        val to =
            if (chatType == 2) {
                // For groups the target becomes the cached name for that id. It is empty if the
                // cache is unset or lacks the id.
                GroupNameCache.getGroupName(emMessage.to)
            } else {
                emMessage.to
            }
        // Status 2 is kept; every other incoming status becomes 3.
        val status =
            if (emMessage.status == 2) {
                2
            } else {
                3
            }
        // Ext keys are renamed to local names, and empty or missing values are left out.
        val extObj = JSONObject()
        putIfPresent(extObj, emMessage, "from_uid", "fromid")
        putIfPresent(extObj, emMessage, "from_nickname", "from")
        putIfPresent(extObj, emMessage, "from_avatar", "fheadimg")
        extObj.put("to_uid", to)
        putIfPresent(extObj, emMessage, "to_avatar", "theadimg")
        if (chatType == 1) {
            putIfPresent(extObj, emMessage, "to_nickname", "to")
        } else {
            putIfPresent(extObj, emMessage, "group_name", "groupname")
            putIfPresent(extObj, emMessage, "group_avatar", "groupimage")

            if (msgType == 1) {
                // Mentions are read from the content, so only text group messages get group_at.
                extObj.put("group_at", MentionManager.getMentionedUids(content))
            }
        }
        // Runs after the named fields, so a raw ext key with the same name, such as to_uid,
        // replaces the value set above.
        putExtFields(emMessage, extObj)
        return QfMessage(
            emMessage.msgId,
            chatType,
            from,
            to,
            msgType,
            status,
            isRead,
            ts,
            content,
            extObj.toJSONString(),
            msgDir
        )
    }

    /**
     * Returns "" when the key is absent, so callers can test with isNotEmpty.
     */
    fun getExtString(emMessage: EmSyncMessage, key: String): String {
        if (emMessage.ext.containsKey(key)) {
            return emMessage.ext.getString(key)
        }
        return ""
    }

    /*
        获取扩展信息。
     */
    private fun putIfPresent(json: JSONObject, emMessage: EmSyncMessage, key: String, extKey: String) {
        val value: String = getExtString(emMessage, extKey)
        if (value.isNotEmpty()) {
            json.put(key, value)
        }
    }

    /**
     * Copies every ext entry except the source keys listed here, which have already been mapped
     * above.
     */
    private fun putExtFields(emMessage: EmSyncMessage, extObj: JSONObject) {
        val removeKeys =
            listOf(
                "fromid",
                "from",
                "fheadimg",
                "theadimg",
                "to",
                "groupname",
            )
        for ((key, value) in emMessage.ext) {
            if (removeKeys.contains(key)) {
                continue
            }
            // String values that validate as JSON are stored as parsed structures, so "{\"a\":1}"
            // becomes a nested object instead of text.
            val isJsonString =
                value is String && JSONValidator.from(value).validate()
            if (isJsonString) {
                extObj.put(key, JSON.parse(value.toString()))
                continue
            }
            extObj.put(key, value)
        }
    }
}
