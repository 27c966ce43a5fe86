/*
 * Two file-private string keys, visible only inside this file.
 */
@file:JvmName("ParamConstants")

package app.params.constant

private const val PARAM_1_KEY: String = "param1"
private const val PARAM_2_KEY: String = "param2"
