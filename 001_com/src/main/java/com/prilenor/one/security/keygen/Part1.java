/*
 * Initiating side of the exchange: it creates the group and its own key pair when constructed, and
 * derives the shared secret once it is given the other side's public key.
 */
package com.prilenor.one.security.keygen;

import java.security.GeneralSecurityException;

public class Part1 {
	private KeyGenerator keygen;
	
	public Part1() throws GeneralSecurityException {
		keygen = new KeyGenerator();
		keygen.init();
	}
	
	public byte[] getPublicKey() {
		return keygen.getPublicKey();
	}
	
	public byte[] getSecretKey(byte[] part2Key) throws GeneralSecurityException {
		return keygen.generateSecret(part2Key);
	}
}
