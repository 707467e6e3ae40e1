/*
 * Records the outcome of one copy attempt (a status code, the source id, the id of the new copy
 * and any error message) for the result lists built by CopyContainerCommand, sends and receives
 * these fields over TRCP in a fixed order, and formats them for debug output.
 */
package com.garsaza.transformer;

import java.io.File;

public class CopyMiniContainer extends Transferable
{
  private static final String className = "CopyMiniContainer";
  /**
   * Status codes; the meaning of one entry is read from getStatus.
   */
  public final static int STATUS_UNDETERMINED             = -1;
  public final static int STATUS_SUCCESS                  = 0;
  public final static int STATUS_NO_READ_PERMISSION       = 1;
  public final static int STATUS_NO_WRITE_PERMISSION      = 2;
  public final static int STATUS_EXCEPTION_THROWN         = 3;
  public final static int STATUS_DUPLICATE                = 4;
  public final static int STATUS_OVERWRITE_DUPLICATE      = 5;

  /**
   * Stays STATUS_UNDETERMINED until a status is set.
   */
  private int mCopyStatus = STATUS_UNDETERMINED;
  private String mSourceUuid = null;
  /**
   * CopyContainerCommand reads this after a successful folder copy to fetch the new folder.
   */
  private String mDestUuid = null;
  private String mExceptionMessage = null;
  /**
   * Package-private; instances are created in this package.
   */
  CopyMiniContainer(){}
  public void setStatus( int status ){
    mCopyStatus = status;
  }
  public int getStatus(){
    return mCopyStatus;
  }
  public void setDestUuid( String destUuid ){
    mDestUuid = destUuid;
  }
  public String getDestUuid( ){
    return mDestUuid;
  }
  public void setSourceUuid( String sourceUuid ){
    mSourceUuid = sourceUuid; 
  }
  public String getSourceUuid( ){
    return mSourceUuid;
  }
  public String getExceptionMessage(){
    return mExceptionMessage;
  }
  public void setExceptionMessage( String  exceptionMessage ){
    mExceptionMessage = exceptionMessage;
  }
  public String toString(){
    StringBuffer buf = new StringBuffer();
    String status = "";
    int x = getStatus();
    // A status code outside the listed constants prints as an empty status name.
    if ( x == STATUS_UNDETERMINED )
      status = "STATUS_UNDETERMINED";
    else if ( x == STATUS_SUCCESS )
      status = "STATUS_SUCCESS";
    else if ( x == STATUS_NO_READ_PERMISSION )
      status = "STATUS_NO_READ_PERMISSION";
    else if ( x == STATUS_NO_WRITE_PERMISSION )
      status = "STATUS_NO_WRITE_PERMISSION";
    else if ( x == STATUS_EXCEPTION_THROWN )
      status = "STATUS_EXCEPTION_THROWN";
    else if ( x == STATUS_DUPLICATE )
      status = "STATUS_DUPLICATE";
    else if ( x == STATUS_OVERWRITE_DUPLICATE )
      status = "STATUS_OVERWRITE_DUPLICATE";
    buf.append( " -- CopyMiniContainer --\n");
    buf.append("STATUS --> "+status+"\n");
    buf.append("Source Item UUID --> "+getSourceUuid()+"\n");
    buf.append("Copied Item UUID --> "+getDestUuid()+"\n");
    buf.append("Exception Message --> "+getExceptionMessage()+"\n");

    return buf.toString();
  }
  public void marshal(TRCP trcp) throws Exception
  {
    super.marshal(trcp);
    // The order of fields here must match unmarshal exactly.
    trcp.sendinteger(mCopyStatus);
    trcp.sendString(mSourceUuid);
    trcp.sendString(mDestUuid);
    trcp.sendString(mExceptionMessage);
  }
  public void unmarshal(TRCP trcp, File root) throws Exception
  {
    super.unmarshal(trcp, root);
    mCopyStatus = trcp.receiveinteger();
    mSourceUuid = trcp.receiveString();
    mDestUuid = trcp.receiveString();
    mExceptionMessage = trcp.receiveString();

  }
  public void print(int ind)
  {
    super.print(ind);
    // Prints the raw numeric status, not the name that toString shows.
    printObject(ind+1, "Status",new Integer(mCopyStatus));
    printObject(ind+1, "Source Id",String.valueOf(mSourceUuid));
    printObject(ind+1, "Dest Id",String.valueOf(mDestUuid));
    printObject(ind+1, "Exception Message",String.valueOf(mExceptionMessage));
  }

}
