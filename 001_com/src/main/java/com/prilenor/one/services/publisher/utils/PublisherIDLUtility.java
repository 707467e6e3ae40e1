/*
 * Converts between the CORBA structs carried in the IPortalObject union and the publisher's
 * Java-side info, proxy and implementation objects, in both directions. Callers holding a
 * PublisherService get proxies and callers holding a CommandDispatcher get impls. Both kinds of
 * switch read the union member named by the discriminator, turn it into an info through the
 * per-type convert overloads, and then run the info's EncryptionCallback in a finally block:
 * decrypt by default, encrypt when asked. Outgoing unions come from convertToPortalObject, whose
 * dispatcher and proxy overloads encrypt before the info serialises itself. The ENABLEENCRYPTION
 * property, read once at class load, gates encryptText only. Smaller helpers convert parameter
 * values, boolean filters, entity types, property pairs, dimensions, dynamic parameters and
 * primary members.
 */
package com.prilenor.one.services.publisher.utils;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.InvalidArgumentException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.idl.IEncryptedText;
import com.prilenor.one.common.idl.IProperty;
import com.prilenor.one.common.impl.FederatedNameImpl;
import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.BusinessObject;
import com.prilenor.one.services.impl.BusinessObjectImpl;
import com.prilenor.one.services.info.BusinessObjectInfo;
import com.prilenor.one.services.info.ResourceInfo;
import com.prilenor.one.services.publisher.BQYParameter;
import com.prilenor.one.services.publisher.CommandStringTemplate;
import com.prilenor.one.services.publisher.ControlTypeEnum;
import com.prilenor.one.services.publisher.DataSource;
import com.prilenor.one.services.publisher.DataTypeEnum;
import com.prilenor.one.services.publisher.Database;
import com.prilenor.one.services.publisher.DatabaseServer;
import com.prilenor.one.services.publisher.Dimension;
import com.prilenor.one.services.publisher.DimensionUnitEnum;
import com.prilenor.one.services.publisher.EncryptionCallback;
import com.prilenor.one.services.publisher.Host;
import com.prilenor.one.services.publisher.JobAction;
import com.prilenor.one.services.publisher.JobCycle;
import com.prilenor.one.services.publisher.LimitStateEnum;
import com.prilenor.one.services.publisher.LimitValueEnum;
import com.prilenor.one.services.publisher.Parameter;
import com.prilenor.one.services.publisher.PortalEntityType;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.PublisherService;
import com.prilenor.one.services.publisher.SearchResult;
import com.prilenor.one.services.publisher.SectionOCEPair;
import com.prilenor.one.services.publisher.SectionTypeEnum;
import com.prilenor.one.services.publisher.UserPromptForPasswordEnum;
import com.prilenor.one.services.publisher.ValidationTypeEnum;
import com.prilenor.one.services.publisher.ValueEnumeration;
import com.prilenor.one.services.publisher.VersionedElement;
import com.prilenor.one.services.publisher.VersionedIdentifier;
import com.prilenor.one.services.publisher.idl.IAgeFilter;
import com.prilenor.one.services.publisher.idl.IBQYDocumentInfo;
import com.prilenor.one.services.publisher.idl.IBQYJobInfo;
import com.prilenor.one.services.publisher.idl.IBQYJobOutputInfo;
import com.prilenor.one.services.publisher.idl.IBaseObjectMiniInfo;
import com.prilenor.one.services.publisher.idl.IBooleanFilter;
import com.prilenor.one.services.publisher.idl.ICategoryInfo;
import com.prilenor.one.services.publisher.idl.ICollectionInfo;
import com.prilenor.one.services.publisher.idl.IDataSourceInfo;
import com.prilenor.one.services.publisher.idl.IDataType;
import com.prilenor.one.services.publisher.idl.IDatabaseInfo;
import com.prilenor.one.services.publisher.idl.IDatabaseServerInfo;
import com.prilenor.one.services.publisher.idl.IDateInfo;
import com.prilenor.one.services.publisher.idl.IDimensionInfo;
import com.prilenor.one.services.publisher.idl.IDocumentInfo;
import com.prilenor.one.services.publisher.idl.IDocumentVersionInfo;
import com.prilenor.one.services.publisher.idl.IDynamicParameterInfo;
import com.prilenor.one.services.publisher.idl.IExceptionableInfo;
import com.prilenor.one.services.publisher.idl.IExternalLinkInfo;
import com.prilenor.one.services.publisher.idl.IFavoriteInfo;
import com.prilenor.one.services.publisher.idl.IFunctionDescriptorInfo;
import com.prilenor.one.services.publisher.idl.IHostInfo;
import com.prilenor.one.services.publisher.idl.IJobInfo;
import com.prilenor.one.services.publisher.idl.IJobOutputInfo;
import com.prilenor.one.services.publisher.idl.ILinkInfo;
import com.prilenor.one.services.publisher.idl.IOCEDocumentInfo;
import com.prilenor.one.services.publisher.idl.IObjectTypeInfo;
import com.prilenor.one.services.publisher.idl.IOutputDirPhysicalResourceInfo;
import com.prilenor.one.services.publisher.idl.IParameterInfo;
import com.prilenor.one.services.publisher.idl.IParmData;
import com.prilenor.one.services.publisher.idl.IPhysicalResourceInfo;
import com.prilenor.one.services.publisher.idl.IPlatformInfo;
import com.prilenor.one.services.publisher.idl.IPortalEntityType;
import com.prilenor.one.services.publisher.idl.IPortalObject;
import com.prilenor.one.services.publisher.idl.IPortalPropertiesInfo;
import com.prilenor.one.services.publisher.idl.IPrimaryMemberInfo;
import com.prilenor.one.services.publisher.idl.IPrinterPhysicalResourceInfo;
import com.prilenor.one.services.publisher.idl.IProductInfo;
import com.prilenor.one.services.publisher.idl.IProgramInfo;
import com.prilenor.one.services.publisher.idl.IPublisherRatingInfo;
import com.prilenor.one.services.publisher.idl.ISPFSetInfo;
import com.prilenor.one.services.publisher.idl.ISQREngineInfo;
import com.prilenor.one.services.publisher.idl.ISQRJobInfo;
import com.prilenor.one.services.publisher.idl.ISQRJobModelInfo;
import com.prilenor.one.services.publisher.idl.ISQRJobOutputInfo;
import com.prilenor.one.services.publisher.idl.ISQRSubserviceInfo;
import com.prilenor.one.services.publisher.idl.ISearchDescriptorInfo;
import com.prilenor.one.services.publisher.idl.IVersionElementInfo;
import com.prilenor.one.services.publisher.idl.IVersionInfo;
import com.prilenor.one.services.publisher.idl.IVersionedCollectionInfo;
import com.prilenor.one.services.publisher.idl.IVersionedDocumentInfo;
import com.prilenor.one.services.publisher.idl.IVersionedSPFSetInfo;
import com.prilenor.one.services.publisher.impl.BQYDocumentImpl;
import com.prilenor.one.services.publisher.impl.BQYJobImpl;
import com.prilenor.one.services.publisher.impl.BQYJobOutputImpl;
import com.prilenor.one.services.publisher.impl.CategoryImpl;
import com.prilenor.one.services.publisher.impl.CommandDispatcher;
import com.prilenor.one.services.publisher.impl.DataSourceImpl;
import com.prilenor.one.services.publisher.impl.DatabaseImpl;
import com.prilenor.one.services.publisher.impl.DatabaseServerImpl;
import com.prilenor.one.services.publisher.impl.DocumentImpl;
import com.prilenor.one.services.publisher.impl.ExternalLinkImpl;
import com.prilenor.one.services.publisher.impl.FunctionDescriptorImpl;
import com.prilenor.one.services.publisher.impl.HostImpl;
import com.prilenor.one.services.publisher.impl.JobImpl;
import com.prilenor.one.services.publisher.impl.JobOutputImpl;
import com.prilenor.one.services.publisher.impl.LinkImpl;
import com.prilenor.one.services.publisher.impl.OCEDocumentImpl;
import com.prilenor.one.services.publisher.impl.ObjectTypeImpl;
import com.prilenor.one.services.publisher.impl.OutputDirPhysicalResourceImpl;
import com.prilenor.one.services.publisher.impl.PlatformImpl;
import com.prilenor.one.services.publisher.impl.PortalEntityImpl;
import com.prilenor.one.services.publisher.impl.PortalPropertiesImpl;
import com.prilenor.one.services.publisher.impl.PrinterPhysicalResourceImpl;
import com.prilenor.one.services.publisher.impl.ProductImpl;
import com.prilenor.one.services.publisher.impl.ProgramImpl;
import com.prilenor.one.services.publisher.impl.PublisherContext;
import com.prilenor.one.services.publisher.impl.PublisherRatingImpl;
import com.prilenor.one.services.publisher.impl.SPFSetImpl;
import com.prilenor.one.services.publisher.impl.SQREngineImpl;
import com.prilenor.one.services.publisher.impl.SQRJobImpl;
import com.prilenor.one.services.publisher.impl.SQRJobOutputImpl;
import com.prilenor.one.services.publisher.impl.SQRSubserviceImpl;
import com.prilenor.one.services.publisher.impl.SearchDescriptorImpl;
import com.prilenor.one.services.publisher.impl.VersionedCollectionImpl;
import com.prilenor.one.services.publisher.impl.VersionedSPFSetImpl;
import com.prilenor.one.services.publisher.info.AgeFilterInfo;
import com.prilenor.one.services.publisher.info.BQYDocumentInfo;
import com.prilenor.one.services.publisher.info.BQYJobInfo;
import com.prilenor.one.services.publisher.info.BQYJobOutputInfo;
import com.prilenor.one.services.publisher.info.BQYParameterInfo;
import com.prilenor.one.services.publisher.info.BaseObjectMiniInfo;
import com.prilenor.one.services.publisher.info.CategoryInfo;
import com.prilenor.one.services.publisher.info.CollectionInfo;
import com.prilenor.one.services.publisher.info.ControlTypeEnumInfo;
import com.prilenor.one.services.publisher.info.ConvertableToPortalObject;
import com.prilenor.one.services.publisher.info.DataSourceInfo;
import com.prilenor.one.services.publisher.info.DataTypeEnumInfo;
import com.prilenor.one.services.publisher.info.DatabaseInfo;
import com.prilenor.one.services.publisher.info.DatabaseServerInfo;
import com.prilenor.one.services.publisher.info.DateInfo;
import com.prilenor.one.services.publisher.info.DimensionInfo;
import com.prilenor.one.services.publisher.info.DimensionUnitEnumInfo;
import com.prilenor.one.services.publisher.info.DocumentInfo;
import com.prilenor.one.services.publisher.info.DocumentVersionInfo;
import com.prilenor.one.services.publisher.info.DynamicParameterInfo;
import com.prilenor.one.services.publisher.info.ExceptionableInfo;
import com.prilenor.one.services.publisher.info.ExternalLinkInfo;
import com.prilenor.one.services.publisher.info.FavoriteInfo;
import com.prilenor.one.services.publisher.info.FunctionDescriptorInfo;
import com.prilenor.one.services.publisher.info.HostInfo;
import com.prilenor.one.services.publisher.info.JobInfo;
import com.prilenor.one.services.publisher.info.JobOutputInfo;
import com.prilenor.one.services.publisher.info.LimitStateEnumInfo;
import com.prilenor.one.services.publisher.info.LimitValueEnumInfo;
import com.prilenor.one.services.publisher.info.LinkInfo;
import com.prilenor.one.services.publisher.info.OCEDocumentInfo;
import com.prilenor.one.services.publisher.info.ObjectTypeInfo;
import com.prilenor.one.services.publisher.info.OutputDirPhysicalResourceInfo;
import com.prilenor.one.services.publisher.info.ParameterInfo;
import com.prilenor.one.services.publisher.info.PhysicalResourceInfo;
import com.prilenor.one.services.publisher.info.PlatformInfo;
import com.prilenor.one.services.publisher.info.PortalPropertiesInfo;
import com.prilenor.one.services.publisher.info.PrimaryMemberInfo;
import com.prilenor.one.services.publisher.info.PrinterPhysicalResourceInfo;
import com.prilenor.one.services.publisher.info.ProductInfo;
import com.prilenor.one.services.publisher.info.ProgramInfo;
import com.prilenor.one.services.publisher.info.PublisherRatingInfo;
import com.prilenor.one.services.publisher.info.SPFSetInfo;
import com.prilenor.one.services.publisher.info.SQREngineInfo;
import com.prilenor.one.services.publisher.info.SQRJobInfo;
import com.prilenor.one.services.publisher.info.SQRJobModelInfo;
import com.prilenor.one.services.publisher.info.SQRJobOutputInfo;
import com.prilenor.one.services.publisher.info.SQRSubserviceInfo;
import com.prilenor.one.services.publisher.info.SearchDescriptorInfo;
import com.prilenor.one.services.publisher.info.SearchResultInfo;
import com.prilenor.one.services.publisher.info.SectionOCEPairInfo;
import com.prilenor.one.services.publisher.info.SectionTypeEnumInfo;
import com.prilenor.one.services.publisher.info.UserPromptForPasswordEnumInfo;
import com.prilenor.one.services.publisher.info.ValidationTypeEnumInfo;
import com.prilenor.one.services.publisher.info.VersionInfo;
import com.prilenor.one.services.publisher.info.VersionedCollectionInfo;
import com.prilenor.one.services.publisher.info.VersionedDocumentInfo;
import com.prilenor.one.services.publisher.info.VersionedElementInfo;
import com.prilenor.one.services.publisher.info.VersionedIdentifierInfo;
import com.prilenor.one.services.publisher.info.VersionedSPFSetInfo;
import com.prilenor.one.services.publisher.proxy.BQYDocumentProxy;
import com.prilenor.one.services.publisher.proxy.BQYJobActionProxy;
import com.prilenor.one.services.publisher.proxy.BQYJobOutputProxy;
import com.prilenor.one.services.publisher.proxy.BQYJobProxy;
import com.prilenor.one.services.publisher.proxy.BQYParameterProxy;
import com.prilenor.one.services.publisher.proxy.BaseObjectProxy;
import com.prilenor.one.services.publisher.proxy.CategoryProxy;
import com.prilenor.one.services.publisher.proxy.CommandStringTemplateProxy;
import com.prilenor.one.services.publisher.proxy.DataSourceProxy;
import com.prilenor.one.services.publisher.proxy.DatabaseProxy;
import com.prilenor.one.services.publisher.proxy.DatabaseServerProxy;
import com.prilenor.one.services.publisher.proxy.DimensionProxy;
import com.prilenor.one.services.publisher.proxy.DocumentProxy;
import com.prilenor.one.services.publisher.proxy.ExternalLinkProxy;
import com.prilenor.one.services.publisher.proxy.FunctionDescriptorProxy;
import com.prilenor.one.services.publisher.proxy.HostProxy;
import com.prilenor.one.services.publisher.proxy.JobCycleProxy;
import com.prilenor.one.services.publisher.proxy.JobOutputProxy;
import com.prilenor.one.services.publisher.proxy.JobProxy;
import com.prilenor.one.services.publisher.proxy.LinkProxy;
import com.prilenor.one.services.publisher.proxy.OCEDocumentProxy;
import com.prilenor.one.services.publisher.proxy.ObjectTypeProxy;
import com.prilenor.one.services.publisher.proxy.OutputDirPhysicalResourceProxy;
import com.prilenor.one.services.publisher.proxy.ParameterProxy;
import com.prilenor.one.services.publisher.proxy.PlatformProxy;
import com.prilenor.one.services.publisher.proxy.PortalDomainQueryProxy;
import com.prilenor.one.services.publisher.proxy.PortalPropertiesProxy;
import com.prilenor.one.services.publisher.proxy.PrinterPhysicalResourceProxy;
import com.prilenor.one.services.publisher.proxy.ProductProxy;
import com.prilenor.one.services.publisher.proxy.ProgramProxy;
import com.prilenor.one.services.publisher.proxy.PublisherBaseProxy;
import com.prilenor.one.services.publisher.proxy.PublisherRatingProxy;
import com.prilenor.one.services.publisher.proxy.PublisherServiceProxy;
import com.prilenor.one.services.publisher.proxy.SPFSetProxy;
import com.prilenor.one.services.publisher.proxy.SQREngineProxy;
import com.prilenor.one.services.publisher.proxy.SQRJobOutputProxy;
import com.prilenor.one.services.publisher.proxy.SQRJobProxy;
import com.prilenor.one.services.publisher.proxy.SQRSubserviceProxy;
import com.prilenor.one.services.publisher.proxy.SearchDescriptorProxy;
import com.prilenor.one.services.publisher.proxy.VersionedCollectionProxy;
import com.prilenor.one.services.publisher.proxy.VersionedSPFSetProxy;
import com.prilenor.one.utils.PlatformReader;
import com.prilenor.one.utils.SimpleUtility;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.omg.CORBA.portable.IDLEntity;

