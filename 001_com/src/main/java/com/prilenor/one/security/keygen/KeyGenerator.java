/*
 * Runs one side of a two-party Diffie-Hellman key agreement. Either init() creates new 2048-bit
 * group parameters, or init(byte[]) takes them from the peer's encoded public key. Either call
 * must come first, because getPublicKey and both generateSecret methods read the key pair and
 * KeyAgreement that initialize sets up. The side that called init() learns the peer key only when
 * it calls generateSecret(byte[]). The side that called init(byte[]) already holds that key and
 * calls generateSecret() with no argument.
 */
package com.prilenor.one.security.keygen;

import java.security.AlgorithmParameterGenerator;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.InvalidParameterSpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.KeyAgreement;
import javax.crypto.interfaces.DHPublicKey;
import javax.crypto.spec.DHParameterSpec;

class KeyGenerator {
	private KeyAgreement keyAgree;
	private KeyPair kpair;
	private PublicKey otherKey;
		
	void init() throws NoSuchAlgorithmException, InvalidParameterSpecException, InvalidAlgorithmParameterException, InvalidKeyException {
		// Generates fresh 2048-bit group parameters, which can be slow.
		initialize(generateParameters());
	}
	
	/**
	 * Reusing the peer's group parameters puts both key pairs in the same group, which the
	 * agreement needs. The bytes must be an X.509-encoded DH public key, or the cast to
	 * DHPublicKey fails.
	 */
	void init(byte[] peerPublicKey) throws NoSuchAlgorithmException, InvalidKeySpecException, InvalidAlgorithmParameterException, InvalidKeyException {
		otherKey = wrapPublicKey(peerPublicKey);
		initialize(((DHPublicKey) otherKey).getParams());
	}
	
	byte[] getPublicKey() {
		return kpair.getPublic().getEncoded();
	}
	
	/**
	 * Replaces any peer key stored by init(byte[]) and then completes the agreement.
	 */
	byte[] generateSecret(byte[] peerPublicKey) throws NoSuchAlgorithmException, InvalidKeySpecException, InvalidKeyException {
		otherKey = wrapPublicKey(peerPublicKey);
		return generateSecret();
	}

	/**
	 * Passing true to doPhase marks the peer's key as the last phase, which is right for exactly
	 * two parties. It needs otherKey to be set already.
	 */
	byte[] generateSecret() throws InvalidKeyException {
		keyAgree.doPhase(otherKey, true);
		return keyAgree.generateSecret();
	}
			
	private AlgorithmParameterSpec generateParameters() throws NoSuchAlgorithmException, InvalidParameterSpecException {
        AlgorithmParameterGenerator apg = AlgorithmParameterGenerator.getInstance("DH");
        apg.init(2048);
        return apg.generateParameters().getParameterSpec(DHParameterSpec.class);        
	}
	
	private void initialize(AlgorithmParameterSpec dhParameters) throws NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException {
        KeyPairGenerator kpg = KeyPairGenerator.getInstance("DH");
        kpg.initialize(dhParameters);
        kpair = kpg.generateKeyPair();

        // Create and initialize the KeyAgreement object
        keyAgree = KeyAgreement.getInstance("DH");
        keyAgree.init(kpair.getPrivate());
	}

	private PublicKey wrapPublicKey(byte[] key) throws NoSuchAlgorithmException, InvalidKeySpecException {
		KeyFactory kf = KeyFactory.getInstance("DH");
        return kf.generatePublic(new X509EncodedKeySpec(key));		
	}	
}
