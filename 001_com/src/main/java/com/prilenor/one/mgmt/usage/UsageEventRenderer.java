/*
 * Renders log messages for log4j: a usage event becomes the text of its toXML. If toXML throws,
 * the error is logged and null is returned. Any other object uses its toString, and a null object
 * throws NullPointerException.
 */
package com.prilenor.one.mgmt.usage;

import com.prilenor.one.mgmt.logging.Log;

import org.apache.log4j.or.ObjectRenderer;

/**
 *  <p>
 * Default renderer to handle the UsageEvents for log4j
 * </p> 
 */
public class UsageEventRenderer implements ObjectRenderer {
	private static Log log = Log.getLog(UsageEventRenderer.class);

	public UsageEventRenderer() {
	}

	/**
	 * @see org.apache.log4j.or.ObjectRenderer#doRender(java.lang.Object)
	 */
	public String doRender(Object o) {
		String res = null;
		if (o instanceof UsageEvent) {
			UsageEvent evt = (UsageEvent) o;
			try {
				res = evt.toXML();
			} catch (Exception ex) {
				log.error(ex);
			}
		} else {
			res = o.toString();
		}
		return (res);
	}

}
