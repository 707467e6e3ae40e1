/*
 * Wraps commons-codec UnixCrypt to hash text with a salt, and makes random salts for new hashes.
 * The random source is one SecureRandom shared by all callers.
 */
package com.garsaza.transformer.security;

import java.security.SecureRandom;

import org.apache.commons.codec.digest.UnixCrypt;

/**
 * Unix crypt(3) of passwords (the traditional DES-based form: a two-character salt followed by
 * eleven characters), as stored in the configuration and the repository.
 */
public class Crypt
{
	private static final String SALT_CHARS =
		"./0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";

	private static final SecureRandom m_random = new SecureRandom();

	/**
	 * @param original the text to encrypt
	 * @param salt the salt; its first two characters are used
	 * @return the salt followed by the encrypted text
	 */
	public static String crypt(String original, String salt)
	{
		return UnixCrypt.crypt(original, salt);
	}

	/**
	 * crypt, with each occurrence of one character in the result replaced by another.
	 */
	public static String crypt(String original, String salt, char oldChar, char newChar)
	{
		// The replacement runs over the whole result, including the two salt characters.
		return crypt(original, salt).replace(oldChar, newChar);
	}

	/**
	 * @return a random two-character salt
	 */
	public static String salt()
	{
		// Each character is drawn independently and uniformly from SALT_CHARS.
		StringBuffer sb = new StringBuffer(2);
		sb.append(SALT_CHARS.charAt(m_random.nextInt(SALT_CHARS.length())));
		sb.append(SALT_CHARS.charAt(m_random.nextInt(SALT_CHARS.length())));
		return sb.toString();
	}
}
