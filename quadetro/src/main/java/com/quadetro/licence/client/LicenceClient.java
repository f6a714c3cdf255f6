package com.quadetro.licence.client;

import com.quadetro.licence.client.results.ActivationResult;
import com.quadetro.licence.client.results.MessageMapper;
import com.quadetro.licence.client.results.OfflineValidationResult;
import com.quadetro.licence.client.results.ResultBuilder;
import com.quadetro.licence.client.results.ValidationResult;
import com.quadetro.licence.client.security.KeyPairUtilities;
import com.quadetro.licence.client.security.exception.SigningException;

import java.security.KeyPair;
import java.util.Optional;
import java.util.regex.Pattern;

public class LicenceClient {

    /**
     * Regular expression pattern to validate UUIDv4 keys, used for both product and licence keys.
     */
    private final static Pattern UUIDv4_PATTERN = Pattern
            .compile("^[a-fA-F0-9]{8}-[a-fA-F0-9]{4}-4[a-fA-F0-9]{3}-[abAB89][a-fA-F0-9]{3}-[a-fA-F0-9]{12}$");

    /**
     * Checks if a given key is a valid UUIDv4.
     *
     * @param key the UUID string to validate
     * @return true if key is a valid UUIDv4, false otherwise
     */
    public static boolean isUUIDKeyValid(String key) {
        return key != null && UUIDv4_PATTERN.matcher(key).matches();
    }

    /**
     * Activates a licence for a given product and installation factor.
     * <p>
     * Validates the format of product and licence keys before activation.
     *
     * @param productKey   UUID of the product
     * @param licenceKey   UUID of the licence
     * @param factorKey    unique factor key
     * @param signatureKey key for data signing
     * @return {@link ActivationResult} containing the outcome of activation
     */
    public static ActivationResult activateLicence(String productKey, String licenceKey, String factorKey, String signatureKey) {
        if (!isUUIDKeyValid(productKey)) {
            return new ResultBuilder().setValidity(false).setErrorMessage(
                    MessageMapper.map("validation.product.key.invalid.format")
            ).buildActivationResult();
        }
        if (!isUUIDKeyValid(licenceKey)) {
            return new ResultBuilder().setValidity(false).setErrorMessage(
                    MessageMapper.map("validation.licence.key.invalid.format")
            ).buildActivationResult();
        }
        return LicenceInnerLayer.activateLicence(productKey, licenceKey, factorKey, signatureKey);
    }

    /**
     * Validates an active licence.
     * <p>
     * Checks product and licence key formats before online validation.
     *
     * @param productKey UUID of the product
     * @param licenceKey UUID of the licence
     * @param signedData additional signed data for validation
     * @return {@link ValidationResult} containing the outcome of the validation
     */
    public static ValidationResult validateLicence(String productKey, String licenceKey, String signedData) {
        if (!isUUIDKeyValid(productKey)) {
            return new ResultBuilder().setValidity(false).setErrorMessage(
                    MessageMapper.map("validation.product.key.invalid.format")
            ).buildValidationResult();
        }
        if (!isUUIDKeyValid(licenceKey)) {
            return new ResultBuilder().setValidity(false).setErrorMessage(
                    MessageMapper.map("validation.licence.key.invalid.format")
            ).buildValidationResult();
        }
        return LicenceInnerLayer.validateLicence(productKey, licenceKey, signedData);
    }

    /**
     * Performs offline validation of a licence using an encoded string key.
     *
     * @param payload      encoded payload data
     * @param licenceKey   UUID of the licence
     * @param signatureKey encoded signature key
     * @return {@link OfflineValidationResult} containing the offline validation result
     * @throws SigningException if payload decryption fails
     */
    public static OfflineValidationResult validateOffline(String payload, String licenceKey, String signatureKey) throws SigningException {
        if (!isUUIDKeyValid(licenceKey)) {
            return new OfflineValidationResult.OfflineValidationResultBuilder().setValidity(false)
                    .setErrorMessage(MessageMapper.map("validation.licence.key.invalid.format")).build();
        }
        Optional<byte[]> decryptedData = KeyPairUtilities.decrypt(
                KeyPairUtilities.decode(signatureKey), KeyPairUtilities.decode(payload)
        );
        return LicenceInnerLayer.validateOfflineLicence(licenceKey,
                new String(decryptedData.orElseThrow(() -> new SigningException("An error at offline validation."))));
    }

