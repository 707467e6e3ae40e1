/*
 * Holds a command string and a flags string, plus a Host and a List of EnvironmentVariable
 * entries; those two are filed under their classes' TYPE keys rather than keys declared here.
 */
package com.brinera.datamodel.hpsu.configuration;

import com.brinera.datamodel.CommonObject;

import java.util.List;

public class Executable extends CommonObject {
	public static final Integer TYPE = new Integer(propertyIndex++);

	public static final Integer EXE_COMMAND = new Integer(propertyIndex++);
	public static final Integer FLAGS = new Integer(propertyIndex++);

	/**
	 * Command and flags are kept as two separate strings; nothing here joins them or splits the
	 * flags.
	 */
	public String getExeCommand() { return (String) getProperty(EXE_COMMAND); }
	public void setExeCommand(String exeCommand) { setProperty(EXE_COMMAND, exeCommand); }

	public String getFlags() { return (String) getProperty(FLAGS); }
	public void setFlags(String flags) { setProperty(FLAGS, flags); }

	public Host getHost() { return (Host) getProperty(Host.TYPE); }
	public void setHost(Host host) { setProperty(Host.TYPE, host); }

	public List getEnvironmentVariableList() { return (List) getProperty(EnvironmentVariable.TYPE); }
	public void setEnvironmentVariableList(List environmentVariables) { setProperty(EnvironmentVariable.TYPE, environmentVariables); }
}
