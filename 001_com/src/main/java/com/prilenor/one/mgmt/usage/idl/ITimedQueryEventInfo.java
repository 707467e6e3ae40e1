/*
 * Holds the data for one timed query: the usage object, the query text, its name and a row count.
 * The no-argument constructor leaves references null and rowCount at 0.
 */
package com.prilenor.one.mgmt.usage.idl;

/** 
 * Data structure to represent the info for a timed query
 */
public final class ITimedQueryEventInfo implements org.omg.CORBA.portable.IDLEntity {
  public com.prilenor.one.mgmt.usage.idl.IUsageObjectInfo usageObject;
  public String queryString;
  public String queryname;
  /**
   * Sent as an IDL long, so it covers the whole 32-bit int range without conversion.
   */
  public int rowCount;
  
  public ITimedQueryEventInfo() {
  } // ctor
  
  public ITimedQueryEventInfo(com.prilenor.one.mgmt.usage.idl.IUsageObjectInfo _usageObject, String _queryString, String _queryname, int _rowCount) {
    usageObject = _usageObject;
    queryString = _queryString;
    queryname = _queryname;
    rowCount = _rowCount;
  } // ctor
}
