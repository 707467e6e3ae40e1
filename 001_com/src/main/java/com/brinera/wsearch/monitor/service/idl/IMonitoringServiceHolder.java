/*
 * Carries an IMonitoringService reference as a CORBA out or inout parameter; _read, _write and
 * _type all delegate to IMonitoringServiceHelper, so the wire format matches the helper's.
 */
package com.brinera.wsearch.monitor.service.idl;

/**
 * Class : IMonitoringServiceHolder <BR>
 *
 * 
 */
public final class IMonitoringServiceHolder implements org.omg.CORBA.portable.Streamable {

   // internal IMonitoringService value
   public IMonitoringService value;

   /**
    * Leaves value null until it is set or read.
    */
   public IMonitoringServiceHolder() {
   }
   public IMonitoringServiceHolder(IMonitoringService _arg) {
      value = _arg;
   }
   public void _read(org.omg.CORBA.portable.InputStream in) {
      value = IMonitoringServiceHelper.read(in);
   }
   public void _write(org.omg.CORBA.portable.OutputStream out) {
      IMonitoringServiceHelper.write(out, value);
   }
   public org.omg.CORBA.TypeCode _type() {
      return IMonitoringServiceHelper.type();
   }
}
