/*
 * Gives typed getters and setters for the settings stored on one chart node, each passing a fixed
 * property name string to lookup helpers inherited from BqyNode. Flags go through the byte
 * helpers. Angles, counts, justification codes and the version go through the dword helpers.
 * Sizes, positions and axis limits are double properties, and labels and formats are string
 * properties, with every integer width surfacing in Java as int. Several legend box settings hold
 * arrays and are read and written by index, with separate add_ methods that append. The class
 * declares no fields, so every value lives in whatever the inherited BqyNode keeps under the given
 * names.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

/**
 * Each accessor pair is tied to its stored value only by the literal name string it passes.
 * Renaming a Java method changes nothing stored, but editing a string changes which property that
 * pair reads and writes. A getter and its setter must therefore keep exactly the same string.
 */
public class Chart_charth extends BqyNode {

	/**
	 * Hands the name, child nodes and properties straight to BqyNode without adding defaults or
	 * checks. Whether any property named below exists therefore depends entirely on the properties
	 * array the caller supplies.
	 */
	public Chart_charth(String nodeName, BaseNode[] nodes, BaseProperty[] properties) {
		super(nodeName, nodes, properties);
	}

	/**
	 * Lets code that holds only a BqyNode reference build another node of this same subclass from
	 * a name, children and properties. A copy made that way keeps the typed accessors below
	 * instead of falling back to a plain BqyNode.
	 */
	@Override
	public BqyNode newInstance(String nodeName, BaseNode[] nodes, BaseProperty[] properties) {
		return new Chart_charth(nodeName, nodes, properties);
	}

	/**
	 * Byte-typed properties are read and written through the int-based byte helpers. How a value
	 * outside one byte is stored is left to setByteProperty, since nothing here range-checks it.
	 * The same pattern holds for every byte accessor in the class.
	 */
	public int get_areaFilled() {
		return getBytePropertyValue("areaFilled");
	}

	public void set_areaFilled(int value) {
		this.setByteProperty("areaFilled", value);
	}

	/**
	 * A single string value is read by name and replaced whole by the setter. The trailing 0 is
	 * part of the property name as written, not an index argument.
	 */
	public String get_arrayName0() {
		return getStringPropertyValue("arrayName0");
	}

	public void set_arrayName0(String value) {
		this.setStringProperty("arrayName0", value);
	}

	public int get_autoResize() {
		return getBytePropertyValue("autoResize");
	}

	public void set_autoResize(int value) {
		this.setByteProperty("autoResize", value);
	}

	public int get_autoRotate() {
		return getBytePropertyValue("autoRotate");
	}

	public void set_autoRotate(int value) {
		this.setByteProperty("autoRotate", value);
	}

	public int get_barClustered() {
		return getBytePropertyValue("barClustered");
	}

	public void set_barClustered(int value) {
		this.setByteProperty("barClustered", value);
	}

	/**
	 * Unlike the byte, dword and string accessors, double properties are reached by fetching the
	 * property object with getDoubleProperty and then calling getDoubleValue or setDoubleValue on
	 * it. Both methods of the pair fetch the same named object, so the setter changes the value a
	 * later getter returns.
	 */
	public double get_barDepth() {
		return getDoubleProperty("barDepth").getDoubleValue();
	}

	public void set_barDepth(double value) {
		getDoubleProperty("barDepth").setDoubleValue(value);
	}

	public double get_barDepthPerWidth() {
		return getDoubleProperty("barDepthPerWidth").getDoubleValue();
	}

	public void set_barDepthPerWidth(double value) {
		getDoubleProperty("barDepthPerWidth").setDoubleValue(value);
	}

	public int get_barLineShowBarValue() {
		return getBytePropertyValue("barLineShowBarValue");
	}

	public void set_barLineShowBarValue(int value) {
		this.setByteProperty("barLineShowBarValue", value);
	}

	public int get_barLineShowLineValue() {
		return getBytePropertyValue("barLineShowLineValue");
	}

	public void set_barLineShowLineValue(int value) {
		this.setByteProperty("barLineShowLineValue", value);
	}

