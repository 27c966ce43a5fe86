/*
 * Limits numeric text to at most maxIntegerDigits before the dot and maxDecimalDigits after it.
 * filter returns "" to reject the insertion, null to keep it, or "0." to replace a leading dot. It
 * judges by the existing text and the cursor position dstart, not by how long source is.
 */
package app.input.filter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 输入数字过滤器：可根据最大整数位数、最大小数位数进行过滤
 */
public class DecimalInputFilter implements InputFilter {
    private int maxIntegerDigits; //最大整数位数
    private int maxDecimalDigits; //最大小数位数

    public DecimalInputFilter(int maxIntegerDigits) {
        this(maxIntegerDigits, 2);
    }

    public DecimalInputFilter(int maxIntegerDigits, int maxDecimalDigits) {
        this.maxIntegerDigits = maxIntegerDigits;
        this.maxDecimalDigits = maxDecimalDigits;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // 限制非法第一次输入
        if (dest.length() == 0 && source.equals(".")) return "0.";
        String temp = dest.toString();
        if (temp.indexOf(".") == -1) {//没有小数点时
            // With no dot yet, a dot is always let through. Other input is rejected once the text
            // is maxIntegerDigits long: with a limit of 3, "123" rejects "4" but accepts ".".
            if (dest.length() >= maxIntegerDigits && !source.equals(".")) return "";
        } else {
            // split drops trailing empty strings, so "12." yields one element and goes to the else
            // branch.
            String[] split = temp.split("\\.");
            if (split.length > 1) {
                String decDigits = split[1];//小数位
                String intDigits = split[0];//整数部分
                // A cursor past the integer part means it sits after the dot. With two decimals
                // allowed, "12.3" still accepts a digit, but "12.34" rejects one.
                if (dstart > split[0].length()) {//光标位于小数点后面
                    if (decDigits.length() == maxDecimalDigits) return "";
                } else {
                    if (intDigits.length() >= maxIntegerDigits)
                        return "";//整数位到maxIntegerDigits，即限制不能继续输入了
                }
            } else {
                // In text ending with the dot, only insertions at or before the dot are checked
                // against the integer limit.
                if (dstart <= split[0].length()) {
                    if (split[0].length() >= maxIntegerDigits) return "";
                }
            }
        }
        return null;
    }
}
