/*
 * Holds a job's IJobOutputInfo plus two String arrays, spfSets and documents, all stored by
 * reference as given to the constructor.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.portable.IDLEntity;

public final class ISQRJobOutputInfo implements IDLEntity
{
  public IJobOutputInfo jobOutputInfo;
  public String spfSets[];
  public String documents[];

  public ISQRJobOutputInfo ()
  {
  } // ctor

  public ISQRJobOutputInfo (
    IJobOutputInfo _jobOutputInfo,
    String[] _spfSets,
    String[] _documents)
  {
    jobOutputInfo = _jobOutputInfo;
    spfSets = _spfSets;
    documents = _documents;
  }
}
