package com.quadetro.minecraft.client;

import com.quadetro.minecraft.client.connection.CommonConnection;
import com.quadetro.licence.client.connection.ConnectionResponse;
import com.quadetro.minecraft.client.connection.endpoint.EndPoint;
import com.quadetro.minecraft.client.connection.enums.HttpMethod;
import com.quadetro.minecraft.client.results.MessageMapper;
import com.quadetro.minecraft.client.results.ResourceLatestVersionBranch;
import com.quadetro.minecraft.client.results.ResourceLatestVersionResult;
import com.quadetro.minecraft.client.results.ResultLatestVersionBuilder;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONObject;

public class MinecraftResourceInnerLayer {

    private static final String RESOURCE_LATEST_VERSION_PATH = "/resource/{resourceKey}/version/latest";
    /**
     * Placeholders are filled by plain text replacement. The caller checks the key, but
     * serverVersion is inserted as given.
     */
    private static final String RESOURCE_LATEST_VERSION_BRANCH_PATH = "/resource/{resourceKey}/version/latest/{serverVersion}";

    /**
     * Gets essential information from Resource API endpoint about
     * the latest version of inputted resourceKey
     *
     * @param resourceKey resource key used for identifying the correct resource
     * @return ResourceLatestVersionResult which holds result of call
     */
    protected static ResourceLatestVersionResult getLatestVersion(String resourceKey) {
        EndPoint endPoint = new EndPoint.EndPointBuilder()
                .setMethod(HttpMethod.GET)
                .setPath(RESOURCE_LATEST_VERSION_PATH
                        .replace("{resourceKey}", resourceKey))
                .addHeader("Accept", "application/json")
                .build();

        ConnectionResponse connectionResponse = CommonConnection.connect(endPoint);
        // The parser is chosen by the connection result. Error bodies, including the one built
        // when the connection fails, must hold message.key and message.parameters.
        return connectionResponse.getResult().isSuccessful()
                ? readSuccessResourceLatestVersionResponse(connectionResponse.getData())
                : readErrorResourceLatestVersionResponse(connectionResponse.getData());
    }

    /**
     * Gets essential information from Resource API endpoint about
     * the latest version of inputted resourceKey for the given server version
     *
     * @param resourceKey   resource key used for identifying the correct resource
     * @param serverVersion server version used for selecting the version branch
     * @return ResourceLatestVersionResult which holds result of call
     */
    protected static ResourceLatestVersionResult getLatestVersion(String resourceKey, String serverVersion) {
        EndPoint endPoint = new EndPoint.EndPointBuilder()
                .setMethod(HttpMethod.GET)
                .setPath(RESOURCE_LATEST_VERSION_BRANCH_PATH
                        .replace("{resourceKey}", resourceKey)
                        .replace("{serverVersion}", serverVersion))
                .addHeader("Accept", "application/json")
                .build();

        ConnectionResponse connectionResponse = CommonConnection.connect(endPoint);
        return connectionResponse.getResult().isSuccessful()
                ? readSuccessResourceLatestVersionResponse(connectionResponse.getData())
                : readErrorResourceLatestVersionResponse(connectionResponse.getData());
    }

    /**
     * Reads success response from API ( Status code below 300 ), and reads first level values
     *
     * @param response ResourceLatestVersionResult response from API
     * @return object that holds the first level data - releaseDate, identifier, releaseType, branches
     */
    private static ResourceLatestVersionResult readSuccessResourceLatestVersionResponse(JSONObject response) {
        // The org.json getters throw JSONException for a missing or mistyped field, and
        // ZonedDateTime.parse throws on text without an ISO zone. A malformed success body
        // therefore propagates out instead of becoming an error result.
        return new ResultLatestVersionBuilder()
                .setReleaseDate(ZonedDateTime.parse(response.getString("releaseDate")))
                .setIdentifier(response.getString("identifier"))
                .setReleaseType(response.getString("releaseType"))
                .setVersionBranches(
                        reMapBranches(response.getJSONArray("branches"))
                                .stream()
                                .map(branch -> new ResourceLatestVersionBranch(
                                        branch.getString("name"),
                                        branch.getString("url"),
                                        branch.getJSONArray("versions").toList().stream().map(Object::toString).collect(Collectors.toList())
                                )).collect(Collectors.toList()))
                .build();
    }

    /**
     * The mapped message is a format pattern filled with the parameters in order. If there are
     * fewer parameters than specifiers, String.format throws.
     */
    private static String buildErrorMessage(JSONObject message) {
        return String.format(
                MessageMapper.map(message.getString("key")),
                message.getJSONArray("parameters").toList().toArray()
        );
    }

    /**
     * Reads error response from API ( Status code 300 or above ), and reads error message
     *
     * @param response ResourceLatestVersionResult response from API
     * @return object that holds the first level data - errorMessage
     */
    private static ResourceLatestVersionResult readErrorResourceLatestVersionResponse(JSONObject response) {
        // A body without a message object throws JSONException here.
        JSONObject message = response.getJSONObject("message");
        return new ResultLatestVersionBuilder().setErrorMessage(buildErrorMessage(message)).build();
    }

    /**
     * Re-map JSONArray to List of JSONObjects, which gives way to easier iteration
     *
     * @param branches JSONArray of resourceKey branches
     * @return list of objects retrieved from the JSONArray
     */
    private static List<JSONObject> reMapBranches(JSONArray branches) {
        List<JSONObject> branchList = new ArrayList<>();
        for (Object branch : branches) {
            // Every element must be a JSON object, or the cast throws ClassCastException. The
            // original order is kept.
            branchList.add((JSONObject) branch);
        }
        return branchList;
    }

}
