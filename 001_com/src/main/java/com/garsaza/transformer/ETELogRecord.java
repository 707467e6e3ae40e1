package com.garsaza.transformer;

import com.garsaza.comutil.Debug;
import com.garsaza.comutil.NodeAddr;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.net.InetAddress;

/**
 * The class <code>ETELogRecord</code> represents the basic unit used to log
 * interesting information.  Each record can be written and read in its entirety
 * and is directly accessible from various types of streams.  By keeping the log
 * records small and fixed size, potentially more efficient random access
 * mechanisms can be applied to reading them.  In addition, given the simplicity
 * of the record, it is possible to use more efficient output stream mechanisms
 * than the default Java serialization offers.  Each record is written and read
 * atomically.
 *
 */

public class ETELogRecord implements Externalizable
{
  private static final String classname=ETELogRecord.class.getName() ;
  private long timestamp ;
  private long requestid ;
  /**
   * Held as a short. setClassID truncates, so 70000 is stored as 4464 (70000 - 65536).
   */
  private short classid ;
  private int skew ;
  private int operation ;
  private String session ;
  private NodeAddr partner ;
  private NodeAddr self ;
  private int mtime ;
  private int length ;

  private static NodeAddr defaultself = null ;
  private static int count = 0 ;

  /**
   * These codes index OPERATIONS. Any operation outside 0 to 8 makes getOperationName() and
   * toString() throw ArrayIndexOutOfBoundsException.
   */
  public static final int EMPTY = 0 ;
  public static final int STARTLOG = 1 ;
  public static final int STOPLOG = 2 ;
  public static final int SENT = 3 ;
  public static final int RECEIVED = 4 ;
  public static final int FORWARDED = 5 ;
  public static final int ACKNOWLEDGED = 6 ;
  public static final int RESPONDED = 7 ;
  public static final int CLASSMAP = 8 ;

  /**
   * The entry order must match the operation codes above.
   */
  private static final String OPERATIONS[] =
  {
    "Empty",
    "StartLog",
    "StopLog",
    "Sent",
    "Received",
    "Forwarded",
    "Acknowledged",
    "Responded",
    "ClassMap"
  } ;


  /**
   * Constructs an empty instance of ETELogRecord class.
   *
   */
  public ETELogRecord()
  {
    // Gives an EMPTY record with id 0 and null session, partner and self. Such a record cannot be
    // written with writeExternal until those are set.
    this(0,0,null,null,null,0,0) ;
  }


  /**
   * Create a <code>ETELogRecord</code> with the given parameters.
   *
   * @param id an ID that can be unambiguously used to identify
   *        unique requests especially when being forwarded between
   *        distributors.  The restriction that 'unique' places on this
   *        ID is only valid during the active lifetime of the
   *        distribuotrs and only until the request has been completed.
   * @param operation the specific operation code for logging this
   *        record (values = {EMPTY|STARTLOG|STOPLOG|FORWARD|SEND})
   * @param session the corresponding session identification for the
   *        operation.
   * @param partner the <code>NodeAddr</code> which is the actual node
   *        (process that is the target endpoint for this log).
   * @param self the <code>NodeAddr</code> which is the actual node
   *        (process that is logging this) - generally, this should be
   *        the same as the default.
   * @param length the length of the data being communicated.
   * @param skew the negative or positive time adjustment to be applied
   *        to synchronize this record with the other process in the
   *        system. (Negative values are behind while positive values
   *        are in front of the remote process time)
   *
   */
  public ETELogRecord(long id, int operation, String session,
    NodeAddr partner, NodeAddr self, int length, int skew)
  {
    init (id,operation,session,partner,self,length,skew) ;
  }


  /**
   * Initialize this <code>ETELogRecord</code> with the given parameters,
   * using the current time as the timestamp.
   *
   * @param id an ID that can be unambiguously used to identify
   *        unique requests especially when being forwarded between
   *        distributors.  The restriction that 'unique' places on this
   *        ID is only valid during the active lifetime of the
   *        distribuotrs and only until the request has been completed.
   * @param operation the specific operation code for logging this
   *        record (values = {EMPTY|STARTLOG|STOPLOG|FORWARD|SEND})
   * @param session the corresponding session identification for the
   *        operation.
   * @param partner the <code>NodeAddr</code> which is the actual node
   *        (process that is the target endpoint for this log).
   * @param self the <code>NodeAddr</code> which is the actual node
   *        (process that is logging this) - generally, this should be
   *        the same as the default.
   * @param length the length of the data being communicated between
   *        two division in identification for the operation.
   * @param skew the negative or positive time adjustment to be applied
   *        to synchronize this record with the other process in the
   *        system. (Negative values are behind while positive values
   *        are in front of the remote process time)
   *
   */
  public void init (long id, int operation, String session,
    NodeAddr partner, NodeAddr self, int length, int skew)
  {
    // The timestamp is taken from the clock at the moment init is called.
    init (id,System.currentTimeMillis(),operation,session,partner,self,length,skew) ;
  }


