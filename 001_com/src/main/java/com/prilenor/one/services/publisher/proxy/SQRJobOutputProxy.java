/*
 * Presents an SQR job output as an SQRJobOutput and assembles its list of primary members.
 * getPrimaryMembers uses only the first versioned SPF set, fetches it in full through the portal
 * browser, and adds one member for each of its format identifiers that is not the null Uuid,
 * resolving the object type from a fixed MIME type in getPrimaryMember. It then fetches the data
 * containers with minimal prefetch and adds one member per container, using that object's own type
 * and icon. Every member is created with version -1.
 */
package com.prilenor.one.services.publisher.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.BusinessObject;
import com.prilenor.one.services.publisher.BaseObject;
import com.prilenor.one.services.publisher.ObjectType;
import com.prilenor.one.services.publisher.PortalBrowser;
import com.prilenor.one.services.publisher.PrimaryMember;
import com.prilenor.one.services.publisher.SQRJobOutput;
import com.prilenor.one.services.publisher.VersionedSPFSet;
import com.prilenor.one.services.publisher.info.PrimaryMemberInfo;
import com.prilenor.one.services.publisher.info.SQRJobOutputInfo;
import com.prilenor.one.utils.SimpleUtility;

import java.util.ArrayList;

/**
 * SQRJobOutput object implementation
 */
public class SQRJobOutputProxy extends JobOutputProxy implements SQRJobOutput
{
    public SQRJobOutputProxy(PublisherServiceProxy psProxy, SQRJobOutputInfo objectInfo) throws BaseException
    {
        super(psProxy, objectInfo);
    }

    protected SQRJobOutputInfo getSQRJobOutputInfo()
    {
        return (SQRJobOutputInfo)getInfo();
    }

    public Uuid[] getVersionedSPFs() throws BaseException
    {
        return getSQRJobOutputInfo().getVersionedSPFs();
    }

    public Uuid[] getDataContainers() throws BaseException
    {
        return getSQRJobOutputInfo().getDataContainers();
    }

    /**
     * Order of the result is SPF, PDF, HTML frame, BQD, CSV, PostScript, HP, listing, each only if
     * present, then the data containers in the order the browser returns them. Example: a set with
     * only SPF and PDF plus two containers yields four members.
     */
    public PrimaryMember[] getPrimaryMembers() throws BaseException
    {
        Uuid[] allVSPFs =  getVersionedSPFs();
        Uuid[] dataContainers = getDataContainers();
        Uuid vsuuid = null;
        ArrayList memberList = new ArrayList();
        PrimaryMember thisPrimaryMember = null;
        // Versioned sets after index 0 are ignored; a null or empty array leaves vsuuid null and
        // skips the whole versioned block.
        if (!SimpleUtility.isNullOrEmpty(allVSPFs))
        {
            vsuuid = allVSPFs[0];
        }

        PortalBrowser browser = getPublisherServiceProxy().getPortalBrowser();

        if (vsuuid != null)
        {
            // get primary members for the first versioned SPF set
            VersionedSPFSet vspfSet = (VersionedSPFSet) browser.getObjectByUuid(vsuuid, PrefetchAdvice.FULL);
            Uuid uuid = null;
            uuid = vspfSet.getSPF();
            ObjectType objectType = null;
            // A null Uuid means the format is absent and produces no member.
            if (!Uuid.isNullUuid(uuid))
            {
                memberList.add( getPrimaryMember(uuid, "application/sqr_viewer"));
            }

            uuid = vspfSet.getPDF();
            if (!Uuid.isNullUuid(uuid))
            {
                memberList.add( getPrimaryMember(uuid, "application/pdf"));
            }

            uuid = vspfSet.getHTMLFrame();
            if (!Uuid.isNullUuid(uuid))
            {
                memberList.add( getPrimaryMember(uuid, "text/html-frame"));
            }

            uuid = vspfSet.getBQD();
            if (!Uuid.isNullUuid(uuid))
            {
                memberList.add( getPrimaryMember(uuid, "application/x-brioquerydata"));
            }

            uuid = vspfSet.getCSV();
            if (!Uuid.isNullUuid(uuid))
            {
                memberList.add( getPrimaryMember(uuid, "application/csv"));
            }

            uuid = vspfSet.getPostScript();
            if (!Uuid.isNullUuid(uuid))
            {
                memberList.add( getPrimaryMember(uuid, "application/postscript"));
            }

            uuid = vspfSet.getHP();
            if (!Uuid.isNullUuid(uuid))
            {
                memberList.add( getPrimaryMember(uuid, "application/line_printer"));
            }

            uuid = vspfSet.getListing();
            if (!Uuid.isNullUuid(uuid))
            {
                memberList.add( getPrimaryMember(uuid, "text/listing"));
            }
        }
        // get primary members for each data container
        BusinessObject[] dataContainerObjs = browser.getObjectsByUuid(dataContainers, PrefetchAdvice.MINIMAL);
        // Tests the fetched objects rather than the input array; nothing is added when the browser
        // returns null or an empty array.
        if (!SimpleUtility.isNullOrEmpty(dataContainerObjs))
        {
            for(int i=0;i<dataContainerObjs.length;i++)
            {
                // Each result is cast to BaseObject, so any other BusinessObject here raises a
                // ClassCastException.
                BaseObject thisObject = (BaseObject) dataContainerObjs[i];
                Uuid thisUuid = thisObject.getIdentifier();
                int thisVersion = -1;
                Uuid objectType = thisObject.getObjectType();
                // One full fetch of the type object per container, only to read its icon.
                ObjectType thisObjectType = (ObjectType) browser.getObjectByUuid(objectType, PrefetchAdvice.FULL);
                Uuid objectTypeIcon = thisObjectType.getIcon();
                memberList.add(new PrimaryMemberInfo(thisUuid, thisVersion, objectTypeIcon, objectType));
            }

        }

        PrimaryMember[] returnArray = new PrimaryMember[memberList.size()];
        memberList.toArray(returnArray);
        memberList = null;
        thisPrimaryMember = null;

        return returnArray;
    }

    /**
     * Runs a portal domain query on every call, so the same MIME type is looked up again each
     * time. The member takes the given identifier, version -1, and the resolved type's icon and
     * identifier.
     */
    private PrimaryMember getPrimaryMember(Uuid versionedSPFSpec, String mimeType) throws BaseException
    {
        ObjectType objectType = getPublisherServiceProxy().getPortalDomainQuery().getObjectTypeFromMimeType(mimeType);
        return new PrimaryMemberInfo(versionedSPFSpec, -1, objectType.getIcon(), objectType.getIdentifier());
    }
}
