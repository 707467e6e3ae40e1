package com.prilenor.one.services.publisher.proxy;

import com.prilenor.one.services.publisher.Dimension;
import com.prilenor.one.services.publisher.DimensionUnitEnum;
import com.prilenor.one.services.publisher.info.DimensionInfo;

/**
 * Java proxy class for all stubbed page dimensions in the Publisher service.
 */
public class DimensionProxy extends PublisherBaseProxy implements Dimension {

    /**
     * Constructs a new DimensionProxy.
     */
    public DimensionProxy(PublisherServiceProxy serviceProxy) {
        // This starts from a new, locally built DimensionInfo rather than one fetched through the
        // service proxy.
        this(serviceProxy, new DimensionInfo());
    }

    public DimensionProxy(PublisherServiceProxy serviceProxy, DimensionInfo info) {
        super(serviceProxy,info);
    }
    
    /**
     * Get the proxied <code>DimensionInfo</code>.
     *
     * @return the proxied <code>DimensionInfo</code>
     */
    public DimensionInfo getDimensionInfo() {
        // The cast holds because both constructors supply a DimensionInfo.
        return (DimensionInfo) getInfo();
    }
    
    /**
     * Set the bounds.
     *
     * @param width the width of the page
     * @param height the height of the page
     * @param units the measurement units used for the page
     */
    public void setBounds(int width, int height, DimensionUnitEnum units) {
        // Width, height and units go to the info in one call. Prefer this over three separate
        // setters when all of them change together.
        getDimensionInfo().setBounds(width, height, units);
    }
    
    /**
     * Get the width of the page.
     *
     * @return the page's width
     */
    public int getWidth() {
        return getDimensionInfo().getWidth();
    }
    /**
     * Set the width of the page.
     *
     * @param width the page's width
     */
    public void setWidth(int width) {
        // No setter in this class calls setPropertiesChanged; each only changes the wrapped info.
        getDimensionInfo().setWidth(width);
    }

    /**
     * Get the height of the page.
     *
     * @return the page's height
     */
    public int getHeight() {
        return getDimensionInfo().getHeight();
    }

    /**
     * Set the height of the page.
     *
     * @param height the page's height
     */
    public void setHeight(int height) {
        getDimensionInfo().setHeight(height);
    }
    
    /**
     * Returns whether pixels are used for dimensions.
     * <p>
     * @return true=dimensions are in pixels
     */
    public boolean isPixels() {
        // The value is read from the info; this proxy keeps no unit state of its own.
        return getDimensionInfo().isPixels();
    }

    /**
     * Returns whether rows are used for dimensions.
     * <p>
     * @return true=dimensions are in rows, false=dimensions is not in rows
     */
    public boolean isRows() {
        return getDimensionInfo().isRows();
    }

    /**
     * Set the dimension's measurement units.
     *
     * @param units the dimension's new measurement units
     */
    public void setDimensionUnits(DimensionUnitEnum units) {
        getDimensionInfo().setDimensionUnits(units);
    }

    /**
     * Get the page's measurement units.
     *
     * @return the dimension's measurement units
     */
    public DimensionUnitEnum getDimensionUnits() {
        return getDimensionInfo().getDimensionUnits();
    }
    
    /**
     * Set the vertical page break.
     *
     * @param verticalPageBreak the vertical page break
     */
    public void setVerticalPageBreak(int verticalPageBreak) {
        // This method only stores the break value. Enabling it is a separate call to
        // setVerticalPageBreakEnabled.
        getDimensionInfo().setVerticalPageBreak(verticalPageBreak);
    }
    
    /**
     * Get the vertical page break.
     *
     * @return the vertical page break
     */
    public int getVerticalPageBreak() {
        return getDimensionInfo().getVerticalPageBreak();
    }
    
    /**
     * Set the vertical page break enabled state.
     *
     * @param verticalPageBreakEnabled true if vertical page breaking is enabled
     */
    public void setVerticalPageBreakEnabled(boolean verticalPageBreakEnabled) {
        getDimensionInfo().setVerticalPageBreakEnabled(verticalPageBreakEnabled);
    }
    
    /**
     * Get the vertical page break enabled state.
     *
     * @return true if vertical page breaking is enabled
     */
    public boolean isVerticalPageBreakEnabled() {
        return getDimensionInfo().isVerticalPageBreakEnabled();
    }
    
    /**
     * Set the horizontal page break.
     *
     * @param horizontalPageBreak the horizontal page break
     */
    public void setHorizontalPageBreak(int horizontalPageBreak) {
        // This method only stores the break value. Enabling it is a separate call to
        // setHorizontalPageBreakEnabled.
        getDimensionInfo().setHorizontalPageBreak(horizontalPageBreak);
    }
    
    /**
     * Get the horizontal page break.
     *
     * @return the horizontal page break
     */
    public int getHorizontalPageBreak() {
        return getDimensionInfo().getHorizontalPageBreak();
    }
    
