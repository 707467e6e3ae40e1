package com.prilenor.one.services.event;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.BusinessService;
import com.prilenor.one.services.resourcetype.ResourceTypeUuidList;
import com.garsaza.transformer.MultiTypeServerAgentConnection;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.distribution.DistributorCommand;
import com.garsaza.transformer.scheduling.SchedulerCommand;
import com.garsaza.transformer.subscription.SubscriberCommand;

/**
 * Event Service accepts distribution, scheduling and subscription commands.
 */
public interface EventService extends BusinessService, MultiTypeServerAgentConnection
{
	/**
	 * Resource type id for event services, taken from ResourceTypeUuidList.EVENT. Which submit
	 * overload runs is chosen at compile time from the declared type of the argument, not its
	 * runtime class, so a command held in a broader variable needs a cast.
	 */
	public static final Uuid type = ResourceTypeUuidList.EVENT;

    /**
     * Submits a distributor command to this publisher.
     * @param command the command to execute
     * @return the object returned by calling <code>Command.execute()</code> on the <code>command</code>
     * @exception TransformerException
     */

	public Transferable submit(DistributorCommand command) throws TransformerException ;

    /**
     * Submits a scheduler command to this publisher.
     * @param command the command to execute
     * @return the object returned by calling <code>Command.execute()</code> on the <code>command</code>
     * @exception TransformerException
     */
	public Transferable submit(SchedulerCommand command) throws TransformerException ;

    /**
     * Submits a subscriber command to this publisher.
     * @param command the command to execute
     * @return the object returned by calling <code>Command.execute()</code> on the <code>command</code>
     * @exception TransformerException
     */
	public Transferable submit(SubscriberCommand command)throws TransformerException ;

}
