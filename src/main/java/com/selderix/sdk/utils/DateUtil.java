/*
 * Converts between Date values and fixed text patterns, and works out dates relative to today.
 * Every parse and format builds its own SimpleDateFormat per call, and many helpers go through
 * parseDate(String, String) and format(Date, String), which give null and "" on failure instead of
 * throwing. Date arithmetic passes out-of-range days or months to Calendar.set and relies on the
 * default lenient Calendar rolling them into the neighbouring month or year. The week and
 * yesterday range helpers return text with the time fixed at 00:00:00 or 23:59:59.
 */
package com.selderix.sdk.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {
    /**
     * These fields are public statics; the methods below keep their own local state instead.
     */
    public static DateFormat dateFormat;
    public static Date date;
    public static Calendar calendar;

    public static Date parseDate(String s, String pattern) {
        Date date = null;
        try {
            DateFormat dateFormat = new SimpleDateFormat(pattern);
            int len1 = pattern.length();
            int len2 = s.length();
            // A shorter input is padded with the rest of the pattern: a whole month or day field
            // becomes "01" and the other date letters "0"; for example "2024" with "yyyyMMdd"
            // becomes "20240101".
            if (!s.equals("") && (len2 < len1)) {
                s = s + pattern.substring(len2).replace("MM", "01").replace("dd", "01").replaceAll("[YyMmDdHhSs]", "0");
            }
            // On a parse failure the exception is swallowed and the method returns null.
            date = dateFormat.parse(s);
        } catch (Exception e) {

        }
        return date;
    }

    /**
     * Slash date pattern; a partial input such as "2024/03" is padded to "2024/03/01" before
     * parsing.
     */
    public static Date parseDate(String s) {
        return parseDate(s, "yyyy/MM/dd");
    }

    public static Date parseCompleteDate(String s) {
        return parseDate(s, "yyyy-MM-dd HH:mm:ss");
    }

    public static Date parseCompleteDate1(String s) {
        return parseDate(s, "yyyy/MM/dd HH:mm:ss");
    }

    public static Date parseCompleteDate2(String s) {
        return parseDate(s, "yyyyMMddHHmmss");
    }

    /**
     * Returns "" for a null date and also for a pattern SimpleDateFormat rejects.
     */
    public static String format(Date date, String pattern) {
        String s = "";
        if (date == null) {
            return s;
        }
        try {
            DateFormat dateFormat = new SimpleDateFormat(pattern);
            s = dateFormat.format(date);
        } catch (Exception e) {

        }
        return s;
    }

    public static String format(Date date) {
        return format(date, "yyyy/MM/dd");
    }

    public static int getYear(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.YEAR);
    }

    public static int getMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.MONTH counts from zero, so adding one gives 1 to 12; March gives 2 + 1 = 3.
        return calendar.get(Calendar.MONTH) + 1;
    }

    public static int getDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public static String getYMD() {
        Date date = new Date();
        SimpleDateFormat dtFormat = new SimpleDateFormat("yyyy-MM-dd");
        String result = dtFormat.format(date);
        return result;
    }

    public static int getHour(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    public static int getMinute(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.MINUTE);
    }

    public static int getSecond(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.SECOND);
    }

    public static long getMillis(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.getTimeInMillis();
    }

    public static String getDate(Date date) {
        return format(date, "yyyy/MM/dd");
    }

    public static String getDate1(Date date) {
        return format(date, "yyyy-MM-dd");
    }

    public static String getTime(Date date) {
        return format(date, "HH:mm:ss");
    }

    public static String getDateTime(Date date) {
        return format(date, "yyyy/MM/dd HH:mm:ss");
    }

    public static String getDateTime1(Date date) {
        return format(date, "yyyy-MM-dd HH:mm:ss");
    }

    public static String getDateTime2(Date date) {
        return format(date, "yyyyMMddHHmmss");
    }

    public static String getDateTime3(Date date) {
        return format(date, "yyyyMMdd");
    }

    public static String getDateTime4(Date date) {
        return format(date, "MMdd");
    }

    public static String getDateTime5(Date date) {
        return format(date, "HHmmss");
    }

    public static Date addDate(Date date, int num) {
        Calendar calendar = Calendar.getInstance();
        // The long cast keeps the product from overflowing int: 30 days is 2,592,000,000 ms, above
        // Integer.MAX_VALUE. Counts fixed 24-hour spans rather than calendar days.
        long millis = getMillis(date) + ((long) num) * 24 * 60 * 60 * 1000;
        calendar.setTimeInMillis(millis);
        return calendar.getTime();
    }

    public static Date diffDate(Date date, int num) {
        Calendar calendar = Calendar.getInstance();
        // Same fixed 24-hour arithmetic as addDate, subtracted; a negative num moves forward.
        long millis = getMillis(date) - ((long) num) * 24 * 60 * 60 * 1000;
        calendar.setTimeInMillis(millis);
        return calendar.getTime();
    }

    public static String getMonthBegin(String s) {
        Date date = parseDate(s);
        // Expects the "yyyy/MM/dd" form: "2024/03/15" gives "2024-03-01"; if parsing fails the
        // date is null, format returns "" and the result is "-01".
        return format(date, "yyyy-MM") + "-01";
    }

    public static String getMonthEnd(String s) {
        // Reparses the "yyyy-MM-dd" text from getMonthBegin with the same pattern.
        Date date = parseDate(getMonthBegin(s), "yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // One month forward then one day back lands on the last day: 2024-03-01 becomes
        // 2024-04-01, then 2024-03-31.
        calendar.add(Calendar.MONTH, 1);
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        return formatDate(calendar.getTime());
    }

    public static String formatDate(Date date) {
        return formatDateByFormat(date, "yyyy-MM-dd");
    }

    /**
     * 用指定格式格式化日期
     */
    public static String formatDateByFormat(Date date, String dateFormat) {

        String result = "";
        try {
            // A null date yields ""; a bad pattern is printed and also yields "".
            if (date != null) {
                java.text.DateFormat df = new java.text.SimpleDateFormat(dateFormat);
                result = df.format(date);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取现在时间
     *
     * @return 返回字符串格式 yyyy/MM/dd HH:mm:ss
     */
    public static String getFormatNowTime() {
        return getDateTime(new Date());
    }


    /**
     * @param pramDay: 取得指定天数
     * @return 指定天数后的日期
     * @功能: 输入天数, 返回指定天数日期的时间(指定天数可以是负数)
     */
    public static Date getDate(int pramDay) {
        Calendar cal = Calendar.getInstance();
        // The sum may exceed the month's length or go below 1; the lenient Calendar rolls it over,
        // so day 30 plus 5 in a 31-day month lands on the 4th of the next month. The time of day
        // stays the current one.
        int day = cal.get(Calendar.DAY_OF_MONTH) + pramDay;

        cal.set(Calendar.YEAR, cal.get(Calendar.YEAR));
        cal.set(Calendar.MONTH, cal.get(Calendar.MONTH));
        cal.set(Calendar.DAY_OF_MONTH, day);
        return cal.getTime();
    }

    /**
     * 将时间字符串转化为 yyyy-MM-dd HH:mm:ss 样式
     */
    public static String transformDateFormat(String str) {

        if (str == null || str.equals("")) return "";
        // Splits on a space, '-' or '/'; the input needs a date followed by a space and a time,
        // since four parts are read.
        String arrayStr[] = str.split(" |-|/");

        // Pads month and day only: "2024/3/5 10:20:30" becomes "2024-03-05 10:20:30"; the time
        // part is passed through unchanged.
        for (int length = 1; length < 3; length++) {
            if (arrayStr[length].length() == 1) {
                arrayStr[length] = "0" + arrayStr[length];
            }
        }
        return arrayStr[0] + "-" + arrayStr[1] + "-" + arrayStr[2] + " " + arrayStr[3];
    }

    public static String transformDateFormat1(String str) {

        if (str == null || str.equals("")) return "";
        // "20240305102030" becomes "2024-03-05 10:20:30"; an unparsable string gives a null date,
        // so the result is "".
        return getDateTime1(parseDate(str, "yyyyMMddHHmmss"));
    }


    public static String getSpecialDateStrStart(int type) {
        Calendar calendar = Calendar.getInstance();
        int y = calendar.get(calendar.YEAR);
        int m = calendar.get(calendar.MONTH);
        int d = calendar.get(calendar.DATE);
        // DAY_OF_WEEK runs Sunday 1 to Saturday 7; this remaps it to Monday 1 through Sunday 7.
        int num = calendar.get(calendar.DAY_OF_WEEK);
        if (num == 1) {
            num = 7;
        } else {
            num = num - 1;
        }
        // Type 1 gives yesterday, 2 this week's Monday, 3 last week's Monday; any other type
        // leaves today. On a Wednesday num is 3, so type 2 sets d - 2.
        switch (type) {
            case 1:
                calendar.set(y, m, d - 1);//昨天
                break;
            case 2:
                calendar.set(y, m, d - (num - 1));//本周
                break;
            case 3:
                calendar.set(y, m, d - (num - 1) - 7);//上周
                break;
        }
        return getDate1(calendar.getTime()) + " 00:00:00";
    }

    public static String getSpecialDateStrEnd(int type) {
        Calendar calendar = Calendar.getInstance();
        int y = calendar.get(Calendar.YEAR);
        int m = calendar.get(Calendar.MONTH);
        int d = calendar.get(Calendar.DATE);

        int num = calendar.get(Calendar.DAY_OF_WEEK);
        if (num == 1) {
            num = 7;
        } else {
            num = num - 1;
        }
        // Type 2 gives this week's Sunday and type 3 last week's Sunday: on a Wednesday num is 3,
        // so d + 4 and d - 3.
        switch (type) {
            case 1:
                calendar.set(y, m, d - 1);//昨天
                break;
            case 2:
                calendar.set(y, m, d + (7 - num));//本周
                break;
            case 3:
                calendar.set(y, m, d - num);//上周
                break;
        }
        return getDate1(calendar.getTime()) + " 23:59:59";
    }

    //type  1,2,3
    public static String getSpecialDateStrStart1(int type) {
        Calendar calendar = Calendar.getInstance();
        int y = calendar.get(calendar.YEAR);
        int m = calendar.get(calendar.MONTH);
        int d = calendar.get(calendar.DATE);

        // Type 1 is yesterday, type 2 is six days back so the span covers seven days with today,
        // type 3 is the same day a month earlier; in January m - 1 is -1 and rolls to December of
        // the previous year.
        switch (type) {
            case 1:
                calendar.set(y, m, d - 1);//昨天
                break;
            case 2:
                d = d - 6;
                calendar.set(y, m, d);//最近7 天
                break;
            case 3:
                calendar.set(y, m - 1, d);//最近1 个月
                break;
        }
        return getDateTime3(calendar.getTime());
    }

    public static long getLongTime(String string) {
        // Returns epoch milliseconds for a "yyyyMMddHHmmss" string, or 0 when it is null or fails
        // to parse.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        try {
            Date date = sdf.parse(string);
            return date.getTime();
        } catch (Exception e) {
            return 0;
        }
    }
}
