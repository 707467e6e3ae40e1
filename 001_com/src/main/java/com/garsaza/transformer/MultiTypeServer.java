/*
 * Service type whose command class is loaded by name once, in a static initializer, and exposed
 * through getCommandClass and its static twin, along with a fixed agent type string. If loading
 * fails, the message is printed and the class stays null. hashCode comes from the STR constant, so
 * all instances hash alike. print shows only the static constants.
 */
package com.garsaza.transformer;

import java.io.File;

public class MultiTypeServer extends ServiceType
{
	static String CMD_CLASS = "com.garsaza.transformer.distribution.MultiTypeServerCommand";
	static String STR = "MultiTypeServerCommand";
	private static Class m_cmd_class = null;
	static String AGENT_TYPE = "EventServer";

	static {
		try {
			m_cmd_class = Class.forName(CMD_CLASS);
		} catch (Exception ex) {System.out.println( ex.getMessage() ); }
	}

	public int hashCode() { return STR.hashCode(); }

	protected Class getCommandClass() { return m_cmd_class; }
	protected static Class getCommandClassStatic() { return m_cmd_class; }

	public String getSAType()	{ return AGENT_TYPE; };
	protected static String getSATypeStatic()	{ return AGENT_TYPE; };
	
   public void marshal(TRCP trcp) throws Exception {
      super.marshal(trcp);
   }
   
    public void unmarshal(TRCP trcp, File xferFile) throws Exception {
      super.unmarshal(trcp, xferFile);
   }
   
   public void print(int indent) {
	   Transferable.printLine(indent, "----- MultiTypeServer -----");
	   Transferable.printLine(indent, "Static Command class:", CMD_CLASS);
	   Transferable.printLine(indent, "Static Command type:", STR);
	   Transferable.printLine(indent, "Static Agent type:", AGENT_TYPE);
   }
}
