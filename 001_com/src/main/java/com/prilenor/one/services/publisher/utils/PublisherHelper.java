package com.prilenor.one.services.publisher.utils;

import com.prilenor.one.client.Client;
import com.prilenor.one.client.ServiceNotFoundException;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.UnauthorizedException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.services.authorization.config.RoleDef;
import com.prilenor.one.services.impl.ResourceImpl;
import com.prilenor.one.services.publisher.BQYCommonProperties;
import com.prilenor.one.services.publisher.BaseObject;
import com.prilenor.one.services.publisher.Job;
import com.prilenor.one.services.publisher.ObjectType;
import com.prilenor.one.services.publisher.PublisherService;
import com.prilenor.one.services.publisher.SectionOCEPair;
import com.prilenor.one.services.publisher.VersionedIdentifier;
import com.prilenor.one.services.publisher.impl.KeywordFormatter;
import com.prilenor.one.services.sessionmanager.RequestContext;
import com.prilenor.one.utils.SimpleUtility;
import com.garsaza.transformer.DomainProperties;

import java.util.ArrayList;

/**
 * Stateless static helpers shared by the publisher service code.
 */
public class PublisherHelper {

    /**
     * This method returns the MimeTypeList for the Given
     * ObjectType array.
     * @param types the ObjectType to get the MimeTypeList for.
     * @return the MimeTypeList as String array.
     */
    public static String[] getMimeNameList(ObjectType[] types) {

        // Null or empty input returns the shared EMPTY_STRING_LIST constant instead of a new
        // array. Every such caller gets the same instance, so callers must not write into it.
        String[] mimeList = CommonIdlUtility.EMPTY_STRING_LIST;
        if ((types != null) && (types.length > 0)) {
            int typesCount = types.length;
            mimeList = new String[typesCount];
            for (int i = 0; i < typesCount; i++) {
                // A null entry in types throws NullPointerException here.
                mimeList[i] = types[i].getMimeType();
            }

        }
        return mimeList;
    }

    /**
     * @param client the client to get the status for.
     * @return <CODE>true</CODE> true if RowLevelSecurity(RLS) is enabled
     * otherwise <CODE>false</CODE>.
     * @throws BaseException if the RLS status can not be obtained.
     * @throws ServiceNotFoundException if the PublisherService can not be acquired.
     */
    public static boolean isRowLevelSecurityEnabled(Client client)
        throws BaseException, ServiceNotFoundException {
        // The service is acquired again on every call; nothing is cached between calls.
        PublisherService pubService =
            (PublisherService) client.acquireService(PublisherService.type);
        String str = pubService.getPortalDomainQuery().getPortalProperties()
            .getPropertyManager().getProperty(
            2,
            DomainProperties.getRowLevelSecurityFlagPropName());
        // false is passed as the default, so RLS counts as off unless the property reads as true.
        return SimpleUtility.parseBoolean(str, false);
    }


    /**
     * @param client the client to get the status for.
     * @return <CODE>true</CODE> if SecurityContext (SC) is enabled.
     * otherwise <CODE>false</CODE>.
     * @throws BaseException if the SC status can not be obtained.
     * @throws ServiceNotFoundException if the PublisherService can not be acquired.
     */
    public static boolean isSCEnabled(Client client)
        throws BaseException, ServiceNotFoundException {
        PublisherService pubService =
            (PublisherService)client.acquireService(PublisherService.type);
        String str = pubService.getPortalDomainQuery().getPortalProperties()
            .getPropertyManager().getProperty(
            2,
            DomainProperties.getSCEnabledFlagPropName());
        // As with RLS, SC counts as disabled unless the property reads as true.
        return SimpleUtility.parseBoolean(str, false);
    }

