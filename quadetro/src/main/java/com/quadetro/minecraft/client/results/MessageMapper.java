/*
 * Turns message keys into readable English text using a fixed table that is filled once, when the
 * class loads. A key missing from the table comes back unchanged, so a non-null key always yields
 * a non-null string.
 */
package com.quadetro.minecraft.client.results;

import java.util.HashMap;

public class MessageMapper {
    /**
     * Filled by the instance initializer of an anonymous HashMap subclass. Several keys share one
     * text, e.g. each resource key format entry reads "Invalid ResourceKey's format.".
     */
    private static final HashMap<String, String> MESSAGES = new HashMap<String, String>() {{
        this.put("validation.resource.key.invalid.format", "Invalid ResourceKey's format.");
        this.put("validation.analytics.key.invalid.format", "Invalid AnalyticsKey's format.");
        this.put("minecraft.error.api.validation.resource.information.resource.key.format", "Invalid ResourceKey's format.");
        this.put("minecraft.error.api.validation.resource.analytics.unit.activation.resource_key.format", "Invalid ResourceKey's format.");
        this.put("minecraft.error.api.validation.resource.analytics.unit.element.resource_key.format", "Invalid ResourceKey's format.");
        this.put("minecraft.error.api.validation.resource.analytics.unit.element.analytics_key.format", "Invalid AnalyticsKey's format.");
        this.put("minecraft.error.api.validation.resource.analytics.unit.element.version_identifier.null", "Invalid Resource version identifier.");
        this.put("minecraft.error.api.validation.resource.analytics.unit.element.version_identifier.size", "Resource version identifier is too long.");
        this.put("minecraft.error.api.validation.resource.analytics.unit.element.server_version.null", "Unknown minecraft server version.");
        this.put("minecraft.error.api.validation.resource.analytics.unit.element.additional_data.null", "Missing additional data.");
        // The three "%s" entries are format templates that map returns with the placeholder still
        // in place; String.format(text, "X") would give, e.g., "Unknown minecraft server version.
        // (X)".
        this.put("minecraft.error.api.validation.enum.conversion.server_version", "Unknown minecraft server version. (%s)");
        this.put("minecraft.error.api.validation.enum.conversion.analytics.query_period", "Unknown analytics query period. (%s)");
        this.put("minecraft.error.api.validation.enum.conversion.analytics.group_type", "Unknown analytics grouping type. (%s)");
        this.put("minecraft.error.core.resource.not.exist", "Resource does not exist.");
        this.put("minecraft.error.core.resource.version.not.exist", "The version of the resource does not exist!");
        this.put("minecraft.error.core.resource.version.branch.not.exist", "Required branch of the version does not exist.");
        this.put("minecraft.error.core.resource.analytics.unit.not.exist", "Requested analytics unit does not exist.");
    }};

    /**
     * Example: "minecraft.error.core.resource.not.exist" gives "Resource does not exist.", while
     * an unknown "foo.bar" comes back as "foo.bar".
     */
    public static String map(String messageKey) {
        return MESSAGES.getOrDefault(messageKey, messageKey);
    }
}
