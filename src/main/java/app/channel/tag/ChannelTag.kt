package app.channel.tag

class ChannelTag(var channelTag: String)