	public int get_barLineZeroIgnored() {
		return getBytePropertyValue("barLineZeroIgnored");
	}

	public void set_barLineZeroIgnored(int value) {
		this.setByteProperty("barLineZeroIgnored", value);
	}

	public int get_barShowBarOutline() {
		return getBytePropertyValue("barShowBarOutline");
	}

	public void set_barShowBarOutline(int value) {
		this.setByteProperty("barShowBarOutline", value);
	}

	/**
	 * Dword-typed properties use getDWordPropertyValue and setDWordProperty, carrying the full
	 * int. The setter passes the value through unchanged, with no check against any allowed set of
	 * codes.
	 */
	public int get_barValueLabelDisplay() {
		return getDWordPropertyValue("barValueLabelDisplay");
	}

	public void set_barValueLabelDisplay(int value) {
		this.setDWordProperty("barValueLabelDisplay", value);
	}

	public String get_barValueLabelFormat() {
		return getStringPropertyValue("barValueLabelFormat");
	}

	public void set_barValueLabelFormat(String value) {
		this.setStringProperty("barValueLabelFormat", value);
	}

	public int get_barValueLabelJust() {
		return getDWordPropertyValue("barValueLabelJust");
	}

	public void set_barValueLabelJust(int value) {
		this.setDWordProperty("barValueLabelJust", value);
	}

	public double get_barWidth() {
		return getDoubleProperty("barWidth").getDoubleValue();
	}

	public void set_barWidth(double value) {
		getDoubleProperty("barWidth").setDoubleValue(value);
	}

	/**
	 * The Rel and Mm body values are separate named properties. Setting bodyLeftRel, for example,
	 * writes only that name and leaves bodyLeftMm as it was, so the shown code never keeps them
	 * consistent.
	 */
	public double get_bodyHeightRel() {
		return getDoubleProperty("bodyHeightRel").getDoubleValue();
	}

	public void set_bodyHeightRel(double value) {
		getDoubleProperty("bodyHeightRel").setDoubleValue(value);
	}

	public double get_bodyLeftMm() {
		return getDoubleProperty("bodyLeftMm").getDoubleValue();
	}

	public void set_bodyLeftMm(double value) {
		getDoubleProperty("bodyLeftMm").setDoubleValue(value);
	}

	public double get_bodyLeftRel() {
		return getDoubleProperty("bodyLeftRel").getDoubleValue();
	}

	public void set_bodyLeftRel(double value) {
		getDoubleProperty("bodyLeftRel").setDoubleValue(value);
	}

	public double get_bodyTopMm() {
		return getDoubleProperty("bodyTopMm").getDoubleValue();
	}

	public void set_bodyTopMm(double value) {
		getDoubleProperty("bodyTopMm").setDoubleValue(value);
	}

	public double get_bodyTopRel() {
		return getDoubleProperty("bodyTopRel").getDoubleValue();
	}

	public void set_bodyTopRel(double value) {
		getDoubleProperty("bodyTopRel").setDoubleValue(value);
	}

	public double get_bodyWidthRel() {
		return getDoubleProperty("bodyWidthRel").getDoubleValue();
	}

	public void set_bodyWidthRel(double value) {
		getDoubleProperty("bodyWidthRel").setDoubleValue(value);
	}

	public String get_chartType() {
		return getStringPropertyValue("chartType");
	}

	public void set_chartType(String value) {
		this.setStringProperty("chartType", value);
	}

	public String get_clusterDim() {
		return getStringPropertyValue("clusterDim");
	}

	public void set_clusterDim(String value) {
		this.setStringProperty("clusterDim", value);
	}

	public int get_dontRmvText() {
		return getBytePropertyValue("dontRmvText");
	}

	public void set_dontRmvText(int value) {
		this.setByteProperty("dontRmvText", value);
	}

	public int get_hasBorder() {
		return getBytePropertyValue("hasBorder");
	}

	public void set_hasBorder(int value) {
		this.setByteProperty("hasBorder", value);
	}

	/**
	 * heightMm here and widthMm near the end are independent double properties. Neither setter
	 * touches the body or legend box sizes.
	 */
	public double get_heightMm() {
		return getDoubleProperty("heightMm").getDoubleValue();
	}

