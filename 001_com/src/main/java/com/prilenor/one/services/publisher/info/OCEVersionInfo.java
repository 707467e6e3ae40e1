/*
 * Wraps an IOCEVersionInfo structure as a DocumentVersionInfo. The constructor gives the
 * structure's docInfo part to the base class and keeps the outer structure. convertToIVersionInfo
 * places that same structure into an IVersionInfo. print and updateInfo only run the base class
 * behaviour.
 */
package com.prilenor.one.services.publisher.info;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.idl.IOCEVersionInfo;
import com.prilenor.one.services.publisher.idl.IVersionInfo;
import com.prilenor.one.services.publisher.impl.CommandDispatcher;
import com.garsaza.transformer.ContainerVersion;

public class OCEVersionInfo extends DocumentVersionInfo
{

  /*
    Public member methods
  */
  public OCEVersionInfo(IOCEVersionInfo bv, boolean isLocal)
  {
    // The base class works on the nested docInfo, while m_bv keeps the outer structure that
    // getIOCEVersionInfo and convertToIVersionInfo return.
    super(bv.docInfo, isLocal);
    m_bv = bv;
  }

  public IOCEVersionInfo getIOCEVersionInfo()
  {
    return m_bv;
  }

  public IVersionInfo convertToIVersionInfo()
  {
    IVersionInfo vi = new IVersionInfo();
    vi.oceVersion(getIOCEVersionInfo());
    return vi;
  }

  public void print(StringBuffer sb, int indent)
  {
    super.print(sb, indent);
  }

  public void updateInfo(CommandDispatcher disp, PrefetchAdvice advice, ContainerVersion version) throws BaseException
  {
    super.updateInfo(disp, advice, version);
  }

  public static IOCEVersionInfo createIOCEVersionInfo()
  {
    // The default version uses PublisherConst.NULL_UUID, the name "oceversion" and version number
    // 1.
    return createIOCEVersionInfo(PublisherConst.NULL_UUID, "oceversion", 1);
  }

  public static IOCEVersionInfo createIOCEVersionInfo(Uuid id, String docname, int version)
  {
    return new IOCEVersionInfo(DocumentVersionInfo.createIDocumentVersionInfo(id, docname, version));
  }

  /*
    member variables
  */
  private IOCEVersionInfo m_bv;


} // end class OCEVersionInfo
