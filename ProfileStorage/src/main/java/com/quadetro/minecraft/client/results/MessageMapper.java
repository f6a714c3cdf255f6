/*
 * Translates message keys into readable English text through a fixed lookup table, and passes any
 * key it does not know back unchanged.
 */
package com.quadetro.minecraft.client.results;

import java.util.HashMap;

public class MessageMapper
{

    /**
     * Filled once at class load by the initializer block of an anonymous HashMap subclass; two
     * keys share the same text, and the server_version entry keeps a %s placeholder that map
     * itself does not fill.
     */
    private static final HashMap<String, String> MESSAGES = new HashMap<>()
    {{
            this.put("validation.resource.key.invalid.format", "Invalid ResourceKey's format.");
            this.put("minecraft.error.api.validation.resource.information.resource.key.format", "Invalid ResourceKey's format.");
            this.put("minecraft.error.api.validation.enum.conversion.server_version", "Unknown minecraft server version. (%s)");
            this.put("minecraft.error.core.resource.not.exist", "Resource does not exist.");
            this.put("minecraft.error.core.resource.version.not.exist", "The latest version of the resource does not exist!");
            this.put("minecraft.error.core.resource.version.branch.not.exist", "Required branch of the latest version does not exist.");
    }};

    public static String map(String messageKey)
    {
        // getOrDefault never fails on a missing key: an unknown key such as "x.y" comes back as
        // "x.y", and a null key returns null because HashMap accepts null lookups.
        return MESSAGES.getOrDefault(messageKey, messageKey);
    }
}
