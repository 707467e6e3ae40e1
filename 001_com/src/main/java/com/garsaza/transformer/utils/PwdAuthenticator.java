/*
 * Supplies a fixed user name and password to a JavaMail session. The credentials are wrapped once
 * at construction, and getPasswordAuthentication returns that same object whenever the session
 * asks.
 */
package com.garsaza.transformer.utils;

import javax.mail.Authenticator;
import javax.mail.PasswordAuthentication;

/**
 *
 * <p>Title: PwdAuthenticator.java</p>
 *
 * <p>Description: This class is used for authentication for sending mail</p>
 */
class PwdAuthenticator
      extends Authenticator
{
	private PasswordAuthentication m_pa;

    /**
	 * CTOR
	 * @param userName String
	 * @param password String
	 */
	PwdAuthenticator(String userName,
                    String password)
	{
       	m_pa = new PasswordAuthentication(userName, password);
    }

    /**
	 * Returns the user name and password given at construction.
	 * @return PasswordAuthentication
	 */
    public PasswordAuthentication getPasswordAuthentication()
	{
      return m_pa;
    }
}
