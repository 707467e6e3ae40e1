/*
 * Derives a shared key string from a two-party exchange. Each side raises the fixed base m_g to a
 * random private exponent modulo m_n and sends the result from getToken. It then passes the other
 * side's token to setToken, which raises that token to its own exponent and maps the digits of the
 * shared value to printable characters. getSessionKey throws until setToken has received a
 * non-null token.
 */
package com.garsaza.transformer.security;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.security.SecureRandom;

public class SessionKey { 

	private static final BigInteger m_n = new BigInteger("1145509320302739");
	private static final BigInteger m_g = new BigInteger("3");

	private final BigInteger m_x;
	private BigInteger m_X;		// token!
	private String m_key;
	private StringBuffer m_buffer;
	private int m_length;

	private static final SessionKeyProtocolException m_SessionKeyProtocolException =
		new SessionKeyProtocolException();


	public SessionKey() {
		// 156 random bits give an exponent from 0 to 2^156 - 1.
		m_x = new BigInteger(156, new SecureRandom());
		m_X = m_g.modPow(m_x, m_n);
		m_key = null;
		m_length = 8;
		m_buffer = new StringBuffer(m_length);
	}


	/**
	 * length sets how many characters scramble produces.
	 */
	public SessionKey(int length) {
		m_x = new BigInteger(156, new SecureRandom());
		m_X = m_g.modPow(m_x, m_n);
		m_key = null;
		m_length = length;
		m_buffer = new StringBuffer(m_length);
	}


	/**
	 * Fixed exponent, used only by main to reproduce an exchange from command-line values.
	 */
	private SessionKey(BigInteger secret) {
		m_x = secret;
		m_X = m_g.modPow(m_x, m_n);
		m_key = null;
		m_length = 8;
		m_buffer = new StringBuffer(m_length);
	}


	/**
	 * Returns the token of the session key protocol to be sent to the other
	 * party.
	 */
	public BigInteger getToken() {
		return m_X;
	}


	/**
	 * @param k Must be the token from the other party.
	 */
	public void setToken(BigInteger k) {
		// A null token leaves the key unset, so getSessionKey keeps throwing.
		if (k != null) {
			BigInteger key = k.modPow(m_x, m_n);
			m_key = scramble(key.toString());
		}
	}


	// Maps successive digit pairs of the shared value to printable characters.
	private String scramble(String digits) {

		int len = digits.length();

		int start;
		int val;
		String val2;

		for (int i = 0; i < m_length; i++) {
			start = i * 2;
			// Digit pairs are used left to right; once the digits run out, every later character
			// reuses the first pair. A shared value with fewer than two digits makes substring
			// throw.
			if (start + 2 > len)
				start = 0;

			val2 = digits.substring(start, start + 2);
			// Pairs 00 to 99 map to codes 32 to 131, and codes above 126 drop by 67. So the pair
			// 95 gives 127, then 60, the character '<', while the pair 41 gives 73, the character
			// 'I'.
			val = 32 + (Integer.parseInt(val2));

			if (val > 126)
				val = val - 67;

			m_buffer.insert(i, (char)val);
		}
		return m_buffer.toString();
	}


	public String getSessionKey() throws SessionKeyProtocolException {
		// The same exception instance is thrown on every call.
		if (m_key == null)
			throw m_SessionKeyProtocolException;
		return m_key;
	}


	public static void main(String args[]) {
		try {
			if (args.length == 0) {
				SessionKey k1 = new SessionKey();
				System.out.println("getToken() returned |" + k1.getToken() + "|");
				BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
				System.out.println("Enter the 'getToken()' from the other party>");
				k1.setToken(new BigInteger(in.readLine()));
				System.out.println("The shared key is: |" + k1.getSessionKey() + "|");
			} else {
				SessionKey k1 = new SessionKey(new BigInteger(args[0]));
				k1.setToken(new BigInteger(args[1]));
				System.out.println("The shared key is: |" + k1.getSessionKey() + 
					"| length = " + k1.getSessionKey().length());
			}
		} catch (Exception e) { e.printStackTrace(); }
	}
}