	public void set_heightMm(double value) {
		getDoubleProperty("heightMm").setDoubleValue(value);
	}

	public int get_horzAngle() {
		return getDWordPropertyValue("horzAngle");
	}

	public void set_horzAngle(int value) {
		this.setDWordProperty("horzAngle", value);
	}

	/**
	 * This count is a standalone dword. Nothing in the class derives it from, or compares it
	 * against, the length of any array-valued property.
	 */
	public int get_insertedTextArrCount() {
		return getDWordPropertyValue("insertedTextArrCount");
	}

	public void set_insertedTextArrCount(int value) {
		this.setDWordProperty("insertedTextArrCount", value);
	}

	public int get_is3D() {
		return getBytePropertyValue("is3D");
	}

	public void set_is3D(int value) {
		this.setByteProperty("is3D", value);
	}

	public int get_isPartialViewIndicatorOn() {
		return getBytePropertyValue("isPartialViewIndicatorOn");
	}

	public void set_isPartialViewIndicatorOn(int value) {
		this.setByteProperty("isPartialViewIndicatorOn", value);
	}

	/**
	 * The name string keeps its capital first letter exactly as written. It must be passed that
	 * way for the getter and setter to address the same stored entry.
	 */
	public int get_IsPrintAllViews() {
		return getBytePropertyValue("IsPrintAllViews");
	}

	public void set_IsPrintAllViews(int value) {
		this.setByteProperty("IsPrintAllViews", value);
	}

	public int get_isXPeriodAuto() {
		return getBytePropertyValue("isXPeriodAuto");
	}

	public void set_isXPeriodAuto(int value) {
		this.setByteProperty("isXPeriodAuto", value);
	}

	public int get_itemCountUseY1() {
		return getDWordPropertyValue("itemCountUseY1");
	}

	public void set_itemCountUseY1(int value) {
		this.setDWordProperty("itemCountUseY1", value);
	}

	/**
	 * Array-valued properties are read by taking the array returned from getValues() and indexing
	 * into it. With three stored values, indexes 0 to 2 are valid, while index 3 or any negative
	 * index throws ArrayIndexOutOfBoundsException. No bounds check or default value is supplied
	 * here.
	 */
	public int get_legendBoxDefaultSettingsBrushStyle(int index) {
		return getDWordProperty("legendBoxDefaultSettingsBrushStyle").getValues()[index];
	}

	/**
	 * The setter assigns into a slot of the array returned by getValues(), so it can only replace
	 * an existing element and cannot extend the array. Its index range is the same as the
	 * getter's.
	 */
	public void set_legendBoxDefaultSettingsBrushStyle(int index, int value) {
		this.getDWordProperty("legendBoxDefaultSettingsBrushStyle").getValues()[index] = value;
	}

	/**
	 * Appending goes through addValue on the property rather than through the array. This is the
	 * only way shown here to add a value beyond the current length.
	 */
	public void add_legendBoxDefaultSettingsBrushStyle(int value) {
		this.getDWordProperty("legendBoxDefaultSettingsBrushStyle").addValue(value);
	}

	/**
	 * This count is a separate dword property. None of the add_ or indexed set_ methods for the
	 * legend box default settings update it, so any agreement between it and the array lengths has
	 * to be kept by whoever calls them.
	 */
	public int get_legendBoxDefaultSettingsCount() {
		return getDWordPropertyValue("legendBoxDefaultSettingsCount");
	}

	public void set_legendBoxDefaultSettingsCount(int value) {
		this.setDWordProperty("legendBoxDefaultSettingsCount", value);
	}

	/**
	 * The string array follows the same index rules as the dword arrays. getValues()[index] must
	 * lie within the current array, and add_legendBoxDefaultSettingsDesc is what lengthens it.
	 */
	public String get_legendBoxDefaultSettingsDesc(int index) {
		return getStringProperty("legendBoxDefaultSettingsDesc").getValues()[index];
	}

