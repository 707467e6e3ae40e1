/*
 * Builds a delete on V8_SQRINST_PROD limited to rows whose SQR_INSTANCE_UUID equals the given
 * identifier's text. The whole statement is assembled in the constructor.
 */
package com.garsaza.transformer;

class SQRExecutableProductDelete extends DeleteStatement {
    private String m_sqr_executable_uuid;


    SQRExecutableProductDelete(Identifier ident) {
		m_sqr_executable_uuid = ident.toString();
        buildDelete();
    }


    private void buildDelete() {
        String where = null;

        setTable("V8_SQRINST_PROD");

        where = new StringBuffer().
            append("(SQR_INSTANCE_UUID = '").
            append(m_sqr_executable_uuid).
            append("')").
            toString();
        setWhere(where);

        buildStatement();
    }
}
