/*
 * Checks licence keys for plugins through a licence client and keeps the results. State lives in a
 * YAML file and a key folder under a directory relative to the working directory, plus an
 * in-memory map of the last successful detail per lower-case licence key. validate is the entry
 * point: an unknown key is activated by generating a key pair, writing the private key to disk and
 * storing the returned signature key and signed data. A known key is checked offline from the
 * stored signed data first and online only when needed, and getDetailOf later reads back the
 * cached outcome.
 */
package com.quadetro.minecraft.ADL.Common.Remote.Licence;

import com.quadetro.licence.client.LicenceClient;
import com.quadetro.licence.client.results.ActivationResult;
import com.quadetro.licence.client.results.OfflineValidationResult;
import com.quadetro.licence.client.results.ValidationResult;
import com.quadetro.licence.client.security.exception.SigningException;
import com.quadetro.minecraft.ADL.Common.ConsoleLogger.ConsoleLogger;
import com.quadetro.minecraft.ADL.Common.Remote.Licence.Enums.LicenceValidationStatus;
import com.quadetro.minecraft.ADL.Common.Utilities.File.FileUtilities;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.KeyPair;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;
import java.util.UUID;

import org.bukkit.configuration.file.YamlConfiguration;

public class LicenceProvider {
    /**
     * Registered with the shared console logger in the constructor, so every message here shows
     * the LicenceProvider label.
     */
    private static final String LICENCE_PROVIDER_CONSOLE_PREFIX = "LICENCE_PROVIDER";

    /**
     * Each hardware address byte becomes two upper-case hex digits, joined by dashes.
     */
    private static final String HARDWARE_ADDRESS_PART_FORMAT = "%02X";
    private static final String HARDWARE_ADDRESS_DELIMITER = "-";

    /**
     * Relative path, so the folder is created in the server process's working directory.
     */
    private static final String APPLICATION_FOLDER = ".QUADETRO";

    /**
     * Built eagerly at class load, so the folders, the data file and ServerID exist as soon as get
     * is first called.
     */
    private static final LicenceProvider instance = new LicenceProvider();

    private File dataFile;

    private YamlConfiguration configuration;

    /**
     * Holds only successful outcomes; failed checks are returned but never stored here.
     */
    private final HashMap<String, LicenceDetail> details;

    private LicenceProvider() {
        this.details = new HashMap<>();

        ConsoleLogger.getInstance().addPrefix(LICENCE_PROVIDER_CONSOLE_PREFIX, "LicenceProvider");

        // The parent folder is made before .keys because mkdir does not create missing parents;
        // both return values are ignored when the folders already exist.
        new File(APPLICATION_FOLDER).mkdir();
        new File(APPLICATION_FOLDER + "/.keys").mkdir();

        // Must run before the ServerID check, which reads the configuration this call loads.
        initFileAndConfiguration();

        // A random ServerID is written on the first run only; later runs keep the stored one.
        if(this.configuration.get("ServerID") == null) {
            this.configuration.set("ServerID", UUID.randomUUID().toString());
            FileUtilities.saveConfiguration(dataFile, configuration);
        }
    }

    private void initFileAndConfiguration() {
        this.dataFile = new File(APPLICATION_FOLDER + "/.data");

        createNewFileIfNeeded();

        this.configuration = YamlConfiguration.loadConfiguration(dataFile);
    }

    private void createNewFileIfNeeded() {
        try {
            // createNewFile returns false for an existing file, so only a fresh store is
            // announced; an IOException is just logged and loading continues.
            if(this.dataFile.createNewFile()) {
                ConsoleLogger.getInstance().log(LICENCE_PROVIDER_CONSOLE_PREFIX, "Storage created!");
            }
        } catch (IOException e) {
            ConsoleLogger.getInstance().error(LICENCE_PROVIDER_CONSOLE_PREFIX, String.format("An error at creating %s file occurred!", dataFile.getName()));
        }
    }

    public static LicenceProvider get() {
        return instance;
    }

    /**
     * Uses the interface bound to the local host address; a null hardware address or any
     * exception, such as a missing interface, gives an empty result that callers treat as no
     * network.
     */
    private static Optional<String> getHardwareAddress() {
        try {
            final InetAddress address = InetAddress.getLocalHost();
            final NetworkInterface networkInterface = NetworkInterface.getByInetAddress(address);

            final byte[] hardwareAddress = networkInterface.getHardwareAddress();

            if(hardwareAddress == null) {
                return Optional.empty();
            }

            return Optional.of(parseHardwareAddress(hardwareAddress));
        } catch(Exception e) {
            return Optional.empty();
        }
    }

