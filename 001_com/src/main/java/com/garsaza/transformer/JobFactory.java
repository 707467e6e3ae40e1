/*
 * Describes the job factory service type. A static block loads its command class by name once,
 * when the class is loaded. The instance and static getters then return that class and the agent
 * type string, and marshalling is passed unchanged to ServiceType.
 */
package com.garsaza.transformer;

import java.io.File;

public class JobFactory extends ServiceType {
	static String CMD_CLASS = "com.garsaza.transformer.JobFactoryCommand";
	static String STR = "JobFactoryCommand";
	static Class m_cmd_class = null;
	public static String AGENT_TYPE = "SQRJobFactory";
	static {
		// If the class cannot be loaded, the message is printed and m_cmd_class stays null, so
		// both command-class getters return null.
		try{
			m_cmd_class = Class.forName( CMD_CLASS );
		}catch( Exception e ){
			System.out.println( e.getMessage() );
		}
	}
	public int hashCode() { return STR.hashCode(); }
	protected Class getCommandClass() { return m_cmd_class; }
	protected static Class getCommandClassStatic() { return m_cmd_class; }
	public String getSAType() { return AGENT_TYPE; }
	protected static String getSATypeStatic() { return AGENT_TYPE; }
	public void marshal(TRCP trcp) throws Exception {
		super.marshal( trcp );
	}
	public void unmarshal(TRCP trcp, File f) throws Exception {
		super.unmarshal( trcp, f );
	}
	public void print(int col) {
		Transferable.printLine( col, "----- JobFactory -----" );
		Transferable.printLine( col, "Static Command class:", CMD_CLASS );
		Transferable.printLine( col, "Static Command type:", STR );
		Transferable.printLine( col, "Static Agent type:", AGENT_TYPE );
	}
}
