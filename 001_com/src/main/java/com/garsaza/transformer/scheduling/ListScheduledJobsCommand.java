/*
 * Requests scheduled jobs for a page filter that travels with the command. execute fetches a
 * single batch through ScheduledJobStorage and does not refetch when the batch is short.
 */
package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.PageFilterDTO;
import com.garsaza.transformer.ResultVector;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;

import java.io.File;
import java.sql.SQLException;
import java.util.Vector;

public class ListScheduledJobsCommand extends SchedulerCommand {
  
  protected PageFilterDTO pageFilter;
  
  public ListScheduledJobsCommand() {
  }
  
  
  /**
   * Writes the filter after the superclass fields; unmarshal reads it at the same point, so the
   * two orders must match.
   */
  public void marshal(TRCP trcp) throws Exception {
    super.marshal(trcp);
    trcp.sendTransferable(pageFilter);
  }
  public void unmarshal(TRCP trcp, File resultDir) throws Exception {
    super.unmarshal(trcp, resultDir);
    pageFilter = (PageFilterDTO)trcp.receiveTransferable(resultDir);
  }
  
  public void print(int depth) {
    super.print(depth);
  }
  
  /**
   * Builds the storage from the configuration in cs. A null fetch result stays null; otherwise the
   * rows are wrapped in a ResultVector. An SQLException is logged and rethrown as a
   * TransformerException.
   */
  public Transferable execute(CommonServices cs) throws TransformerException {
    ScheduledJobStorage slStorage = new ScheduledJobStorage((DBConfig)cs.getConfig());
    slStorage.setPageFilter(pageFilter);
    Vector sList = null;
    try {
      sList = slStorage.fetchScheduledJobs();
    } catch (SQLException se) {
      cs.log(se);
      throw new TransformerException("ErrorMessages",ErrorMessages.m_INVALID_RTE);
    }    
    if (sList == null) {
      return null;
    } else {
      return new ResultVector(sList);
    }
  }
  
  public Transferable execute() throws TransformerException {
    return new ResultVector();
  }
  
  public PageFilterDTO getPageFilter() {
    return pageFilter;
  }
  
  public void setPageFilter(PageFilterDTO pageFilter) {
    this.pageFilter = pageFilter;
  }
  
}
