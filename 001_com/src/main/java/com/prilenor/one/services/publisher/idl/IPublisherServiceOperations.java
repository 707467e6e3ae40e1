package com.prilenor.one.services.publisher.idl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IDate;
import com.prilenor.one.common.idl.IEncryptedText;
import com.prilenor.one.common.idl.IPrefetchAdvice;
import com.prilenor.one.common.idl.IRequestContext;
import com.prilenor.one.services.idl.IBusinessServiceExOperations;

/**
 * Service <code>com.prilenor.one.services.publisher</code>.
 *
 * Provides functionality to publish application data into
 * portal objects within the portal warehouse.
 *
 */
public interface IPublisherServiceOperations
    extends IBusinessServiceExOperations
{

    /**
    * Create a new portal object in the PORTALWH portal store.  The
    * provided portal object structure must have the entityName,
    * entityVersion, and domain attributes defined.  The ACL for
    * the new portal object structure can be
    * explicitely set or left null, in which case a default ACL
    * will be created for Owner, Group, and Public that have
    * Display/Modify/Delete/Move capabilities.
    *
    * @param context Caller's request context.
    * @param poStruct Portal object with entityName,
    *   entityVersion, and domain attributes defined.
    * @return The BrioID of the new portal object.
    * @exception IBaseException Exception thrown by service.
    */
    String publish( IRequestContext context,
                    IPortalObject poStruct )
        throws IBaseException;

    /**
    * Update an existing portal object in the PORTALWH portal store.
    * The provided portal object structure must have the entityName,
    * entityVersion, and domain attributes defined.
    *
    * @param context Caller's request context.
    * @param poStruct Portal object with entityName,
    *   entityVersion, and domain attributes defined.
    * @return The BrioID of the updated portal object structure.
    * @exception IBaseException Exception thrown by service.
    */
    String update( IRequestContext context,
                   IPortalObject poStruct )
        throws IBaseException;

    /**
    * Deletes the portal object with the given BrioID.
    *
    * @param context Caller's request context.
    * @param brioID The BrioId of specific portal object to delete.
    * @param entityType The type of entity to be deleted.
    * @exception IBaseException Exception thrown by service.
    */
    void delete( IRequestContext context,
                 String brioID,
                 IPortalEntityType entityType )
        throws IBaseException;

     /**
    * Sets the actived category in the security service.
    *
    * @param context Caller's request context.
    * @param categoryPortalId Id of category.
    * @exception IBaseException Exception thrown by service.
    */
    void setActiveCategory( IRequestContext context,
                String categoryPortalId )
        throws IBaseException;

     /**
    * Sets the actived category in the security service.
    *
    * @param context Caller's request context.
    * @param categoryPath Fully qualified category name.
    * @exception IBaseException Exception thrown by service.
    */
    void setActiveCategoryByPath( IRequestContext context,
                String categoryPath )
        throws IBaseException;


     /**
    * Get the actived category in the security service.
    *
    * @param context Caller's request context.
    * @param advice Category fetch advice.
    * @return The active category. Null if no
    *   active category.
    * @exception IBaseException Exception thrown by service.
    */
    ICategoryInfo getActiveCategory( IRequestContext context,
                IPrefetchAdvice advice )
        throws IBaseException;

    /**
    * Returns the Portal Domain Object Query
    *
    * @param context Caller's request context.
    * @return The Portal Domain Object Query
    * @exception IBaseException Exception thrown by service.
    */
    IPortalDomainQuery getPortalDomainQuery( IRequestContext context )
        throws IBaseException;

    /**
    * Returns the Portal Browser
    *
    * @param context Caller's request context.
    * @return The Portal Browser
    * @exception IBaseException Exception thrown by service.
    */
    IPortalBrowser getPortalBrowser( IRequestContext context )
        throws IBaseException;

   /**
    * Saves all portal objects within domains
    * into a zip file.
    *
    *
    * @param context Caller's request context.
    * @param zipDirectory Directory where to save zip file.
    * @param zipFileName Name of zip file.
    * @param lastPublishDate Save only portal objects
    *        that modified after this date.
    * @param contentSetExpression Regular expression
    *         for selecting content set names.
    * @return Fully qualified zip file name.
    *
    * @exception IBaseException Thrown by service.
    */
    String saveContentstoZip( IRequestContext context,
                String zipDirectory,
                String zipFileName,
                IDate lastPublishDate,
                String contentSetExpression )
        throws IBaseException;

    /**
     * Retrieve model definition information for specific
     * model. If the caller supplies <code>null</code> for
     * the model name, then the information for ALL models is retrieved.
     *
     * @param context Caller's request context.
     * @param modelName Model name.
     * @return Model information for specified model or
     *   <code>null</code> if model not found.
     * @exception IBaseException Thrown by service.
     */
    IModelInfo getModelInfo( IRequestContext context,
                             String modelName )
        throws IBaseException;

    /**
     * Returns a Service Descriptor portal object.
     *
     * @param context Caller's request context.
     * @param serviceURI Unique service URI.
     * @param client Client information describing the the caller.
     * @return Service Descriptor corresponding to the caller's request.
     *
     * @exception IBaseException Thrown by service.
     */
    IServiceDescriptor getServiceDescriptor( IRequestContext context,
                String serviceURI,
                String client )
        throws IBaseException;

    /**
     * Used for retrieving a historical version of
     * a portal object.
     *
     * @param context Caller's request context.
     * @param brioID The BrioID of the portal object
     * @param version The version of the portal object to get.
     * @return The portal object data corresponding to the
     *   supplied BrioID and version
     * @exception IBaseException Exception thrown by service.
     */
    IPOData getVersionedData( IRequestContext context,
                String brioID,
                int version )
        throws IBaseException;

    /**
     * Process a portal object with the given command.
     *
     * @param context Caller's request context.
     * @param cmd Command identifier.
     * @param portalID BrioID representing portal object to
     *   receive command.
     * @param commandParams Array of <code>ParmData</code> values defining
     *   parameters to be passed for processing the request.
     * @return Array of <code>ParmData</code> values defining
     *   results for processing the request.
     * @exception IBaseException Exception thrown by service.
     */
    IParmData[] process( IRequestContext context,
                short cmd,
                String portalID,
                IParmData[] commandParams )
        throws IBaseException;

     /**
     * Compile and publish a SQR program
     *
     * @param context Caller's request context.
     * @param jobInfo Job Information such as domains, description etc.
     * @param sqrText Content of the SQR program
     * @param password of the SQR program in encrypted form.
     * @return Result of compiling the SQR job.
     * @exception IBaseException Exception thrown by service.
     */
    int   compileSQRJob( IRequestContext context,
            ISQRJobInfo jobInfo, String sqrText, IEncryptedText password )
            throws IBaseException;


     /**
     * Get the dynamic SQR parameters used as input.
     * @param context Caller's request context.
     * @param sqrName Name of the SQR program, if present
     * @param sqrText Content of the SQR program, if present
     * @param password of the SQR program in encrypted form.
     * @param assumeDynamic Treat the parameters as dynamic.
     * @return Set of IDynamicParameterInfo objects
     */
    IDynamicParameterInfo[]  getDynamicSQRParameters( IRequestContext context,
            String sqrName, String sqrText, IEncryptedText password, boolean assumeDynamic )
            throws IBaseException;

     /**
     * Get the information set of all the output members for a primary record
     * @param context Caller's request context.
     * @param recordName the name of the primary output record
     * @return Set of IPrimaryMemberInfo objects or null
     */
    IPrimaryMemberInfo[]  getPrimaryOutputMembers( IRequestContext context,
            String recordName)
            throws IBaseException;

}// end IPublisherServiceOperations

//--EOF: IPublisherServiceOperations.java--------------------------
