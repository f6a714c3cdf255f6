package com.quadetro.minecraft.ADL.Common.Utilities.Date.Exceptions;

/**
 * The {@link TimeDataValueOutOfRangeException#TimeDataValueOutOfRangeException} class is thrown by {@link com.quadetro.minecraft.ADL.Common.Utilities.Date.TimeData}
 * when hours, minutes or seconds are out of range.
 *
 */

public class TimeDataValueOutOfRangeException extends Exception
{
    /**
     * Constructs a new {@link TimeDataValueOutOfRangeException#TimeDataValueOutOfRangeException} with the specified detail message.
     *
     * @param message the detail message (which is saved for later retrieval by the {@link Throwable#getMessage()} method).
     */
    public TimeDataValueOutOfRangeException(String message)
    {
        // This is a checked exception, so every caller building a TimeData must catch it or
        // declare it.
        super(message);
    }
}
