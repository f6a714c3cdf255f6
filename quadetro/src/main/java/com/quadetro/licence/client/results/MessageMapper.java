package com.quadetro.licence.client.results;

import java.util.HashMap;

/**
 * Turns message keys of the licence client and of the licence server's error responses into
 * readable English text.
 */
public class MessageMapper {
    private static final HashMap<String, String> MESSAGES = new HashMap<String, String>() {{
        this.put("validation.product.key.invalid.format", "Invalid ProductKey's format.");
        this.put("validation.licence.key.invalid.format", "Invalid LicenceKey's format.");
        this.put("validation.offline.payload.invalid.data", "Invalid data of the stored licence.");
        this.put("validation.offline.payload.invalid.assigment", "The stored licence belongs to another licence key.");
        this.put("validation.offline.payload.expired", "The licence has expired.");
        this.put("licence.error.core.licence.refused", "The licence server refused the licence. (%s)");
    }};

    /**
     * An unknown key comes back unchanged.
     */
    public static String map(String messageKey) {
        return MESSAGES.getOrDefault(messageKey, messageKey);
    }
}
