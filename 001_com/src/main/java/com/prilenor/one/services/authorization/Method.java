/*
 * Describes one operation of a resource type as a mutable identifier, name and description, with a
 * setter beside each getter. It can travel by Java serialization or be written as XML through
 * XMLSerializable.
 */
package com.prilenor.one.services.authorization;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.utils.xml.serialize.XMLSerializable;

import java.io.Serializable;

/**
 * A method (operation) of a resource type: its identifier, name and description.
 *
 * @see com.prilenor.one.services.authorization.info.MethodInfo
 */
public interface Method extends XMLSerializable, Serializable
{
    /** An empty list of methods. */
    public static final Method[] EMPTYLIST = new Method[0];

    public Uuid getIdentifier();

    public String getName();

    public String getDescription();

    public void setIdentifier(Uuid identifier);

    public void setName(String name);

    public void setDescription(String desc);
}
