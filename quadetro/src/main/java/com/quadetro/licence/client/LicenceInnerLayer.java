package com.quadetro.licence.client;

import com.quadetro.licence.client.connection.CommonConnection;
import com.quadetro.licence.client.connection.ConnectionResponse;
import com.quadetro.minecraft.client.connection.endpoint.EndPoint;
import com.quadetro.minecraft.client.connection.enums.ConnectionResult;
import com.quadetro.minecraft.client.connection.enums.HttpMethod;
import com.quadetro.licence.client.results.ActivationResult;
import com.quadetro.licence.client.results.MessageMapper;
import com.quadetro.licence.client.results.OfflineValidationResult;
import com.quadetro.licence.client.results.ResultBuilder;
import com.quadetro.licence.client.results.ValidationResult;

import java.time.ZonedDateTime;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * Inner layer for licence activation and validation, handling request construction
 * and response parsing.
 */
public class LicenceInnerLayer {

    /**
     * Delimiter used in the payload data string to separate fields for offline validation.
     */
    private static final String PAYLOAD_DATA_DELIMITER = ";;;";

    /**
     * Duration in minutes for fast validation period.
     * If the current time is before licence valid-from plus this duration,
     * fast validation is allowed.
     */
    private static final int FAST_VALIDATION_DURATION_MINUTES = 10;

    /**
     * Path for licence activation API endpoint.
     */
    private static final String LICENCE_ACTIVATE_PATH = "/activation";

    /**
     * Base path for licence validation API endpoint.
     */
    private static final String LICENCE_VALIDATION_PATH = "/validation";

    /**
     * Activates a licence by sending a POST request with given parameters.
     *
     * @param productKey   the product UUID
     * @param licenceKey   the licence UUID
     * @param factorKey    unique installation or device factor key
     * @param signatureKey signing key for data integrity
     * @return {@link ActivationResult} the activation outcome
     */
    protected static ActivationResult activateLicence(String productKey, String licenceKey, String factorKey, String signatureKey) {
        // Prepare JSON request body
        JSONObject messageBody = new JSONObject();
        messageBody.put("productKey", productKey);
        messageBody.put("licenceKey", licenceKey);
        messageBody.put("factorKey", factorKey);
        messageBody.put("signatureKey", signatureKey);

        // Build endpoint for activation POST request
        EndPoint endPoint = new EndPoint.EndPointBuilder()
                .setMethod(HttpMethod.POST)
                .setPath(LICENCE_ACTIVATE_PATH)
                .addHeader("Content-Type", "application/json")
                .addHeader("Accept", "application/json")
                .setBody(messageBody)
                .build();

        // Connect to the activation endpoint
        ConnectionResponse connectionResponse = CommonConnection.connect(endPoint);

        return connectionResponse.getResult() == ConnectionResult.SUCCESS ?
                readSuccessActivationResponse(connectionResponse.getData()) :
                readErrorActivationResponse(connectionResponse.getData());
    }

    /**
     * Validates an existing licence.
     *
     * @param productKey    product UUID
     * @param licenceKey    licence UUID
     * @param additionalData additional data used for validation
     * @return {@link ValidationResult} containing validation status and details
     */
    protected static ValidationResult validateLicence(String productKey, String licenceKey, String additionalData) {
        EndPoint endPoint = new EndPoint.EndPointBuilder()
                .setMethod(HttpMethod.GET)
                .setPath(buildValidationPath(productKey, licenceKey))
                .addHeader("Accept", "application/json")
                .addHeader("X-AdditionalValidationData", additionalData)
                .build();

        ConnectionResponse connectionResponse = CommonConnection.connect(endPoint);

        return connectionResponse.getResult() == ConnectionResult.SUCCESS ?
                readSuccessValidationResponse(connectionResponse.getData()) :
                readErrorValidationResponse(connectionResponse.getData());
    }