	public void set_legendBoxDefaultSettingsDesc(int index, String value) {
		this.getStringProperty("legendBoxDefaultSettingsDesc").getValues()[index] = value;
	}

	public void add_legendBoxDefaultSettingsDesc(String value) {
		this.getStringProperty("legendBoxDefaultSettingsDesc").addValue(value);
	}

	public int get_legendBoxDefaultSettingsPenStyle(int index) {
		return getDWordProperty("legendBoxDefaultSettingsPenStyle").getValues()[index];
	}

	public void set_legendBoxDefaultSettingsPenStyle(int index, int value) {
		this.getDWordProperty("legendBoxDefaultSettingsPenStyle").getValues()[index] = value;
	}

	public void add_legendBoxDefaultSettingsPenStyle(int value) {
		this.getDWordProperty("legendBoxDefaultSettingsPenStyle").addValue(value);
	}

	public int get_legendBoxDefaultSettingsPenWidth(int index) {
		return getDWordProperty("legendBoxDefaultSettingsPenWidth").getValues()[index];
	}

	public void set_legendBoxDefaultSettingsPenWidth(int index, int value) {
		this.getDWordProperty("legendBoxDefaultSettingsPenWidth").getValues()[index] = value;
	}

	public void add_legendBoxDefaultSettingsPenWidth(int value) {
		this.getDWordProperty("legendBoxDefaultSettingsPenWidth").addValue(value);
	}

	/**
	 * This array is fetched with getWordProperty, whereas the other legend box default settings
	 * arrays use dword properties. Its values still pass in and out as int, and the same index
	 * bounds apply.
	 */
	public int get_legendBoxDefaultSettingsShowLine(int index) {
		return getWordProperty("legendBoxDefaultSettingsShowLine").getValues()[index];
	}

	public void set_legendBoxDefaultSettingsShowLine(int index, int value) {
		this.getWordProperty("legendBoxDefaultSettingsShowLine").getValues()[index] = value;
	}

	public void add_legendBoxDefaultSettingsShowLine(int value) {
		this.getWordProperty("legendBoxDefaultSettingsShowLine").addValue(value);
	}

	public int get_legendBoxDefaultSettingsSymbolSize(int index) {
		return getDWordProperty("legendBoxDefaultSettingsSymbolSize").getValues()[index];
	}

	public void set_legendBoxDefaultSettingsSymbolSize(int index, int value) {
		this.getDWordProperty("legendBoxDefaultSettingsSymbolSize").getValues()[index] = value;
	}

	public void add_legendBoxDefaultSettingsSymbolSize(int value) {
		this.getDWordProperty("legendBoxDefaultSettingsSymbolSize").addValue(value);
	}

	public int get_legendBoxDefaultSettingsSymbolStyle(int index) {
		return getDWordProperty("legendBoxDefaultSettingsSymbolStyle").getValues()[index];
	}

	public void set_legendBoxDefaultSettingsSymbolStyle(int index, int value) {
		this.getDWordProperty("legendBoxDefaultSettingsSymbolStyle").getValues()[index] = value;
	}

	public void add_legendBoxDefaultSettingsSymbolStyle(int value) {
		this.getDWordProperty("legendBoxDefaultSettingsSymbolStyle").addValue(value);
	}

	public double get_legendBoxHeightMm() {
		return getDoubleProperty("legendBoxHeightMm").getDoubleValue();
	}

	public void set_legendBoxHeightMm(double value) {
		getDoubleProperty("legendBoxHeightMm").setDoubleValue(value);
	}

	/**
	 * Another standalone dword count. The legend box arrays below are appended and indexed without
	 * reading or changing it.
	 */
	public int get_legendBoxItemArrCount() {
		return getDWordPropertyValue("legendBoxItemArrCount");
	}

	public void set_legendBoxItemArrCount(int value) {
		this.setDWordProperty("legendBoxItemArrCount", value);
	}

	public String get_legendBoxPos() {
		return getStringPropertyValue("legendBoxPos");
	}

	public void set_legendBoxPos(String value) {
		this.setStringProperty("legendBoxPos", value);
	}

	public int get_legendBoxSavedResize() {
		return getBytePropertyValue("legendBoxSavedResize");
	}

