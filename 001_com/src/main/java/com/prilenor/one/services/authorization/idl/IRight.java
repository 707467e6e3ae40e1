package com.prilenor.one.services.authorization.idl;

// структура записи о праве доступа
public final class IRight implements org.omg.CORBA.portable.IDLEntity
{

  // идентификатор метода
  public String methodId = null;

  // список роллей для которых разрешено применение метода
  public String[] allowRoles = null;

  // список роллей для которых запрещено применение метода
  public String[] denyRoles = null;

  /**
   * All three fields start null.
   */
  public IRight ()
  {
  } // ctor

  /**
   * The arrays are stored by reference, not copied, so later changes by the caller show through.
   */
  public IRight (String _methodId, String[] _allowRoles, String[] _denyRoles)
  {
    methodId = _methodId;
    allowRoles = _allowRoles;
    denyRoles = _denyRoles;
  } // ctor

} // class IRight
