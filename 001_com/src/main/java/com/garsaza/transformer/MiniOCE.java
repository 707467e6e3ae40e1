/*
 * Specializes MiniDataContainer so that its versions are MiniOCEVersion objects. Both addVersion
 * methods mirror the parent's but build the subtype, so getMiniDataContainerVersion and the
 * attachment lookup still work through their cast to MiniDataContainerVersion. It adds no state,
 * and marshal, unmarshal and print simply delegate.
 */
package com.garsaza.transformer;

import java.io.File;
import java.util.Date;

public class MiniOCE extends MiniDataContainer
{
  static private String         className = "MiniOCE" ;

  MiniOCE()
  {
  }

  /**
   * This overloads rather than overrides addVersion(DataContainerVersion), so Java picks it at
   * compile time from the argument's declared type.
   */
  MiniContainerVersion addVersion(OCEVersion containerVersion)
    throws BadParameterException
  {
    MiniOCEVersion mini_version ;
    mini_version =
        new MiniOCEVersion(containerVersion.getVersion(),
          containerVersion.getDateCreated(),
          containerVersion.getDateLastModified(),
          containerVersion.getExpiration(),
          containerVersion.getPublisherRating(),
          containerVersion.getFileSize(),
          containerVersion.getClientFilename()) ;
    addMiniContainerVersion(mini_version) ;
    return mini_version ;
  }

  /**
   * Same signature as the parent's raw-value overload, so it overrides it and every call creates a
   * MiniOCEVersion instead.
   */
  MiniContainerVersion addVersion(int version_id,
                      String label,
                      Date date_created,
                      Date date_last_modified,
                      Date expiration,
                      int rating,
                      long file_size,
                      String client_filename)
    throws BadParameterException
  {
    MiniOCEVersion mini_version ;
    mini_version =
        new MiniOCEVersion(
          new Version(version_id, label),
          date_created,
          date_last_modified,
          expiration,
          rating,
          file_size,
          client_filename) ;
   addMiniContainerVersion(mini_version) ;
   return mini_version ;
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
