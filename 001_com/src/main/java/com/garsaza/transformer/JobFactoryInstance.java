/*
 * Binds a job factory service type to a host and port. Both public constructors attach a new
 * JobFactory, the shorter one with a null identifier. connect builds an STSJobFactory from the
 * configuration's name, password and temporary directory plus this instance's address and port.
 */
package com.garsaza.transformer;

import java.net.InetAddress;

public class JobFactoryInstance extends ServiceAgentInstance {
	JobFactoryInstance() {}
	public JobFactoryInstance(
		Identifier	id,
		String			desc,
		InetAddress host,
		int			port ) {
		super(	id,
				desc,
				host,
				port,
				new JobFactory() );
	}
	public JobFactoryInstance(
		String			desc,
		InetAddress host,
		int			port ) {
		super(	null,
				desc,
				host,
				port,
				new JobFactory() );
	}
	ServiceAgent connect( SAConfig cfg ) throws TransformerException
	{
		STSJobFactory jfconn = null;
		jfconn =
			new STSJobFactory(
			cfg.getName(), cfg.getPassword(),
			this.getInetAddress(), this.getPort(), cfg.getTempDirectory() );
		return (ServiceAgent) jfconn;
	}
	void populate( CommonServices cs, DBConnection dbconn,
		AgentConfigQueryResult rs ) throws TransformerException
	{
		super.populate( cs, dbconn, rs, new JobFactory() );
	}
	public void print( int col ) { super.print( col ); }
}
