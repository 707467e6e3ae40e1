package com.prilenor.one.services.publisher.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.publisher.BQYJobOutput;
import com.prilenor.one.services.publisher.SearchResult;
import com.prilenor.one.services.publisher.SectionOCEPair;
import com.prilenor.one.services.publisher.info.BQYJobOutputInfo;
import com.prilenor.one.services.publisher.info.SectionOCEPairInfo;

public class BQYJobOutputProxy
    extends JobOutputProxy
    implements BQYJobOutput {

  public BQYJobOutputProxy(PublisherServiceProxy psProxy) throws BaseException{
    super(psProxy, new BQYJobOutputInfo());
  }

  public BQYJobOutputProxy(PublisherServiceProxy psProxy, BQYJobOutputInfo bqyJobOutput) throws BaseException{
    super(psProxy, bqyJobOutput);
  }
  /**
   * Results are cached in m_members on the first call. Later calls return the same array without
   * asking the publisher service again.
   */
  public SearchResult[] getMembers() throws BaseException {
    if(m_members == null) {
      Object [] result = getPublisherServiceProxy().process((short) 6, getIdentifier(), null);
      // Each reply element is cast to SearchResult. Any other type fails with ClassCastException.
      m_members = new SearchResult[result.length];
      for (int i=0; i<result.length; i++) {
        m_members[i] = (SearchResult)result[i];
      }
    }
    return m_members;
  }
  protected BQYJobOutputInfo getBQYJobOutputInfo() {
    return (BQYJobOutputInfo)getInfo();
  }
  /** <translation xml:lang="en">
    * Get the bqy universal id
    * @return identifier to BQY
    * @throws BaseException if an error occurs while getting the bqy id
    * from <code>BQYJobOutputInfo</code>.
    */
  public Uuid getBQY()  throws BaseException {
    return getBQYJobOutputInfo().getBQY();
  }
  /** <translation xml:lang="en">
    * Get the html frame document universal id
    * @return identifier of associated HTML FRAME document
    * @throws BaseException if an error occurs while getting the html
    * frame from <code>BQYJobOutputInfo</code>.
    */
  public Uuid getHTMLFrame() throws BaseException{
    return getBQYJobOutputInfo().getHTMLFrame();
  }

  /** <translation xml:lang="en">
    * Get the section ocd pair for this BQYJOB
    * mapping of sections to OCEs
    * @return array of section-OCE pairs
    * @throws BaseException if an error occurs while getting the
    * section OCE mapping in <code>BQYJobOutputInfo</code>.
    */
  public SectionOCEPair[] getSectionOCEMapping() throws BaseException{
    // Builds new proxies on every call. Every stored pair must be a SectionOCEPairInfo, or the
    // cast fails.
    SectionOCEPair[] mapping = getBQYJobOutputInfo().getSectionOCEMapping();
    SectionOCEPairProxy[] subset = new SectionOCEPairProxy[mapping.length];
    for (int i=0; i<subset.length;i++) {
      subset[i] = new SectionOCEPairProxy(getPublisherServiceProxy(),
              (SectionOCEPairInfo)mapping[i]);
    }
    return subset;
  }

  /** <translation xml:lang="en">
    * Set the section OCE pairs for this BQYJOB
    * mapping of sections to OCEs
    * @param sectArr array of pairs
    * @throws BaseException if an error occurs while setting the
    * section OCE mapping in <code>BQYJobOutputInfo</code>.
    */
  public void setSectionOCEMapping(SectionOCEPair[] sectArr) throws BaseException{
      // Every element must be a SectionOCEPairProxy. A null array throws NullPointerException
      // here, unlike BQYJobProxy.setSectionOCEMapping, which treats null as empty.
      SectionOCEPairInfo[] theirPairs = new SectionOCEPairInfo[sectArr.length];
      for (int i=0; i<theirPairs.length;i++) {
        theirPairs[i] = ((SectionOCEPairProxy)sectArr[i]).getSectionOCEPairInfo();
      }
      getBQYJobOutputInfo().setSectionOCEMapping(theirPairs);
  }

  /** <translation xml:lang="en">
    * Set the view type, thin or thick, for this BQY job.  Thin means
    * no user interface controls.  Thick means usual user interface
    * controls.
    *
    * @param view thinView
    * @throws BaseException if an error occurs while setting the
    * view type of the <code>BQYJobOutputInfo</code>.
    */
  public void setThinClientView(boolean view) throws BaseException {
    getBQYJobOutputInfo().setThinClientView(view);
  }

  public boolean getThinClientView() throws BaseException {
    return getBQYJobOutputInfo().getThinClientView();
  }
}
