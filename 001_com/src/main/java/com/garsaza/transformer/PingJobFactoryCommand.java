/*
 * Defines a job-factory command that carries one string and does no other work. The string is
 * marshalled after the superclass data and unmarshalled in the same order on the receiving side.
 * Executing the command only echoes the string to standard output when Debug.PING_COMMAND is set,
 * and it always returns no result. The main method submits one such command through an
 * SQRJobFactory built from system properties, so the round trip to a service agent can be
 * exercised from the command line.
 */
package com.garsaza.transformer;

import com.prilenor.one.utils.Debug;

import java.io.File;
import java.net.InetAddress;

public class PingJobFactoryCommand extends JobFactoryCommand {

  private String m_str;

    public PingJobFactoryCommand() {
    }


    public PingJobFactoryCommand(String str) {
        m_str = str;
    }


  public Transferable execute()
    throws TransformerException
    {
      // Both execute variants behave the same; the CommonServices argument is not used.
      if ( Debug.PING_COMMAND ) {
        System.out.println(getClass().getName()+":"+m_str);
      }
      // Returns null, so the command produces no transferable result.
      return null;
    }

  public Transferable execute(CommonServices cs) {
      if ( Debug.PING_COMMAND ) {
        System.out.println(getClass().getName()+":"+m_str);
      }
      return null;
    }


    public void marshal( TRCP trcp)
    throws Exception
    {
    super.marshal(trcp);
    // The string is sent after the superclass fields, and unmarshal reads it back in that same
    // order.
    trcp.sendString(m_str);
    }


    public void unmarshal( TRCP trcp, File file)
    throws Exception
    {
    super.unmarshal(trcp,file);
    m_str = trcp.receiveString();
    }

  /**
    Method used to test the SQRJobFactory class by submitting a ping command.
  */
    public static void main(String args[] ) {

    // Any command-line argument prints the property help and exits without contacting the service
    // agent.
    if ( args.length > 0) {
      System.out.println("//----------------------------------------------------------------------");
      System.out.println("// Useful Properties:");
      System.out.println("//");
      System.out.println("//     user     = User login name. Defaults to 'foo'.");
      System.out.println("//     password = User login password. Defaults to 'bar'.");
      System.out.println("//     addr     = Address of service agent. Defaults to local host.");
      System.out.println("//     app_id   = Application id (a.k.a. trusted token). Dafaults to null.");
      System.out.println("//     port     = Defaults to service agents default port.");
      System.out.println("//     str      = Specifies a string to send. Defaults to 'hello world'.");
      System.out.println("//----------------------------------------------------------------------");
      return;
    }

    try {

      String userid = System.getProperty( "user", "foo");

      String password = System.getProperty( "password", "bar");
      String addr = System.getProperty( "addr", InetAddress.getLocalHost().getHostName());
      String appToken = System.getProperty( "app_id");
      String return_port = System.getProperty( "port");
      // The string sent defaults to "Hello Transformer World" when the str property is absent.
      String str = System.getProperty("str", "Hello Transformer World");

      SQRJobFactory jf;

      // Without a port property the factory is built without one, and the help text gives the
      // service agent's default port for that case; otherwise the port must parse as an int.
      if ( return_port == null) {
        jf = new SQRJobFactory(userid,  password, InetAddress.getByName(addr), appToken, null);
      } else {
        jf = new SQRJobFactory(userid,  password, InetAddress.getByName(addr), Integer.parseInt(return_port), appToken, null);
      }
      jf.submit(new PingJobFactoryCommand(str));
    } catch ( Exception ex) {
      // All failures, including an unresolvable address or a non-numeric port, are reported on
      // standard error and the method returns normally.
      System.err.println(ex.getClass().getName()+" : "+ex.getMessage());
    }
  }

}