	public void set_legendBoxSavedResize(int value) {
		this.setByteProperty("legendBoxSavedResize", value);
	}

	/**
	 * Word-typed array, reached by index like the others. add_legendBoxShowLine is the only method
	 * here that adds an element.
	 */
	public int get_legendBoxShowLine(int index) {
		return getWordProperty("legendBoxShowLine").getValues()[index];
	}

	public void set_legendBoxShowLine(int index, int value) {
		this.getWordProperty("legendBoxShowLine").getValues()[index] = value;
	}

	public void add_legendBoxShowLine(int value) {
		this.getWordProperty("legendBoxShowLine").addValue(value);
	}

	/**
	 * Single byte flag, read and written by name like the other scalar flags. It has no link to
	 * the array-valued legend box properties around it.
	 */
	public int get_legendBoxShowOutline() {
		return getBytePropertyValue("legendBoxShowOutline");
	}

	public void set_legendBoxShowOutline(int value) {
		this.setByteProperty("legendBoxShowOutline", value);
	}

	/**
	 * Dword array for legend box symbol sizes, with the same read, replace and append rules as the
	 * default settings arrays. Writes stay within this one name, and a write here does not touch
	 * legendBoxDefaultSettingsSymbolSize.
	 */
	public int get_legendBoxSymbolSize(int index) {
		return getDWordProperty("legendBoxSymbolSize").getValues()[index];
	}

	public void set_legendBoxSymbolSize(int index, int value) {
		this.getDWordProperty("legendBoxSymbolSize").getValues()[index] = value;
	}

	public void add_legendBoxSymbolSize(int value) {
		this.getDWordProperty("legendBoxSymbolSize").addValue(value);
	}

	public int get_legendBoxTextWrap() {
		return getBytePropertyValue("legendBoxTextWrap");
	}

	public void set_legendBoxTextWrap(int value) {
		this.setByteProperty("legendBoxTextWrap", value);
	}

	public double get_legendBoxWidthMm() {
		return getDoubleProperty("legendBoxWidthMm").getDoubleValue();
	}

	public void set_legendBoxWidthMm(double value) {
		getDoubleProperty("legendBoxWidthMm").setDoubleValue(value);
	}

	/**
	 * The legend box position and zoom are plain double properties. Each setter writes one name
	 * only, so moving the box in X leaves its Y position and its Mm sizes untouched.
	 */
	public double get_legendBoxXRel() {
		return getDoubleProperty("legendBoxXRel").getDoubleValue();
	}

	public void set_legendBoxXRel(double value) {
		getDoubleProperty("legendBoxXRel").setDoubleValue(value);
	}

	public double get_legendBoxYRel() {
		return getDoubleProperty("legendBoxYRel").getDoubleValue();
	}

	public void set_legendBoxYRel(double value) {
		getDoubleProperty("legendBoxYRel").setDoubleValue(value);
	}

	public double get_legendBoxZoomFactor() {
		return getDoubleProperty("legendBoxZoomFactor").getDoubleValue();
	}

	public void set_legendBoxZoomFactor(double value) {
		getDoubleProperty("legendBoxZoomFactor").setDoubleValue(value);
	}

	public String get_legendDim() {
		return getStringPropertyValue("legendDim");
	}

	public void set_legendDim(String value) {
		this.setStringProperty("legendDim", value);
	}

	public int get_legendJust() {
		return getDWordPropertyValue("legendJust");
	}

	public void set_legendJust(int value) {
		this.setDWordProperty("legendJust", value);
	}

	public int get_lineShowLineOutline() {
		return getBytePropertyValue("lineShowLineOutline");
	}

	public void set_lineShowLineOutline(int value) {
		this.setByteProperty("lineShowLineOutline", value);
	}

	public int get_lineValuePos() {
		return getDWordPropertyValue("lineValuePos");
	}

	public void set_lineValuePos(int value) {
		this.setDWordProperty("lineValuePos", value);
	}

	public int get_minFontSize() {
		return getDWordPropertyValue("minFontSize");
	}