/**
 * General utility for dealing with various aspects of this Publisher service.
 */

public class PublisherIDLUtility extends CommonIdlUtility implements PublisherConst
{
    /**
     * Shared logger. The SQR job and job copy helpers report the BaseExceptions they swallow
     * through it, and the DataSourceProxy branch of convert(DataSource) logs at always level on
     * every call.
     */
    private static Log log = Log.getLog(PublisherIDLUtility.class);
    // A union with no member set. Used to represent an empty object
    // should the input be null or of an unknown type.
    public static IPortalObject EMPTY_IPORTALOBJECT;
    /**
     * Runs once at class load. filterIPortalObject and convertToPortalObject return this one
     * shared instance, so setting a member on it would change what every later caller receives.
     */
    static
    {
        EMPTY_IPORTALOBJECT = new IPortalObject();
        EMPTY_IPORTALOBJECT.notset((short) 0);
    }

    /**
     * Read once when the class loads from the property named ENABLEENCRYPTION, defaulting to true,
     * so changing the property afterwards has no effect. Only encryptText consults it; decryptText
     * decrypts whatever the flag says.
     */
    private static boolean s_enable_encryption = SimpleUtility.getBooleanProperty("ENABLEENCRYPTION", true);

    // Deal with business objects
    public static BusinessObject[] convertToBusinessObjects(PublisherService publisherService, IPortalObject[] iObjects)
            throws BaseException
    {
        // A service of any other class fails this cast with ClassCastException, and a null array
        // throws NullPointerException on the next line.
        PublisherServiceProxy publisherProxy = (PublisherServiceProxy) publisherService;
        BusinessObject[] bObjects = new BusinessObject[iObjects.length];
        // The output keeps the input's length and order, and each element is decrypted as it is
        // converted. An element whose discriminator has no case leaves a null slot instead of
        // failing the whole array.
        for (int i = 0; i < bObjects.length; ++i)
            bObjects[i] = convert(publisherProxy, iObjects[i], true);
        return bObjects;
    }

    /**
     * Defaults to decrypt mode, so the returned proxy's info has had its decrypt step run.
     */
    public static BusinessObject convert(PublisherService publisherService, IPortalObject iObject) throws BaseException
    {
        return convert(publisherService, iObject, true);
    }

    /**
     * Wraps the converted info of one union member in the matching proxy. Each case builds the
     * proxy and returns it, but the finally block still runs before the caller receives it: it
     * takes the info back out of the proxy and calls decrypt or encrypt on it. A discriminator
     * with no case, or an exception thrown before proxy is assigned, leaves proxy null, so the
     * finally block skips the callback and null is returned or the exception propagates.
     */
    public static BusinessObject convert(PublisherService publisherService, IPortalObject iObject, boolean decrypt)
            throws BaseException
    {
        PublisherBaseProxy proxy = null;
        // Cast once and shared by every proxy built below; a service of another class fails here
        // with ClassCastException.
        PublisherServiceProxy service = (PublisherServiceProxy) publisherService;
        try
        {
            // iObject must be non-null. Each case reads only the accessor for its own
            // discriminator, because in the CORBA Java mapping a union accessor for a member that
            // is not set throws BAD_OPERATION.
            switch (iObject.discriminator().value())
            {
                // Every case follows one pattern: read the member, convert the struct to its info
                // class through the overload of the same name below, and build a proxy bound to
                // the service.
                case 2:
                {
                    proxy = new ObjectTypeProxy(service, convert(iObject.objectTypeInfo()));
                    return proxy;
                }
                case 3:
                {
                    proxy = new CategoryProxy(service, convert(iObject.categoryInfo()));
                    return proxy;
                }
                case 6:
                {
                    proxy = new HostProxy(service, convert(iObject.hostInfo()));
                    return proxy;
                }
                case 7:
                {
                    proxy = new DatabaseProxy(service, convert(iObject.databaseInfo()));
                    return proxy;
                }
                case 8:
                {
                    proxy = new DatabaseServerProxy(service, convert(iObject.databaseServerInfo()));
                    return proxy;
                }
                case 9:
                {
                    proxy = new DataSourceProxy(service, convert(iObject.dataSourceInfo()));
                    return proxy;
                }
                case 10:
                {
                    proxy = new LinkProxy(service, convert(iObject.linkInfo()));
                    return proxy;
                }
                case 11:
                {
                    // a link whose info serialized itself out is read back as that info's class,
                    // with the proxy the info makes
                    ResourceInfo serialized = ResourceInfo.platformRead(
                            new PlatformReader(convert(iObject.externalLinkInfo())), iObject.externalLinkInfo());
                    // When platformRead yields null the plain ExternalLinkProxy branch is taken,
                    // which calls convert on the struct a second time. Otherwise the info that
                    // platformRead returns builds its own proxy, and that proxy must be a
                    // PublisherBaseProxy or the cast throws.
                    proxy = (serialized != null)
                            ? (PublisherBaseProxy) serialized.createProxy(service, serialized)
                            : new ExternalLinkProxy(service, convert(iObject.externalLinkInfo()));
                    return proxy;
                }
                case 12:
                {
                    proxy = new PublisherRatingProxy(service, convert(iObject.publisherRatingInfo()));
                    return proxy;
                }
                case 13:
                {
                    proxy = new DocumentProxy(service, convert(iObject.documentInfo()));
                    return proxy;
                }
                case 14:
                {
                    // The collectionInfo member holds an IVersionedCollectionInfo, as
                    // convertToIPortalObject shows, so collection unions always come back as
                    // VersionedCollectionProxy.
                    proxy = new VersionedCollectionProxy(service, convert(iObject.collectionInfo()));
                    return proxy;
                }
                case 16:
                {
                    proxy = new JobProxy(service, convert(iObject.jobInfo()));
                    return proxy;
                }
                case 17:
                {
                    proxy = new SQRJobProxy(service, convert(iObject.sqrJobInfo()));
                    return proxy;
                }
                case 18:
                {
                    proxy = new SPFSetProxy(service, convert(iObject.spfSetInfo()));
                    return proxy;
                }
                case 19:
                {
                    proxy = new VersionedSPFSetProxy(service, convert(iObject.versionedSPFSetInfo()));
                    return proxy;
                }
                case 20:
                {
                    proxy = new JobOutputProxy(service, convert(iObject.jobOutputInfo()));
                    return proxy;
                }
                case 21:
                {
                    proxy = new SQRJobOutputProxy(service, convert(iObject.sqrJobOutputInfo()));
                    return proxy;
                }
                case 22:
                {
                    proxy = new FunctionDescriptorProxy(service, convert(iObject.functionDescriptorInfo()));
                    return proxy;
                }
                case 23:
                {
                    proxy = new PlatformProxy(service, convert(iObject.platformInfo()));
                    return proxy;
                }
                case 24:
                {
                    proxy = new SQREngineProxy(service, convert(iObject.sqrEngineInfo()));
                    return proxy;
                }
                case 25:
                {
                    proxy = new SQRSubserviceProxy(service, convert(iObject.sqrSubserviceInfo()));
                    return proxy;
                }
                case 26:
                {
                    // Unlike every other case, this proxy is bound to the service's portal domain
                    // query rather than to the service itself, and that query must be a
                    // PortalDomainQueryProxy for the cast.
                    proxy = new PortalPropertiesProxy((PortalDomainQueryProxy) service.getPortalDomainQuery(),
                            convert(iObject.portalPropertiesInfo()));
                    return proxy;
                }
                case 27:
                {
                    proxy = new SearchDescriptorProxy(service, convert(iObject.searchDescriptorInfo()));
                    return proxy;
                }
                case 28:
                {
                    proxy = new BQYDocumentProxy(service, convert(iObject.bqyDocumentInfo()));
                    return proxy;
                }
                case 29:
                {
                    proxy = new OCEDocumentProxy(service, convert(iObject.oceDocumentInfo()));
                    return proxy;
                }
                case 30:
                {
                    proxy = new BQYJobOutputProxy(service, convert(iObject.bqyJobOutputInfo()));
                    return proxy;
                }
                case 31:
                {
                    proxy = new BQYJobProxy(service, convert(iObject.bqyJobInfo()));
                    return proxy;
                }
                case 32:
                {
                    proxy = new ProductProxy(service, convert(iObject.productInfo()));
                    return proxy;
                }
                case 34:
                {
                    proxy = new PrinterPhysicalResourceProxy(service, convert(iObject.printerInfo()));
                    return proxy;
                }
                case 35:
                {
                    proxy = new OutputDirPhysicalResourceProxy(service, convert(iObject.outputDirInfo()));
                    return proxy;
                }
                case 36:
                {
                    proxy = new ProgramProxy(service, convert(iObject.programInfo()));
                    return proxy;
                }
                // Discriminators without a case, including 33 and 37 that convert(IPortalObject)
                // does handle, return null here; proxy is still null, so the finally block does
                // nothing.
                default:
                    return proxy;
            }
        } finally
        {
            // This runs after the return value has been taken, but the proxy and its info are the
            // very objects the caller receives, so the decrypt or encrypt still shows up in the
            // result.
            BusinessObjectInfo info = proxy != null ? proxy.getBusinessObjectInfo() : null;
            if (info instanceof EncryptionCallback)
            {
                // The two-argument overload always passes true; callers that pass false get the
                // info back in encrypted form.
                if (decrypt)
                {
                    ((EncryptionCallback) info).decrypt(service);
                } else
                {
                    ((EncryptionCallback) info).encrypt(service);
                }
            }
        }

    }

