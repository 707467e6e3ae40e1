/*
 * Wraps a generated IExternalLinkInfo record so that external-link data can be read and written
 * through typed accessors: the URL, the URL object type, the icon and its size, the window flags,
 * the keywords and the move destination. Each accessor reads or writes the one record held in
 * m_ext, so the wrapper, the record returned by getIExternalLinkInfo and any IPortalObject built
 * by convert() work on the same object. The record's baseInfo section goes to BaseObjectInfo at
 * construction. print appends the base fields first and then the link fields.
 * createIExternalLinkInfo builds a record with every nested section and string set, and the
 * getters and print dereference those without null checks.
 */
package com.prilenor.one.services.publisher.info;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.publisher.ExternalLink;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.idl.IExternalLinkInfo;
import com.prilenor.one.services.publisher.idl.IKeywordInfo;
import com.prilenor.one.services.publisher.idl.ILinkableInfo;
import com.prilenor.one.services.publisher.idl.IMoveableInfo;
import com.prilenor.one.services.publisher.idl.IPortalObject;
import com.prilenor.one.services.publisher.utils.PublisherIDLUtility;
import com.prilenor.one.utils.PrintUtility;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;

public class ExternalLinkInfo extends BaseObjectInfo implements ExternalLink, ConvertableToPortalObject
{
    /**
     * The backing record is set once in the constructor and never replaced, so each setter writes
     * into the object that callers of getIExternalLinkInfo may already hold.
     */
    private IExternalLinkInfo m_ext;

    public ExternalLinkInfo()
    {
        // Defaults to the null id and the name "ExternalLink" through createIExternalLinkInfo.
        this(createIExternalLinkInfo());
    }

    public ExternalLinkInfo(IExternalLinkInfo baseExt)
    {
        // Only the baseInfo section goes to the superclass; a null record fails here with a
        // NullPointerException before m_ext is assigned.
        super(baseExt.baseInfo);

        m_ext = baseExt;
    }

    public ExternalLinkInfo(Uuid id, String name)
    {
        this(createIExternalLinkInfo(id, name));
    }

    public IExternalLinkInfo getIExternalLinkInfo()
    {
        return m_ext;
    }

    public void print(StringBuffer sb, int indentLevel)
    {
        super.print(sb, indentLevel);

        PrintUtility.addLine(sb, indentLevel, "externalWindow", new Boolean(getExternalWindow()));
        PrintUtility.addLine(sb, indentLevel, "fullWindow",     new Boolean(getFullWindow()));
        // Icon and URL type are printed through their getters, which build a new Uuid from the
        // stored string on each call.
        PrintUtility.addLine(sb, indentLevel, "icon",           getIcon().toString());
        PrintUtility.addLine(sb, indentLevel, "icon width",     new Integer(getIconWidth()));
        PrintUtility.addLine(sb, indentLevel, "icon height",    new Integer(getIconHeight()));

        // get the info of the keywords
        {
            String[] keywords = getKeywords();

            // The keywords heading is written only when there is at least one keyword, and each
            // entry goes one indent deeper; for example {"a","b"} prints the heading, then "[0]:"
            // a and "[1]:" b.
            if (keywords.length > 0)
            {
                PrintUtility.addLine(sb, indentLevel, "keywords", "");
                for (int i = 0; i < keywords.length; i++)
                {
                    PrintUtility.addLine(sb, indentLevel + 1, "[" + i + "]:", keywords[i]);
                }
            }
        }

        PrintUtility.addLine(sb, indentLevel, "url",            getURL());
        PrintUtility.addLine(sb, indentLevel, "urltype",        getURLObjectType().toString());
    }


    /**
     * Wraps the given IExternalLinkInfo in a new ExternalLinkInfo.
     */
     public static ExternalLinkInfo convert(IExternalLinkInfo info)
     {
         return new ExternalLinkInfo(info);
     }

     // ConvertableToPortalObject
     public IPortalObject convert()
     {
         // The portal object is given this wrapper's own m_ext; this method makes no copy of it.
         IPortalObject portalObject = new IPortalObject();
         portalObject.externalLinkInfo(getIExternalLinkInfo());
         return portalObject;
     }

     // ExternalLink implementation:
    public URLConnection openConnection() throws IOException, BaseException
    {
        throw new RuntimeException("not implemented yet");
    }

