/*
 * Static RSA helpers: generating a 2048-bit key pair, converting bytes to and from Base64 text,
 * encrypting with a public key and decrypting with a private key. Decoding failures surface as
 * SigningException. Any encryption or decryption failure becomes an empty Optional instead of an
 * exception.
 */
package com.quadetro.licence.client.security;

import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.Optional;

import javax.crypto.Cipher;

import com.quadetro.licence.client.security.exception.SigningException;

/**
 * RSA keys: encrypt takes the X.509 bytes of a public key, decrypt the PKCS#8 bytes of a private
 * key. Texts are java.util.Base64, as the client's public key is sent.
 */
public class KeyPairUtilities {
    private static final String ALGORITHM = "RSA";
    private static final int KEY_SIZE = 2048;

    /**
     * Every Java platform must support 2048-bit RSA key pairs, so the checked exception is
     * rethrown unchecked.
     */
    public static KeyPair generateKeyPair() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance(ALGORITHM);
            generator.initialize(KEY_SIZE);
            return generator.generateKeyPair();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Null input and malformed Base64 both become a SigningException, which drops the original
     * cause.
     */
    public static byte[] decode(String data) {
        try {
            return Base64.getDecoder().decode(data);
        } catch (IllegalArgumentException | NullPointerException e) {
            throw new SigningException("An error at decoding data occurred.");
        }
    }

    public static String encode(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }

    public static Optional<byte[]> encrypt(byte[] publicKey, byte[] data) {
        try {
            // "RSA" alone leaves the mode and padding to the provider's defaults; decrypt uses the
            // same name, so both sides match.
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance(ALGORITHM).generatePublic(new X509EncodedKeySpec(publicKey)));
            // RSA encrypts a single block, so data longer than the key and padding allow fails and
            // gives an empty Optional.
            return Optional.of(cipher.doFinal(data));
        } catch (Exception e) {
            return Optional.empty();
        }
    }

    public static Optional<byte[]> decrypt(byte[] privateKey, byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            // A key in the wrong format, a non-matching key and data not encrypted for this key
            // all give an empty Optional, so callers can't tell them apart.
            cipher.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance(ALGORITHM).generatePrivate(new PKCS8EncodedKeySpec(privateKey)));
            return Optional.of(cipher.doFinal(data));
        } catch (Exception e) {
            return Optional.empty();
        }
    }
}