	public void set_minFontSize(int value) {
		this.setDWordProperty("minFontSize", value);
	}

	/**
	 * The pie angle, like horzAngle and vertAngle, is a dword passed through as an int. The setter
	 * does not wrap or limit the value it stores.
	 */
	public int get_pieAngle() {
		return getDWordPropertyValue("pieAngle");
	}

	public void set_pieAngle(int value) {
		this.setDWordProperty("pieAngle", value);
	}

	public double get_pieHeightRel() {
		return getDoubleProperty("pieHeightRel").getDoubleValue();
	}

	public void set_pieHeightRel(double value) {
		getDoubleProperty("pieHeightRel").setDoubleValue(value);
	}

	public String get_piePercentLabelFormat() {
		return getStringPropertyValue("piePercentLabelFormat");
	}

	public void set_piePercentLabelFormat(String value) {
		this.setStringProperty("piePercentLabelFormat", value);
	}

	public int get_pieShowLabels() {
		return getBytePropertyValue("pieShowLabels");
	}

	public void set_pieShowLabels(int value) {
		this.setByteProperty("pieShowLabels", value);
	}

	public int get_pieShowNegValues() {
		return getBytePropertyValue("pieShowNegValues");
	}

	public void set_pieShowNegValues(int value) {
		this.setByteProperty("pieShowNegValues", value);
	}

	public int get_pieShowPercent() {
		return getBytePropertyValue("pieShowPercent");
	}

	public void set_pieShowPercent(int value) {
		this.setByteProperty("pieShowPercent", value);
	}

	public int get_pieShowPieOutline() {
		return getBytePropertyValue("pieShowPieOutline");
	}

	public void set_pieShowPieOutline(int value) {
		this.setByteProperty("pieShowPieOutline", value);
	}

	public int get_pieShowValues() {
		return getBytePropertyValue("pieShowValues");
	}

	public void set_pieShowValues(int value) {
		this.setByteProperty("pieShowValues", value);
	}

	public String get_pieValueLabelFormat() {
		return getStringPropertyValue("pieValueLabelFormat");
	}

	public void set_pieValueLabelFormat(String value) {
		this.setStringProperty("pieValueLabelFormat", value);
	}

	public int get_pieValueLabelJust() {
		return getDWordPropertyValue("pieValueLabelJust");
	}

	public void set_pieValueLabelJust(int value) {
		this.setDWordProperty("pieValueLabelJust", value);
	}

	/**
	 * Byte flag. The scalar flags that follow, down to useLegacyColors, all use this same get and
	 * set pair by name.
	 */
	public int get_pointCentered() {
		return getBytePropertyValue("pointCentered");
	}

	public void set_pointCentered(int value) {
		this.setByteProperty("pointCentered", value);
	}

	public int get_scatterPlot() {
		return getBytePropertyValue("scatterPlot");
	}

	public void set_scatterPlot(int value) {
		this.setByteProperty("scatterPlot", value);
	}

	public int get_showBackPlane() {
		return getBytePropertyValue("showBackPlane");
	}

	public void set_showBackPlane(int value) {
		this.setByteProperty("showBackPlane", value);
	}

	public int get_showBarValueLabel() {
		return getBytePropertyValue("showBarValueLabel");
	}

	public void set_showBarValueLabel(int value) {
		this.setByteProperty("showBarValueLabel", value);
	}

	public int get_showLegendBox() {
		return getBytePropertyValue("showLegendBox");
	}

	public void set_showLegendBox(int value) {
		this.setByteProperty("showLegendBox", value);
	}

	public int get_showLineValueLabel() {
		return getBytePropertyValue("showLineValueLabel");
	}

	public void set_showLineValueLabel(int value) {
		this.setByteProperty("showLineValueLabel", value);
	}

	public int get_showXGridlines() {
		return getBytePropertyValue("showXGridlines");
	}

	public void set_showXGridlines(int value) {
		this.setByteProperty("showXGridlines", value);
	}

	public int get_showYGridlines() {
		return getBytePropertyValue("showYGridlines");
	}

	public void set_showYGridlines(int value) {
		this.setByteProperty("showYGridlines", value);
	}

