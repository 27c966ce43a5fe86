/*
 * Mutable holder wrapping a single non-null string tag.
 */
package app.channel.tag

class ChannelTag(var tag: String)
