/*
 * Data struct carrying one array of subject strings, which IFavoriteInfoHelper marshals.
 */
package com.prilenor.one.services.publisher.idl;

public final class IFavoriteInfo implements org.omg.CORBA.portable.IDLEntity 
{
  public String[] subjects;
  public IFavoriteInfo(){}
  public IFavoriteInfo (String[] _subjects)
  {
    subjects = _subjects;
  }
}
