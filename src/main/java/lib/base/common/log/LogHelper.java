package lib.base.common.log;

/**
 * The type of QfInterceptor's logHelp field; nothing reads or sets it, so it holds nothing.
 */
public class LogHelper {
}
