package com.prilenor.one.common.utils;

import com.prilenor.one.client.InvalidSessionException;
import com.prilenor.one.client.ServiceNotFoundException;
import com.prilenor.one.client.SessionException;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.ConnectionException;
import com.prilenor.one.common.DatabaseConnectionException;
import com.prilenor.one.common.DatabaseException;
import com.prilenor.one.common.EntityNotFoundException;
import com.prilenor.one.common.ExpiredLicenseKeyException;
import com.prilenor.one.common.FederatedName;
import com.prilenor.one.common.Identity;
import com.prilenor.one.common.InstanceIdentifier;
import com.prilenor.one.common.InternalException;
import com.prilenor.one.common.InvalidArgumentException;
import com.prilenor.one.common.InvalidNameException;
import com.prilenor.one.common.InvalidStateException;
import com.prilenor.one.common.NetAddress;
import com.prilenor.one.common.NotImplementedException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.SearchCriteria;
import com.prilenor.one.common.SystemInitializationException;
import com.prilenor.one.common.UnauthorizedException;
import com.prilenor.one.common.UnsupportedException;
import com.prilenor.one.common.UserException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.idl.IActiveType;
import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IDate;
import com.prilenor.one.common.idl.IDomainSearchType;
import com.prilenor.one.common.idl.IEncryptedText;
import com.prilenor.one.common.idl.IFederatedName;
import com.prilenor.one.common.idl.IIdentifier;
import com.prilenor.one.common.idl.IIdentityInfo;
import com.prilenor.one.common.idl.INetAddress;
import com.prilenor.one.common.idl.IPrefetchAdvice;
import com.prilenor.one.common.idl.IProperty;
import com.prilenor.one.common.idl.IRequestContext;
import com.prilenor.one.common.idl.ISearchCriteria;
import com.prilenor.one.common.idl.IServiceRequestContext;
import com.prilenor.one.common.idl.IStringSearchType;
import com.prilenor.one.common.impl.FederatedNameImpl;
import com.prilenor.one.common.info.IdentityInfo;
import com.prilenor.one.component.event.AlreadyConnectedException;
import com.prilenor.one.component.event.DisconnectedException;
import com.prilenor.one.component.event.ObjectNotMergeableException;
import com.prilenor.one.component.transport.FileResetNotSupported;
import com.prilenor.one.component.transport.FileTransmitAlreadyCompleted;
import com.prilenor.one.component.transport.FileTransportException;
import com.prilenor.one.component.transport.InvalidFileRequest;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.BusinessObject;
import com.prilenor.one.services.authentication.AuthenticationException;
import com.prilenor.one.services.authentication.CSSAuthenticationException;
import com.prilenor.one.services.authorization.AuthorizationException;
import com.prilenor.one.services.authorization.utils.ResourceTypeIdlUtility;
import com.prilenor.one.services.globalservicemanager.GSMException;
import com.prilenor.one.services.idl.IBusinessObjectInfo;
import com.prilenor.one.services.info.BusinessObjectInfo;
import com.prilenor.one.services.info.ResourceInfo;
import com.prilenor.one.services.logging.LogWriter;
import com.prilenor.one.services.proxy.EncryptionKeyNotFoundException;
import com.prilenor.one.services.sessionmanager.RequestContext;
import com.prilenor.one.services.sessionmanager.ServiceRequestContext;
import com.prilenor.one.utils.DebugLog;
import com.prilenor.one.utils.OneCrypt;
import com.prilenor.one.utils.SimpleUtility;
import com.iona.corba.util.SystemExceptionDisplayHelper;
import com.garsaza.transformer.AlreadyAtRootException;
import com.garsaza.transformer.AlreadyDefinedException;
import com.garsaza.transformer.BadParameterException;
import com.garsaza.transformer.BadUserNameException;
import com.garsaza.transformer.CircularDetectionException;
import com.garsaza.transformer.CompileException;
import com.garsaza.transformer.ConfigurationException;
import com.garsaza.transformer.DBConnectionException;
import com.garsaza.transformer.GenericJobException;
import com.garsaza.transformer.InactiveMetaTypeException;
import com.garsaza.transformer.IniEditorException;
import com.garsaza.transformer.InvalidCollectionException;
import com.garsaza.transformer.InvalidHostException;
import com.garsaza.transformer.InvalidTypeException;
import com.garsaza.transformer.InvalidVersionException;
import com.garsaza.transformer.JobLimitException;
import com.garsaza.transformer.JobNotActiveException;
import com.garsaza.transformer.NoDefaultCategoryException;
import com.garsaza.transformer.ObjectDeleteException;
import com.garsaza.transformer.ObjectNotFoundException;
import com.garsaza.transformer.RRConnectionException;
import com.garsaza.transformer.RepositoryFileNotFoundException;
import com.garsaza.transformer.RepositoryFilenameException;
import com.garsaza.transformer.SQRException;
import com.garsaza.transformer.ThreadNotFoundException;
import com.garsaza.transformer.TransDebugException;
import com.garsaza.transformer.TransErrorException;
import com.garsaza.transformer.TransInfoException;
import com.garsaza.transformer.TransWarningException;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.TransformerIOException;
import com.garsaza.transformer.UnsupportedSQRVersionException;
import com.garsaza.transformer.ZipFileException;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import org.apache.log4j.Level;
import org.omg.CORBA.SystemException;

/**
 * utility class to handle conversions when crossing boundaries between CORBA
 * and Java platforms
 */
@SuppressWarnings({ "PMD.FieldNameMatchingTypeName", "PMD.CommentRequired" })
public class CommonIdlUtility {

    // The EMPTY_ constants stand in for null, because IDL strings and structures cannot be
    // marshalled as null. They are shared instances, and the IDL structures have public fields, so
    // code that receives them must treat them as read-only.
    public static final String EMPTY_STRING = "";

    public static final String[] EMPTY_STRING_LIST = new String[0];

    public static final Uuid[] EMPTY_UUID_LIST = Uuid.EMPTYLIST;

    public static final FederatedName[] EMPTY_FEDERATEDNAME_LIST =
            new FederatedNameImpl[0];
    public static final IFederatedName[] EMPTY_IFEDERATEDNAME_LIST =
            new IFederatedName[0];
    // All three fields empty is the form convert(IFederatedName) reads back as a null name, so
    // null survives a round trip.
    public static final IFederatedName EMPTY_IFEDERATED_NAME =
            new IFederatedName(EMPTY_STRING, EMPTY_STRING, EMPTY_STRING);
    // isNull is true, so convert(IDate) turns this constant back into null. A null Date therefore
    // round-trips as null rather than as the epoch.
    public static final IDate EMPTY_DATE = new IDate(true, 0);
    public static final IProperty[] EMPTY_PROPERTIES = new IProperty[0];

    public static final String[] EMPTY_STRING_ARRAY = new String[0];

    public static final INetAddress EMPTY_INETADDRESS =
            new INetAddress(EMPTY_STRING, 0);
    // Sent for a null SearchCriteria. Its string search type, CONTAINS, matches the fallback
    // convertToIStringSearchType uses for unknown bytes.
    public static final ISearchCriteria EMPTY_SEARCH_CRITERIA =
            new ISearchCriteria(0, -1, (short) 0, EMPTY_STRING,
                    IStringSearchType.CONTAINS, EMPTY_STRING,
                    IDomainSearchType.SEARCH_CURRENT_DOMAIN,
                    IActiveType.ACTIVE_ONLY, (short) 0);

