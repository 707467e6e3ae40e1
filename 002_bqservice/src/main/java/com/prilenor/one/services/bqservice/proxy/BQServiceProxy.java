package com.prilenor.one.services.bqservice.proxy;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.InternalException;
import com.prilenor.one.common.InvalidStateException;
import com.prilenor.one.common.UnauthorizedException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IProperty;
import com.prilenor.one.common.utils.CommonHelper;
import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.component.property.PropertyManager;
import com.prilenor.one.component.property.ScalarProperty;
import com.prilenor.one.component.transport.FileTransport;
import com.prilenor.one.services.bqservice.BQService;
import com.prilenor.one.services.bqservice.idl.ByteContentHolder;
import com.prilenor.one.services.bqservice.idl.IBQLanguage;
import com.prilenor.one.services.bqservice.idl.IBQService;
import com.prilenor.one.services.bqservice.idl.IBQServiceException;
import com.prilenor.one.services.bqservice.idl.IBQServiceHelper;
import com.prilenor.one.services.bqservice.idl.IDocInputInfo;
import com.prilenor.one.services.bqservice.idl.IGDRequest3;
import com.prilenor.one.services.bqservice.idl.IHTTPRequestParams;
import com.prilenor.one.services.bqservice.idl.IJobStatusTypeEnumHolder;
import com.prilenor.one.services.bqservice.idl.IOLAPMemberSelection;
import com.prilenor.one.services.bqservice.idl.IOLAPQueryVariableLimit;
import com.prilenor.one.services.bqservice.idl.IOLAPSlicer;
import com.prilenor.one.services.bqservice.idl.IOLAPSlicerContainer;
import com.prilenor.one.services.bqservice.idl.IQueryVariableLimit;
import com.prilenor.one.services.bqservice.idl.IQueryVariableLimit2;
import com.prilenor.one.services.bqservice.idl.IRequestData;
import com.prilenor.one.services.bqservice.idl.IResult;
import com.prilenor.one.services.bqservice.idl.StringListHolder;
import com.prilenor.one.services.bqservice.info.BQServiceInfo;
import com.prilenor.one.services.bqservice.info.BQYDocInfo;
import com.prilenor.one.services.bqservice.info.DocInputInfo;
import com.prilenor.one.services.bqservice.info.ExportedFileInfo;
import com.prilenor.one.services.bqservice.info.ExportedFileTypeEnum;
import com.prilenor.one.services.bqservice.info.GenerateData3Request;
import com.prilenor.one.services.bqservice.info.GenerateData3Result;
import com.prilenor.one.services.bqservice.info.HTTPRequestParams;
import com.prilenor.one.services.bqservice.info.JobStatusTypeEnum;
import com.prilenor.one.services.bqservice.info.OLAPMemberSelection;
import com.prilenor.one.services.bqservice.info.OLAPQueryVariableLimit;
import com.prilenor.one.services.bqservice.info.OLAPSlicer;
import com.prilenor.one.services.bqservice.info.OLAPSlicerContainer;
import com.prilenor.one.services.bqservice.info.OfficeProductEnum;
import com.prilenor.one.services.bqservice.info.QueryVariableLimit;
import com.prilenor.one.services.bqservice.info.QueryVariableLimitInfo;
import com.prilenor.one.services.bqservice.info.RequestData;
import com.prilenor.one.services.bqservice.info.ResultData;
import com.prilenor.one.services.bqservice.info.SectionAttributes;
import com.prilenor.one.services.bqservice.info.StoredProcInfo;
import com.prilenor.one.services.bqservice.info.VariableLimitInfo;
import com.prilenor.one.services.bqservice.utils.BQServiceIdlUtility;
import com.prilenor.one.services.bqservice.utils.BQString;
import com.prilenor.one.services.idl.IBusinessService;
import com.prilenor.one.services.proxy.BusinessServiceProxy;
import com.prilenor.one.utils.Configuration;
import com.prilenor.one.utils.SimpleUtility;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.security.Provider;
import java.security.Security;
import java.util.HashMap;
import java.util.Locale;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.BooleanHolder;
import org.omg.CORBA.IntHolder;
import org.omg.CORBA.StringHolder;

/**
 * Proxy for the BQ service.
 */
public class BQServiceProxy extends BusinessServiceProxy implements BQService {

    /**
     * Order matters: index 0 must stay "localeName", because getBQYLocales overwrites that key
     * with the country code for licensed calls. Every other name is looked up in the subject's
     * PropertyManager and sent under the same key.
     */
    private static final String[] LOCALE_FORMATS = new String[] { "localeName", "dateFormat", "timestampFormat", "timeFormat",
                "monthFormat", "realFormat", "integerFormat" };

    /**
     * Set to true before registration is attempted, so a failed attempt is not retried while the
     * class stays loaded. Within this class it is read and written only inside the synchronized
     * initSunJCE.
     */
    static boolean m_bSunJCEInitOnce = false;

    private static final String BQSERVICE_CMD_SAVE = "ExportBQYSave";

    /**
     * Registers the SunJCE provider at most once. Security.addProvider returns -1 when a provider
     * of that name is already installed, and that result is accepted. Any exception, such as the
     * class being absent, is printed and swallowed, so construction never fails here.
     */
    protected static synchronized void initSunJCE() {
        try {
            if (!m_bSunJCEInitOnce) {
                m_bSunJCEInitOnce = true;
                if (Security.addProvider((Provider) Class
                        .forName("com.sun.crypto.provider.SunJCE")
                        .newInstance()) == -1) {
                }
            }
        } catch (Exception e) {
            System.out.println("Exception (will be OK on AIX): "
                    + e.getMessage());
        }
    }

    /**
     * Constructor.
     * 
     * @param client Client.
     * @param bqService BQServiceIDL.
     */
    public BQServiceProxy(Client client, IBQService bqService) {
        super(client, bqService);
        // Every construction calls the one-time registration; only the first call in the class's
        // lifetime does any work.
        initSunJCE();
    }

    /**
     * 
     * Returns an instance of <code>BQServiceProxy</code>.
     * 
     * @param client the client making this request
     * @param ibs the returned object from makeRequest
     * @return an instance of <code>BQServiceProxy</code> created from the
     *              initial BQS returned by the makeRequest
     */
    public static BQServiceProxy getInstance(Client client, IBusinessService ibs) throws InternalException, BaseException {
        IBQService bqService = null;
        try {
            // narrow throws BAD_PARAM when ibs does not implement IBQService. That is rethrown as
            // InternalException, with the CORBA message appended directly after "BAD_PARAM".
            bqService = IBQServiceHelper.narrow(ibs);
            return new BQServiceProxy(client, bqService);
        } catch (org.omg.CORBA.BAD_PARAM bpe) {
            throw new InternalException("BAD_PARAM" + bpe.getMessage());
        }
    }

    /* (non-Javadoc)
     * @see com.prilenor.one.services.bqservice.BQService#isReady()
     */
    @Override
    public boolean isReady() throws UnauthorizedException, BaseException, BQServiceException {

        boolean result = false;
        IBQService bqService = null;

        // Remote calls in this class follow one pattern: IBQServiceException goes to
        // BQServiceIdlUtility.convert and IBaseException to CommonIdlUtility.convert. If a
        // converter returns instead of throwing, the local default is returned.
        try {
            bqService = (IBQService) m_interface;
            result = bqService.isReady(getIRequestContext());
        } catch (IBQServiceException e) {
            BQServiceIdlUtility.convert(e);
        } catch (IBaseException e) {
            CommonIdlUtility.convert(e);
        }

        return result;
    }

    /* (non-Javadoc)
     * @see com.prilenor.one.services.bqservice.BQService#openDocument(Uuid, int)
     */
    @Override
    public Uuid openDocument(Uuid reportUuid, int docTimeOut) throws UnauthorizedException, BaseException,
            BQServiceException {

        return this.openDocument(reportUuid, docTimeOut, new BQYDocInfo());

    }

    /* (non-Javadoc)
     * @see com.prilenor.one.services.bqservice.BQService#openDocument(Uuid, int, BQYDocInfo)
     */
    @Override
    public Uuid openDocument(Uuid reportUuid, int docTimeOut, BQYDocInfo bqyDocInfo) throws UnauthorizedException, BaseException,
            BQServiceException {
        // The first principal of the client's subject supplies the user name. A subject with no
        // principals fails with ArrayIndexOutOfBoundsException before any remote call.
        String name = this.getClient().getSubject().getPrincipals()[0].getName();
        return this.openDocument(reportUuid, new DocInputInfo(name, 0, docTimeOut), bqyDocInfo);
    }

    @Override
    public Uuid openDocument(Uuid reportUuid, DocInputInfo docInputInfo, BQYDocInfo bqyDocInfo) throws UnauthorizedException,
            BaseException, BQServiceException {

        IDocInputInfo idlDocInputInfo = null;

        Uuid instanceUuid = new Uuid("00000000-0000-0000-0000000000000000");

        try {
            // Default the portal user name to the subject's principal when none is given
            String portalUserName = docInputInfo.getPortalUserName();
            // The caller's docInputInfo is modified in place. A null or empty portal user name is
            // replaced by the first principal's name, and it stays set after the call.
            if (portalUserName == null || portalUserName.equalsIgnoreCase("")) {
                docInputInfo.setPortalUserName(this.getClient().getSubject().getPrincipals()[0].getName());
            }

            idlDocInputInfo = BQServiceIdlUtility.convert(docInputInfo);

            // slurp the login properties out of the subject
            IProperty[] props = CommonIdlUtility.convert(getBQYLocales(false, docInputInfo.getLocale()));
            IBQService bqService = (IBQService) m_interface;
            // bqyDocInfo is an output parameter. It is filled from the service reply, and the
            // instance id returned below is read back from it.
            bqyDocInfo.set(bqService.openDocument3(getIRequestContext(), reportUuid.toString(), idlDocInputInfo, props));

            instanceUuid = bqyDocInfo.getInstanceId();

        } catch (IBQServiceException e) {
            BQServiceIdlUtility.convert(e);
        } catch (IBaseException e) {
            CommonIdlUtility.convert(e);
        }

        return instanceUuid;

    }

    /* (non-Javadoc)
     * @see com.prilenor.one.services.bqservice.BQService#openDocumentSV(Uuid, int)
     */
    @Override
    public Uuid openDocumentSV(Uuid reportUuid, int docTimeOut) throws UnauthorizedException, BaseException,
            BQServiceException {

        // Set up parameters for open document call.
        BQYDocInfo bqyDocInfo = new BQYDocInfo();
        String name = this.getClient().getSubject().getPrincipals()[0].getName();
        DocInputInfo docInputInfo = new DocInputInfo(name, 0, docTimeOut);
        IDocInputInfo idlDocInputInfo = null;

        Uuid instanceUuid = new Uuid("00000000-0000-0000-0000000000000000");

        try {
            // Default the portal user name to the subject's principal when none is given
            String portalUserName = docInputInfo.getPortalUserName();
            // Same defaulting as openDocument, using the principal name already looked up above.
            if (portalUserName == null || portalUserName.equalsIgnoreCase("")) {
                docInputInfo.setPortalUserName(name);
            }

            idlDocInputInfo = BQServiceIdlUtility.convert(docInputInfo);

            // slurp the login properties out of the subject
            IProperty[] props = CommonIdlUtility.convert(getBQYLocales(false, docInputInfo.getLocale()));
            IBQService bqService = (IBQService) m_interface;
            // The caller gets no BQYDocInfo here; it is filled only so the instance id can be
            // read.
            bqyDocInfo.set(bqService.openDocumentSV(getIRequestContext(), reportUuid.toString(), idlDocInputInfo, props));

            instanceUuid = bqyDocInfo.getInstanceId();

        } catch (IBQServiceException e) {
            BQServiceIdlUtility.convert(e);
        } catch (IBaseException e) {
            CommonIdlUtility.convert(e);
        }

        return instanceUuid;

    }