	public int get_showZGridlines() {
		return getBytePropertyValue("showZGridlines");
	}

	public void set_showZGridlines(int value) {
		this.setByteProperty("showZGridlines", value);
	}

	/**
	 * The capital first letter in this name string is kept as written. Both methods must pass the
	 * identical string to reach the same entry.
	 */
	public int get_SmartRoundUp() {
		return getBytePropertyValue("SmartRoundUp");
	}

	public void set_SmartRoundUp(int value) {
		this.setByteProperty("SmartRoundUp", value);
	}

	public int get_smartScaling() {
		return getBytePropertyValue("smartScaling");
	}

	public void set_smartScaling(int value) {
		this.setByteProperty("smartScaling", value);
	}

	public int get_subTitleModified() {
		return getBytePropertyValue("subTitleModified");
	}

	public void set_subTitleModified(int value) {
		this.setByteProperty("subTitleModified", value);
	}

	public int get_useLegacyColors() {
		return getBytePropertyValue("useLegacyColors");
	}

	public void set_useLegacyColors(int value) {
		this.setByteProperty("useLegacyColors", value);
	}

	/**
	 * The version is held as an ordinary dword setting. The setter overwrites it without any
	 * check, and no other accessor here reads it to change its behaviour.
	 */
	public int get_version() {
		return getDWordPropertyValue("version");
	}

	public void set_version(int value) {
		this.setDWordProperty("version", value);
	}

	public int get_vertAngle() {
		return getDWordPropertyValue("vertAngle");
	}

	public void set_vertAngle(int value) {
		this.setDWordProperty("vertAngle", value);
	}

	public double get_widthMm() {
		return getDoubleProperty("widthMm").getDoubleValue();
	}

	public void set_widthMm(double value) {
		getDoubleProperty("widthMm").setDoubleValue(value);
	}

	public int get_xAxisTitleModified() {
		return getBytePropertyValue("xAxisTitleModified");
	}

	public void set_xAxisTitleModified(int value) {
		this.setByteProperty("xAxisTitleModified", value);
	}

	public int get_xDrillLabelBox() {
		return getBytePropertyValue("xDrillLabelBox");
	}

	public void set_xDrillLabelBox(int value) {
		this.setByteProperty("xDrillLabelBox", value);
	}

	public int get_xExpLabelBox() {
		return getBytePropertyValue("xExpLabelBox");
	}

	public void set_xExpLabelBox(int value) {
		this.setByteProperty("xExpLabelBox", value);
	}

	/**
	 * The flag and the matching xMaxDisplay count are separate properties. Setting one never
	 * changes the other in the shown code.
	 */
	public int get_xIsMaxDisplayChecked() {
		return getBytePropertyValue("xIsMaxDisplayChecked");
	}

	public void set_xIsMaxDisplayChecked(int value) {
		this.setByteProperty("xIsMaxDisplayChecked", value);
	}

	public int get_xIsMaxTADisplayChecked() {
		return getBytePropertyValue("xIsMaxTADisplayChecked");
	}

	public void set_xIsMaxTADisplayChecked(int value) {
		this.setByteProperty("xIsMaxTADisplayChecked", value);
	}

	public int get_xIsScaleAuto() {
		return getBytePropertyValue("xIsScaleAuto");
	}

	public void set_xIsScaleAuto(int value) {
		this.setByteProperty("xIsScaleAuto", value);
	}

	public int get_xLabelUnits() {
		return getDWordPropertyValue("xLabelUnits");
	}

	public void set_xLabelUnits(int value) {
		this.setDWordProperty("xLabelUnits", value);
	}

	/**
	 * The major and minor periods are independent dwords. Nothing here enforces any relation
	 * between them or with isXPeriodAuto.
	 */
	public int get_xMajorPeriod() {
		return getDWordPropertyValue("xMajorPeriod");
	}

	public void set_xMajorPeriod(int value) {
		this.setDWordProperty("xMajorPeriod", value);
	}

	public int get_xMaxDisplay() {
		return getDWordPropertyValue("xMaxDisplay");
	}

