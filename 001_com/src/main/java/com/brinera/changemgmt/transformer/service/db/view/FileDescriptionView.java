package com.brinera.changemgmt.transformer.service.db.view;

import com.prilenor.one.common.Uuid;

/**
 * The FileDescriptionView class is the description for the file.
 * 
 */
public class FileDescriptionView
{
    /**
     * Constructor
     * 
     * @param uuid uuid
     * @param name name
     * @param description description
     */
    public FileDescriptionView(String uuid, String name, String description)
    {
        // Null arguments become empty strings, so no field is null right after construction. The
        // fields are public, though, and can be set to null later.
        this.uuid = (uuid != null)? uuid : "";
        this.name = (name != null)? name : "";
        this.description = (description != null)? description : "";
    }

    /**
     * The script uuid as uuid.
     * 
     * @return uuid object
     */
    public Uuid getScriptUuidAsUuid()
    {
        // A new Uuid is built from the string on each call.
        return new Uuid(uuid);
    }

    /**
     * Return the string format
     * 
     * @return string
     */
    public String toString()
    {
        return "FileDescriptionView(" + uuid + "|" + name + "|" + description
            + ")";
    }

    /** uuid */
    public String uuid;

    /** name */
    public String name;

    /** description */
    public String description;
}
