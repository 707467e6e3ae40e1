package com.garsaza.transformer;

import java.io.File;

/**
 * A Required File holds information about a physical file.
 * It has the name of the file, whether its version is the latest or not, and the identifier
 * of the PhysicalFile.
 */
public class RequiredFile extends Transferable
{
    /**
     * The metatype id is not marshalled, so an unmarshalled copy has it null. Clone does copy it.
     */
    private String          m_metatype_id;
    private String          m_name;
    private Identifier      m_identifier;
    private boolean         m_latest_version;


    /**
     * Constructor
     */
    RequiredFile()
    {
    } // END OF CONSTRUCTOR


    /**
     * Constructor
     *
     * @param name the file name
     * @param identifier the physical file's ID
     * @param latest_version a boolean that indicates whether the file is the latest version or not
     */
    RequiredFile( String name, Identifier identifier,
                         boolean latest_version)
    {
        m_name = name;
        m_identifier = identifier;
        m_latest_version = latest_version;

    } // END OF CONSTRUCTOR

    protected Object clone()
    {
        // This makes a copy with new strings and an identifier rebuilt from its string form. The
        // metatype id is set separately because no constructor takes it.
        RequiredFile rf = new RequiredFile( getName() == null ? null : new String( getName()),
                                            getIdentifier() == null ? null : new Identifier( getIdentifier().toString()),
                                            getVersionFlag());

        rf.setMetatypeID( getMetatypeID() == null ? null : new String( getMetatypeID()));

        return rf;
    }

    void setMetatypeID( String metatype_id)
    {
        m_metatype_id = metatype_id;
    }

    String getMetatypeID()
    {
        return m_metatype_id;
    }

    /**
     * This method will get the name of the file.
     *
     * @return String This is the name of the file.
     */
    public String getName()
    {
        return m_name;

    } // END OF METHOD


    /**
     * This method will retrieve the identifier of the physical file associated with this
     * required file entry.
     *
     * @return Identifier This is the id of the physical file.
     */
    public Identifier getIdentifier()
    {
        return m_identifier;

    } // END OF METHOD


    /**
     * This method will retrieve the latest version flag. This can be used to determine
     * whether this required file is associated with the latest version of the physical
     * file it uses or not.
     *
     * @return boolean This will indicate whether the required file is associated with the latest version
     *  of the physical file
     *
     */
    public boolean getVersionFlag()
    {
        return m_latest_version;

    } // END OF METHOD

    /**
     * This method modifies the identifier for the required file, so that it is associated with the
     * provided identifier.
     *
     * @param new_physical_file A new identifier for the physical file that the required file will be
     * associated with after this method has completed.
     */
    void setIdentifier( Identifier new_physical_file)
    {
        m_identifier = new_physical_file;
    }

    /**
     * This method sets the latest version flag for this required file
     *
     * @param latest_version the boolean value to set the versionflag for this required file
     */
    public void setVersionFlag( boolean latest_version)
    {
        m_latest_version = latest_version;
    }

    /**
     * This method will write this RequiredFile instance onto the given pipe.
     *
     * @param out the Transferable will be written over this pipe
     *
     * @exception Exception if there is an error sending on the pipe,
     */
    public void marshal( TRCP out) throws Exception
    {
        super.marshal( out);

        out.sendString( m_name);

        // The identifier travels as its string form. Null is sent as a null string and unmarshal
        // turns it back into null.
        if ( m_identifier == null)
            out.sendString( null);
        else
            out.sendString( m_identifier.toString());

        out.sendboolean( m_latest_version);

    } // END OF METHOD


    /**
     * This method will convert the stream of information received through the given pipe
     * into a RequiredFile instance.
     *
     * @param in the Transferable is read off this pipe
     * @param temp_dir the temporary directory to copy data into
     *
     * @exception Exception if there is an error receiving on the pipe,
     */
    public void unmarshal( TRCP in, File temp_dir) throws Exception
    {
        super.unmarshal( in, temp_dir);

        // The read order must match marshal: name, identifier string, then the latest version
        // flag.
        m_name = in.receiveString();

        String string_identifier = in.receiveString();
        if ( string_identifier == null )
            m_identifier = null;
        else
            m_identifier = new Identifier( string_identifier);

        m_latest_version = in.receiveboolean();

    } // END OF METHOD

    /**
     * This method will print the information contained in an instance of RequiredFile.
     *
     *@param indent the number of tabs to print before line
     */
    public void print( int indent)
    {
        super.print( indent);

        printLine( indent, "Required file name:", m_name);
        printObject( indent, "Latest version flag:", new Boolean( m_latest_version));
        // The identifier is printed one level deeper than the other fields.
        printTransferable( indent + 1, m_identifier, "m_identifier");
    }

} // END OF CLASS RequiredFile