    /**
     * Validates an offline payload of a licence.
     * Parses the payload, checks key assignment, validity and expiration.
     *
     * @param licenceKey   licence UUID to compare with payload
     * @param payloadData  payload string with delimited data
     * @return {@link OfflineValidationResult} of the offline validation
     */
    protected static OfflineValidationResult validateOfflineLicence(String licenceKey, String payloadData) {
        // Split payload into parts by delimiter
        List<String> payloadDataList = Arrays.asList(payloadData.split(PAYLOAD_DATA_DELIMITER));

        if (payloadDataList.size() != 3) {
            return new OfflineValidationResult.OfflineValidationResultBuilder().setValidity(false)
                    .setErrorMessage(MessageMapper.map("validation.offline.payload.invalid.data")).build();
        }

        // Check if licence key in payload matches the provided key
        if (!payloadDataList.get(0).equalsIgnoreCase(licenceKey)) {
            return new OfflineValidationResult.OfflineValidationResultBuilder().setValidity(false)
                    .setErrorMessage(MessageMapper.map("validation.offline.payload.invalid.assigment")).build();
        }

        // Parse valid-from and valid-to timestamps from payload
        ZonedDateTime validFrom = ZonedDateTime.parse(payloadDataList.get(1));
        ZonedDateTime validTo = ZonedDateTime.parse(payloadDataList.get(2));

        // Check if the licence is expired
        if (ZonedDateTime.now(validTo.getZone()).compareTo(validTo) > 0) {
            return new OfflineValidationResult.OfflineValidationResultBuilder().setValidity(false)
                    .setErrorMessage(MessageMapper.map("validation.offline.payload.expired")).build();
        }

        // Determine if fast validation is allowed based on valid-from time
        boolean isFastValidationAllowed = validFrom.plusMinutes(FAST_VALIDATION_DURATION_MINUTES)
                .compareTo(ZonedDateTime.now(validTo.getZone())) > 0;

        return new OfflineValidationResult.OfflineValidationResultBuilder()
                .setFastValidationFlag(isFastValidationAllowed).setValidity(true).build();
    }

    /**
     * Builds the validation API endpoint path by appending product and licence keys.
     *
     * @param productKey product UUID
     * @param licenceKey licence UUID
     * @return full validation path string
     */
    private static String buildValidationPath(String productKey, String licenceKey) {
        StringBuilder sb = new StringBuilder();
        sb.append(LICENCE_VALIDATION_PATH);
        sb.append("/");
        sb.append(productKey);
        sb.append("/");
        sb.append(licenceKey);
        return sb.toString();
    }

    /**
     * Parses the JSON response for a successful licence activation.
     *
     * @param data JSON response data
     * @return {@link ActivationResult} containing validity and metadata
     */
    private static ActivationResult readSuccessActivationResponse(JSONObject data) {
        // If no data received (e.g. already activated), return specific result
        if (data == null) {
            return new ResultBuilder().setAlreadyActivated().buildActivationResult();
        }
        JSONObject detail = data.getJSONObject("detail");
        JSONObject signedData = data.getJSONObject("signedData");

        return new ResultBuilder().setValidity(true)
                .setValidTo(ZonedDateTime.parse(detail.getString("validTo")))
                .setSignedData(signedData.getString("data"))
                .setSignatureKey(data.getString("signatureKey"))
                .buildActivationResult();
    }

    /**
     * Parses error response JSON for activation failure.
     *
     * @param data JSON response data
     * @return {@link ActivationResult} with error message
     */
    private static ActivationResult readErrorActivationResponse(JSONObject data) {
        JSONObject message = data.getJSONObject("message");
        return new ResultBuilder().setValidity(false)
                .setErrorMessage(buildErrorMessage(message))
                .buildActivationResult();
    }

    /**
     * Parses the JSON response for a successful licence validation.
     *
     * @param data JSON response data
     * @return {@link ValidationResult} containing validity and metadata
     */
    private static ValidationResult readSuccessValidationResponse(JSONObject data) {
        JSONObject detail = data.getJSONObject("detail");
        JSONObject signedData = data.getJSONObject("signedData");

        return new ResultBuilder().setValidity(true)
                .setValidTo(ZonedDateTime.parse(detail.getString("validTo")))
                .setSignedData(signedData.getString("data"))
                .buildValidationResult();
    }

    /**
     * Parses error response JSON for validation failure.
     *
     * @param data JSON response data
     * @return {@link ValidationResult} with error message
     */
    private static ValidationResult readErrorValidationResponse(JSONObject data) {
        JSONObject message = data.getJSONObject("message");
        return new ResultBuilder().setValidity(false)
                .setErrorMessage(buildErrorMessage(message))
                .buildValidationResult();
    }

    /**
     * Builds a formatted error message by mapping keys and applying parameters.
     *
     * @param message JSON object containing "key" and "parameters"
     * @return formatted error message string
     */
    private static String buildErrorMessage(JSONObject message) {
        return String.format(MessageMapper.map(message.getString("key")),
                message.getJSONArray("parameters").toList().toArray());
    }
}