    public static final IIdentityInfo EMPTY_IDENTITY_INFO =
            new IIdentityInfo(EMPTY_IFEDERATED_NAME, EMPTY_STRING);
    public static final IRequestContext EMPTY_IREQUEST_CONTEXT =
            new IRequestContext(EMPTY_STRING, EMPTY_STRING, EMPTY_STRING,
                    (short) 0, EMPTY_STRING, EMPTY_STRING);
    public static final IIdentifier EMPTY_IIDENTIFIER = new IIdentifier(
            EMPTY_STRING, EMPTY_STRING, EMPTY_STRING);
    public static final IPrefetchAdvice EMPTY_IPREFETCH_ADVICE =
            IPrefetchAdvice.NONE;

    public static final IEncryptedText EMPTY_ENCRYPTED_TEXT =
            new IEncryptedText(false, EMPTY_STRING);

    /**
     * Convert a Uuid to a String
     *
     * @return map the server Uuid to a IUuid, never null
     */
    public static String convert(final Uuid uuid) {

        // A null Uuid, and a Uuid whose toString yields null, both become the empty string, since
        // the result goes into IDL fields.
        String idlString = EMPTY_STRING;
        if (uuid != null) {
            idlString = uuid.toString();
            if (idlString == null) {
                idlString = EMPTY_STRING;
            }
        }
        return idlString;
    }

    /**
     * Convert a String to a Uuid
     *
     * @return map the client string to a Uuid, null for a null or empty string
     */
    public static Uuid convertToUuid(final String idlUuid) {

        Uuid uuid;
        // Empty is the wire form of a null Uuid produced by convert(Uuid), so both null and empty
        // read back as null.
        if (idlUuid == null || idlUuid.length() == 0) {
            uuid = null;
        }
        else {
            uuid = Uuid.createUuid(idlUuid);
        }
        return uuid;
    }

    /**
     * This method is used to convert null Strings to empty strings
     *
     * @return the client passed in string or Empty string if null.
     */
    public static String convert(final String input) {

        return input == null ? EMPTY_STRING : input;
    }

    /**
     * Convert a String array of Strings and/or Uuids, any of which may be NULL
     * into an IDL-compatible String array, where any NULL Strings and
     * Nulls Uuids have been converted to empty Strings
     *
     * @return IDL compatible String array, never null
     */
    public static String[] convert(final String[] input) {

        String[] output;
        // Null and empty input share one zero-length constant. Null elements become empty strings
        // so the array can be marshalled.
        if (input == null || input.length == 0) {
            output = EMPTY_STRING_LIST;
        }
        else {
            final int length = input.length;
            output = new String[length];
            for (int i = 0; i < length; i++) {
                output[i] = input[i] == null ? EMPTY_STRING : input[i];
            }
        }
        return output;
    }

    /**
     * Convert a Uuid array, any of which may be NULL, into an IDL-compatible
     * String array, where any NULL Uuids have been converted to empty Strings
     *
     * @return IDL compatible String array, never null
     */
    public static String[] convertToIUuidList(final Uuid[] uuidList) {

        return convert(uuidList);
    }

    /**
     * Convert a Uuid array, any of which may be NULL, into an IDL-compatible
     * String array, where any NULL Uuids have been converted to empty Strings
     *
     * @return IDL compatible String array, never null
     */
    public static String[] convert(final Uuid[] uuidList) {

        String[] iuuidList;
        if (uuidList == null || uuidList.length == 0) {
            iuuidList = EMPTY_STRING_LIST;
        }
        else {
            iuuidList = new String[uuidList.length];
            for (int i = 0; i < uuidList.length; i++) {
                // Each element goes through convert(Uuid), so null Uuids become empty strings and
                // the output never holds null.
                iuuidList[i] = convert(uuidList[i]);
            }
        }
        return iuuidList;
    }

    /**
     * This method is used to convert BusinessObject objects into an array
     * of formatted Uuid
     *
     * @return An array of formatted objects
     */
    public static String[] convertUuids(final BusinessObject[] inputs)
            throws BaseException {

        String[] outputs;

        if (inputs == null || inputs.length == 0) {
            outputs = EMPTY_STRING_LIST;
        }
        else {
            outputs = new String[inputs.length];
            for (int i = 0; i < inputs.length; i++) {
                // Elements must not be null; a null identifier is sent as an empty string.
                outputs[i] = convert(inputs[i].getIdentifier());
            }
        }
        return outputs;
    }

    /**
     * This method is used to convert Identity objects into an array
     * of formatted Uuid
     *
     * @return An array of formatted objects
     */
    public static String[] convertToUuidStringList(final Identity[] inputs)
            throws
            BaseException, UnauthorizedException {

        String[] outputs;

        if (inputs == null || inputs.length == 0) {
            outputs = EMPTY_STRING_LIST;
        }
        else {
            outputs = new String[inputs.length];
            for (int i = 0; i < inputs.length; i++) {
                // Elements must not be null; a null identifier is sent as an empty string.
                outputs[i] = convert(inputs[i].getIdentifier());
            }
        }
        return outputs;
    }

    /**
     * This method is used to convert Strings into an array of Uuids
     *
     * @return An array of Uuids, never null
     */
    public static Uuid[] convertToUuidList(final String[] inputs) {

        Uuid[] outputs;

        if (inputs == null || inputs.length == 0) {
            outputs = EMPTY_UUID_LIST;
        }
        else {
            outputs = new Uuid[inputs.length];
            for (int i = 0; i < inputs.length; i++) {
                // Each element goes straight to Uuid.createUuid, without the null or empty check
                // that convertToUuid applies. An empty element is therefore not turned into null
                // here.
                outputs[i] = Uuid.createUuid(inputs[i]);
            }
        }
        return outputs;
    }

    /**
     * This method should be used when a key is known, e.g. the session key.
     * If the key is not available, use IEncryptedText(boolean,String constructor
     * and set encrypted to false.
     *
     * @param value The text to be encrypted.
     * @param key   A key to encrypt the value. Developer error.
     * @throws BaseException if key is null
     */
    public static IEncryptedText encrypt(final String value, final String key)
            throws BaseException {

        IEncryptedText encryptedText;
        // A null value gives EMPTY_ENCRYPTED_TEXT, marked not encrypted, which decrypt reads back
        // as null. The key is only checked when there is something to encrypt.
        if (value == null) {
            encryptedText = EMPTY_ENCRYPTED_TEXT;
        }
        else if (key == null) {
            throw new BaseException("missing encryption key");
        }
        else {
            encryptedText =
                    new IEncryptedText(true, OneCrypt.encrypt(value, key));
        }
        return encryptedText;
    }

    /**
     * Encrypts a String. Beware, only use if you ensure that this is proper.
     * If the key is null the String is used as it was given.
     *
     * @param value The text to be encrypted.
     * @param key   A key to encrypt the value. Developer error.
     */
    public static IEncryptedText safeEncrypt(final String value,
                                             final String key)
            throws
            BaseException {

        IEncryptedText encryptedText;
        // Without a key, the value is sent as plain text marked not encrypted. decrypt then
        // returns it unchanged, whatever key it is given.
        if (value == null) {
            encryptedText = EMPTY_ENCRYPTED_TEXT;
        }
        else if (key == null) {
            encryptedText = new IEncryptedText(false, value);
        }
        else {
            encryptedText =
                    new IEncryptedText(true, OneCrypt.encrypt(value, key));
        }
        return encryptedText;
    }

