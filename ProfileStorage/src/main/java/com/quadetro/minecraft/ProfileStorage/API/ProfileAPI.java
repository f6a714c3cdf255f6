/*
 * Looks up a profile by a typed key and passes either one field of it or a skull item built from
 * its texture to a callback. Each entry point first checks the key against its data type's regular
 * expression. It then asks the profile cache for the data and reports a miss through onFailure.
 * The queue variants instead log the miss and enqueue a retry keyed by the lookup value. That
 * retry calls the plain variant, so a second miss ends in onFailure rather than another queue
 * entry.
 */
package com.quadetro.minecraft.ProfileStorage.API;

import com.quadetro.minecraft.ADL.Common.ConsoleLogger.ConsoleLogger;
import com.quadetro.minecraft.ProfileStorage.API.Data.ProfileConditionData;
import com.quadetro.minecraft.ProfileStorage.API.Queue.ProfileAPIQueueManager;
import com.quadetro.minecraft.ProfileStorage.API.Queue.ProfileAPIQueueRequest;
import com.quadetro.minecraft.ProfileStorage.Cache.ProfileCacheManager;
import com.quadetro.minecraft.ProfileStorage.Core.Data.ProfileData;
import com.quadetro.minecraft.ProfileStorage.Core.ProfileService;
import com.quadetro.minecraft.ProfileStorage.Enums.ProfileDataType;
import com.quadetro.minecraft.ProfileStorage.ProfileStorage;

import java.lang.reflect.InvocationTargetException;

import org.bukkit.inventory.ItemStack;

public class ProfileAPI {
    public static void withStringValue(ProfileDataType requestedDataType, ProfileConditionData<String> conditionData, ProfileAPICallback<String> callback) {
        // The whole value must match, because String.matches anchors the pattern at both ends; a
        // mismatch fails with a message naming the condition type's enum constant.
        if (!conditionData.getValue().matches(conditionData.getDataType().getRegularExpression())) {
            callback.onFailure(String.format("Invalid %s format!", conditionData.getDataType().name()));
            return;
        }
        // The cache is searched by the condition's type and value, and the lambda receives null
        // when no profile was found.
        ProfileCacheManager.getInstance().withProfileData(conditionData.getDataType(), conditionData.getValue(), profileData -> {
            if (profileData == null) {
                callback.onFailure("Request failed! User was not found!");
                return;
            }
            try {
                // The getter is chosen by name: the requested type's enum constant name with get
                // in front, so a constant named X calls ProfileData.getX(); a missing getter, or
                // one that throws, ends in onFailure.
                callback.onComplete((String) ProfileData.class.getMethod("get" + requestedDataType.name()).invoke(profileData));
            } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException ignored) {
                callback.onFailure("Request failed! An error at getting data occurred!");
            }
        });
    }
    public static void withStringValueAndQueueRequest(ProfileDataType requestedDataType, ProfileConditionData<String> conditionData, ProfileAPICallback<String> callback) {
        if (!conditionData.getValue().matches(conditionData.getDataType().getRegularExpression())) {
            callback.onFailure(String.format("Invalid %s format!", conditionData.getDataType().name()));
            return;
        }
        ProfileCacheManager.getInstance().withProfileData(conditionData.getDataType(), conditionData.getValue(), profileData -> {
            if (profileData == null) {
                ConsoleLogger.getInstance().error(ProfileStorage.getInstance().getName(), "&7Request failed! Creating QueueRequest!");
                // The retry is wrapped in a request keyed by the lookup value and re-runs
                // withStringValue with the same arguments, so it never queues itself again.
                ProfileAPIQueueManager.getInstance().addQueueItem(new ProfileAPIQueueRequest(conditionData.getValue(), () -> withStringValue(requestedDataType, conditionData, callback)));
                return;
            }
            try {
                callback.onComplete((String) ProfileData.class.getMethod("get" + requestedDataType.name()).invoke(profileData));
            } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException ignored) {
                callback.onFailure("Request failed! An error at getting data occurred!");
            }
        });
    }

    public static void withSkullItem(ProfileConditionData<String> conditionData, ProfileAPICallback<ItemStack> callback) {
        if (!conditionData.getValue().matches(conditionData.getDataType().getRegularExpression())) {
            callback.onFailure(String.format("Invalid %s format!", conditionData.getDataType().name()));
            return;
        }
        ProfileCacheManager.getInstance().withProfileData(conditionData.getDataType(), conditionData.getValue(), profileData -> {
            if (profileData == null) {
                callback.onFailure("Request failed! User was not found!");
                return;
            }
            // A profile without a texture cannot produce a skull, so the request fails instead of
            // passing null on.
            if (profileData.getTexture() == null) {
                callback.onFailure("Request failed! Texture was not found!");
                return;
            }
            // The callback completes only when the profile service delivers the built item, which
            // is passed through as the completion value.
            ProfileService.getInstance().createSkullItemWithTexture(profileData.getTexture(), callback::onComplete);
        });
    }
    public static void withSkullItemAndQueueRequest(ProfileConditionData<String> conditionData, ProfileAPICallback<ItemStack> callback) {
        if (!conditionData.getValue().matches(conditionData.getDataType().getRegularExpression())) {
            callback.onFailure(String.format("Invalid %s format!", conditionData.getDataType().name()));
            return;
        }
        ProfileCacheManager.getInstance().withProfileData(conditionData.getDataType(), conditionData.getValue(), profileData -> {
            if (profileData == null) {
                ConsoleLogger.getInstance().error(ProfileStorage.getInstance().getName(), "&7Request failed! Creating QueueRequest!");
                // As in the string variant, the queued retry calls withSkullItem, so a profile
                // that is still missing then is reported as not found.
                ProfileAPIQueueManager.getInstance().addQueueItem(new ProfileAPIQueueRequest(conditionData.getValue(), () -> withSkullItem(conditionData, callback)));
                return;
            }
            if (profileData.getTexture() == null) {
                callback.onFailure("Request failed! Texture was not found!");
                return;
            }
            ProfileService.getInstance().createSkullItemWithTexture(profileData.getTexture(), callback::onComplete);
        });
    }
}