    /**
     * Performs offline licence validation using a byte array key.
     *
     * @param payload      encoded payload data
     * @param licenceKey   UUID of the licence
     * @param signatureKey signature key bytes
     * @return {@link OfflineValidationResult} containing validation status and details
     * @throws SigningException if payload decryption fails
     */
    public static OfflineValidationResult validateOffline(String payload, String licenceKey, byte[] signatureKey) throws SigningException {
        if (!isUUIDKeyValid(licenceKey)) {
            return new OfflineValidationResult.OfflineValidationResultBuilder().setValidity(false)
                    .setErrorMessage(MessageMapper.map("validation.licence.key.invalid.format")).build();
        }
        Optional<byte[]> decryptedData = KeyPairUtilities.decrypt(signatureKey, KeyPairUtilities.decode(payload));
        return LicenceInnerLayer.validateOfflineLicence(licenceKey,
                new String(decryptedData.orElseThrow(() -> new SigningException("An error at offline validation."))));
    }

    /**
     * Generates a new key pair for client signing purposes.
     *
     * @return a newly generated {@link KeyPair}
     */
    public static KeyPair generateKeyPair() {
        return KeyPairUtilities.generateKeyPair();
    }

    /**
     * Signs the provided string data with the signature key.
     *
     * @param data         plaintext string to encrypt
     * @param signatureKey encoded signature key string
     * @return encrypted byte array
     * @throws SigningException if encryption fails
     */
    public static byte[] signData(String data, String signatureKey) throws SigningException {
        Optional<byte[]> encryptedData = KeyPairUtilities.encrypt(
                KeyPairUtilities.decode(signatureKey), data.getBytes()
        );
        return encryptedData.orElseThrow(() -> new SigningException("An error at signing data occurred."));
    }

    /**
     * Signs provided data using the signature key and returns the result as an encoded string.
     *
     * @param data         string to be encrypted
     * @param signatureKey encoded signature key string
     * @return encrypted data as encoded string
     * @throws SigningException if encryption fails
     */
    public static String signDataToString(String data, String signatureKey) throws SigningException {
        Optional<byte[]> encryptedData = KeyPairUtilities.encrypt(
                KeyPairUtilities.decode(signatureKey), data.getBytes()
        );
        return KeyPairUtilities.encode(encryptedData.orElseThrow(() -> new SigningException("An error at signing data occurred.")));
    }

    /**
     * Signs data using the signature key and returns encrypted byte array.
     *
     * @param data         string to encrypt
     * @param signatureKey signature key bytes
     * @return encrypted byte array
     * @throws SigningException if encryption fails
     */
    public static byte[] signData(String data, byte[] signatureKey) throws SigningException {
        Optional<byte[]> encryptedData = KeyPairUtilities.encrypt(
                signatureKey, data.getBytes()
        );
        return encryptedData.orElseThrow(() -> new SigningException("An error at signing data occurred."));
    }

    /**
     * Signs provided string data using the signature key and returns the encrypted data encoded as a string.
     *
     * @param data         plaintext string to encrypt
     * @param signatureKey signature key bytes
     * @return encoded encrypted data string
     * @throws SigningException if encryption fails
     */
    public static String signDataToString(String data, byte[] signatureKey) throws SigningException {
        Optional<byte[]> encryptedData = KeyPairUtilities.encrypt(
                signatureKey, data.getBytes()
        );
        return KeyPairUtilities.encode(encryptedData.orElseThrow(() -> new SigningException("An error at signing data occurred.")));
    }
}