    /**
     * encrypt on output, decrypt on input
     *
     * @return the plain text, or null if the text is null or empty
     */
    public static String decrypt(final IEncryptedText encryptedText,
                                 final String key) {

        // The argument must not be null. An empty text yields null whether or not it is flagged as
        // encrypted, and the key is only used when the flag is set.
        final boolean isEncrypted = encryptedText.isEncrypted;
        final String value = encryptedText.text;
        String decryptedText;
        if (value == null || value.length() == 0) {
            decryptedText = null;
        }
        else if (isEncrypted) {
            decryptedText = OneCrypt.decrypt(value, key);
        }
        else { //not encrypted
            decryptedText = value;
        }
        return decryptedText;
    }

    /**
     * This method is used to convert FederatedName objects into an array of
     * formatted IFederatedNames
     *
     * @return An array of IFederatedName objects
     */
    public static IFederatedName[] convert(final FederatedName[] fedNames) {

        IFederatedName[] iNames;

        if (fedNames == null || fedNames.length == 0) {
            iNames = EMPTY_IFEDERATEDNAME_LIST;
        }
        else {
            iNames = new IFederatedName[fedNames.length];
            for (int i = 0; i < fedNames.length; i++) {
                // Null entries become EMPTY_IFEDERATED_NAME, so the output never holds null.
                iNames[i] = convert(fedNames[i]);
            }
        }
        return iNames;
    }

    /**
     * This method is used to convert IFederatedName objects into an array of
     * FederatedName objects
     *
     * @return An array of FederatedName objects
     */
    public static FederatedName[] convert(final IFederatedName[] iNames) {

        FederatedName[] names;

        if (iNames == null || iNames.length == 0) {
            names = EMPTY_FEDERATEDNAME_LIST;
        }
        else {
            // The array's runtime type is FederatedNameImpl[], so storing another FederatedName
            // implementation into the returned array throws ArrayStoreException. Input entries
            // must not be null, and an entry with all fields empty becomes null.
            names = new FederatedNameImpl[iNames.length];
            for (int i = 0; i < iNames.length; i++) {
                names[i] = convert(iNames[i]);
            }
        }
        return names;
    }

    /**
     * This method is used to convert a NetAddress object into an INetAddress
     * object
     *
     * @return The equivalent INetAddress object
     */
    public static INetAddress convert(final NetAddress sourceConnectInfo) {

        INetAddress outputConnectInfo = null;
        if (sourceConnectInfo != null) {
            outputConnectInfo = new INetAddress(
                    convert(sourceConnectInfo.getHostAddress()),
                    sourceConnectInfo.getPort());
        }
        else {
            outputConnectInfo = EMPTY_INETADDRESS;
        }
        return outputConnectInfo;
    }

    /**
     * This method is used to convert an INetAddress object into a NetAddress
     * object
     *
     * @return The equivalent NetAddress object
     */
    public static NetAddress convert(final INetAddress sourceConnectInfo) {

        // A null address gives null. However, EMPTY_INETADDRESS, which the opposite method sends
        // for null, comes back as a NetAddress with an empty host and port 0, not as null.
        NetAddress outputConnectInfo = null;

        if (sourceConnectInfo != null) {
            outputConnectInfo = new NetAddress(sourceConnectInfo.hostName,
                    sourceConnectInfo.port);
        }
        return outputConnectInfo;
    }

    /**
     * This method is used to convert a Date object into a IDate object
     *
     * @return The output date
     */
    public static IDate convert(final Date date) {

        IDate iDate;
        if (date == null) {
            iDate = EMPTY_DATE;
        }
        else {
            // getTime is milliseconds since the epoch, so the value does not depend on time zone,
            // and the reverse method rebuilds the same instant.
            iDate = new IDate(false, date.getTime());
        }
        return iDate;
    }

    /**
     * This method is used to convert a IDate object into a Date object
     *
     * @return The output date
     */
    public static Date convert(final IDate iDate) {

        Date date;
        // Both a null IDate and one flagged isNull give null.
        if (iDate == null) {
            date = null;
        }
        else if (iDate.isNull) {
            date = null;
        }
        else {
            date = new Date(iDate.date);
        }
        return date;
    }

    /**
     * This method is used to convert a FederatedName object into a
     * IFederatedName object
     *
     * @return IFederatedName object
     */
    public static IFederatedName convert(final FederatedName name) {

        IFederatedName iName;
        if (name == null) {
            iName = EMPTY_IFEDERATED_NAME;
        }
        else {
            iName = new IFederatedName();
            iName.fullFederatedName = name.getFullFederatedName();
            iName.domainId = convert(name.getDomainId());
            // The name must be a FederatedNameImpl; any other FederatedName implementation fails
            // here with ClassCastException.
            iName.virtualFolderId =
                    convert(((FederatedNameImpl) name).getVirtualFolderId());

        }
        return iName;
    }

    /**
     * This method is used to convert a IFederatedName object into a
     * FederatedName object
     *
     * @return FederatedName object, or null if all fields are empty
     */
    public static FederatedName convert(final IFederatedName iName) {

        FederatedName federatedName;

        // The argument and its three fields must not be null. All three empty is the encoding of a
        // null name. If only some fields are empty, the empty ids become null Uuids.
        if (iName.fullFederatedName.length() == 0 &&
                iName.domainId.length() == 0 &&
                iName.virtualFolderId.length() == 0) {

            federatedName = null;

        }
        else {

            final FederatedNameImpl localFederatedName =
                    new FederatedNameImpl(iName.fullFederatedName);
            localFederatedName.setDomainId(convertToUuid(iName.domainId));
            localFederatedName.setVirtualFolderId(
                    convertToUuid(iName.virtualFolderId));
            federatedName = localFederatedName;
        }
        return federatedName;
    }

    /**
     * This method converts an IFederatedName to FederatedName.
     */
    public static FederatedName convertToFederatedName(
            final IFederatedName value) {

        return convert(value);
    }

    /**
     * copy the IIdentityInfo to existing IdentityInfo object
     */
    public static void copy(final IdentityInfo info,
                            final IIdentityInfo iInfo) {

        // Nothing is copied if either argument is null.
        if (iInfo != null && info != null) {
            info.setFederatedName(convertToFederatedName(iInfo.name));
            // The description is copied as it is, so an empty description stays empty rather than
            // becoming null.
            info.setDescription(iInfo.description);
        }
    }

    /**
     * This method is used to convert an IIdentityInfo object to an IdentityInfo
     * object
     *
     * @return IdentityInfo object
     */
    public static IdentityInfo convert(final IIdentityInfo iInfo) {

        IdentityInfo info = null;
        if (iInfo != null) {
            info = new IdentityInfo();
            copy(info, iInfo);
        }
        return info;
    }

    /**
     * This method is used to convert an IdentityInfo object to an
     * IIdentityInfo object
     *
     * @return IIdentityInfo object
     */
    public static IIdentityInfo convert(final IdentityInfo info) {

        IIdentityInfo returnValue = null;
        if (info != null) {
            returnValue =
                    new IIdentityInfo(convert(info.getFederatedName()),
                            convert(info.getDescription()));
        }
        else {
            // A null info gives EMPTY_IDENTITY_INFO, never null.
            returnValue = EMPTY_IDENTITY_INFO;
        }
        return returnValue;
    }

    /**
     * This method is used to convert a IRequestContext object to an
     * RequestContext object.
     *
     * @return RequestContext object, or null if all ids are null
     */
    public static RequestContext convert(final IRequestContext iRc) {

        RequestContext rc = null;
        if (iRc != null) {
            // Don't even create when all ids are null.
            final Uuid sessionManagerId =
                    convertToUuid(iRc.sessionManagerId);
            final Uuid sessionId = convertToUuid(iRc.sessionId);
            final Uuid clientId = convertToUuid(iRc.clientId);
            if (!Uuid.isNullUuid(sessionManagerId) ||
                    !Uuid.isNullUuid(sessionId) ||
                    !Uuid.isNullUuid(clientId)) {
                rc =
                        new RequestContext(sessionManagerId, sessionId, clientId,
                                iRc.dirtyCount, iRc.userName);
            }
        }
        return rc;

    }