    /**
     * Get info about the locales to be passed into BQ for openDocument call.
     * 
     * @return IProperty[] 
     */
    public IProperty[] getLocalesInfo() throws InvalidStateException, BaseException {

        // setup uiProperties object properties
        String UI_LANGUAGE_KEY = "UILanguage";
        // Builds the locale properties from the subject's PropertyManager plus UILanguage from the
        // client locale. This replaces the locales of GD3 and RequestData requests before they are
        // sent.
        Properties localesProps = new Properties();
        IProperty[] localesProperties = null;

        // obtain property manager
        PropertyManager pm = this.getClient().getSubject().getPropertyManager();
        // A null PropertyManager is only logged. Each getPropertyValue call then fails inside its
        // own try, so every format key, as well as nullFormat, is sent as "".
        if (pm == null)
            System.err.println("PropertyManager is null");

        // load properties as appropriate
        processLocaleProperties(pm, LOCALE_FORMATS, localesProps);
        processLocalizedProperties(pm, localesProps);

        // get UILanguage
        String uiLanguage = getHPsuWideLanguageConstant(getClient().getLocale());
        // uiLanguage is null only when the client locale is null.
        if (uiLanguage != null) {
            localesProps.setProperty(UI_LANGUAGE_KEY, uiLanguage);
        }

        // convert to IProperty[] and return
        localesProperties = CommonIdlUtility.convert(localesProps);
        return localesProperties;
    }

    /* (non-Javadoc)
     * @see com.prilenor.one.services.bqservice.BQService#closeDocument(com.prilenor.one.common.Uuid)
     */
    @Override
    public boolean closeDocument(Uuid uuid) throws UnauthorizedException, BaseException,
            BQServiceException {

        IBQService bqService = null;

        try {
            bqService = (IBQService) m_interface;
            // Returns true on success and never returns false. Any exception, runtime ones
            // included, is wrapped in BaseException, so errors specific to the service do not come
            // back as BQServiceException from this method.
            bqService.closeDocument(getIRequestContext(), uuid.toString());
            return true;
        } catch (Exception e) {
            throw new BaseException(e);
        }

    }

    /* (non-Javadoc)
     * @see com.prilenor.one.services.bqservice.BQService#keepalive(com.prilenor.one.common.Uuid)
     */
    @Override
    public void keepalive(Uuid uuid) throws UnauthorizedException, BaseException,
            BQServiceException {

        IBQService bqService = null;

        try {
            bqService = (IBQService) m_interface;
            // Same wrapping as closeDocument: every failure becomes a BaseException.
            bqService.keepalive(getIRequestContext(), uuid.toString());
        } catch (Exception e) {
            throw new BaseException(e);
        }
    }

    /* (non-Javadoc)
     * @see com.prilenor.one.services.bqservice.BQService#cancelRequest(com.prilenor.one.common.Uuid)
     */
    @Override
    public void cancelRequest(Uuid someUuid) throws UnauthorizedException, BaseException,
            BQServiceException {

        IBQService bqService = null;

        try {
            bqService = (IBQService) m_interface;
            // Same wrapping as closeDocument. The uuid is sent as its string form.
            bqService.cancelRequest(getIRequestContext(), someUuid.toString());
        } catch (Exception e) {
            throw new BaseException(e);
        }
    }

    /* (non-Javadoc)
     * @see com.prilenor.one.services.bqservice.BQService#exportSectionForDocSV(Uuid, String, RequestData, OfficeProductEnum, String, HashMap)
     */
    @Override
    public byte[] exportSectionForDocSV(Uuid reportUuid, String sectionId, RequestData requestData, OfficeProductEnum targetApp,
            String outputPath, HashMap hmapRuntimeParams) throws UnauthorizedException, BaseException,
            BQServiceException {

        byte[] byteBuffer = null;

        try {

            IRequestData idlRequestData = BQServiceIdlUtility.convert(requestData);

            // Convert the runtime parameters to IDL properties.
            IProperty[] idlProperties = BQServiceIdlUtility.convertStrArrayHmap(hmapRuntimeParams);
            IBQService bqService = (IBQService) m_interface;

            // idlProperties carries the runtime parameters from hmapRuntimeParams, and targetApp
            // is mapped to its IDL form by OfficeProductEnum.convert.
            byteBuffer = bqService.exportSectionForDocSV2(getIRequestContext(), reportUuid.toString(), sectionId, idlRequestData,
                    OfficeProductEnum.convert(targetApp), outputPath, idlProperties);
        } catch (IBQServiceException e) {
            BQServiceIdlUtility.convert(e);
        } catch (IBaseException e) {
            CommonIdlUtility.convert(e);
        }

        return byteBuffer;

    }

    /* (non-Javadoc)
     * @see com.prilenor.one.services.bqservice.BQService#exportSectionForDocSV3(Uuid, String, GenerateData3Request, String, String, OfficeProductEnum, String, HashMap)
     */
    @Override
    public GenerateData3Result exportSectionForDocSV3(Uuid reportUuid, String sectionId, GenerateData3Request request,
            String destinationPath, String pathPrefix, OfficeProductEnum targetApp, String outputPath, HashMap props)
            throws IOException, UnauthorizedException, BaseException, BQServiceException {

        GenerateData3Result result = null;

        // Only the existence of destinationPath is checked here. The exported files below are
        // written under pathPrefix.
        if (!(new File(destinationPath)).exists()) {
            throw new IOException("Resource location: " + destinationPath + " not found. Folder must exist!");
        } else {
            String destination = destinationPath;
            if (destination.charAt(destination.length() - 1) != File.separatorChar) {
                destination += File.separatorChar;
            }
        }

        try {
            // getLocalHost can throw UnknownHostException, an IOException, which leaves the method
            // before any remote call. The host address travels in the request; the reply's isLocal
            // flag then decides between a direct copy and streaming.
            java.net.InetAddress address = java.net.InetAddress.getLocalHost();
            request.setIPAddress(address.getHostAddress());

            // Convert the runtime parameters to IDL properties.
            IProperty[] idlProperties = BQServiceIdlUtility.convertStrArrayHmap(props);

            IGDRequest3 idlRequest3 = BQServiceIdlUtility.convert(request);
            // The locales produced by convert are replaced with those from getLocalesInfo.
            idlRequest3.openDocInput.locales = this.getLocalesInfo();

            IBQService bqService = (IBQService) m_interface;
            result = BQServiceIdlUtility.convert(bqService.exportSectionForDocSV3(getIRequestContext(), reportUuid.toString(), sectionId,
                    idlRequest3, OfficeProductEnum.convert(targetApp), outputPath, idlProperties));

            // Now copy the files locally

            ExportedFileInfo[] exportedFiles = result.getExportedFilesInfo();

            for (int i = 0; i < exportedFiles.length; i++) {

                String szFilePathOnBQYSide = exportedFiles[i].getFilePathOnBISide();
                String szFileName = exportedFiles[i].getFileName();
                int nFileType = 0;

                // Both branches write through resolveInFolder. A file name that escapes the folder
                // raises IOException, which ends the loop and leaves the files already copied in
                // place.
                if (result.isLocal()) {
                    // The result is on this machine, so copy the file directly.
                    CopyFileLocally(szFilePathOnBQYSide, pathPrefix, szFileName);

                } else {
                    // A request without a document instance falls back to the instance the service
                    // opened for it, read from the reply.
                    Uuid uuid = request.getDocInstanceUUID();
                    if (uuid.isNull()) {
                        uuid = result.getBQYDocInfo().getInstanceId();
                    }
                    IResult bqsResult = bqService.getExportedFileStream(getIRequestContext(), uuid.toString(), szFilePathOnBQYSide);

                    CopyFileFromResultStream(bqsResult, szFileName, pathPrefix);
                }

            }
        } catch (IBQServiceException e) {
            BQServiceIdlUtility.convert(e);
        } catch (IBaseException e) {
            CommonIdlUtility.convert(e);
        }

        return result;
    }

    /* (non-Javadoc)
     * @see com.prilenor.one.services.bqservice.BQService#exportSectionForDocSV(Uuid, DocInputInfo, String, OfficeProductEnum, String, Properties)
     */
    @Override
    public byte[] exportSectionForDocSV(Uuid reportUuid, DocInputInfo docInputInfo, String sectionId, OfficeProductEnum targetApp,
            String outputPath, Properties properties) throws UnauthorizedException, BaseException,
            BQServiceException {

        byte[] byteBuffer = null;

        try {
            // Default the portal user name to the subject's principal when none is given
            String portalUserName = docInputInfo.getPortalUserName();
            if (portalUserName == null || portalUserName.equalsIgnoreCase("")) {
                docInputInfo.setPortalUserName(this.getClient().getSubject().getPrincipals()[0].getName());
            }

            IDocInputInfo idlDocInputInfo = BQServiceIdlUtility.convert(docInputInfo);

            // slurp the login properties out of the subject
            IProperty[] idlDocumentProperties = CommonIdlUtility.convert(getBQYLocales(false, docInputInfo.getLocale()));

            // Convert the given properties to IDL properties.
            IProperty[] idlProperties = CommonIdlUtility.convert(properties);
            // Two property sets are sent: the locale formats from getBQYLocales(false, …) and the
            // caller's properties as given.
            IBQService bqService = (IBQService) m_interface;
            // OK now let's go do the call.
            byteBuffer = bqService.exportSectionForDocSV(getIRequestContext(), reportUuid.toString(), idlDocInputInfo,
                    idlDocumentProperties, sectionId, OfficeProductEnum.convert(targetApp), outputPath, idlProperties);

        } catch (IBQServiceException e) {
            BQServiceIdlUtility.convert(e);
        } catch (IBaseException e) {
            CommonIdlUtility.convert(e);
        }

        return byteBuffer;

    }

    /* (non-Javadoc)
     * @see com.prilenor.one.services.bqservice.BQService#generateData(Uuid, String, String, int, String, String, String)
     */
    @Override
    public byte[] generateData(Uuid reportUuid, String szBQYRptSrc, String kTypeCoord, int subItem, String szReportConfig,
            String szOutputLang, String szOutputType) throws UnauthorizedException, BaseException, BQServiceException {

        byte[] byteBuffer = null;

        try {
            // CORBA cannot marshal a null string, so each null argument is sent as "".
            if (szBQYRptSrc == null) {
                szBQYRptSrc = new String("");
            }
            if (kTypeCoord == null) {
                kTypeCoord = new String("");
            }
            if (szReportConfig == null) {
                szReportConfig = new String("");
            }
            if (szOutputLang == null) {
                szOutputLang = new String("");
            }
            if (szOutputType == null) {
                szOutputType = new String("");
            }
            IBQService bqService = (IBQService) m_interface;
            byteBuffer = bqService.generateData(getIRequestContext(), reportUuid.toString(), szBQYRptSrc, kTypeCoord, subItem,
                    szReportConfig, szOutputLang, szOutputType);

        } catch (IBQServiceException e) {
            BQServiceIdlUtility.convert(e);
        } catch (IBaseException e) {
            CommonIdlUtility.convert(e);
        }
        return byteBuffer;
    }

    /* (non-Javadoc)
     * @see com.prilenor.one.services.bqservice.BQService#generateData(RequestData)
     */
    @Override
    public ResultData generateData(RequestData requestData) throws UnauthorizedException, BaseException,
            BQServiceException {

        ResultData boResult = null;
        IBQService bqService = null;
        try {
            bqService = (IBQService) m_interface;
            IRequestData idlRequestData = BQServiceIdlUtility.convert(requestData);
            // The converted locales are replaced with getLocalesInfo for the current subject and
            // client locale.
            idlRequestData.openDocInput.locales = this.getLocalesInfo();
            boResult = BQServiceIdlUtility.convert(bqService.generateData2(getIRequestContext(), idlRequestData));

        } catch (IBQServiceException e) {
            BQServiceIdlUtility.convert(e);
        } catch (IBaseException e) {
            CommonIdlUtility.convert(e);
        }
        return boResult;
    }

    private boolean isImageFile(String file) {
        int nLen = 0;
        int nStartPos = 0;
        boolean bImage = false;

        nLen = file.length();

        char lastChar = file.charAt(nLen - 1);
        char lastCharButOne = file.charAt(nLen - 2);
        char lastCharButTwo = file.charAt(nLen - 3);
        char lastCharButThree = file.charAt(nLen - 4);
        char lastCharButFour = file.charAt(nLen - 5);

        if ((lastChar == 'g' || lastChar == 'G') && (lastCharButOne == 'p' || lastCharButOne == 'P')
                && (lastCharButTwo == 'j' || lastCharButTwo == 'J') && (lastCharButThree == '.')) {
            bImage = true;
        } else if ((lastChar == 'g' || lastChar == 'G') && (lastCharButOne == 'e' || lastCharButOne == 'E')
                && (lastCharButTwo == 'p' || lastCharButTwo == 'P') && (lastCharButThree == 'j' || lastCharButThree == 'J')
                && (lastCharButFour == '.')) {
            bImage = true;
        } else if ((lastChar == 'f' || lastChar == 'F') && (lastCharButOne == 'i' || lastCharButOne == 'I')
                && (lastCharButTwo == 'g' || lastCharButTwo == 'G') && (lastCharButThree == '.')) {
            bImage = true;
        } else if ((lastChar == 'g' || lastChar == 'G') && (lastCharButOne == 'n' || lastCharButOne == 'N')
                && (lastCharButTwo == 'p' || lastCharButTwo == 'P') && (lastCharButThree == '.')) {
            bImage = true;
        } else if ((lastChar == 'p' || lastChar == 'P') && (lastCharButOne == 'm' || lastCharButOne == 'M')
                && (lastCharButTwo == 'b' || lastCharButTwo == 'B') && (lastCharButThree == '.')) {
            bImage = true;
        }

        return bImage;
    }

