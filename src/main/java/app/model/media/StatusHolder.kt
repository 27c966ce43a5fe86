/*
 * Wraps one mutable integer status in a class instance.
 */
package app.model.media

class StatusHolder(var status: Int)
