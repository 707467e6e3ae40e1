/*
 * Plain data struct with twelve public fields that IExternalLinkInfoHelper marshals in declaration
 * order. It holds nested info structs for base data, keywords, move target and link target, plus
 * window flags, icon size and several strings.
 */
package com.prilenor.one.services.publisher.idl;

public final class IExternalLinkInfo implements org.omg.CORBA.portable.IDLEntity 
{
  public com.prilenor.one.services.publisher.idl.IBaseObjectInfo baseInfo;
  public com.prilenor.one.services.publisher.idl.IKeywordInfo keywords;
  public com.prilenor.one.services.publisher.idl.IMoveableInfo moveTo;
  public com.prilenor.one.services.publisher.idl.ILinkableInfo linkTo;
  public String externalForm;
  public boolean externalWindow;
  public boolean fullWindow;
  public short iconHeight;
  public short iconWidth;
  public String icon;
  public String urltype;
  public String url;
  /**
   * Leaves object fields null and numeric fields zero, so callers must fill every field before the
   * instance is written.
   */
  public IExternalLinkInfo(){}
  /**
   * Assigns each argument to the field of the same name, with no checks.
   */
  public IExternalLinkInfo (com.prilenor.one.services.publisher.idl.IBaseObjectInfo _baseInfo, com.prilenor.one.services.publisher.idl.IKeywordInfo _keywords, com.prilenor.one.services.publisher.idl.IMoveableInfo _moveTo, com.prilenor.one.services.publisher.idl.ILinkableInfo _linkTo, String _externalForm, boolean _externalWindow, boolean _fullWindow, short _iconHeight, short _iconWidth, String _icon, String _urltype, String _url)
  {
    baseInfo = _baseInfo;
    keywords = _keywords;
    moveTo = _moveTo;
    linkTo = _linkTo;
    externalForm = _externalForm;
    externalWindow = _externalWindow;
    fullWindow = _fullWindow;
    iconHeight = _iconHeight;
    iconWidth = _iconWidth;
    icon = _icon;
    urltype = _urltype;
    url = _url;
  }
}