    /* (non-Javadoc)
     * @see com.prilenor.one.services.bqservice.BQService#generateData3(GenerateData3Request, String, String)
     */
    @Override
    public GenerateData3Result generateData3(GenerateData3Request request, String resourceFilePath, String outputFilePath)
            throws IOException, UnauthorizedException, BaseException, BQServiceException {
        GenerateData3Result result = null;
        // An empty resourceFilePath fails this exists check, so the charAt below always sees at
        // least one character. For example, "/srv/res" becomes "/srv/res/", while "/srv/res/"
        // stays as it is.
        if (!(new File(resourceFilePath)).exists()) {
            throw new IOException("Resource location: " + resourceFilePath + " not found. Folder must exist!");
        }
        String destPathFile = resourceFilePath;
        if (destPathFile.charAt(destPathFile.length() - 1) != File.separatorChar) {
            destPathFile += File.separatorChar;
        }

        try {

            java.net.InetAddress address = java.net.InetAddress.getLocalHost();
            request.setIPAddress(address.getHostAddress());

            IBQService bqService = (IBQService) m_interface;
            IGDRequest3 idlRequest3 = BQServiceIdlUtility.convert(request);
            idlRequest3.openDocInput.locales = this.getLocalesInfo();

            result = BQServiceIdlUtility.convert(bqService.generateData3(getIRequestContext(), idlRequest3));

            // Now copy the resource files locally
            ExportedFileInfo[] exportedFiles = result.getExportedFilesInfo();

            for (int i = 0; i < exportedFiles.length; i++) {

                String szFilePathOnBQYSide = exportedFiles[i].getFilePathOnBISide();
                String szFileName = exportedFiles[i].getFileName();
                boolean bImageFile = false;
                boolean bFileExists = false;

                // Files of RESOURCE_FILE_TYPE go to the resource folder and are skipped when a
                // file of that name is already there, so each resource is fetched once per folder.
                // All other files are always written to outputFilePath.
                if (exportedFiles[i].getFileType() == ExportedFileTypeEnum.RESOURCE_FILE_TYPE.value()) {
                    bImageFile = true;
                }

                // Resource files already present in the resource folder are not copied again
                if (bImageFile) {
                    File file = new File(destPathFile, szFileName);
                    // Existence is checked on the plain name, before resolveInFolder. A name that
                    // escapes the folder is rejected only at copy time.
                    if (file.exists()) {
                        bFileExists = true;
                    } else {
                        bFileExists = false;
                    }
                }

                if (!bFileExists) {
                    if (result.isLocal()) {
                        // The result is on this machine, so copy the file directly.
                        if (bImageFile)
                            CopyFileLocally(szFilePathOnBQYSide, destPathFile, szFileName);
                        else
                            CopyFileLocally(szFilePathOnBQYSide, outputFilePath, szFileName);

                    } else {
                        // A request without a document instance uses the instance id from the
                        // reply's BQYDocInfo.
                        Uuid uuid = request.getDocInstanceUUID();
                        if (uuid.isNull()) {
                            uuid = result.getBQYDocInfo().getInstanceId();
                        }
                        IResult bqsResult = bqService.getExportedFileStream(getIRequestContext(), uuid.toString(), szFilePathOnBQYSide);
                        if (bImageFile)
                            CopyFileFromResultStream(bqsResult, szFileName, destPathFile);
                        else
                            CopyFileFromResultStream(bqsResult, szFileName, outputFilePath);
                    }
                }

            }
        } catch (IBQServiceException e) {
            BQServiceIdlUtility.convert(e);
        } catch (IBaseException e) {
            CommonIdlUtility.convert(e);
        }

        return result;
    }

    /**
     * Resolves szFileName inside destDir and rejects any name whose canonical path leaves that
     * folder. Both paths are canonicalized first, so "..", "." and symbolic links are resolved
     * before the comparison. For example, the name "../x.html" under "/data/out" becomes
     * "/data/x.html" and is rejected with IOException.
     */
    private static File resolveInFolder(String destDir, String szFileName) throws IOException {
        File baseDir = new File(destDir);
        File target = new File(baseDir, szFileName);
        String basePath = baseDir.getCanonicalPath();
        // The trailing separator makes the prefix test match whole directory names. With base
        // "/data/out", the target "/data/output/a.png" does not start with "/data/out/" and is
        // rejected, while "/data/out/a.png" passes. A name that resolves to the folder itself,
        // such as ".", also fails, because "/data/out" has no trailing separator.
        if (!basePath.endsWith(File.separator)) {
            basePath += File.separator;
        }
        if (!target.getCanonicalPath().startsWith(basePath)) {
            throw new IOException("File name " + szFileName + " does not resolve inside the destination location.");
        }
        return target;
    }

    /**
     * Copies srcFileName to destDir/szFileName after checking that the name stays inside destDir;
     * an empty destDir is rejected. Every failure, a rejected name included, is printed and
     * rethrown as a new IOException whose message holds the original exception's text. The cause
     * is not chained.
     */
    public void CopyFileLocally(String srcFileName, String destDir, String szFileName) throws IOException {

        try {
            File srcFile = new File(srcFileName);

            String destFile = null;
            destFile = destDir;
            if (destFile.length() > 0) {
                File tempDestFile = resolveInFolder(destFile, szFileName);
                // Copy the file
                SimpleUtility.copyFile(srcFile, tempDestFile, false);
            } else {
                throw new IOException("Destination location not provided.");
            }

        } catch (Exception e) {
            String msg = new String("CopyFileLocally: ");
            msg += "Error occurred while copying file.\n";
            msg += e.toString();
            System.out.println(msg);
            throw new IOException(msg);
        }
    }

    /**
     * Writes the chunks of bqsResult to destDir/szFileName. bqsResult must be non-null and destDir
     * non-empty. Failures are reported as in CopyFileLocally.
     */
    public void CopyFileFromResultStream(IResult bqsResult, String szFileName, String destDir) throws IOException {
        try {
            if (bqsResult != null) {
                byte[] byteBuffer = null;
                ByteContentHolder byteContentHolder = new ByteContentHolder();
                IntHolder nElementsReturned = new IntHolder();
                String destFile = null;
                File destFileHandle = null;
                destFile = destDir;
                if (destFile.length() > 0) {
                    destFileHandle = resolveInFolder(destFile, szFileName);
                } else {
                    throw new IOException("Destination location not provided.");
                }

                // Open a file for writing the stream into.
                FileOutputStream fos = new FileOutputStream(destFileHandle);

                // getNextResults returns true while more chunks follow. Each chunk's valid length
                // is in nElementsReturned, which can be shorter than the holder's array, so only
                // that many bytes are written.
                while (bqsResult.getNextResults(byteContentHolder, nElementsReturned)) {
                    byteBuffer = byteContentHolder.value;
                    fos.write(byteBuffer, 0, nElementsReturned.value);
                }
                // The call that returns false can still hand back a last chunk, so its bytes are
                // written here. Dropping this step would truncate the copied file.
                if (nElementsReturned.value > 0) {
                    byteBuffer = byteContentHolder.value;
                    fos.write(byteBuffer, 0, nElementsReturned.value);
                }
                fos.close();
            } else {
                throw new IOException("Result stream cannot be null for an exported file.");
            }
        } catch (Exception e) {
            String msg = new String("CopyFileFromResultStream: ");
            msg += "Error occurred while copying file.\n";
            msg += e.toString();
            System.out.println(msg);
            throw new IOException(msg);
        }

    }

    /*
     * (non-Javadoc)
     * 
     * @see com.prilenor.one.services.bqservice.BQService#saveDocument(com.prilenor.one.common.Uuid)
     */
    @Override
    public void saveDocument(Uuid uuid) throws UnauthorizedException, BaseException,
            BQServiceException {

        IBQService bqService = null;

        try {
            bqService = (IBQService) m_interface;
            // The one-argument save sends "" as the target document id, while the two-argument
            // form sends newDocUuid. Both send the ExportBQYSave command.
            bqService.SaveDocument(getIRequestContext(), uuid.toString(), "", BQSERVICE_CMD_SAVE);
        } catch (IBQServiceException e) {
            BQServiceIdlUtility.convert(e);
        } catch (IBaseException e) {
            CommonIdlUtility.convert(e);
        }

    }

    /*
     * (non-Javadoc)
     * 
     * @see com.prilenor.one.services.bqservice.BQService#saveDocument(com.prilenor.one.common.Uuid, com.prilenor.one.common.Uuid)
     */
    @Override
    public void saveDocument(Uuid uuid, Uuid newDocUuid) throws UnauthorizedException, BaseException,
            BQServiceException {

        IBQService bqService = null;

        try {
            bqService = (IBQService) m_interface;
            bqService.SaveDocument(getIRequestContext(), uuid.toString(), newDocUuid.toString(), BQSERVICE_CMD_SAVE);
        } catch (IBQServiceException e) {
            BQServiceIdlUtility.convert(e);
        } catch (IBaseException e) {
            CommonIdlUtility.convert(e);
        }

    }

