/*
 * Wraps an IVersionElementInfo record that pairs an object uuid, stored as a string, with a
 * version id. The getters read the record, and print and toString render both values as lines.
 * Constructors that leave out the version store -1.
 */
package com.prilenor.one.services.publisher.info;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.VersionedIdentifier;
import com.prilenor.one.services.publisher.idl.IVersionElementInfo;
import com.prilenor.one.utils.PrintUtility;

public class VersionedIdentifierInfo
    implements VersionedIdentifier
{

    public VersionedIdentifierInfo()
    {
        m_info = createIVersionElementInfo();
    }

    VersionedIdentifierInfo(IVersionElementInfo info)
    {
        // Takes the caller's record itself rather than a copy, so changes made through either side
        // are shared.
        m_info = info;
    }

    public VersionedIdentifierInfo(Uuid element)
    {
        m_info = createIVersionElementInfo(element, -1);
    }

    public VersionedIdentifierInfo(Uuid element, int version)
    {
        m_info = createIVersionElementInfo(element, version);
    }

    public void print(StringBuffer buff, int level)
    {
        PrintUtility.addLine(buff, level, "uuid", getIdentifier());
        PrintUtility.addLine(buff, level, "version", (new StringBuffer()).append("").append(getID()).toString());
    }

    public Uuid getIdentifier()
    {
        // A new Uuid is parsed from the stored string on each call.
        return new Uuid(getIVersionElementInfo().versionedObject);
    }

    public int getID()
    {
        return getIVersionElementInfo().versionID;
    }

    public IVersionElementInfo getIVersionElementInfo()
    {
        return m_info;
    }

    public static IVersionElementInfo createIVersionElementInfo()
    {
        return createIVersionElementInfo(null, -1);
    }

    public static IVersionElementInfo createIVersionElementInfo(Uuid element, int version)
    {
        // Any element that Uuid.isNullUuid accepts is stored as PublisherConst.NULL_UUID's text.
        // The no-argument factory passes null and relies on this.
        return new IVersionElementInfo(!Uuid.isNullUuid(element) ? element.toString() : PublisherConst.NULL_UUID.toString(), version);
    }

    public String toString()
    {
        StringBuffer buff = new StringBuffer();
        // Renders the record through print at indent level 0.
        print(buff, 0);
        return buff.toString();
    }

    private IVersionElementInfo m_info;
}
