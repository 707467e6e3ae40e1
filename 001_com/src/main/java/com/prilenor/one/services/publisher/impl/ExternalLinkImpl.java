/*
 * Wraps a transformer-side external link, held as the transferable, and exposes its URL, object
 * type, window flags, icon and keywords through the publisher ExternalLink API. A cached
 * ExternalLinkInfo mirrors those values. updateInfo copies them from the transferable into the
 * info and reads the link's serialized attributes from the database. update copies the info back
 * onto the transferable, then replaces the stored serialized attributes. create submits a
 * CreateExternalLinkCommand built from part of the info, then runs update and updateInfo so the
 * new link takes the rest of the info's values. Every database step borrows a connection from
 * SerializeDBManager and returns it in a finally block.
 */
package com.prilenor.one.services.publisher.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.publisher.ExternalLink;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.impl.database.SerializeDBManager;
import com.prilenor.one.services.publisher.info.ExternalLinkInfo;
import com.prilenor.one.utils.PlatformReader;
import com.garsaza.transformer.BadParameterException;
import com.garsaza.transformer.CreateExternalLinkCommand;
import com.garsaza.transformer.DBConnection;
import com.garsaza.transformer.DeleteContainerCommand;
import com.garsaza.transformer.GetContainerCommand;
import com.garsaza.transformer.MetaType;
import com.garsaza.transformer.MiniExternalLink;
import com.garsaza.transformer.Version;
import com.garsaza.transformer.Versionable;

import java.net.URL;

