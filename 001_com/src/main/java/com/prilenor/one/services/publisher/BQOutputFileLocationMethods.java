/*
 * Holds fixed Uuid identifiers for the get and set methods of an output file location. Alias, path
 * and FTP address have both a get and a set identifier, while FTP user and password have only a
 * set identifier. Interface fields are implicitly static and final, and any implementer also
 * inherits the constants of BusinessServiceConst.
 */
package com.prilenor.one.services.publisher;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.resourcetype.BusinessServiceConst;

public interface BQOutputFileLocationMethods extends BusinessServiceConst
  {
    public static final Uuid GET_DIRECTORY_ALIAS_METHOD     = new Uuid("FD08DF71-5541-11d5-8F29-00B0D0245C96");
    
    public static final Uuid GET_DIRECTORY_PATH_METHOD      = new Uuid("FD08DF72-5541-11d5-8F29-00B0D0245C96");
    
    public static final Uuid GET_FTP_ADDRESS_METHOD         = new Uuid("FD08DF73-5541-11d5-8F29-00B0D0245C96");
    
    public static final Uuid SET_DIRECTORY_PATH_METHOD      = new Uuid("FD08DF74-5541-11d5-8F29-00B0D0245C96");
    public static final Uuid SET_DIRECTORY_ALIAS_METHOD     = new Uuid("FD08DF75-5541-11d5-8F29-00B0D0245C96");
    public static final Uuid SET_FTP_ADDRESS_METHOD         = new Uuid("FD08DF76-5541-11d5-8F29-00B0D0245C96");
    public static final Uuid SET_FTP_USER_METHOD            = new Uuid("FD08DF77-5541-11d5-8F29-00B0D0245C96");
    public static final Uuid SET_FTP_PASSWORD_METHOD        = new Uuid("FD08DF78-5541-11d5-8F29-00B0D0245C96");
    
  }
