/*
 * Carries a sort field name together with a container UUID, which it exposes as an Identifier.
 */
package com.garsaza.transformer;

public class SortData
    extends Transferable {

String m_sortField;
String m_container_uuid;

public SortData(String sortField, String container_uuid) {
    m_sortField = sortField;
    m_container_uuid = container_uuid;
}
public String getSortField()
{
    return m_sortField;
}
public Identifier getIdentifier()
{
    // A new Identifier is built from the stored UUID on every call.
    return  new Identifier(m_container_uuid);

}
}
