/*
 * Builds a DELETE on V8_CONTAINER for one container id, rejecting a null id and doubling single
 * quotes in it so the value stays inside the SQL literal. The statement is complete once the
 * constructor returns, and execute runs it through the base class.
 */
package com.garsaza.transformer;

/**
 * Delete the entry for this object ID in the V8_CONTAINER table.
 *
 * 
 */
class ContainerDelete extends DeleteStatement {

   ContainerDelete(Identifier p_objID) throws TransformerException {

       if (p_objID == null) {
           throw new TransformerException("ErrorMessages",
           ErrorMessages.m_INVALID_NULL_PARAMETER);
       }

       String l_where = new String("(CONTAINER_UUID ='" +
                                       p_objID.toString().replace("'", "''") +
                                       "')");
       this.setWhere(l_where);
       this.setTable("V8_CONTAINER");
       this.buildStatement();
   }

   public int execute(DBStatement p_stmt)
   throws DatabaseException {
       return super.execute(p_stmt);
   }

}  // ContainerDelete
