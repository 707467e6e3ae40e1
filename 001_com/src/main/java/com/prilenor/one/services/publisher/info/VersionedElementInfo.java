/*
 * Adds setters to the versioned identifier that write the uuid text and the version id straight
 * into the IVersionElementInfo record held by the parent, so the getters read back the new values
 * at once.
 */
package com.prilenor.one.services.publisher.info;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.VersionedElement;
import com.prilenor.one.services.publisher.idl.IVersionElementInfo;

public class VersionedElementInfo extends VersionedIdentifierInfo
    implements VersionedElement
{

    public VersionedElementInfo()
    {
    }

    public VersionedElementInfo(IVersionElementInfo info)
    {
        super(info);
    }

    public VersionedElementInfo(Uuid element)
    {
        super(element);
    }

    public VersionedElementInfo(Uuid element, int version)
    {
        super(element, version);
    }

    public void setIdentifier(Uuid identifier)
    {
        // A null identifier is stored as the null uuid's text, so getIdentifier always has a
        // string to parse.
        getIVersionElementInfo().versionedObject = identifier != null ? identifier.toString() : PublisherConst.NULL_UUID.toString();
    }

    public void setID(int version)
    {
        getIVersionElementInfo().versionID = version;
    }

    public void print(StringBuffer buff, int level)
    {
        super.print(buff, level);
    }
}
