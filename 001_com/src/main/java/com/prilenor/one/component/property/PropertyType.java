/*
 * Property type identified by a Uuid, with name, description and integer type code.
 */
package com.prilenor.one.component.property;

import com.prilenor.one.common.Uuid;

public interface PropertyType
{
Uuid getIdentifier();

String getName();

String getDescription();

int getType();
}
