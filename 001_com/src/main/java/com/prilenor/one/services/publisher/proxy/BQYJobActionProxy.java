/*
 * Exposes a BQY job action's output file location, section, and save-results and
 * save-computed-values flags. It does this by forwarding each getter and setter to the
 * BQYJobActionInfo held by the JobActionProxy superclass. That info object is reached through
 * getBQYJobActionInfo.
 */
package com.prilenor.one.services.publisher.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.publisher.BQYJobAction;
import com.prilenor.one.services.publisher.BQYOutputFileLocation;
import com.prilenor.one.services.publisher.info.BQYJobActionInfo;

public class BQYJobActionProxy
    extends JobActionProxy
    implements BQYJobAction {
  public BQYJobActionProxy(PublisherServiceProxy psProxy) {
    // Both shorter constructors chain to the info-taking one, supplying a fresh BQYJobActionInfo,
    // built from the name where one is given.
    this(psProxy, new BQYJobActionInfo());
  }

  public BQYJobActionProxy(PublisherServiceProxy psProxy, String name) {
    this(psProxy, new BQYJobActionInfo(name));
  }

  public BQYJobActionProxy(PublisherServiceProxy psProxy, BQYJobActionInfo jbi) {
    super(psProxy, jbi);
  }

  public BQYJobActionInfo getBQYJobActionInfo() {
    // Every constructor here hands the superclass a BQYJobActionInfo, which this downcast relies
    // on.
    return (BQYJobActionInfo) getInfo();
  }

  public void setOutputFileLocation(BQYOutputFileLocation outputFileLocation) throws BaseException {
    getBQYJobActionInfo().setOutputFileLocation(outputFileLocation);
  }

  public BQYOutputFileLocation getOutputFileLocation() throws BaseException {
    return getBQYJobActionInfo().getOutputFileLocation();
  }

  public void setSection(String section) throws BaseException{
    getBQYJobActionInfo().setSection(section);
  }

  public String getSection() throws BaseException{
    return getBQYJobActionInfo().getSection();
  }

  public void setSaveResultsWithDocument(boolean saveResults) throws BaseException{
    getBQYJobActionInfo().setSaveResultsWithDocument(saveResults);
  }

  public boolean getSaveResultsWithDocument() throws BaseException {
    return getBQYJobActionInfo().getSaveResultsWithDocument();
  }

  /**
   * Unlike the other accessors in this class, this pair declares no BaseException.
   */
  public void setSaveComputedValuesWithDocument(boolean saveComputedValues) {
    getBQYJobActionInfo().setSaveComputedValuesWithDocument(saveComputedValues);
  }

  public boolean getSaveComputedValuesWithDocument() {
    return getBQYJobActionInfo().getSaveComputedValuesWithDocument();
  }

}
