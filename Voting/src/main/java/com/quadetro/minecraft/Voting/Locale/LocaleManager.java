package com.quadetro.minecraft.Voting.Locale;

import com.quadetro.minecraft.Voting.Option.VotingOptions;
import com.quadetro.minecraft.Voting.Resource.LocaleResource;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Reads the messages of the locale resource.
 */
public class LocaleManager {

    public String getMessage(String key) {
        return LocaleResource.get().getConfig().getString(key);
    }

    public List<String> getMessageList(String key) {
        return LocaleResource.get().getConfig().getStringList(key);
    }

    public Object getOrDefault(String key, String defaultValue) {
        return LocaleResource.get().getConfig().get(key, defaultValue);
    }

    /**
     * Each part is read, its replacements applied, and the parts are joined with the joining
     * character of the options.
     */
    public String localize(LocaleMessage localeMessage) {
        return localeMessage.getParts().stream()
                .map(part -> part.getValue().applyOn(this.getMessage(part.getKey())))
                .collect(Collectors.joining(VotingOptions.get().getVisualSection().getMessageJoiningChar()));
    }
}
