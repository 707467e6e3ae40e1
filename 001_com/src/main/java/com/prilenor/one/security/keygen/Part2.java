/*
 * Responding side of the exchange: it builds its key pair from the group in the first side's
 * public key, so its secret can then be derived with no further input.
 */
package com.prilenor.one.security.keygen;

import java.security.GeneralSecurityException;

public class Part2 {
	private KeyGenerator keygen;
	
	public Part2(byte[] part1Key) throws GeneralSecurityException {
		keygen = new KeyGenerator();
		keygen.init(part1Key);
	}
	
	public byte[] getPublicKey() {
		return keygen.getPublicKey();
	}
	
	public byte[] getSecretKey() throws GeneralSecurityException {
		return keygen.generateSecret();
	}
}
