/*
 * Builds an update on V8_SQRINST_PROD that sets PRODUCT_UUID to the product identifier's text for
 * rows whose SQR_INSTANCE_UUID matches the executable identifier. Both identifiers are converted
 * to strings in the constructor, so neither may be null.
 */
package com.garsaza.transformer;

class SQRExecutableProductUpdate extends UpdateStatement {
    private String m_sqr_executable_uuid;
    private String m_product_uuid;

    SQRExecutableProductUpdate(Identifier ident, Identifier productident) {
		m_sqr_executable_uuid = ident.toString();
		m_product_uuid = productident.toString();

        buildUpdate();
    }

    private void buildUpdate() {
        String where;

        setTable("V8_SQRINST_PROD");

        addColNameType("PRODUCT_UUID", "varchar");
        addColValue(m_product_uuid);

        where = new StringBuffer().
            append("(SQR_INSTANCE_UUID = '").
            append(m_sqr_executable_uuid).
            append("')").
            toString();
        setWhere(where);

        buildStatement();
    }
}
