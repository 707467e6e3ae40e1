/*
 * Saves new domain properties and tells the repository instance when the publishing settings need
 * to change; execute(services) always returns null.
 */
package com.garsaza.transformer;

import java.io.File;

public class ChangeDomainPropertiesCommand extends NameServerCommand
{
	private DomainProperties m_domain;

	ChangeDomainPropertiesCommand()
	{
	}

	public ChangeDomainPropertiesCommand(DomainProperties p_domain)
	{
		m_domain = p_domain;
	}

	public Transferable execute(CommonServices services)
		throws TransformerException
	{
		// The current settings are loaded before store overwrites them, because the publishing
		// comparison below needs the old value.
		DomainProperties oldDomain = new DomainProperties();
		oldDomain.populate(services, (DBConnection)null);
		m_domain.store(services);
		int setPublish = 0;
		if (oldDomain.isPublishingEnabled() !=
			m_domain.isPublishingEnabled())
		{
			// 2 enables publishing, 1 disables it
			setPublish = m_domain.isPublishingEnabled() ? 2 : 1;
		}
		// Example: publishing off before and on now gives setPublish 2 and a SetPublishingCommand.
		// With no change and no effective date, nothing is sent. An effective date alone sends the
		// command with setPublish 0.
		if ((setPublish != 0) ||
			(m_domain.getPublishingEffectiveDate() != null))
		{
			services.submit(new SetPublishingCommand(setPublish,
				m_domain.getPublishingEffectiveDate()),
				services.getConfig().getRepositoryInstance());
		}
		return null;
	}

	//
	// transmission methods
	//	
	public void marshal(TRCP trcp) throws Exception
	{
		super.marshal(trcp);
		trcp.sendTransferable(m_domain);
	}

	public void unmarshal(TRCP trcp, File cachedir) throws Exception
	{
		super.unmarshal(trcp, cachedir);
		m_domain = (DomainProperties)trcp.receiveTransferable(cachedir);
	}

	//
	// diagnostic method
	//
	public void print(int indents)
	{
		super.print(indents);
		//Not Implemented
	}

	public Transferable execute() throws TransformerException
	{
		return null;
	}
}
