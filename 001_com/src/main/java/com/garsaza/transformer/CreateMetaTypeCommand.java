/*
 * Creates a new meta type, with an optional icon, as a privileged repository command. The refresh
 * overloads accept the icon in one of two forms. A local icon File is checked and wrapped in a
 * ResultInputStream so its content can travel with the command. An existing DataContainer
 * contributes only its identifier. On the server, execute opens one transaction, refuses a name
 * that already exists, stores the icon as a new data container when a file was given, inserts the
 * meta type with the resulting icon identifier, and commits.
 */
package com.garsaza.transformer;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.resourcetype.RepositoryServiceConst;

import java.io.File;
import java.sql.SQLException;

/**
 * This is the CreateMetaType command.
 * The command takes input of the new metatype object and stores to the database.
 */
public class CreateMetaTypeCommand extends RepositoryCommand
    implements PrivilegedCommand {

    /**
     * Logger handed to Persistent.handleSQLError when execute meets a SQL error.
     */
    private static com.prilenor.one.mgmt.logging.Log log = com.prilenor.one.mgmt.logging.Log.getLog(
                            SAConfig.REPOSITORY_SERVICE_PKG + "CreateMetaTypeCommand");

    private String m_name;
    private String m_desc;
    private String m_directory;

    /**
     * m_icon and m_icon_identifier are alternatives: the File-based refresh methods clear the
     * identifier, and the DataContainer-based ones clear the file.
     */
    private File m_icon;
    private Identifier m_icon_identifier;

    /**
     * Wraps the icon file's content. It is set only when an icon File was given, and
     * createIconDataContainer uses it to store the icon.
     */
    private ResultInputStream m_stream;
    private boolean m_inlinable;

    /**
     * Constructor for createmetatype
     */
    CreateMetaTypeCommand() {
    }

    /**
     * Constructor for MetaType
     * @param name -- name of the MetaType to be created.
     * @param desc -- description of the MetaType to be created.
     * @param directory -- directory of the MetaType to be created
     */
    public CreateMetaTypeCommand(String name, String desc, String directory) {
        refresh(name, desc, directory);
    }

    /**
     * refresh method
     * @param name -- name of MetaType to be refreshed.
     * @param desc -- description of MetaType to be refreshed.
     * @param directory -- directory of MetaType to be refreshed
     */
    public void refresh(String name, String desc, String directory) {
        // The identifier and stream are cleared here, while m_icon keeps whatever value it had
        // before.
        m_name = name;
        m_desc = desc;
        m_directory = directory;
        m_icon_identifier = null;
        m_stream = null;
        m_inlinable = false;
    }

    /**
     * Constructor
     * @param name the name of the MetaType.
     * @param desc description
     * @param  icon icon for data container
     * @exception if icon file does not exist, or the client cannot read it,
     *  then throw this exception with message  ErrorMessages.m_BAD_PARAMETER with param
     *  icon.getName()
     */

    public CreateMetaTypeCommand(String name, String desc, File icon)
    throws BadParameterException{
        refresh(name, desc, icon);
    }

    /**
     * refresh
     * Set the stream to null,
     * and call the refresh with inlinable = false
     * @param name the name of the MetaType.
     * @param desc description
     * @exception if icon file does not exist, or the client cannot read it,
     *  then throw this exception with message  ErrorMessages.m_BAD_PARAMETER with param
     *  icon.getName()
     */

    public void refresh(String name, String desc, File icon)
    throws BadParameterException {
            // Delegates with inlinable set to false.
            refresh(name, desc, icon, false);
    }

    /**
     * Constructor
     * @param name the name of the MetaType.
     * @param desc description
     * @param  icon icon for data container
     */
    public CreateMetaTypeCommand(String name, String desc, DataContainer icon){
        refresh(name,desc,icon);
    }

    /**
     * refresh
     * @param name name of meta type
     * @param desc description of meta type.
     * @param icon data container
     */

    public void refresh(String name, String desc, DataContainer icon) {
        m_name = name;
        m_desc = desc;
        m_icon = null;
        m_inlinable = false;
        m_stream = null;

        // A null icon leaves m_icon_identifier as it was rather than clearing it.
        if( icon != null )
            m_icon_identifier = icon.getIdentifier();
    }

    /**
     * Constructor
     * @param name the name of the MetaType.
     * @param desc description
     * @param  icon icon for data container
     * @param inlinable boolean flag
     * @exception if icon file does not exist, or the client cannot read it,
     *  then throw this exception with message  ErrorMessages.m_BAD_PARAMETER with param
     *  icon.getName()
     */
    public CreateMetaTypeCommand(String name, String desc,
        File icon, boolean inlinable)
        throws BadParameterException {
        refresh(name, desc, icon, inlinable);
    }

    /**
     * refresh
     * @param name name of meta type
     * @param desc description of meta type.
     * @param  icon icon for data container
     * @param inlinable boolean flag
     * @exception if icon file does not exist, or the client cannot read it,
     *  then throw this exception with message  ErrorMessages.m_BAD_PARAMETER with param
     *  icon.getName()
     */
    public void refresh(String name, String desc,
        File icon, boolean inlinable)
        throws BadParameterException {
        m_stream = null;
        // A null icon is allowed and leaves the stream null.
        if( icon != null )
        {
            // The file must exist and be readable on the calling side. The error names only the
            // file's last path part, for example logo.gif for /tmp/logo.gif.
            if( !icon.exists() || !icon.canRead() ) {
                throw new BadParameterException("ErrorMessages", ErrorMessages.m_BAD_PARAMETER,
                             new Object[] { icon.getName(), });
            }
            // The stream is opened while the command is being filled, so its content is ready for
            // marshal to send.
            m_stream = new ResultInputStream(icon);
        }
        m_name = name;
        m_desc = desc;
        m_icon = icon;
        // A file icon replaces any identifier set by an earlier refresh.
        m_icon_identifier = null;
        m_inlinable = inlinable;
    }
    /**
     * Constructor
     * @param name name of meta type
     * @param desc description of meta type.
     * @param icon data container
     * @param inlinable boolean flag
     */
    public CreateMetaTypeCommand(String name, String desc, DataContainer icon, boolean inlinable)
    {
        refresh(name,desc,icon,inlinable);

    }

    /**
     * refresh
     * Set the stream to null.
     * And if icon is not null, set its identifier.
     * @param name name of meta type
     * @param desc description of meta type.
     * @param icon data container
     * @param inlinable boolean flag
     */

    public void refresh(String name, String desc, DataContainer icon, boolean inlinable) {
        m_name = name;
        m_desc = desc;
        m_icon = null;
        m_inlinable = inlinable;
        m_stream = null;

        if( icon != null )
            m_icon_identifier = icon.getIdentifier();
    }

    /**
     * getMethodID() method
     */
    public Uuid getMethodID()
    {
        // Selects the repository-service method that handles this command.
        return RepositoryServiceConst.M_CREATEMETATYPE;
    }



    /**
     * execute method
     * @return the created meta type
     * @exception TransformerException
     */

    public Transferable execute(CommonServices cservices)
        throws TransformerException
    {
        DBConnection conn = null;
        MetaType metatype = null;
        try
        {
            // One connection with autocommit off covers the existence check, the meta type insert,
            // and the commit.
            conn = Persistent.getDBConnection(cservices);
            conn.setAutoCommit(false);
            try {
                // An existing meta type with this name stops creation. A name that is not found is
                // signalled by ContainerNotFoundException, which the inner catch swallows so
                // creation can go on.
                MetaType check = MetaType.get(cservices, conn, m_name);
                if (check != null)
                {
                    // Raised inside the inner try but not caught by it, so execute leaves without
                    // committing; the finally block still returns the connection.
                    throw new AlreadyDefinedException("ErrorMessages", ErrorMessages.m_METATYPE_EXISTS, new Object[] {m_name });
                }
            } catch (ContainerNotFoundException cnfe) {
                // the meta type does not exist yet, so it can be created
            }

            //create icon
            Identifier iconId = createIconDataContainer(cservices, conn );

            // Inserted on the same connection, so the commit below makes it permanent together
            // with the earlier work on that connection.
            metatype = storeMetaType(cservices, conn, m_name, m_desc, m_directory, iconId, m_inlinable);

            conn.commit();
        }
        catch (SQLException sqle)
        {
            // SQL errors are passed to Persistent.handleSQLError along with the connection and
            // this class's logger.
            Persistent.handleSQLError(conn, sqle, "execute", log);
        }
        finally
        {
            // Runs on every path, including the already-defined case, so the connection is always
            // handed back.
            Persistent.returnConnection(conn);
        }
        return  metatype;
    }

    /**
     * getIconMetaType method
     * @param cservices
     * @param conn
     * @param filename
     * @return
     * @exception TransformerException
     */

    private MetaType getIconMetaType(CommonServices cservices,
        DBConnection conn, String filename )
    throws TransformerException
    {
        // The icon's meta type follows its file extension. A registered extension maps to that
        // extension's primary meta type. A name with no extension, or with an extension that is
        // not registered, falls back to binary/datafile.
        String ext = FileExtension.getExtensionFromFileName(filename);
        MetaType mt;

        if( ext == null ) {
            mt = MetaType.get(cservices, "binary/datafile" );
        }
        else {
            FileExtension file_extension = null;
            file_extension = FileExtension.get(cservices, conn, ext);
            if( file_extension != null )
                mt = file_extension.getPrimary();
            else
                mt = MetaType.get(cservices, "binary/datafile" );
        }
        return mt;
    }
    /**
     * createIconDataContainer method
     * @param cservices
     * @param conn
     * @return m_icon_identifier
     * @exception TransformerException
     */
    private Identifier createIconDataContainer(CommonServices cservices, DBConnection conn)
    throws TransformerException {
 
        // Without an icon file nothing is stored. The identifier set by a DataContainer refresh is
        // used as it is, and it may be null.
        if( m_icon == null )
            return m_icon_identifier;
        String filename = m_icon.getName();
        MetaType mt = getIconMetaType(cservices, conn, filename );

        // Close the stream before storing its file
        m_stream.close();

        // StoreDataCommand runs in-process with the same services. It stores the stream's file
        // under the icon's name and meta type, and the new data container's identifier becomes the
        // meta type's icon.
        return ((DataContainer)
            (new StoreDataCommand(filename, null, mt,
                m_stream.getFile(), false)).execute(cservices)).getIdentifier();

    }

    /**
     * storeMetaType method
     * @param cservices
     * @param conn
     * @param metatype_name
     * @param desc
     * @param directory
     * @param iconId
     * @param inlinable
     * @return metatype
     * @exception TransformerException
     */

    private MetaType storeMetaType(
        CommonServices cservices,  DBConnection conn,
        String metatype_name, String desc, String directory,
        Identifier iconId, boolean inlinable ) throws TransformerException
    {
        // Whether the new type is indexable is looked up by MetaType.findIfIndexable from its
        // name, not passed in by the caller.
        boolean indexable = MetaType.findIfIndexable(cservices, conn, metatype_name );
        // A fresh identifier is generated for every created meta type.
        Identifier metatype_id = cservices.generateIdentifier();
        MetaType metatype = new MetaType(metatype_id, metatype_name, desc,
          false, directory, iconId, inlinable );
        metatype.setIndexable(indexable);
        // A newly created meta type is always marked active before it is inserted.
        metatype.setActiveFlag( true );
        MetaType.insert(cservices, conn, metatype); //save to database
        return metatype;
    }


    /**
     * marshal
     * @param trcp
     * @exception Exception
     */

    public void marshal(TRCP trcp) throws Exception {
        // Written in this order: superclass fields, name, description, icon file, icon identifier,
        // stream, inlinable flag. unmarshal reads them back in exactly this order.
        super.marshal(trcp);
        trcp.sendString(m_name);
        trcp.sendString(m_desc);
        trcp.sendFile(m_icon);
        trcp.sendTransferable(m_icon_identifier);
        trcp.sendTransferable(m_stream);
        trcp.sendboolean(m_inlinable);
    }

    /**
     * unmarshal method
     * @param trcp
     * @Param tmpdir
     * @exception Exception
     */

    public void unmarshal(TRCP trcp, File tmpdir) throws Exception {
        super.unmarshal(trcp, tmpdir);

        m_name = trcp.receiveString();
        m_desc = trcp.receiveString();
        m_icon = trcp.receiveFile();
        m_icon_identifier = (Identifier)trcp.receiveTransferable(tmpdir);
        // The stream arrives as a transferable received into the working directory;
        // createIconDataContainer later stores its file.
        m_stream = (ResultInputStream)trcp.receiveTransferable(tmpdir);
        m_inlinable = trcp.receiveboolean();
    }

    public void print(int offset) {
        super.print(offset);
        Transferable.printLine(offset, "MetaType name:", m_name);
        Transferable.printLine(offset, "Description:", m_desc);
        // Only name, description and the inlinable flag are printed; the icon fields are left out.
        Transferable.printLine(offset, "Inlinable:", new Boolean(m_inlinable).toString());
    }

	/**
	 * Stub that returns null; the work is done by execute(CommonServices).
	 */
	public Transferable execute() {
	
		return null;
	}


}