  /**
   * Initialize this <code>ETELogRecord</code> with the given parameters.
   *
   * @param id an ID that can be unambiguously used to identify
   *        unique requests especially when being forwarded between
   *        distributors.  The restriction that 'unique' places on this
   *        ID is only valid during the active lifetime of the
   *        distribuotrs and only until the request has been completed.
   * @param time the total milliseconds since '1/1/1970'
   * @param operation the specific operation code for logging this
   *        record (values = {EMPTY|STARTLOG|STOPLOG|FORWARD|SEND})
   * @param session the corresponding session identification for the
   *        operation.
   * @param partner the <code>NodeAddr</code> which is the actual node
   *        (process that is the target endpoint for this log).
   * @param self the <code>NodeAddr</code> which is the actual node
   *        (process that is logging this) - generally, this should be
   *        the same as the default.
   * @param length the length of the data being communicated.
   * @param skew the negative or positive time adjustment to be applied
   *        to synchronize this record with the other process in the
   *        system. (Negative values are behind while positive values
   *        are in front of the remote process time)
   *
   */
  public void init (long id, long time, int operation, String session,
    NodeAddr partner, NodeAddr self, int length, int skew)
  {
    // init never touches classid or mtime. A reused record keeps those values unless they are set
    // separately.
    timestamp = time ;
    requestid = id ;
    this.skew = skew ;
    this.operation = operation ;
    this.session = session ;
    this.partner = partner ;
    this.self = self ;
    this.length = length ;
  }


  /**
   * Copy the given <code>ETELogRecord</code> to this one
   *
   * @param log the <code>ETELogRecord</code> to copy.
   */
  public void init (ETELogRecord log)
  {
    // partner and self are shared with the source record, not copied.
    init (log.requestid,log.operation,log.session,log.partner,
      log.self,log.length,log.skew);
    // This must follow the init call, because that call stamps the current time. It puts the
    // source record's timestamp back.
    timestamp = log.timestamp ;
    classid = log.classid ;
    mtime = log.mtime ;
  }


  /**
   * clear the <code>ETELogRecord</code>.  This is mostly used to perform
   * reuse of the object.  This is used to remove the references to
   * other distribuotr classes from the object allowing them to be
   * garbage collected if there are no other references.
   */
  public void clear ()
  {
    // A cleared record is EMPTY. ETELogWriter stops writing a list at the first EMPTY record.
    init (0,EMPTY,null,null,null,0,0);
  }


  /**
   * Notify an object that it is to be saved.  The method writeExternal
   * saves its data so that it can be later read.  A new object will be
   * constructed from these values.
   *
   * @param out the stream to which an object is to be saved.
   *
   * @exception IOException if a problem occurs with the target stream.
   */
  public void writeExternal (ObjectOutput out) throws IOException
  {
    // Stream layout is timestamp, requestid, classid, operation, skew, session, partner, self,
    // mtime, length. readExternal must read in the same order, even though init takes its
    // arguments in a different order.
    out.writeLong(timestamp) ;
    out.writeLong(requestid) ;
    out.writeShort(classid) ;
    out.writeInt(operation) ;
    out.writeInt(skew) ;
    // writeUTF throws NullPointerException on a null session, and a null partner or self fails on
    // the next two lines.
    out.writeUTF(session) ;
    partner.writeExternal(out) ;
    self.writeExternal(out) ;
    out.writeInt(mtime) ;
    out.writeInt(length) ;
  }


