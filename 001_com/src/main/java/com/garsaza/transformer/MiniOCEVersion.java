/*
 * Version type for MiniOCE that adds no fields; construction and TRCP marshaling delegate entirely
 * to MiniDataContainerVersion, so its wire format is the parent's.
 */
package com.garsaza.transformer;

import java.io.File;
import java.util.Date;

public class MiniOCEVersion extends MiniDataContainerVersion
{
  static private String         className = "MiniOCEVersion" ;

  MiniOCEVersion()
  {
    super() ;
  }

  MiniOCEVersion(Version version,
                      Date date_created,
                      Date date_last_modified,
                      Date expiration,
                      int rating,
                      long fileSize,
                      String clientFilename)
    throws BadParameterException
  {
    super(version, date_created, date_last_modified, expiration, rating,
          fileSize, clientFilename) ;
  }

  public void marshal(TRCP trcp)
      throws Exception
  {
    super.marshal(trcp) ;
  }

  public void unmarshal(TRCP trcp, File tmpDir)
      throws Exception
  {
    super.unmarshal(trcp, tmpDir) ;
  }

  public void print(int indent)
  {
    super.print(indent) ;
  }
}
