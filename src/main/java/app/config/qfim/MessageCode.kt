/*
 * Holds two integer message code constants, 3005 and 3006.
 */
package app.config.qfim

object MessageCode {
    const val typeFirst: Int = 3005
    const val typeSecond: Int = 3006
}