    /**
     * This method is used to convert a RequestContext object to an
     * IRequestContext object
     *
     * @return IRequestContext object, never null
     */
    public static IRequestContext convert(final RequestContext rc) {

        IRequestContext iRc;
        if (rc == null) {
            // a new empty context each time: convert(RequestContext, Uuid) and callers write into it
            iRc = new IRequestContext(EMPTY_STRING, EMPTY_STRING, EMPTY_STRING,
                    (short) 0, EMPTY_STRING, EMPTY_STRING);
        }
        else {
            // The fifth IDL field is always sent empty here, and null ids and a null user name
            // become empty strings. convert(RequestContext, Uuid) sets businessServiceProxyId
            // after this call.
            iRc = new IRequestContext(convert(rc.getSessionManagerId()),
                    convert(rc.getSessionId()),
                    convert(rc.getClientId()),
                    rc.getDirtyCount(),
                    EMPTY_STRING,
                    convert(rc.getUserName()));
        }
        return iRc;
    }

    /**
     * Converts a RequestContext and sets the business service proxy id.
     */
    public static IRequestContext convert(final RequestContext rc,
                                          final Uuid businessServiceProxyId) {

        // convert(RequestContext) never returns null, so the id is always written. For a null
        // context, it is written into a new empty context.
        final IRequestContext iRc = convert(rc);
        if (iRc != null) {
            iRc.businessServiceProxyId = convert(businessServiceProxyId);
        }
        return iRc;
    }

    /**
     * Reads the business service proxy id from an IRequestContext
     *
     * @return the proxy id, or null
     */
    public static Uuid convertBusinessServiceProxyId(
            final IRequestContext request) {

        Uuid proxyId = null;
        if (request != null) {
            proxyId = convertToUuid(request.businessServiceProxyId);
        }
        return proxyId;
    }

    /**
     * Converts our prefetch advice into an IDL prefetch advice enum.
     */
    public static IPrefetchAdvice convert(final PrefetchAdvice prefetchAdvice) {

        // The Java type codes 0, 1 and 2 map to MINIMAL, PARTIAL and FULL. The reverse method
        // reads IDL values 1, 2 and 3 for the same three constants, so keep both switches in step.
        // A null advice or an unknown type gives MINIMAL.
        IPrefetchAdvice iprefetchAdvice = IPrefetchAdvice.MINIMAL;
        if (prefetchAdvice != null) {
            switch (prefetchAdvice.getType()) {
                case 0:
                    iprefetchAdvice = IPrefetchAdvice.MINIMAL;
                    break;
                case 1:
                    iprefetchAdvice = IPrefetchAdvice.PARTIAL;
                    break;
                case 2:
                    iprefetchAdvice = IPrefetchAdvice.FULL;
                    break;
                default:
                    break;
            }
        }
        return iprefetchAdvice;
    }

    /**
     * Converts an enum to a PrefetchAdvice instance
     */
    public static PrefetchAdvice convert(final IPrefetchAdvice prefetchAdvice) {

        // A null advice, or any IDL value other than 1, 2 or 3, comes back as MINIMAL.
        PrefetchAdvice ourPrefetchAdvice = PrefetchAdvice.MINIMAL;
        if (prefetchAdvice != null) {
            switch (prefetchAdvice.value()) {
                case 1:
                    ourPrefetchAdvice = PrefetchAdvice.MINIMAL;
                    break;
                case 2:
                    ourPrefetchAdvice = PrefetchAdvice.PARTIAL;
                    break;
                case 3:
                    ourPrefetchAdvice = PrefetchAdvice.FULL;
                    break;
                default:
                    break;
            }
        }
        return ourPrefetchAdvice;
    }

    // Keys and values must be Strings, or the casts fail with ClassCastException. A null value is
    // sent as an empty string, while a null key is passed through. The array is sized up front
    // from size() and filled in the map's iteration order, so the map must not change during the
    // call.
    public static IProperty[] convert(final Map properties) {

        IProperty[] values;
        if (properties == null) {
            values = EMPTY_PROPERTIES;
        }
        else {

            values = new IProperty[properties.size()];
            int index = 0;
            for (Iterator i = properties.entrySet().iterator(); i.hasNext(); ) {
                final Map.Entry entry = (Map.Entry) i.next();
                final String key = (String) entry.getKey();
                final String value = (String) entry.getValue();
                values[index++] = new IProperty(key, convert(value));
            }
        }
        return values;
    }

    // A null array gives null, not an empty table. Hashtable rejects null keys and values with
    // NullPointerException, so every property needs a name and a value. With duplicate names, the
    // last one wins.
    public static Hashtable convertToHashtable(final IProperty[] properties) {

        Hashtable hashtable;
        if (properties == null) {
            hashtable = null;
        }
        else {
            hashtable = new Hashtable();
            for (int i = 0; i < properties.length; i++) {
                final IProperty property = properties[i];
                hashtable.put(property.name, property.value);
            }
        }
        return hashtable;
    }

    // Same rules as convertToHashtable, except that HashMap accepts null names and values. With
    // duplicate names, the last one wins.
    public static HashMap convert(final IProperty[] properties) {

        HashMap hashtable;
        if (properties == null) {
            hashtable = null;
        }
        else {
            hashtable = new HashMap();
            for (int i = 0; i < properties.length; i++) {
                final IProperty property = properties[i];
                hashtable.put(property.name, property.value);
            }
        }
        return hashtable;
    }

    /**
     * Converts an exception thrown from the server code into an IBaseException
     * and throws it
     */
    public static void convert(final Throwable throwable, final Log log)
            throws IBaseException {

        // The private overload always throws, so code after a call to this method does not run.
        convert(throwable, null, log);

    }

    /**
     * Converts an exception thrown from the server code into an IBaseException
     * and throws it
     */
    public static void convert(final Throwable throwable,
                               final LogWriter logWriter)
            throws IBaseException {

        convert(throwable, logWriter, null);
    }

    /**
     * Converts an exception thrown from the server code into an IBaseException
     * and throws it; errors are rethrown as they are
     */
    private static void convert(final Throwable throwable,
                                final LogWriter logWriter,
                                final Log log)
            throws IBaseException {

        //
        // Logging the exception so that is it not necessary to do so everywhere
        //
        if (log != null) {
            // Only one sink is used: when a Log is given, the LogWriter is ignored.
            if (throwable instanceof BaseException) {
                final Level level =
                        ((BaseException) throwable).getLogLevel();
                // A BaseException whose log level is OFF is not logged at all; a null level is
                // still passed on to the logger.
                if (level == null || !level.equals(Level.OFF)) {
                    log.log(level, throwable.getMessage(), throwable);
                }
            }
            else {
                log.error(throwable);
            }
        }
        else if (logWriter != null) {
            logWriter.writeMessage(throwable);
        }
        // From here on the method always throws. A BaseException keeps its message, parameters,
        // type and bundle. Any other Exception becomes type 14, which the receiving side maps back
        // to InternalException. An Error is rethrown unchanged and is never wrapped.
        if (throwable instanceof BaseException) {
            final BaseException ex = (BaseException) throwable;
            // This call changes the exception itself. It must run before the parameter list is
            // copied below, so the full text reaches the client as the last parameter.
            if (DebugLog.EXCEPTIONS.isDebugEnabled()) {
                ex.addParameter(ex.toString(true));
            }
            final ArrayList parms = ex.getParameters();
            String[] params = EMPTY_STRING_ARRAY;
            if (parms != null) {
                params = new String[parms.size()];
                parms.toArray(params);
            }
            // The type is narrowed to a short for the IDL field, and a null message or bundle is
            // sent as an empty string.
            throw new IBaseException(convert(ex.getMessage()), params,
                    (short) ex.getType(), convert(ex.getBundle()));
        }
        else {
            if (throwable instanceof Exception) {
                if (DebugLog.EXCEPTIONS.isDebugEnabled()) {
                    // With exception debugging on, the stack trace travels as the only parameter;
                    // otherwise the parameter list is empty.
                    throw new IBaseException(convert(
                            throwable.getMessage()), new String[]{SimpleUtility.getStackTrace(
                            throwable)}, (short) 14,
                            EMPTY_STRING);
                }
                else {
                    throw new IBaseException(convert(
                            throwable.getMessage()), EMPTY_STRING_ARRAY, (short) 14,
                            EMPTY_STRING);
                }
            }
            else {
                throw (Error) throwable;
            }
        }
    }

