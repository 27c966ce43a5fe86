/*
 * Mutable holder of an optional name and type, both defaulting to null.
 */
package app.event

class NamedType
constructor(
    var name: String? = null,
    var type: String? = null
)
