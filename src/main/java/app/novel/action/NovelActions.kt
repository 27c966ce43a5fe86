/*
 * Groups four parameterless action callbacks that return nothing, for an implementer to handle.
 */
package app.novel.action

interface NovelActions {

    fun changePage()
    fun followAll()
    fun skipFollow()
    fun startUse()
}
