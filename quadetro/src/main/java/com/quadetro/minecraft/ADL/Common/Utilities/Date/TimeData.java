package com.quadetro.minecraft.ADL.Common.Utilities.Date;

import com.quadetro.minecraft.ADL.Common.Utilities.Date.Exceptions.TimeDataValueOutOfRangeException;

/**
 * The {@link TimeData#TimeData} class stores information about time (hours, minutes and seconds)
 *
 */

public class TimeData
{
    /**
     * Each field is valid from MIN_TIME_VALUE up to its maximum, inclusive: hours 0–23, minutes
     * and seconds 0–59. Fields are final, so an instance never changes after validation.
     */
    private static final String TIME_SEPARATOR = ":";
    private static final int MIN_TIME_VALUE = 0;
    private static final int MAX_HOUR_VALUE = 23;
    private static final int MAX_MINUTE_VALUE = 59;
    private static final int MAX_SECOND_VALUE = 59;

    private final int hours;
    private final int minutes;
    private final int seconds;

    /**
     * Constructs a new {@link TimeData#TimeData} object.
     * Initializes the hours and minutes to the specified values.
     *
     * @param hours   the hours
     * @param minutes the minutes
     * @throws TimeDataValueOutOfRangeException if the hours or minutes are out of range
     */
    public TimeData(int hours, int minutes) throws TimeDataValueOutOfRangeException
    {
        // Hours are checked first, so when several values are bad the message names the first one.
        if (hours < MIN_TIME_VALUE || hours > MAX_HOUR_VALUE)
        {
            throw new TimeDataValueOutOfRangeException("Hours out of range!");
        }

        if (minutes < MIN_TIME_VALUE || minutes > MAX_MINUTE_VALUE)
        {
            throw new TimeDataValueOutOfRangeException("Minutes out of range!");
        }

        this.hours = hours;
        this.minutes = minutes;
        // The two-value form always stores zero seconds.
        this.seconds = 0;
    }

    /**
     * Constructs a new {@link TimeData#TimeData} object.
     * Initializes the hours, minutes, and seconds to the specified values.
     *
     * @param hours   the hours
     * @param minutes the minutes
     * @param seconds the seconds
     * @throws TimeDataValueOutOfRangeException if the hours, minutes, or seconds are out of range
     */
    public TimeData(int hours, int minutes, int seconds) throws TimeDataValueOutOfRangeException
    {
        if (hours < MIN_TIME_VALUE || hours > MAX_HOUR_VALUE)
        {
            throw new TimeDataValueOutOfRangeException("Hours out of range!");
        }

        if (minutes < MIN_TIME_VALUE || minutes > MAX_MINUTE_VALUE)
        {
            throw new TimeDataValueOutOfRangeException("Minutes out of range!");
        }

        if (seconds < MIN_TIME_VALUE || seconds > MAX_SECOND_VALUE)
        {
            throw new TimeDataValueOutOfRangeException("Seconds out of range!");
        }

        this.hours = hours;
        this.minutes = minutes;
        this.seconds = seconds;
    }

    /**
     * Returns the hours value stored.
     *
     * @return the hours value
     */
    public int getHours()
    {
        return hours;
    }

    /**
     * Returns the minutes value stored.
     *
     * @return the minutes value
     */
    public int getMinutes()
    {
        return minutes;
    }

    /**
     * Returns the seconds value stored.
     *
     * @return the seconds value
     */
    public int getSeconds()
    {
        return seconds;
    }

    @Override
    public String toString()
    {
        StringBuilder stringBuilder = new StringBuilder();

        // Each part is zero-padded to two digits, so 9, 5, 0 gives "09:05:00". Values above two
        // digits cannot occur after validation.
        stringBuilder.append(String.format("%02d", hours)).append(TIME_SEPARATOR);
        stringBuilder.append(String.format("%02d", minutes)).append(TIME_SEPARATOR);
        stringBuilder.append(String.format("%02d", seconds));

        return stringBuilder.toString();
    }
}