    /**
     * Check access role depending of the type of the object manipulated.
     * @param ctx the current RequestContext.
     * @param type the ObjectType being modified.
     * @throws BaseException if the validation failed.
     * @throws UnauthorizedException if the client does not have the right role.
     */
    public static void checkRoleAccess(RequestContext ctx, ObjectType type)
        throws BaseException, UnauthorizedException {
        // The request context is validated before any role check, so an invalid context fails
        // first.
        Client client = ResourceImpl.validateRequestContext(ctx);
        // Order matters: OCE is tested before the job types. A type matching both needs only
        // OCE_PUBLISHER. A null type throws NullPointerException.
        if (type.isBrioOCE()) {
            if (!client.checkRole(RoleDef.OCE_PUBLISHER)) {
                throw new UnauthorizedException("authorization",
                    "NoOCEPublisherRole");
            }

        } else if (type.isBrioQueryJob() ||
                   type.isSPF()     ||
                   type.isSPFSet()  ||
                   type.isSQRProgram() ||
                   type.isSQRHTMLForm() ||
                   type.isSQRHTMLFrame() ||
                   type.isSQRInclude() ||
                   type.isSQRINI()) {
            if (!client.checkRole(RoleDef.JOB_PUBLISHER)) {
                throw new UnauthorizedException("authorization",
                    "NoJobPublisherRole");
            }

        } else {
            // Any type not listed above falls back to the content publisher role.
            if (!client.checkRole(RoleDef.CONTENT_PUBLISHER)) {
                throw new UnauthorizedException("authorization",
                    "NoContentPublisherRole");
            }
        }

    }


    /**
     * Returns an array of UUID's to represent a list of objects.
     * @param vIds an array of VersionedIdentifiers.
     * @return array of UUIDs.
     */
    public static Uuid[] getUuidArray(VersionedIdentifier[] vIds) {
        // Unlike getMimeNameList, null input gives null rather than an empty array. A null element
        // throws NullPointerException.
        Uuid[] list = null;
        if (vIds != null) {
            int howMany = vIds.length;
            list = new Uuid[howMany];
            for (int i = 0; i < howMany; i++) {
                list[i] = vIds[i].getIdentifier();
            }
        }
        return list;
    }


    /**
     * Analyze the BQYCommonProperites and return String[] of section name.
     *
     * @param props BQYCommonProperties
     * @return String[] section name, or null if there is no section mapping.
     */
    public static String[] getSectionList(BQYCommonProperties props) {
        String[] sections = null;
        try {
            SectionOCEPair[] sectionIds = props.getSectionOCEMapping();
            // With no mapping the result stays null.
            if (sectionIds != null) {
                int t = sectionIds.length;
                sections = new String[t];
                SectionOCEPair pair;
                for (int i = 0; i < t; i++) {
                    pair = sectionIds[i];
                    // A null pair leaves a null at its position. For example, pairs {A, null, C}
                    // give {"A", null, "C"}.
                    if (pair != null ) {
                        sections[i] = pair.getSectionName();
                    }
                }
            }
        } catch (BaseException see) {
            //ignore, just return what was collected so far
        }
        return sections;
    }


    /**
     * Checks if the Job will be executed in a background thread.
     *
     * @param job Job instance.
     * @return <CODE>true</CODE> if Job will be executed in background thread,
     * otherwise <CODE>false</CODE>.
     * @throws BaseException if the property values can not be obtained.
     */
    public static boolean isBackgroundJob(Job job) throws BaseException {
        boolean result = false;
        // The default is "foreground", so a missing property means foreground.
        String str = job.getPropertyManager().getProperty(
            2,
            "SYS_EXECUTE",
            "foreground");

        // Only the exact, case-sensitive value "background" counts. Any other value means
        // foreground.
        if (str.equals("background")) {
            result = true;
        }
        return result;
    }


    /**
     * Returns an ArrayList containing the default keywords
     * constructed by taking the name of the BaseObject, the descripition
     * and the sections list if available.
     *
     * @param baseObj document to get the default keywords for.
     * @return ArrayList of keywords.
     * @throws BaseException if the values can not be obtained.
     */
    public static ArrayList generateDefaultKeywords(BaseObject baseObj) throws BaseException {
        String keywords = baseObj.getName();
        // Only the last extension is removed. For example, "Sales.Q1.bqy" becomes "Sales.Q1", and
        // ".bqy" becomes an empty string.
        int dotPos = keywords.lastIndexOf('.');
        if (dotPos != -1) {
            //remove the extension
            keywords = keywords.substring(0, dotPos);
        }
        keywords += (" " + baseObj.getDescription());
        String[] sections = null;
        // Section names are added only for BQY-style objects, in mapping order, each separated by
        // a space.
        if (baseObj instanceof BQYCommonProperties) {
            sections = getSectionList((BQYCommonProperties)baseObj);
            if (sections != null) {
                int t = sections.length;
                for (int i = 0; i <= t - 1; i++) {
                    keywords += (" " + sections[i]);
                }
            }
        }


        // The whole space-joined string is passed to the formatter, which produces the final list.
        KeywordFormatter kwf = new KeywordFormatter(keywords);

        return kwf.getDefaultKeywords();
    }


}