    /**
     * For bytes 0x0A and 0xFF the result is "0A-FF": %02X formats a negative byte as its unsigned
     * value, and an empty array gives an empty string.
     */
    private static String parseHardwareAddress(byte[] hardwareAddress) {
        final List<String> hardwareAddressParts = new ArrayList<>();

        for (byte b : hardwareAddress) {
            hardwareAddressParts.add(String.format(HARDWARE_ADDRESS_PART_FORMAT, b));
        }

        return String.join(HARDWARE_ADDRESS_DELIMITER, hardwareAddressParts);
    }

    private static void savePrivateKey(String licenceKey, byte[] privateKey) throws IOException {
        // One file per licence key, named "<lower-case key>.key" inside the .keys folder.
        File privateKeyFile = new File(APPLICATION_FOLDER + "/.keys/" + licenceKey + ".key");

        if(!privateKeyFile.createNewFile()) {
            ConsoleLogger.getInstance().log(LICENCE_PROVIDER_CONSOLE_PREFIX, "    &7File already exists! Rewriting it...");
        }

        // FileOutputStream truncates the existing file, so a second activation overwrites the
        // earlier private key.
        try(FileOutputStream stream = new FileOutputStream(privateKeyFile.getPath())) {
            stream.write(privateKey);
        }
    }

    private static Optional<byte[]> loadPrivateKey(String licenceKey) {
        File privateKeyFile = new File(APPLICATION_FOLDER + "/.keys/" + licenceKey + ".key");

        // Buffer sized from the file length; a missing file has length 0 and the stream then
        // throws, so the result is empty.
        byte[] fileContent = new byte[(int) privateKeyFile.length()];

        try(FileInputStream inputStream = new FileInputStream(privateKeyFile)) {
            inputStream.read(fileContent);
        }catch(IOException exception) {
            return Optional.empty();
        }

        return Optional.of(fileContent);
    }

    /**
     * Called only for keys with no stored section; logs each step and returns NOT_VALIDATED on
     * every failure without caching it.
     */
    private LicenceDetail activate(String productKey, String licenceKey) {
        ConsoleLogger.getInstance().log(LICENCE_PROVIDER_CONSOLE_PREFIX, "    &eActivating licence...");

        Optional<String> optionalHardwareAddress = getHardwareAddress();

        // Without a hardware address the plugin runs as VALIDATED_DISCONNECTED; nothing is written
        // to the configuration, so the next validate tries activation again.
        if(!optionalHardwareAddress.isPresent()) {
            ConsoleLogger.getInstance().log(LICENCE_PROVIDER_CONSOLE_PREFIX, "    &7Cannot connect to network");
            ConsoleLogger.getInstance().log(LICENCE_PROVIDER_CONSOLE_PREFIX, "    &aTemporary access allowed.");

            LicenceDetail detail = new LicenceDetail(LicenceValidationStatus.VALIDATED_DISCONNECTED);

            this.details.put(licenceKey, detail);

            return detail;
        }

        KeyPair keyPair = LicenceClient.generateKeyPair();


        try {
            // The private key is written before any request, so the file exists for later offline
            // checks once activation succeeds.
            savePrivateKey(licenceKey, keyPair.getPrivate().getEncoded());
        } catch (IOException e) {
            ConsoleLogger.getInstance().log(LICENCE_PROVIDER_CONSOLE_PREFIX, "    &cActivation failed. Problem at saving file.");
            return new LicenceDetail(LicenceValidationStatus.NOT_VALIDATED);
        }

        try {
            String encodedPublicKey = Base64.getEncoder().encodeToString(keyPair.getPublic().getEncoded());

            // The public key is set only in memory here; the data file is written solely on the
            // success path below.
            this.configuration.set("Licence." + licenceKey + ".Keys.Public.Activation", encodedPublicKey);

            String hardwareAddress = optionalHardwareAddress.get();

            ActivationResult activationResult = LicenceClient.activateLicence(productKey, licenceKey, hardwareAddress, encodedPublicKey);

            if(!activationResult.isValid()) {
                ConsoleLogger.getInstance().log(LICENCE_PROVIDER_CONSOLE_PREFIX, String.format("    &cActivation failed. %s", activationResult.getErrorMessage()));

                return new LicenceDetail(LicenceValidationStatus.NOT_VALIDATED);
            }

            // Checked after isValid: a valid answer that reports an earlier activation still
            // fails, since this store lacks the signed data and keys that later checks need.
            if(activationResult.isAlreadyActivated()) {
                ConsoleLogger.getInstance().log(LICENCE_PROVIDER_CONSOLE_PREFIX, "    &cActivation failed. Licence has been already activated on this server and required data are missing. Try to contact developer of this plugin to resolve this problem.");

                return new LicenceDetail(LicenceValidationStatus.NOT_VALIDATED);
            }

            // These three entries plus the activation public key form the section whose presence
            // isActivated tests and that validate reads later.
            this.configuration.set("Licence." + licenceKey + ".Keys.Public.Product", activationResult.getSignatureKey());
            this.configuration.set("Licence." + licenceKey + ".DateCreated", ZonedDateTime.now().toString());
            this.configuration.set("Licence." + licenceKey + ".SignedData", activationResult.getSignedData());

            FileUtilities.saveConfiguration(this.dataFile, this.configuration);

            LicenceDetail detail = new LicenceDetail(LicenceValidationStatus.VALIDATED, activationResult.getValidTo());

            this.details.put(licenceKey, detail);

            ConsoleLogger.getInstance().log(LICENCE_PROVIDER_CONSOLE_PREFIX, "    &aActivation succeed. Enjoy plugin :)");

            return detail;
        } catch (SigningException e) {
            ConsoleLogger.getInstance().log(LICENCE_PROVIDER_CONSOLE_PREFIX, "    &cAn error at en/decrypting data occurred.");
            ConsoleLogger.getInstance().log(LICENCE_PROVIDER_CONSOLE_PREFIX, "    &cActivation failed.");
            return new LicenceDetail(LicenceValidationStatus.NOT_VALIDATED);
        }
    }