  /**
   * Notify an object that it is to be reconstructed from the previously
   * saved Externalizable object.  The method readExternal reads its data
   * directly from the stream from which data is to be read.
   *
   * @param in the stream from which an object is to be read.
   *
   * @exception IOException the source stream has been improperly modified
   *        or that it somehow has been corrupted.
   * @exception ClassNotFoundException a class needed while reading
   *        could not be found.
   */
  public void readExternal (ObjectInput in) throws
    IOException, ClassNotFoundException
  {
    timestamp = in.readLong() ;
    requestid = in.readLong() ;
    classid = in.readShort() ;
    operation = in.readInt() ;
    skew = in.readInt() ;
    session = in.readUTF() ;
    // An existing NodeAddr is reused and overwritten in place. A partner shared with another
    // record through init(ETELogRecord) changes there too.
    partner = (partner == null) ? new NodeAddr() : partner ;
    partner.readExternal(in) ;
    self = (self == null) ? new NodeAddr() : self ;
    self.readExternal(in) ;
    mtime = in.readInt() ;
    length = in.readInt() ;
  }


  /**
   * Generate an id to be used to 'uniquely' identify an ETELog event.
   * @return a <code>long</code> value that can be used to uniquely
   *         identify an ETELog event
   *
   */
  public static synchronized long createRequestID (NodeAddr nodeaddr)
  {
      // Returns 0 when no address can be found at all.
      long rid = 0 ;

      if (nodeaddr == null)
      {
	// The local-host address, with port 0, is looked up once and cached. If the lookup fails it
	// stays null, the next call retries, and this call returns 0.
	if (defaultself == null)
	{
	  try 
	  {
	    defaultself = new NodeAddr (
	      InetAddress.getLocalHost(),0) ;
	  }
	  catch (Exception e)
	  {
	    // not sure what to do if this fails...
	  }
	}
	nodeaddr = defaultself ;
      }
      if (nodeaddr != null)
      {
	// The address hash fills the bits above 32, the port the 16 bits below that, and the counter
	// the low 16. For hash 1, port 80 and count 5: ((1<<16)+80)<<16 = 4300210176, plus 5 gives
	// 4300210181.
	long n1 = nodeaddr.getInetAddress().hashCode() ;
	long n2 = nodeaddr.getPort() ;
	n1 = ((n1 << 16) + (n2%65536)) << 16 ;
	// The counter is shared by all callers; the method is synchronized so two callers never read
	// the same count. Ids for the same node repeat every 65536 calls.
	n1 += (count++) % 65536 ;
	rid = n1 ;
      }
      return rid ;
  }


  /**
   * get the current time for this record expressed as the total
   * milliseconds elapsed since '0/0/1970'.
   * @return a long value expressing the current record time
   *
   */
  public long getTimeStamp ()
  {
    return (timestamp) ;
  }


  /**
   * set the current time for this record
   *
   */
  public void setTimeStamp ()
  {
    timestamp = System.currentTimeMillis() ;
  }


  /**
   * set the current time for this record to the given value
   * @param time the time expressed as the total milliseconds
   *        from '0/0/1970'
   *
   */
  public void setTimeStamp (long time)
  {
    timestamp = time ;
  }


  /**
   * adjust the current time for this record by adding the time
   * adjustment
   * @param adjust the adjustment in milliseconds
   *
   */
  public void adjustTimeStamp (long adjust)
  {
    timestamp += adjust ;
  }


  /**
   * adjust the current time for this record by adding the time skew to
   * the current time
   *
   */
  public void adjustTimeStamp ()
  {
    // Adds this record's own skew. Calling it twice applies the skew twice.
    timestamp += skew ;
  }


  /**
   * get the currently generated requestid that can be used for
   * tracking individual requests.
   * @return a <code>long</code> value that can be used to uniquely
   *         identify an ETELog event
   *
   */
  public long getRequestID ()
  {
    return (requestid) ;
  }


  /**
   * reset the requestid to a newly generated id for this current event.
   * This id can be used to 'uniquely' identify an ETELog event.
   *
   */
  public void setRequestID ()
  {
    // Uses this record's self address. A null self falls back to the local host.
    requestid = createRequestID(self) ;
  }


  /**
   * set the requestid to the given value.  This id will be used to
   * 'uniquely' identify a sequence of ETELog events.
   * @param id the value to use as the base resolution for the event
   *
   */
  public void setRequestID (long id)
  {
    requestid = id ;
  }


  /**
   * get the class id that is the mapped id for the data
   * 
   * @return the short value that defines the class id that is used for
   * all data being communicated during this request
   */
  public int getClassID ()
  {
    return (classid) ;
  }
  

