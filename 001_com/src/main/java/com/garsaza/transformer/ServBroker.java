package com.garsaza.transformer;

import java.io.File;

/**
 *  Provides a concrete implementation to the abstract base class ServiceType.
 */

public class ServBroker extends ServiceType
{
   static String CMD_CLASS = "com.garsaza.transformer.ServiceBrokerCommand" ;
   static String STR       = "ServiceBrokerCommand";

   private static Class m_cmd_class;
   static {
      try
      {
       // Runs once at class load. On failure the message is printed and m_cmd_class stays null, so
       // both getters return null.
       m_cmd_class = Class.forName(CMD_CLASS);
	  }
	  catch (Exception e)
	  {
       System.out.println ( e.getMessage() );
	  }
   }

   public int hashCode()
   {
        // Every instance has the same hash, taken from the fixed STR string.
        return STR.hashCode ();
   }

   protected Class getCommandClass()
   {
    return m_cmd_class;
   }
   protected static Class getCommandClassStatic()
   {
    return m_cmd_class;
   }
   
   public String getSAType()
   {
	// AGENT_TYPE is static and not final, so both getters return its value at call time.
	return AGENT_TYPE;
   }
   public static String getSATypeStatic()
   {
	return AGENT_TYPE;
   }
   public static String AGENT_TYPE = "ServiceBroker";



   /*              T R A N S F E R A B L E  INTERFACE              */



    /** 
      Write the contents of the Transferable object provided to the  
    * local interface wrapper object.
     */
    public void marshal(TRCP trcp) throws Exception
    {
	// ServBroker declares only static fields, so marshalling adds nothing beyond the superclass.
	super.marshal(trcp);
    }

    /** 
      Store the contents of the Transferable object provided in a 
    * instance visible to the public Transferable interface by the 
    * setter methods in the interface wrapper.
    */
    public void unmarshal(TRCP trcp, File dir) throws Exception
    {
	super.unmarshal(trcp, dir);
    }
    

   public void print(int indent)
   {
      Transferable.printLine(indent, "----- ServBroker -----");
      Transferable.printLine(indent, "Static Command class:", CMD_CLASS);
      Transferable.printLine(indent, "Static Command type:", STR);
      Transferable.printLine(indent, "Static Agent type:", AGENT_TYPE);
   }

} // end of class ServBroker
