package com.prilenor.one.services.publisher;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Model;
import com.prilenor.one.common.ModelFactory;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.BusinessService;
import com.prilenor.one.services.resourcetype.ResourceTypeUuidList;

/**
 * The Publisher service publishes portal entities and gives access
 * to the publisher structures.
 */
public interface	PublisherService
			extends BusinessService, PublisherConst
    {
    /**
     * Interface fields are implicitly static, so this single resource type uuid is shared by every
     * implementation, and the interface's type constants come from ResourceTypeUuidList.
     */
    public static final Uuid	type = ResourceTypeUuidList.PUBLISHER;


    /**
     * Factory for the Model types this service works with.
     */
    public ModelFactory getModelFactory ()
        throws BaseException;

    /**
     * Publishes the given entity and returns a uuid to the caller.
     */
    public Uuid publish ( PortalEntity sourceObject )
        throws BaseException;

    /**
     *Sets the activeCategory for this PublisherService.
     *@param  activeCategory the activeCategory to set on this PublisherService.
     * 
     */
    public void setActiveCategory ( Uuid activeCategory )
        throws BaseException;
    
    /**
     *Sets the activeCategory for this PublisherService.
     *@param  activeCategory the activeCategory to set on this PublisherService.
     * 
     */
    public void setActiveCategory ( String activeCategory )
    throws BaseException;

    /**
     *Gets the activeCategory for this PublisherService.
     *
     *@return the activeCategory for this PublisherService.
     */
    public Category getActiveCategory ()
        throws BaseException;

    /**
     * Same as the no-argument form but takes prefetch advice for loading the category.
     */
    public Category getActiveCategory(
	PrefetchAdvice advice
	)
	    throws BaseException;

    /**
     * Get a Model by its type and uuid.
     * @param type The type of the object you want
     * @param uuid The uuid to get the object for
     * @return an instance of a model. Caller should ensure that the uuid matches the type
     *         asking for.
     */

    public Model getModelByUuid( Uuid type, Uuid uuid ) throws BaseException;
 
    /**
     * Query object for searching the portal domain.
     */
    public PortalDomainQuery getPortalDomainQuery() throws BaseException;

   /**
    * Allows a user to view the Publisher structures.
    * @return the portal browser for this publisher service
    * @exception BaseException if the browser could not be returned
    *
    */
    public PortalBrowser getPortalBrowser()
    throws BaseException;

    /**
     * Compiles the given SQR job.
     * @param job  The SQR job to compile
     * @param userName  The database user name the job compiles with
     * @param password  Its password
     * @return The return code of the compilation
     * @throws BaseException  If the compilation fails
     */
    public int compileSQRJob(
        SQRJob job,
        String userName,
        String password)
    throws BaseException;

    /**
     * Get the list of primary output members of given UUID.
     *
     * @param objectPath the UUID of the pubinfo object for which primary outputs are requested
     * @return the array of PrimaryMember objects representing the primary output members
     * @exception BaseException when anything went wrong.
     */
    PrimaryMember[] getPrimaryOutputMembers(Uuid objectPath) throws BaseException;

    /**
     * The date and time zone of the publisher service.
     */
    public PublisherDate getPublisherDateInfo() throws BaseException;
    }
;