public class ExternalLinkImpl extends BaseObjectImpl
    implements ExternalLink, Createable
{
    /**
     * Wraps a link that is already loaded: the info starts with only identifier and name, and
     * updateInfo then fills in the remaining fields.
     */
    public ExternalLinkImpl(CommandDispatcher dispatcher, 
                            PrefetchAdvice prefetchAdvice, 
                            com.garsaza.transformer.ExternalLink externalLink
                            ) throws BaseException
    {
        super(dispatcher, 
              externalLink, 
              new ExternalLinkInfo(externalLink.getIdentifier(), 
                  externalLink.getName())
              );
        updateInfo(prefetchAdvice);
    }

    /**
     * Loads the link by the info's identifier and keeps the given info as it is; a NULL_UUID
     * identifier gives a null transferable because of fetchExternalLink.
     */
    public ExternalLinkImpl(CommandDispatcher dispatcher, ExternalLinkInfo info) throws BaseException
    {
        super(dispatcher,
              fetchExternalLink(dispatcher, info.getIdentifier()),
              info);
    }

    /**
     * Unlike the first constructor, this one does not call updateInfo, so the info holds only the
     * identifier and name taken from the mini link.
     */
    public ExternalLinkImpl(CommandDispatcher dispatcher, MiniExternalLink miniExternalLink) throws BaseException
    {
        super(dispatcher,
              miniExternalLink,
              new ExternalLinkInfo(miniExternalLink.getIdentifier(), miniExternalLink.getName()));
    }

    public static com.garsaza.transformer.ExternalLink fetchExternalLink(CommandDispatcher dispatcher, Uuid uuid)
        throws BaseException
    {
        // NULL_UUID maps to null
        if (uuid.equals(PublisherConst.NULL_UUID))
        {
            return null;
        }
        
        // The cast assumes the container at this uuid is an external link; any other container
        // type fails with a ClassCastException.
        return (com.garsaza.transformer.ExternalLink) dispatcher.submit(
                new GetContainerCommand(uuid.toString(), -1));
    }
    
    public com.garsaza.transformer.ExternalLink getTAPIExternalLink()
    {
        return (com.garsaza.transformer.ExternalLink) m_transferable;
    }

    void updateInfo(PrefetchAdvice prefetchAdvice) throws BaseException
    {
        // The base class fills its own fields first, and then the link-specific fields are added
        // on top.
        super.updateInfo(prefetchAdvice);

        ExternalLinkInfo info = (ExternalLinkInfo) getInfo();

        // APIs infos
        info.setURLObjectType(getURLObjectType());
        info.setExternalWindow(getExternalWindow());
        info.setFullWindow(getFullWindow());
        info.setURL(getURL());
        info.setKeywords(getKeywords());
        // When the link has no icon, getIcon yields NULL_UUID, so the info then records NULL_UUID
        // as its icon.
        info.setIcon(getIcon(), getIconHeight(), getIconWidth());

        // the attributes that the client's info serialized out, read back for the client to rebuild
        // that info's class
        SerializeDBManager dbm = new SerializeDBManager(m_dispatcher.getPublisherService());
        DBConnection connection = dbm.getDBConnection();
        try
        {
            // toArray(new String[0]) returns a String[] sized to the list, so an empty result
            // gives an empty array rather than null.
            info.setSerializedData((String[]) dbm.getSerializedAttributes(getIdentifier(), connection).toArray(new String[0]));
        }
        finally
        {
            // The connection goes back to the manager even when the read throws.
            dbm.putDBConnection(connection);
        }
    }

    public void update() throws BaseException
    {
        ExternalLinkInfo info = (ExternalLinkInfo) getInfo(); 
    
        // The info is copied onto the transferable before super.update runs, so the base update
        // works on a transferable that already carries these values.
        setURLObjectType(info.getURLObjectType());
        setExternalWindow(info.getExternalWindow());
        setFullWindow(info.getFullWindow());
        setURL(info.getURL());
        setKeywords(info.getKeywords());
        // Only a true value has any effect; false leaves the keywords just set from the info
        // unchanged.
        setDefaultKeywords(info.getDefaultKeywords());
        // A NULL_UUID icon is skipped by setIcon, so an info without an icon leaves the existing
        // icon in place instead of clearing it.
        setIcon(info.getIcon(), info.getIconHeight(), info.getIconWidth());

        super.update(); // updates the info

        // the info's serialized attributes replace the stored ones (setSerializableAttributes
        // commits both), under the link's uuid, which a new link's info does not hold yet
        SerializeDBManager dbm = new SerializeDBManager(m_dispatcher.getPublisherService());
        DBConnection connection = dbm.getUpdateableConnection();
        try
        {
            // Deleting first means attributes missing from the new list do not survive; for
            // example, stored attributes a and b followed by an info holding only a leave just a.
            dbm.deleteSerializedAttributes(getTAPIExternalLink().getUuid(), connection);
            dbm.setSerializableAttributes(getTAPIExternalLink().getUuid(), PlatformReader.createArrayList(info), connection);
        }
        finally
        {
            dbm.rollback(connection);
            dbm.putDBConnection(connection);
        }
    }

    public void delete() throws BaseException
    {
        m_dispatcher.submit(new DeleteContainerCommand(getTAPIExternalLink()));

        SerializeDBManager dbm = new SerializeDBManager(m_dispatcher.getPublisherService());
        DBConnection connection = dbm.getDBConnection();
        try
        {
            dbm.deleteSerializedAttributes(getIdentifier(), connection);
        }
        finally
        {
            dbm.putDBConnection(connection);
        }
    }

    public Uuid create(PrefetchAdvice prefetchAdvice) throws BaseException
    {
        ExternalLinkInfo info = (ExternalLinkInfo)getInfo();
        
        // default to text/html when no object type is set
        MetaType mt;
        if (info.getURLObjectType().equals(PublisherConst.NULL_UUID))
        {
            mt = ObjectTypeImpl.fetchObjectType(m_dispatcher, "text/html");
        }
        else
        {
            mt = ObjectTypeImpl.getObjectType(m_dispatcher, info.getURLObjectType()).getTAPIMetaType();
        }

        // Only name, description, object type and URL are sent at creation; window flags, keywords
        // and icon reach the link later through update.
        CreateExternalLinkCommand cmd = new CreateExternalLinkCommand(
                info.getName(),
                info.getDescription(),
                mt,
                info.getURL());

        // The created link becomes the transferable here, and update and getIdentifier both depend
        // on it.
        setTransferable(m_dispatcher.submit(cmd));

        // This also writes the info's serialized attributes under the uuid the new link has just
        // been given.
        update();  // update the transferable
        updateInfo(prefetchAdvice);    // update the cached info

        return getIdentifier();
    }

    public void move(Uuid identifier) throws BaseException
    {
        throw new RuntimeException("not implemented");
    }

    public java.net.URLConnection openConnection() throws java.io.IOException, BaseException
    {
        // The link's stored URL string is parsed by java.net.URL, so a malformed URL surfaces as a
        // MalformedURLException, which is an IOException.
        return new URL(getURL()).openConnection();
    }

    public java.io.InputStream openStream() throws java.io.IOException, BaseException
    {
        return new URL(getURL()).openStream();
    }

    public String toExternalForm() throws java.io.IOException, BaseException
    {
        return getURL();
    }

    public void setExternalWindow(boolean external) throws BaseException
    {
        getTAPIExternalLink().setExternalWindow(external);
    }

    public boolean getExternalWindow()  throws BaseException
    {
        return getTAPIExternalLink().getExternalWindow();
    }

    public void setFullWindow(boolean full) throws BaseException
    {
        getTAPIExternalLink().setFullWindow(full);
    }

    public boolean getFullWindow() throws BaseException
    {
        return getTAPIExternalLink().getFullWindow();
    }

    public int getIconHeight() throws BaseException
    {
        return getTAPIExternalLink().getIconHeight();
    }

    public int getIconWidth() throws BaseException
    {
        return getTAPIExternalLink().getIconWidth();
    }

    public void setIcon(Uuid icon, int height, int width) throws BaseException
    {
        // NULL_UUID means no icon, so nothing is sent to the transferable in that case.
        if (!icon.equals(PublisherConst.NULL_UUID))
        {
            try
            {
                // look up the Versionable that represents the icon's file/url
                // and get that's latest version
                Versionable iconObject =
                    (Versionable) m_dispatcher.submit(
                        new GetContainerCommand(icon.toString()));
                // The transferable stores the id of the icon's version that is latest at this
                // call, alongside the icon's uuid.
                Version iconObjectVersion = Version.getLatestVersion(iconObject);

                // delegate to the transferable
                getTAPIExternalLink().setIcon(
                    icon.toString(),
                    iconObjectVersion.getID(),
                    height,
                    width);
            }
            catch (BadParameterException bpx)
            {
                // BadParameterException is wrapped so that callers only have to handle
                // BaseException.
                throw new BaseException(bpx);
            }
        }
    }

    public Uuid getIcon() throws BaseException
    {
        String iconUuid = getTAPIExternalLink().getIconUUID();
        // A null icon uuid maps to NULL_UUID, the same value setIcon treats as no icon.
        return (iconUuid == null) 
            ? PublisherConst.NULL_UUID
            : new Uuid(iconUuid);
    }

    public void setURL(String newURL) throws BaseException
    {
        try
        {
            getTAPIExternalLink().setURL(newURL);
        }
        catch (BadParameterException bpx)
        {
            throw new BaseException(bpx);
        }
    }

    public String getURL() throws BaseException
    {
        return getTAPIExternalLink().getURL();
    }

    public void setURLObjectType(Uuid mimeType) throws BaseException
    {
        MetaType mt;
        // NULL_UUID falls back to the text/html type, the same default that create uses.
        if (mimeType.equals(PublisherConst.NULL_UUID))
        {
            mt = ObjectTypeImpl.fetchObjectType(m_dispatcher, "text/html");
        }
        else
        {
            mt = ObjectTypeImpl.getObjectType(m_dispatcher, mimeType).getTAPIMetaType();
        }

        try
        {
            getTAPIExternalLink().setMetaType(mt);
        }
        catch (BadParameterException bpx)
        {
            throw new BaseException(bpx);
        }
    }

    public Uuid getURLObjectType() throws BaseException
    {
        // After setURLObjectType(NULL_UUID) this returns the uuid of the text/html type rather
        // than NULL_UUID.
        return getTAPIExternalLink().getMetaType().getUuid();
    }

    public String[] getKeywords() throws BaseException
    {
        // A new KeywordFormatter is built around the transferable on each call, so this class
        // keeps no keyword state of its own.
        return new KeywordFormatter(getTAPIExternalLink()).getKeywords();
    }

    public void setKeywords(String keys[]) throws BaseException
    {
        new KeywordFormatter(getTAPIExternalLink()).setKeywords(keys);
    }

    public void setDefaultKeywords(boolean useDefaultKeywords) throws BaseException
    {
        if (useDefaultKeywords)
        {
            new KeywordFormatter(getTAPIExternalLink()).setDefaultKeywords();
        }
    }
}
