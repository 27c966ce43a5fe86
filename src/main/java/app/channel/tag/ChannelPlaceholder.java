/*
 * An empty class with no fields, constructors beyond the default, or methods.
 */
package app.channel.tag;

public class ChannelPlaceholder {
}