	public void set_xMaxDisplay(int value) {
		this.setDWordProperty("xMaxDisplay", value);
	}

	public int get_xMaxTADisplay() {
		return getDWordPropertyValue("xMaxTADisplay");
	}

	public void set_xMaxTADisplay(int value) {
		this.setDWordProperty("xMaxTADisplay", value);
	}

	/**
	 * xMaxValue and xMinValue are stored independently with no ordering check. Setting xMinValue
	 * to 10 and then xMaxValue to 5 leaves both values stored exactly as given.
	 */
	public double get_xMaxValue() {
		return getDoubleProperty("xMaxValue").getDoubleValue();
	}

	public void set_xMaxValue(double value) {
		getDoubleProperty("xMaxValue").setDoubleValue(value);
	}

	public int get_xMinorPeriod() {
		return getDWordPropertyValue("xMinorPeriod");
	}

	public void set_xMinorPeriod(int value) {
		this.setDWordProperty("xMinorPeriod", value);
	}

	public double get_xMinValue() {
		return getDoubleProperty("xMinValue").getDoubleValue();
	}

	public void set_xMinValue(double value) {
		getDoubleProperty("xMinValue").setDoubleValue(value);
	}

	public int get_xTAScrollUnits() {
		return getDWordPropertyValue("xTAScrollUnits");
	}

	public void set_xTAScrollUnits(int value) {
		this.setDWordProperty("xTAScrollUnits", value);
	}

	public int get_xTickUnits() {
		return getDWordPropertyValue("xTickUnits");
	}

	public void set_xTickUnits(int value) {
		this.setDWordProperty("xTickUnits", value);
	}

	/**
	 * Byte flag. It is stored apart from xTimeAwareWarnOn and from the time-aware dword settings,
	 * and none of these setters changes the others.
	 */
	public int get_xTimeAwareOn() {
		return getBytePropertyValue("xTimeAwareOn");
	}

	public void set_xTimeAwareOn(int value) {
		this.setByteProperty("xTimeAwareOn", value);
	}

	public int get_xTimeAwareWarnOn() {
		return getBytePropertyValue("xTimeAwareWarnOn");
	}

	public void set_xTimeAwareWarnOn(int value) {
		this.setByteProperty("xTimeAwareWarnOn", value);
	}

	public int get_y1AxisTitleModified() {
		return getBytePropertyValue("y1AxisTitleModified");
	}

	public void set_y1AxisTitleModified(int value) {
		this.setByteProperty("y1AxisTitleModified", value);
	}

	public int get_yAxisTitleModified() {
		return getBytePropertyValue("yAxisTitleModified");
	}

	public void set_yAxisTitleModified(int value) {
		this.setByteProperty("yAxisTitleModified", value);
	}

	public int get_zAxisTitleModified() {
		return getBytePropertyValue("zAxisTitleModified");
	}

	public void set_zAxisTitleModified(int value) {
		this.setByteProperty("zAxisTitleModified", value);
	}

	public int get_zDrillLabelBox() {
		return getBytePropertyValue("zDrillLabelBox");
	}

	public void set_zDrillLabelBox(int value) {
		this.setByteProperty("zDrillLabelBox", value);
	}

	public int get_zeroIgnored() {
		return getBytePropertyValue("zeroIgnored");
	}

	public void set_zeroIgnored(int value) {
		this.setByteProperty("zeroIgnored", value);
	}

	/**
	 * As with the x axis pair, this flag and zMaxDisplay below are independent properties. Writing
	 * either one leaves the other unchanged.
	 */
	public int get_zIsMaxDisplayChecked() {
		return getBytePropertyValue("zIsMaxDisplayChecked");
	}

	public void set_zIsMaxDisplayChecked(int value) {
		this.setByteProperty("zIsMaxDisplayChecked", value);
	}

	/**
	 * Last accessor pair, a dword count read and written by name through the same helpers as the
	 * other dword settings.
	 */
	public int get_zMaxDisplay() {
		return getDWordPropertyValue("zMaxDisplay");
	}

	public void set_zMaxDisplay(int value) {
		this.setDWordProperty("zMaxDisplay", value);
	}
}
