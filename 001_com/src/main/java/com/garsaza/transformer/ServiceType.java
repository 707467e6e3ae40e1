package com.garsaza.transformer;

import java.io.File;

/**
 * ServiceType is an object that specifies a ServiceAgent, SAConfig, ServiceAgentInstance
 * and a ServiceAgentCommand sub-class that a ServiceAgent understands.
 * ServiceType objects are useful for managing downstream or upstream communication
 * between ServiceAgents.<p>
 * Each service agent type sub-classes ServiceType and provides its own
 * "protected Class getCommandClass()" and "String getSAType()".
 * @see ServiceAgent
 * @see ServiceAgentCommand
 * @see ServiceAgentInstance
 * @see SAConfig
 */
public class  ServiceType extends Transferable {
   static String CMD_CLASS = "com.garsaza.transformer.ServiceAgentCommand";
   static String STR       = "ServiceAgentCommand";
   static Class  m_cmd_class;
   static String AGENT_TYPE = "ServiceType";

   static {
      try {
         m_cmd_class = Class.forName( CMD_CLASS );
      }
      catch ( Exception e ) {
         System.out.println( e.getMessage() );
      }
   }

   /**
    * Always reads ServiceType.STR, so every instance of every subclass gets the same hash.
    */
   public int hashCode() {
      return STR.hashCode();
   }

   /**
    * Takes a ServiceType, so it is picked only when the argument's declared type is ServiceType.
    * Two types are equal when their command classes are equal.
    */
   boolean equals(ServiceType st)
	   {
	   return(getCommandClass().equals(st.getCommandClass()));
	   }

   /**
    Gets the Java Class object of the class of ServiceAgentCommand that is associated with this ServiceAgent.
    @return Class class of ServiceAgentCommand
    */
   protected Class getCommandClass() {
      return m_cmd_class;
   }
   protected static Class getCommandClassStatic() {
      return m_cmd_class;
   }

   /**
    A routing tag that will return the type of the ServiceAgent associated with this object
    @return String agent type
    */
   public String getSAType() {
      return AGENT_TYPE;
   }

   protected static String getSATypeStatic() {
      return AGENT_TYPE;
   }

   /////////////////////////////////////////////////////////////////////
   //  Transferable methods
   /////////////////////////////////////////////////////////////////////
   public void marshal( TRCP p ) throws Exception {
      super.marshal( p );
   }
   public void unmarshal( TRCP p , File tmpdir  ) throws Exception {
      super.unmarshal( p , tmpdir );
   }

   public void print( int indent_level )
   {
      super.print( indent_level );
      printLine( indent_level,"Static Command class:", CMD_CLASS);
      printLine( indent_level,"Static Command type:", STR );
      printLine( indent_level,"Static Agent type:", AGENT_TYPE );
   }
}