    /**
     * Set the horizontal page break enabled state.
     *
     * @param horizontalPageBreakEnabled true if horizontal page breaking is enabled
     */
    public void setHorizontalPageBreakEnabled(boolean horizontalPageBreakEnabled) {
        getDimensionInfo().setHorizontalPageBreakEnabled(horizontalPageBreakEnabled);
    }
    
    /**
     * Get the horizontal page break enabled state.
     *
     * @return true if horizontal page breaking is enabled
     */
    public boolean isHorizontalPageBreakEnabled() {
        return getDimensionInfo().isHorizontalPageBreakEnabled();
    }
    
    /**
     * Set the x-axis's values maximum.
     *
     * @param xAxisMaxBars the x-axis's values maximum
     */
    public void setXAxisMaxBars(int xAxisMaxBars) {
        // The maximum and its enabled flag are set by separate calls, as with the page breaks.
        getDimensionInfo().setXAxisMaxBars(xAxisMaxBars);
    }
    
    /**
     * Get the x-axis's values maximum.
     *
     * @return the x-axis's values maximum
     */
    public int getXAxisMaxBars() {
        return getDimensionInfo().getXAxisMaxBars();
    }
    
    /**
     * Set the horizontal units.
     *
     * @param horizontalUnits the horizontal units
     */
    public void setHorizontalUnits(int horizontalUnits) {
        // This is a plain int, distinct from the DimensionUnitEnum set by
        // setHorizontalDimensionUnits.
        getDimensionInfo().setHorizontalUnits(horizontalUnits);
    }
    
    /**
     * Get the horizontal units.
     *
     * @return the horizontal units
     */
    public int getHorizontalUnits() {
        return getDimensionInfo().getHorizontalUnits();
    }
    
    /**
     * Set the horizontal dimension units.
     *
     * @param horizontalDimensionUnits the horizontal dimension units
     */
    public void setHorizontalDimensionUnits(DimensionUnitEnum horizontalDimensionUnits) {
        getDimensionInfo().setHorizontalDimensionUnits(horizontalDimensionUnits);
    }
    
    /**
     * Get the page's horizontal measurement units.
     *
     * @return the page's horizontal measurement units
     */
    public DimensionUnitEnum getHorizontalDimensionUnits() {
        return getDimensionInfo().getHorizontalDimensionUnits();
    }
    
    /**
     * Set the x-axis's maximum bars enabled state.
     *
     * @param xAxisMaxBarsEnabled true if the graph's maximum number of bars can be used
     */
    public void setXAxisMaxBarsEnabled(boolean xAxisMaxBarsEnabled) {
        getDimensionInfo().setXAxisMaxBarsEnabled(xAxisMaxBarsEnabled);
    }
    
    /**
     * Get the x-axis's maximum bars enabled state.
     *
     * @return true if the graph's maximum number of bars can be used
     */
    public boolean isXAxisMaxBarsEnabled() {
        return getDimensionInfo().isXAxisMaxBarsEnabled();
    }
    
    /**
     * Set the z-axis's values maximum.
     *
     * @param zAxisMaxBars the z-axis's values maximum
     */
    public void setZAxisMaxBars(int zAxisMaxBars) {
        // The maximum and its enabled flag are set by separate calls; this method only stores the
        // value.
        getDimensionInfo().setZAxisMaxBars(zAxisMaxBars);
    }
    
    /**
     * Get the z-axis's values maximum.
     *
     * @return the z-axis's values maximum
     */
    public int getZAxisMaxBars() {
        return getDimensionInfo().getZAxisMaxBars();
    }
    
    /**
     * Set the z-axis's maximum enabled state.
     *
     * @param zAxisMaxBarsEnabled true if the graph's maximum can be used
     */
    public void setZAxisMaxBarsEnabled(boolean zAxisMaxBarsEnabled) {
        getDimensionInfo().setZAxisMaxBarsEnabled(zAxisMaxBarsEnabled);
    }
    
    /**
     * Get the z-axis's maximum enabled state.
     *
     * @return true if the graph's maximum can be used
     */
    public boolean isZAxisMaxBarsEnabled() {
        return getDimensionInfo().isZAxisMaxBarsEnabled();
    }
    
    /**
     * Set the rendered chart's boundaries enabled state.
     *
     * @param chartBoundariesEnabled true if chart boundaries are enabled in a rendered page
     */
    public void setChartBoundariesEnabled(boolean chartBoundariesEnabled) {
        getDimensionInfo().setChartBoundariesEnabled(chartBoundariesEnabled);
    }
    
    /**
     * Get the rendered chart's boundary's enabled state.
     *
     * @return true if chart boundaries are enabled in a rendered page
     */
    public boolean isChartBoundariesEnabled() {
        return getDimensionInfo().isChartBoundariesEnabled();
    }


}
