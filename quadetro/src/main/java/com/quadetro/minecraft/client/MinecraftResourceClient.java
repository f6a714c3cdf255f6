package com.quadetro.minecraft.client;

import com.quadetro.minecraft.client.results.MessageMapper;
import com.quadetro.minecraft.client.results.ResourceLatestVersionResult;
import com.quadetro.minecraft.client.results.ResultLatestVersionBuilder;

import java.util.regex.Pattern;

public class MinecraftResourceClient {

    /**
     * This accepts only a whole version-4 UUID in hex of either case. The third group starts with
     * 4, and the fourth starts with 8, 9, a or b.
     */
    private static final Pattern UUIDv4_PATTERN = Pattern.compile(
            "^[a-fA-F0-9]{8}-[a-fA-F0-9]{4}-4[a-fA-F0-9]{3}-[abAB89][a-fA-F0-9]{3}-[a-fA-F0-9]{12}$");

    /**
     * Null returns false instead of reaching the matcher.
     */
    public static boolean isUUIDKeyValid(String resourceKey) {
        return resourceKey != null && UUIDv4_PATTERN.matcher(resourceKey).matches();
    }

    /**
     * Get information about latest version
     * of inputted resource.
     *
     * @return object containing the information, if successful or not
     */
    public static ResourceLatestVersionResult getLatestVersion(String resourceKey) {
        // An invalid key gets an error result without any request being sent. As a result, only
        // hex digits and hyphens reach the URL path.
        if (!isUUIDKeyValid(resourceKey)) {
            return new ResultLatestVersionBuilder()
                    .setErrorMessage(MessageMapper.map("validation.resource.key.invalid.format"))
                    .build();
        }
        return MinecraftResourceInnerLayer.getLatestVersion(resourceKey);
    }

    /**
     * Get information about latest version
     * of inputted resource.
     *
     * @param serverVersion identifier of server version
     *
     * @return object containing the information, if successful or not
     */
    public static ResourceLatestVersionResult getLatestVersion(String resourceKey, String serverVersion) {
        if (!isUUIDKeyValid(resourceKey)) {
            return new ResultLatestVersionBuilder()
                    .setErrorMessage(MessageMapper.map("validation.resource.key.invalid.format"))
                    .build();
        }
        return MinecraftResourceInnerLayer.getLatestVersion(resourceKey, serverVersion);
    }

}
