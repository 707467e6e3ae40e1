package com.garsaza.transformer;

/**
 * Update statement for an SPF set.
 *
 */
class SPFSetUpdate extends UpdateStatement
{
}