    private boolean isActivated(String licenceKey) {
        // Presence of any value under "Licence.<key>" counts; the stored entries themselves are
        // not checked here.
        return this.configuration.get("Licence." + licenceKey) != null;
    }

    /**
     * Returns a detail on every path and does not throw for malformed keys; a null key would fail
     * at toLowerCase.
     */
    public LicenceDetail validate(String pluginName, String productKey, String licenceKey) {
        // Keys are lower-cased once, so config paths, key file names and the details map all use
        // one spelling whatever case the caller used.
        final String lowerLicenceKey = licenceKey.toLowerCase();
        final String lowerProductKey = productKey.toLowerCase();

        ConsoleLogger.getInstance().log(LICENCE_PROVIDER_CONSOLE_PREFIX, String.format("&eValidating licence of &9%s&e...", pluginName));

        // The product key is checked first, so a call with both keys malformed reports only the
        // product key.
        if(!LicenceClient.isUUIDKeyValid(lowerProductKey)) {
            ConsoleLogger.getInstance().log(LICENCE_PROVIDER_CONSOLE_PREFIX, "  &cInvalid format of product key.");
            ConsoleLogger.getInstance().log(LICENCE_PROVIDER_CONSOLE_PREFIX, "  &cValidation failed.");
            return new LicenceDetail(LicenceValidationStatus.NOT_VALIDATED);
        }

        if(!LicenceClient.isUUIDKeyValid(lowerLicenceKey)) {
            ConsoleLogger.getInstance().log(LICENCE_PROVIDER_CONSOLE_PREFIX, "  &cInvalid format of licence key.");
            ConsoleLogger.getInstance().log(LICENCE_PROVIDER_CONSOLE_PREFIX, "  &cValidation failed.");
            return new LicenceDetail(LicenceValidationStatus.NOT_VALIDATED);
        }

        if(!isActivated(lowerLicenceKey)) {
            ConsoleLogger.getInstance().log(LICENCE_PROVIDER_CONSOLE_PREFIX, "  &9Licence is not activated.");
            return activate(lowerProductKey.toLowerCase(), lowerLicenceKey);
        }

        // A stored section without a readable key file fails here rather than re-activating.
        Optional<byte[]> optionalPrivateKey = loadPrivateKey(lowerLicenceKey);

        if(!optionalPrivateKey.isPresent()) {
            ConsoleLogger.getInstance().log(LICENCE_PROVIDER_CONSOLE_PREFIX, "  &cCannot load requirements.");
            ConsoleLogger.getInstance().log(LICENCE_PROVIDER_CONSOLE_PREFIX, "  &cValidation failed.");

            return new LicenceDetail(LicenceValidationStatus.NOT_VALIDATED);
        }

        byte[] privateKey = optionalPrivateKey.get();

        try {
            // Offline check of the last stored signed data with the saved private key; its result
            // is used both for fast validation and as the fallback below.
            OfflineValidationResult offlineResult = LicenceClient.validateOffline(this.configuration.getString("Licence." + lowerLicenceKey + ".SignedData"), lowerLicenceKey, privateKey);

            // Fast validation returns before any network use, with no expiry time.
            if(offlineResult.isFastValidationEnabled()) {
                LicenceDetail detail = new LicenceDetail(LicenceValidationStatus.VALIDATED_OFFLINE);

                this.details.put(lowerLicenceKey, detail);

                ConsoleLogger.getInstance().log(LICENCE_PROVIDER_CONSOLE_PREFIX, "  &aFastValidation succeed.");

                return detail;
            }

            Optional<String> optionalHardwareAddress = getHardwareAddress();

            // Unlike activation, no temporary status is granted here when the hardware address is
            // unavailable, even if the stored offline result is valid.
            if(!optionalHardwareAddress.isPresent()) {
                ConsoleLogger.getInstance().log(LICENCE_PROVIDER_CONSOLE_PREFIX, "  &7Cannot connect to network");
                ConsoleLogger.getInstance().log(LICENCE_PROVIDER_CONSOLE_PREFIX, "  &cValidation failed.");

                return new LicenceDetail(LicenceValidationStatus.NOT_VALIDATED);
            }

            final String hardwareAddress = optionalHardwareAddress.get();
            final String publicKey = this.configuration.getString("Licence." + lowerLicenceKey + ".Keys.Public.Product");

            // The request carries the hardware address passed through signDataToString together
            // with the product public key stored at activation.
            ValidationResult validationResult = LicenceClient.validateLicence(lowerProductKey, lowerLicenceKey, LicenceClient.signDataToString(hardwareAddress, publicKey));

            if(!validationResult.isValid()) {
                // Online validation failed, fall back to the stored offline result
                if(offlineResult.isValid()) {
                    LicenceDetail detail = new LicenceDetail(LicenceValidationStatus.VALIDATED_OFFLINE);

                    this.details.put(lowerLicenceKey, detail);

                    ConsoleLogger.getInstance().log(LICENCE_PROVIDER_CONSOLE_PREFIX, "  &aValidation succeed.");

                    return detail;
                }

                ConsoleLogger.getInstance().log(LICENCE_PROVIDER_CONSOLE_PREFIX, String.format("  &cValidation failed. %s", validationResult.getErrorMessage()));

                return new LicenceDetail(LicenceValidationStatus.NOT_VALIDATED);
            }

            // Fresh signed data replaces the stored copy and is saved, so the next offline and
            // fast checks use the newest answer.
            this.configuration.set("Licence." + lowerLicenceKey + ".SignedData", validationResult.getSignedData());

            FileUtilities.saveConfiguration(this.dataFile, this.configuration);

            LicenceDetail detail = new LicenceDetail(LicenceValidationStatus.VALIDATED, validationResult.getValidTo());

            this.details.put(lowerLicenceKey, detail);

            ConsoleLogger.getInstance().log(LICENCE_PROVIDER_CONSOLE_PREFIX, "  &aValidation succeed.");

            return detail;
        } catch (SigningException e) {
            ConsoleLogger.getInstance().log(LICENCE_PROVIDER_CONSOLE_PREFIX, "  &cAn error at en/decrypting data occurred.");
            ConsoleLogger.getInstance().log(LICENCE_PROVIDER_CONSOLE_PREFIX, "  &cValidation failed.");
            return new LicenceDetail(LicenceValidationStatus.NOT_VALIDATED);
        }
    }

    /**
     * Looks up the key as given, while entries are stored lower-cased, so callers should pass the
     * lower-case key; null means no successful check has been cached.
     */
    public LicenceDetail getDetailOf(String licenceKey) {
        return this.details.getOrDefault(licenceKey, null);
    }
}