    /**
     * Passes objects of the types that carry encrypted values through their business object, so
     * the returned CORBA object no longer holds the encrypted form.
     * 
     * @param object
     *            the object to convert.
     */

    static public IPortalObject filterIPortalObject(PublisherService service, IPortalObject object) throws BaseException
    {
        // A null input yields the shared empty union rather than null.
        if (object == null)
        {
            return EMPTY_IPORTALOBJECT;
        }

        // The switch below chooses which unions are rebuilt; the values it lists are all handled
        // by the proxy convert above, so the cast further down always gets a proxy for them.
        int discriminator = object.discriminator().value();
        boolean convert;
        // Only these discriminators are rebuilt. Every other value, including ones no switch in
        // this class knows, is returned as the very same object.
        switch (discriminator)
        {
            case 8:
            case 16:
            case 17:
            case 28:
            case 29:
            case 30:
            case 31:
            case 35:
            case 36:
            {
                convert = true;
                break;
            }
            default:
            {
                convert = false;
            }
        }
        // The round trip goes through the proxy convert with decrypt true and then the
        // single-argument convertToPortalObject, which has no encrypt step, so the union returned
        // holds what the decrypt step left. An info that cannot build its own union comes back as
        // the shared empty union.
        if (convert)
        {
            object = convertToPortalObject(((BaseObjectProxy) convert(service, object, true)).getBusinessObjectInfo());
        }
        return object;
    }

    /**
     * Returns the raw struct inside the union without converting it, typed as IDLEntity, so the
     * caller must cast it. Its cases differ from the other switches: it also reads
     * portalSubjectInfo under 1 and verInfo under 37, and gives null for 33, 36 and any value
     * without a case.
     */
    public static IDLEntity extract(IPortalObject iObject) throws BaseException
    {
        IDLEntity result = null;
        switch (iObject.discriminator().value())
        {
            case 1:
            {
                result = iObject.portalSubjectInfo();
                break;
            }
            case 2:
            {
                result = iObject.objectTypeInfo();
                break;
            }
            case 3:
            {
                result = iObject.categoryInfo();
                break;
            }
            case 6:
            {
                result = iObject.hostInfo();
                break;
            }
            case 7:
            {
                result = iObject.databaseInfo();
                break;
            }
            case 8:
            {
                result = iObject.databaseServerInfo();
                break;
            }
            case 9:
            {
                result = iObject.dataSourceInfo();
                break;
            }
            case 10:
            {
                result = iObject.linkInfo();
                break;
            }
            case 11:
            {
                result = iObject.externalLinkInfo();
                break;
            }
            case 12:
            {
                result = iObject.publisherRatingInfo();
                break;
            }
            case 13:
            {
                result = iObject.documentInfo();
                break;
            }
            case 14:
            {
                result = iObject.collectionInfo();
                break;
            }
            case 16:
            {
                result = iObject.jobInfo();
                break;
            }
            case 17:
            {
                result = iObject.sqrJobInfo();
                break;
            }
            case 18:
            {
                result = iObject.spfSetInfo();
                break;
            }
            case 19:
            {
                result = iObject.versionedSPFSetInfo();
                break;
            }
            case 20:
            {
                result = iObject.jobOutputInfo();
                break;
            }
            case 21:
            {
                result = iObject.sqrJobOutputInfo();
                break;
            }
            case 22:
            {
                result = iObject.functionDescriptorInfo();
                break;
            }
            case 23:
            {
                result = iObject.platformInfo();
                break;
            }
            case 24:
            {
                result = iObject.sqrEngineInfo();
                break;
            }
            case 25:
            {
                result = iObject.sqrSubserviceInfo();
                break;
            }
            case 26:
            {
                result = iObject.portalPropertiesInfo();
                break;
            }
            case 27:
            {
                result = iObject.searchDescriptorInfo();
                break;
            }
            case 28:
            {
                result = iObject.bqyDocumentInfo();
                break;
            }
            case 29:
            {
                result = iObject.oceDocumentInfo();
                break;
            }
            case 30:
            {
                result = iObject.bqyJobOutputInfo();
                break;
            }
            case 31:
            {
                result = iObject.bqyJobInfo();
                break;
            }
            case 32:
            {
                result = iObject.productInfo();
                break;
            }
            case 34:
            {
                result = iObject.printerInfo();
                break;
            }
            case 35:
            {
                result = iObject.outputDirInfo();
                break;
            }
            case 37:
            {
                result = iObject.verInfo();
                break;
            }
        }
        return result;
    }

    /**
     * The search result must be a SearchResultInfo. Its data object is converted with decrypt
     * true, whereas the CommandDispatcher overload further down passes false.
     */
    public static BusinessObject convert(PublisherService service, SearchResult searchResult) throws BaseException
    {
        SearchResultInfo info = (SearchResultInfo) searchResult;
        return convert((PublisherServiceProxy) service, info.getDataObject(), true);
    }

    // Deal with parameter
    public static IParmData[] convertToParmData(Object[] params) throws BaseException
    {
        // Builds one union per argument, choosing the member from the argument's runtime type; a
        // null array gives an empty result. The instanceof chain runs top to bottom and the first
        // match wins. Anything unmatched, including null entries, Boolean, Double and byte arrays,
        // becomes aNull. Example: {"x", 5, null} gives aString, anInteger and aNull in that order.
        IParmData[] result = new IParmData[params != null ? params.length : 0];

        for (int i = 0; i < result.length; ++i)
        {
            // A fresh union for each slot; each branch below sets exactly one member, and setting
            // it fixes the discriminator that convertFromParmData later switches on.
            result[i] = new IParmData();
            if (params[i] instanceof String)
            {
                // Strings and the Date and Uuid values go through CommonIdlUtility, so they arrive
                // in their IDL form rather than as Java objects.
                result[i].aString(CommonIdlUtility.convert((String) params[i]));
            } else if (params[i] instanceof Date)
            {
                result[i].aDate(CommonIdlUtility.convert((Date) params[i]));
            } else if (params[i] instanceof Uuid)
            {
                result[i].aUuid(CommonIdlUtility.convert((Uuid) params[i]));
            } else if (params[i] instanceof IPortalObject)
            {
                // An IPortalObject is stored as it is, with no conversion or encryption step.
                result[i].anObject((IPortalObject) params[i]);
            } else if (params[i] instanceof Integer)
            {
                result[i].anInteger(((Integer) params[i]).intValue());
            } else if (params[i] instanceof Short)
            {
                result[i].aShort(((Short) params[i]).shortValue());
            } else if (params[i] instanceof Long)
            {
                result[i].aLong(((Long) params[i]).longValue());
            } else if (params[i] instanceof Float)
            {
                result[i].aFloat(((Float) params[i]).floatValue());
            } else if (params[i] instanceof VersionedIdentifier)
            {
                VersionedIdentifier element = (VersionedIdentifier) params[i];
                // The identifier must be a VersionedIdentifierInfo or this cast throws
                // ClassCastException.
                result[i].aVersionedElement(((VersionedIdentifierInfo) element).getIVersionElementInfo());
            } else if (params[i] instanceof SearchResultInfo)
            {
                result[i].aSearchResult(((SearchResultInfo) params[i]).getISearchResultInfo());
            } else
            {
                result[i].aNull((short) 0);
            }
        }
        return result;
    }

