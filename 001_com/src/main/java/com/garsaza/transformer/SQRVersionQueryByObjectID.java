/*
 * Query for a single SQR version: the inherited constructor builds the all-rows query first, then
 * this constructor rebuilds it filtered by the given identifier.
 */
package com.garsaza.transformer;

class SQRVersionQueryByObjectID extends SQRVersionQuery
{
    SQRVersionQueryByObjectID(Identifier identifier)	
    {
	searchByObjectID (identifier);
    }
}
