/*
 * Turns a DES-encrypted password into the hashed form stored in the database. It decrypts with the
 * per-transaction key from TThread, hashes with Crypt and a fresh salt, and formats the result as
 * a char value.
 */
package com.garsaza.transformer;

import com.garsaza.des.DES;
import com.garsaza.transformer.security.Crypt;

public class ConvertPassword
    extends Persistent
{

    /**
     * Password hashing, Convert Clear text to DB Hashed Format.
     */
    public String convertPassword(String clear_txt_pwd, String transaction) {
        String hashed_pwd = null;
	     String db_txt_pwd = null;
        // Starting at 1 forces at least one pass. The loop ends only when indexOf returns -1.
        int loop_ctr = 1;

        // The clear text password arrives DES encrypted: decrypt it,
        // then hash it. Repeat with a new salt until the formatted
        // hash contains no "{".
	     while (loop_ctr >=0) {
	           db_txt_pwd = Crypt.crypt(DES.decrypt (clear_txt_pwd,
                                                 TThread.getEncryptionPW(transaction)),
                                    Crypt.salt());
              hashed_pwd = SQLStatement.formatValue(db_txt_pwd, "char");
              loop_ctr = hashed_pwd.indexOf("{");
        }
        return hashed_pwd;
    }
    public String decryptDESpwd(String des_encrpt_text){
        String  dec_pwd_string = null;
        // The key lookup uses this object's identifier as the transaction, unlike convertPassword,
        // which takes the transaction from its caller.
        String xid = this.getIdentifier().toString();
         dec_pwd_string = DES.decrypt (des_encrpt_text,
                                       TThread.getEncryptionPW(xid));  
        return dec_pwd_string;        
    }
}
