package com.garsaza.transformer;

/**
 * Create a database delete statement that deletes all user defined attributes
 * for all versions of a given item.
 */
class UserAttributeDelete extends DeleteStatement {
    UserAttributeDelete(Identifier attr_owner) throws TransformerException {
        if (attr_owner == null) {
            throw new TransformerException("ErrorMessages", ErrorMessages.m_INVALID_NULL_PARAMETER);
        }
        /* Set the WHERE clause */
        super.setPSWhere("(CONTAINER_UUID = ?)");
        // The owner is bound as varchar text, so it must match the stored CONTAINER_UUID string
        // form.
        super.addWhereTypeValue("varchar", attr_owner.toString());

        /* Request to be applied to the user attributes table */
        super.setTable("V8_USER_ATTRIBUTES");

        /* Build the prepared statement. */
        super.buildPreparedStatement();
    }
}
