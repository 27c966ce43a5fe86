// Stand-in for the Easemob IM SDK (io.hyphenate:hyphenate-chat is served, but it loads Android-only
// native libraries and needs its vendor's cloud): the content of a message.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