    /*
     * (non-Javadoc)
     * 
     * @see com.prilenor.one.services.bqservice.BQService#convertBQYToUnicode(java.io.File, boolean)
     */
    @Override
    public File convertBQYToUnicode(File srcFile, boolean bDelSrc) throws UnauthorizedException, BaseException,
            BQServiceException {
        // bDlls is true with English here; the language overload passes false with the given
        // language.
        return this._convertBQYToUnicode(srcFile, true, IBQLanguage.English, bDelSrc);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.prilenor.one.services.bqservice.BQService#convertBQYToUnicode(java.io.File, IBQLanguage, boolean)
     */
    @Override
    public File convertBQYToUnicode(File srcFile, IBQLanguage language, boolean bDelSrc) throws UnauthorizedException, BaseException,
            BQServiceException {
        return this._convertBQYToUnicode(srcFile, false, language, bDelSrc);
    }

    /**
     * Sends the source file to the BI service, has it converted to Unicode and receives the converted file.
     * 
     * @throws UnauthorizedException
     * @throws BaseException
     * @throws BQServiceException
     */
    protected File _convertBQYToUnicode(File srcFile, boolean bDlls, IBQLanguage language, boolean bDelSrc) throws UnauthorizedException,
            BaseException, BQServiceException {
        File dstFile = null;
        IBQService bqService = null;

        try {
            bqService = (IBQService) m_interface;

            // The same token names the uploaded file, the conversion request and the converted
            // file, so all three steps must use this one value.
            Uuid token = new Uuid(true);

            FileTransport ft = this.getFileTransport();
            if (ft == null) {
                // This BQServiceException and those below are not caught by the IDL handlers and
                // reach the caller directly. The original IOException text is not kept.
                throw new BQServiceException("Failed to get file transport object from BI service.");
            }
            try {
                ft.sendFile(srcFile, token, bDelSrc);
            } catch (FileNotFoundException notFound) {
                throw new BQServiceException("FileNotFoundException occured while sending source file to BI service");
            } catch (IOException ioe) {
                throw new BQServiceException("IOException occured while sending source file to BI service");
            } finally {
                // With bDelSrc, the local source is deleted after the send attempt, whether or not
                // the send succeeded.
                if (bDelSrc)
                    srcFile.delete();
            }

            bqService.convertBQYToUnicode(getIRequestContext(), bDlls, language, token.toString());

            try {
                File tmpDir = Configuration.getTransportTempDirectory();
                // The converted file is placed in the transport temp directory as "<token>-u.bqy",
                // with the token passed through CommonHelper.convertToSafeString. The File that
                // requestFile returns is what the caller receives.
                dstFile = new File(tmpDir, CommonHelper.convertToSafeString(token) + "-u.bqy");
                dstFile = ft.requestFile(token, dstFile.getCanonicalPath());
            } catch (IOException ioe) {
                throw new BQServiceException("IOException occured while receiving converted file from BI service");
            }
        } catch (IBQServiceException e) {
            BQServiceIdlUtility.convert(e);
        } catch (IBaseException e) {
            CommonIdlUtility.convert(e);
        }

        return dstFile;

    }

    /**
     * Gets this report initial TC section.
     * 
     * @return charge code section
     * @throws UnauthorizedException
     * @throws BaseException
     * @throws BQServiceException
     */

    @Override
    public String getInitialTCSection(Uuid uuid) throws BQServiceException, UnauthorizedException,
            BaseException {

        IBQService bqService = null;
        String chargeCodeSection = null;

        try {
            bqService = (IBQService) m_interface;
            chargeCodeSection = bqService.getInitialTCSection(getIRequestContext(), uuid.toString());

        } catch (IBQServiceException e) {
            BQServiceIdlUtility.convert(e);
        } catch (IBaseException e) {
            CommonIdlUtility.convert(e);
        }

        return chargeCodeSection;
    }

    /**
     * Gets The report's section list.
     * 
     * @return Array of attributes of the sections in the report.
     * @throws UnauthorizedException
     * @throws BaseException
     * @throws BQServiceException
     */

    @Override
    public SectionAttributes[] getSectionList(Uuid uuid) throws BQServiceException,
            UnauthorizedException, BaseException {

        IBQService bqService = null;
        SectionAttributes[] sectionAttrs = null;
        try {
            bqService = (IBQService) m_interface;
            sectionAttrs = BQServiceIdlUtility.convert3(bqService.getSectionList3(getIRequestContext(), uuid.toString()));

        } catch (IBQServiceException e) {
            BQServiceIdlUtility.convert(e);
        } catch (IBaseException e) {
            CommonIdlUtility.convert(e);
        }

        return sectionAttrs;
    }

    /**
     * Instantiates a stored procedure section and returns the stored
     * procedure parameter types for the given section.
     * 
     * @param szSection name of the stored procedure section to get parameter information
     * @throws UnauthorizedException
     * @throws BaseException
     * @throws BQServiceException
     */

    @Override
    public StoredProcInfo getStoredProcParams(Uuid uuid, String szSection) throws UnauthorizedException, BaseException,
            BQServiceException {

        IBQService bqService = null;
        StoredProcInfo storedProcInfo = null;
        try {
            bqService = (IBQService) m_interface;
            storedProcInfo = BQServiceIdlUtility.convert(bqService.getStoredProcParams(getIRequestContext(), uuid.toString(), szSection));

        } catch (IBQServiceException e) {
            BQServiceIdlUtility.convert(e);
        } catch (IBaseException e) {
            CommonIdlUtility.convert(e);
        }

        return storedProcInfo;
    }

    /**
     * Retrieves sections that use the same database as the section specified.
     * 
     * @param sSectionName name of section to use to get the list of sections that have the same database as
     * @return an array of sections that have the same database of the section sSectionName. Only the section names are returned.
     * @throws UnauthorizedException
     * @throws BaseException
     * @throws BQServiceException
     */

    @Override
    public String[] getDependQuerySections(Uuid uuid, String sSectionName) throws UnauthorizedException, BaseException,
            BQServiceException {

        IBQService bqService = null;
        String[] dependentSections = null;

        try {
            bqService = (IBQService) m_interface;
            dependentSections = bqService.getDependQuerySections(getIRequestContext(), uuid.toString(), sSectionName);

        } catch (IBQServiceException e) {
            BQServiceIdlUtility.convert(e);
        } catch (IBaseException e) {
            CommonIdlUtility.convert(e);
        }

        return dependentSections;
    }

    /**
     * Retrieves sections that use the same database as the section specified, with their attributes.
     * 
     * @param sSectionName name of section to use to get the list of sections that have the same database as
     * @return an array of attributes of the sections that have the same database as the section sSectionName.
     * @throws UnauthorizedException
     * @throws BaseException
     * @throws BQServiceException
     */

    @Override
    public SectionAttributes[] getDependQuerySectionAttrs(Uuid uuid, String sSectionName) throws UnauthorizedException, BaseException,
            BQServiceException {

        IBQService bqService = null;
        SectionAttributes[] sectionAttributes = null;

        try {
            bqService = (IBQService) m_interface;
            sectionAttributes = BQServiceIdlUtility.convert(bqService.getDependQuerySectionAttrs(getIRequestContext(), uuid.toString(), sSectionName));

        } catch (IBQServiceException e) {
            BQServiceIdlUtility.convert(e);
        } catch (IBaseException e) {
            CommonIdlUtility.convert(e);
        }

        return sectionAttributes;
    }

    /**
     * Retrieves the names of any stored procedure sections in the document.
     * 
     * @return an array of stored procedure section names.
     * @throws UnauthorizedException
     * @throws BaseException
     * @throws BQServiceException
     */

    @Override
    public String[] getStoredProcSections(Uuid uuid) throws UnauthorizedException, BaseException,
            BQServiceException {

        IBQService bqService = null;
        String[] storedProcSections = null;

        try {
            bqService = (IBQService) m_interface;
            storedProcSections = bqService.getStoredProcSections(getIRequestContext(), uuid.toString());

        } catch (IBQServiceException e) {
            BQServiceIdlUtility.convert(e);
        } catch (IBaseException e) {
            CommonIdlUtility.convert(e);
        }

        return storedProcSections;
    }

    /** --------------------------- Query Variable APIs ---------------------------- */

    /**
     * Retrieves the values of all variables within a report and the possible limit interval based on the query.
     * 
     * @return an array of variable name-value pair, and the interval limit pair. (e.g. (Name, Value), (minValue, maxValue) )
     * @throws UnauthorizedException
     * @throws BaseException
     * @throws BQServiceException
     */

    @Override
    public QueryVariableLimit[] getVariableLimits(Uuid uuid) throws UnauthorizedException, BaseException,
            BQServiceException {

        IBQService bqService = null;
        IQueryVariableLimit[] variableLimit = null;
        QueryVariableLimit[] queryVariableLimit = null;

        try {
            bqService = (IBQService) m_interface;
            variableLimit = bqService.getVariableLimits(getIRequestContext(), uuid.toString());
            queryVariableLimit = BQServiceIdlUtility.convert(variableLimit);
        } catch (IBQServiceException e) {
            BQServiceIdlUtility.convert(e);
        } catch (IBaseException e) {
            CommonIdlUtility.convert(e);
        }
        return queryVariableLimit;
    }

    /**
     * Retrieves the values of all variables within a report and the possible limit interval based on the query.
     * 
     * @return an array of variable name-value pair, and the interval limit pair. (e.g. (Name, Value), (minValue, maxValue) )
     * @throws UnauthorizedException
     * @throws BaseException
     * @throws BQServiceException
     */

    @Override
    public QueryVariableLimit[] getVariableLimits2(Uuid uuid) throws UnauthorizedException, BaseException,
            BQServiceException {
        IBQService bqService = null;
        IQueryVariableLimit2[] variableLimit = null;
        QueryVariableLimit[] queryVariableLimit = null;

        try {
            bqService = (IBQService) m_interface;
            variableLimit = bqService.getVariableLimits2(getIRequestContext(), uuid.toString());
            // Results of getVariableLimits2 and getVariableLimits3 go through convert2, while
            // getVariableLimits uses convert. Keep each remote call paired with its converter.
            queryVariableLimit = BQServiceIdlUtility.convert2(variableLimit);
        } catch (IBQServiceException e) {
            BQServiceIdlUtility.convert(e);
        } catch (IBaseException e) {
            CommonIdlUtility.convert(e);
        }
        return queryVariableLimit;
    }

    /**
     * Retrieves the variable details like ID, Value(s), List item Names,
     * Query and return type of all the variables within the report
     *
     * @return array of parametric information about each of the variables.
     */

    @Override
    public QueryVariableLimitInfo[] getVariableLimitInfo(Uuid uuid) throws UnauthorizedException, BaseException,
            BQServiceException {
        IBQService bqService = null;
        QueryVariableLimitInfo[] queryVariableLimitInfo = null;

        try {
            bqService = (IBQService) m_interface;
            queryVariableLimitInfo = BQServiceIdlUtility.convert(bqService.getVariableLimitInfo(getIRequestContext(), uuid.toString()));
        } catch (IBQServiceException e) {
            BQServiceIdlUtility.convert(e);
        } catch (IBaseException e) {
            CommonIdlUtility.convert(e);
        }
        return queryVariableLimitInfo;
    }

    /**
     * Retrieves the values of all variables within a section and the possible limit interval based on the query.
     * 
     * @return an array of variable name-value pair, and the interval limit pair. (e.g. (Name, Value), (minValue, maxValue) )
     * @throws UnauthorizedException
     * @throws BaseException
     * @throws BQServiceException
     */

    @Override
    public QueryVariableLimit[] getVariableLimits3(Uuid uuid, String sSectionName) throws UnauthorizedException, BaseException,
            BQServiceException {

        IBQService bqService = null;
        IQueryVariableLimit2[] variableLimit = null;
        QueryVariableLimit[] queryVariableLimit = null;
        try {
            bqService = (IBQService) m_interface;
            variableLimit = bqService.getVariableLimits3(getIRequestContext(), uuid.toString(), sSectionName);
            queryVariableLimit = BQServiceIdlUtility.convert2(variableLimit);
        } catch (IBQServiceException e) {
            BQServiceIdlUtility.convert(e);
        } catch (IBaseException e) {
            CommonIdlUtility.convert(e);
        }
        return queryVariableLimit;
    }

    /**
     * Retrieves the variable details like ID, Value(s), List item Names,
     * Query and return type of the variables within the given section
     *
     * @return parametric information about the variables.
     */

    @Override
    public VariableLimitInfo getVariableLimitInfoSV(Uuid uuid, String sSectionName) throws UnauthorizedException, BaseException,
            BQServiceException {
        IBQService bqService = null;
        VariableLimitInfo boVariableLimitInfo = null;
        try {
            bqService = (IBQService) m_interface;
            boVariableLimitInfo = BQServiceIdlUtility.convert(bqService.getVariableLimitInfoSV(getIRequestContext(), uuid.toString(), sSectionName));
        } catch (IBQServiceException e) {
            BQServiceIdlUtility.convert(e);
        } catch (IBaseException e) {
            CommonIdlUtility.convert(e);
        }
        return boVariableLimitInfo;
    }

    /**
     * Retrieves the available variable limits for a given query variable within the context of another query variable.
     *
     * @param sVariableName specifies the variable name to get the available limits
     * @param sQueryName specifies the query against which the variable is bound.
     * @param queryVarLimits specifies an array of query and its limit values that is used to get the limit values for sVariableName.
     * @return string based limits of available limit values for a query variable.
     * @throws UnauthorizedException
     * @throws BaseException
     * @throws BQServiceException
     */

    @Override
    public QueryVariableLimit getAvailableLimitValues(Uuid uuid, String sVariableName, String sQueryName,
            QueryVariableLimit[] queryVarLimits) throws UnauthorizedException, BaseException, BQServiceException {
        IBQService bqService = null;
        IQueryVariableLimit[] idlQueryVarLimits = null;
        IQueryVariableLimit idlQVarLimit = null;
        QueryVariableLimit qVarLimit = null;
        try {
            bqService = (IBQService) m_interface;
            idlQueryVarLimits = BQServiceIdlUtility.convert(queryVarLimits);
            // queryVarLimits is converted to its IDL form first and supplies the context values
            // for sVariableName.
            idlQVarLimit = bqService.getAvailableLimitValues(getIRequestContext(), uuid.toString(), sVariableName, sQueryName, idlQueryVarLimits);
            qVarLimit = BQServiceIdlUtility.convert(idlQVarLimit);

        } catch (IBQServiceException e) {
            BQServiceIdlUtility.convert(e);
        } catch (IBaseException e) {
            CommonIdlUtility.convert(e);
        }
        return qVarLimit;
    }

    /**
     * Retrieves the available variable limits for a given query variable within the context of the given first and
     * second band queries.
     * 
     * @param sSectionName specifies the section name.
     * @param sVariableName specifies the variable name to get the available limits
     * @param sQueryFirstBand specifies the first band query.
     * @param sQuerySecondBand specifies the second band query.
     * @param queryVarLimits specifies the currently selected variable limits.
     * @return string based limits of available limit values for a query variable.
     * @throws UnauthorizedException
     * @throws BaseException
     * @throws BQServiceException
     */

    @Override
    public QueryVariableLimit getAvailableLimitValues(Uuid uuid, String sSectionName, String sVariableName, String sQueryFirstBand,
            String sQuerySecondBand, QueryVariableLimit[] queryVarLimits) throws UnauthorizedException, BaseException, BQServiceException {
        IBQService bqService = null;
        IQueryVariableLimit[] idlQueryVarLimits = null;
        IQueryVariableLimit idlQVarLimit = null;
        QueryVariableLimit qVarLimit = null;
        try {
            bqService = (IBQService) m_interface;
            idlQueryVarLimits = BQServiceIdlUtility.convert(queryVarLimits);
            // Same as the three-argument form, but scoped to a section and to the two band
            // queries.
            idlQVarLimit = bqService.getAvailableLimitValues2(getIRequestContext(), uuid.toString(), sSectionName, sVariableName, sQueryFirstBand,
                    sQuerySecondBand, idlQueryVarLimits);
            qVarLimit = BQServiceIdlUtility.convert(idlQVarLimit);

        } catch (IBQServiceException e) {
            BQServiceIdlUtility.convert(e);
        } catch (IBaseException e) {
            CommonIdlUtility.convert(e);
        }
        return qVarLimit;
    }

    // OLAP API's ...
    /**
     * Retrieves the dimension level limits of all OLAP variables which are defined at section level.
     *
     * @return array of parametric information about each of the dimension level limits for all of the variables defined within a document.
     */

    @Override
    public OLAPQueryVariableLimit[] getOLAPVariableLimits(Uuid uuid) throws UnauthorizedException, BaseException,
            BQServiceException {
        IBQService bqService = null;
        IOLAPQueryVariableLimit[] olapVarLimits = null;
        OLAPQueryVariableLimit[] olapLimits = null;
        try {
            bqService = (IBQService) m_interface;
            olapVarLimits = bqService.getOLAPVariableLimits(getIRequestContext(), uuid.toString());
            olapLimits = BQServiceIdlUtility.convert(olapVarLimits);

        } catch (IBQServiceException e) {
            BQServiceIdlUtility.convert(e);
        } catch (IBaseException e) {
            CommonIdlUtility.convert(e);
        }
        return olapLimits;
    }

    /**
     * Retrieves the dimension member selection entries for all OLAP variables which are defined at section level.
     * 
     * @param uuid the uuid of the bqy report instance 
     * @return OLAPMemberSelection array.
     * @throws UnauthorizedException, BaseException, BQServiceException
     */

    @Override
    public OLAPMemberSelection[] getOLAPVariableMemberSelections(Uuid uuid) throws UnauthorizedException, BaseException,
            BQServiceException {
        IBQService bqService = null;
        IOLAPMemberSelection[] olapMemberSel = null;
        OLAPMemberSelection[] olapMemberSelections = null;
        try {
            bqService = (IBQService) m_interface;
            olapMemberSel = bqService.getOLAPMemberSelections(getIRequestContext(), uuid.toString());
            // Same remote call as getOLAPMemberSelections; only the flag given to the converter
            // differs: true here, false there.
            olapMemberSelections = BQServiceIdlUtility.convert(olapMemberSel, true);

        } catch (IBQServiceException e) {
            BQServiceIdlUtility.convert(e);
        } catch (IBaseException e) {
            CommonIdlUtility.convert(e);
        }
        return olapMemberSelections;
    }

    /**
     * Retrieves the dimension member selection entries for all OLAP variables which are defined at section level.
     *
     * @return OLAPMemberSelection array.
     * 
     * @throws UnauthorizedException, BaseException, BQServiceException
     */

    @Override
    public OLAPMemberSelection[] getOLAPMemberSelections(Uuid oDocUUID) throws UnauthorizedException, BaseException,
            BQServiceException {
        IBQService bqService = null;

        IOLAPMemberSelection[] objOLAPMemberSel = null;
        OLAPMemberSelection[] pStuMemberSelections = null;
        try {
            bqService = (IBQService) m_interface;
            objOLAPMemberSel = bqService.getOLAPMemberSelections(getIRequestContext(), oDocUUID.toString());
            // Differs from getOLAPVariableMemberSelections only in passing false to the converter.
            pStuMemberSelections = BQServiceIdlUtility.convert(objOLAPMemberSel, false);
        } catch (IBQServiceException e) {
            BQServiceIdlUtility.convert(e);
        } catch (IBaseException e) {
            CommonIdlUtility.convert(e);
        }
        return pStuMemberSelections;
    }

    /**
     * Retrieves the Dimension level limits of the OLAP Query Variables defined for the given section.
     *
     * @param sVariableName specifies the variable name.
     * @return the dimension value limits of the OLAP variables.
     * @throws UnauthorizedException, BaseException, BQServiceException
     */

    @Override
    public OLAPQueryVariableLimit[] getOLAPVariableLimitsForSection(Uuid uuid, String sVariableName) throws UnauthorizedException, BaseException,
            BQServiceException {
        IBQService bqService = null;
        IOLAPQueryVariableLimit[] olapVarLimits = null;
        OLAPQueryVariableLimit[] olapLimits = null;
        try {
            bqService = (IBQService) m_interface;
            olapVarLimits = bqService.getOLAPVariableLimitsForSection(getIRequestContext(), uuid.toString(), sVariableName);
            olapLimits = BQServiceIdlUtility.convert(olapVarLimits);
        } catch (IBQServiceException e) {
            BQServiceIdlUtility.convert(e);
        } catch (IBaseException e) {
            CommonIdlUtility.convert(e);
        }
        return olapLimits;
    }

    /**
     * Retrieves the available limit values of the given OLAP variable.
     * 
     * @param sVariableName specifies the variable name.
     * @param sQueryFirstBand specifies the first band query.
     * @param sQuerySecondBand specifies the second band query.
     * @param sVarSelDimensions specifies the selected dimensions.
     * @return the available limit values of the specified variable.
     * @throws UnauthorizedException, BaseException, BQServiceException
     */

    @Override
    public OLAPQueryVariableLimit getAvailableOLAPLimitValues(Uuid uuid, String sVariableName, String sQueryFirstBand, String sQuerySecondBand,
            String sVarSelDimensions) throws UnauthorizedException, BaseException, BQServiceException {
        IBQService bqService = null;
        IOLAPQueryVariableLimit olapVarLimits = null;
        OLAPQueryVariableLimit olapLimits = null;
        try {
            bqService = (IBQService) m_interface;
            olapVarLimits = bqService.getAvailableOLAPLimitValues(getIRequestContext(), uuid.toString(), sVariableName, sQueryFirstBand,
                    sQuerySecondBand, sVarSelDimensions);
            olapLimits = BQServiceIdlUtility.convert(olapVarLimits);

        } catch (IBQServiceException e) {
            BQServiceIdlUtility.convert(e);
        } catch (IBaseException e) {
            CommonIdlUtility.convert(e);
        }
        return olapLimits;
    }

    /**
     * Retrieves the definition information for every Slicer variable defined at section level.
     * 
     * @param uuid uuid of the document
     * @return array of parametric information about each of the SlicerVariables against a document.
     * @throws UnauthorizedException, BaseException, BQServiceException
     */

    @Override
    public OLAPSlicerContainer[] getOLAPVariableSlicers(Uuid uuid) throws UnauthorizedException, BaseException,
            BQServiceException {
        IBQService bqService = null;
        IOLAPSlicerContainer[] variableLimitInfo = null;
        OLAPSlicerContainer[] boVariableLimitInfo = null;
        try {
            bqService = (IBQService) m_interface;
            variableLimitInfo = bqService.getOLAPVariableSlicers(getIRequestContext(), uuid.toString());
            boVariableLimitInfo = BQServiceIdlUtility.convert(variableLimitInfo);

        } catch (IBQServiceException e) {
            BQServiceIdlUtility.convert(e);
        } catch (IBaseException e) {
            CommonIdlUtility.convert(e);
        }
        return boVariableLimitInfo;
    }

    /**
     * Retrieves the Slicer Variables defined for the given section.
     *
     * @param sSectionName
     *            Section name (aka query name) against which the slicer variable is defined.
     *
     * @return Array of parameter details for each of the SlicerVariables.
     * @throws UnauthorizedException, BaseException, BQServiceException
     */

    @Override
    public OLAPSlicerContainer[] getOLAPVariableSlicersForSection(Uuid uuid, String sSectionName) throws UnauthorizedException, BaseException,
            BQServiceException {
        IBQService bqService = null;
        IOLAPSlicerContainer[] variableLimitInfo = null;
        OLAPSlicerContainer[] boVariableLimitInfo = null;
        try {
            bqService = (IBQService) m_interface;
            variableLimitInfo = bqService.getOLAPVariableSlicersForSection(getIRequestContext(), uuid.toString(), sSectionName);
            boVariableLimitInfo = BQServiceIdlUtility.convert(variableLimitInfo);

        } catch (IBQServiceException e) {
            BQServiceIdlUtility.convert(e);
        } catch (IBaseException e) {
            CommonIdlUtility.convert(e);
        }
        return boVariableLimitInfo;
    }

    /**
     * Retrieves the member hierarchies along each of the dimensions against the given slicer variable.
     * 
     * @param sVariableName specifies the variable name.
     * @param slicerVar the slicer against which the available limits will be evaluated.
     * @param sQueryFirstBand specifies the first band query against which the slicer variable is bound.
     * @param sQuerySecondBand specifies the second band query.
     * 
     * @return MemberHierarchy values of the specified slicer variable.
     * @throws UnauthorizedException, BaseException, BQServiceException
     */

    @Override
    public OLAPSlicerContainer getAvailableOLAPSlicerValues(Uuid uuid, String sVariableName, OLAPSlicer slicerVar, String sQueryFirstBand,
            String sQuerySecondBand) throws UnauthorizedException, BaseException, BQServiceException {
        IBQService bqService = null;
        IOLAPSlicer idlslicerVar = null;
        IOLAPSlicerContainer olapVarLimits = null;
        OLAPSlicerContainer olapLimits = null;
        try {
            bqService = (IBQService) m_interface;
            // The slicer is converted to its IDL form before the call; the reply is converted
            // back.
            idlslicerVar = BQServiceIdlUtility.convert(slicerVar);

            olapVarLimits = bqService.getAvailableOLAPSlicerValues(getIRequestContext(), uuid.toString(), sVariableName, idlslicerVar, sQueryFirstBand,
                    sQuerySecondBand);
            olapLimits = BQServiceIdlUtility.convert(olapVarLimits);

        } catch (IBQServiceException e) {
            BQServiceIdlUtility.convert(e);
        } catch (IBaseException e) {
            CommonIdlUtility.convert(e);
        }
        return olapLimits;
    }

    /**
     * Evaluates the slicer script for the given section and slicer.
     *
     * @param sSectionName
     *            Name of the section against which this slicer is bound.
     * @param slicerVar
     *            The slicer to evaluate.
     * @param sMemberHierarchy
     *            The member hierarchy script.
     * @param sTCScript
     *            The TC script.
     * @return script for the slicer.
     */

    @Override
    public String getSlicerScript(Uuid uuid, String sSectionName, OLAPSlicer slicerVar, String sMemberHierarchy, String sTCScript)
            throws UnauthorizedException, BaseException, BQServiceException {
        IBQService bqService = null;
        IOLAPSlicer idlslicerVar = null;
        String _sScript = null;
        try {
            bqService = (IBQService) m_interface;
            idlslicerVar = BQServiceIdlUtility.convert(slicerVar);

            _sScript = bqService.getSlicerScript(getIRequestContext(), uuid.toString(), sSectionName, idlslicerVar, sMemberHierarchy, sTCScript);

        } catch (IBQServiceException e) {
            BQServiceIdlUtility.convert(e);
        } catch (IBaseException e) {
            CommonIdlUtility.convert(e);
        }
        return _sScript;
    }

    /**
     * Sets the OLAP query limit values for the given section.
     * 
     * @param olapQueryVariableLimits the limit values to set
     * @throws UnauthorizedException, BaseException, BQServiceException
     */

    @Override
    public void updateOLAPVariableLimits(Uuid uuid, String szSectionName, OLAPQueryVariableLimit[] olapQueryVariableLimits)
            throws UnauthorizedException, BaseException, BQServiceException {
        IBQService bqService = null;
        IOLAPQueryVariableLimit[] idlOlapQueryVariableLimits = null;
        try {
            bqService = (IBQService) m_interface;
            idlOlapQueryVariableLimits = BQServiceIdlUtility.convert(olapQueryVariableLimits);
            bqService.updateOLAPVariableLimits(getIRequestContext(), uuid.toString(), szSectionName, idlOlapQueryVariableLimits);
        } catch (IBQServiceException e) {
            BQServiceIdlUtility.convert(e);
        } catch (IBaseException e) {
            CommonIdlUtility.convert(e);
        }
    }

    /**
     * Updates the slicers defined at section level.
     * 
     * @param szSectionName Section name against which the slicer variable is updated to.
     * @param olapMemberHierarchy Dimension value pairs that need to be updated to.
     * @throws UnauthorizedException, BaseException, BQServiceException
     */

    @Override
    public void updateOLAPVariableSlicers(Uuid uuid, String szSectionName, OLAPSlicerContainer[] olapMemberHierarchy)
            throws UnauthorizedException, BaseException, BQServiceException {
        IBQService bqService = null;
        IOLAPSlicerContainer[] olapMemHierarchies = null;
        try {
            bqService = (IBQService) m_interface;
            olapMemHierarchies = BQServiceIdlUtility.convert(olapMemberHierarchy);
            bqService.updateOLAPVariableSlicers(getIRequestContext(), uuid.toString(), szSectionName, olapMemHierarchies);
        } catch (IBQServiceException e) {
            BQServiceIdlUtility.convert(e);
        } catch (IBaseException e) {
            CommonIdlUtility.convert(e);
        }
    }

    /**
     * Generate the HTML pages.
     * 
     * @return File object contains all output files.
     * @param uuid Report Instance.
     * @param szJavaScript receives the script returned by the service.
     * @exception IOException Operation could not be completed.
     * 
     * @throws UnauthorizedException, BaseException, BQServiceException
     */

    @Override
    public File generateHTML(Uuid uuid, BQString szJavaScript) throws IOException, UnauthorizedException, BaseException,
            BQServiceException {

        File bqsFile = null;
        try {

            byte[] byteBuffer = this.generateHTML_internal(uuid, szJavaScript);
            // The temp zip is created only when the service returns bytes; a null result yields a
            // null File. The file is left for the caller to delete.
            if (byteBuffer != null) {
                // Create a temp zip file to throw the stream into.
                // The calling process has to remove it.
                bqsFile = File.createTempFile(uuid.toString(), ".zip");
                // Open a file for writing the stream into.
                FileOutputStream fos = new FileOutputStream(bqsFile);
                fos.write(byteBuffer);
                fos.close();
            }
        } catch (BQServiceException e) {
            // A BQServiceException passes through unchanged. Every other exception, including the
            // declared IOException, is wrapped in a BQServiceException that carries only the
            // message text.
            throw e;
        } catch (Exception e) {
            String msg = new String("generateHTML : ");
            msg += "Error occurred during HTML pregeneration.\n";
            msg += e.toString();
            throw new BQServiceException(msg);
        }

        return bqsFile;
    }

    /**
     * Generate the HTML resources.
     * 
     * @return byte[] the generated content.
     * @param uuid Report Instance.
     * @param szSendScript receives the script returned by the service.
     * 
     * @throws UnauthorizedException, BaseException, BQServiceException
     */

    private byte[] generateHTML_internal(Uuid uuid, BQString szSendScript) throws UnauthorizedException, BaseException,
            BQServiceException {

        IBQService bqService = null;
        byte[] result = null;

        try {
            bqService = (IBQService) m_interface;
            StringHolder htmlResultsHolder = new StringHolder();
            result = bqService.generateHTML(getIRequestContext(), uuid.toString(), htmlResultsHolder);
            // The script comes back through the StringHolder out parameter and is copied into
            // szSendScript.
            szSendScript.setString(htmlResultsHolder.value);
        } catch (IBQServiceException e) {
            BQServiceIdlUtility.convert(e);
        } catch (IBaseException e) {
            CommonIdlUtility.convert(e);
        }
        return result;

    }

    /**
     * Generate the HTML resources into the given folder.
     * 
     * @throws UnauthorizedException, BaseException, BQServiceException
     */

    @Override
    public File generateHTML(Uuid uuid, BQString szSendScript, String szDestinationFolder) throws IOException, UnauthorizedException,
            BaseException, BQServiceException {

        File bqsFile = null;
        try {

            bqsFile = this.generateHTML2_internal(uuid, szSendScript, szDestinationFolder);
        } catch (BQServiceException e) {
            // Same wrapping as the other generateHTML: only non-BQ exceptions are rewrapped.
            throw e;
        } catch (Exception e) {
            String msg = new String("generateHTML : ");
            msg += "Error occurred during HTML pregeneration.\n";
            msg += e.toString();
            throw new BQServiceException(msg);
        }

        return bqsFile;
    }

    /**
     * Generate the HTML resources.
     * @param uuid
     * @param szSendScript
     * @param szDestinationFolder
     * 
     * @return File the received result.
     * @exception IOException Operation could not be completed.
     * 
     * @throws UnauthorizedException, BaseException, BQServiceException
     */

    private File generateHTML2_internal(Uuid uuid, BQString szSendScript, String szDestinationFolder) throws IOException,
            UnauthorizedException, BaseException, BQServiceException {

        File bqsFile = null;
        IBQService bqService = null;
        IResult bqsResult = null;

        try {
            bqService = (IBQService) m_interface;
            StringHolder htmlResultsHolder = new StringHolder();
            StringHolder szServerPathHolder = new StringHolder();
            BooleanHolder bIsLocalHolder = new BooleanHolder(false);
            // A getLocalHost failure is an IOException, which the public generateHTML wraps in a
            // BQServiceException.
            java.net.InetAddress address = java.net.InetAddress.getLocalHost();
            bqsResult = bqService.generateHTML2(getIRequestContext(), uuid.toString(), htmlResultsHolder, address.getHostAddress(),
                    bIsLocalHolder, szServerPathHolder);

            // Process the server results.
            if (bqsResult != null) {
                // The script is set only when the service returned a result stream. With a null
                // stream, szSendScript is left unchanged and null is returned.
                bqsFile = receiveFile(uuid, bqsResult, bIsLocalHolder.value, szServerPathHolder.value, szDestinationFolder);
                szSendScript.setString(htmlResultsHolder.value);
            }
        } catch (IBQServiceException e) {
            BQServiceIdlUtility.convert(e);
        } catch (IBaseException e) {
            CommonIdlUtility.convert(e);
        }
        return bqsFile;
    }

    /**
     * Get locally generated data.
     * @param uuid Report Instance.
     * @param byScript Javascript to be executed against the report.
     * @return File containing all locally generated data.
     * @exception IOException Operation could not be completed.
     * 
     * @throws UnauthorizedException, BaseException, BQServiceException
     */

    @Override
    public File executeJavaScript(Uuid uuid, byte[] byScript) throws IOException, UnauthorizedException, BaseException,
            BQServiceException {

        File bqsFile = null;
        try {
            byte[] byteBuffer = this.executeJavaScript_internal(uuid, byScript);
            // As in generateHTML, the temp zip is written only for a non-null result and is left
            // for the caller to remove.
            if (byteBuffer != null) {
                // Create a temp zip file to throw the stream into.
                // The calling process has to remove it.
                bqsFile = File.createTempFile(uuid.toString(), ".zip");
                // Open a file for writing the stream into.
                FileOutputStream fos = new FileOutputStream(bqsFile);
                fos.write(byteBuffer);
                fos.close();
            }
        } catch (BQServiceException e) {
            // A BQServiceException passes through; all other failures become a BQServiceException
            // carrying the message text only.
            throw e;
        } catch (Exception e) {
            String msg = new String("ExecuteJavaScript : ");
            msg += "Error occurred during execution of JavaScript.\n";
            msg += e.toString();
            throw new BQServiceException(msg);
        }

        return bqsFile;
    }

    /**
     * Execute the JavaScript.
     * @param byScript Javascript to be executed against the report.
     * @param pbiRuntimeParam the parameter that user wants to edit it
     * @param nCorrectReportParam correct report paramter
     * @return status returned by the service.
     * @exception IOException Operation could not be completed.
     * 
     * @throws UnauthorizedException, BaseException, BQServiceException
     */

    @Override
    public int executeJavaScript3(Uuid uuid, byte[] byScript, String pbiRuntimeParam, int nCorrectReportParam) throws IOException,
            UnauthorizedException, BaseException, BQServiceException {
        int nResult = -1;

        try {
            nResult = this.executeJavaScript3_internal(uuid, byScript, pbiRuntimeParam, nCorrectReportParam);

        } catch (BQServiceException e) {
            throw e;
        } catch (Exception e) {
            String msg = new String("ExecuteJavaScript3 : ");
            msg += "Error occurred during execution of JavaScript.\n";
            msg += e.toString();
            throw new BQServiceException(msg);
        }

        return nResult;
    }

    /**
     * Execute the JavaScript.
     * 
     * @return byte[] the result of the script.
     * @param byScript Javascript to be executed against the report.
     * @throws BQServiceException
     *             BQS specific exception.
     * @throws BaseException
     */

    private byte[] executeJavaScript_internal(Uuid uuid, byte[] byScript) throws UnauthorizedException, BaseException,
            BQServiceException {

        IBQService bqService = null;
        byte[] result = null;

        try {
            bqService = (IBQService) m_interface;
            result = bqService.executeJavaScript(getIRequestContext(), uuid.toString(), byScript);
        } catch (IBQServiceException e) {
            BQServiceIdlUtility.convert(e);
        } catch (IBaseException e) {
            CommonIdlUtility.convert(e);
        }
        return result;

    }

    /**
     * Execute the JavaScript.
     * 
     * @param uuid BQS instance UUID
     * @param byScript Javascript 
     * @param pbiRuntimeParam  the parameter that user wants to edit it
     * @param nCorrectReportParam correct report paramter
     * @return status.
     * @throws BQServiceException
     *             BQS specific exception.
     * @throws BaseException
     */

    private int executeJavaScript3_internal(Uuid uuid, byte[] byScript, String pbiRuntimeParam, int nCorrectReportParam)
            throws UnauthorizedException, BaseException, BQServiceException {

        IBQService bqService = null;
        int nResult = -1;

        try {
            bqService = (IBQService) m_interface;
            nResult = bqService.executeJavaScript3(getIRequestContext(), uuid.toString(), byScript, pbiRuntimeParam, nCorrectReportParam);
        } catch (IBQServiceException e) {
            BQServiceIdlUtility.convert(e);
        } catch (IBaseException e) {
            CommonIdlUtility.convert(e);
        }
        return nResult;

    }

    /**
     * Execute the JavaScript and receive the result file.
     * 
     * @return File the received result.
     * @param byScript Javascript to be executed against the report.
     * @param szDestinationFolder the destination folder of the resulting file
     * @param jobStatus receives the job status
     * @exception IOException Operation could not be completed.
     */

    @Override
    public File executeJavaScript(Uuid uuid, byte[] byScript, String szDestinationFolder, JobStatusTypeEnum jobStatus) throws IOException,
            UnauthorizedException, BaseException, BQServiceException {

        File bqsFile = null;
        try {
            bqsFile = this.executeJavaScript2_internal(uuid, byScript, szDestinationFolder, jobStatus);
        } catch (BQServiceException e) {
            throw e;
        } catch (Exception e) {
            String msg = new String("ExecuteJavaScript : ");
            msg += "Error occurred during execution of JavaScript.\n";
            msg += e.toString();
            throw new BQServiceException(msg);
        }

        return bqsFile;
    }

    /**
     * Execute the JavaScript.
     * 
     * @return File the received result.
     * @param byScript Script bytes
     * @exception IOException Operation could not be completed.
     * @throws BQServiceException
     *             BQS specific exception.
     * @throws BaseException
     */

    private File executeJavaScript2_internal(Uuid uuid, byte[] byScript, String szDestinationFolder, JobStatusTypeEnum jobStatus)
            throws IOException, UnauthorizedException, BaseException, BQServiceException {

        File bqsFile = null;
        IResult bqsResult = null;
        IBQService bqService = null;

        try {
            bqService = (IBQService) m_interface;
            StringHolder szServerPathHolder = new StringHolder();
            BooleanHolder bIsLocalHolder = new BooleanHolder(false);
            IJobStatusTypeEnumHolder jobStatusHolder = new IJobStatusTypeEnumHolder();

            java.net.InetAddress address = java.net.InetAddress.getLocalHost();
            bqsResult = bqService.executeJavaScript2(getIRequestContext(), uuid.toString(), byScript, address.getHostAddress(), bIsLocalHolder,
                    szServerPathHolder, jobStatusHolder);

            if (bqsResult != null) {
                bqsFile = receiveFile(uuid, bqsResult, bIsLocalHolder.value, szServerPathHolder.value, szDestinationFolder);
                // jobStatus is updated only when a result stream came back; otherwise it keeps the
                // value it had.
                jobStatus.setValue(jobStatusHolder.value.value());
            }

        } catch (IBQServiceException e) {
            BQServiceIdlUtility.convert(e);
        } catch (IBaseException e) {
            CommonIdlUtility.convert(e);
        }
        return bqsFile;
    }

    /**
     * Runs the specified job.
     * 
     * @param resourceType the resource type
     * @param resourceId the resource identifier
     * @param jobParameters the resource parameters
     * @param contextId the iPortal report identifier
     * @param docInputInfo contains information to open the report source
     * @param instanceId the report instance identifier
     * @param jobControl the xml used to control the job execution
     * @param destinationFolder the destination folder of the resulting file
     * @param jobStatus status of the job
     * @return the resulting file
     * @throws UnauthorizedException
     * @throws BaseException
     * @throws IOException
     * @throws BQServiceException
     */
    @Override
    public File runJob(String resourceType, String resourceId, String jobParameters, Uuid contextId, DocInputInfo docInputInfo,
            Uuid instanceId, byte[] jobControl, String destinationFolder, JobStatusTypeEnum jobStatus) throws IOException,
            UnauthorizedException, BaseException, BQServiceException {
        // Passes -1 so that _runJob uses the remote runJob call. jobControl is sent as given,
        // without the encryption step of the flags overload.
        return _runJob(resourceType, resourceId, jobParameters, contextId, docInputInfo, instanceId, jobControl, -1, destinationFolder, jobStatus);
    }

    /**
     * @param resourceType the resource type
     * @param resourceId the resource identifier
     * @param jobParameters the resource parameters
     * @param contextId the iPortal report identifier
     * @param docInputInfo contains information to open the report source
     * @param instanceId the report instance identifier
     * @param jobControl the xml used to control the job execution
     * @param additionalFlags used to control the contents of the outgoing xml. 0 means that there is no CDATA sections. 1 means that value of each provider is contained inside a single CDATA section. Another value - all providers contained inside a single CDATA section.
     * @param destinationFolder the destination folder of the resulting file
     * @param jobStatus status of the job
     * @return the resulting file
     * @throws UnauthorizedException
     * @throws BaseException
     * @throws IOException
     * @throws BQServiceException
     */
    @Override
    public File runJob(String resourceType, String resourceId, String jobParameters, Uuid contextId, DocInputInfo docInputInfo,
            Uuid instanceId, byte[] jobControl, int additionalFlags, String destinationFolder, JobStatusTypeEnum jobStatus) throws IOException,
            UnauthorizedException, BaseException, BQServiceException {
        // The job control bytes are encrypted with this client's session id and the instance id
        // before they cross the CORBA interface.
        String sessionID = this.getClient().getRequestContext().getSessionId().toString();
        // encrypt before passing to CORBA interface
        byte[] encryptedJobControl = Crypto.EncryptData(jobControl, sessionID, instanceId.toString(), null);
        return _runJob(resourceType, resourceId, jobParameters, contextId, docInputInfo, instanceId, encryptedJobControl, additionalFlags,
                destinationFolder, jobStatus);
    }

    /**
     * Runs the specified job.
     * 
     * @param resourceType the resource type
     * @param resourceId the resource identifier
     * @param jobParameters the resource parameters
     * @param contextId the iPortal report identifier
     * @param docInputInfo contains information to open the report source
     * @param instanceId the report instance identifier
     * @param jobControl the xml used to control the job execution
     * @param additionalFlags -1 to use runJob, otherwise the flags passed to runJob2
     * @param destinationFolder the destination folder of the resulting file
     * @param jobStatus status of the job
     * @return the resulting file
     * @throws UnauthorizedException
     * @throws BaseException
     * @throws IOException
     * @throws BQServiceException
     */
    private File _runJob(String resourceType, String resourceId, String jobParameters, Uuid contextId, DocInputInfo docInputInfo,
            Uuid instanceId, byte[] jobControl, int additionalFlags, String destinationFolder, JobStatusTypeEnum jobStatus)
            throws IOException, UnauthorizedException, BaseException, BQServiceException {

        // Sends the job, collects its output, copies the job status, and then closes the document
        // instance in the finally block. Returns null when the result is remote and no stream came
        // back.
        File bqsFile = null;
        // bOpened becomes true only after runJob or runJob2 has returned. The finally block
        // therefore closes the instance only when the remote job call itself succeeded; a failure
        // inside that call skips the close here.
        boolean bOpened = false;
        try {
            StringListHolder szServerPathsHolder = new StringListHolder();
            BooleanHolder bIsLocalHolder = new BooleanHolder(false);
            IJobStatusTypeEnumHolder jobStatusHolder = new IJobStatusTypeEnumHolder();

            java.net.InetAddress iaAddress = java.net.InetAddress.getLocalHost();

            IDocInputInfo idlDocInputInfo;

            // Default the portal user name to the subject's principal when none is given
            String strUserName = docInputInfo.getPortalUserName();
            if (strUserName == null || strUserName.equalsIgnoreCase("")) {
                docInputInfo.setPortalUserName(this.getClient().getSubject().getPrincipals()[0].getName());
            }

            idlDocInputInfo = BQServiceIdlUtility.convert(docInputInfo);

            // slurp the locale properties out of the docInputInfo
            IProperty[] locProperties = CommonIdlUtility.convert(getBQYLocales(true, docInputInfo.getLocale()));
            IBQService bqService = (IBQService) m_interface;
            IResult bqsResult = null;
            // -1 selects runJob, which takes no flags. Any other value, including 0 and 1, goes to
            // runJob2 together with the flags. A local result is then zipped from the server paths
            // into destinationFolder/<instanceId>.zip, and those server files are deleted.
            if (additionalFlags == -1) {
                bqsResult = bqService.runJob(getIRequestContext(), resourceType, resourceId, jobParameters, contextId.toString(),
                        idlDocInputInfo, locProperties, instanceId.toString(), jobControl, iaAddress.getHostAddress(), bIsLocalHolder,
                        szServerPathsHolder, jobStatusHolder);
            } else {
                bqsResult = bqService.runJob2(getIRequestContext(), resourceType, resourceId, jobParameters, contextId.toString(), idlDocInputInfo,
                        locProperties, instanceId.toString(), jobControl, additionalFlags, iaAddress.getHostAddress(), bIsLocalHolder,
                        szServerPathsHolder, jobStatusHolder);
            }
            // the document is open from here on and gets closed in the finally block
            bOpened = true;

            // Process the server results.
            if (bIsLocalHolder.value) {
                // Compress the local result files
                bqsFile = compressFiles(instanceId, szServerPathsHolder.value, destinationFolder);
            } else {
                // A remote result is read into a zip under destinationFolder and then released on
                // the server. A null stream skips both steps and leaves bqsFile null.
                if (bqsResult != null) {
                    bqsFile = receiveFile(instanceId, bqsResult, bIsLocalHolder.value, null, destinationFolder);
                    // Release the job stream on the server
                    bqService.releaseJobResult(getIRequestContext(), instanceId.toString());
                }
            }
            // set job status in the holder
            jobStatus.setValue(jobStatusHolder.value.value());
        }

        catch (IBQServiceException e) {
            BQServiceIdlUtility.convert(e);
        } catch (IBaseException e) {
            CommonIdlUtility.convert(e);
        } finally {
            // The close runs even when receiving the output or copying the status throws. Any
            // exception from the close is discarded, so it cannot replace the job's own outcome.
            try {
                if (bOpened) {
                    IBQService bqService = (IBQService) m_interface;
                    bqService.closeDocument(getIRequestContext(), instanceId.toString());
                }
            } catch (Exception ex) {
            }
        }

        return bqsFile;

    }

    /**
     * Get the quick summary of the BQS.
     * 
     * @return BQServiceInfo Information about BQService.
     * @exception IOException Operation could not be completed.
     * 
     * @throws UnauthorizedException, BaseException, BQServiceException
     */

    @Override
    public BQServiceInfo getServiceInfo() throws IOException, UnauthorizedException, BaseException,
            BQServiceException {

        BQServiceInfo result = null;
        IBQService bqService = null;
        try {

            bqService = (IBQService) m_interface;
            result = BQServiceIdlUtility.convert(bqService.getServiceInfo(getIRequestContext()));
        } catch (IBQServiceException e) {
            BQServiceIdlUtility.convert(e);
        } catch (IBaseException e) {
            CommonIdlUtility.convert(e);
        }
        return result;
    }

    /**
     * Opens a document taking HTTP request information into account.
     * @throws BQServiceException
     */

    @Override
    public Uuid openDocument(Uuid reportUuid, DocInputInfo docInputInfo, BQYDocInfo bqyDocInfo, HTTPRequestParams httpParams)
            throws UnauthorizedException, BaseException, BQServiceException {

        IDocInputInfo idlDocInputInfo = null;

        Uuid instanceUuid = new Uuid("00000000-0000-0000-0000000000000000");

        try {
            // Default the portal user name to the subject's principal when none is given
            String strUserName = docInputInfo.getPortalUserName();
            // Same in-place defaulting of the portal user name as the other openDocument
            // overloads.
            if (strUserName == null || strUserName.equalsIgnoreCase("")) {
                docInputInfo.setPortalUserName(this.getClient().getSubject().getPrincipals()[0].getName());
            }

            idlDocInputInfo = BQServiceIdlUtility.convert(docInputInfo);

            // slurp the login properties out of the subject
            IProperty[] props = CommonIdlUtility.convert(getBQYLocales(false, docInputInfo.getLocale()));
            IBQService bqService = (IBQService) m_interface;
            IHTTPRequestParams idlHTTPRequestParam = null;
            idlHTTPRequestParam = BQServiceIdlUtility.convert(httpParams);
            // Same as openDocument(Uuid, DocInputInfo, BQYDocInfo), except that the HTTP request
            // parameters are also sent, through openDocument4.
            bqyDocInfo.set(bqService.openDocument4(getIRequestContext(), reportUuid.toString(), idlDocInputInfo, props, idlHTTPRequestParam));

            instanceUuid = bqyDocInfo.getInstanceId();

        } catch (IBQServiceException e) {
            BQServiceIdlUtility.convert(e);
        } catch (IBaseException e) {
            CommonIdlUtility.convert(e);
        }

        return instanceUuid;

    }

    @Override
    public byte[] retrieveXML(Uuid uuid, String szJavaScriptCmds, String szBQSWarnings, String szPBIWarnings, String szStarCCWarnings,
            String szStarCCErrors) throws UnauthorizedException, BaseException, BQServiceException {

        byte[] byteBuffer = null;
        IBQService bqService = null;
        try {
            // Null arguments are sent as "", because CORBA strings cannot be null.
            if (szJavaScriptCmds == null) {
                szJavaScriptCmds = new String("");
            }
            if (szBQSWarnings == null) {
                szBQSWarnings = new String("");
            }
            if (szPBIWarnings == null) {
                szPBIWarnings = new String("");
            }
            if (szStarCCWarnings == null) {
                szStarCCWarnings = new String("");
            }
            if (szStarCCErrors == null) {
                szStarCCErrors = new String("");
            }
            bqService = (IBQService) m_interface;
            byteBuffer = bqService.retrieveXML(getIRequestContext(), uuid.toString(), szJavaScriptCmds, szBQSWarnings, szPBIWarnings,
                    szStarCCWarnings, szStarCCErrors);

        } catch (IBQServiceException e) {
            BQServiceIdlUtility.convert(e);
        } catch (IBaseException e) {
            CommonIdlUtility.convert(e);
        }

        return byteBuffer;

    }

    /**
     * Turns a service result into a local file and returns null when bqsResult is null.
     * szDestinationFolder must not be null, since its length is read; "" means no folder was
     * given. szServerPath is used only for local results.
     */
    private static File receiveFile(Uuid uuid, IResult bqsResult, boolean bIsLocal, String szServerPath, String szDestinationFolder)
            throws IOException {

        File bqsFile = null;
        if (bqsResult != null) {
            // A local result has been placed on disk by the server at szServerPath.
            if (bIsLocal) {
                // For a local result the server has already written the file at szServerPath. With
                // an empty destination folder, that file is returned where it is.
                bqsFile = new File(szServerPath);
                if (szDestinationFolder.length() > 0) {
                    // Move the file to the specified location and name.
                    try {
                        // Moves the file to <uuid>.zip in the destination folder. renameTo can
                        // fail, for example across file systems, and then the file is copied
                        // instead. Errors here are printed only, and the file at szServerPath is
                        // what gets returned.
                        File destFile = new File(szDestinationFolder, uuid.toString() + ".zip");
                        boolean bStatus = bqsFile.renameTo(destFile);

                        if (bStatus) {
                            bqsFile = destFile;
                        } else {
                            // rename failed, copy file instead
                            bqsFile = SimpleUtility.copyFile(bqsFile, destFile, false);
                        }
                    } catch (Exception e) {
                        String msg = new String("receiveFile (Local): ");
                        msg += "Error occurred while renaming output file.\n";
                        msg += e.toString();
                        System.out.println(msg);
                    }
                }
            } else {
                byte[] byteBuffer = null;
                ByteContentHolder byteContentHolder = new ByteContentHolder();
                IntHolder nElementsReturned = new IntHolder();

                // Let the OS distribute the temporary file.
                // However, if the caller has a folder it wants to use,
                // we'll create this file there.
                try {
                    // A remote result goes into a uniquely named "<uuid>…zip" temp file. It is
                    // created in szDestinationFolder when one is given, otherwise in the default
                    // temporary directory.
                    if (szDestinationFolder.length() > 0) {
                        File parentFile = new File(szDestinationFolder);
                        bqsFile = File.createTempFile(uuid.toString(), ".zip", parentFile);
                    } else {
                        bqsFile = File.createTempFile(uuid.toString(), ".zip");
                    }
                } catch (Exception e) {
                    String msg = new String("receiveFile (Remote): ");
                    msg += "Error occurred while creating temporary output file.\n";
                    msg += e.toString();
                    System.out.println(msg);
                }

                // Open a file for writing the stream into.
                FileOutputStream fos = new FileOutputStream(bqsFile);

                // Same chunk loop as CopyFileFromResultStream: write only nElementsReturned bytes
                // of each chunk while getNextResults returns true.
                while (bqsResult.getNextResults(byteContentHolder, nElementsReturned)) {
                    byteBuffer = byteContentHolder.value;
                    fos.write(byteBuffer, 0, nElementsReturned.value);
                }
                // The final call that returns false may still carry data; without this write the
                // zip would lose its tail.
                if (nElementsReturned.value > 0) {
                    byteBuffer = byteContentHolder.value;
                    fos.write(byteBuffer, 0, nElementsReturned.value);
                }
                fos.close();
            }
        }
        return bqsFile;
    }

    /**
     * Retrieve a list of preloaded documents as an XML byte stream.
     *
     * @param referenceReport
     * @return the EBXML list
     * @throws UnauthorizedException
     * @throws BaseException
     * @throws BQServiceException
     */
    @Override
    public byte[] getDocPreloadEBXMLList(Uuid referenceReport)
            throws UnauthorizedException, BaseException, BQServiceException {
        byte[] byteBuffer  = null;
        IBQService bqService = null;
        try {
            bqService = (IBQService) m_interface;
            byteBuffer = bqService.getDocPreloadEBXMLList(getIRequestContext(), referenceReport.toString());
        }
        catch (IBQServiceException e) {
            BQServiceIdlUtility.convert(e);
        } catch (IBaseException e) {
            CommonIdlUtility.convert(e);
        }
        return byteBuffer;
    }

    /**
     * Compresses the specified files using zip algorithm with the instance ID as file name.
     * The source files are deleted afterwards.
     * 
     * @param uuid
     * @param szFiles
     * @return the compressed file
     * @throws BaseException
     */
    private static File compressFiles(Uuid uuid, String[] szFiles, String szDestinationFolder) throws BaseException {

        // Create the output file
        File oFile = new File(szDestinationFolder, uuid.toString() + ".zip");
        FileInputStream oFIS = null;
        ZipOutputStream oZOS = null;
        BufferedInputStream oInput = null;

        try {
            // The output is destinationFolder/<uuid>.zip, and any existing file of that name is
            // truncated. With a null folder, File treats the name alone as the path, so the zip is
            // created relative to the working directory.
            FileOutputStream oFos = new FileOutputStream(oFile);
            oZOS = new ZipOutputStream(oFos);

            // Copies in reads of up to 1024 bytes. read returns -1 at end of file, which ends the
            // inner loop.
            byte[] data = new byte[1024];
            int count = 0;

            // Iterate thru each file in the array, chain them to oZOS
            for (int i = 0; i < szFiles.length; i++) {
                File oCurFile = new File(szFiles[i]);
                String sFileName = oCurFile.getPath();
                oFIS = new FileInputStream(sFileName);

                oInput = new BufferedInputStream(oFIS);

                // get path for zip
                int nPoschar = sFileName.lastIndexOf('\\');
                if (nPoschar == -1) {
                    nPoschar = sFileName.lastIndexOf('/');
                }
                String szFileName = sFileName.substring(nPoschar + 1);

                // Entries are named by base name only. Two source paths with the same file name
                // therefore produce a duplicate entry, which ZipOutputStream rejects with a
                // ZipException; that surfaces as BaseException.
                oZOS.putNextEntry(new ZipEntry(szFileName));

                do {
                    count = oInput.read(data, 0, 1024);
                    if (count > -1) {
                        oZOS.write(data, 0, count);
                    }
                } while (count > -1);
                oZOS.closeEntry();
                oInput.close();
                oInput = null;
                // A source file is deleted only after its entry has been fully written and closed.
                // A failure part way through leaves the remaining sources on disk and a partial
                // zip at oFile.
                oCurFile.delete();
            }

            // Flush & close the streams
            oZOS.flush();
            oZOS.close();
            // Nulling the stream after a normal close keeps the finally block from flushing and
            // closing it a second time.
            oZOS = null;
        } catch (Exception e) {
            throw new BaseException(e);
        } finally {
            try {
                if (oZOS != null) {
                    oZOS.flush();
                    oZOS.close();
                }
                if (oInput != null) {
                    oInput.close();
                }
            } catch (java.io.IOException e) {
                e.printStackTrace(System.err);
            }
        }
        return oFile;
    }

    /**
     * Builds the locale properties sent when a document is opened or a job is run. Any failure is
     * reported as a BQServiceException that carries only the original message.
     */
    private Properties getBQYLocales(boolean licensed, Locale theLocale) throws BQServiceException {

        Properties userProps = new Properties();
        Properties returnProps = null;
        String str = null;
        PropertyManager pm = null;

        String szLangProp = "UILanguage";

        try {
            // Non-licensed calls read the format properties from the subject's PropertyManager;
            // licensed calls send only values derived from theLocale.
            if (!licensed) {
                pm = this.getClient().getSubject().getPropertyManager();
                if (pm == null)
                    System.err.println("PropertyManager is null");
    
                processLocaleProperties(pm, LOCALE_FORMATS, userProps);
                processLocalizedProperties(pm, userProps);
    
            }
            if (theLocale != null) {
                // The country code is copied even for non-licensed calls, but it is stored only
                // for licensed ones.
                str = new String(theLocale.getCountry());
                // LOCALE_FORMATS[0] is "localeName". For licensed calls it holds just the country
                // code: Locale.GERMANY gives "DE", and Locale.ENGLISH, which has no country, gives
                // "".
                if (licensed)
                    userProps.setProperty(new String(LOCALE_FORMATS[0]), str);
            }
    
            str = new String(szLangProp);
            // UILanguage is left out only when theLocale is null.
            String szHPsuWidelanguageConstant = getHPsuWideLanguageConstant(theLocale);
            if (szHPsuWidelanguageConstant != null) {
                userProps.setProperty(str, szHPsuWidelanguageConstant); 
            }
    
            returnProps = userProps;
        } catch (Exception e) {
            e.printStackTrace();
            throw new BQServiceException(e.getMessage());
        }

        str = null;
        pm = null;

        return returnProps;
    }

    /**
     * Maps a locale to the UILanguage value. zh_TW gives "zh_traditional"; zh_CN, zh_HK and plain
     * "zh" give "zh_simplified"; fr_CA gives "fr". A locale with no language yields "".
     */
    private String getHPsuWideLanguageConstant(Locale  theLocale) {
        // Only Chinese needs special handling; Taiwan maps to traditional, everything else to simplified.

        if (theLocale == null) return null;

        String language = null;
        String country  = null;
        
        String szHPsuWidelanguageConstant = null;
        language = theLocale.getLanguage();
        country  = theLocale.getCountry();
        if ("zh".equalsIgnoreCase(language)) {
            // The language test ignores case, but the country test does not. Locale stores country
            // codes in upper case, so a locale built from "tw" still matches.
            if ("TW".equals(country))
                szHPsuWidelanguageConstant = "zh_traditional";
            else
                szHPsuWidelanguageConstant = "zh_simplified";
        }

        if (szHPsuWidelanguageConstant == null) {
            // For all other languages the lower-cased language code is used as is.
            szHPsuWidelanguageConstant = language.toLowerCase();
        }

        return szHPsuWidelanguageConstant;
    }

    /**
     * Load property identified by propertyName.
     * 
     * @param pm PropertyManager
     * @param propertyName property name
     * @return Value of property.  Empty string on failure.
     */
    private String getPropertyValue(PropertyManager pm, String propertyName) {
        // Returns "" when the property is missing or not a ScalarProperty, when pm is null, or
        // when the value is "EMPTY". A null pm or a non-scalar property throws inside the try; the
        // exception is printed and absorbed here.
        String szContents = "";
        try {
            ScalarProperty sp = (ScalarProperty) pm.getProperty(propertyName);
            if (sp != null) {
                szContents = sp.getValue();
            }
            szContents = szContents.trim();
            // "EMPTY" is compared after trimming and ignoring case, so " empty " is also reported
            // as "".
            if (szContents.equalsIgnoreCase("EMPTY")) {
                szContents = "";
            }
        } catch (Exception e) {
            e.printStackTrace(System.err);
            szContents = "";
        }

        return szContents;
    }

    private void processLocaleProperties(PropertyManager pm, String[] propertyNames, Properties p) {
        // Every name gets an entry, so the resulting Properties holds all of the given keys, with
        // "" for any value that could not be read.
        for (int i = 0; i < propertyNames.length; i++) {
            String name = propertyNames[i];
            String value = getPropertyValue(pm, name);
            p.put(name, value);
        }
    }

    private void processLocalizedProperties(PropertyManager pm, Properties p) {

        // The value is read from the "localizedNull" property but sent under the key "nullFormat".
        p.put("nullFormat", getPropertyValue(pm, "localizedNull"));

    }

    /**
     * @see com.prilenor.one.services.bqservice.BQService#updateOLAPMemberSelections(com.prilenor.one.common.Uuid,
     *      com.prilenor.one.services.bqservice.info.OLAPMemberSelection[])
     */
    @Override
    public boolean updateOLAPMemberSelections(Uuid uuid, OLAPMemberSelection[] memberSels) throws UnauthorizedException, BaseException,
            BQServiceException {
        IBQService bqService = null;
        boolean result = false;
        IOLAPMemberSelection[] idlMSelections = null;

        try {
            bqService = (IBQService) m_interface;
            idlMSelections = BQServiceIdlUtility.convert(memberSels);
            result = bqService.updateOLAPMemberSelections(getIRequestContext(), uuid.toString(), idlMSelections);
        } catch (IBQServiceException e) {
            BQServiceIdlUtility.convert(e);
        } catch (IBaseException e) {
            CommonIdlUtility.convert(e);
        }

        return result;
    }

    /**
     * @see com.prilenor.one.services.bqservice.BQService#validateDBUserForSection(com.prilenor.one.common.Uuid, java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public boolean validateDBUserForSection(Uuid uuid, String sectionName, String login, String password) throws UnauthorizedException,
            BaseException, BQServiceException {
        IBQService bqService = null;
        boolean result = false;

        try {
            bqService = (IBQService) m_interface;
            // The login and password are passed through unchanged to the service.
            result = bqService.validateDBUserForSection(getIRequestContext(), uuid.toString(), sectionName, login, password);
        } catch (IBQServiceException e) {
            BQServiceIdlUtility.convert(e);
        } catch (IBaseException e) {
            CommonIdlUtility.convert(e);
        }

        return result;
    }
}
