/*
 * Enumerates version constants, each holding an API version string. The seven entries from v1_8_R3
 * through v1_12_R2 hold null, and the rest hold a release string such as "1.13".
 */
package com.quadetro.minecraft.ADL.Common.Version.Enums;

public enum Version {

    v1_8_R3(null),
    v1_9_R1(null),
    v1_9_R2(null),
    v1_10_R1(null),
    v1_11_R1(null),
    v1_12_R1(null),
    v1_12_R2(null),
    v1_13_R1("1.13"),
    v1_13_R2("1.13"),
    v1_14_R1("1.14"),
    v1_15_R1("1.15"),
    v1_16_R1("1.16"),
    v1_16_R2("1.16"),
    v1_16_R3("1.16"),
    v1_17_R1("1.17"),
    v1_18_R1("1.18");

    private final String API_VERSION;

    Version(String API_VERSION) {
        this.API_VERSION = API_VERSION;
    }

    public String getApiVersion() {
        return this.API_VERSION;
    }

    /**
     * Returns false for the seven null entries, so check it before relying on getApiVersion.
     */
    public boolean isUsingApiVersion() {
        return this.API_VERSION != null;
    }

}
