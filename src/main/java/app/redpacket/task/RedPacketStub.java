/*
 * Empty class with no fields or methods, holding no state or behavior.
 */
package app.redpacket.task;

public class RedPacketStub {
}
