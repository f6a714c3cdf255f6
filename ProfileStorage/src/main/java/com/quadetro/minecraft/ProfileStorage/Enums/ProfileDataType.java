package com.quadetro.minecraft.ProfileStorage.Enums;

/**
 * Each name is a column of the ProfileStorage table and the suffix of a ProfileData getter. The
 * pattern is what a value of that type must match.
 */
public enum ProfileDataType {
    UUID("[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}"),
    Nick("[a-zA-Z0-9_]{3,16}"),
    Texture("[a-zA-Z0-9+/=]+"),
    TextureSignature("[a-zA-Z0-9+/=]+");

    private final String regularExpression;

    ProfileDataType(String regularExpression) {
        this.regularExpression = regularExpression;
    }

    public String getRegularExpression() {
        return this.regularExpression;
    }
}
