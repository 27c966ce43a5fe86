/*
 * Groups a mutable integer result with nullable nonce and tag strings.
 */
package app.model.pai

class SignedResult(var result: Int, var nonce: String?, var tag: String?)