    /**
     * This is the main exception conversion routine on the client side
     */
    public static void convertCorbaException(final Exception corbaException,
                                             final Log log)
            throws
            BaseException {

        convertCorbaException(corbaException, null, log);
    }

    public static void convertCorbaException(final Exception corbaException,
                                             final LogWriter logWriter)
            throws BaseException {

        convertCorbaException(corbaException, logWriter, null);
    }

    private static void convertCorbaException(final Exception corbaException,
                                              final LogWriter logWriter,
                                              final Log log)
            throws BaseException {

        BaseException baseException;
        // convert(IBaseException) always throws, so for an IDL exception nothing below runs and
        // the rebuilt BaseException reaches the caller.
        if (corbaException instanceof IBaseException) {
            convert((IBaseException) corbaException);
        }

        //
        // Check if either BaseException or something we haven't seen before
        //
        if (corbaException instanceof BaseException) {
            baseException = (BaseException) corbaException;
            throw baseException;
        }
        else {
            if (log != null) {
                if (corbaException instanceof BaseException) {
                    log.log(((BaseException) corbaException).
                            getLogLevel(),
                            corbaException.getMessage(),
                            corbaException);
                }
                else {
                    log.error(corbaException);
                }
            }
            else {
                if (logWriter != null) {
                    logWriter.writeMessage(corbaException);
                }
                else {
                    // With neither a Log nor a LogWriter, the trace goes to standard error, so the
                    // failure is never silent.
                    corbaException.printStackTrace();
                }
            }

            // convert(SystemException) always throws a ConnectionException. Only exceptions that
            // are neither IDL exceptions, BaseExceptions nor CORBA system exceptions reach the
            // generic wrapping below.
            if (corbaException instanceof SystemException) {
                convert((SystemException) corbaException);
            }
            baseException = new BaseException(corbaException);
        }
        throw baseException;
    }

    /**
     * This method converts a IBaseException into a BaseException. The types are
     * switched based on the "raw" type specified in the IBaseException
     */
    public static void convert(final IBaseException baseException)
            throws BaseException {

        // The argument must not be null, because its fields are read before any check. This method
        // never returns normally: it always ends by throwing the rebuilt exception.
        final short type = baseException.type;
        final String[] params = baseException.params;
        final String msg = baseException.msg;
        final String bundle = baseException.bundle;

        BaseException ex = null;

        // Every type code of 101 or more becomes a UserException, as does exactly 100. Codes 17
        // and 24, and any other unlisted value, fall to the default and become a plain
        // BaseException. For example, type 14 arrives as InternalException and type 150 as
        // UserException. These codes must stay in step with the short the server side sends from
        // convert(Throwable, LogWriter, Log).
        if (type >= 101) {
            ex = new UserException(msg);
        }
        else {
            switch (type) {
                case 1:
                    ex = new BaseException(msg);
                    break;
                case 2:
                    ex = new ConnectionException(msg);
                    break;
                case 3:
                    ex = new DatabaseConnectionException(msg);
                    break;
                case 4:
                    ex = new DatabaseException(msg);
                    break;
                case 5:
                    ex = new EntityNotFoundException(msg);
                    break;
                case 6:
                    ex = new InvalidArgumentException(msg);
                    break;
                case 7:
                    ex = new NotImplementedException(msg);
                    break;
                case 8:
                    ex = new UnauthorizedException(msg);
                    break;
                case 9:
                    ex = new UnsupportedException(msg);
                    break;
                case 10:
                    ex = new AuthenticationException(msg);
                    break;
                case 11:
                    ex = new InvalidSessionException(msg);
                    break;
                case 12:
                    ex = new InvalidStateException(msg);
                    break;
                case 13:
                    ex = new SessionException(msg);
                    break;
                case 14:
                    ex = new InternalException(msg);
                    break;
                case 15:
                    ex = new AuthorizationException(msg);
                    break;
                case 16:
                    ex = new GSMException(msg);
                    break;
                case 18:
                    ex = new DisconnectedException(msg);
                    break;
                case 19:
                    ex = new AlreadyConnectedException(msg);
                    break;
                case 20:
                    ex = new ObjectNotMergeableException(msg);
                    break;
                case 21:
                    ex = new InvalidNameException(msg);
                    break;
                case 22:
                    ex = new ServiceNotFoundException(msg);
                    break;
                case 23:
                    ex = new TransformerException(msg);
                    break;
                case 25:
                    ex = new AlreadyAtRootException(msg);
                    break;
                case 26:
                    ex = new AlreadyDefinedException(msg);
                    break;
                case 27:
                    ex = new com.garsaza.transformer.AuthenticationException(msg);
                    break;
                case 28:
                    ex = new com.garsaza.transformer.AuthorizationException(msg);
                    break;
                case 29:
                    ex = new BadParameterException(msg);
                    break;
                case 30:
                    ex = new BadUserNameException(msg);
                    break;
                case 31:
                    ex = new CircularDetectionException(msg);
                    break;
                case 32:
                    ex = new CompileException(msg);
                    break;
                case 33:
                    ex = new ConfigurationException(msg);
                    break;
                case 34:
                    ex = new com.garsaza.transformer.ConnectionException(msg);
                    break;
                case 35:
                    ex = new com.garsaza.transformer.DatabaseException(msg);
                    break;
                case 36:
                    ex = new DBConnectionException(msg);
                    break;
                case 37:
                    ex = new GenericJobException(msg);
                    break;
                case 38:
                    ex = new InactiveMetaTypeException(msg);
                    break;
                case 39:
                    ex = new IniEditorException(msg);
                    break;
                case 40:
                    ex = new InvalidCollectionException(msg);
                    break;
                case 41:
                    ex = new InvalidHostException(msg);
                    break;
                case 42:
                    ex = new com.garsaza.transformer.InvalidNameException(msg);
                    break;
                case 43:
                    ex = new InvalidTypeException(msg);
                    break;
                case 44:
                    ex = new InvalidVersionException(msg);
                    break;
                case 45:
                    ex = new JobLimitException(msg);
                    break;
                case 46:
                    ex = new JobNotActiveException(msg);
                    break;
                case 47:
                    ex = new NoDefaultCategoryException(msg);
                    break;
                case 48:
                    ex = new ObjectNotFoundException(msg);
                    break;
                case 49:
                    ex = new RepositoryFilenameException(msg);
                    break;
                case 50:
                    ex = new RepositoryFileNotFoundException(msg);
                    break;
                case 51:
                    ex = new RRConnectionException(msg);
                    break;
                case 52:
                    ex = new SQRException(msg);
                    break;
                case 53:
                    ex = new ThreadNotFoundException(msg);
                    break;
                case 54:
                    ex = new TransDebugException(msg);
                    break;
                case 55:
                    ex = new TransErrorException(msg);
                    break;
                case 56:
                    ex = new TransformerIOException(msg);
                    break;
                case 57:
                    ex = new TransInfoException(msg);
                    break;
                case 58:
                    ex = new TransWarningException(msg);
                    break;
                case 59:
                    ex = new com.garsaza.transformer.UnsupportedException(msg);
                    break;
                case 60:
                    ex = new UnsupportedSQRVersionException(msg);
                    break;
                case 61:
                    ex = new ZipFileException(msg);
                    break;
                case 62:
                    ex = new SystemInitializationException(msg);
                    break;
                case 63:
                    ex = new FileTransportException(msg);
                    break;
                case 64:
                    ex = new FileResetNotSupported(msg);
                    break;
                case 65:
                    ex = new FileTransmitAlreadyCompleted(msg);
                    break;
                case 66:
                    ex = new InvalidFileRequest(msg);
                    break;
                case 67:
                    ex = new ObjectDeleteException(msg);
                    break;
                case 68:
                    ex = new EncryptionKeyNotFoundException(msg);
                    break;
                case 69:
                    ex = new ExpiredLicenseKeyException(msg);
                    break;
                case 70:
                    ex = new CSSAuthenticationException(msg);
                    break;
                case 100:
                    ex = new UserException(msg);
                    break;

                default:
                    ex = new BaseException(msg);
                    break;
            } // switch
        }
        // Parameters are appended in the order received, so the rebuilt exception holds them at
        // the same indexes the sender used.
        if (params != null) {
            for (int i = 0; i < params.length; i++) {
                ex.addParameter(params[i]);
            }
        }
        // The sender turns a null bundle into an empty string. An exception that crossed the wire
        // therefore still reaches setBundle, with an empty string, instead of skipping this step.
        if (bundle != null) {
            ex.setBundle(bundle);
        }
        if (DebugLog.EXCEPTIONS.isDebugEnabled()) {
            DebugLog.EXCEPTIONS.debug(ex);
        }
        throw ex;
    }

