/*
 * Creates a Generic entry from a product name, a command-string template and, optionally, a host,
 * environment variables, an executable command and its flags. execute stores the entry
 * persistently and then notifies service agents of the change. Over TRCP, the host-related group
 * travels only when both host and execCmd are set, behind a boolean flag.
 */
package com.garsaza.transformer;

import com.prilenor.one.common.Uuid;

import java.io.File;

public class CreateGenericCommand extends NameServerCommand implements
		PrivilegedCommand {

	private String productName;
	private CommandStringTemplate stringTemplate;

	private Host host;
	private EnvironmentVariableList envVars;
	private String execCmd;
	private String flags;

	/**
	 * Set once in the no-argument constructor, which the full constructor also calls through
	 * this(), and returned by getMethodID for PrivilegedCommand.
	 */
	private final Uuid methodUuid;

	public CreateGenericCommand() {
		methodUuid = Uuid.createUuid(CreateGenericCommand.class.getName());
	}

	public CreateGenericCommand(String productName,
							   CommandStringTemplate stringTemplate,
							   Host host,
							   EnvironmentVariableList envVars,
							   String execCmd,
							   String flags) {
		this();
		this.productName = productName;
		this.stringTemplate = stringTemplate;
		this.host = host;
		this.envVars = envVars;
		this.execCmd = execCmd;
		this.flags = flags;
	}

	public Transferable execute(CommonServices cs) throws TransformerException {
		Generic generic = new Generic(productName, stringTemplate, host, envVars, execCmd, flags);
		// The entry is stored before service agents are notified of the change.
		generic.storePersistent(cs);
		generic.notifyServiceAgentsOnChange(cs);
		return generic;
	}

	public Transferable execute() throws TransformerException {
		return null;
	}

   public EnvironmentVariableList getEnvVars() {
      return envVars;
   }

   public void setEnvVars( EnvironmentVariableList envVars ) {
      this.envVars = envVars;
   }

   public String getExecCmd() {
      return execCmd;
   }

   public void setExecCmd( String execCmd ) {
      this.execCmd = execCmd;
   }

   public String getFlags() {
      return flags;
   }

   public void setFlags( String flags ) {
      this.flags = flags;
   }

   public Host getHost() {
      return host;
   }

   public void setHost( Host host ) {
      this.host = host;
   }

   public String getProductName() {
      return productName;
   }

   public void setProductName( String productName ) {
      this.productName = productName;
   }

   public CommandStringTemplate getStringTemplate() {
      return stringTemplate;
   }

   public void setStringTemplate( CommandStringTemplate stringTemplate ) {
      this.stringTemplate = stringTemplate;
   }

	public void marshal(TRCP trcp) throws Exception {
		super.marshal(trcp);
		trcp.sendString(productName);
		trcp.sendTransferable(stringTemplate);
		// Host, envVars, execCmd and flags are sent as one group, and only when host and execCmd
		// are both non-null; otherwise just false is sent, and none of the four travel, even if
		// envVars or flags are set.
		if(host != null && execCmd != null) {
			trcp.sendboolean(true);
			trcp.sendTransferable(host);
			trcp.sendTransferable(envVars);
			trcp.sendString(execCmd);
			trcp.sendString(flags);
		} else {
			trcp.sendboolean(false);
		}
	}

	public void unmarshal(TRCP trcp, File tempDir) throws Exception {
		super.unmarshal(trcp, tempDir);
		productName = trcp.receiveString();
		stringTemplate = (CommandStringTemplate) trcp.receiveTransferable(tempDir);
		// When the flag is false these four fields are not assigned, so a receiver built with the
		// no-argument constructor keeps them null.
		if(trcp.receiveboolean() ) {
			host = (Host)trcp.receiveTransferable(tempDir);
			envVars = (EnvironmentVariableList)trcp.receiveTransferable(tempDir);
			execCmd = trcp.receiveString();
			flags = trcp.receiveString();
		}
	}

	public Uuid getMethodID() {
		return methodUuid;
	}
}
