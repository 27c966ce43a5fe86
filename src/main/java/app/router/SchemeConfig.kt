package app.router

/**
 * scheme配置
 */
object SchemeConfig {

    /**
     * scheme协议
     */
    var scheme: String = ""

}
