package com.prilenor.one.services.logger.idl;

/**
 *
 * Description of information structured according to 
 * an XML schema.
 *
 */
public final class IElement implements org.omg.CORBA.portable.IDLEntity
{
  public String tagName = null;
  public String tagValue = null;
  /**
   * Left null by the no-argument constructor, but writing needs an array, possibly empty, because
   * its length is read.
   */
  public com.prilenor.one.services.logger.idl.IElemAttr[] attrList = null;

  public IElement()
  {
  } // ctor

  public IElement (String _tagName, String _tagValue, IElemAttr[] _attrList)
  {
    tagName = _tagName;
    tagValue = _tagValue;
    attrList = _attrList;
  } // ctor

} // class IElement
