package com.prilenor.one.mgmt.usage;

/**
 *  Interface definition for accessing
 * BQY Viewer information.
 */
public interface BQYViewerType extends UsageObject {
	/**
	 * Set whether the viewer type was Reporting Server or iHTML
	 */
	public void setTypeiHTML(boolean iHTML);

	/**
	 * Returns whether the viewer type was Reporting Server or
	 * iHTML
	 */
	public boolean isTypeiHTML();

	/**
	 * Sets whether the viewer type was Reporting Server or Insight
	 */
	public void setTypeInsight(boolean insight);

	/**
	 * Returns whether the view type was Reporting server or
	 * Insight
	 */
	public boolean isTypeInsight();
}