    /**
     * Reverses convertToParmData by discriminator, boxing the primitive members; a null array
     * gives an empty result. 9 returns the byte array as it is, and 10 and 11 wrap their structs
     * in new VersionedElementInfo and SearchResultInfo objects, so a VersionedIdentifier sent
     * through convertToParmData comes back as a VersionedElementInfo. Any value outside 0 to 11
     * leaves the slot null, the same result as 0.
     */
    public static Object[] convertFromParmData(IParmData[] params) throws BaseException
    {
        Object[] result = new Object[params != null ? params.length : 0];
        for (int i = 0; i < result.length; ++i)
        {
            switch (params[i].discriminator().value())
            {
                case 0:
                {
                    result[i] = null;
                    break;
                }
                case 1:
                {
                    result[i] = params[i].aString();
                    break;
                }
                case 2:
                {
                    result[i] = CommonIdlUtility.convert(params[i].aDate());
                    break;
                }
                case 3:
                {
                    result[i] = CommonIdlUtility.convert(params[i].aUuid());
                    break;
                }
                // The object member is returned as the raw IPortalObject; it is not turned into a
                // business object here.
                case 4:
                {
                    result[i] = params[i].anObject();
                    break;
                }
                case 5:
                {
                    result[i] = new Integer((params[i].anInteger()));
                    break;
                }
                case 6:
                {
                    result[i] = new Short((params[i].aShort()));
                    break;
                }
                case 7:
                {
                    // The switch reads the Float member under 7 and the Long member under 8, the
                    // reverse of their order in convertToParmData's chain; only the labels matter,
                    // not the order.
                    result[i] = new Float((params[i].aFloat()));
                    break;
                }
                case 8:
                {
                    result[i] = new Long((params[i].aLong()));
                    break;
                }
                case 9:
                {
                    result[i] = params[i].aByteArray();
                    break;
                }
                case 10:
                {
                    result[i] = new VersionedElementInfo(params[i].aVersionedElement());
                    break;
                }
                case 11:
                {
                    result[i] = new SearchResultInfo(params[i].aSearchResult());
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Decrypts by default, like the two-argument PublisherService overload.
     */
    public static BusinessObjectImpl convert(CommandDispatcher dispatcher, IPortalObject iObject) throws BaseException
    {
        return convert(dispatcher, iObject, true);
    }

    /**
     * Same dispatch as the PublisherService overload but builds implementation objects bound to
     * the dispatcher. It differs in three places: case 11 builds an ExternalLinkImpl directly
     * without platformRead, case 26 is bound to the dispatcher rather than a portal domain query,
     * and case 33 has a branch. The callback runs in the finally block after the switch and impl
     * is returned afterwards; an unmatched discriminator returns null with no callback.
     */
    public static BusinessObjectImpl convert(CommandDispatcher dispatcher, IPortalObject iObject, boolean decrypt)
            throws BaseException
    {
        PortalEntityImpl impl = null;

        try
        {
            switch (iObject.discriminator().value())
            {
                case 2:
                {
                    impl = new ObjectTypeImpl(dispatcher, convert(iObject.objectTypeInfo()));
                    break;
                }
                case 3:
                {
                    impl = new CategoryImpl(dispatcher, convert(iObject.categoryInfo()));
                    break;
                }
                case 6:
                {
                    impl = new HostImpl(dispatcher, convert(iObject.hostInfo()));
                    break;
                }
                case 7:
                {
                    impl = new DatabaseImpl(dispatcher, convert(iObject.databaseInfo()));
                    break;
                }
                case 8:
                {
                    impl = new DatabaseServerImpl(dispatcher, convert(iObject.databaseServerInfo()));
                    break;
                }
                case 9:
                {
                    impl = new DataSourceImpl(dispatcher, convert(iObject.dataSourceInfo()));
                    break;
                }
                case 10:
                {
                    impl = new LinkImpl(dispatcher, convert(iObject.linkInfo()));
                    break;
                }
                case 11:
                {
                    impl = new ExternalLinkImpl(dispatcher, convert(iObject.externalLinkInfo()));
                    break;
                }
                case 12:
                {
                    impl = new PublisherRatingImpl(dispatcher, convert(iObject.publisherRatingInfo()));
                    break;
                }
                case 13:
                {
                    impl = new DocumentImpl(dispatcher, convert(iObject.documentInfo()));
                    break;
                }
                case 14:
                {
                    // As in the proxy switch, the collection member is always wrapped as a
                    // versioned collection.
                    impl = new VersionedCollectionImpl(dispatcher, convert(iObject.collectionInfo()));
                    break;
                }
                case 16:
                {
                    impl = new JobImpl(dispatcher, convert(iObject.jobInfo()));
                    break;
                }
                case 17:
                {
                    impl = new SQRJobImpl(dispatcher, convert(iObject.sqrJobInfo()));
                    break;
                }
                case 18:
                {
                    impl = new SPFSetImpl(dispatcher, convert(iObject.spfSetInfo()));
                    break;
                }
                case 19:
                {
                    impl = new VersionedSPFSetImpl(dispatcher, convert(iObject.versionedSPFSetInfo()));
                    break;
                }
                case 20:
                {
                    impl = new JobOutputImpl(dispatcher, convert(iObject.jobOutputInfo()));
                    break;
                }
                case 21:
                {
                    impl = new SQRJobOutputImpl(dispatcher, convert(iObject.sqrJobOutputInfo()));
                    break;
                }
                case 22:
                {
                    impl = new FunctionDescriptorImpl(dispatcher, convert(iObject.functionDescriptorInfo()));
                    break;
                }
                case 23:
                {
                    impl = new PlatformImpl(dispatcher, convert(iObject.platformInfo()));
                    break;
                }
                case 24:
                {
                    impl = new SQREngineImpl(dispatcher, convert(iObject.sqrEngineInfo()));
                    break;
                }
                case 25:
                {
                    impl = new SQRSubserviceImpl(dispatcher, convert(iObject.sqrSubserviceInfo()));
                    break;
                }
                case 26:
                {
                    impl = new PortalPropertiesImpl(dispatcher, convert(iObject.portalPropertiesInfo()));
                    break;
                }
                case 27:
                {
                    impl = new SearchDescriptorImpl(dispatcher, convert(iObject.searchDescriptorInfo()));
                    break;
                }
                case 28:
                {
                    impl = new BQYDocumentImpl(dispatcher, convert(iObject.bqyDocumentInfo()));
                    break;
                }
                case 29:
                {
                    impl = new OCEDocumentImpl(dispatcher, convert(iObject.oceDocumentInfo()));
                    break;
                }
                case 30:
                {
                    impl = new BQYJobOutputImpl(dispatcher, convert(iObject.bqyJobOutputInfo()));
                    break;
                }
                case 31:
                {
                    impl = new BQYJobImpl(dispatcher, convert(iObject.bqyJobInfo()));
                    break;
                }
                case 32:
                {
                    impl = new ProductImpl(dispatcher, convert(iObject.productInfo()));
                    break;
                }
                // Job model unions are wrapped in SQRJobImpl, the same class used for
                // discriminator 17, with the model info converted from the sqrJobModelInfo member.
                case 33:
                {
                    impl = new SQRJobImpl(dispatcher, convert(iObject.sqrJobModelInfo()));
                    break;
                }
                case 34:
                {
                    impl = new PrinterPhysicalResourceImpl(dispatcher, convert(iObject.printerInfo()));
                    break;
                }
                case 35:
                {
                    impl = new OutputDirPhysicalResourceImpl(dispatcher, convert(iObject.outputDirInfo()));
                    break;
                }
                case 36:
                {
                    impl = new ProgramImpl(dispatcher, convert(iObject.programInfo()));
                    break;
                }
            }
        } finally
        {
            // Reads the info through getInfo, and passes the dispatcher, not a service, to decrypt
            // or encrypt. An exception thrown by a constructor leaves impl null, so no callback
            // runs before it propagates.
            BusinessObjectInfo info = impl != null ? impl.getInfo() : null;
            if (info instanceof EncryptionCallback)
            {
                if (decrypt)
                {
                    ((EncryptionCallback) info).decrypt(dispatcher);
                } else
                {
                    ((EncryptionCallback) info).encrypt(dispatcher);
                }
            }
        }
        return impl;
    }

    /**
     * Decodes the set member into its info object only, with no proxy, impl or encryption step, so
     * any encrypted fields stay exactly as they arrived. It covers 33 and 37 as well as every
     * member the proxy switch reads; any other discriminator gives null.
     */
    public static BusinessObjectInfo convert(IPortalObject iObject) throws BaseException
    {
        switch (iObject.discriminator().value())
        {
            case 2:
            {
                return convert(iObject.objectTypeInfo());
            }
            case 3:
            {
                return convert(iObject.categoryInfo());
            }
            case 6:
            {
                return convert(iObject.hostInfo());
            }
            case 7:
            {
                return convert(iObject.databaseInfo());
            }
            case 8:
            {
                return convert(iObject.databaseServerInfo());
            }
            case 9:
            {
                return convert(iObject.dataSourceInfo());
            }
            case 10:
            {
                return convert(iObject.linkInfo());
            }
            case 11:
            {
                return convert(iObject.externalLinkInfo());
            }
            case 12:
            {
                return convert(iObject.publisherRatingInfo());
            }
            case 13:
            {
                return convert(iObject.documentInfo());
            }
            case 14:
            {
                return convert(iObject.collectionInfo());
            }
            case 16:
            {
                return convert(iObject.jobInfo());
            }
            case 17:
            {
                return convert(iObject.sqrJobInfo());
            }
            case 18:
            {
                return convert(iObject.spfSetInfo());
            }
            case 19:
            {
                return convert(iObject.versionedSPFSetInfo());
            }
            case 20:
            {
                return convert(iObject.jobOutputInfo());
            }
            case 21:
            {
                return convert(iObject.sqrJobOutputInfo());
            }
            case 22:
            {
                return convert(iObject.functionDescriptorInfo());
            }
            case 23:
            {
                return convert(iObject.platformInfo());
            }
            case 24:
            {
                return convert(iObject.sqrEngineInfo());
            }
            case 25:
            {
                return convert(iObject.sqrSubserviceInfo());
            }
            case 26:
            {
                return convert(iObject.portalPropertiesInfo());
            }
            case 27:
            {
                return convert(iObject.searchDescriptorInfo());
            }
            case 28:
            {
                return convert(iObject.bqyDocumentInfo());
            }
            case 29:
            {
                return convert(iObject.oceDocumentInfo());
            }
            case 30:
            {
                return convert(iObject.bqyJobOutputInfo());
            }
            case 31:
            {
                return convert(iObject.bqyJobInfo());
            }
            case 32:
            {
                return convert(iObject.productInfo());
            }
            case 33:
            {
                return convert(iObject.sqrJobModelInfo());
            }
            case 34:
            {
                return convert(iObject.printerInfo());
            }
            case 35:
            {
                return convert(iObject.outputDirInfo());
            }
            case 36:
            {
                return convert(iObject.programInfo());
            }
            case 37:
            {
                return convert(iObject.verInfo());
            }
        }
        return null;
    }

    /**
     * Passes decrypt false, so the returned impl's info has had encrypt run on it, the reverse of
     * the PublisherService overload.
     */
    public static BusinessObjectImpl convert(CommandDispatcher dispatcher, SearchResult searchResult)
            throws BaseException
    {
        SearchResultInfo info = (SearchResultInfo) searchResult;
        return convert(dispatcher, info.getDataObject(), false);
    }

    /**
     * Each info goes through the dispatcher overload, so any that implements EncryptionCallback is
     * encrypted first; a null array throws NullPointerException.
     */
    public static IPortalObject[] convertToPortalObjects(CommandDispatcher dispatcher, BusinessObjectInfo[] bObjects)
            throws BaseException
    {
        IPortalObject[] iObjects = new IPortalObject[bObjects.length];

        for (int i = 0; i < iObjects.length; ++i)
            iObjects[i] = convertToPortalObject(dispatcher, bObjects[i]);
        return iObjects;

    }

    /**
     * No encryption step here: each info converts itself or becomes the shared empty union.
     */
    public static IPortalObject[] convertToPortalObjects(BusinessObjectInfo[] bObjects) throws BaseException
    {
        IPortalObject[] iObjects = new IPortalObject[bObjects.length];

        for (int i = 0; i < iObjects.length; ++i)
            iObjects[i] = convertToPortalObject(bObjects[i]);
        return iObjects;

    }

    /**
     * Encrypts before serialising. An info that PublisherContext reports as cacheable is cloned
     * first, so only the copy is encrypted and the cacheable instance is left as it was; any other
     * info is encrypted in place, which changes the caller's object. The clone needs the info to
     * be a BaseObjectMiniInfo.
     */
    public static IPortalObject convertToPortalObject(CommandDispatcher dispatcher, BusinessObjectInfo bObject)
            throws BaseException
    {
        if (bObject instanceof EncryptionCallback)
        {
            if (PublisherContext.isCacheable(bObject))
            {
                bObject = (BusinessObjectInfo) ((BaseObjectMiniInfo) bObject).clone();
            }

            ((EncryptionCallback) bObject).encrypt(dispatcher);
        }

        return convertToPortalObject(bObject);
    }

    /**
     * Always clones before encrypting, so this overload leaves the caller's info unchanged whether
     * or not it is cacheable; the info must be a BaseObjectMiniInfo for the clone.
     */
    public static IPortalObject convertToPortalObject(PublisherServiceProxy proxy, BusinessObjectInfo bObject)
            throws BaseException
    {
        if (bObject instanceof EncryptionCallback)
        {
            bObject = (BusinessObjectInfo) ((BaseObjectMiniInfo) bObject).clone();
            ((EncryptionCallback) bObject).encrypt(proxy);
        }
        return convertToPortalObject(bObject);
    }

    /**
     * Infos that implement ConvertableToPortalObject build their own union; anything else, null
     * included, gives the shared empty union.
     */
    public static IPortalObject convertToPortalObject(BusinessObjectInfo bObject) throws BaseException
    {
        IPortalObject result;
        if (bObject instanceof ConvertableToPortalObject)
        {
            result = ((ConvertableToPortalObject) bObject).convert();
        } else
        {
            result = EMPTY_IPORTALOBJECT;
        }

        return result;
    }

    // Base Object Mini Information Section

    public static BaseObjectMiniInfo convert(IBaseObjectMiniInfo iInfo)
    {
        return BaseObjectMiniInfo.convert(iInfo);
    }

    public static IBaseObjectMiniInfo createMiniInfo()
    {
        // Returns a struct holding whatever the generated no-argument constructor sets.
        return new IBaseObjectMiniInfo();
    }

    public static IBaseObjectMiniInfo createMiniInfo(Uuid uuid, String resourceName)
    {
        // A null identifier is replaced by NULL_UUID, so a null id is never passed on to the
        // struct builder.
        if (uuid == null)
            uuid = NULL_UUID;
        FederatedNameImpl fedName = new FederatedNameImpl();
        fedName.setResourceName(resourceName);
        return BaseObjectMiniInfo.createIBaseObjectMiniInfo(uuid, resourceName);
    }

    /* Age Filter Information Section */

    public static IAgeFilter convert(AgeFilterInfo aInfo)
    {
        // Most sections from here on follow one pattern: the info-to-struct overload asks the info
        // for its struct, the struct-to-info overload calls the info class's static convert, and
        // convertToIPortalObject wraps a struct in a new union.
        return aInfo.getIAgeFilterInfo();
    }

    public static AgeFilterInfo convert(IAgeFilter aInfo)
    {
        return AgeFilterInfo.convert(aInfo);
    }

    /* Category Information Section */

    public static ICategoryInfo convert(CategoryInfo cInfo)
    {
        return cInfo.getICategoryInfo();
    }

    public static CategoryInfo convert(ICategoryInfo cInfo)
    {
        return CategoryInfo.convert(cInfo);
    }

    public static IPortalObject convertToIPortalObject(ICategoryInfo info)
    {
        // Each call makes a new union; setting the member here fixes the discriminator that the
        // convert and extract switches read.
        IPortalObject aIPortalObject = new IPortalObject();
        aIPortalObject.categoryInfo(info);
        return aIPortalObject;
    }

    /* Collection Information Section */

    public static ICollectionInfo convert(CollectionInfo cInfo)
    {
        return cInfo.getICollectionInfo();
    }

    public static CollectionInfo convert(ICollectionInfo cInfo)
    {
        return CollectionInfo.convert(cInfo);
    }

    /* Versioned Collection Information Section */

    public static IVersionedCollectionInfo convert(VersionedCollectionInfo vcInfo)
    {
        return vcInfo.getIVersionedCollectionInfo();
    }

    public static VersionedCollectionInfo convert(IVersionedCollectionInfo vcInfo)
    {
        return VersionedCollectionInfo.convert(vcInfo);
    }

    public static IPortalObject convertToIPortalObject(IVersionedCollectionInfo info)
    {
        IPortalObject aIPortalObject = new IPortalObject();
        aIPortalObject.collectionInfo(info);
        // collectionInfo is the member the business-object switches read under 14 and wrap as
        // versioned collections.
        return aIPortalObject;
    }

    /* Database Information Section */

    public static IDatabaseInfo convert(Database database)
    {
        // Accepts either form of the Database interface: a DatabaseInfo is converted directly and
        // a DatabaseProxy through its database info. Any other implementation, and null, gives
        // null, since instanceof is false for null.
        if (database instanceof DatabaseInfo)
        {
            return convert((DatabaseInfo) database);
        } else if (database instanceof DatabaseProxy)
        {
            return convert(((DatabaseProxy) database).getDatabaseInfo());
        } else
            return null;
    }

    public static IDatabaseInfo convert(DatabaseInfo dbInfo)
    {
        // dbInfo must be non-null; the interface overload above filters null out before calling
        // here.
        return dbInfo.getIDatabaseInfo();
    }

    public static DatabaseInfo convert(IDatabaseInfo dbInfo)
    {
        return DatabaseInfo.convert(dbInfo);
    }

    public static IPortalObject convertToIPortalObject(IDatabaseInfo info)
    {
        IPortalObject aIPortalObject = new IPortalObject();
        aIPortalObject.databaseInfo(info);
        return aIPortalObject;
    }

    /* Database Server Information Section */

    public static DatabaseServerInfo convert(IDatabaseServerInfo dbsInfo)
    {
        return DatabaseServerInfo.convert(dbsInfo);
    }

    public static IPortalObject convertToIPortalObject(IDatabaseServerInfo info)
    {
        IPortalObject aIPortalObject = new IPortalObject();
        aIPortalObject.databaseServerInfo(info);
        return aIPortalObject;
    }

    public static IDatabaseServerInfo convert(DatabaseServer dbsInfo)
    {
        // Same two-way dispatch as convert(Database): the info directly, the proxy through its
        // server info, and null for anything else.
        if (dbsInfo instanceof DatabaseServerInfo)
        {
            return convert((DatabaseServerInfo) dbsInfo);
        } else if (dbsInfo instanceof DatabaseServerProxy)
        {
            return convert(((DatabaseServerProxy) dbsInfo).getDatabaseServerInfo());
        } else
            return null;
    }

    public static IDatabaseServerInfo convert(DatabaseServerInfo dbsInfo)
    {
        return dbsInfo.getIDatabaseServerInfo();
    }

    public static IDatabaseServerInfo convert(DatabaseServerInfo dbsInfo, CommandDispatcher dispatcher)
            throws BaseException
    {
        // Encrypts the caller's info in place before reading its struct, so the DatabaseServerInfo
        // passed in stays encrypted after this returns.
        dbsInfo.encrypt(dispatcher);
        return dbsInfo.getIDatabaseServerInfo();
    }

    /* Data Source Information Section */

    public static IDataSourceInfo convert(DataSource dataSource)
    {
        // The info branch converts directly. The proxy branch logs at always level on every call
        // and casts the proxy's generic info to DataSourceInfo; other implementations and null
        // give null.
        if (dataSource instanceof DataSourceInfo)
        {
            return convert((DataSourceInfo) dataSource);
        } else if (dataSource instanceof DataSourceProxy)
        {
            log.always("Instance of Proxy");
            return ((DataSourceInfo) ((DataSourceProxy) dataSource).getInfo()).getIDataSourceInfo();
        }
        return null;
    }

    public static IDataSourceInfo convert(DataSourceInfo dsInfo)
    {
        return dsInfo.getIDataSourceInfo();
    }

    public static DataSourceInfo convert(IDataSourceInfo dbInfo)
    {
        return DataSourceInfo.convert(dbInfo);
    }

    public static IPortalObject convertToIPortalObject(IDataSourceInfo info)
    {
        IPortalObject aIPortalObject = new IPortalObject();
        aIPortalObject.dataSourceInfo(info);
        return aIPortalObject;
    }

    /* Date Information Section */

    public static IDateInfo convert(DateInfo dInfo)
    {
        return dInfo.getIDateInfo();
    }

    public static DateInfo convert(IDateInfo dInfo)
    {
        return DateInfo.convert(dInfo);
    }

    /* Document Information Section */

    public static IDocumentInfo convert(DocumentInfo dInfo)
    {
        return dInfo.getIDocumentInfo();
    }

    public static DocumentInfo convert(IDocumentInfo dInfo)
    {
        return DocumentInfo.convert(dInfo);
    }

    public static IPortalObject convertToIPortalObject(IDocumentInfo info)
    {
        IPortalObject aIPortalObject = new IPortalObject();
        aIPortalObject.documentInfo(info);
        return aIPortalObject;
    }

    /* Program Information Section */

    public static IProgramInfo convert(ProgramInfo pInfo) {
        return pInfo.getIProgramInfo();
    }

    public static ProgramInfo convert(IProgramInfo pInfo) {
        return ProgramInfo.convert(pInfo);
    }

    public static IPortalObject convertToIPortalObject(IProgramInfo info)
    {
        IPortalObject aIPortalObject = new IPortalObject();
        // Program unions set programInfo, which both business-object switches read under 36 and
        // filterIPortalObject rebuilds.
        aIPortalObject.programInfo(info);
        return aIPortalObject;
    }


    /* Version Information Section */

    public static VersionInfo convert(IVersionInfo info)
    {
        // Version structs are reached through discriminator 37 in convert(IPortalObject) and
        // extract; neither business-object switch has a case for 37, so they only ever come back
        // as info objects.
        return VersionInfo.convert(info);
    }

    public static IPortalObject convertToIPortalObject(IVersionInfo info)
    {
        IPortalObject aIPortalObject = new IPortalObject();
        aIPortalObject.verInfo(info);
        return aIPortalObject;
    }

    /* BQYDocument Information Section */

    public static IBQYDocumentInfo convert(BQYDocumentInfo bInfo)
    {
        return bInfo.getIBQYDocumentInfo();
    }

    public static IBQYJobOutputInfo convert(BQYJobOutputInfo info)
    {
        return info.getIBQYJobOutputInfo();
    }

    public static BQYDocumentInfo convert(IBQYDocumentInfo bInfo)
    {
        return BQYDocumentInfo.convert(bInfo);
    }

    public static IPortalObject convertToIPortalObject(IBQYDocumentInfo info)
    {
        IPortalObject aIPortalObject = new IPortalObject();
        aIPortalObject.bqyDocumentInfo(info);
        return aIPortalObject;
    }

    public static BQYJobOutputInfo convert(IBQYJobOutputInfo info)
    {
        return BQYJobOutputInfo.convert(info);
    }

    public static IPortalObject convertToIPortalObject(IBQYJobOutputInfo info)
    {
        IPortalObject aIPortalObject = new IPortalObject();
        aIPortalObject.bqyJobOutputInfo(info);
        return aIPortalObject;
    }

    /* OCEDocument Information Section */

    public static IOCEDocumentInfo convert(OCEDocumentInfo oceInfo)
    {
        return oceInfo.getIOCEDocumentInfo();
    }

    public static OCEDocumentInfo convert(IOCEDocumentInfo oceInfo)
    {
        return OCEDocumentInfo.convert(oceInfo);
    }

    public static IPortalObject convertToIPortalObject(IOCEDocumentInfo info)
    {
        IPortalObject aIPortalObject = new IPortalObject();
        aIPortalObject.oceDocumentInfo(info);
        return aIPortalObject;
    }

    /* BQYJob Information Section */

    public static IBQYJobInfo convert(BQYJobInfo info)
    {
        return info.getIBQYJobInfo();
    }

    public static BQYJobInfo convert(IBQYJobInfo info)
    {
        return BQYJobInfo.convert(info);
    }

    public static IPortalObject convertToIPortalObject(IBQYJobInfo info)
    {
        IPortalObject aIPortalObject = new IPortalObject();
        aIPortalObject.bqyJobInfo(info);
        return aIPortalObject;
    }

    /* Product Information Section */

    public static IProductInfo convert(ProductInfo pInfo)
    {
        return pInfo.getIProductInfo();
    }

    public static ProductInfo convert(IProductInfo pInfo)
    {
        return ProductInfo.convert(pInfo);
    }

    public static IPortalObject convertToIPortalObject(IProductInfo info)
    {
        IPortalObject aIPortalObject = new IPortalObject();
        aIPortalObject.productInfo(info);
        return aIPortalObject;
    }

    /* Document Version Information Section */

    public static IDocumentVersionInfo convert(DocumentVersionInfo dvInfo)
    {
        return dvInfo.getIDocumentVersionInfo();
    }


    /* Exceptionable Information Section */

    public static IExceptionableInfo convert(ExceptionableInfo info, IExceptionableInfo type)
    {
        return info.getIExceptionableInfo();
    }

    public static ExceptionableInfo convert(IExceptionableInfo info)
    {
        return ExceptionableInfo.convert(info);
    }


    /* ExternalLink Information Section */

    public static IExternalLinkInfo convert(ExternalLinkInfo exInfo)
    {
        return exInfo.getIExternalLinkInfo();
    }

    public static ExternalLinkInfo convert(IExternalLinkInfo exInfo)
    {
        return ExternalLinkInfo.convert(exInfo);
    }

    public static IPortalObject convertToIPortalObject(IExternalLinkInfo info)
    {
        IPortalObject aIPortalObject = new IPortalObject();
        aIPortalObject.externalLinkInfo(info);
        return aIPortalObject;
    }

    /* FavoriteInfo Information Section */

    public static IFavoriteInfo convert(FavoriteInfo fInfo, IFavoriteInfo type)
    {
        return fInfo.getIFavoriteInfo();
    }

    public static FavoriteInfo convert(IFavoriteInfo fInfo)
    {
        return FavoriteInfo.convert(fInfo);
    }


    /* FunctionDescriptor Information Section */

    public static IFunctionDescriptorInfo convert(FunctionDescriptorInfo fdInfo)
    {
        return fdInfo.getIFunctionDescriptorInfo();
    }

    public static FunctionDescriptorInfo convert(IFunctionDescriptorInfo fdInfo)
    {
        return FunctionDescriptorInfo.convert(fdInfo);
    }

    public static IPortalObject convertToIPortalObject(IFunctionDescriptorInfo info)
    {
        IPortalObject aIPortalObject = new IPortalObject();
        aIPortalObject.functionDescriptorInfo(info);
        return aIPortalObject;
    }

    /* Host Information Section */

    public static IHostInfo convert(Host host)
    {
        // Same two-way dispatch as convert(Database): a HostInfo directly, a HostProxy through its
        // host info, and null for anything else.
        if (host instanceof HostInfo)
        {
            return convert((HostInfo) host);
        } else if (host instanceof HostProxy)
        {
            return convert(((HostProxy) host).getHostInfo());
        } else
            return null;
    }

    public static IHostInfo convert(HostInfo hInfo)
    {
        return hInfo.getIHostInfo();
    }

    public static HostInfo convert(IHostInfo hInfo)
    {
        return HostInfo.convert(hInfo);
    }

    public static IPortalObject convertToIPortalObject(IHostInfo info)
    {
        IPortalObject aIPortalObject = new IPortalObject();
        aIPortalObject.hostInfo(info);
        return aIPortalObject;
    }

    /* Job Information Section */

    public static IJobInfo convert(JobInfo job, IJobInfo type) throws BaseException
    {
        // Takes the struct from the info and then sets its param and requiredFiles fields directly
        // from the info's current runtime parameters and required files.
        IJobInfo result = job.getIJobInfo();
        // A null parameter list gives an empty array; every element must be a ParameterInfo or the
        // array converter's cast throws.
        result.param = convert(job.getRuntimeParameters());
        result.requiredFiles = CommonIdlUtility.convert(job.getRequiredFiles());
        return result;
    }

    public static IJobInfo convert(JobInfo job) throws BaseException
    {
        // The cast on null selects the two-argument JobInfo overload among the many single-purpose
        // convert overloads.
        return convert(job, (IJobInfo) null);
    }

    public static JobInfo convert(IJobInfo iJob) throws BaseException
    {
        // JobInfo.convert builds the info, then copy fills runtime parameters and required files
        // from the struct; any failure in that copy is logged, not thrown.
        JobInfo jobInfo = JobInfo.convert(iJob);
        copy(iJob, jobInfo);
        return jobInfo;
    }

    public static IPortalObject convertToIPortalObject(IJobInfo info)
    {
        IPortalObject aIPortalObject = new IPortalObject();
        aIPortalObject.jobInfo(info);
        return aIPortalObject;
    }

    /* JobOutput Information Section */

    public static IJobOutputInfo convert(JobOutputInfo output, IJobOutputInfo type)
    {
        return output.getIJobOutputInfo();
    }

    public static JobOutputInfo convert(IJobOutputInfo iJob)
    {
        return JobOutputInfo.convert(iJob);
    }

    public static IPortalObject convertToIPortalObject(IJobOutputInfo info)
    {
        IPortalObject aIPortalObject = new IPortalObject();
        aIPortalObject.jobOutputInfo(info);
        return aIPortalObject;
    }

    /* Link Information Section */

    public static ILinkInfo convert(LinkInfo lInfo)
    {
        return lInfo.getILinkInfo();
    }

    public static LinkInfo convert(ILinkInfo lInfo)
    {
        return LinkInfo.convert(lInfo);
    }

    public static IPortalObject convertToIPortalObject(ILinkInfo info)
    {
        IPortalObject aIPortalObject = new IPortalObject();
        aIPortalObject.linkInfo(info);
        return aIPortalObject;
    }

    /* Object Type Information Section */

    public static IObjectTypeInfo convert(ObjectTypeInfo otInfo)
    {
        return otInfo.getIObjectTypeInfo();
    }

    public static ObjectTypeInfo convert(IObjectTypeInfo otInfo)
    {
        return ObjectTypeInfo.convert(otInfo);
    }

    public static IPortalObject convertToIPortalObject(IObjectTypeInfo info)
    {
        IPortalObject aIPortalObject = new IPortalObject();
        aIPortalObject.objectTypeInfo(info);
        return aIPortalObject;
    }

    /* Parameter Information Section */

    public static IParameterInfo convert(ParameterInfo info) throws BaseException
    {
        // Builds a new struct field by field instead of asking the info for one. A null data type
        // falls back to STRING_TYPE and a null control type to TEXT_EDIT, but the validation type
        // has no fallback and must be set.
        IParameterInfo iParaInfo = new IParameterInfo();
        iParaInfo.name = CommonIdlUtility.convert(info.getName());
        iParaInfo.id = CommonIdlUtility.convert(info.getIdentifier());
        iParaInfo.isOptional = info.getOptional();
        iParaInfo.isModifiable = info.getModifiable();
        if (info.getDataType() == null)
        {
            iParaInfo.dataType = IDataType.STRING_TYPE;
        } else
        {
            // from_int maps the enumeration's value onto the IDL enum; in the CORBA Java mapping a
            // value with no matching constant makes from_int throw.
            iParaInfo.dataType = IDataType.from_int(info.getDataType().value());
        }
        // The sequence number is always sent as zero, so the reverse convert sets zero on every
        // parameter that passed through this method.
        iParaInfo.sequenceNumber = 0;
        if (info.getControlType() == null)
        {
            iParaInfo.controlType = ControlTypeEnum.TEXT_EDIT.value();
        } else
        {
            iParaInfo.controlType = info.getControlType().value();
        }
        // value() is narrowed to short for the struct field, so validation type values must fit in
        // a short.
        iParaInfo.validationType = (short) info.getValidationType().value();
        iParaInfo.allowMultiples = info.getAllowMultipleValues();
        // The static list, current values, column, table, filter and validation fields are all
        // sent whatever the validation type; the reverse convert reads only the ones that match
        // it.
        iParaInfo.staticValues = CommonIdlUtility.convert(info.getStaticList());
        iParaInfo.cycleData = CommonIdlUtility.convert(info.getValues());
        iParaInfo.columnName = CommonIdlUtility.convert(info.getColumnName());
        iParaInfo.tableName = CommonIdlUtility.convert(info.getTableName());
        iParaInfo.filterText = CommonIdlUtility.convert(info.getFilterText());
        iParaInfo.validationFunctionName = CommonIdlUtility.convert(info.getValidationFunction());
        iParaInfo.validationMask = CommonIdlUtility.convert(info.getValidationMask());
        return iParaInfo;
    }

    public static IParameterInfo[] convert(Parameter[] params) throws BaseException
    {
        // Null gives an empty array rather than null.
        if (params == null)
        {
            return new IParameterInfo[0];
        }
        IParameterInfo[] iParams = new IParameterInfo[params.length];
        for (int i = 0; i < params.length; i++)
        {
            // Each element must be a ParameterInfo; any other Parameter implementation fails this
            // cast with ClassCastException.
            iParams[i] = convert((ParameterInfo) params[i]);
        }
        return iParams;
    }

    /**
     * Rebuilds the info in a fixed order. The type fields must be set first, because the
     * validation branch and the multiple-values branch below read them back through the getters.
     */
    public static ParameterInfo convert(IParameterInfo iParaInfo) throws BaseException
    {
        ParameterInfo info = new ParameterInfo();
        info.setName(CommonIdlUtility.convert(iParaInfo.name));
        info.setIdentifier(CommonIdlUtility.convertToUuid(iParaInfo.id));
        info.setOptional(iParaInfo.isOptional);
        info.setModifiable(iParaInfo.isModifiable);

        // Data, control and validation types are wrapped in new Info objects built from the raw
        // struct values, with no null fallback like the forward direction has.
        info.setDataType(new DataTypeEnumInfo(iParaInfo.dataType));

        info.setSequenceNumber(iParaInfo.sequenceNumber);
        info.setControlType(new ControlTypeEnumInfo(iParaInfo.controlType));
        info.setValidationType(new ValidationTypeEnumInfo(iParaInfo.validationType));
        info.setAllowMultipleValues(iParaInfo.allowMultiples);
        // At most one of the three validation setters runs. STATIC needs a non-empty static list,
        // whose first entry is passed as the second argument; a STATIC parameter with an empty
        // list, and any other validation type, runs none of them.
        if (info.getValidationType().equals(ValidationTypeEnum.STATIC)
                && (iParaInfo.staticValues != null && iParaInfo.staticValues.length > 0))
        {
            info.setStaticList(CommonIdlUtility.convert(iParaInfo.staticValues), CommonIdlUtility
                    .convert(iParaInfo.staticValues)[0], iParaInfo.isOptional,
                    new ControlTypeEnumInfo(iParaInfo.controlType));
        } else
            if (info.getValidationType().equals(ValidationTypeEnum.DYNAMIC))
            {
                // The table, column and filter fields are passed as they are, without the
                // CommonIdlUtility string conversion used for the name and static values.
                info.setDynamicParameters(iParaInfo.tableName, iParaInfo.columnName,
                        iParaInfo.filterText, iParaInfo.isOptional,
                        new ControlTypeEnumInfo(iParaInfo.controlType));
            } else
                if (info.getValidationType().equals(ValidationTypeEnum.VALIDATED))
                {
                    info.setValidationFunction(iParaInfo.validationFunctionName,
                            iParaInfo.validationMask, iParaInfo.isOptional);
                }
        // With multiple values allowed every cycle entry is kept; otherwise only the first is
        // used. Example: cycleData {"A", "B"} with allowMultiples false sets value "A" and drops
        // "B". cycleData must be non-null on the single-value path, since its length is read.
        if (info.getAllowMultipleValues())
        {
            info.setValues(CommonIdlUtility.convert(iParaInfo.cycleData));
        } else if (iParaInfo.cycleData.length > 0)
        {
            info.setValue(CommonIdlUtility.convert(iParaInfo.cycleData)[0]);
        }
        return info;
    }

    public static ParameterInfo[] convert(IParameterInfo[] iParams) throws BaseException
    {
        // Null input yields this empty array; otherwise it is replaced by one of the input's
        // length.
        ParameterInfo[] info = new ParameterInfo[0];
        if (iParams != null)
        {
            info = new ParameterInfo[iParams.length];
            for (int i = 0; i < iParams.length; i++)
            {
                info[i] = convert(iParams[i]);
            }
        } else
        {
            return info;
        }
        return info;
    }

    public static IPortalObject convertToIPortalObject(IParameterInfo info)
    {
        IPortalObject aIPortalObject = new IPortalObject();
        aIPortalObject.parameterInfo(info);
        return aIPortalObject;
    }

    /* Platform Information Section */

    public static IPlatformInfo convert(PlatformInfo pInfo)
    {
        return pInfo.getIPlatformInfo();
    }

    public static PlatformInfo convert(IPlatformInfo pInfo)
    {
        return PlatformInfo.convert(pInfo);
    }

    public static IPortalObject convertToIPortalObject(IPlatformInfo info)
    {
        IPortalObject aIPortalObject = new IPortalObject();
        aIPortalObject.platformInfo(info);
        return aIPortalObject;
    }

    /* PortalProperties Information Section */

    public static IPortalPropertiesInfo convert(PortalPropertiesInfo ppInfo)
    {
        return ppInfo.getIPortalPropertiesInfo();
    }

    public static PortalPropertiesInfo convert(IPortalPropertiesInfo ppInfo)
    {
        return PortalPropertiesInfo.convert(ppInfo);
    }

    public static IPortalObject convertToIPortalObject(IPortalPropertiesInfo info)
    {
        IPortalObject aIPortalObject = new IPortalObject();
        aIPortalObject.portalPropertiesInfo(info);
        return aIPortalObject;
    }

    /* Publisher Rating Properties Information Section */

    public static IPublisherRatingInfo convert(PublisherRatingInfo prInfo)
    {
        return prInfo.getIPublisherRatingInfo();
    }

    public static PublisherRatingInfo convert(IPublisherRatingInfo prInfo)
    {
        return PublisherRatingInfo.convert(prInfo);
    }

    public static IPortalObject convertToIPortalObject(IPublisherRatingInfo info)
    {
        IPortalObject aIPortalObject = new IPortalObject();
        aIPortalObject.publisherRatingInfo(info);
        return aIPortalObject;
    }

    /* SearchDescriptor Information Section */

    public static ISearchDescriptorInfo convert(SearchDescriptorInfo sdInfo)
    {
        return sdInfo.getISearchDescriptorInfo();
    }

    public static SearchDescriptorInfo convert(ISearchDescriptorInfo sdInfo)
    {
        return SearchDescriptorInfo.convert(sdInfo);
    }

    public static IPortalObject convertToIPortalObject(ISearchDescriptorInfo info)
    {
        IPortalObject aIPortalObject = new IPortalObject();
        aIPortalObject.searchDescriptorInfo(info);
        return aIPortalObject;
    }

    /* SPFSet Information Section */

    public static ISPFSetInfo convert(SPFSetInfo spfInfo)
    {
        return spfInfo.getISPFSetInfo();
    }

    public static SPFSetInfo convert(ISPFSetInfo spfInfo)
    {
        return SPFSetInfo.convert(spfInfo);
    }

    public static IPortalObject convertToIPortalObject(ISPFSetInfo info)
    {
        IPortalObject aIPortalObject = new IPortalObject();
        aIPortalObject.spfSetInfo(info);
        return aIPortalObject;
    }

    /* SQREngine Information Section */

    public static ISQREngineInfo convert(SQREngineInfo sqrEngInfo)
    {
        return sqrEngInfo.getISQREngineInfo();
    }

    public static SQREngineInfo convert(ISQREngineInfo sqrEngInfo)
    {
        return SQREngineInfo.convert(sqrEngInfo);
    }

    public static IPortalObject convertToIPortalObject(ISQREngineInfo info)
    {
        IPortalObject aIPortalObject = new IPortalObject();
        aIPortalObject.sqrEngineInfo(info);
        return aIPortalObject;
    }

    /* SQRJob Information Section */

    public static ISQRJobInfo convert(SQRJobInfo info)
    {
        // Fills the nested job struct through the JobInfo overload, which the cast selects, and
        // then the SQR file lists and ask parameters. A BaseException from any step is logged and
        // the partly filled struct is returned, so fields after the failing one keep the values
        // getISQRJobInfo gave them.
        ISQRJobInfo result = info.getISQRJobInfo();
        try
        {
            result.jobInfo = convert((JobInfo) info);
            result.dataFiles = CommonIdlUtility.convert(info.getDataFiles());
            result.includeFiles = CommonIdlUtility.convert(info.getIncludeFiles());
            result.iniFile = CommonIdlUtility.convert(info.getINIFile());
            result.spfFiles = CommonIdlUtility.convert(info.getSPFFiles());
            result.askParameters = convert(info.getAskParameters());
        } catch (BaseException be)
        {
            log.error(be);
        }
        return result;
    }

    public static SQRJobInfo convert(ISQRJobInfo info)
    {
        SQRJobInfo sqrJob = new SQRJobInfo(info);
        // copy then sets the job-level and SQR-level fields from the struct, replacing whatever
        // the constructor set for them.
        copy(info, sqrJob);
        return sqrJob;
    }

    public static IPortalObject convertToIPortalObject(ISQRJobInfo info)
    {
        IPortalObject aIPortalObject = new IPortalObject();
        aIPortalObject.sqrJobInfo(info);
        return aIPortalObject;
    }

    /* SQRJobModel Information Section */

    public static ISQRJobModelInfo convert(SQRJobModelInfo info)
    {
        // Nests the whole SQR job struct, which itself nests the job struct, so a model carries
        // three levels that the copy helpers below unwind in the same order.
        ISQRJobModelInfo result = info.getISQRJobModelInfo();
        result.sqrJobInfo = convert((SQRJobInfo) info);
        return result;
    }

    public static SQRJobModelInfo convert(ISQRJobModelInfo info)
    {
        // The constructor takes the model struct, and copy then fills the job and SQR lists from
        // its nested structs.
        SQRJobModelInfo result = new SQRJobModelInfo(info);
        copy(info, result);
        return result;
    }

    public static void copy(ISQRJobModelInfo info, SQRJobModelInfo result)
    {
        // Delegates with the nested SQR job struct; the model info is passed on as the SQRJobInfo
        // it extends.
        copy(info.sqrJobInfo, result);
    }

    public static void copy(ISQRJobInfo info, SQRJobInfo result)
    {
        // Job-level fields are copied first. A BaseException from the SQR setters stops the
        // remaining ones and is only logged, so later lists stay unset while the job-level copy
        // has already run.
        copy(info.jobInfo, result);
        try
        {
            result.setINIFile(CommonIdlUtility.convertToUuid(info.iniFile));
            result.setIncludeFiles(CommonIdlUtility.convertToUuidList(info.includeFiles));
            result.setSPFFiles(CommonIdlUtility.convertToUuidList(info.spfFiles));
            result.setDataFiles(CommonIdlUtility.convertToUuidList(info.dataFiles));
            result.setAskParameters(convert(info.askParameters));
        } catch (BaseException be)
        {
            log.error(be);
        }
    }

    public static void copy(IJobInfo info, JobInfo result)
    {
        // Catches every Exception, not just BaseException, so any failure while converting leaves
        // the info with whatever was set before it and only a log entry to show for it.
        try
        {
            // A null param array gives an empty ParameterInfo array through the array converter.
            result.setRuntimeParameters(convert(info.param));
            result.setRequiredFiles(CommonIdlUtility.convertToUuidList(info.requiredFiles));
        } catch (Exception e)
        {
            log.error(e);
        }
    }

    public static IPortalObject convertToIPortalObject(ISQRJobModelInfo info)
    {
        IPortalObject aInfo = new IPortalObject();
        aInfo.sqrJobModelInfo(info);
        return aInfo;
    }

    /* SQRJobOutput Information Section */

    public static ISQRJobOutputInfo convert(SQRJobOutputInfo info)
    {
        return info.getISQRJobOutputInfo();
    }

    public static SQRJobOutputInfo convert(ISQRJobOutputInfo info)
    {
        return SQRJobOutputInfo.convert(info);
    }

    public static IPortalObject convertToIPortalObject(ISQRJobOutputInfo info)
    {
        IPortalObject aIPortalObject = new IPortalObject();
        aIPortalObject.sqrJobOutputInfo(info);
        return aIPortalObject;
    }

    /* SQRSubservice Information Section */

    public static ISQRSubserviceInfo convert(SQRSubserviceInfo info)
    {
        return info.getISQRSubserviceInfo();
    }

    public static SQRSubserviceInfo convert(ISQRSubserviceInfo info)
    {
        return SQRSubserviceInfo.convert(info);
    }

    public static IPortalObject convertToIPortalObject(ISQRSubserviceInfo info)
    {
        IPortalObject aIPortalObject = new IPortalObject();
        aIPortalObject.sqrSubserviceInfo(info);
        return aIPortalObject;
    }

    /* Versioned Document Information Section */

    public static IVersionedDocumentInfo convert(VersionedDocumentInfo vdInfo, IVersionedDocumentInfo type)
    {
        return vdInfo.getIVersionedDocumentInfo();
    }

    /* Versioned SPFSet Information Section */

    public static IVersionedSPFSetInfo convert(VersionedSPFSetInfo vspfInfo)
    {
        return vspfInfo.getIVersionedSPFSetInfo();
    }

    public static VersionedSPFSetInfo convert(IVersionedSPFSetInfo vspfInfo)
    {
        return VersionedSPFSetInfo.convert(vspfInfo);
    }

    public static IPortalObject convertToIPortalObject(IVersionedSPFSetInfo info)
    {
        IPortalObject aIPortalObject = new IPortalObject();
        aIPortalObject.versionedSPFSetInfo(info);
        return aIPortalObject;
    }

    /* Printer Physical Resource Information Section */

    public static PrinterPhysicalResourceInfo convert(IPrinterPhysicalResourceInfo info)
    {
        return PrinterPhysicalResourceInfo.convert(info);
    }

    public static IPortalObject convertToIPortalObject(IPrinterPhysicalResourceInfo info)
    {
        IPortalObject aIPortalObject = new IPortalObject();
        aIPortalObject.printerInfo(info);
        return aIPortalObject;
    }

    public static IPrinterPhysicalResourceInfo convert(PrinterPhysicalResourceInfo info)
    {
        return info.getIPrinterPhysicalResourceInfo();
    }

    /* Physical Resource Information Section */

    public static PhysicalResourceInfo convert(IPhysicalResourceInfo info)
    {
        // No switch in this class reads a plain physical resource; they read the printer and
        // output directory members, 34 and 35.
        return PhysicalResourceInfo.convert(info);
    }

    /* Outputdir Physical Resource Information Section */

    public static OutputDirPhysicalResourceInfo convert(IOutputDirPhysicalResourceInfo info)
    {
        return OutputDirPhysicalResourceInfo.convert(info);
    }

    public static IOutputDirPhysicalResourceInfo convert(OutputDirPhysicalResourceInfo info)
    {
        return info.getIOutputDirPhysicalResourceInfo();
    }

    public static IPortalObject convertToIPortalObject(IOutputDirPhysicalResourceInfo info)
    {
        IPortalObject aIPortalObject = new IPortalObject();
        aIPortalObject.outputDirInfo(info);
        return aIPortalObject;
    }

    /* Boolean Filter Information Section */

    public static IBooleanFilter convert(Boolean aBoolean)
    {
        // Three-way mapping: null gives DONTCARE, otherwise the boolean picks the false or true
        // filter. Example: Boolean.TRUE gives FILTERTRUE.
        if (aBoolean == null)
        {
            return IBooleanFilter.DONTCARE;
        } else
            return (aBoolean.equals(Boolean.FALSE)) ? IBooleanFilter.FILTERFALSE : IBooleanFilter.FILTERTRUE;
    }

    public static Boolean convert(IBooleanFilter anIBooleanFilter)
    {
        // 0 gives FALSE, 1 gives TRUE, and 2 or any other value gives null, so a null result
        // cannot tell 2 apart from an unexpected value.
        switch (anIBooleanFilter.value())
        {
            case 0:
                return Boolean.FALSE;
            case 1:
                return Boolean.TRUE;
            case 2:
            default:
                return null;
        }
    }

    public static String[][] convertToStringArray(IProperty[] props)
    {
        // props must be non-null; each entry becomes a two-element row of name then value, with no
        // check for null names or values.
        String[][] result = new String[props.length][];
        for (int i = 0; i < result.length; ++i)
        {
            result[i] = new String[2];
            result[i][0] = props[i].name;
            result[i][1] = props[i].value;
        }
        return result;
    }

    public static IProperty[] convertToPropertyArray(String[][] props)
    {
        // Null gives an empty array. Rows that are null, or whose first or second entry is null,
        // are skipped, so the result can be shorter than the input; a row with fewer than two
        // entries throws ArrayIndexOutOfBoundsException. Example: {{"a", "1"}, null, {"b", null}}
        // gives one property, a with value 1.
        if (props == null)
            return new IProperty[0];
        List<IProperty> result = new ArrayList<IProperty>(props.length);
        for (int i = 0; i < props.length; ++i)
        {
            if (props[i] != null && props[i][0] != null && props[i][1] != null)
            {
                result.add(new IProperty(props[i][0], props[i][1]));
            }
        }
        return result.toArray(new IProperty[result.size()]);
    }

    /* Section-OCE pair */
    public static SectionOCEPair createSectionOCEPair(String section, String oce, String modelName, Uuid uuid,
            UserPromptForPasswordEnum promptForPassword)
    {
        // Fixes the section type at BQY_TYPE_DATA_MODEL_ENUM.
        return createSectionOCEPair(section, oce, modelName, uuid, promptForPassword, SectionTypeEnum.BQY_TYPE_DATA_MODEL_ENUM);
    }

    public static SectionOCEPair createSectionOCEPair(String section, String oce, String modelName, Uuid uuid,
            UserPromptForPasswordEnum promptForPassword, SectionTypeEnum sectionTypeEnum)
    {
        // Null strings become empty and a null identifier becomes NULL_UUID before construction;
        // promptForPassword and the section type are passed on as given, null included.
        modelName = modelName != null ? modelName : "";
        section = section != null ? section : "";
        oce = oce != null ? oce : "";
        uuid = uuid != null ? uuid : NULL_UUID;
        return new SectionOCEPairInfo(section, oce, modelName, uuid, promptForPassword, sectionTypeEnum);
    }


    /** Creates a versioned element with no arguments. */
    public static VersionedElement createVersionedElement()
    {
        return new VersionedElementInfo();
    }

    /**
     * Creates a versioned element for the referenced object.
     * 
     * @param object
     *            the identifier to use
     * @return the version element created
     */
    public static VersionedElement createVersionedElement(Uuid object)
    {
        return new VersionedElementInfo(object);
    }

    /**
     * Creates a versioned element for the referenced object and the given version.
     * 
     * @param object
     *            the identifier to use
     * @param versionID
     *            the identifier of the version
     * @return the version element created
     */
    public static VersionedElement createVersionedElement(Uuid object, int versionID)
    {
        return new VersionedElementInfo(object, versionID);
    }

    public static CommandStringTemplate createCommandStringTemplate(PublisherService service, String commandText)
            throws BaseException
    {
        // This factory and the others below cast the service to PublisherServiceProxy, so they
        // work only with that implementation and throw ClassCastException for any other.
        return new CommandStringTemplateProxy((PublisherServiceProxy) service, commandText);
    }

    public static Parameter createParameter(PublisherService service, String name) throws BaseException
    {
        return new ParameterProxy((PublisherServiceProxy) service, new ParameterInfo(name));
    }

    public static BQYParameter createBQYParameter(PublisherService service, String name) throws BaseException
    {
        return new BQYParameterProxy((PublisherServiceProxy) service, new BQYParameterInfo(name));
    }

    public static BQYParameter convertToBQYParameter(PublisherService service, Parameter parameter) throws BaseException
    {
        // A ParameterProxy hands its own ParameterInfo object to the new BQY proxy. Any other
        // Parameter has its current value passed to the BQYParameterInfo constructor, the same one
        // createBQYParameter passes a name to.
        if (parameter instanceof ParameterProxy)
            return new BQYParameterProxy((PublisherServiceProxy) service, ((ParameterProxy) parameter)
                    .getParameterInfo());
        else
            return new BQYParameterProxy((PublisherServiceProxy) service, new BQYParameterInfo(parameter.getValue()));

    }

    public static JobCycle createJobCycle(PublisherService service)
    {
        return new JobCycleProxy((PublisherServiceProxy) service);
    }

    public static JobAction createJobAction(PublisherService service, String actionClass)
    {
        return new BQYJobActionProxy((PublisherServiceProxy) service, actionClass);
    }

    public static Dimension createDimension(PublisherService service)
    {
        return new DimensionProxy((PublisherServiceProxy) service);
    }

    public static Dimension createDimension(PublisherService service, int width, int height, DimensionUnitEnum units)
    {
        // Width, height and units are packed into a new DimensionInfo that the proxy wraps.
        return new DimensionProxy((PublisherServiceProxy) service, new DimensionInfo(width, height, units));
    }

    public static ValueEnumeration createValueEnumeration(ValueEnumeration type, int value)
    {
        // Only the runtime type of the first argument is used, to choose which Info class receives
        // the value; null and unlisted enumeration types give null. The checks run in the order
        // shown, so a type matching several of them takes the first. Example: an instance of
        // ControlTypeEnum with value 3 gives new ControlTypeEnumInfo(3).
        if (type instanceof DataTypeEnum)
        {
            return new DataTypeEnumInfo(value);
        } else if (type instanceof LimitValueEnum)
        {
            return new LimitValueEnumInfo(value);
        } else if (type instanceof ControlTypeEnum)
        {
            return new ControlTypeEnumInfo(value);
        } else if (type instanceof ValidationTypeEnum)
        {
            return new ValidationTypeEnumInfo(value);
        } else if (type instanceof LimitStateEnum)
        {
            return new LimitStateEnumInfo(value);
        } else if (type instanceof DimensionUnitEnum)
        {
            return new DimensionUnitEnumInfo(value);
        } else if (type instanceof SectionTypeEnum)
        {
            return new SectionTypeEnumInfo(value);
        } else if (type instanceof UserPromptForPasswordEnum)
        {
            return new UserPromptForPasswordEnumInfo(value);
        } else
            return null;
    }

    /**
     * Maps the entity type's integer code to an IDL enum constant, using the same code table as
     * the reverse method below, so a round trip keeps the type. Null gives UNKNOWN_TYPE, while an
     * unlisted code throws InvalidArgumentException instead of falling back.
     */
    public static IPortalEntityType convert(PortalEntityType type) throws BaseException
    {
        IPortalEntityType result;
        if (type != null)
        {
            // The cases are listed out of numeric order but cover every code from 0 to 11.
            switch (type.getType())
            {
                case 1:
                {
                    result = IPortalEntityType.BASEOBJECT_TYPE;
                    break;
                }
                case 5:
                {
                    result = IPortalEntityType.DATABASE_TYPE;
                    break;
                }
                case 6:
                {
                    result = IPortalEntityType.DATABASESERVER_TYPE;
                    break;
                }
                case 7:
                {
                    result = IPortalEntityType.DATASOURCE_TYPE;
                    break;
                }
                case 4:
                {
                    result = IPortalEntityType.HOST_TYPE;
                    break;
                }
                case 2:
                {
                    result = IPortalEntityType.OBJECTTYPE_TYPE;
                    break;
                }
                case 3:
                {
                    result = IPortalEntityType.PHYSICALRESOURCE_TYPE;
                    break;
                }
                case 10:
                {
                    result = IPortalEntityType.PLATFORM_TYPE;
                    break;
                }
                case 9:
                {
                    result = IPortalEntityType.PRODUCT_TYPE;
                    break;
                }
                case 11:
                {
                    result = IPortalEntityType.SQRENGINE_TYPE;
                    break;
                }
                case 8:
                {
                    result = IPortalEntityType.SQRSUBSERVICE_TYPE;
                    break;
                }
                case 0:
                {
                    result = IPortalEntityType.UNKNOWN_TYPE;
                    break;
                }
                default:
                {
                    throw new InvalidArgumentException();
                }
            }
        } else
        {
            result = IPortalEntityType.UNKNOWN_TYPE;
        }
        return result;
    }

    /**
     * Inverse of the method above: switches on the IDL enum's value() with the same codes; null
     * gives UNKNOWN and an unlisted value throws InvalidArgumentException.
     */
    public static PortalEntityType convert(IPortalEntityType type) throws BaseException
    {
        PortalEntityType result;
        if (type != null)
        {
            switch (type.value())
            {
                case 1:
                {
                    result = PortalEntityType.BASE_OBJECT;
                    break;
                }
                case 5:
                {
                    result = PortalEntityType.DATABASE;
                    break;
                }
                case 6:
                {
                    result = PortalEntityType.DATABASE_SERVER;
                    break;
                }
                case 7:
                {
                    result = PortalEntityType.DATA_SOURCE;
                    break;
                }
                case 4:
                {
                    result = PortalEntityType.HOST;
                    break;
                }
                case 2:
                {
                    result = PortalEntityType.OBJECT_TYPE;
                    break;
                }
                case 3:
                {
                    result = PortalEntityType.PHYSICAL_RESOURCE;
                    break;
                }
                case 10:
                {
                    result = PortalEntityType.PLATFORM;
                    break;
                }
                case 9:
                {
                    result = PortalEntityType.PRODUCT;
                    break;
                }
                case 11:
                {
                    result = PortalEntityType.SQR_ENGINE;
                    break;
                }
                case 8:
                {
                    result = PortalEntityType.SQR_SUBSERVICE;
                    break;
                }
                case 0:
                {
                    result = PortalEntityType.UNKNOWN;
                    break;
                }
                default:
                {
                    throw new InvalidArgumentException();
                }
            }
        } else
        {
            result = PortalEntityType.UNKNOWN;
        }
        return result;
    }


    /*
     * Encrypt text according to the following rules: 1) Do nothing when encryption is turn off
     * (with property ENABLEENCRYPTION set to false). 2) If the text is already encrypted, return
     * the argument as-is. 3) Invoke safeEncrypt() and return the resulting IEncryptedText.
     */

    public static IEncryptedText encryptText(IEncryptedText encryptedText, String data) throws BaseException
    {
        // A null argument gives the shared EMPTY_ENCRYPTED_TEXT rather than null.
        if (encryptedText == null)
        {
            return EMPTY_ENCRYPTED_TEXT;
        }
        // When encryption is on and the text is still plain, the result of safeEncrypt is returned
        // in place of the argument, which this method does not modify. In every other case the
        // same object comes back.
        if (s_enable_encryption && !encryptedText.isEncrypted)
        {
            encryptedText = safeEncrypt(encryptedText.text, data);
        }
        return encryptedText;
    }

    /*
     * Decrypt text according to the following rules: 1) If the text is already decrypted, return
     * the argument as-is. 2) Otherwise invoke decrypt() and store the plain text in the argument.
     */
    public static IEncryptedText decryptText(IEncryptedText encryptedText, String data) throws BaseException
    {
        // Empty text is handled like null and gives the shared EMPTY_ENCRYPTED_TEXT, so no decrypt
        // is attempted on it.
        if (encryptedText == null || encryptedText.text.length() == 0)
        {
            return EMPTY_ENCRYPTED_TEXT;
        }
        // Unlike encryptText, this changes the argument in place: the text is replaced by its
        // decrypted form and the flag cleared, so a second call returns it unchanged.
        if (encryptedText.isEncrypted)
        {
            encryptedText.text = decrypt(encryptedText, data);
            encryptedText.isEncrypted = false;
        }
        return encryptedText;
    }


    /* Dimension Information Section */

    public static DimensionInfo convert(IDimensionInfo iDimension)
    {
        // Bounds and units are set together through setBounds, with the unit code mapped by
        // DimensionUnitEnumInfo.fromInt; the page-break, axis and chart fields are copied one to
        // one.
        DimensionInfo iDimensionInfo = new DimensionInfo();
        iDimensionInfo.setBounds(iDimension.width, iDimension.height, DimensionUnitEnumInfo
                .fromInt(iDimension.units));
        iDimensionInfo.setVerticalPageBreak(iDimension.verticalPageBreak);
        iDimensionInfo.setHorizontalPageBreak(iDimension.horizontalPageBreak);
        iDimensionInfo.setXAxisMaxBars(iDimension.xAxisMaxBars);
        iDimensionInfo.setZAxisMaxBars(iDimension.zAxisMaxBars);
        iDimensionInfo.setVerticalPageBreakEnabled(iDimension.isVerticalPageBreak);
        iDimensionInfo.setHorizontalPageBreakEnabled(iDimension.isHorizontalPageBreak);
        iDimensionInfo.setHorizontalUnits(iDimension.horizontalUnits);
        iDimensionInfo.setXAxisMaxBarsEnabled(iDimension.isXAxisMaxBarsEnabled);
        iDimensionInfo.setZAxisMaxBarsEnabled(iDimension.isZAxisMaxBarsEnabled);
        iDimensionInfo.setChartBoundariesEnabled(iDimension.isChartBoundariesEnabled);
        return iDimensionInfo;
    }


    public static IDimensionInfo convert(DimensionInfo iDimensionInfo)
    {
        IDimensionInfo iDimension = new IDimensionInfo();
        iDimension.width = iDimensionInfo.getWidth();
        iDimension.height = iDimensionInfo.getHeight();
        // Units are copied only when set; with null units the struct keeps the value its
        // constructor gave it.
        if (iDimensionInfo.getDimensionUnits() != null)
            iDimension.units = iDimensionInfo.getDimensionUnits().value();
        iDimension.verticalPageBreak = iDimensionInfo.getVerticalPageBreak();
        iDimension.horizontalPageBreak = iDimensionInfo.getHorizontalPageBreak();
        iDimension.xAxisMaxBars = iDimensionInfo.getXAxisMaxBars();
        iDimension.zAxisMaxBars = iDimensionInfo.getZAxisMaxBars();
        iDimension.isVerticalPageBreak = iDimensionInfo.isVerticalPageBreakEnabled();
        iDimension.isHorizontalPageBreak = iDimensionInfo.isHorizontalPageBreakEnabled();
        iDimension.horizontalUnits = iDimensionInfo.getHorizontalUnits();
        iDimension.isXAxisMaxBarsEnabled = iDimensionInfo.isXAxisMaxBarsEnabled();
        iDimension.isZAxisMaxBarsEnabled = iDimensionInfo.isZAxisMaxBarsEnabled();
        iDimension.isChartBoundariesEnabled = iDimensionInfo.isChartBoundariesEnabled();
        return iDimension;
    }

    /*
     * IDynamicParameterInfo ClientPortal ==> CORBA Portal
     */
    public static IDynamicParameterInfo convert(DynamicParameterInfo info)
    {
        // Name and values go through CommonIdlUtility conversion on the way to the struct.
        IDynamicParameterInfo result = new IDynamicParameterInfo();
        result.name = CommonIdlUtility.convert(info.getName());
        result.values = CommonIdlUtility.convert(info.getValues());
        return result;

    }

    public static IDynamicParameterInfo[] convert(DynamicParameterInfo[] info)
    {
        // Null gives an empty array; the other array converters in this section follow the same
        // rule.
        IDynamicParameterInfo[] result = new IDynamicParameterInfo[0];
        if (info != null)
        {
            result = new IDynamicParameterInfo[info.length];
            for (int i = 0; info.length > i; i++)
            {
                result[i] = convert(info[i]);
            }
        } else
        {
            return result;
        }
        return result;

    }

    /*
     * DynamicParameterInfo CORBA Portal ==> ClientPortal
     */
    public static DynamicParameterInfo convert(IDynamicParameterInfo info)
    {
        // The struct's name and values go to the setters directly, without the CommonIdlUtility
        // conversion the opposite direction applies.
        DynamicParameterInfo result = new DynamicParameterInfo();
        result.setName(info.name);
        result.setValues(info.values);
        return result;

    }

    public static DynamicParameterInfo[] convert(IDynamicParameterInfo[] info)
    {
        DynamicParameterInfo[] result = new DynamicParameterInfo[0];
        if (info != null)
        {
            result = new DynamicParameterInfo[info.length];

            for (int i = 0; info.length > i; i++)
            {
                result[i] = convert(info[i]);
            }
        } else
        {
            return result;
        }
        return result;
    }

    /*
     * PrimaryMemberInfo CORBA Portal ==> ClientPortal
     */
    public static PrimaryMemberInfo[] convert(IPrimaryMemberInfo[] info)
    {
        PrimaryMemberInfo[] result = new PrimaryMemberInfo[0];
        if (info != null)
        {
            result = new PrimaryMemberInfo[info.length];
            for (int i = 0; info.length > i; i++)
            {
                result[i] = convert(info[i]);
            }
        } else
        {
            return result;
        }
        return result;

    }

    public static PrimaryMemberInfo convert(IPrimaryMemberInfo info)
    {
        // info.veInfo must be non-null. The versioned object, icon and meta type are turned into
        // Uuid values, and the version number passes through unchanged.
        return new PrimaryMemberInfo(CommonIdlUtility.convertToUuid(info.veInfo.versionedObject),
                info.veInfo.versionID, CommonIdlUtility.convertToUuid(info.icon), CommonIdlUtility
                        .convertToUuid(info.metaType));

    }

    /*
     * IPrimaryMemberInfo ClientPortal ==> CORBA Portal
     */
    public static IPrimaryMemberInfo convert(PrimaryMemberInfo info)
    {
        // The nested version element struct is created here before its fields are set; getID
        // supplies the version number and getObjectType the meta type.
        IPrimaryMemberInfo result = new IPrimaryMemberInfo();
        result.veInfo = new IVersionElementInfo();
        result.veInfo.versionedObject = CommonIdlUtility.convert(info.getIdentifier());
        result.veInfo.versionID = info.getID();
        result.metaType = CommonIdlUtility.convert(info.getObjectType());
        result.icon = CommonIdlUtility.convert(info.getIcon());
        return result;

    }

    public static IPrimaryMemberInfo[] convert(PrimaryMemberInfo[] info)
    {
        IPrimaryMemberInfo[] result = new IPrimaryMemberInfo[0];
        if (info != null)
        {
            result = new IPrimaryMemberInfo[info.length];

            for (int i = 0; info.length > i; i++)
            {
                result[i] = convert(info[i]);
            }
        } else
        {
            return result;
        }
        return result;

    }



}
