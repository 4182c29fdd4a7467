/*
 * Offers static string checks and formatting helpers. They cover emptiness and equality tests,
 * regex shape checks for digits and alphanumerics, and a coloured span over a character range.
 * They also build an HTML-styled link from a string resource and render a byte count as B, KB, MB
 * or GB.
 */
package com.melvirel.cartownegou.utils;

import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;

import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串操作工具包
 */
public class StringUtils {
    public final static String UTF_8 = "utf-8";

    /**
     * 判断字符串是否为null或全为空格
     *
     * @param value
     * @return
     */
    public static boolean isEmpty(String value) {
        // Besides null and whitespace-only text, the literal word null in any case counts as
        // empty. For example, " NULL " returns true.
        if (null == value || "".equalsIgnoreCase(value.trim()) || "null".equalsIgnoreCase(value.trim())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断字符串是否相等
     *
     * @param agrs
     * @return
     */
    public static boolean isEquals(String... agrs) {
        // Every argument must be non-empty and equal to the first one, ignoring case. For example,
        // ("ab", "AB") is true, ("ab", "") is false, and calling with no arguments gives true.
        String last = null;
        for (String str : agrs) {
            if (isEmpty(str)) {
                return false;
            }
            if (last != null && !str.equalsIgnoreCase(last)) {
                return false;
            }
            last = str;
        }
        return true;
    }

    /**
     * 判断是否是五位及以上的数字
     * @param string
     * @return
     */
    public static boolean isWan(String string) {
        // Requires at least five digits and nothing else, so "12345" matches and "1234" does not.
        Pattern p = Pattern.compile("^[0-9]{5,}+$");
        Matcher matcher = p.matcher(string);
        return matcher.matches();
    }

    public static boolean isNumber(String string) {
        Pattern p = Pattern.compile("^[0-9]+$");
        Matcher matcher = p.matcher(string);
        return matcher.matches();
    }

    public static boolean isStarWithEnglish(String s) {
        // Requires a letter followed by at least one letter or digit, so a single letter such as
        // "a" fails.
        Pattern p = Pattern.compile("^[A-Za-z][A-Za-z0-9]+$");
        Matcher matcher = p.matcher(s);
        return matcher.matches();
    }

    /**
     * 改变需要高亮的文字颜色
     * @param content
     * @param color
     * @param start
     * @param end
     * @return
     */
    public static CharSequence getHighLightText(String content, int color, int start,int end) {

        // Out-of-range bounds are clamped to the text. For example, start -2 and end 20 on a
        // 5-character string colour the whole string.
        if (TextUtils.isEmpty(content)) return "";
        if (start < 0) {
            start = 0;
        }
        if (end > content.length()) {
            end = content.length();
        }

        SpannableString result = new SpannableString(content);
        CharacterStyle span = new ForegroundColorSpan(color);
        result.setSpan(span,start,end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return result;
    }

    public static boolean isASCNumber(String string) {
        // Requires six or more ASCII letters or digits and no other characters.
        Pattern p = Pattern.compile("^[A-Za-z0-9]{6,}+$");
        Matcher matcher = p.matcher(string);
        return matcher.matches();
    }

    public static int nullSafeParseInt(String text){
        // Null or empty text gives 0. Any other non-numeric text, including spaces, makes
        // Integer.parseInt throw NumberFormatException.
        return TextUtils.isEmpty(text) ? 0 : Integer.parseInt(text);
    }

    public static Spanned getHtmlStyleString(int resId){
        StringBuilder  sb = new StringBuilder();
        // The resource text is wrapped in an empty link, underline and bold, with a trailing space
        // inside the bold tag.
        sb.append("<a href=\"\"><u><b>").append(UIUtils.getString(resId)).append(" </b></u></a>");
        return Html.fromHtml(sb.toString());
    }

    /**
     * 转换文件大小
     * @param len
     * @return
     */
    public static String formatFileSize(long len)
    {
        return formatFileSize(len, false);
    }

    public static String formatFileSize(long len, boolean keepZero)
    {
        String size;
        DecimalFormat formatKeepTwoZero = new DecimalFormat("#.00");
        DecimalFormat formatKeepOneZero = new DecimalFormat("#.0");
        // Values under 10 units keep two decimals, values under 100 keep one, and larger values
        // keep none. Integer division runs before the float divide, so the value is truncated
        // rather than rounded.
        if (len < 1024)
            size =  String.valueOf(len+"B");
        else if (len < 10* 1024 )
        {
            // For example, 5000 bytes: 5000*100/1024 = 488, then 488/100.0 = 4.88, giving 4.88KB.
            size = String.valueOf((len*100 / 1024) / 100.0f)+"KB";
        }

        else if (len < 100* 1024)
        {
            // For example, 50000 bytes: 500000/1024 = 488, then 48.8, giving 48.8KB.
            size = String.valueOf((len*10 / 1024)  / 10.0f)+"KB";
        }
        else if (len < 1024* 1024)
        {
            size = String.valueOf(len / 1024        )+"KB";
        }
        else if (len < 10*1024* 1024)
        {

            // keepZero forces two decimals through the #.00 pattern. For example, 2097152 bytes
            // gives 200/100 = 2.0, shown as 2.00MB with keepZero and 2.0MB without it.
            if (keepZero)
            {
                size = formatKeepTwoZero.format((len*100 / 1024 / 1024) / 100.0f) + "MB";
            }
            else
            {
                size = String.valueOf((len*100 / 1024 / 1024) / 100.0f) + "MB";
            }
        }
        else if (len < 100*1024* 1024)
        {

            if (keepZero)
            {
                size = formatKeepOneZero.format((len*10 / 1024 / 1024) / 10.0f) + "MB";
            }
            else
            {
                size = String.valueOf((len*10 / 1024 / 1024) / 10.0f) + "MB";
            }
        }
        else if (len < 1024*1024* 1024)
        {
            size = String.valueOf(len / 1024 / 1024) + "MB";
        }
        else
        {
            // From 1073741824 bytes upward, two decimals are kept in GB. For example, 1610612736
            // bytes gives 150/100 = 1.5GB.
            size = String.valueOf((len*100 / 1024 / 1024 / 1024) / 100.0f) + "GB";
        }
        return size;
    }
}