  /**
   * set the class id that is the mapped id for the data
   * 
   * @param cid the int value that defines the classid that is used for
   * all data being communicated during this request
   */
  public void setClassID (int cid)
  {
    // Values outside the short range wrap, e.g. 70000 becomes 4464.
    classid = (short) cid ;
  }
  

  /**
   * get the numeric representation of the current operation
   * 
   * @return the numeric value for the operation
   */
  public int getOperation ()
  {
    return (operation) ;
  }

  /**
   * set the numeric operation for the current event
   * 
   * @param op the numeric value for the operation to be set
   */
  public void setOperation (int op)
  {
    operation = op ;
  }

  /**
   * get the readible string representation of the current operation
   * 
   * @return the readible string value for the operation
   */
  public String getOperationName ()
  {
    // Throws ArrayIndexOutOfBoundsException when operation is not a valid code.
    return (OPERATIONS[operation]) ;
  }


  /**
   * get the session information for this request
   * 
   * @return the session information for this request
   */
  public String getSession ()
  {
    return (session) ;
  }

  /**
   * set the session information for this transaction.  
   * 
   */
  public void setSession (String session)
  {
    this.session = session ;
  }


  /**
   * get the NodeAddr information that represents the partner in 
   * this transaction.  This is the NodeAddr information for what
   * this node is requesting service from (or giving services to).
   * 
   * @return the partner NodeAddr
   */
  public NodeAddr getPartner ()
  {
    return (partner) ;
  }

  public void setPartner (NodeAddr naddr)
  {
    partner = naddr ;
  }


  /**
   * get the NodeAddr information that represents the node logging
   * this transaction.
   * 
   * @return the self NodeAddr
   */
  public NodeAddr getSelf ()
  {
    return (self) ;
  }

  public void setSelf (NodeAddr naddr)
  {
    self = naddr ;
  }


  /**
   * get the skew (time offset) for this node with respect to the
   * other nodes in the system.  This may be positive (greater than
   * the target node) or negative (less than the target node).  A zero
   * (0) skew means that this current node is in sync with the other
   * nodes in the system.
   * 
   * @return the time skew applied to this time
   */
  public int getSkew ()
  {
    return (skew) ;
  }

  public void setSkew (int offset)
  {
    skew = offset ;
  }


  /**
   * get the length of the data that was communicated between two
   * divisions in the system.
   * 
   * @return the length of the data communicated
   */
  public int getLength ()
  {
    return (length) ;
  }

  public void setLength (int len)
  {
    length = len ;
  }


  /**
   * get the length of time required to actually marshall or unmarshall
   * the data communicated between two divisions in the system.
   * 
   * @return the length of the marshalling time (millisecs)
   */
  public int getMarshallingTime ()
  {
    return (mtime) ;
  }

  public void setMarshallingTime (int millisec)
  {
    mtime = millisec ;
  }


  /**
   * A null address yields null, which toString prints as "null".
   */
  private String formatNodeAddr (NodeAddr naddr)
  {
    String result = null ;
    if (naddr != null)
    {
      result = naddr.getInetAddress().getHostAddress()
	+ "[" + naddr.getPort() + "]" ;
    }
    return (result) ;
  }

  /**
   * Output the exported records for the log.
   *
   * @return the string for this object.
   *
   */
  public String toString ()
  {
    Debug d = new Debug (this,classname,null) ;

    d.append ("timestamp=" + timestamp) ;
    d.append (", requestid=" + requestid) ;
    d.append (", session=" + session) ;
    d.append (", operation=" + OPERATIONS[operation]) ;
    d.append (", classid=" + classid) ;
    d.append (", skew=" + skew) ;
    d.append (", mtime=" + mtime) ;
    d.append (", length=" + length) ;
    d.append (", partner=" + formatNodeAddr(partner)) ;
    d.append (", self=" + formatNodeAddr(self)) ;

    return (d.toString()) ;
  }

  
  /**
   * loadClass - resolves a class by name, reporting a missing class
   * as a NoClassDefFoundError
   */
  static Class loadClass(String s)
  { 
    // Turns the checked ClassNotFoundException into NoClassDefFoundError, so callers need no
    // throws clause.
    try
    {
      return (Class.forName(s)) ;
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage()) ;
    }
  }
}
