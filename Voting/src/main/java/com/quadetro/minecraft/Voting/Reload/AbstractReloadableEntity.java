package com.quadetro.minecraft.Voting.Reload;

/**
 * Something built from a resource and built again on reload. Subclasses call init themselves once
 * their fields are set; refresh clears what init filled and calls it again.
 */
public abstract class AbstractReloadableEntity {

    protected abstract void init();

    public abstract void refresh();
}