    /**
     * This method rethrows a transformer exception as it is.
     */
    public static void convertException(final TransformerException e)
            throws BaseException {

        // A TransformerException is already a BaseException, so it is thrown without conversion;
        // this method never returns normally.
        throw e;
    }

    /**
     * This method converts a SystemException into a ConnectionException. The
     * message key is chosen based on the class of the SystemException
     */
    public static void convert(final SystemException sysExc)
            throws BaseException, ConnectionException {

        //
        // Determine the type of System Exception using the instanceof operator.
        //
        String errorMessage = "SystemExceptionError";
        // The chosen message is a key looked up in the "corba" bundle set below, not display text.
        // Each test names a different standard CORBA system exception. Any other SystemException
        // keeps the key SystemExceptionError.
        if (sysExc instanceof org.omg.CORBA.BAD_OPERATION) {
            errorMessage = "InvalidMethodCalled";
        }
        else {
            if (sysExc instanceof org.omg.CORBA.BAD_PARAM) {
                errorMessage = "InvalidParameterPassed";

            }
            else {
                if (sysExc instanceof org.omg.CORBA.COMM_FAILURE) {
                    errorMessage = "CommunicationFailure";

                }
                else {
                    if (sysExc instanceof org.omg.CORBA.DATA_CONVERSION) {
                        errorMessage = "DataConversionError";

                    }
                    else {
                        if (sysExc instanceof org.omg.CORBA.FREE_MEM) {
                            errorMessage = "UnableToFreeMemory";

                        }
                        else {
                            if (sysExc instanceof org.omg.CORBA.IMP_LIMIT) {
                                errorMessage = "ImplementationLimitReached";

                            }
                            else {
                                if (sysExc instanceof org.omg.CORBA.INITIALIZE) {
                                    errorMessage = "OrbInitializationError";

                                }
                                else {
                                    if (sysExc instanceof org.omg.CORBA.INTERNAL) {
                                        errorMessage = "InternalOrbError";

                                    }
                                    else {
                                        if (sysExc instanceof org.omg.CORBA.NO_IMPLEMENT) {
                                            errorMessage = "MethodNotImplemented";

                                        }
                                        else {
                                            if (sysExc instanceof org.omg.CORBA.NO_MEMORY) {
                                                errorMessage = "OutOfMemory";

                                            }
                                            else {
                                                if (sysExc instanceof org.omg.CORBA.NO_RESOURCES) {
                                                    errorMessage = "NotEnoughResources";

                                                }
                                                else {
                                                    if (sysExc instanceof org.omg.CORBA.NO_RESPONSE) {
                                                        errorMessage = "NotResponseReceived";

                                                    }
                                                    else {
                                                        if (sysExc instanceof org.omg.CORBA.OBJ_ADAPTER) {
                                                            errorMessage = "ObjectAdapterError";

                                                        }
                                                        else {
                                                            if (sysExc instanceof org.omg.CORBA.OBJECT_NOT_EXIST) {
                                                                errorMessage = "ServerObjectDoesNotExist";

                                                            }
                                                            else {
                                                                if (sysExc instanceof org.omg.CORBA.TRANSIENT) {
                                                                    errorMessage = "TransientErrorRetryCall";

                                                                }
                                                                else {
                                                                    if (sysExc instanceof org.omg.CORBA.UNKNOWN) {
                                                                        errorMessage = "TransientErrorRetryCall";

                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        final ConnectionException connExc =
                new ConnectionException(errorMessage);
        connExc.setBundle("corba");
        // The four parameters are always added in this order: the original message, the minor
        // code, the completion status as its number (0 YES, 1 NO, 2 MAYBE in the CORBA standard),
        // and a full display string. Bundle texts that refer to them by position depend on this
        // order.
        connExc.addParameter(sysExc.getMessage());
        connExc.addParameter(String.valueOf(sysExc.minor));
        connExc.addParameter(String.valueOf(sysExc.completed.value()));
        connExc.addParameter(SystemExceptionDisplayHelper.toString(sysExc));
        // The original SystemException is kept as the target, so callers can still inspect it
        // after conversion.
        connExc.setTargetException(sysExc);
        if (DebugLog.EXCEPTIONS.isDebugEnabled()) {
            DebugLog.EXCEPTIONS.debug(connExc);
        }
        throw connExc;
    }

    /**
     * Convert business object info to IDL form
     *
     * @return IBusinessObjectInfo
     */
    public static IBusinessObjectInfo convert(final BusinessObjectInfo input) {

        final IBusinessObjectInfo output = new IBusinessObjectInfo();
        // The input must be a ResourceInfo, because it is cast to one here.
        output.resourceInfo = ResourceTypeIdlUtility.convert((ResourceInfo) input);

        return output;
    }

    /**
     * convert business object info to Java format
     *
     * @return BusinessObjectInfo
     */
    public static BusinessObjectInfo convert(
            final IBusinessObjectInfo iObjectInfo) {

        final ResourceInfo info = new ResourceInfo(ResourceTypeIdlUtility.
                convert(iObjectInfo.resourceInfo));
        // Only the federated name is carried into the result; the other resource fields read from
        // IDL are not kept.
        return new BusinessObjectInfo(info.getFederatedName());
    }

    /**
     * convert Identity to Java format
     *
     * @return IdentityInfo array, or null
     */
    public static IdentityInfo[] convert(final IIdentityInfo[] iInfos) {

        IdentityInfo[] jInfos = null;
        if (null != iInfos) {
            // Unlike most array conversions here, a null array stays null instead of becoming an
            // empty list, and a null element stays null.
            jInfos = new IdentityInfo[iInfos.length];
            for (int cnt = 0; cnt < iInfos.length; cnt++) {
                jInfos[cnt] = convert(iInfos[cnt]);
            }
        }
        return jInfos;
    }

    /**
     * convert Identity to Idl format
     *
     * @return IIdentityInfo array, or null
     */
    public static IIdentityInfo[] convert(final IdentityInfo[] iInfos) {

        IIdentityInfo[] jInfos = null;
        if (null != iInfos) {
            // A null array stays null. A null element becomes EMPTY_IDENTITY_INFO, which reads
            // back as an IdentityInfo with a null name and an empty description, not as null.
            jInfos = new IIdentityInfo[iInfos.length];
            for (int cnt = 0; cnt < iInfos.length; cnt++) {
                jInfos[cnt] = convert(iInfos[cnt]);
            }
        }
        return jInfos;
    }

    /**
     * Converts a client side byte-valued enumeration for string search into
     * an IDL enumeration for string search
     *
     * @param clientStringSearchType A client side byte-valued enumeration for
     *                               string search
     * @return the equivalent IDL enumeration value for the byte specified on
     *         the client side
     */
    public static IStringSearchType convertToIStringSearchType(
            final byte clientStringSearchType) {

        IStringSearchType idlStringSearchType;
        // Unknown bytes fall back to CONTAINS. That is the same default the reverse method uses
        // (byte 1) and the one EMPTY_SEARCH_CRITERIA carries.
        switch (clientStringSearchType) {
            case 0:
                idlStringSearchType = IStringSearchType.EQUALS;
                break;
            case 1:
                idlStringSearchType = IStringSearchType.CONTAINS;
                break;
            case 2:
                idlStringSearchType = IStringSearchType.HAS_PREFIX;
                break;
            case 3:
                idlStringSearchType = IStringSearchType.HAS_SUFFIX;
                break;
            default:
                idlStringSearchType = IStringSearchType.CONTAINS;
        }
        return idlStringSearchType;
    }

    /**
     * Maps the String search type defined in IDL to its Java Equivalent
     *
     * @return the Java String search type corresponding to the IDL String search
     *         type
     */
    public static byte convert(final IStringSearchType idlStringSearchType) {

        byte clientStringSearchType;
        // The argument must not be null. IDL values 0 to 3 map to the same byte, and any other
        // value becomes 1.
        switch (idlStringSearchType.value()) {
            case 0:
                clientStringSearchType = 0;
                break;
            case 1:
                clientStringSearchType = 1;
                break;
            case 2:
                clientStringSearchType = 2;
                break;
            case 3:
                clientStringSearchType = 3;
                break;
            default:
                clientStringSearchType = 1;
        }
        return clientStringSearchType;
    }

    /**
     * Converts a client side byte-valued enumeration for domain search into
     * an IDL enumeration for domain search
     *
     * @param clientDomainSearchType A client side byte-valued enumeration for
     *                               domain search
     * @return the equivalent IDL enumeration value for the byte specified on
     *         the client side
     */
    public static IDomainSearchType convertToIDomainSearchType(
            final byte clientDomainSearchType) {

        IDomainSearchType idlDomainSearchType;
        // Unknown bytes fall back to SEARCH_CURRENT_DOMAIN, and the reverse method maps unknown
        // IDL values to 0, the byte for that same choice.
        switch (clientDomainSearchType) {
            case 0:
                idlDomainSearchType = IDomainSearchType.SEARCH_CURRENT_DOMAIN;
                break;
            case 1:
                idlDomainSearchType = IDomainSearchType.SEARCH_ANCESTOR_DOMAINS;
                break;
            case 2:
                idlDomainSearchType = IDomainSearchType.
                        SEARCH_DESCENDENT_DOMAINS;
                break;
            default:
                idlDomainSearchType = IDomainSearchType.SEARCH_CURRENT_DOMAIN;
        }
        return idlDomainSearchType;
    }

    /**
     * Maps the domain search type defined in IDL to its Java Equivalent
     *
     * @return the Java domain search type corresponding to the IDL domain
     *         search type
     */
    public static byte convert(final IDomainSearchType idlDomainSearchType) {

        byte clientDomainSearchType;
        // The argument must not be null; unknown values become 0.
        switch (idlDomainSearchType.value()) {
            case 0:
                clientDomainSearchType = 0;
                break;
            case 1:
                clientDomainSearchType = 1;
                break;
            case 2:
                clientDomainSearchType = 2;
                break;
            default:
                clientDomainSearchType = 0;
                break;

        }
        return clientDomainSearchType;
    }

    /**
     * Converts a client side byte-valued enumeration for active behavior into
     * an IDL enumeration for active behavior
     *
     * @param clientActiveType A client side byte-valued enumeration for
     *                         active behavior
     * @return the equivalent IDL enumeration value for the byte specified on
     *         the client side
     */
    public static IActiveType convertToIActiveType(
            final byte clientActiveType) {

        IActiveType idlActiveType;
        // Unknown bytes fall back to ACTIVE_ONLY, and the reverse method maps unknown IDL values
        // to 0, the byte for ACTIVE_ONLY.
        switch (clientActiveType) {
            case 0:
                idlActiveType = IActiveType.ACTIVE_ONLY;
                break;
            case 1:
                idlActiveType = IActiveType.INACTIVE_ONLY;
                break;
            case 2:
                idlActiveType = IActiveType.BOTH_ACTIVE_AND_INACTIVE;
                break;
            default:
                idlActiveType = IActiveType.ACTIVE_ONLY;
        }
        return idlActiveType;
    }

    /**
     * Maps the Active Type defined in IDL to its Java Equivalent
     *
     * @return the Java active type corresponding to the IDL active type
     */
    public static byte convert(final IActiveType idlActiveType) {

        byte clientActiveType;
        // The argument must not be null; unknown values become 0.
        switch (idlActiveType.value()) {
            case 0:
                clientActiveType = 0;
                break;
            case 1:
                clientActiveType = 1;
                break;
            case 2:
                clientActiveType = 2;
                break;
            default:
                clientActiveType = 0;
                break;
        }
        return clientActiveType;
    }

    /**
     * Converts a client side SearchCriteria structure to an IDL SearchCriteria
     * structure
     *
     * @param clientSearchCriteria A client side SearchCriteria structure
     * @return the equivalent IDL SearchCriteria structure for the client
     *         SearchCriteria structure
     */
    public static ISearchCriteria convert(
            final SearchCriteria clientSearchCriteria) {

        ISearchCriteria idlSearchCriteria;

        if (clientSearchCriteria == null) {
            idlSearchCriteria = EMPTY_SEARCH_CRITERIA;
        }
        else {
            idlSearchCriteria = new ISearchCriteria();
            idlSearchCriteria.startIndex =
                    clientSearchCriteria.getStartIndex();
            idlSearchCriteria.numberOfObjects =
                    clientSearchCriteria.getMaxNumberOfObjects();
            idlSearchCriteria.searchAttribute =
                    (short) clientSearchCriteria.getSearchAttribute();
            idlSearchCriteria.stringSearchType =
                    convertToIStringSearchType(clientSearchCriteria.
                            getStringSearchType());
            idlSearchCriteria.searchString =
                    convert(clientSearchCriteria.getSearchString());
            idlSearchCriteria.domainId =
                    convert(clientSearchCriteria.getDomainId());
            idlSearchCriteria.domainSearchType =
                    convertToIDomainSearchType(clientSearchCriteria.
                            getDomainSearchType());
            idlSearchCriteria.activeType =
                    convertToIActiveType(clientSearchCriteria.getActiveType());
            idlSearchCriteria.resultType =
                    (short) clientSearchCriteria.getResultType();
        }
        return idlSearchCriteria;
    }

    /**
     * Converts an IDL SearchCriteria structure into a client side
     * SearchCriteria structure
     *
     * @param idlSearchCriteria An IDL SearchCriteria structure
     * @return the equivalent client side SearchCriteria structure
     *         structure
     */
    public static SearchCriteria convert(
            final ISearchCriteria idlSearchCriteria) {

        SearchCriteria clientSearchCriteria;

        if (idlSearchCriteria == null) {
            clientSearchCriteria = null;
        }
        else {
            clientSearchCriteria = new SearchCriteria();

            copy(idlSearchCriteria, clientSearchCriteria);
        }
        return clientSearchCriteria;
    }

    /**
     * Converts an IDL SearchCriteria structure into the supplied client-side
     * SearchCriteria structure
     *
     * @param idlSearchCriteria    An IDL SearchCriteria structure
     * @param clientSearchCriteria client side SearchCriteria structure
     */
    public static void copy(final ISearchCriteria idlSearchCriteria,
                            final SearchCriteria clientSearchCriteria) {

        // Both arguments must not be null. The search string is copied as it is, unlike the
        // outgoing conversion, which turns null into an empty string.
        clientSearchCriteria.setStartIndex(idlSearchCriteria.startIndex);
        clientSearchCriteria.setMaxNumberOfObjects(idlSearchCriteria.
                numberOfObjects);
        // Narrowing to byte keeps only the low eight bits: a searchAttribute of 300 arrives as 44
        // (300 - 256). The same applies to resultType below.
        clientSearchCriteria.setSearchAttribute((byte) idlSearchCriteria.
                searchAttribute);
        clientSearchCriteria.setStringSearchType(convert(idlSearchCriteria.stringSearchType));
        clientSearchCriteria.setSearchString(idlSearchCriteria.searchString);
        clientSearchCriteria.setDomainId(convertToUuid(idlSearchCriteria.
                domainId));
        clientSearchCriteria.setDomainSearchType(convert(idlSearchCriteria.
                domainSearchType));
        clientSearchCriteria.setActiveType(convert(idlSearchCriteria.
                activeType));
        clientSearchCriteria.setResultType((byte) idlSearchCriteria.resultType);

    }

    /**
     * Convert from an Java resource type instance identifier to an IDL type
     * instance identifier
     */
    public static IIdentifier convert(final InstanceIdentifier iid) {

        // A null identifier stays null; EMPTY_IIDENTIFIER is not used here.
        IIdentifier iidl = null;
        if (iid != null) {
            iidl = new IIdentifier();
            iidl.resourceInstance = convert(iid.getResourceInstance());
            iidl.resourceType = convert(iid.getResourceTypeId());
            iidl.resourceVersion = convert(iid.getResourceVersionId());
        }
        return iidl;
    }

    /**
     * Convert from an IDL resource type instance identifier to an Java type
     * instance identifier
     */
    public static InstanceIdentifier convert(final IIdentifier iid) {

        InstanceIdentifier jid = null;
        if (iid != null) {
            jid = new InstanceIdentifier(convertToUuid(iid.resourceInstance),
                    convertToUuid(iid.resourceType),
                    convertToUuid(iid.resourceVersion));
        }
        return jid;
    }

    /**
     * Converts a client side string into an IDL string and replaces null with
     * Uuid.NULL_UUID
     *
     * @param clientString client side string
     * @return the equivalent IDL compatible String
     */
    public static String convertToNullableString(final String clientString) {

        String nullableString;
        if (clientString == null) {
            // IDL strings cannot be null, so null is sent as the text of Uuid.NULL_UUID, and
            // convertFromNullableString turns it back. A real string equal to that text is also
            // read back as null.
            nullableString = Uuid.NULL_UUID.toString();
        }
        else {
            nullableString = convert(clientString);
        }
        return nullableString;
    }

    /**
     * replaces Uuid.NULL_UUID with null
     *
     * @param input string to be converted
     * @return the converted string, null for Uuid.NULL_UUID
     */
    public static String convertFromNullableString(final String input) {

        String idlString = input;
        // Calling equals on the constant keeps a null input legal: equals(null) is false, and null
        // is returned as it is.
        if (Uuid.NULL_UUID.toString().equals(idlString)) {
            idlString = null;
        }
        return idlString;
    }

    /**
     * Converts a structure from IDL to Java form. Also decrypts the service
     * credential using a supplied key.
     *
     * @param request       The IServiceRequestContext to be converted.
     * @param encryptionKey The encryption key.
     * @return An instance of ServiceRequestContext.
     */
    public static ServiceRequestContext convert(final IServiceRequestContext
            request,
                                                final String encryptionKey) {

        ServiceRequestContext requestContext = null;

        if (request != null) {
            // request.rc and request.serviceCredential must not be null. The user name is passed
            // through without null conversion, and the credential is decrypted with the key only
            // if it was sent encrypted.
            final Uuid sessionManagerId =
                    convertToUuid(request.rc.sessionManagerId);
            final Uuid sessionId =
                    convertToUuid(request.rc.sessionId);
            final Uuid clientId =
                    convertToUuid(request.rc.clientId);

            requestContext =
                    new ServiceRequestContext(sessionManagerId,
                            sessionId,
                            clientId,
                            request.rc.dirtyCount,
                            request.rc.userName,
                            decrypt(request.serviceCredential,
                                    encryptionKey));
        }
        return requestContext;
    }

    /**
     * Converts a structure from Java to IDL form. Also encrypts the service
     * credential using a supplied key.
     *
     * @param context       the service request context
     * @param encryptionKey the encryption key
     * @param proxyId       the proxy id
     * @return An instance of IServiceRequestContext.
     */
    public static IServiceRequestContext convert(final ServiceRequestContext
            context,
                                                 final String encryptionKey,
                                                 final Uuid proxyId)
            throws BaseException {

        final IServiceRequestContext idlContext = new IServiceRequestContext();
        // For a null context, the returned structure keeps the fields its no-arg constructor sets.
        // If a non-null credential comes with a null key, encrypt throws and no structure is
        // returned.
        if (context != null) {
            idlContext.rc = convert(context, proxyId);
            idlContext.serviceCredential =
                    encrypt(context.getServiceCredential(), encryptionKey);
        }
        return idlContext;
    }

    /**
     * Builds an IServiceRequestContext from an IDL request context and a
     * credential, encrypting the credential using a supplied key.
     *
     * @param iRc           the IDL request context
     * @param credential    the service credential
     * @param encryptionKey the encryption key
     * @return An instance of IServiceRequestContext.
     */
    public static IServiceRequestContext constructIServiceRequestContext(
            final IRequestContext iRc,
            final String credential,
            final String encryptionKey)
            throws BaseException {

        final IServiceRequestContext idlContext = new IServiceRequestContext();
        {
            // The IDL request context is stored by reference, not converted or copied. A null
            // credential gives EMPTY_ENCRYPTED_TEXT.
            idlContext.rc = iRc;
            idlContext.serviceCredential =
                    encrypt(credential, encryptionKey);
        }
        return idlContext;
    }

    /**
     * Convert the businessServiceProxyId proxy id from the request context
     */
    public static Uuid convertBusinessServiceProxyId(final IServiceRequestContext request) {

        Uuid proxyId = null;
        if (request != null) {
            // request.rc must not be null.
            proxyId = convertToUuid(request.rc.businessServiceProxyId);
        }
        return proxyId;
    }

}
