/*
 * Pairs a profile data type with a value of type T, so a lookup can say which kind of key the
 * value is and what it holds.
 */
package com.quadetro.minecraft.ProfileStorage.API.Data;

import com.quadetro.minecraft.ProfileStorage.Enums.ProfileDataType;

public class ProfileConditionData<T> {
    private final ProfileDataType dataType;
    private final T value;

    public ProfileConditionData(ProfileDataType dataType, T value) {
        this.dataType = dataType;
        this.value = value;
    }

    public ProfileDataType getDataType() {
        return this.dataType;
    }

    public T getValue() {
        return this.value;
    }
}
