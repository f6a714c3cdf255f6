/*
 * Turns TimeData clock times into their next upcoming date-time and measures how far a
 * LocalDateTime lies from now, converting both through the system default time zone to epoch
 * milliseconds or seconds.
 */
package com.quadetro.minecraft.ADL.Common.Utilities.Date;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Calendar;
import java.util.List;

public class DateUtilities
{
    public static LocalDateTime getTheEarliestDate(List<TimeData> list)
    {
        Calendar calendar = Calendar.getInstance();
        LocalDateTime currentDate = LocalDateTime.now();

        // Each time is placed on today's date, and the earliest result is returned, or null for an
        // empty list; for example, at 22:00 the times 08:00 and 23:30 give tomorrow 08:00 and
        // today 23:30, so 23:30 wins.
        return list.stream().map(value -> {
            LocalDateTime date = LocalDateTime.of(
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH),
                    value.getHours(), value.getMinutes(), value.getSeconds());

            // Times that have already passed today are moved to tomorrow
            return date.compareTo(currentDate) > 0 ? date : date.plusDays(1);
        }).filter(value -> value.compareTo(currentDate) > 0).min(LocalDateTime::compareTo).orElse(null);
    }

    public static long getDateMillisDifference(LocalDateTime localDateTime)
    {
        // The result is negative when the given date is already past.
        return getDateInMillis(localDateTime) - getDateInMillis(LocalDateTime.now());
    }

    public static int getDateSecondsDifference(LocalDateTime localDateTime)
    {
        // Both instants are whole epoch seconds, and the long difference is narrowed to int.
        return (int) (getDateInSeconds(localDateTime) - getDateInSeconds(LocalDateTime.now()));
    }

    public static long getDateInMillis(LocalDateTime localDateTime)
    {
        return localDateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    public static long getDateInSeconds(LocalDateTime localDateTime)
    {
        return localDateTime.atZone(ZoneId.systemDefault()).toEpochSecond();
    }
}