    public InputStream openStream() throws IOException, BaseException
    {
        throw new RuntimeException("not implemented yet");
    }

    public String toExternalForm() throws IOException, BaseException
    {
        throw new RuntimeException("not implemented yet");
    }

    public void setExternalWindow(boolean externalWindow)
    {
        getIExternalLinkInfo().externalWindow = externalWindow;
    }

    public boolean getExternalWindow()
    {
        return getIExternalLinkInfo().externalWindow;
    }

    public void setFullWindow(boolean fullWindow)
    {
        getIExternalLinkInfo().fullWindow = fullWindow;
    }

    public boolean getFullWindow()
    {
        return getIExternalLinkInfo().fullWindow;
    }

    public int getIconHeight()
    {
        return getIExternalLinkInfo().iconHeight;
    }

    public int getIconWidth()
    {
        return getIExternalLinkInfo().iconWidth;
    }

    public void setIcon(Uuid icon, int height, int width) throws BaseException
    {
        // A null icon is stored as the null id string rather than null. Height and width are
        // narrowed to short, so a height of 70000 is stored as 4464.
        getIExternalLinkInfo().icon = (icon != null) ? icon.toString() : PublisherConst.NULL_UUID.toString();
        getIExternalLinkInfo().iconHeight = (short)height;
        getIExternalLinkInfo().iconWidth = (short)width;
    }

    public Uuid getIcon()
    {
        return new Uuid(getIExternalLinkInfo().icon);
    }

    public void setURLObjectType(Uuid uuid)
    {
        getIExternalLinkInfo().urltype = (uuid != null) ? uuid.toString() : PublisherConst.NULL_UUID.toString();
    }

    public Uuid getURLObjectType()
    {
        return new Uuid(getIExternalLinkInfo().urltype);
    }

    public void setURL(String URL)
    {
        // Null becomes the empty string, matching the default set by createIExternalLinkInfo.
        getIExternalLinkInfo().url = (URL == null) ? "" : URL;
    }

    public String getURL()
    {
        return getIExternalLinkInfo().url;
    }

    public String[] getKeywords()
    {
        // Returns the record's own array, so changing its elements changes the record. This relies
        // on the keywords section existing, which createIExternalLinkInfo ensures.
        return getIExternalLinkInfo().keywords.keywords;
    }

    public void setKeywords(String[] keywords)  throws BaseException
    {
        // Null is replaced by the shared EMPTY_STRING_LIST, so print and other callers can read
        // the length without a null check.
        getIExternalLinkInfo().keywords.keywords = ((keywords != null) ? keywords : PublisherIDLUtility.EMPTY_STRING_LIST);
    }

    public boolean getDefaultKeywords() throws BaseException
    {
        return getIExternalLinkInfo().keywords.defaultKeywords;
    }

    public void setDefaultKeywords(boolean defaultKeywords) throws BaseException
    {
        getIExternalLinkInfo().keywords.defaultKeywords = defaultKeywords;
    }

    public void move(Uuid dest) throws BaseException
    {
        // Only records the destination id in the moveTo section; a null destination becomes the
        // null id string.
        getIExternalLinkInfo().moveTo.dest = (dest != null) ? dest.toString() : PublisherConst.NULL_UUID.toString();
    }

    public static IExternalLinkInfo createIExternalLinkInfo()
    {
        return createIExternalLinkInfo(PublisherConst.NULL_UUID, "ExternalLink");
    }

    public static IExternalLinkInfo createIExternalLinkInfo(Uuid id, String name)
    {
        // Every nested section and string field is filled so that the getters above can
        // dereference them. linkTo and externalForm also get defaults, although no accessor
        // declared in this class reads them.
        IExternalLinkInfo info = new IExternalLinkInfo();

        info.keywords = new IKeywordInfo(false, PublisherIDLUtility.EMPTY_STRING_LIST);

        info.moveTo = new IMoveableInfo(PublisherConst.NULL_UUID.toString());

        info.linkTo = new ILinkableInfo(PublisherConst.NULL_UUID.toString());

        info.baseInfo = BaseObjectInfo.createIBaseObjectInfo(id, name);

        info.icon        = PublisherConst.NULL_UUID.toString();
        info.url         = "";
        info.urltype     = PublisherConst.NULL_UUID.toString();
        info.externalForm   = "";

        return info;
    }

}
