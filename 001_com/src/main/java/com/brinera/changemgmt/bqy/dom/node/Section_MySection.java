/*
 * Typed node class that adds no accessors and only forwards its constructor arguments unchanged to
 * BqyNode.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class Section_MySection extends BqyNode
{

	/**
	 * Public Constructor.
	 */
	public Section_MySection( String definition, BaseNode subNodes[], BaseProperty properties[] )
	{
		super( definition, subNodes, properties );
	}
}
