/*
 * Percent-encodes text one character at a time. Safe characters are copied as they are, and every
 * other code point becomes the %XX form of each of its UTF-8 bytes. Null input gives null.
 */
package com.garsaza.transformer.utils;

import java.io.UnsupportedEncodingException;

/**
 * Encodes text for use in a URL: each character other than letters, digits, "-_.!~*'()" and the
 * characters set with setCharactersToIgnore is written as %XX escapes of its UTF-8 bytes.
 */
public class URLUTF8Encoder
{
	/**
	 * Static, so setCharactersToIgnore changes the result of every later encode call in the JVM.
	 */
	private static String m_ignore = "";

	/**
	 * Characters that encode leaves as they are (for example "/" in a path).
	 */
	public static void setCharactersToIgnore(String chars)
	{
		m_ignore = (chars == null) ? "" : chars;
	}

	public static String encode(String s)
	{
		return encode(s, false);
	}

	/**
	 * @param nonUTF8 true when URLs are not UTF-8 encoded: characters beyond ASCII are then
	 *        left as they are and only ASCII characters are escaped
	 */
	public static String encode(String s, boolean nonUTF8)
	{
		if (s == null)
			return null;

		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < s.length(); i++)
		{
			char c = s.charAt(i);
			if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
				|| "-_.!~*'()".indexOf(c) >= 0 || m_ignore.indexOf(c) >= 0
				|| (nonUTF8 && c > 0x7f))
			{
				sb.append(c);
				continue;
			}
			// A high surrogate takes the following char with it, so the pair is encoded as one
			// four-byte sequence. Setting i to end - 1 then skips the low surrogate.
			int end = i + 1;
			if (Character.isHighSurrogate(c) && end < s.length())
				end++;
			byte[] bytes;
			try
			{
				bytes = s.substring(i, end).getBytes("UTF-8");
			}
			catch (UnsupportedEncodingException e)
			{
				bytes = s.substring(i, end).getBytes();
			}
			for (int j = 0; j < bytes.length; j++)
			{
				sb.append('%');
				// Masking with 0xf undoes sign extension: byte 0xC3 (-61) shifts to -4 and masks
				// to 12, giving 'C'. So é becomes %C3%A9.
				sb.append(Character.toUpperCase(Character.forDigit((bytes[j] >> 4) & 0xf, 16)));
				sb.append(Character.toUpperCase(Character.forDigit(bytes[j] & 0xf, 16)));
			}
			i = end - 1;
		}
		return sb.toString();
	}
}
