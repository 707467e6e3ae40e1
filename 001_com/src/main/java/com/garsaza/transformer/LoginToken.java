/*
 * Packs a server session key and a client session key, each 8 characters, into one token string
 * protected by a password, and unpacks them again. The token is the DES encryption, under the
 * password padded or cut to 8 characters, of the server key followed by the client key encrypted
 * under the server key. One constructor builds the token from the keys; the other recovers the
 * keys from a token. Either way, all three accessors return filled values.
 */
package com.garsaza.transformer;

import com.garsaza.des.DES;

/**
 * Class for encoding and decoding client/server sessions keys in an login
 * token string.
 */
class LoginToken
{
    private String m_token;
    private String m_clientKey;
    private String m_serverKey;

    
    public LoginToken(String password, String token)
    {
        m_token = token;
        // decryptToken fills both keys from m_token, so the token must be assigned first.
        decryptToken(password);
    }

    public LoginToken(String password, String clientKey, String serverKey)
        throws TransformerException
    {
        m_clientKey = clientKey;
        m_serverKey = serverKey;

        // Both keys must be exactly 8 characters: the server key serves as a DES key, and
        // decryptToken splits at index 8.
        if ((m_clientKey.length() != 8) ||
            (m_serverKey.length() != 8))
        {
            throw new TransformerException("ErrorMessages",
                                           ErrorMessages.
                                           m_SESSION_KEY_LENGTH_ERROR);
        }

        // The lengths are checked before encryption, so a bad key length never produces a token.
        encryptToken(password);
    }

    public String token()
    {
        return m_token;
    }

    public String clientSessionKey()
    {
        return m_clientKey;
    }

    public String serverSessionKey()
    {
        return m_serverKey;
    }

    private void decryptToken(String password)
    {
        /*
         * ensure the password is exactly 8 characters
         */
        password = padOrTrim(password);

        /*
         * decrypt the token with the password
         */
        String tmp = DES.decrypt(m_token, password);

        /*
         * server session key is the first 8 characters
         * of the token decryption
         */
        m_serverKey = tmp.substring(0,8);

        /*
         * the client session is in the rest of the
         * decrypted token and is encrypted with the
         * server session key, so decrypt it
         */
        tmp = tmp.substring(8,tmp.length());
        // The part from index 8 onward is the client key encrypted under the server key. A
        // decrypted token shorter than 8 characters makes the substring calls above throw.
        m_clientKey = DES.decrypt(tmp, m_serverKey);
    }
    
    private void encryptToken(String password)
    {
        /*
         * ensure the password is exactly 8 characters
         */
        password = padOrTrim(password);

        /*
         * encrypt the client key with the server key
         */
        String tmp = DES.encrypt(m_clientKey, m_serverKey);

        /*
         * sever key goes first, client second
         */
        tmp = m_serverKey.concat(tmp);

        /*
         * and encrypt it into the token
         */
        m_token = DES.encrypt(tmp, password);
    }

    /**
     * Example: a 3-character password gets five spaces appended, and a 10-character one keeps only
     * its first 8. Both sides must apply this same rule or the token will not decrypt.
     */
    private String padOrTrim(String password)
    {
        if (password.length() < 8)
        {
            int len = password.length();

            for (int i = len; i < 8; i++)
            {
                password = password.concat(" ");
            }

            return password;
        }
        else
        {
            password = password.substring(0,8);
            return password;
        }
    }    
}
