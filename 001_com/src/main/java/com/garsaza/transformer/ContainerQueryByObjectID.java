/*
 * Container query limited to one container by its identifier.
 */
package com.garsaza.transformer;

class ContainerQueryByObjectID extends ContainerQuery 
{

	ContainerQueryByObjectID(Identifier p_cont_uuid) 
	{
		searchByObjectID(p_cont_uuid);
	} /* end of constructor 01 */

}
